/*
 * Pairs a positional record with a monitor-info record, then emits the positional data in chunks
 * with cached track points loaded. Tuples are routed by tag into two fields that persist across
 * calls, so they may arrive in either order, and once both are set every later call reruns the
 * whole batching. Monitor info is copied in, the monitor id list is cut into chunks of
 * load.max.num, and each chunk's track map is fetched and emitted.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.stream.util.PositionalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * 准备位置数据：位置数据+监控对象数据，
 * 批量查询轨迹缓存获取轨迹Map
 */
public class SubPositionalBatchFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -7083224374921704611L;
    private final Map<String, String> params;

    /**
     * Latest tuple seen for each tag; neither field is reset after batching.
     */
    private Tuple2<String, BatchStatsData> positionalData;
    private Tuple2<String, BatchStatsData> monitorInfoData;

    public SubPositionalBatchFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        switch (input.f0) {
            case "SubPositionalInfo":
                positionalData = input;
                break;
            case "SubMonitorInfo":
                monitorInfoData = input;
                break;
            default:
                break;
        }
        //准备好数据，批量查询轨迹缓存，分批进行统计
        if (positionalData != null && monitorInfoData != null) {
            positionalData.f1.setSubMonitorInfoMap(monitorInfoData.f1.getSubMonitorInfoMap());

            List<Long> midList = positionalData.f1.getSubMidList();
            List<Long> outMidList = new ArrayList<>();
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            int num = 0;
            for (int i = 0; i < midList.size(); i++) {
                outMidList.add(midList.get(i));
                num++;
                // Flushes when the chunk is full or the last id is reached: 5 ids with maxNum 2
                // give chunks of 2, 2 and 1, three emits; an empty id list emits nothing.
                if (num >= maxNum || i == midList.size() - 1) {
                    // Tuple2.of wraps the same BatchStatsData instance, so each chunk's map is set
                    // on that shared object just before it is emitted.
                    Tuple2<String, BatchStatsData> t2 = Tuple2.of(positionalData.f0, positionalData.f1);
                    t2.f1.setSubPositionalMap(PositionalUtil.getSubTDPositionalMap(params, outMidList));
                    outMidList.clear();
                    out.collect(t2);
                    num = 0;
                }
            }
        }
    }
}
