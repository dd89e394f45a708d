/*
 * Loads one month of daily vehicle-type rows for a client schema from MySQL and stores the raw
 * list and several derived maps into the given BatchStatsData. Monitor descriptions come only from
 * the rows of dayStr. The enterprise, industry and monitor counts span every row returned for the
 * range, so they cover the whole period rather than the single day.
 */
package com.zw.stream.util;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.java.tuple.Tuple2;

public class SubStatsUtil {
    /**
     * Fills statsData in place and returns nothing. The row range is DAY >= monthStr and DAY <
     * endTime, with clientId naming the schema. dayStr must be formatted the same way as the DAY
     * values for the day filter to match.
     */
    public static void loadMonitorInfoMonthCache(
            Map<String, String> params,BatchStatsData statsData,String clientId, String dayStr, String monthStr, String endTime) throws Exception {
        String sql1 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName,VEHICLE_TYPE vehicleType" +
                ", ENTERPRISE_ID enterpriseId,PLATFORM_NAME platformName,PLATFORM_ID platformId,ENTERPRISE_NAME enterpriseName" +
                ", INDUSTRY_CATEGORY_ID industryCategoryId,INDUSTRY_CATEGORY industryCategory,PLATE_COLOR plateColor" +
                ", ENT_INDUSTRY_CATEGORY_ID entIndustryCategoryId,ENT_INDUSTRY_CATEGORY entIndustryCategory" +
                " FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
        // Values are inserted unquoted, so monthStr and endTime must be comparable with DAY as
        // bare literals.
        sql1 = String.format(sql1, clientId, monthStr, endTime);
        List<VehicleTypeStatsDay> list = new MysqlSourceBatchFunction<>(params, sql1, VehicleTypeStatsDay.class).get();
        statsData.setVehicleTypeStatsDayList(list);
        // 字典表
        Map<Long, SubMonitorInfo> monitorInfoMap = new HashMap<>();
        // Only rows for dayStr feed the monitor dictionary, so a monitor seen earlier in the month
        // but not on that day has no entry.
        list.stream().filter(v -> Objects.equals(v.getDay(), dayStr))
                .collect(Collectors.groupingBy(VehicleTypeStatsDay::getMonitorId)).forEach((k, v) -> {
                    // If a monitor has several rows that day, the last one in query order supplies
                    // its description.
                    VehicleTypeStatsDay d = v.get(v.size() - 1);
                    SubMonitorInfo si = new SubMonitorInfo();
                    si.setMonitorId(d.getMonitorId());
                    si.setMonitorName(d.getMonitorName());
                    si.setIndustryCategoryId(d.getIndustryCategoryId());
                    si.setIndustryCategory(d.getIndustryCategory());
                    si.setPlatformId(d.getPlatformId());
                    si.setPlatformName(d.getPlatformName());
                    si.setPlateColor(d.getPlateColor());
                    si.setVehicleType(d.getVehicleType());
                    si.setOrganizationId(d.getEnterpriseId());
                    si.setOrganizationName(d.getEnterpriseName());
                    si.setEntIndustryCategoryId(d.getEntIndustryCategoryId());
                    si.setEntIndustryCategory(d.getEntIndustryCategory());
                    monitorInfoMap.put(k, si);
                });
        statsData.setRunSubMonitorInfoMap(monitorInfoMap);

        // 单位统计在线天数、在线车辆数量
        Map<Long, Tuple2<Integer,Integer>> entMonitorNumStat = new HashMap<>();
        // Per enterprise: the count of distinct days and of distinct monitors. For example, rows
        // (d1,m1), (d1,m2) and (d2,m1) give (2, 2). A row with a null enterprise id makes
        // groupingBy throw.
        list.stream().collect(Collectors.groupingBy(VehicleTypeStatsDay::getEnterpriseId)).forEach((k,v)->{
            Integer statDay = v.stream().map(VehicleTypeStatsDay::getDay).collect(Collectors.toSet()).size();
            Integer monitorNum = v.stream().map(VehicleTypeStatsDay::getMonitorId).collect(Collectors.toSet()).size();
            entMonitorNumStat.put(k, Tuple2.of(statDay, monitorNum));
        });
        statsData.setEntMonitorNumStatMap(entMonitorNumStat);
        // 行业统计在线天数、在线车辆数量
        Map<String, Tuple2<Integer,Integer>> indMonitorNumStat = new HashMap<>();
        // Same day and monitor counts, grouped by industry category id; a null category id
        // likewise throws.
        list.stream().collect(Collectors.groupingBy(VehicleTypeStatsDay::getIndustryCategoryId)).forEach((k,v)->{
            Integer statDay = v.stream().map(VehicleTypeStatsDay::getDay).collect(Collectors.toSet()).size();
            Integer monitorNum = v.stream().map(VehicleTypeStatsDay::getMonitorId).collect(Collectors.toSet()).size();
            indMonitorNumStat.put(k, Tuple2.of(statDay, monitorNum));
        });
        statsData.setIndMonitorNumStatMap(indMonitorNumStat);
        // 在线天数
        Map<Long, Integer> monitorNumStat = new HashMap<>();
        // Per monitor: the number of distinct days it appears in the range, so duplicate rows on
        // one day count once.
        list.stream().collect(Collectors.groupingBy(VehicleTypeStatsDay::getMonitorId)).forEach((k,v)->{
            Integer statDay = v.stream().map(VehicleTypeStatsDay::getDay).collect(Collectors.toSet()).size();
            monitorNumStat.put(k, statDay);
        });
        statsData.setMonitorNumStatMap(monitorNumStat);
        return;
    }
}
