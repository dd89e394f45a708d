/*
 * Applies a SiChuanOverSpeedFlatMap, configured from params, to the incoming Tuple2<String,
 * BatchStatsData> stream and sends its output to every sink class named in sinks, each
 * instantiated with that same params map.
 */
package com.zw.set.work.sichuan;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.sichuan.SiChuanOverSpeedFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

public class SiChuanOverSpeedWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>>{
    private static final long serialVersionUID = -3430266885712843675L;

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> value, List<String> sinks, Map<String, String> params) throws Exception {
        // All sinks read from this named operator; with an empty sinks list its output is not
        // consumed, and a repeated name creates two separate sinks.
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> result = value.flatMap(new SiChuanOverSpeedFlatMap(params)).name("SiChuanOverSpeedFlatMap");
        // each sink class is instantiated reflectively through its Map constructor
        for (String sink : sinks) {
            RichSinkFunction sinkFunction = (RichSinkFunction) Class.forName(sink).getDeclaredConstructor(Map.class).newInstance(params);
            result.addSink(sinkFunction);
        }
    }
}
