/*
 * Applies ScheduledStatsFlatMap, built with the job config, to the tagged batch statistics stream.
 * It runs as one operator instance named ScheduledStatsTransform.
 */
package com.zw.set.transform;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.ScheduledStatsFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * 考勤统计数据转换器：合并排班、位置与监控对象信息
 */
public class ScheduledStatsTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    private static final long serialVersionUID = -1917387021196612659L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // With parallelism 1, every tagged record reaches the same flat-map instance, so any state
        // it keeps in fields covers the whole stream.
        return statsDataDataStream.flatMap(new ScheduledStatsFlatMap(params)).setParallelism(1).name("ScheduledStatsTransform");
    }
}
