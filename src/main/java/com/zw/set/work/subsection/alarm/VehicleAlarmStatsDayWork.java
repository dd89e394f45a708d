/*
 * Wires one stage of a Flink job: running passes the incoming statistics stream through a single
 * flatMap operator built from the tools map, then attaches every sink class listed by name to that
 * operator's output.
 */
package com.zw.set.work.subsection.alarm;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.alarm.VehicleAlarmStatsDayFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * @ClassName: VehicleAlarmStatsDayWork
 * @Description: 车辆告警日统计入口类
 */
public class VehicleAlarmStatsDayWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {
    private static final long serialVersionUID = -7694632921050643371L;

    @Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> stream, List<String> sinks, Map<String, String> tools) throws Exception {
        SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> nextStream =
                stream.flatMap(new VehicleAlarmStatsDayFlatMap(tools)).name("VehicleAlarmStatsDayFlatMap");

        for (String sink : sinks) {
            // Each sink name must be a fully qualified class extending RichSinkFunction with a
            // constructor taking exactly one Map; a missing class, missing constructor or wrong
            // type throws out of running.
            RichSinkFunction richSinkFunction = (RichSinkFunction) Class.forName(sink).getDeclaredConstructor(Map.class).newInstance(tools);
            nextStream.addSink(richSinkFunction);
        }
    }
}
