/*
 * Derives alarm summaries from one batch's per-vehicle alarm records and stores them back on the
 * same BatchStatsData. flatMap groups the records by alarm type twice: once for the batch day only
 * and once over the whole list. It then copies industry and lower-platform fields onto each record
 * from the vehicle type map, and groups again by industry plus alarm type and by lower platform.
 * The in-place copying must come before the industry and platform groupings, which read those
 * fields. The updated batch is emitted once under a fixed tag.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.alibaba.fastjson.JSON;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsMonth;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardMonth;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmTypeStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 2147169777144745197L;
    private final Map<String, String> params;
    private final static Logger log = LoggerFactory.getLogger(AlarmTypeStatsFlatMap.class);

    public AlarmTypeStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始报警统计！(细分)");
        // Only the batch in f1 is read; the incoming tag in f0 is dropped, and the same batch
        // object is updated and re-emitted.
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        String month = statsData.getMonthStr();
        //统计报警类型路况日统计数据
        List<VehicleAlarmStatsDay> vehicleAlarmTypeStatsDayList = statsData.getVehicleAlarmTypeStatsDayList();
        List<AlarmTypeStatsDay> saveInfo1 = new ArrayList<>();
        // Day rows use only records whose day equals the batch day string, and Objects.equals lets
        // a null day simply fail the match. Every kept record needs a non-null alarm type, since
        // groupingBy rejects null keys.
        Map<Integer, List<VehicleAlarmStatsDay>> allAlarmList = vehicleAlarmTypeStatsDayList.stream().filter(v -> Objects.equals(v.getDay(), day)).collect(Collectors.groupingBy(VehicleAlarmStatsDay::getAlarmType));
        for (Map.Entry<Integer, List<VehicleAlarmStatsDay>> entry : allAlarmList.entrySet()) {
            Integer alarmType = entry.getKey();
            List<VehicleAlarmStatsDay> list = entry.getValue();
            // The vehicle count is distinct monitor ids, not records: three records for monitors
            // 5, 5 and 8 give 2. The long count is narrowed to int.
            Integer alarmVehicleNum = (int) list.stream().mapToLong(VehicleAlarmStatsDay::getMonitorId).distinct().count();
            AlarmTypeStatsDay ad=new AlarmTypeStatsDay(day, alarmType, list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum(), alarmVehicleNum);
            saveInfo1.add(ad);
        }
        statsData.setAlarmTypeStatsDayList(saveInfo1);
        //统计报警类型路况月统计数据
        Map<Integer, List<VehicleAlarmStatsDay>> dataMap2 = vehicleAlarmTypeStatsDayList.stream().collect(Collectors.groupingBy(VehicleAlarmStatsDay::getAlarmType));
        List<AlarmTypeStatsMonth> saveInfo2 = new ArrayList<>();
        for (Map.Entry<Integer, List<VehicleAlarmStatsDay>> entry : dataMap2.entrySet()) {
            Integer alarmType = entry.getKey();
            List<VehicleAlarmStatsDay> list3 = entry.getValue();
            Integer alarmTotal = list3.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();
            Integer alarmVehicleNum = (int) list3.stream().mapToLong(VehicleAlarmStatsDay::getMonitorId).distinct().count();
            AlarmTypeStatsMonth ad=new AlarmTypeStatsMonth(month, alarmType, alarmTotal, alarmVehicleNum);
            saveInfo2.add(ad);
        }
        statsData.setAlarmTypeStatsMonthList(saveInfo2);

        //补充行业类别和下级平台信息
        Map<Long, VehicleTypeStatsDay> vehicleTypeStatsDayMap = statsData.getVehicleTypeStatsDayMap();
        // Fields are set on the shared record objects in place, so the later groupings and any
        // later step reading this list see them. Records with no entry in the vehicle type map
        // keep their existing industry and platform values.
        vehicleAlarmTypeStatsDayList.forEach(v -> {
            VehicleTypeStatsDay vehicleTypeStatsDay = vehicleTypeStatsDayMap.get(v.getMonitorId());
            if (vehicleTypeStatsDay != null) {
                v.setIndustryCategoryId(vehicleTypeStatsDay.getIndustryCategoryId());
                v.setIndustryCategory(vehicleTypeStatsDay.getIndustryCategory());
                v.setLowerPlatId(vehicleTypeStatsDay.getPlatformId());
                v.setLowerPlatName(vehicleTypeStatsDay.getPlatformName());
            }
        });
        //统计细分行业日报警数据
        List<IncaAlarmBoardDay> saveInfo3 = new ArrayList<>();
        // The key joins industry category id and alarm type with an underscore and is split back
        // below: id 12 with type 3 becomes "12_3", giving indId "12" and alarmType 3.
        Map<String, List<VehicleAlarmStatsDay>> incaAllAlarmList = vehicleAlarmTypeStatsDayList.stream().filter(v -> Objects.equals(v.getDay(), day)).collect(Collectors.groupingBy(v -> v.getIndustryCategoryId() + "_" + v.getAlarmType()));
        for (Map.Entry<String, List<VehicleAlarmStatsDay>> entry : incaAllAlarmList.entrySet()) {
            String[] key = entry.getKey().split("_");
            String indId = key[0];
            Integer alarmType = Integer.parseInt(key[1]);
            List<VehicleAlarmStatsDay> list = entry.getValue();
            // The category name comes from the group's first record; groupingBy never yields an
            // empty list, so get(0) is always present.
            VehicleAlarmStatsDay fvd = list.get(0);
            Integer alarmTotal = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();
            IncaAlarmBoardDay ad=new IncaAlarmBoardDay(day, indId, alarmType, fvd.getIndustryCategory(), alarmTotal);
            saveInfo3.add(ad);
        }
        statsData.setIncaAlarmBoardDayList(saveInfo3);
        //统计细分行业月报警数据
        List<IncaAlarmBoardMonth> saveInfo4 = new ArrayList<>();
        // This uses the same industry-and-alarm-type key as the day rows, but over every record
        // regardless of day.
        Map<String, List<VehicleAlarmStatsDay>> incaMonthAlarmList = vehicleAlarmTypeStatsDayList.stream().collect(Collectors.groupingBy(v -> v.getIndustryCategoryId() + "_" + v.getAlarmType()));
        for (Map.Entry<String, List<VehicleAlarmStatsDay>> entry : incaMonthAlarmList.entrySet()) {
            String[] key = entry.getKey().split("_");
            String indId = key[0];
            Integer alarmType = Integer.parseInt(key[1]);
            List<VehicleAlarmStatsDay> list = entry.getValue();
            VehicleAlarmStatsDay fvd = list.get(0);
            Integer alarmTotal = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();
            IncaAlarmBoardMonth am=new IncaAlarmBoardMonth(month, indId, alarmType, fvd.getIndustryCategory(), alarmTotal);
            saveInfo4.add(am);
        }
        statsData.setIncaAlarmBoardMonthList(saveInfo4);
        //统计下级平台日报警总数TOP数据
        Map<Long, List<VehicleAlarmStatsDay>> lowerPlatAlarmList = vehicleAlarmTypeStatsDayList.stream().filter(v -> Objects.equals(v.getDay(), day) && v.getLowerPlatId() != null).collect(Collectors.groupingBy(VehicleAlarmStatsDay::getLowerPlatId));
        List<LowerPlatAlarmTopDay> saveInfo5 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleAlarmStatsDay>> entry : lowerPlatAlarmList.entrySet()) {
            Long lowerPlatId = entry.getKey();
            List<VehicleAlarmStatsDay> list = entry.getValue();
            VehicleAlarmStatsDay first = list.get(0);
            // Per platform, alarms are summed both per alarm type, keyed by the type as text, and
            // overall. For example, records (type 1, 5), (type 1, 2) and (type 7, 4) give
            // {"1":7,"7":4} and a total of 11, which fastjson serialises into alarmData.
            Map<String, Integer> alarmTypeMap = new HashMap<>();
            Integer alarmTotal = 0;
            for (VehicleAlarmStatsDay ad : list) {
                String key = ad.getAlarmType().toString();
                alarmTypeMap.merge(key, ad.getAlarmTotal(), Integer::sum);
                alarmTotal += ad.getAlarmTotal();
            }
            String alarmData = JSON.toJSONString(alarmTypeMap);
            LowerPlatAlarmTopDay pd=new LowerPlatAlarmTopDay(day,
                    lowerPlatId,
                    first.getLowerPlatName(),
                    alarmTotal,
                    alarmData);
            saveInfo5.add(pd);
        }
        statsData.setLowerPlatAlarmTopDayList(saveInfo5);

        // Each input yields exactly one output: the enriched batch tagged AlarmTypeStats.
        out.collect(Tuple2.of("AlarmTypeStats", statsData));
    }
}
