/*
 * Builds daily fatigue-driving statistics for one batch: for each vehicle with relevant alarms it
 * counts alarms of types 2, 79 and 203, splits the first two into day and night, and sums alarm
 * durations, then rolls vehicle rows up per organization. flatMap looks up vehicle details in the
 * monitor info map, calls getTiredMonitorDay per vehicle, groups non-null results by organization
 * id and passes each group to getTiredOrgInfo. Both lists are stored on the batch record, the
 * alarm and vehicle maps are then cleared, and the record is emitted under the fixed key
 * SiChuanTired.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.TiredDay;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.f3.message.MonitorInfoOld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计疲劳驾驶日数据
 */
public class SiChuanTiredFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -3764770124126756796L;

    private final Map<String, String> params;

    public SiChuanTiredFlatMap(Map<String, String> params){
        this.params = params;
    }

    private static final Logger log = LoggerFactory.getLogger(SiChuanTiredFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计四川缺失报表-日（疲劳）统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        // 获取车辆信息
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();

        // 统计疲劳驾驶车辆日数据
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();
        List<TiredDay> monitorInfo = new ArrayList<>();
        Map<String, List<TiredDay>> orgMap = new HashMap<>();
        TiredDay td;
        MonitorInfoOld m;
        // Alarms are keyed by vehicle id, the same key used for the vehicle lookup; a vehicle with
        // no details or no matching alarms appears in neither list.
        for(Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()){
            m = monitorInfoMap.get(entry.getKey());
            if(m == null){
                continue;
            }
            td = getTiredMonitorDay(m, entry.getValue(), day);
            if(td == null){
                continue;
            }
            monitorInfo.add(td);
            // Groups are only created when a row is added, so every org group holds at least one
            // row, which getTiredOrgInfo relies on.
            orgMap.computeIfAbsent(m.getOrganizationId(), v -> new ArrayList<>()).add(td);
        }
        statsData.setTiredMonitorDayList(monitorInfo);
        // 企业日统计数据
        List<TiredDay> orgInfo = new ArrayList<>();
        for(Map.Entry<String, List<TiredDay>> entry : orgMap.entrySet()){
            orgInfo.add(getTiredOrgInfo(entry.getValue(), day));
        }
        statsData.setTiredOrgDayList(orgInfo);
        // 将原始源数据置为空，减少内存开销
        statsData.setAlarmMap(null);
        statsData.setMonitorInfoOldMap(null);
        // The incoming key is dropped and replaced by the fixed tag.
        out.collect(Tuple2.of("SiChuanTired", statsData));
    }

    /**
     * 获取疲劳驾驶车辆日统计数据
     * @param mi 车辆信息
     * @param aList 车辆下的报警信息
     * @param day 时间
     * @return 车辆疲劳驾驶日统计数据，无相关报警时返回null
     */
    private TiredDay getTiredMonitorDay(MonitorInfoOld mi, List<AlarmSourceEntity> aList, Long day){
        // 过滤得到报警类型为2、79、203的报警信息
        List<AlarmSourceEntity> filterData = aList.stream().filter(a1 -> a1.getAlarmType() == 2 || a1.getAlarmType() == 79 || a1.getAlarmType() == 203).collect(Collectors.toList());
        // A vehicle whose alarms include none of types 2, 79 or 203 yields null and is skipped by
        // the caller.
        if(CollectionUtils.isEmpty(filterData)){
            return null;
        }
        TiredDay td = new TiredDay();
        td.setMonitorId(mi.getMonitorId());
        td.setDay(day);
        td.setMonitorName(mi.getMonitorName());
        td.setOrgId(mi.getOrganizationId());
        td.setOrgName(mi.getOrganizationName());
        td.setPlateColor(mi.getPlateColor());
        td.setVehicleType(mi.getVehicleTypeName());
        // 报警总数
        int cntSum = 0;
        // 白天报警总数
        int cntDay = 0;
        // 晚上报警总数
        int cntNight = 0;
        // 报警类型203总数
        int cntAcc = 0;
        // 疲劳驾驶总时长
        long tireTime = 0;
        // Every filtered alarm counts in cntSum, and each falls into exactly one of day, night or
        // 203, so cntSum equals cntDay plus cntNight plus cntAcc.
        for(AlarmSourceEntity a : filterData){
            cntSum++;
            switch (a.getAlarmType()){
                case 2:case 79:
                    // alarmStartTime is in seconds; the DateTime uses the JVM default time zone,
                    // so the day/night split follows that zone.
                    DateTime startTime = new DateTime(a.getAlarmStartTime() * 1000L);
                    // 前缀9保证数字位数固定，06:00至21:59为白天
                    int alarmStartHhmm = Integer.parseInt(startTime.toString("9HHmm"));
                    // Example: 08:30 formats to 90830 and counts as day, while 22:00 gives 92200
                    // and 05:59 gives 90559, both night.
                    if(alarmStartHhmm >= 90600 && alarmStartHhmm <= 92159){
                        cntDay++;
                    }else{
                        cntNight++;
                    }
                    break;
                case 203:
                    cntAcc++;
                    break;
                default:
                    break;
            }
            // Duration is summed for all three types, including 203; a missing speedTime adds
            // nothing.
            Long speedTime = a.getSpeedTime();
            if(speedTime != null){
                tireTime += speedTime;
            }
        }
        td.setCntSum(cntSum);
        td.setCntDay(cntDay);
        td.setCntNight(cntNight);
        td.setCntAcc(cntAcc);
        td.setTireTime(tireTime);
        return td;
    }

    /**
     * 组装企业日统计信息
     * @param monitorDayList 车辆疲劳驾驶日统计信息
     * @param day 时间
     * @return 企业疲劳驾驶日统计信息
     */
    private TiredDay getTiredOrgInfo(List<TiredDay> monitorDayList, Long day){
        // Org identity comes from the first row, which always exists because groups are never
        // empty.
        TiredDay first = monitorDayList.get(0);
        TiredDay td = new TiredDay();
        td.setDay(day);
        td.setOrgId(first.getOrgId());
        td.setOrgName(first.getOrgName());
        // cntMonitor counts only vehicles with at least one matching alarm that day, not every
        // vehicle of the org.
        td.setCntMonitor(monitorDayList.size());
        td.setCntSum(monitorDayList.stream().mapToInt(TiredDay::getCntSum).sum());
        td.setCntAcc(monitorDayList.stream().mapToInt(TiredDay::getCntAcc).sum());
        td.setCntDay(monitorDayList.stream().mapToInt(TiredDay::getCntDay).sum());
        td.setCntNight(monitorDayList.stream().mapToInt(TiredDay::getCntNight).sum());
        td.setTireTime(monitorDayList.stream().mapToLong(TiredDay::getTireTime).sum());
        return td;
    }



}
