/*
 * Counts alarms per clock hour from the batch's alarms, which arrive grouped by monitor, skipping
 * monitors with no running monitor info. The first pass groups by hour and vehicle type; the
 * second groups by hour, industry category id and alarm type. Both passes truncate each alarm's
 * start time to its hour in the same way. The two lists are stored on the shared BatchStatsData,
 * which is emitted once.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.IncaAlarmHours;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmHours;
import com.zw.stream.entity.subsection.SubAlarm;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleTypeAlarmHoursFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -1312225790830274827L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(VehicleTypeAlarmHoursFlatMap.class);

    /**
     * The pattern covers the hour only; minutes and seconds are appended afterwards as a fixed
     * 0000.
     */
    private static final String HOUR = "yyyyMMddHH";

    public VehicleTypeAlarmHoursFlatMap(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计车辆类型报警类型统计小时表！(细分)");

        BatchStatsData statsData = input.f1;

        Map<Long, List<SubAlarm>> alarmMap = statsData.getSubAlarmMap();

        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getRunSubMonitorInfoMap();

        Map<String, VehicleTypeAlarmHours> hoursMap1 = new HashMap<>();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            for (SubAlarm alarm : list) {

                Integer vehicleType = mi.getVehicleType();

                // start of the alarm's hour as yyyyMMddHHmmss
                String alarmHour = DateFormatUtils.format(alarm.getAlarmStartTime() * 1000, HOUR) + "0000";

                // The factor 1000 above turns start seconds into milliseconds, and formatting uses
                // the default time zone; an alarm at 13:47:05 local time lands in the bucket
                // ending 130000, keyed together with the vehicle type.
                VehicleTypeAlarmHours hours = hoursMap1.computeIfAbsent(alarmHour + "_" + vehicleType, v -> new VehicleTypeAlarmHours(alarmHour, vehicleType));

                hours.setAlarmTotal(hours.getAlarmTotal() + 1);
            }
        }

        List<VehicleTypeAlarmHours> saveInfo1 = new ArrayList<>(hoursMap1.values());

        statsData.setVehicleTypeAlarmHoursList(saveInfo1);

        Map<String, IncaAlarmHours> hoursMap2 = new HashMap<>();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            String indId = mi.getIndustryCategoryId();

            for (SubAlarm alarm : list) {

                // Same truncation as the first pass, so both lists use the same hour values.
                String alarmHour = DateFormatUtils.format(alarm.getAlarmStartTime() * 1000, HOUR) + "0000";

                Integer alarmType = alarm.getAlarmType();

                // The industry category name on a new entry comes from the first monitor that
                // creates it.
                IncaAlarmHours hours = hoursMap2.computeIfAbsent(alarmHour + "_" + indId + "_" + alarmType,
                        v -> new IncaAlarmHours(alarmHour, indId, alarmType, mi.getIndustryCategory()));

                hours.setAlarmTotal(hours.getAlarmTotal() + 1);
            }
        }

        List<IncaAlarmHours> saveInfo2 = new ArrayList<>(hoursMap2.values());

        statsData.setIncaAlarmHoursList(saveInfo2);

        // Emitted once, after both hourly lists are set.
        out.collect(Tuple2.of("VehicleTypeAlarmHours", statsData));

    }

}
