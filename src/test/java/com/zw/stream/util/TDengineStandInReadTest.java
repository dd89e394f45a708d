/*
 * Checks that alarms read through AlarmUtil.getTDAlarmMap keep only the configured statistics day
 * and come back with start and end times as whole epoch seconds. It seeds two alarm rows for one
 * monitor through MySQL, reads them back and asserts on the single row that falls inside the day.
 */
package com.zw.stream.util;

import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.support.TestHosts;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * TDengine 读取经 TDengineSourceBatchFunction 到替身：时间戳列既能按时间字符串过滤，又按毫秒读入 long 字段
 */
class TDengineStandInReadTest {

    @Test
    void alarmTimesComeBackAsEpochAndDayFilterHolds() throws Exception {
        // The advance of 6 must match minusDays(6) below, or the seeded row falls outside the day
        // that is read.
        Map<String, String> params = TestHosts.params("source.advance.day", "6");
        JdbcTemplate mysql = TestHosts.mysql(params);
        String mid = "td-standin-1";
        // Removes rows from earlier runs so that the count of 1 still holds when the test is run
        // again.
        mysql.update("DELETE FROM clbs.alarm WHERE monitor_id = ?", mid);
        DateTime day = DateTime.now().withMillisOfDay(0).minusDays(6);
        // 08:00:00.250 on the day: the 250 ms are dropped by the division by 1000 in the
        // assertions, so times read as seconds must truncate.
        DateTime start = day.plusHours(8).plusMillis(250);
        String insert = "INSERT INTO clbs.alarm(alarm_start_time,monitor_id,alarm_type,alarm_end_time,speed) VALUES (?,?,1,?,30)";
        mysql.update(insert, start.toString("yyyy-MM-dd HH:mm:ss.SSS"), mid, start.plusMinutes(5).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        // 统计日之外的报警不应读出
        mysql.update(insert, day.minusSeconds(1).toString("yyyy-MM-dd HH:mm:ss"), mid, day.toString("yyyy-MM-dd HH:mm:ss"));

        List<AlarmSourceEntity> alarms = AlarmUtil.getTDAlarmMap(params, Collections.singletonList(mid)).get(mid);

        assertEquals(1, alarms.size());
        // Example: a start of 08:00:00.250 gives getMillis()/1000, the whole seconds, with the 250
        // ms cut off.
        assertEquals(start.getMillis() / 1000, alarms.get(0).getAlarmStartTime());
        assertEquals(start.plusMinutes(5).getMillis() / 1000, alarms.get(0).getAlarmEndTime());
        assertEquals(1, alarms.get(0).getAlarmType());
    }
}
