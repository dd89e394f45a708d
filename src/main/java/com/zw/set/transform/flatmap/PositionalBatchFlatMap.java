/*
 * Pairs a positional batch record with the latest monitor-info record, attaches the monitor map
 * and the day's positional map loaded from TDengine, and emits it once. Records with any other
 * tag, such as AlarmInfo, are forwarded unchanged to the next operator. Both pending records are
 * held in instance fields.
 */
package com.zw.set.transform.flatmap;

import com.zw.set.entity.BatchStatsData;
import com.zw.stream.util.PositionalUtil;

import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * 准备位置数据：位置数据+监控对象数据，
 * 查询TDengine当天全部监控对象的轨迹（按 load.max.num 分批查询），合并为一条全天数据输出；
 * 其他数据（如报警信息）原样传递
 */
public class PositionalBatchFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 3316028461830515219L;
    private final Map<String, String> params;

    private Tuple2<String, BatchStatsData> positionalData;
    /**
     * Never cleared, so later positional records reuse this monitor record.
     */
    private Tuple2<String, BatchStatsData> monitorInfoData;

    public PositionalBatchFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        switch (input.f0) {
            case "PositionalInfo":
                positionalData = input;
                break;
            case "MonitorInfo":
                monitorInfoData = input;
                break;
            default:
                // Passing other tags through is how alarm records reach AlarmBatchFlatMap when the
                // two transforms are chained.
                out.collect(input);
                break;
        }
        //准备好数据，查询当天轨迹，整天数据一次输出
        if (positionalData != null && monitorInfoData != null) {
            positionalData.f1.setMonitorInfoOldMap(monitorInfoData.f1.getMonitorInfoOldMap());
            // The positional map is freshly loaded from TDengine on every emission; nothing is
            // taken from the incoming positional record's own map.
            positionalData.f1.setPositionalMap(PositionalUtil.getTDPositionalMap(params));
            out.collect(positionalData);
            // Reset so that each PositionalInfo produces exactly one output.
            positionalData = null;
        }
    }
}
