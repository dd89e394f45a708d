/*
 * Builds per-enterprise daily alarm handling rows for one batch and stores them on it. flatMap
 * first writes enterprise id and name onto each vehicle alarm record from the vehicle type map,
 * then groups the records by enterprise. For each group it sums alarms and handled alarms, counts
 * vehicles with any handled alarm and looks up the enterprise's monitor count. It then stores the
 * rows on the batch and emits it under a fixed tag.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntAlarmHandleStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 7697707833178745991L;
    private final Map<String, String> params;
    private final static Logger log = LoggerFactory.getLogger(EntAlarmHandleStatsDayFlatMap.class);

    public EntAlarmHandleStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计企业报警处理日表！(细分)");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();

        //车辆报警数据
        List<VehicleAlarmStatsDay> vehicleAlarmTypeStatsDayList = statsData.getVehicleAlarmTypeStatsDayList();
        Map<Long, VehicleTypeStatsDay> vehicleTypeStatsDayMap = statsData.getVehicleTypeStatsDayMap();
        // The map holds one tuple per enterprise id; only f1 is read here, as the monitor number.
        Map<Long, Tuple2<Integer, Integer>> entMonitorNumStatMap = statsData.getEntMonitorNumStatMap();
        //存入企业信息
        for (VehicleAlarmStatsDay vd : vehicleAlarmTypeStatsDayList) {
            VehicleTypeStatsDay d = vehicleTypeStatsDayMap.get(vd.getMonitorId());
            if (d != null) {
                vd.setEnterpriseId(d.getEnterpriseId());
                vd.setEnterpriseName(d.getEnterpriseName());
            }
        }
        //企业报警处理日数据
        List<EntAlarmHandleStatsDay> saveInfo1 = new ArrayList<>();
        Map<Long, List<VehicleAlarmStatsDay>> dataMap1 = vehicleAlarmTypeStatsDayList.stream().filter(v -> v.getEnterpriseId() != null).collect(Collectors.groupingBy(VehicleAlarmStatsDay::getEnterpriseId));
        for (Map.Entry<Long, List<VehicleAlarmStatsDay>> entry : dataMap1.entrySet()) {
            Long entId = entry.getKey();
            List<VehicleAlarmStatsDay> list = entry.getValue();
            VehicleAlarmStatsDay fvd = list.get(0);
            Integer alarmNum = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();
            Integer alarmHandleNum = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmHandleNum).sum();
            // Handled vehicles are distinct monitor ids among records with at least one handled
            // alarm. For example, records for monitor 5 (0 handled), monitor 5 (2 handled) and
            // monitor 8 (1 handled) give 2.
            Integer alarmHandleMonitorNum = Long.valueOf(list.stream().filter(v -> v.getAlarmHandleNum() > 0).map(VehicleAlarmStatsDay::getMonitorId).distinct().count()).intValue();
            Tuple2<Integer, Integer> t2 = entMonitorNumStatMap.get(entId);
            // An enterprise absent from the tuple map reports 0 monitors rather than failing.
            Integer monitorNum = 0;
            if (t2 != null) {
                monitorNum = t2.f1;
            }
            EntAlarmHandleStatsDay ed=new EntAlarmHandleStatsDay(day,
                    entId,
                    fvd.getEnterpriseName(),
                    monitorNum,
                    alarmNum,
                    alarmHandleNum,
                    alarmHandleMonitorNum,
                    list.size());
            saveInfo1.add(ed);
        }
        statsData.setEntAlarmHandleStatsDayList(saveInfo1);

        out.collect(Tuple2.of("EntAlarmHandleStatsDay", statsData));
    }
}
