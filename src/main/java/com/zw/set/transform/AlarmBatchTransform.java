/*
 * Wires AlarmBatchFlatMap, given the job config, into a stream of tagged batch statistics records.
 * The result is the alarm record joined with monitor info and the day's alarms.
 */
package com.zw.set.transform;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.AlarmBatchFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * <p>
 * Description:报警数据批量转换器（报警信息+监控对象信息+当天报警）
 */
public class AlarmBatchTransform implements
        Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    private static final long serialVersionUID = 4471283561095237718L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> dataStream, final Map<String, String> params) {

        // Parallelism 1 sends every record to one flat-map instance. That instance pairs alarm and
        // monitor records through its own fields, so it must see them all.
        return dataStream
                .flatMap(new AlarmBatchFlatMap(params)).setParallelism(1).name("AlarmBatchTransform");
    }

}
