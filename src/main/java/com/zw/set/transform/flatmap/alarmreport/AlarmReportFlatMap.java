/*
 * Builds daily alarm statistics. For each monitor, its alarms are grouped by monitor id and alarm
 * type, and each group becomes one AlarmReport. flatMap joins each monitor's alarm list with its
 * monitor info, skips monitors with no info, and gathers every report into one flat list on
 * BatchStatsData. It then clears the alarm and monitor maps and emits the object tagged
 * "AlarmReport".
 */
package com.zw.set.transform.flatmap.alarmreport;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.alarmreport.AlarmHandle;
import com.zw.set.entity.alarmreport.AlarmReport;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.util.AlarmUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 报警统计报表处理
 */
public class AlarmReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 2888632163188259641L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(AlarmReportFlatMap.class);

    public AlarmReportFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计报警统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();

        List<AlarmReport> saveInfo = new ArrayList<>();
        // A monitor whose alarms produce no groups adds nothing.
        for (Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            List<AlarmReport> list = getAlarmReport(m, entry.getValue(), day);
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            saveInfo.addAll(list);
        }
        statsData.setAlarmReportList(saveInfo);
        //处理结束，去除数据不再需要传递
        statsData.setAlarmMap(null);
        statsData.setMonitorInfoOldMap(null);
        out.collect(Tuple2.of("AlarmReport", statsData));
    }

    private List<AlarmReport> getAlarmReport(MonitorInfoOld mi, List<AlarmSourceEntity> aList, Long day) {
        // groupingBy keeps each group's alarms in the same order as aList. The order of the groups
        // themselves is not defined, so report order within a day can vary.
        Map<String, List<AlarmSourceEntity>> alarmMap = aList.stream()
                .collect(Collectors.groupingBy(a -> a.getMonitorId() + "_" + a.getAlarmType()));
        List<AlarmReport> list = new ArrayList<>();
        for (Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()) {
            List<AlarmSourceEntity> alarmList = entry.getValue();
            // Start data comes from the first alarm in the group and end data from the last, so
            // both depend on how aList is ordered.
            AlarmSourceEntity first = alarmList.get(0);
            AlarmSourceEntity last = alarmList.get(alarmList.size() - 1);
            AlarmReport ar = new AlarmReport();
            AlarmHandle ah = new AlarmHandle();
            ah.setAlarmType(first.getAlarmType());
            ah.setAlarmNumber(alarmList.size());
            ar.setDay(day);
            // Monitor fields come from the monitor info that was looked up, not from each alarm's
            // own monitor id.
            ar.setMonitorId(mi.getMonitorId());
            ar.setMonitorName(mi.getMonitorName());
            ar.setGroupNames(mi.getGroupNames());
            ar.setProfessionalNames(mi.getProfessionalNames());
            ar.setPlateColorName(mi.getPlateColorName());
            ar.setMonitorType(mi.getMonitorType());
            // Null speeds are left out of min, max and total, and min and max fall back to 0 when
            // no speed is present. Example: speeds 30, null, 50 give min 30, max 50, total 80,
            // while totalNum is still 3.
            ar.setMinSpeed(alarmList.stream().filter(a -> a.getSpeed() != null).mapToDouble(AlarmSourceEntity::getSpeed).min().orElse(0D));
            ar.setMaxSpeed(alarmList.stream().filter(a -> a.getSpeed() != null).mapToDouble(AlarmSourceEntity::getSpeed).max().orElse(0D));
            ar.setTotalSpeed(alarmList.stream().filter(a -> a.getSpeed() != null).mapToDouble(AlarmSourceEntity::getSpeed).sum());
            ar.setTotalNum(alarmList.size());
            ar.setAlarmStartTime(first.getAlarmStartTime());
            ar.setAlarmStartLocation(first.getAlarmStartLocation());
            ar.setAlarmStartSpeed(first.getSpeed());
            ar.setAlarmEndTime(last.getAlarmEndTime());
            ar.setAlarmEndLocation(last.getAlarmEndLocation());
            ar.setAlarmEndSpeed(last.getSpeed());
            // Duration is the sum of every alarm's speed time in the group.
            ar.setDuration(alarmList.stream().mapToLong(AlarmSourceEntity::getSpeedTime).sum());
            ar.setAlarmSource(AlarmUtil.getAlarmSourceName(first.getAlarmSource()));
            ar.setAlarmHandle(ah);
            // Counts alarms with push type 1 (part) and 2 (global) and status 1 (processed).
            // Objects.equals makes null values count as no match, and toIntExact throws if a count
            // exceeds the int range.
            ar.setPart(Math.toIntExact(alarmList.stream().filter(a -> Objects.equals(a.getPushType(), 1)).count()));
            ar.setGlobal(Math.toIntExact(alarmList.stream().filter(a -> Objects.equals(a.getPushType(), 2)).count()));
            ar.setProcessed(Math.toIntExact(alarmList.stream().filter(a -> Objects.equals(a.getStatus(), 1)).count()));
            list.add(ar);
        }
        return list;
    }
}
