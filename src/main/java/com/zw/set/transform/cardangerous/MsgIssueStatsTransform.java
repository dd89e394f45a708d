/*
 * Applies MsgIssueStatsFlatMap to the tagged batch statistics stream. It runs as one operator
 * instance named MsgIssueStatsTransform.
 */
package com.zw.set.transform.cardangerous;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.cardangerous.MsgIssueStatsFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * 两客一危-消息下发统计数据转换器
 */
public class MsgIssueStatsTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    private static final long serialVersionUID = 6029718241297022474L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // With parallelism 1, every tagged record reaches the same flat-map instance, so any state
        // it keeps in fields covers the whole stream.
        return statsDataDataStream.flatMap(new MsgIssueStatsFlatMap()).setParallelism(1).name("MsgIssueStatsTransform");
    }
}
