/*
 * Routes the stream through one flatMap operator built from tools and sends its results to every
 * sink named in sinks, creating each sink reflectively with that same map.
 */
package com.zw.set.work.subsection.basic;

import com.zw.common.worker.Worker;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.SubMileStatsFlatMap;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;

/**
 * <p/>
 * Description 里程统计类
 */
public class MileStatsWork implements Worker<DataStream<Tuple2<String, BatchStatsData>>>{
	private static final long serialVersionUID = 8928649013339494462L;

	@Override
    public void running(DataStream<Tuple2<String, BatchStatsData>> stream, List<String> sinks, Map<String, String> tools) throws Exception {
        SingleOutputStreamOperator<Tuple2<String,BatchStatsData>> nextStream =
                stream.flatMap(new SubMileStatsFlatMap(tools)).name("MileStatsFlatMap");

        for (String sink : sinks) {
            // Class.forName treats the sink string as a fully qualified class name; the unchecked
            // cast means a class that is not a RichSinkFunction throws ClassCastException, which
            // leaves running through its throws Exception clause.
            RichSinkFunction richSinkFunction = (RichSinkFunction) Class.forName(sink).getDeclaredConstructor(Map.class).newInstance(tools);
            nextStream.addSink(richSinkFunction);
        }
    }
}
