/*
 * Reads one client's shift records for a single gather day and emits them as a one-element Flink
 * stream labelled AttendanceStatsDay. The records are wrapped in a BatchStatsData together with
 * the day string, client id and month suffix. The gather day comes from source.advance.day, and
 * its yyyyMMdd form must equal the time column exactly.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.ShiftRecord;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttendanceStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(AttendanceStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始考勤相关统计日表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // This schema name is only carried along in statsData, because the shift query reads a
            // fixed schema instead.
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String dayYmd = gatherTime.toString("yyyyMMdd");
            // yyyyMM suffix, for example a day in the sixth month ends in 06. It is stored for
            // later steps and not used by this query.
            String tableSuffix = gatherTime.toString("yyyyMM");
            //上下班信息
            String shiftRecordSql = "SELECT time day,monitor_id monitorId, enterprise_id orgId,monitor_name monitorName, enterprise_name orgName,name personName, " +
                    "vehicle_type_name vehicleTypeName, position_type_name personTypeName,sign_in_state signInState, sign_out_state signOutState,early_time earlyTime, " +
                    "late_time lateTime,shift_status shiftStatus, alarm_times alarmTimes,liquid_expend41 liquidExpend41, liquid_expend42 liquidExpend42," +
                    "liquid_expend43 liquidExpend43, liquid_expend44 liquidExpend44,mile workMile, work_time workTime,mode_type modeType " +
                    " FROM `customer-center`.hw_shift_record  WHERE client_info_id = %s AND time = %s";
            // client_info_id is filled from sub.client.code, which has its own default and is
            // separate from clientId. Both values are inserted unquoted.
            shiftRecordSql = String.format(shiftRecordSql, params.getOrDefault("sub.client.code", "10038"), dayYmd);
            List<ShiftRecord> shiftRecords = new MysqlSourceBatchFunction<ShiftRecord>(params, shiftRecordSql, ShiftRecord.class).get();
            statsData.setShiftRecordList(shiftRecords);
            statsData.setDayStr(dayStr);
            statsData.setClientId(clientId);
            statsData.setTableSuffix(tableSuffix);
        } catch (Exception e) {
            // Rethrowing stops the job here instead of emitting a payload without shift records.
            log.error("获取考勤明细异常！", e);
            throw e;
        }
        return env.fromElements(Tuple2.of("AttendanceStatsDay", statsData));
    }
}
