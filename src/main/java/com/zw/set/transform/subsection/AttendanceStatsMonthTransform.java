/*
 * Adds one Flink stage that passes each (key, BatchStatsData) pair through an
 * AttendanceStatsMonthFlatMap built from the job parameters and returns that operator.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.AttendanceStatsMonthFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

public class AttendanceStatsMonthTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {
    /**
     * The serial UID is fixed so serialized instances stay compatible when the class is
     * recompiled.
     */
    private static final long serialVersionUID = 8270908131145597276L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // The params map is passed to the flat map. Parallelism 1 means a single instance handles
        // every record. The stage label is "AttendanceStatsMonthFlatMap", the flat map's class
        // name, and that is the name to look for in Flink's UI.
        return statsDataDataStream.flatMap(new AttendanceStatsMonthFlatMap(params)).setParallelism(1).name("AttendanceStatsMonthFlatMap");
    }
}
