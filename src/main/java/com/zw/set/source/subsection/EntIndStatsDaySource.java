/*
 * Builds two daily vehicle counts from the same VEHICLE_TYPE_STATS_DAY table and emits them
 * together. One query groups by enterprise and vehicle type, the other by industry category and
 * platform. Both count distinct monitors inside the half-open day window that starts at the gather
 * time. Rows whose industry category id is empty are left out of both, and so are rows where it is
 * null, since length of NULL is NULL in MySQL. The lists share the VehicleTypeStatsDay class but
 * are stored in separate fields of one BatchStatsData.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 企业类型分段-车辆日表
 */
public class EntIndStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntIndStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params,
                                                           StreamExecutionEnvironment env) throws Exception {
        log.info("开始企业类型车辆数统计日表、行业类别车辆数统计日表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // A missing source.advance.day makes Integer.parseInt throw, which ends in the catch
            // block below.
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String startTime = gatherTime.toString("yyyyMMddHHmmss");
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // Enterprise vehicle type vehicle count day report
            String sql1 = "select DAY day, ENTERPRISE_ID enterpriseId, VEHICLE_TYPE vehicleType, PLATFORM_NAME platformName, " +
                    "PLATFORM_ID platformId, ENTERPRISE_NAME enterpriseName, ENT_INDUSTRY_CATEGORY entIndustryCategory, " +
                    "cast(count(distinct MONITOR_ID) as SIGNED) monitorNum from %s.VEHICLE_TYPE_STATS_DAY where length(INDUSTRY_CATEGORY_ID) > 0 " +
                    "and DAY >= %s and DAY < %s group by DAY, ENTERPRISE_ID, VEHICLE_TYPE, PLATFORM_NAME, " +
                    "PLATFORM_ID, ENTERPRISE_NAME, ENT_INDUSTRY_CATEGORY";
            // The client id names the schema and the two time strings bound DAY as [start, end).
            // count(distinct MONITOR_ID) counts a monitor with several rows in one group only
            // once, and the SIGNED cast makes the count an integer type.
            sql1 = String.format(sql1, clientId, startTime, endTime);
            List<VehicleTypeStatsDay> list1 = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(
                    params, sql1, VehicleTypeStatsDay.class).get();
            // Enterprise-level rows go into this field; the industry query below fills a different
            // field even though it uses the same entity class.
            statsData.setVehicleTypeEntStatsDayList(list1);

            // Industry category vehicle count day report
            String sql2 = "select DAY day,INDUSTRY_CATEGORY_ID industryCategoryId,PLATFORM_ID platformId, " +
                    "INDUSTRY_CATEGORY industryCategory, cast(count(DISTINCT MONITOR_ID) as SIGNED) monitorNum, PLATFORM_NAME platformName " +
                    "from %s.VEHICLE_TYPE_STATS_DAY where length(INDUSTRY_CATEGORY_ID) > 0 and DAY >= %s and DAY < %s " +
                    "group by DAY,INDUSTRY_CATEGORY_ID,PLATFORM_ID,INDUSTRY_CATEGORY,PLATFORM_NAME";
            // The grouping leaves out the enterprise, so a monitor that appears under two
            // enterprises with the same day, category and platform is counted once here but once
            // per enterprise in the first query.
            sql2 = String.format(sql2, clientId, startTime, endTime);
            List<VehicleTypeStatsDay> list2 = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(
                    params, sql2, VehicleTypeStatsDay.class).get();
            statsData.setVehicleTypeIndStatsDayList(list2);
            statsData.setDayStr(dayStr);
            // The day string and client id travel with both lists in the same element.
            statsData.setClientId(clientId);

        } catch (Exception e) {
            log.error("获取车辆类型统计日表信息异常！", e);
            // Logged and rethrown, so a failed query stops load instead of emitting a half-filled
            // element.
            throw e;
        }
        // Emits one element, tagged EntIndStatsStatsDay.
        return env.fromElements(Tuple2.of("EntIndStatsStatsDay", statsData));
    }

}
