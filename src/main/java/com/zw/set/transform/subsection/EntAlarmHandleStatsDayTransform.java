/*
 * Adds one Flink stage that sends each (key, BatchStatsData) pair through an
 * EntAlarmHandleStatsDayFlatMap built from the job parameters and returns the operator for
 * chaining.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.alarm.EntAlarmHandleStatsDayFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

public class EntAlarmHandleStatsDayTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    /**
     * A pinned serial UID keeps serialized forms of this class compatible across recompiles.
     */
    private static final long serialVersionUID = -1296484743922317904L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // The params map goes into the flat map's constructor. With parallelism 1 every record
        // passes through one instance. The stage is labelled "EntAlarmHandleStatsDayFlatMap",
        // named after the flat map rather than this transform.
        return statsDataDataStream.flatMap(new EntAlarmHandleStatsDayFlatMap(params)).setParallelism(1).name("EntAlarmHandleStatsDayFlatMap");
    }
}
