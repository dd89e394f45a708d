/*
 * Applies FalseAlarmStatsFlatMap to the tagged batch statistics stream. It runs as one operator
 * instance named FalseAlarmStatsTransform.
 */
package com.zw.set.transform.falsealarm;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.falsealarm.FalseAlarmStatsFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * 报警误报报表数据转换器
 */
public class FalseAlarmStatsTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    private static final long serialVersionUID = -3507649212400433275L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // With parallelism 1, every tagged record reaches the same flat-map instance, so any state
        // it keeps in fields covers the whole stream.
        return statsDataDataStream.flatMap(new FalseAlarmStatsFlatMap()).setParallelism(1).name("FalseAlarmStatsTransform");
    }
}
