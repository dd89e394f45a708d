/*
 * Adds one Flink stage that passes each (key, BatchStatsData) pair through a
 * SiChuanTiredMonthFlatMap and returns the stage for further chaining.
 */
package com.zw.set.transform.sichuan;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.sichuan.SiChuanTiredMonthFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

public class SiChuanTiredMonthTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

	/**
	 * A fixed serial UID keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 7802928185470925243L;

	@Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // The flat map takes no arguments, so params is not passed on. setParallelism(1) runs one
        // instance over every record. The Flink UI shows it as "TiredMonthTransform", without the
        // SiChuan prefix.
        return statsDataDataStream.flatMap(new SiChuanTiredMonthFlatMap()).setParallelism(1).name("TiredMonthTransform");
    }
}
