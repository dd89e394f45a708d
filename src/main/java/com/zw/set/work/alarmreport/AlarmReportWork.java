/*
 * Adds the alarm report stage to the stream. Each input pair goes through AlarmReportFlatMap,
 * which is built from params, and every sink named in sinks consumes the full output of that flat
 * map.
 */
package com.zw.set.work.alarmreport;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.alarmreport.AlarmReportFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

public class AlarmReportWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

    private static final long serialVersionUID = 9075643503814880132L;

    public AlarmReportWork() {}

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> input, List<String> sinks,
            Map<String, String> params) throws Exception {

        // The operator is created once, even when sinks is empty, and is shared by all sinks added
        // below.
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> stream =
                input.flatMap(new AlarmReportFlatMap(params)).name("AlarmReportFlatMap");
        for (String sink : sinks) {
            // The cast to RichSinkFunction is unchecked. A named class that has a Map constructor
            // but is not a RichSinkFunction fails here with a ClassCastException, and a missing
            // class or constructor makes running throw.
            RichSinkFunction<Tuple2<String, BatchStatsData>> sinkFunction =
                    (RichSinkFunction<Tuple2<String, BatchStatsData>>) Class.forName(sink)
                            .getDeclaredConstructor(Map.class).newInstance(params);
            stream.addSink(sinkFunction);
        }
    }
}
