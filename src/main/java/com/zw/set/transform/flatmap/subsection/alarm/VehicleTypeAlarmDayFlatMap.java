/*
 * Builds three daily alarm counts from the batch's alarms, which arrive grouped by monitor; each
 * pass skips monitors with no running monitor info. The first pass sums alarms per vehicle type.
 * The second counts alarms per area, industry category and alarm type, using the
 * organisation-to-area map. The third counts vehicles per industry category and platform. Each
 * pass fills its own string-keyed map, whose values are stored on the shared BatchStatsData before
 * it is emitted once.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.IncaAlarmDay;
import com.zw.set.entity.subsection.alarm.IncaStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmDay;
import com.zw.stream.entity.subsection.SubAlarm;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleTypeAlarmDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -6613586784268541384L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(VehicleTypeAlarmDayFlatMap.class);

    public VehicleTypeAlarmDayFlatMap(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计车辆类型报警类型统计天表！(细分)");

        BatchStatsData statsData = input.f1;

        String day = statsData.getDayStr();

        Map<Long, List<SubAlarm>> alarmMap = statsData.getSubAlarmMap();

        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getRunSubMonitorInfoMap();

        Map<String, VehicleTypeAlarmDay> dataMap1 = new HashMap<>();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            Integer vehicleType = mi.getVehicleType();

            // The whole alarm list is added at once per vehicle type; two vehicles of one type
            // with 3 and 4 alarms give 7.
            VehicleTypeAlarmDay alarmDay = dataMap1.computeIfAbsent(day + "_" + vehicleType, v -> new VehicleTypeAlarmDay(day, vehicleType));

            alarmDay.setAlarmTotal(alarmDay.getAlarmTotal() + list.size());
        }

        List<VehicleTypeAlarmDay> saveInfo1 = new ArrayList<>(dataMap1.values());

        statsData.setVehicleTypeAlarmDayList(saveInfo1);


        Map<String, IncaAlarmDay> dataMap2 = new HashMap<>();

        Map<Long, String> entAreaInfoMap = statsData.getEntAreaInfoMap();

        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            List<SubAlarm> list = entry.getValue();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            // The area comes from the monitor's organisation; monitors whose organisation has no
            // area are left out of this count only.
            String areaId = entAreaInfoMap.get(mi.getOrganizationId());

            if (areaId == null) {
                continue;
            }

            String indId = mi.getIndustryCategoryId();

            for (SubAlarm alarm : list) {

                Integer alarmType = alarm.getAlarmType();

                // The key joins day, area, industry id and alarm type; a new aggregate's fields
                // come from the first monitor and alarm that create it.
                IncaAlarmDay alarmDay = dataMap2.computeIfAbsent(day + "_" + areaId + "_" + indId + "_" + alarmType,
                        v -> new IncaAlarmDay(day, areaId, mi.getIndustryCategoryId(), alarm.getAlarmType(), mi.getIndustryCategory()));
                alarmDay.setAlarmTotal(alarmDay.getAlarmTotal() + 1);
            }
        }

        List<IncaAlarmDay> saveInfo2 = new ArrayList<>(dataMap2.values());

        statsData.setIncaAlarmDayList(saveInfo2);


        Map<String, IncaStatsDay> dataMap3 = new HashMap<>();

        // This pass counts monitors, not alarms: each monitor id is one map key and adds one to
        // its industry and platform group, so a monitor with an empty alarm list still counts.
        for (Map.Entry<Long, List<SubAlarm>> entry : alarmMap.entrySet()) {
            Long monitorId = entry.getKey();

            SubMonitorInfo mi = monitorInfoMap.get(monitorId);

            if (mi == null) {
                continue;
            }

            String indId = mi.getIndustryCategoryId();

            Long ptId = mi.getPlatformId();

            IncaStatsDay alarmDay = dataMap3.computeIfAbsent(day + "_" + indId + "_" + ptId, v -> new IncaStatsDay(day, indId, ptId, mi.getIndustryCategory()));
            alarmDay.setAlarmVehicleNum(alarmDay.getAlarmVehicleNum() + 1);
        }

        List<IncaStatsDay> saveInfo3 = new ArrayList<>(dataMap3.values());

        statsData.setIncaStatsDayList(saveInfo3);

        // Emitted only after all three lists are set on the shared data.
        out.collect(Tuple2.of("VehicleTypeAlarmDay", statsData));

    }

}
