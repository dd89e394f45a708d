package com.zw.common.source;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;

/**
 * 作业数据源接口
 *
 * @param <T> 输出数据的类型
 */
public interface Source<T> extends Serializable {

    /**
     * 加载数据源
     *
     * @param params 该作业配置文件内容
     * @param env    执行环境
     * @return 数据流
     */
    DataStream<T> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception;

}
