/*
 * Passes the input stream straight to the configured sinks with no transformation, so each sink
 * receives the unchanged key and BatchStatsData pairs.
 */
package com.zw.set.work;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * 通过sink直接处理存算统一的数据
 * 
 *
 */
public class UniversalStatsWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

    private static final long serialVersionUID = 2712736477878141148L;

    public UniversalStatsWork() {}

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> input, List<String> sinks,
            Map<String, String> params) throws Exception {
        for (String sink : sinks) {
            // Every named class is loaded and built through its Map constructor with params. Each
            // added sink receives the whole input stream, and an empty list attaches nothing.
            RichSinkFunction<Tuple2<String, BatchStatsData>> sinkFunction =
                    (RichSinkFunction<Tuple2<String, BatchStatsData>>) Class.forName(sink)
                            .getDeclaredConstructor(Map.class).newInstance(params);
            input.addSink(sinkFunction);
        }
    }

}
