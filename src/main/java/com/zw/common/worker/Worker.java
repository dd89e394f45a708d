package com.zw.common.worker;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 实时作业任务接口
 *
 * @param <IN> 输入数据的类型
 */
public interface Worker<IN> extends Serializable {

    /**
     * 作业启动接口
     *
     * @param topics    作业订阅的主题
     * @param propMap  该作业配置文件内容
     */
    void running(IN in, List<String> topics, Map<String, String> propMap) throws Exception;

}
