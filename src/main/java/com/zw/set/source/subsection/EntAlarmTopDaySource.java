/*
 * Loads one day of enterprise alarm-handling statistics and enterprise running statistics from the
 * client's schema and emits both lists in one tagged BatchStatsData element. The day is a
 * half-open window from the gather time to one day later, built once and shared by both queries.
 * Exceptions are logged and rethrown, so nothing partial is emitted.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntRunningStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsDay;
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
 * @Description 企业报警top前段算子
 */
public class EntAlarmTopDaySource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntAlarmTopDaySource.class);
    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params,
                                                           StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计企业报警统计看板日表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // The gather time comes from source.advance.day; a missing or non-numeric value makes
            // Integer.parseInt throw, which the catch below logs and rethrows.
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String clientId =  params.getOrDefault("sub.client.id","forklift");
            // startTime is the same formatted value as dayStr; it serves as the inclusive lower
            // bound of the query window.
            String startTime=gatherTime.toString("yyyyMMddHHmmss");
            String endTime=gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // ent_alarm_handle_stats_day
            String sql1 = "select DAY day,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName,MONITOR_NUM monitorNum, " +
                    "ALARM_VEHICLE_NUM alarmVehicleNum,ALARM_NUM alarmNum,ALARM_HANDLE_NUM alarmHandleNum, " +
                    "ALARM_HANDLE_VEHICLE_NUM alarmHandleVehicleNum from %s.ENT_ALARM_HANDLE_STATS_DAY where DAY >= %s and DAY < %s";
            // The bounds go in without quotes, so DAY is compared to the 14-digit strings as
            // numbers: rows equal to the gather time are included, and rows at exactly one day
            // later are not.
            sql1 = String.format(sql1, clientId , startTime,endTime);
            List<EntAlarmHandleStatsDay> list1=new MysqlSourceBatchFunction<EntAlarmHandleStatsDay>(
                    params,sql1,EntAlarmHandleStatsDay.class).get();
            statsData.setEntAlarmHandleStatsDayList(list1);
            // ent_running_stats_day
            String sql2 = "SELECT DAY day,ENTERPRISE_ID enterpriseId,PLATFORM_NAME platformName,PLATFORM_ID platformId, " +
                    "ENTERPRISE_NAME enterpriseName,INDUSTRY_CATEGORY industryCategory,MONITOR_NUM monitorNum, " +
                    "ONLINE_DURATION onlineDuration,UPLINE_NUM uplineNum,TRACK_TOTAL_MILE_FULL trackTotalMileFull, " +
                    "TRACK_TOTAL_MILE trackTotalMile,POSITIONAL_NUM positionalNum,POSITIONAL_FAIL_NUM positionalFailNum " +
                    "FROM %s.ENT_RUNNING_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            // Same schema and window as the alarm-handling query, so both lists cover the
            // identical day.
            sql2 = String.format(sql2,clientId,startTime,endTime);
            List<EntRunningStatsDay> list2=new MysqlSourceBatchFunction<EntRunningStatsDay>(
                    params,sql2,EntRunningStatsDay.class).get();
            statsData.setEntRunningStatsDayList(list2);
            // These strings are set after both lists; because statsData is emitted only when the
            // try block completes, this order is not visible to consumers.
            statsData.setDayStr(dayStr);
            statsData.setClientId(clientId);

        } catch (Exception e) {
            log.info("获取企业统计日表信息异常！", e);
            throw e;
        }
        // Emits exactly one element, tagged EntAlarmTopDay.
        return env.fromElements(Tuple2.of("EntAlarmTopDay", statsData));

    }
}
