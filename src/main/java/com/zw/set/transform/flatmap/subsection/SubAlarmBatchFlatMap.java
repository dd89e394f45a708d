/*
 * Merges three keyed inputs into the alarm record and then emits it in chunks. The three inputs
 * are the alarm record, the monitor info and the relevance info, and each is held in instance
 * fields until all three have arrived, in any order. Once all are present, the monitor and
 * relevance maps and lists are copied onto the alarm record. Its sub mid list is then split into
 * chunks of at most load.max.num entries; each chunk's alarm map is loaded through AlarmUtil, and
 * the record is emitted once per chunk.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.stream.util.AlarmUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * <p>
 * Description: 合并报警、监控对象及关联信息，按批次加载报警数据后输出
 * </p>
 *
 */

public class SubAlarmBatchFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 2669774805185033640L;
    private final Map<String, String> params;

    /**
     * Each field holds the latest tuple seen for its key and is never reset. After the first
     * merge, any further input with one of the three keys repeats the merge and emission using the
     * retained values.
     */
    private Tuple2<String, BatchStatsData> alarmData;
    private Tuple2<String, BatchStatsData> monitorInfoData;
    private Tuple2<String, BatchStatsData> subAlarmRelevanceInfoData;

    public SubAlarmBatchFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        switch (input.f0) {
            case "SubAlarmInfo":
                alarmData = input;
                break;
            case "SubMonitorInfo":
                monitorInfoData = input;
                break;
            case "SubAlarmRelevanceInfo":
                subAlarmRelevanceInfoData = input;
                break;
            // Other keys are ignored but still reach the completeness check below.
            default:
                break;
        }

        if (this.alarmData != null && monitorInfoData != null && subAlarmRelevanceInfoData != null) {

            alarmData.f1.setSubMonitorInfoMap(monitorInfoData.f1.getSubMonitorInfoMap());
            alarmData.f1.setAlarmRiskMap(subAlarmRelevanceInfoData.f1.getAlarmRiskMap());

            alarmData.f1.setVehicleTypeStatsDayMap(subAlarmRelevanceInfoData.f1.getVehicleTypeStatsDayMap());
            alarmData.f1.setVehicleTypeEntStatsDayList(subAlarmRelevanceInfoData.f1.getVehicleTypeEntStatsDayList());

            alarmData.f1.setRunSubMonitorInfoMap(subAlarmRelevanceInfoData.f1.getRunSubMonitorInfoMap());
            alarmData.f1.setEntMonitorNumStatMap(subAlarmRelevanceInfoData.f1.getEntMonitorNumStatMap());
            alarmData.f1.setMonitorNumStatMap(subAlarmRelevanceInfoData.f1.getMonitorNumStatMap());
            alarmData.f1.setEntAreaInfoMap(subAlarmRelevanceInfoData.f1.getEntAreaInfoMap());

            alarmData.f1.setVehicleRunningStatsDayList(subAlarmRelevanceInfoData.f1.getVehicleRunningStatsDayList());
            alarmData.f1.setVehicleWorkDetailMap(subAlarmRelevanceInfoData.f1.getVehicleWorkDetailMap());

            List<Long> midList = alarmData.f1.getSubMidList();
            List<Long> outMidList = new ArrayList<>();
            // A missing or non-numeric load.max.num makes parseInt throw NumberFormatException.
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            int num = 0;

            for (int i = 0; i < midList.size(); i++) {
                outMidList.add(midList.get(i));
                num++;
                // A chunk is flushed when it fills or at the last id. For example, five ids with
                // maxNum 2 give chunks of 2, 2 and 1, and an empty list emits nothing.
                if (num >= maxNum || i == (midList.size() - 1)) {
                    // Tuple2.of wraps the same BatchStatsData each time, so every emitted tuple
                    // references one object whose subAlarmMap is replaced for each chunk.
                    Tuple2<String, BatchStatsData> t2 = Tuple2.of(alarmData.f0, alarmData.f1);
                    t2.f1.setSubAlarmMap(AlarmUtil
                            .getSubTDAlarmMap(this.params, outMidList));
                    // The list is reused for the next chunk once the alarm map for this chunk has
                    // been built.
                    outMidList.clear();
                    out.collect(t2);
                    num = 0;
                }
            }
        }
    }

}
