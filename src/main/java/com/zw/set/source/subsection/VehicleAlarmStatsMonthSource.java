/*
 * Loads the inputs for a monthly per-vehicle alarm roll-up. These are the daily alarm-type rows
 * from the 1st of the gather month through the gather day, and the gather day's vehicle type
 * records indexed by monitor id. Both queries share the client schema and the next-day end bound,
 * and the results go on one BatchStatsData emitted as a single tuple tagged
 * "VehicleAlarmStatsMonth".
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>车辆报警统计【月统计】</p>
 *
 */
public class VehicleAlarmStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(VehicleAlarmStatsMonthSource.class);

    /**
     * params need an integer "source.advance.day". A missing or non-numeric value throws inside
     * the try and is logged and rethrown.
     */
    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始车辆报警统计月表！");
        BatchStatsData statsData = new BatchStatsData();
        try {

            // The slots are later filled with the client schema, the month-start lower bound and
            // the exclusive next-day upper bound.
            String sql1 = "select DAY day,MONITOR_ID monitorId,ALARM_TYPE alarmType,ALARM_TOTAL alarmTotal, " +
                    "KILOMETERS_ALARM_TOTAL kilometersAlarmTotal,ALARM_HANDLE_NUM alarmHandleNum " +
                    "from %s.VEHICLE_ALARM_TYPE_STATS_DAY where DAY >= %s and DAY < %s";

            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // The day is set to the 1st and the time of day is kept, so the alarm query spans
            // month-to-date.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");

            sql1 = String.format(sql1, clientId, monthStr, endTime);
            List<VehicleAlarmStatsDay> list1 = new MysqlSourceBatchFunction<>(params, sql1, VehicleAlarmStatsDay.class).get();
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setVehicleAlarmTypeStatsDayList(list1);

            //车辆类型统计Map
            String startTime = gatherTime.toString("yyyyMMddHHmmss");
            String sql2 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName," +
                    "VEHICLE_TYPE vehicleType, ENTERPRISE_ID enterpriseId,PLATFORM_NAME platformName," +
                    "PLATFORM_ID platformId,ENTERPRISE_NAME enterpriseName, " +
                    "INDUSTRY_CATEGORY_ID industryCategoryId,INDUSTRY_CATEGORY industryCategory," +
                    "PLATE_COLOR plateColor, ENT_INDUSTRY_CATEGORY_ID entIndustryCategoryId," +
                    "ENT_INDUSTRY_CATEGORY entIndustryCategory " +
                    "FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            // startTime is the gather time itself rather than monthStr, so the vehicle type query
            // reads only the single day before endTime.
            sql2 = String.format(sql2, clientId, startTime, endTime);
            List<VehicleTypeStatsDay> list2 = new MysqlSourceBatchFunction<>(params, sql2, VehicleTypeStatsDay.class).get();
            Map<Long, VehicleTypeStatsDay> VehicleTypeStatsDayMap = new HashMap<>();
            // Rows are keyed by monitor id. If a vehicle has several rows in the window,
            // HashMap.put keeps whichever one the query returned last.
            list2.forEach(v -> VehicleTypeStatsDayMap.put(v.getMonitorId(), v));
            statsData.setVehicleTypeStatsDayMap(VehicleTypeStatsDayMap);

        } catch (Exception e) {
            log.error("获取车辆报警日统计数据异常！", e);
            throw e;
        }

        // Emits a one-element bounded stream, and its tag names this batch kind.
        return env.fromElements(Tuple2.of("VehicleAlarmStatsMonth", statsData));
    }
}
