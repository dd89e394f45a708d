/*
 * Chains the two parsing steps for real-time positional statistics: the Kafka strings are parsed
 * into keyed records using only the positional/status message types, then split into side outputs.
 * The returned operator's main stream stays empty; callers take the tagged side outputs from it.
 */
package com.zw.stream.transform;

import com.zw.common.transform.Transform;
import com.zw.common.util.CommonKeys;
import com.zw.stream.entity.f3.message.RecordEntity;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStreamSource;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * @description: 需要统计实时定位数据的预处理
 **/
public class PositionalTransform implements Transform<DataStreamSource<String>, SingleOutputStreamOperator<Tuple2<Long, RecordEntity>>>, Serializable {
    private static final long serialVersionUID = -4317944544720981329L;

    @Override
    public SingleOutputStreamOperator<Tuple2<Long, RecordEntity>> transform(DataStreamSource<String> stream, Map<String, String> params) {
        // Operator names "DataAnalysis" and "DataSplitProcess" label these steps in the Flink UI
        // and metrics.
        return stream.flatMap(new KafkaStrToRecord(params, CommonKeys.POSITIONAL_STATUS_TYPES)).name("DataAnalysis")
                .process(new PositionalDataSplitProcess()).name("DataSplitProcess");
    }
}
