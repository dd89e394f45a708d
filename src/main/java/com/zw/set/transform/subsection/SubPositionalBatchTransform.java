/*
 * Adds a SubPositionalBatchFlatMap step, built with the job parameters, to a Flink job, mapping
 * string-keyed BatchStatsData pairs to a stream of the same pair type.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.SubPositionalBatchFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * <p>
 * Description:车辆位置订阅定时数据转换器
 */
public class SubPositionalBatchTransform  implements
        Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<Tuple2<String, BatchStatsData>>>,Serializable {

    private static final long serialVersionUID = 5582458586565103293L;

    @Override
    public SingleOutputStreamOperator<Tuple2<String, BatchStatsData>> transform(DataStream<Tuple2<String, BatchStatsData>> dataStream, final Map<String, String> params) {

        // Parallelism 1 sends every record through a single operator instance, and the name, taken
        // from this class, labels it in the job graph.
        return dataStream
                .flatMap(new SubPositionalBatchFlatMap(params)).setParallelism(1).name("SubPositionalBatchTransform");
    }

}
