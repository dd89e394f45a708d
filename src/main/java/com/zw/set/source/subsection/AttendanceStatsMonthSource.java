/*
 * Reads every row of one month's daily attendance table and emits them as a one-element Flink
 * stream labelled AttendanceStatsMonth. The rows are wrapped in a BatchStatsData together with the
 * gather day, the first-of-month timestamp, the client id and the month suffix. The gather day
 * comes from source.advance.day, and its yyyyMM form chooses which monthly table is read.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AttendanceStatsDay;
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
 * @Description 考勤相关统计
 */

public class AttendanceStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(AttendanceStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception{
        log.info("开始考勤相关统计月表！");
        BatchStatsData statsData = new BatchStatsData();
        try{
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            // The 1st of the gather month with the same time of day, passed on for month-level
            // output.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            // Selects the table ATTENDANCE_STATS_DAY_ followed by this suffix, so a gather day in
            // the sixth month reads the table ending in 06.
            String tableSuffix = gatherTime.toString("yyyyMM");
            //考勤日统计
            String attendanceSql = "SELECT DAY day,MONITOR_ID monitorId,ORG_ID orgId,MONITOR_NAME monitorName, " +
                    "ORG_NAME orgName,PERSON_NAME personName,VEHICLE_TYPE_NAME vehicleTypeName, " +
                    "PERSON_TYPE_NAME personTypeName,DEDUCTION deduction,LATE late, " +
                    "EARLY early,ABSENCE absence,RECESS recess," +
                    "TRANSFER transfer,SIGN_IN_STATUS signInStatus FROM %s.ATTENDANCE_STATS_DAY_%s";
            // There is no WHERE clause, so every row of that month's table is read, whatever day
            // it belongs to.
            attendanceSql = String.format(attendanceSql, clientId, tableSuffix);
            List<AttendanceStatsDay> attendanceStatsDays = new MysqlSourceBatchFunction<AttendanceStatsDay>(params, attendanceSql, AttendanceStatsDay.class).get();
            statsData.setAttendanceStatsDayList(attendanceStatsDays);
            statsData.setDayStr(dayStr);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setTableSuffix(tableSuffix);
        }catch (Exception e){
            // Logged and rethrown, so the caller sees the failure and no stream is returned.
            log.error("获取考勤日统计数据异常！", e);
            throw e;
        }
        return env.fromElements(Tuple2.of("AttendanceStatsMonth", statsData));
    }
}
