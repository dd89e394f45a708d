/*
 * Builds per-enterprise monthly alarm handling rows from the batch's monthly per-vehicle handling
 * records, stores them on the batch and emits it under a fixed tag. Each row sums the group's
 * alarm and handled counts and takes name, platform and industry from the group's first record.
 * Stats days and the monitor number come from the enterprise tuple map.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmHandleStatsMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntAlarmHandleStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -3350823149021288188L;
    private final Map<String, String> params;
    private final static Logger log = LoggerFactory.getLogger(EntAlarmHandleStatsMonthFlatMap.class);

    public EntAlarmHandleStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始企业报警处理月统计！(细分)");
        BatchStatsData statsData = input.f1;
        String month = statsData.getMonthStr();

        List<VehicleAlarmHandleStatsMonth> alarmhandleMonthList = statsData.getVehicleAlarmHandleStatsMonthList();
        Map<Long, Tuple2<Integer, Integer>> entMonitorNumStatMap = statsData.getEntMonitorNumStatMap();
        // Every record must carry a non-null enterprise id, since groupingBy rejects null keys;
        // unlike the day step, there is no null filter here.
        Map<Long, List<VehicleAlarmHandleStatsMonth>> allAlarmList = alarmhandleMonthList.stream().collect(Collectors.groupingBy(VehicleAlarmHandleStatsMonth::getEnterpriseId));
        //企业报警处理月数据
        List<EntAlarmHandleStatsMonth> saveInfo1 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleAlarmHandleStatsMonth>> entry : allAlarmList.entrySet()) {
            Long entId = entry.getKey();
            List<VehicleAlarmHandleStatsMonth> list = entry.getValue();
            // Name, platform and industry come from the first record of each enterprise group,
            // which always exists.
            VehicleAlarmHandleStatsMonth vm = list.get(0);
            Integer alarmNum = list.stream().mapToInt(VehicleAlarmHandleStatsMonth::getAlarmNum).sum();
            Integer alarmHandleNum = list.stream().mapToInt(VehicleAlarmHandleStatsMonth::getAlarmHandleNum).sum();
            // This counts matching records without de-duplicating monitor ids, so two records of
            // one monitor with handled alarms both count.
            Integer alarmHandleMonitorNum = Long.valueOf(list.stream().filter(v -> v.getAlarmHandleNum() > 0).map(VehicleAlarmHandleStatsMonth::getMonitorId).count()).intValue();
            Tuple2<Integer, Integer> t2 = entMonitorNumStatMap.get(entId);
            // f0 of the enterprise tuple is taken as the stats day count and f1 as the monitor
            // number; both stay 0 when the enterprise has no entry.
            Integer statsDay = 0;
            Integer monitorNum = 0;
            if (t2 != null) {
                statsDay = t2.f0;
                monitorNum = t2.f1;
            }
            EntAlarmHandleStatsMonth data = new EntAlarmHandleStatsMonth(month,
                    entId,
                    vm.getEnterpriseName(),
                    vm.getPlatformId(),
                    vm.getPlatformName(),
                    vm.getIndustryCategory(),
                    monitorNum,
                    statsDay,
                    alarmNum,
                    alarmHandleNum,
                    list.size(),
                    alarmHandleMonitorNum);
            saveInfo1.add(data);
        }
        statsData.setEntAlarmHandleStatsMonthList(saveInfo1);

        out.collect(Tuple2.of("EntAlarmHandleStatsMonth", statsData));
    }
}
