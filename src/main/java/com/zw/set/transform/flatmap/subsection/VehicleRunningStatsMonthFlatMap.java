/*
 * Rolls the daily running-stats rows carried in a record up into one monthly row per monitor and
 * emits them under the tag VehicleRunningStatsMonth. Rows are grouped by monitor id; each group is
 * matched to monitor details from the run monitor map and dropped if none is found. Durations and
 * point counts are summed as integers, the two mileage strings are parsed and summed as
 * BigDecimal, and the stat-day count comes from the monitor count map. The daily list stays on the
 * record alongside the new monthly list.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.stream.entity.subsection.SubMonitorInfo;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;
import com.zw.stream.entity.subsection.VehicleRunningStatsMonth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 车辆行驶每月统计
 */
public class VehicleRunningStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 7212932204589751276L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(VehicleRunningStatsMonthFlatMap.class);

    public VehicleRunningStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计车辆运行统计月表！(细分)");
        BatchStatsData statsData = input.f1;
        String monthStr = statsData.getMonthStr();
        Map<Long, SubMonitorInfo> runSubMonitorInfoMap = statsData.getRunSubMonitorInfoMap();
        Map<Long, Integer> monitorNumStatMap = statsData.getMonitorNumStatMap();
        List<VehicleRunningStatsDay> list = statsData.getVehicleRunningStatsDayList();

        List<VehicleRunningStatsMonth> saveInfo = new ArrayList<>();

        // groupingBy yields a map whose iteration order is not specified, so the order of monthly
        // rows follows no monitor ordering.
        Map<Long, List<VehicleRunningStatsDay>> statMap = list.stream()
                .collect(Collectors.groupingBy(VehicleRunningStatsDay::getMonitorId));

        //统计需要参考统计日报表
        for (Map.Entry<Long, List<VehicleRunningStatsDay>> entry : statMap.entrySet()) {
            List<VehicleRunningStatsDay> statList = entry.getValue();
            // Every row in a group shares the same monitor id, so the last one is used only to
            // read that id.
            VehicleRunningStatsDay vd = statList.get(statList.size() - 1);
            SubMonitorInfo mi = runSubMonitorInfoMap.get(vd.getMonitorId());
            //没有监控对象信息的跳过
            if (mi == null) {
                continue;
            }
            // Monitors absent from monitorNumStatMap get a stat-day value of 0.
            Integer statDay = monitorNumStatMap.getOrDefault(vd.getMonitorId(), 0);
            Integer onlineDuration = statList.stream().mapToInt(VehicleRunningStatsDay::getOnlineDuration).sum();
            // Each daily mileage string is parsed to double and summed exactly as BigDecimal, then
            // rounded up to two decimals: "1.25" plus "2.10" gives 3.35.
            BigDecimal mileFull = statList.stream().map(v -> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMileFull()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMileFull = mileFull.setScale(2, RoundingMode.UP).toString();
            BigDecimal mile = statList.stream().map(v -> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMile()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMile = mile.setScale(2, RoundingMode.UP).toString();
            Integer positionalNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalNum).sum();
            Integer positionalFailNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalFailNum).sum();
            // The final argument is the number of daily rows found for this monitor, separate from
            // the statDay value looked up above.
            VehicleRunningStatsMonth data = new VehicleRunningStatsMonth(monthStr, mi.getMonitorId(), trackTotalMile,
                    trackTotalMileFull, positionalNum, positionalFailNum, onlineDuration, mi.getMonitorName(),
                    mi.getPlatformId(), mi.getPlatformName(), mi.getOrganizationId(), mi.getOrganizationName(),
                    mi.getIndustryCategory(), mi.getPlateColor(), statDay, statList.size());
            saveInfo.add(data);
        }

        statsData.setVehicleRunningStatsMonthList(saveInfo);
        out.collect(Tuple2.of("VehicleRunningStatsMonth", statsData));
    }

}
