/*
 * Gathers three data sets for a daily per-enterprise alarm-handling statistic and wraps them in
 * one BatchStatsData labelled EntAlarmHandleStatsDay. The first is per-vehicle alarm totals for
 * the gather day. The second is a monitor-id map of each vehicle's enterprise for that day. The
 * third is a per-enterprise count of distinct days and distinct vehicles from the 1st of the month
 * through the gather day. All three queries share the exclusive next-day bound derived from
 * source.advance.day.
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
import java.util.stream.Collectors;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntAlarmHandleStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntAlarmHandleStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始企业车辆报警处理统计日表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String startTime = gatherTime.toString("yyyyMMddHHmmss");
            // Start of the following day, the exclusive end shared by all three queries.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            //报警基础信息
            String alarmStatsSql = "select DAY day,MONITOR_ID monitorId,ALARM_TOTAL alarmTotal," +
                    "ALARM_HANDLE_NUM alarmHandleNum, KILOMETERS_ALARM_TOTAL kilometersAlarmTotal from %s.VEHICLE_ALARM_STATS_DAY " +
                    "where DAY >= %s and DAY < %s";
            alarmStatsSql = String.format(alarmStatsSql, clientId, startTime, endTime);
            List<VehicleAlarmStatsDay> alarmStatsDays = new MysqlSourceBatchFunction<VehicleAlarmStatsDay>(params, alarmStatsSql, VehicleAlarmStatsDay.class).get();
            statsData.setDayStr(dayStr);
            statsData.setClientId(clientId);
            // These per-vehicle alarm totals go into the same list field that the alarm-type
            // source fills, so consumers read them from there.
            statsData.setVehicleAlarmTypeStatsDayList(alarmStatsDays);
            //车辆信息
            String vehicleTypeSql = "SELECT DAY day,MONITOR_ID monitorId, ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            // Limited to the gather day, so the map built below links each vehicle only to its
            // enterprise on that day.
            vehicleTypeSql = String.format(vehicleTypeSql, clientId, startTime, endTime);
            List<VehicleTypeStatsDay> vehicleTypeStatsDays = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(params, vehicleTypeSql, VehicleTypeStatsDay.class).get();
            Map<Long, VehicleTypeStatsDay> VehicleTypeStatsDayMap = new HashMap<>();
            // If a monitor appears more than once, the row returned last wins.
            vehicleTypeStatsDays.forEach(v -> VehicleTypeStatsDayMap.put(v.getMonitorId(), v));
            statsData.setVehicleTypeStatsDayMap(VehicleTypeStatsDayMap);
            //本月初至统计日，按企业统计统计天数和车辆数
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String enterpriseVehicleSql = "SELECT DAY day,MONITOR_ID monitorId, ENTERPRISE_ID enterpriseId FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            enterpriseVehicleSql = String.format(enterpriseVehicleSql, clientId, monthStr, endTime);
            List<VehicleTypeStatsDay> enterpriseVehicleTypeStatsDays = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(params,
                    enterpriseVehicleSql, VehicleTypeStatsDay.class).get();
            Map<Long, Tuple2<Integer, Integer>> entMonitorNumStat = new HashMap<>();
            // groupingBy throws NullPointerException if any row has a null enterprise id, which
            // the catch then logs and rethrows.
            enterpriseVehicleTypeStatsDays.stream().collect(Collectors.groupingBy(VehicleTypeStatsDay::getEnterpriseId)).forEach((k, v) -> {
                // Counts distinct days and distinct monitors per enterprise. For example, rows
                // (day1,m1), (day1,m2), (day2,m1) give statDay 2 and monitorNum 2.
                Integer statDay = v.stream().map(VehicleTypeStatsDay::getDay).collect(Collectors.toSet()).size();
                Integer monitorNum = v.stream().map(VehicleTypeStatsDay::getMonitorId).collect(Collectors.toSet()).size();
                entMonitorNumStat.put(k, Tuple2.of(statDay, monitorNum));
            });
            statsData.setEntMonitorNumStatMap(entMonitorNumStat);
            statsData.setDayStr(dayStr);
            statsData.setClientId(clientId);
        } catch (Exception e) {
            log.info("获取车辆类型统计日表信息异常！", e);
            throw e;
        }
        // One element, keyed by a label that identifies this payload downstream.
        return env.fromElements(Tuple2.of("EntAlarmHandleStatsDay", statsData));
    }
}
