/*
 * Checks the FailureFlagStats job. Alarm rows for groups ff-1 and ff-2 go into the suffix-named
 * forward table at noon of the stats day, the job runs, and each group's row in
 * GROUP_FAILURE_ALARM_STATS is read back.
 */
package com.zw.set.transform.failureflagstats;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 报警漏报作业：报警转发中间表中当日未转发（failure_flag=0）的报警，按企业统计各类报警数
 */
class FailureFlagStatsJobTest {

    @Test
    void countsUnforwardedAlarmsPerGroupAndKind() throws Exception {
        Map<String, String> params = MainSeed.params();
        JdbcTemplate mysql = TestHosts.mysql(params);
        DateTime day = MainSeed.day();
        mysql.update("DELETE FROM clbs.ALARM_FORWARD_MIDDLE_" + MainSeed.suffix() + " WHERE group_id LIKE 'ff-%'");
        mysql.update("DELETE FROM clbs.GROUP_FAILURE_ALARM_STATS WHERE GROUP_ID LIKE 'ff-%'");
        String insert = "INSERT INTO clbs.ALARM_FORWARD_MIDDLE_" + MainSeed.suffix()
                + "(monitor_id,time,alarm_type,failure_flag,group_id,group_name) VALUES ('m1',?,?,?,?,'企业A')";
        String noon = day.plusHours(12).toString("yyyy-MM-dd HH:mm:ss");
        // Nine unforwarded noon alarms for ff-1. The seven expected counts 1,1,1,2,2,1,1 add up to
        // nine, so two of the columns each take two of these types.
        for (int type : new int[]{74, 76, 79, 20611, 147, 75, 7211, 114, 7212}) {
            mysql.update(insert, noon, type, 0, "ff-1");
        }
        // The failure_flag 1 row and the previous day's row below are both skipped. That is why
        // ff-1's FATIGUE stays 1 although it has three type-79 rows.
        mysql.update(insert, noon, 79, 1, "ff-1");
        mysql.update(insert, day.minusHours(1).toString("yyyy-MM-dd HH:mm:ss"), 79, 0, "ff-1");
        // ff-2's lone type-79 row shows that this type feeds FATIGUE; all its other columns come
        // out 0.
        mysql.update(insert, noon, 79, 0, "ff-2");

        TestHosts.runJobs(params, "setflow/main.json", "FailureFlagStats");

        String sql = "SELECT DAY,GROUP_NAME,LINE_DEVIATE,NOT_FOLLOW_LINE,OUT_AREA,ENTER_AREA,OVER_SPEED,DRIVER_IDENTITY,FATIGUE "
                + "FROM clbs.GROUP_FAILURE_ALARM_STATS WHERE GROUP_ID = ?";
        assertEquals(MainSeed.daySec() + ",企业A,1,1,1,2,2,1,1", MainSeed.values(mysql, sql, "ff-1"));
        assertEquals(MainSeed.daySec() + ",企业A,0,0,0,0,0,0,1", MainSeed.values(mysql, sql, "ff-2"));
    }
}
