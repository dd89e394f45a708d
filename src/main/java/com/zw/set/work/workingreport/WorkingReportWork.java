/*
 * Runs the keyed BatchStatsData stream through a WorkingReportFlatMap built from params, then
 * loads each class named in list, constructs it with params through a one-Map constructor, and
 * adds it as a sink on the flat-map output. A failure at any step propagates out of running.
 */
package com.zw.set.work.workingreport;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.workingreport.WorkingReportFlatMap;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

public class WorkingReportWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>> {

	private static final long serialVersionUID = -7282053361047839978L;

	@Override
	public void running(DataStream<Tuple2<String, BatchStatsData>> stream, List<String> list,
			Map<String, String> params) throws Exception {
		SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> workingReportFlatMap = stream
				.flatMap(new WorkingReportFlatMap(params)).name("WorkingReportFlatMap");

		for (String outName : list) {
			// A name that cannot be loaded throws ClassNotFoundException, so list entries must be
			// fully qualified class names.
			Class<?> subClazz = Class.forName(outName);
			Constructor<?> constructor = subClazz.getDeclaredConstructor(Map.class);
			RichSinkFunction<Tuple2<String, BatchStatsData>> outsink = (RichSinkFunction<Tuple2<String, BatchStatsData>>) constructor
					.newInstance(params);
			workingReportFlatMap.addSink(outsink);
		}
	}
}
