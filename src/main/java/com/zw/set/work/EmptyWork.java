/*
 * Implements the worker contract as a no-op: running receives the input stream, sink class names
 * and parameters, but adds no operator and attaches no sink.
 */
package com.zw.set.work;

import com.zw.common.worker.Worker;

import java.util.List;
import java.util.Map;

import org.apache.flink.streaming.api.datastream.DataStream;

/**
 * 空任务
 * 
 *
 */
public class EmptyWork implements Worker<DataStream<String>> {

    private static final long serialVersionUID = 8755162983070167382L;

    public EmptyWork() {}

    @Override
    public void running(DataStream<String> input, List<String> sinks, Map<String, String> params)
            throws Exception {}
}
