/*
 * Adds one Flink stage that sends each (key, BatchStatsData) pair through an
 * InspectSentriesStatsFlatMap built from the job parameters and returns the stage so the caller
 * can chain further steps.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.InspectSentriesStatsFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

public class InspectSentriesStatsTransform implements Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>, Serializable {

    /**
     * The serial UID is pinned so serialized forms of this class remain compatible after
     * recompiling.
     */
    private static final long serialVersionUID = -1392143536558310383L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> statsDataDataStream, Map<String, String> params) {
        // The params map is handed to the flat map. With parallelism 1 a single instance handles
        // every record. The stage appears in Flink's UI and logs as "InspectSentriesStatsFlatMap",
        // named after the flat map.
        return statsDataDataStream.flatMap(new InspectSentriesStatsFlatMap(params)).setParallelism(1).name("InspectSentriesStatsFlatMap");
    }
}
