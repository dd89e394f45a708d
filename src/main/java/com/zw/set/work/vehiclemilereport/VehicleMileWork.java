/*
 * Routes the keyed BatchStatsData stream through a VehicleMileFlatMap configured by params and
 * fans its output out to sinks created by reflection from the class names in list. Each class
 * needs a constructor taking one Map, which receives the same params.
 */
package com.zw.set.work.vehiclemilereport;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.vehiclemilereport.VehicleMileFlatMap;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

public class VehicleMileWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

	private static final long serialVersionUID = -5219107438076968422L;

	@Override
	public void running(DataStream<Tuple2<String, BatchStatsData>> stream, List<String> list,
			Map<String, String> params) throws Exception {
		// The name call labels this operator in Flink's job graph.
		SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> vehicleMileFlatMap = stream
				.flatMap(new VehicleMileFlatMap(params)).name("VehicleMileFlatMap");

		for (String outName : list) {
			Class<?> subClazz = Class.forName(outName);
			Constructor<?> constructor = subClazz.getDeclaredConstructor(Map.class);
			// The cast is not checked against the generic type, and a class that is not a
			// RichSinkFunction throws ClassCastException.
			RichSinkFunction<Tuple2<String, BatchStatsData>> outsink = (RichSinkFunction<Tuple2<String, BatchStatsData>>) constructor
					.newInstance(params);
			vehicleMileFlatMap.addSink(outsink);
		}
	}
}
