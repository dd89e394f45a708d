/*
 * Wires PositionalBatchFlatMap, given the job config, into a stream of tagged batch records. It
 * emits positional records enriched with monitor info and the day's track, and forwards all other
 * records.
 */
package com.zw.set.transform;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.PositionalBatchFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * <p>
 * Description:位置数据批量转换器（位置信息+监控对象信息+当天轨迹）
 */
public class PositionalBatchTransform implements
        Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    private static final long serialVersionUID = -6313914275107426158L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> dataStream, final Map<String, String> params) {

        // Parallelism 1 sends every record to one flat-map instance. That instance pairs
        // positional and monitor records through its own fields, so it must see them all.
        return dataStream
                .flatMap(new PositionalBatchFlatMap(params)).setParallelism(1).name("PositionalBatchTransform");
    }

}
