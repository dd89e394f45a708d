/*
 * Adds a SubCreateTablesFlatMap step, given the job parameters, to a Flink job. Unlike its sibling
 * transforms, its output is a stream of plain strings rather than key and BatchStatsData pairs.
 */
package com.zw.set.transform.subsection;

import com.zw.common.transform.Transform;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.transform.flatmap.subsection.SubCreateTablesFlatMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;

/**
 * <p>
 * Description:创建分表 转换器
 */
public class SubCreateTablesTransform  implements
        Transform<DataStream<Tuple2<String, BatchStatsData>>, SingleOutputStreamOperator<String>>,Serializable {

    private static final long serialVersionUID = -5959168929667356425L;

    @Override
    public SingleOutputStreamOperator<String> transform(DataStream<Tuple2<String, BatchStatsData>> dataStream, final Map<String, String> params) {

        // Parallelism 1 keeps one flat-map instance for the whole stream, and the given name
        // labels the operator.
        return dataStream
                .flatMap(new SubCreateTablesFlatMap(params)).setParallelism(1).name("SubCrateTablesTransform");
    }
}
