/*
 * Builds the dashboard batch for one gather day. It derives a month-to-date time window from the
 * configured advance-day offset, runs ten MySQL queries against per-client daily and monthly
 * ranking and statistics tables, and stores each result list on one BatchStatsData object. Every
 * query uses the same client schema and the same lower and upper bounds, so all lists cover the
 * same span. The queries run one after another on the calling thread before any Flink operator
 * exists, and the filled object is then wrapped in a single-element stream tagged "TopStats".
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntResponseTopDay;
import com.zw.set.entity.subsection.EntRunningStatsMonth;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopDay;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopDay;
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
 * <p>看板相关统计报表【月统计】</p>
 *
 */
public class TopStatsSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(TopStatsSource.class);

    /**
     * Loads every dashboard list eagerly and returns them as a bounded stream holding exactly one
     * tuple. params must contain "source.advance.day" as an integer string and may contain
     * "sub.client.id".
     */
    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始看板相关统计报表！");
        BatchStatsData statsData = new BatchStatsData();
        try {

            // Integer.parseInt throws NumberFormatException when the key is absent or not an
            // integer. That lands in the catch below and fails the load before any query runs.
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // withMinimumValue moves the date to the first day of the same month and keeps the
            // time of day, so a gather time on the 15th gives a lower bound on the 1st. The
            // yyyyMMddHHmmss pattern yields a 14-digit value that the queries compare against DAY
            // and MONTH.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            // The client id fills the schema qualifier of every table below, so when the key is
            // missing the "forklift" schema is read.
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            // dayStr is only stored on the result and is not used by any query here.
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            // The upper bound is exclusive and falls on the day after the gather time, so the
            // whole gather day is included. With a gather time on the 15th, the window runs from
            // the 1st through the 15th; with a gather time on the 1st, it is that single day.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");

            //安全平台日监测表
            String sql1 = "SELECT DAY day,PLATFORM_ID platformId,PLATFORM_NAME platformName," +
                    "MONITOR_NUM monitorNum, UPLINE_NUM uplineNum,ENTERPRISE_NUM enterpriseNum," +
                    "ONLINE_DURATION onlineDuration,TRACK_TOTAL_MILE_FULL trackTotalMileFull, " +
                    "TRACK_TOTAL_MILE trackTotalMile,POSITIONAL_NUM positionalNum," +
                    "POSITIONAL_FAIL_NUM positionalFailNum " +
                    "FROM %s.LOWER_PLAT_PASS_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            // The format slots are filled in order with schema, lower bound and upper bound, and
            // the bounds are inserted without quotes, as numeric literals.
            sql1 = String.format(sql1, clientId, monthStr, endTime);
            // get() returns the fetched rows as a list of the entity class passed in, and the next
            // query starts only after it returns. The ten queries therefore run strictly in source
            // order, and the total load time is their sum.
            List<LowerPlatPassTopStatsDay> list1 = new MysqlSourceBatchFunction<>(params, sql1, LowerPlatPassTopStatsDay.class).get();
            statsData.setLowerPlatPassTopDayStatsDayList(list1);

            //安全平台日报警统计表
            String sql2 = "SELECT DAY day,PLATFORM_ID platformId,PLATFORM_NAME platformName," +
                    "ALARM_DATA alarmData, ALARM_TOTAL alarmTotal " +
                    "FROM %s.LOWER_PLAT_ALARM_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql2 = String.format(sql2, clientId, monthStr, endTime);
            List<LowerPlatAlarmTopDay> list2 = new MysqlSourceBatchFunction<>(params, sql2, LowerPlatAlarmTopDay.class).get();
            statsData.setLowerPlatAlarmTopDayList(list2);

            //安全平台日企业告警统计表
            String sql3 = "SELECT DAY day,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "MONITOR_NUM monitorNum,UPLINE_NUM uplineNum,ALARM_VEHICLE_NUM alarmVehicleNum, " +
                    "ALARM_TOTAL alarmTotal " +
                    "FROM %s.ENT_ALARM_TOP_DAY WHERE DAY >= %s AND DAY < %s";
            sql3 = String.format(sql3, clientId, monthStr, endTime);
            List<EntAlarmTopDay> list3 = new MysqlSourceBatchFunction<>(params, sql3, EntAlarmTopDay.class).get();
            statsData.setEntAlarmTopDayList(list3);

            //安全平台日企业告警处理统计表
            String sql4 = "SELECT DAY day,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "MONITOR_NUM monitorNum,UPLINE_NUM uplineNum,ALARM_TOTAL alarmTotal, " +
                    "ALARM_HANDLE_NUM alarmHandleNum,ALARM_UNHANDLE_NUM alarmUnhandleNum, " +
                    "ALARM_HANDLE_RATE alarmHandleRate " +
                    "FROM %s.ENT_ALARM_UNHANDLE_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql4 = String.format(sql4, clientId, monthStr, endTime);
            List<EntAlarmUnhandleTopDay> list4 = new MysqlSourceBatchFunction<>(params, sql4, EntAlarmUnhandleTopDay.class).get();
            statsData.setEntAlarmUnhandleTopDayList(list4);

            //安全平台日企业告警响应统计表
            String sql5 = "SELECT DAY day,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "RESPONSE_AVERAGE_TIME responseAverageTime,RESPONSE_NUM responseNum " +
                    "FROM %s.ENT_RESPONSE_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql5 = String.format(sql5, clientId, monthStr, endTime);
            List<EntResponseTopDay> list5 = new MysqlSourceBatchFunction<>(params, sql5, EntResponseTopDay.class).get();
            statsData.setEntResponseTopDayList(list5);

            //安全平台日车辆告警统计表
            String sql6 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName," +
                    "ENTERPRISE_NAME enterpriseName, PLATFORM_NAME platformName," +
                    "PLATE_COLOR plateColor,INDUSTRY_CATEGORY_CODE industryCategoryCode, " +
                    "ALARM_TOTAL alarmTotal " +
                    "FROM %s.VEHICLE_ALARM_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql6 = String.format(sql6, clientId, monthStr, endTime);
            List<VehicleAlarmTopDay> list6 = new MysqlSourceBatchFunction<>(params, sql6, VehicleAlarmTopDay.class).get();
            statsData.setVehicleAlarmTopDayList(list6);

            //安全平台日百公里告警统计表
            String sql7 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName," +
                    "ENTERPRISE_NAME enterpriseName, PLATFORM_NAME platformName," +
                    "PLATE_COLOR plateColor,INDUSTRY_CATEGORY industryCategory, " +
                    "KILOMETERS_ALARM_TOTAL kilometersAlarmTotal " +
                    "FROM %s.VEHICLE_HUNDRED_ALARM_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql7 = String.format(sql7, clientId, monthStr, endTime);
            List<VehicleHundredAlarmTopDay> list7 = new MysqlSourceBatchFunction<>(params, sql7, VehicleHundredAlarmTopDay.class).get();
            statsData.setVehicleHundredAlarmTopDayList(list7);

            //安全平台日车辆小时告警统计表
            String sql8 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName," +
                    "ENTERPRISE_NAME enterpriseName, PLATFORM_NAME platformName," +
                    "PLATE_COLOR plateColor,INDUSTRY_CATEGORY_CODE industryCategoryCode, " +
                    "HOUR_ALARM_TOTAL hourAlarmTotal " +
                    "FROM %s.VEHICLE_HOUR_ALARM_TOP_DAY " +
                    "WHERE DAY >= %s AND DAY < %s";
            sql8 = String.format(sql8, clientId, monthStr, endTime);
            List<VehicleHourAlarmTopDay> list8 = new MysqlSourceBatchFunction<>(params, sql8, VehicleHourAlarmTopDay.class).get();
            statsData.setVehicleHourAlarmTopDayList(list8);


            //安全平台月企业台账表
            String sql9 = "SELECT MONTH month,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "PLATFORM_ID platformId,PLATFORM_NAME platformName,INDUSTRY_CATEGORY industryCategory, " +
                    "MONITOR_NUM monitorNum,STATS_DAY statsDay,ALARM_NUM alarmNum,ALARM_HANDLE_NUM alarmHandleNum, " +
                    "ALARM_MONITOR_NUM alarmMonitorNum,ALARM_HANDLE_MONITOR_NUM alarmHandleMonitorNum " +
                    "FROM %s.ENT_ALARM_HANDLE_STATS_MONTH " +
                    "WHERE MONTH >= %s AND MONTH < %s";
            // The monthly tables are filtered on their MONTH column with the same month-start and
            // next-day bounds as the daily tables, so the monthly and daily lists share one
            // window.
            sql9 = String.format(sql9, clientId, monthStr, endTime);
            List<EntAlarmHandleStatsMonth> list9 = new MysqlSourceBatchFunction<>(params, sql9, EntAlarmHandleStatsMonth.class).get();
            statsData.setEntAlarmHandleStatsMonthList(list9);

            //安全平台月企业运行概况表
            String sql10 = "SELECT MONTH month,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "PLATFORM_ID platformId,PLATFORM_NAME platformName,INDUSTRY_CATEGORY industryCategory, " +
                    "MONITOR_NUM monitorNum,STATS_DAY statsDay,ONLINE_DURATION onlineDuration, " +
                    "TRACK_TOTAL_MILE_FULL trackTotalMileFull,TRACK_TOTAL_MILE trackTotalMile, " +
                    "POSITIONAL_NUM positionalNum,POSITIONAL_FAIL_NUM positionalFailNum,UPLINE_NUM uplineNum " +
                    "FROM %s.ENT_RUNNING_STATS_MONTH " +
                    "WHERE MONTH >= %s AND MONTH < %s";
            sql10 = String.format(sql10, clientId, monthStr, endTime);
            List<EntRunningStatsMonth> list10 = new MysqlSourceBatchFunction<>(params, sql10, EntRunningStatsMonth.class).get();
            statsData.setEntRunningStatsMonthList(list10);

            // These identifying fields are set only after all ten queries have returned.
            statsData.setDayStr(dayStr);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);

        } catch (Exception e) {
            log.error("获取看板基础数据异常！", e);
            // Rethrowing fails the job, so no empty or partially filled BatchStatsData is emitted.
            throw e;
        }

        // fromElements builds a bounded stream from this one tuple, and the "TopStats" key names
        // which batch it carries.
        return env.fromElements(Tuple2.of("TopStats", statsData));
    }
}
