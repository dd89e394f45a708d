/*
 * Turns a flow-chart JSON file into a GraphEntity and checks it before anything runs. join reads
 * the file through FileHelper, parses it with fastjson and passes the result to JsonValidater. It
 * then checks that each listed source, transform and worker class in every job can be loaded and
 * is a subtype of Source, Transform or Worker. Any failure propagates as an exception, so the
 * caller gets either a checked graph or nothing.
 */
package com.zw.common.server;

import com.alibaba.fastjson.JSON;
import com.zw.common.entity.GraphEntity;
import com.zw.common.entity.JobEntity;
import com.zw.common.source.Source;
import com.zw.common.transform.Transform;
import com.zw.common.util.FileHelper;
import com.zw.common.util.JsonValidater;
import com.zw.common.worker.Worker;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程图管理
 *
 */
public class FlowChartManage {

    private static final Logger log = LoggerFactory.getLogger(FlowChartManage.class);

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private FlowChartManage() {
    }

    /**
     * 加载json
     *
     * @param jsonFile   json所在文件
     * @param subdivides 任务id
     * @return entity
     * @throws Exception e
     */
    public static GraphEntity join(String jsonFile, String subdivides) throws Exception {
        log.info("Json file: {}", jsonFile);
        return assemble(jsonFile, subdivides);
    }

    private static GraphEntity assemble(String jsonFile, String subdivides) throws Exception {
        GraphEntity graphEntity = assembleGraph(jsonFile);
        // 验证Json正确性
        JsonValidater.validateJson(graphEntity);
        // 验证class继承
        validateSubClass(graphEntity);
        return graphEntity;
    }

    /**
     * Json转为entity
     *
     * @param jsonFile json所在文件
     * @return entity
     */
    private static GraphEntity assembleGraph(String jsonFile) throws Exception {
        String jsonStr = FileHelper.loadJsonStrFromFile(jsonFile);
        GraphEntity graphEntity = JSON.parseObject(jsonStr, GraphEntity.class);
        return graphEntity;
    }

    private static void validateSubClass(GraphEntity graphEntity) throws ClassNotFoundException {
        JobEntity[] jobs = graphEntity.getJobs();
        // A null jobs array throws NullPointerException here; an empty one passes with no checks.
        for (JobEntity job : jobs) {
            String jobName = job.getJobName();
            validateObject(job.getJobSource(), jobName, Source.class);
            validateObject(job.getJobTransform(), jobName, Transform.class);
            validateObject(job.getJobWorkers(), jobName, Worker.class);
        }
    }

    private static void validateObject(List<String> classNames, String jobName, Class<?> clazz) throws ClassNotFoundException {
        // An absent or empty list is accepted, so a job may have no transforms, for instance.
        if (classNames == null || classNames.size() == 0) {
            return;
        }
        for (String className : classNames) {
            validateObject(className, jobName, clazz);
        }
    }

    private static void validateObject(String className, String jobName, Class<?> clazz) throws ClassNotFoundException {
        // Class.forName loads and initializes the class, throwing ClassNotFoundException if it is
        // absent. isAssignableFrom holds when the class equals clazz or extends or implements it,
        // so a Worker class listed under sources fails with the message below.
        boolean isSuccess = clazz.isAssignableFrom(Class.forName(className));
        if (!isSuccess) {
            throw new IllegalArgumentException(String.format("Job: %s. Error: %s can't be regarded as %s", jobName, className, clazz.getName()));
        }
    }
}
