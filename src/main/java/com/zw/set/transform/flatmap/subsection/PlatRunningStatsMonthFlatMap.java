/*
 * Logs the start of the monthly platform running stage and forwards the batch record unchanged. No
 * monthly values are computed here, so the payload keeps whatever fields it already had.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;

import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description: 平台运行统计月表
 * </p>
 *
 */

public class PlatRunningStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 7036291377366441004L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(PlatRunningStatsMonthFlatMap.class);

    public PlatRunningStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计平台运行统计月表！(细分)");
        BatchStatsData statsData = input.f1;
        // Only the key changes, to "PlatRunningStatsMonth"; the same BatchStatsData instance is
        // passed on.
        out.collect(Tuple2.of("PlatRunningStatsMonth", statsData));
    }

}
