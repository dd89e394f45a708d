/*
 * Builds one monthly running-statistics row per enterprise from every vehicle daily record in the
 * batch and stores the list on the shared BatchStatsData, which it then emits once under
 * "EntRunningStatsMonth". Unlike the daily roll-up it does not filter records by date. Enterprise,
 * platform and industry details come from the enterprise's EntStatsMonth entry rather than from a
 * vehicle record, and the first tuple element is also copied as the stats-day count.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntRunningStatsMonth;
import com.zw.set.entity.subsection.EntStatsMonth;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;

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

/*
    企业运行统计月表
 */
public class EntRunningStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 7571082773668737937L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(EntRunningStatsMonthFlatMap.class);

    public EntRunningStatsMonthFlatMap(Map<String, String> params){
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计企业运行统计月表！(细分)");
        BatchStatsData statsData = input.f1;
        String month = statsData.getMonthStr();
        Map<Long,Tuple2<Integer,Integer>> entMonitorNumStatMap = statsData.getEntMonitorNumStatMap();
        Map<Long,EntStatsMonth> entStatsMonthMap = statsData.getEntStatsMonthMap();
        List<VehicleRunningStatsDay> list = statsData.getVehicleRunningStatsDayList();
        List<EntRunningStatsMonth> saveInfo = new ArrayList<>();

        // Every record in the list is grouped with no check against the month string, so the
        // totals cover whatever days the list holds.
        Map<Long, List<VehicleRunningStatsDay>> statMap = list.stream()
                .collect(Collectors.groupingBy(VehicleRunningStatsDay::getEnterpriseId));
        for (Map.Entry<Long, List<VehicleRunningStatsDay>> entry : statMap.entrySet()) {
            List<VehicleRunningStatsDay> statList = entry.getValue();
            EntStatsMonth es = entStatsMonthMap.get(entry.getKey());
            // Enterprises with no EntStatsMonth entry produce no row, even when they have vehicle
            // records.
            if(es==null) continue;
            Tuple2<Integer,Integer> t2 = entMonitorNumStatMap.get(entry.getKey());
            Integer monitorNum = 0;
            Integer statsDay = 0;
            // Without a tuple for the enterprise both monitor count and stats days stay 0;
            // otherwise f1 is the monitor count and f0 the stats days.
            if(t2!=null) {
                monitorNum = t2.f1;
                statsDay = t2.f0;
            }
            Integer onlineDuration = statList.stream().mapToInt(VehicleRunningStatsDay::getOnlineDuration).sum();
            // Distinct monitors across the whole list, so a vehicle with records on 20 days counts
            // once.
            Integer uplineNum = (int) statList.stream().map(VehicleRunningStatsDay::getMonitorId).distinct().count();
            BigDecimal mileFull = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMileFull()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The summed mileage rounds away from zero to two decimals, e.g. a total of 12.001
            // becomes "12.01"; a non-numeric mileage string throws and fails the batch.
            String trackTotalMileFull = mileFull.setScale(2, RoundingMode.UP).toString();
            BigDecimal mile = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMile()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMile = mile.setScale(2, RoundingMode.UP).toString();
            Integer positionalNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalNum).sum();
            Integer positionalFailNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalFailNum).sum();

            EntRunningStatsMonth data = new EntRunningStatsMonth(month,es.getEnterpriseId(),es.getPlatformName(),
                    es.getPlatformId(),es.getEnterpriseName(),es.getIndustryCategory(),monitorNum,statsDay,onlineDuration,
                    null,trackTotalMileFull,trackTotalMile,positionalNum,positionalFailNum,uplineNum);
            saveInfo.add(data);
        }
        statsData.setEntRunningStatsMonthList(saveInfo);
        out.collect(Tuple2.of("EntRunningStatsMonth",statsData));
    }

}
