/*
 * Applies PositionalValidFlatMap, configured from params, to the input stream of key and
 * BatchStatsData pairs. It delivers the resulting records to every sink named in sinks. Sinks are
 * instantiated reflectively with the same params map, so one parameter set configures both the
 * check and its outputs.
 */
package com.zw.set.work.cardangerous;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.cardangerous.PositionalValidFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * 车位置是否有效
 * 
 *
 */
public class PositionalValidWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

    private static final long serialVersionUID = 7866709778268651399L;

    public PositionalValidWork() {}

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> input, List<String> sinks,
            Map<String, String> params) throws Exception {

        // A single flat map operator is created, and each sink added below consumes its complete
        // output.
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> stream =
                input.flatMap(new PositionalValidFlatMap(params)).name("PositionalValidFlatMap");
        for (String sink : sinks) {
            // Each entry is treated as a class name whose Map constructor is invoked with params.
            // A failure for any entry throws out of running, so later sinks in the list are never
            // added.
            RichSinkFunction<Tuple2<String, BatchStatsData>> sinkFunction =
                    (RichSinkFunction<Tuple2<String, BatchStatsData>>) Class.forName(sink)
                            .getDeclaredConstructor(Map.class).newInstance(params);
            stream.addSink(sinkFunction);
        }
    }

}
