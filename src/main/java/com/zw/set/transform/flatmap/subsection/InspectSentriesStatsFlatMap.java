/*
 * Computes four sets of inspect-sentries statistics for one batch record and emits the same
 * BatchStatsData under the key "InspectSentriesStats". The input comes from the record's
 * enterprise and platform inspect-sentries lists, and each result list is stored back onto that
 * record. Daily enterprise stats keep only records timed within [day, nextDay). Monthly enterprise
 * and platform stats use every record in the lists. The daily response ranking is built from the
 * daily enterprise results, so it must run after them.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntInspectSentries;
import com.zw.set.entity.subsection.EntInspectSentriesStatsDay;
import com.zw.set.entity.subsection.EntInspectSentriesStatsMonth;
import com.zw.set.entity.subsection.EntResponseTopDay;
import com.zw.set.entity.subsection.PlatInspectSentries;
import com.zw.set.entity.subsection.PlatInspectSentriesStatsMonth;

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
 * <p>
 * Description: 查岗相关统计
 * </p>
 *
 */

public class InspectSentriesStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 5936128309018942777L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(InspectSentriesStatsFlatMap.class);

    public InspectSentriesStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始查岗相关统计报表！(细分)");
        BatchStatsData statsData = input.f1;
        String dayStr = statsData.getDayStr();
        // dayStr, nextDayStr and each record's inspectSentriesTime are all parsed as longs and
        // compared directly, so they must share one numeric format; a non-numeric string throws
        // NumberFormatException.
        long day = Long.parseLong(dayStr);
        long nextDay = Long.parseLong(statsData.getNextDayStr());
        String month = statsData.getMonthStr();

        List<EntInspectSentries> entInspectSentriesList = statsData.getEntInspectSentriesList();
        List<PlatInspectSentries> platInspectSentriesList = statsData.getPlatInspectSentriesList();
        List<EntInspectSentriesStatsDay> saveInfo1 = new ArrayList<>();
        List<EntInspectSentriesStatsMonth> saveInfo2 = new ArrayList<>();
        List<PlatInspectSentriesStatsMonth> saveInfo3 = new ArrayList<>();
        List<EntResponseTopDay> saveInfo4 = new ArrayList<>();

        //企业日查岗统计处理
        Map<Long, List<EntInspectSentries>> entDayMap = entInspectSentriesList.stream().filter(v -> {
            // The range is half-open, so a record timed exactly at nextDay belongs to the
            // following day.
            long time = Long.parseLong(v.getInspectSentriesTime());
            return time >= day && time < nextDay;
        }).collect(Collectors.groupingBy(EntInspectSentries::getEnterpriseId));

        for (Map.Entry<Long, List<EntInspectSentries>> ent : entDayMap.entrySet()) {
            List<EntInspectSentries> entList = ent.getValue();
            // groupingBy keeps the list's encounter order and never yields an empty group, so this
            // is the enterprise's last record in list order; its id and name label the row.
            EntInspectSentries lastData = entList.get(entList.size() - 1);

            int responseTime = entList.stream().mapToInt(EntInspectSentries::getResponseTime).sum();
            long responseTimeNum = entList.stream().filter(v -> v.getResponseTime() > 0).count();
            int responseAverageTime = 0;
            if (responseTimeNum > 0) {
                // RoundingMode.UP rounds any remainder upward for positive values. For example,
                // times 1000 and 2001 give 3001 / 2 = 1500.5, which becomes 1501.
                responseAverageTime = new BigDecimal(responseTime).divide(new BigDecimal(responseTimeNum), 0, RoundingMode.UP).intValue();
            }
            // Buckets compare responseTime / 1000 using integer division. Short covers 1 to
            // 299999, and middle covers 300000 to 1799999 (a zero gives 0 / 1000 < 300 and so
            // fails the middle test). Long counts only exact zeros, so values of 1800000 or more
            // fall into no bucket.
            Integer responseNumShort = (int) entList.stream().filter(v -> v.getResponseTime() > 0 && v.getResponseTime() / 1000 < 300)
                    .count();
            Integer responseNumMiddle = (int) entList.stream().filter(v -> v.getResponseTime() / 1000 < 1800 && v.getResponseTime() / 1000 >= 300)
                    .count();
            Integer responseNumLong = (int) entList.stream().filter(v -> v.getResponseTime() == 0).count();

            EntInspectSentriesStatsDay data = new EntInspectSentriesStatsDay(dayStr, lastData.getEnterpriseId(), lastData.getEnterpriseName(),
                    responseAverageTime, responseNumShort, responseNumMiddle, responseNumLong);
            saveInfo1.add(data);
        }
        statsData.setEntInspectSentriesStatsDayList(saveInfo1);

        //企业月查岗统计处理
        Map<Long, List<EntInspectSentries>> entMonthMap = entInspectSentriesList.stream()
                .collect(Collectors.groupingBy(EntInspectSentries::getEnterpriseId));

        // No time filter is applied here, so the month totals cover whatever period the input list
        // spans.
        for (Map.Entry<Long, List<EntInspectSentries>> ent : entMonthMap.entrySet()) {
            List<EntInspectSentries> entList = ent.getValue();
            EntInspectSentries lastData = entList.get(entList.size() - 1);

            int responseTime = entList.stream().mapToInt(EntInspectSentries::getResponseTime).sum();
            int responseTimeNum = (int) entList.stream().filter(v -> v.getResponseTime() > 0).count();
            // Exact and valid are counted where the flag equals 0; exactValidNum needs both flags
            // at 0 on the same record.
            int exactNum = (int) entList.stream().filter(v -> v.getExact() == 0).count();
            int validNum = (int) entList.stream().filter(v -> v.getValid() == 0).count();
            int exactValidNum = (int) entList.stream().filter(v -> v.getExact() == 0 && v.getValid() == 0).count();
            int responseAverageTime = 0;
            if (responseTimeNum > 0) {
                responseAverageTime = new BigDecimal(responseTime).divide(new BigDecimal(responseTimeNum), 0, RoundingMode.UP).intValue();
            }
            Integer responseNumShort = (int) entList.stream().filter(v -> v.getResponseTime() > 0 && v.getResponseTime() / 1000 < 300)
                    .count();
            Integer responseNumMiddle = (int) entList.stream().filter(v -> v.getResponseTime() / 1000 < 1800 && v.getResponseTime() / 1000 >= 300)
                    .count();
            Integer responseNumLong = (int) entList.stream().filter(v -> v.getResponseTime() == 0).count();

            // The total count is the group size, including unanswered records. Platform id and
            // name come from the enterprise's last record.
            EntInspectSentriesStatsMonth data = new EntInspectSentriesStatsMonth(month, lastData.getEnterpriseId(), lastData.getEnterpriseName(),
                    lastData.getPlatformId(), lastData.getPlatformName(), entList.size(), responseTimeNum, exactNum, validNum, exactValidNum,
                    responseAverageTime, responseNumShort, responseNumMiddle, responseNumLong);
            saveInfo2.add(data);
        }
        statsData.setEntInspectSentriesStatsMonthList(saveInfo2);

        //平台月查岗统计处理
        Map<Long, List<PlatInspectSentries>> platMonthMap = platInspectSentriesList.stream()
                .collect(Collectors.groupingBy(PlatInspectSentries::getPlatformId));

        // Platform rows are grouped by platformId and use the same averaging as the enterprise
        // rows, but carry no response-time buckets.
        for (Map.Entry<Long, List<PlatInspectSentries>> ent : platMonthMap.entrySet()) {
            List<PlatInspectSentries> platList = ent.getValue();
            PlatInspectSentries lastData = platList.get(platList.size() - 1);

            int responseTime = platList.stream().mapToInt(PlatInspectSentries::getResponseTime).sum();
            int responseTimeNum = (int) platList.stream().filter(v -> v.getResponseTime() > 0).count();
            int exactNum = (int) platList.stream().filter(v -> v.getExact() == 0).count();
            int validNum = (int) platList.stream().filter(v -> v.getValid() == 0).count();
            int exactValidNum = (int) platList.stream().filter(v -> v.getExact() == 0 && v.getValid() == 0).count();
            int responseAverageTime = 0;
            if (responseTimeNum > 0) {
                responseAverageTime = new BigDecimal(responseTime).divide(new BigDecimal(responseTimeNum), 0, RoundingMode.UP).intValue();
            }

            PlatInspectSentriesStatsMonth data = new PlatInspectSentriesStatsMonth(month, lastData.getPlatformId(), lastData.getPlatformName(),
                    platList.size(), responseTimeNum, exactNum, validNum, exactValidNum, responseAverageTime);
            saveInfo3.add(data);
        }
        statsData.setPlatInspectSentriesStatsMonthList(saveInfo3);

        //企业日查岗响应时间排行处理
        List<EntInspectSentriesStatsDay> entDayList = saveInfo1.stream().filter(v -> v.getResponseAverageTime() > 0).collect(Collectors.toList());

        // Only enterprises with a positive daily average enter the ranking list. Each entry's
        // count is short plus middle responses. No sorting is done here, so entries keep
        // saveInfo1's order.
        for (EntInspectSentriesStatsDay entStatsDay : entDayList) {
            EntResponseTopDay data = new EntResponseTopDay(dayStr, entStatsDay.getEnterpriseId(), entStatsDay.getEnterpriseName(),
                    entStatsDay.getResponseAverageTime(), entStatsDay.getResponseNumShort() + entStatsDay.getResponseNumMiddle());
            saveInfo4.add(data);
        }
        statsData.setEntResponseTopDayList(saveInfo4);

        // The key in the emitted tuple replaces the input key, while the payload is the same
        // mutated object.
        out.collect(Tuple2.of("InspectSentriesStats", statsData));
    }
}
