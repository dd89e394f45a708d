/*
 * Reads vehicle type counts for the gather month up to the gather day and emits them as one tagged
 * element. The window runs from the first day of the gather month to one day after the gather
 * time. Rows are grouped per DAY as well as by category, enterprise, vehicle type and platform, so
 * the list holds one set of rows per day rather than a monthly total. Only the month string and
 * the client id are set on BatchStatsData.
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

public class EntIndStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntIndStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params,
                                                           StreamExecutionEnvironment env) throws Exception {
        log.info("开始企业类型车辆数统计月表、行业类别车辆数统计月表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            String sql = "select DAY day,INDUSTRY_CATEGORY_ID industryCategoryId,PLATFORM_ID platformId, INDUSTRY_CATEGORY industryCategory," +
                    "ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, VEHICLE_TYPE vehicleType, " +
                    "cast(count(DISTINCT MONITOR_ID) as SIGNED) monitorNum, PLATFORM_NAME platformName from %s.VEHICLE_TYPE_STATS_DAY " +
                    "where length(INDUSTRY_CATEGORY_ID) > 0 and DAY >= %s and DAY < %s" +
                    " group by DAY,INDUSTRY_CATEGORY_ID,PLATFORM_ID,INDUSTRY_CATEGORY,ENTERPRISE_ID,ENTERPRISE_NAME,VEHICLE_TYPE,PLATFORM_NAME";
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // Example: for a gather time on the 17th, monthStr falls on day 01 of that month and
            // endTime on the 18th, so days 1 through 17 are read.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // The arguments must stay in this order: the schema first, then the lower and upper
            // DAY bounds.
            sql = String.format(sql, clientId, monthStr, endTime);

            List<VehicleTypeStatsDay> list = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(
                    params, sql, VehicleTypeStatsDay.class).get();
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setVehicleTypeStatsDayList(list);
        } catch (Exception e) {
            log.error("获取车辆类型统计日表信息异常！", e);
            throw e;
        }

        // Emits one element, tagged EntIndStatsMonth.
        return env.fromElements(Tuple2.of("EntIndStatsMonth", statsData));
    }
}
