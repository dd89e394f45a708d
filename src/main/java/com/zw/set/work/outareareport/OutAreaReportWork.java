/*
 * Adds an OutAreaFlatMap, configured from params, to the incoming Tuple2<String, BatchStatsData>
 * stream. Its output is connected to each sink class named in sinks, and the sinks are
 * instantiated with the same params in list order.
 */
package com.zw.set.work.outareareport;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.outareareport.OutAreaFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * 越界报告流程
 */
public class OutAreaReportWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

    private static final long serialVersionUID = 9182212272768257673L;

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> value, List<String> sinks, Map<String, String> params) throws Exception {
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> result = value.flatMap(new OutAreaFlatMap(params)).name("OutAreaFlatMap");
        // each sink class is instantiated reflectively through its Map constructor
        for (String sinkName : sinks) {
            // If sinkName cannot be loaded, lacks a (Map) constructor or is not a
            // RichSinkFunction, an exception propagates and the sinks after it are not attached.
            RichSinkFunction sinkFunction = (RichSinkFunction) Class.forName(sinkName).getDeclaredConstructor(Map.class).newInstance(params);
            result.addSink(sinkFunction);
        }
    }
}
