/*
 * Joins an alarm batch record with the latest monitor-info or positional batch record, then
 * fetches each listed monitor's alarms for the day from TDengine in chunks. It emits the enriched
 * alarm record once. Records are routed by the string tag in f0, and other tags are dropped. Both
 * pending records live in instance fields, so pairing works only when all records reach one
 * instance.
 */
package com.zw.set.transform.flatmap;

import com.zw.set.entity.BatchStatsData;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.util.AlarmUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * 准备报警数据：报警数据+监控对象数据（或已由位置批量转换合并了监控对象与轨迹的位置数据），
 * 按 load.max.num 分批查询TDengine当天报警（含司机信息），合并为一条全天数据输出
 */
public class AlarmBatchFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -1940573826658132410L;
    private final Map<String, String> params;

    /**
     * Pending alarm record. It is cleared after output, so a new AlarmInfo must arrive before the
     * next emission.
     */
    private Tuple2<String, BatchStatsData> alarmData;
    /**
     * Never cleared, so later alarm records reuse the last monitor record seen. A PositionalInfo
     * and a MonitorInfo each replace whichever came before.
     */
    private Tuple2<String, BatchStatsData> monitorInfoData;

    public AlarmBatchFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        switch (input.f0) {
            case "AlarmInfo":
                alarmData = input;
                break;
            case "MonitorInfo":
            case "PositionalInfo":
                monitorInfoData = input;
                break;
            default:
                break;
        }
        //准备好数据，分批查询当天报警，整天数据一次输出
        if (alarmData != null && monitorInfoData != null) {
            // Copies the monitor-info map and the positional map from the paired record. When that
            // record came from PositionalBatchFlatMap, the positional map holds the day's track.
            alarmData.f1.setMonitorInfoOldMap(monitorInfoData.f1.getMonitorInfoOldMap());
            alarmData.f1.setPositionalMap(monitorInfoData.f1.getPositionalMap());

            List<String> midList = alarmData.f1.getMidList();
            Map<String, List<AlarmSourceEntity>> alarmMap = new HashMap<>();
            // load.max.num must parse as a positive integer. A missing value throws
            // NumberFormatException.
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            // Example: 250 IDs with maxNum 100 query sublists [0,100), [100,200) and [200,250). An
            // empty ID list makes no query and attaches an empty map. putAll lets a later chunk
            // overwrite an equal key.
            for (int i = 0; i < midList.size(); i += maxNum) {
                alarmMap.putAll(AlarmUtil.getTDAlarmMap(params, midList.subList(i, Math.min(i + maxNum, midList.size()))));
            }
            alarmData.f1.setAlarmMap(alarmMap);
            out.collect(alarmData);
            alarmData = null;
        }
    }
}
