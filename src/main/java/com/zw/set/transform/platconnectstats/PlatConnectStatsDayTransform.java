/*
 * Adds one Flink stage that sends each (key, BatchStatsData) pair through a
 * PlatConnectStatsDayFlatMap and returns that operator so more steps can follow.
 */
package com.zw.set.transform.platconnectstats;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.platconnectstats.PlatConnectStatsDayFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

public class PlatConnectStatsDayTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

	/**
	 * The serial UID is fixed so serialized instances survive recompilation of this class.
	 */
	private static final long serialVersionUID = -5736476832751775629L;

	@Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // PlatConnectStatsDayFlatMap is built with no arguments, so params does not reach it.
        // Parallelism 1 routes every record through a single instance, labelled
        // "PlatConnectStatsDayTransform".
        return statsDataDataStream.flatMap(new PlatConnectStatsDayFlatMap()).setParallelism(1).name("PlatConnectStatsDayTransform");
    }
}
