/*
 * Passes every incoming tuple through unchanged.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * <p>
 * Description: 运行信息
 * </p>
 *
 */
public class RunningInformationFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 5752750317539842154L;

    /**
     * 接收运行信息
     */
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        // The same tuple instance is emitted with its key and payload untouched, so later
        // operators receive exactly what arrived here.
        out.collect(input);
    }

}
