/*
 * Plugs the daily platform statistics step into a Flink job: each string-keyed BatchStatsData pair
 * flows through a PlatRunningStatsDayFlatMap built with the job parameters. The resulting pair
 * stream is returned to the caller for further wiring.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.PlatRunningStatsDayFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 *<p> 平台运营商统计转换器</p>
 */
public class PlatRunningStatsDayTransform implements
        Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>,Serializable {

    private static final long serialVersionUID = 2181184020790178069L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> dataStream, final Map<String, String> params) {
        // Parallelism 1 routes every record through one operator instance, and the name labels
        // that operator in the job graph.
        return dataStream
                .flatMap(new PlatRunningStatsDayFlatMap(params)).setParallelism(1).name("PlatRunningStatsDayFlatMap");
    }
}
