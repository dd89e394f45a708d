/*
 * Builds one branch of a streaming job. Each input pair passes through TrackFullFlatMap, which is
 * configured from params, and the resulting stream goes to every sink class named in sinks. Each
 * sink is instantiated by reflection with the same params map.
 */
package com.zw.set.work;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.trackfull.TrackFullFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * 汇集车状态
 *
 */
public class GatherStatusWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {
    private static final long serialVersionUID = 1343189059505158432L;

    public GatherStatusWork() {}

    @Override
    public void
            running(DataStream<Tuple2<String, BatchStatsData>> input, List<String> sinks, Map<String, String> params)
                    throws Exception {

        // The name given here is how this flat map step is labelled in Flink's job graph and web
        // UI.
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> stream =
                input.flatMap(new TrackFullFlatMap(params)).name("GatherStatusFlatMap");
        for (String sink : sinks) {
            // Each entry must be the fully qualified name of a RichSinkFunction that has a
            // constructor taking a Map. A missing class or constructor makes running throw, and an
            // empty list attaches no sink.
            RichSinkFunction<Tuple2<String, BatchStatsData>> sinkFunction =
                    (RichSinkFunction<Tuple2<String, BatchStatsData>>) Class.forName(sink)
                            .getDeclaredConstructor(Map.class).newInstance(params);
            stream.addSink(sinkFunction);
        }
    }
}
