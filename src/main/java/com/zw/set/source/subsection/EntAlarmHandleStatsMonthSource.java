/*
 * Collects, for one month, the per-vehicle alarm-handling rows and the vehicle day rows from the
 * 1st through the gather day. From the vehicle rows it derives, per enterprise, how many distinct
 * days and vehicles appear. Everything is packed into one BatchStatsData labelled
 * EntAlarmHandleStatsMonth. The gather day comes from source.advance.day. The first-of-month
 * timestamp derived from it serves both as the exact MONTH key and as the lower bound of the
 * vehicle window.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmHandleStatsMonth;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 企业车辆报警处理统计, 企业按月统计车辆日表统计的车辆数
 */

public class EntAlarmHandleStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntAlarmHandleStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception{
        log.info("开始企业报警处理统计月表统计！");
        BatchStatsData statsData = new BatchStatsData();
        try{
            //车辆报警处理信息
            String alarmHandleSql = "SELECT MONTH month,MONITOR_ID monitorId,MONITOR_NAME monitorName,PLATFORM_NAME platformName, " +
                    "PLATFORM_ID platformId,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "INDUSTRY_CATEGORY industryCategory,STATS_DAY statsDay,ALARM_NUM alarmNum,ALARM_HANDLE_NUM alarmHandleNum" +
                    " from %s.VEHICLE_ALARM_HANDLE_STATS_MONTH where MONTH = %s";
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            // MONTH must equal the first-of-month timestamp exactly; it keeps gatherTime's time of
            // day, so rows stored with any other value do not match.
            alarmHandleSql = String.format(alarmHandleSql, clientId, monthStr);
            List<VehicleAlarmHandleStatsMonth> alarmHandleStatsMonths = new MysqlSourceBatchFunction<VehicleAlarmHandleStatsMonth>(params, alarmHandleSql, VehicleAlarmHandleStatsMonth.class).get();
            statsData.setDayStr(dayStr);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setVehicleAlarmHandleStatsMonthList(alarmHandleStatsMonths);
            // Start of the following day, so the vehicle window includes the gather day.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            //车辆信息
            String vehicleTypeSql = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName,VEHICLE_TYPE vehicleType, " +
                    "ENTERPRISE_ID enterpriseId,PLATFORM_NAME platformName,PLATFORM_ID platformId,ENTERPRISE_NAME enterpriseName, " +
                    "INDUSTRY_CATEGORY_ID industryCategoryId,INDUSTRY_CATEGORY industryCategory,PLATE_COLOR plateColor, " +
                    "ENT_INDUSTRY_CATEGORY_ID entIndustryCategoryId,ENT_INDUSTRY_CATEGORY entIndustryCategory " +
                    "FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            // Month-to-date window from the 1st up to the end of the gather day; the full list is
            // kept rather than reduced to a map.
            vehicleTypeSql = String.format(vehicleTypeSql, clientId, monthStr, endTime);
            List<VehicleTypeStatsDay> vehicleTypeStatsDays = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(params, vehicleTypeSql, VehicleTypeStatsDay.class).get();
            statsData.setVehicleTypeStatsDayList(vehicleTypeStatsDays);
            Map<Long, Tuple2<Integer, Integer>> entMonitorNumStat = new HashMap<>();
            //按企业统计车辆日表中的统计天数和车辆数
            vehicleTypeStatsDays.stream().collect(Collectors.groupingBy(VehicleTypeStatsDay::getEnterpriseId)).forEach((k, v) -> {
                // Distinct days and distinct monitors per enterprise. For example, rows (day1,m1),
                // (day2,m1), (day2,m3) give Tuple2 (2, 2).
                Integer statDay = v.stream().map(VehicleTypeStatsDay::getDay).collect(Collectors.toSet()).size();
                Integer monitorNum = v.stream().map(VehicleTypeStatsDay::getMonitorId).collect(Collectors.toSet()).size();
                entMonitorNumStat.put(k, Tuple2.of(statDay, monitorNum));
            });
            statsData.setEntMonitorNumStatMap(entMonitorNumStat);
        }catch (Exception e){
            // Rethrowing after logging means a failed query produces no stream.
            log.info("获取车辆报警处理月数据异常！", e);
            throw e;
        }
        // The single element carries a label that downstream code uses to recognise this payload.
        return env.fromElements(Tuple2.of("EntAlarmHandleStatsMonth", statsData));
    }
}
