/*
 * Computes one day's alarm statistics per vehicle from the batch's alarms, which arrive grouped by
 * monitor. flatMap makes two passes over the same alarm map through statData: the first builds one
 * aggregate per vehicle, the second one per vehicle and alarm type. Each pass skips monitors that
 * have no entry in the running monitor info map. The per-vehicle aggregates then feed two ranking
 * lists, one by alarms per hundred kilometres and one by alarm total. All four lists are stored
 * back on the same BatchStatsData, which is emitted once under a fixed tag.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopDay;
import com.zw.stream.entity.subsection.SubAlarm;
import com.zw.stream.entity.subsection.SubMonitorInfo;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleAlarmStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 8769654511968597184L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(VehicleAlarmStatsDayFlatMap.class);

    public VehicleAlarmStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计车辆报警统计天表！(细分)");

        BatchStatsData statsData = input.f1;

        String day = statsData.getDayStr();

        Map<Long, List<SubAlarm>> alarmMap = statsData.getSubAlarmMap();

        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getRunSubMonitorInfoMap();

        List<VehicleRunningStatsDay> runningStatsDayList = statsData.getVehicleRunningStatsDayList();

        // Indexes the day's running statistics by monitor so statData can look up mileage
        // directly; if two entries share a monitor id, the later one wins.
        Map<Long, VehicleRunningStatsDay> runningStatsDayMap = new HashMap<>();

        for (VehicleRunningStatsDay vd : runningStatsDayList) {
            runningStatsDayMap.put(vd.getMonitorId(), vd);
        }

        Map<String, VehicleAlarmStatsDay> dataMap1 = new HashMap<>();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            // Type 1 gives one aggregate per vehicle, and since each monitor id is a single map
            // key, each call creates its own record keyed by day and monitor.
            statData(dataMap1, 1, list, runningStatsDayMap, day, monitorId);
        }

        List<VehicleAlarmStatsDay> saveInfo1 = new ArrayList<>(dataMap1.values());

        statsData.setVehicleAlarmStatsDayList(saveInfo1);

        Map<String, VehicleAlarmStatsDay> dataMap2 = new HashMap<>();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            // The second pass splits the same alarms by type with the same skip rule, so a
            // vehicle's per-type totals add up to its total from the first pass.
            statData(dataMap2, 2, list, runningStatsDayMap, day, monitorId);
        }

        List<VehicleAlarmStatsDay> saveInfo2 = new ArrayList<>(dataMap2.values());

        statsData.setVehicleAlarmTypeStatsDayList(saveInfo2);

        List<VehicleHundredAlarmTopDay> saveInfo3 = new ArrayList<>();

        List<VehicleAlarmTopDay> saveInfo4 = new ArrayList<>();

        // Rankings use the per-vehicle aggregates, whose rate field statData has already filled;
        // names and organisation details come from the monitor info.
        for (VehicleAlarmStatsDay vsd : saveInfo1) {
            Long monitorId = vsd.getMonitorId();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            saveInfo3.add(new VehicleHundredAlarmTopDay(day, vsd.getMonitorId(), mi.getMonitorName(), mi.getOrganizationName(),
                    mi.getPlatformName(), mi.getPlateColor(), mi.getIndustryCategory(), vsd.getKilometersAlarmTotal()));

            saveInfo4.add(new VehicleAlarmTopDay(day, vsd.getMonitorId(), mi.getMonitorName(), mi.getOrganizationName(),
                    mi.getPlatformName(), mi.getPlateColor(), mi.getIndustryCategoryId(), vsd.getAlarmTotal()));

        }

        statsData.setVehicleHundredAlarmTopDayList(saveInfo3);

        statsData.setVehicleAlarmTopDayList(saveInfo4);

        // One output record per input: the same BatchStatsData instance now carries the four new
        // lists.
        out.collect(Tuple2.of("VehicleAlarmStatsDay", statsData));

    }

    /**
     * statType 1 aggregates per vehicle and day, any other value per vehicle, day and alarm type.
     */
    private void statData(Map<String, VehicleAlarmStatsDay> dataMap, Integer statType, List<SubAlarm> list,
                          Map<Long, VehicleRunningStatsDay> runningStatsDayMap, String day, Long monitorId) {

        // Stays null only when the alarm list is empty; the check after the loop uses this to skip
        // the mileage step.
        VehicleAlarmStatsDay alarmDay = null;

        // Aggregates this call touched, each listed once, so the per-hundred-km rate is set for
        // exactly these records after all counts are final.
        List<VehicleAlarmStatsDay> records = new ArrayList<>();

        for (SubAlarm alarm : list) {

            if (Objects.equals(statType, 1)) {

                String key = day + "_" + monitorId;

                // computeIfAbsent reuses the aggregate for a key across alarms, so counts
                // accumulate; with type 2, an alarm of type 3 on monitor 7 goes to the key
                // <day>_7_3.
                alarmDay = dataMap.computeIfAbsent(key, v -> new VehicleAlarmStatsDay(day, monitorId));

            } else {

                String key = day + "_" + monitorId + "_" + alarm.getAlarmType();

                alarmDay = dataMap.computeIfAbsent(key, v -> new VehicleAlarmStatsDay(day, monitorId, alarm.getAlarmType()));
            }

            if (!records.contains(alarmDay)) {
                records.add(alarmDay);
            }

            alarmDay.setAlarmTotal(alarmDay.getAlarmTotal() + 1);

            // Only status 1 counts as handled; any other status, including null, adds to the total
            // alone.
            if (Objects.equals(alarm.getStatus(), 1)) {
                alarmDay.setAlarmHandleNum(alarmDay.getAlarmHandleNum() + 1);
            }
        }

        if (alarmDay == null) {
            return;
        }

        // The rate needs the final counts, so mileage is looked up only after the loop has
        // finished counting.
        VehicleRunningStatsDay vd = runningStatsDayMap.get(monitorId);

        String mileFullStr = vd.getTrackTotalMileFull();

        for (VehicleAlarmStatsDay record : records) {
            // Default kept when the mileage is blank or not positive.
            String kilometersAlarmTotal = "0.0";

            // alarms per hundred kilometres
            if (StringUtils.isNotBlank(mileFullStr)) {
                // Dividing by 100 only moves the decimal point, so this exact division always
                // terminates; 250 km gives 2.5.
                BigDecimal mileFull100 = (new BigDecimal(mileFullStr)).divide(new BigDecimal("100"));

                if (mileFull100.doubleValue() > 0) {
                    // Alarms per hundred kilometres to two decimals, half up: 5 alarms over 250 km
                    // is 5 / 2.5 = 2.00. The positive check keeps zero mileage from reaching the
                    // division.
                    kilometersAlarmTotal = (new BigDecimal(record.getAlarmTotal())).divide(mileFull100, 2, RoundingMode.HALF_UP).toString();
                }
            }

            record.setKilometersAlarmTotal(kilometersAlarmTotal);
        }

    }


}
