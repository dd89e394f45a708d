/*
 * Builds and launches Flink pipelines from a checked GraphEntity. For each open job it
 * instantiates the source classes by reflection against the static StreamingLoadServer.env and
 * feeds the stream through each transform in list order. It then hands the result to every worker
 * together with the sink names, and every stage also gets the shared static paramsMap. prepareRun
 * only adds jobs to the current env and leaves execution to the caller. The batch paths create a
 * fresh environment and execute once per job, optionally once per day of a rerun range.
 */
package com.zw.common.server;

import com.zw.common.entity.GraphEntity;
import com.zw.common.entity.JobEntity;
import com.zw.common.source.Source;
import com.zw.common.transform.Transform;
import com.zw.common.worker.Worker;

import java.util.ArrayList;
import java.util.List;

import org.apache.flink.api.common.RuntimeExecutionMode;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.configuration.CoreOptions;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行器
 *
 */
public class Runner {

    private static final Logger log = LoggerFactory.getLogger(Runner.class);

    private static final String ALARM_NAME = "alarm";

    private Runner() {
    }

    /**
     * 执行
     * （1）加载流
     * （2）负责转换流
     * （3）IO
     *
     * @param graphEntity entity
     * @throws Exception e
     */
    @SuppressWarnings("rawtypes")
    public static void prepareRun(GraphEntity graphEntity) throws Exception {
        // Every open job is added to the same environment, so the caller's single execute runs
        // them all together.
        JobEntity[] jobs = graphEntity.getJobs();
        for (JobEntity job : jobs) {
            if (needRun(job)) {
                DataStream stream = loadSource(job.getJobSource());
                Object transformStream = loadTransform(stream, job.getJobTransform(), job.getJobName());
                loadWorker(transformStream, job);
            }
        }
    }

    public static void prepareRunBatch(GraphEntity graphEntity) throws Exception {
        // rerun.date holds one day or a start~end range in yyyy-MM-dd. When the key is absent, one
        // pass runs with the current parameters; when it is present but empty, nothing runs at
        // all.
        String rerunDate = StreamingLoadServer.paramsMap.get("rerun.date");
        if (rerunDate != null) {
            if (!rerunDate.isEmpty()) {
                // 创建日期格式化对象
                DateTimeFormatter dtFmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                // 提取开始日期和结束日期
                String[] runDate = rerunDate.split("~");
                // With no tilde, split yields one piece, so start and end are the same day. With
                // more than two pieces only the first and last count, and a text that does not
                // parse makes Joda throw IllegalArgumentException.
                DateTime startTime = dtFmt.parseDateTime(runDate[0]);
                DateTime endTime = dtFmt.parseDateTime(runDate[runDate.length - 1]);

                // 循环生成日期并存入集合
                List<DateTime> runTimelist = new ArrayList<>();
                DateTime time = startTime;
                // Both ends are included: a start three days before the end gives four passes, and
                // a start after the end gives none.
                while (!time.isAfter(endTime)) {
                    runTimelist.add(time);
                    time = time.plusDays(1);
                }
                //重跑
                for (DateTime runTime : runTimelist) {
                    String timeStr = runTime.toString("yyyy-MM-dd");
                    log.info("开始重跑统计 " + timeStr);
                    // Each pass sees this value through paramsMap: the whole-day distance between
                    // today's midnight and the run day. A run day three days back gives 3, and
                    // Math.abs turns a future day positive too.
                    StreamingLoadServer.paramsMap.put(
                            "source.advance.day",
                            String.valueOf(
                                    Math.abs(
                                            Days.daysBetween(
                                                    DateTime.now().withMillisOfDay(0),
                                                    runTime).getDays()
                                    )
                            )
                    );
                    executeRunBatch(graphEntity);
                    log.info("完成重跑统计 " + timeStr);
                }
            }
        } else {
            executeRunBatch(graphEntity);
        }
    }

    /**
     * Follows the same steps as prepareRunBatch, reading the same rerun.date key and calling the
     * same executeRunBatch.
     */
    public static void prepareRunSubBatch(GraphEntity graphEntity) throws Exception {
        String rerunDate = StreamingLoadServer.paramsMap.get("rerun.date");
        if (rerunDate != null) {
            if (!rerunDate.isEmpty()) {
                // 创建日期格式化对象
                DateTimeFormatter dtFmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                // 提取开始日期和结束日期
                String[] runDate = rerunDate.split("~");
                DateTime startTime = dtFmt.parseDateTime(runDate[0]);
                DateTime endTime = dtFmt.parseDateTime(runDate[runDate.length - 1]);

                // 循环生成日期并存入集合
                List<DateTime> runTimelist = new ArrayList<>();
                DateTime time = startTime;
                while (!time.isAfter(endTime)) {
                    runTimelist.add(time);
                    time = time.plusDays(1);
                }
                //重跑
                for (DateTime runTime : runTimelist) {
                    String timeStr = runTime.toString("yyyy-MM-dd");
                    log.info("开始重跑统计 " + timeStr);
                    StreamingLoadServer.paramsMap.put(
                            "source.advance.day",
                            String.valueOf(
                                    Math.abs(
                                            Days.daysBetween(
                                                    DateTime.now().withMillisOfDay(0),
                                                    runTime).getDays()
                                    )
                            )
                    );
                    executeRunBatch(graphEntity);
                    log.info("完成重跑统计 " + timeStr);
                }
            }
        } else {
            executeRunBatch(graphEntity);
        }
    }

    @SuppressWarnings("rawtypes")
    private static void executeRunBatch(GraphEntity graphEntity) throws Exception {
        JobEntity[] jobs = graphEntity.getJobs();
        // 同一进程中依次执行各作业，fastjson 等第三方库会在静态字段中留住先前作业的类加载器
        Configuration configuration = new Configuration();
        // Turns off Flink's check on a job's classloader being used after that job is done. The
        // same Configuration is reused for every job below.
        configuration.set(CoreOptions.CHECK_LEAKED_CLASSLOADER, false);
        for (JobEntity job : jobs) {
            // A new environment per job replaces the shared static one, so each execute below runs
            // only that job's pipeline. It is assigned before the open check, so even a skipped
            // job replaces it.
            StreamingLoadServer.env = StreamExecutionEnvironment.getExecutionEnvironment(configuration);
            if (needRun(job)) {
                DataStream stream = loadSourceBatch(job.getJobSource());
                Object transformStream = loadTransform(stream, job.getJobTransform(), job.getJobName());
                loadWorker(transformStream, job);
                // The batch path still runs each job in streaming runtime mode.
                StreamingLoadServer.env.setRuntimeMode(RuntimeExecutionMode.STREAMING);
                // Each job is executed under its own name before the next job is built.
                StreamingLoadServer.env.execute(job.getJobName());
            }
        }
    }

    private static boolean needRun(JobEntity job) {
        boolean jobOpen = job.getJobOpen();
        if (!jobOpen) {
            log.warn("job:{} is set to not open, skip it.", job.getJobName());
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static DataStream loadSource(List<String> list) throws Exception {
        // Only the first class name is used, and an empty list throws IndexOutOfBoundsException.
        // The class needs a no-argument constructor, and its load receives the shared paramsMap
        // and env.
        String sourceName = list.get(0);
        Source sourceClass = (Source) Class.forName(sourceName).getDeclaredConstructor().newInstance();
        return sourceClass.load(StreamingLoadServer.paramsMap, StreamingLoadServer.env);
    }

    @SuppressWarnings("unchecked")
    private static DataStream loadSourceBatch(List<String> list) throws Exception {
        // A single source goes through loadSource. With more, each is loaded against the same env
        // and unioned onto the first in list order, and Flink's union expects one element type for
        // all of them.
        if (list.size() == 1) {
            return loadSource(list);
        }
        String sourceNameFirst = list.get(0);
        Source sourceClassFirst = (Source) Class.forName(sourceNameFirst).getDeclaredConstructor().newInstance();
        DataStream dataStreamFirst = sourceClassFirst.load(StreamingLoadServer.paramsMap, StreamingLoadServer.env);
        for (int i = 1; i < list.size(); i++) {
            String sourceName = list.get(i);
            Source sourceClass = (Source) Class.forName(sourceName).getDeclaredConstructor().newInstance();
            DataStream dataStream = sourceClass.load(StreamingLoadServer.paramsMap, StreamingLoadServer.env);
            dataStreamFirst = dataStreamFirst.union(dataStream);
        }
        return dataStreamFirst;
    }

    @SuppressWarnings("unchecked")
    private static Object loadTransform(DataStream stream, List<String> transforms, String jobName) throws Exception {
        // Kept as Object and passed on as is. Each transform receives the previous one's output,
        // so list order is pipeline order, and with no transforms the source stream goes straight
        // to the workers.
        Object transformStream = stream;
        if (transforms != null && transforms.size() > 0) {
            for (String transform : transforms) {
                Transform transformClass = (Transform) Class.forName(transform).getDeclaredConstructor().newInstance();
                transformStream = transformClass.transform(transformStream, StreamingLoadServer.paramsMap);
            }
        } else {
            log.warn("jobName:{} has no transform to run.", jobName);
        }

        return transformStream;
    }

    @SuppressWarnings("unchecked")
    private static void loadWorker(Object stream, JobEntity job) throws Exception {
        List<String> workers = job.getJobWorkers();
        List<String> sinks = job.getJobSinks();

        // Every worker receives the same stream and the full sink list, so several workers branch
        // from one pipeline; a null worker list throws NullPointerException.
        for (String worker : workers) {
            Worker workerObj = (Worker) Class.forName(worker).getDeclaredConstructor().newInstance();
            workerObj.running(stream, sinks, StreamingLoadServer.paramsMap);
        }
    }
}
