/*
 * Seeds three monitors on a schedule with two periods, 08:00-12:00 and 14:00-18:00, and gives GPS
 * points to two of them. It then runs ScheduledInfo with batches of one monitor and checks the
 * schedule report, attendance detail and attendance day rows. The sc- rows and schedule sc-s are
 * cleared first, so reruns start from the same state. Expected values are traced from the seeded
 * timestamps and mileage readings.
 */
package com.zw.set.transform;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 考勤作业：按排班时段统计监控对象当日作息；按 load.max.num 分批读取位置，每批都写入，无位置的监控对象不写
 */
class ScheduledStatsJobTest {

    @Test
    void writesAttendanceOfEveryBatch() throws Exception {
        Map<String, String> params = MainSeed.params("load.max.num", "1");
        JdbcTemplate mysql = TestHosts.mysql(params);
        DateTime day = MainSeed.day();
        String suffix = MainSeed.suffix();
        for (String t : new String[]{"SCHEDULED_REPORT_" + suffix, "ATTENDANCE_DETAIL_" + suffix, "ATTENDANCE_DAY_" + suffix}) {
            mysql.update("DELETE FROM clbs." + t + " WHERE MONITOR_ID LIKE 'sc-%'");
        }
        mysql.update("DELETE FROM clbs.gps WHERE monitor_id LIKE 'sc-%'");
        mysql.update("DELETE FROM clbs.zw_m_monitor_scheduled_info WHERE scheduled_info_id = 'sc-s'");
        mysql.update("DELETE FROM clbs.zw_m_scheduled_item_info WHERE scheduled_info_id = 'sc-s'");
        // REPLACE keeps the schedule row unique across reruns, and its range of ten days either
        // side covers the gather day.
        mysql.update("REPLACE INTO clbs.zw_m_scheduled_info(id,scheduled_name,start_date,end_date) VALUES ('sc-s','早班',?,?)",
                day.minusDays(10).toDate(), day.plusDays(10).toDate());
        // Two four-hour periods give sc-1 a should-work duration of 28800 s.
        mysql.update("INSERT INTO clbs.zw_m_scheduled_item_info(scheduled_info_id,start_time,end_time) VALUES ('sc-s','08:00','12:00'),('sc-s','14:00','18:00')");
        for (String id : new String[]{"sc-1", "sc-2", "sc-3"}) {
            MainSeed.monitor(params, id, "monitorName", "名" + id, "orgName", "企业A", "groupName", "分组A");
            mysql.update("INSERT INTO clbs.zw_m_monitor_scheduled_info(scheduled_info_id,monitor_id) VALUES ('sc-s',?)", id);
        }
        // Each point sets only timestamp, mileage and work_status, and every point uses status
        // '2'.
        String insert = "INSERT INTO clbs.gps(ts,monitor_id,mileage,work_status) VALUES (?,?,?,'2')";
        for (String id : new String[]{"sc-1", "sc-2"}) {
            mysql.update(insert, day.plusHours(9).toDate(), id, 100);
            mysql.update(insert, day.plusHours(9).plusMinutes(5).toDate(), id, 101);
            // sc-1 and sc-2 both get readings at 09:00, 09:05 and 09:10, mileage 100 to 103.
            mysql.update(insert, day.plusHours(9).plusMinutes(10).toDate(), id, 103);
        }
        // sc-1 下午时段也有作息，作息里程两个时段相加
        mysql.update(insert, day.plusHours(13).toDate(), "sc-1", 110);
        mysql.update(insert, day.plusHours(15).toDate(), "sc-1", 120);
        mysql.update(insert, day.plusHours(15).plusMinutes(5).toDate(), "sc-1", 125);
        // 13:00 and 19:00 fall outside both periods; they widen sc-1's total mileage range to
        // 100-130 without adding working time.
        mysql.update(insert, day.plusHours(19).toDate(), "sc-1", 130);

        // load.max.num 1 makes each monitor its own batch, so sc-2's rows show that later batches
        // are written too.
        TestHosts.runJobs(params, "setflow/main.json", "ScheduledInfo");

        long nine = day.plusHours(9).getMillis() / 1000;
        // Working time is 600 s (09:00-09:10) + 300 s (15:00-15:05) = 900, and effective mileage
        // is (103 - 100) + (125 - 120) = 8.0.
        assertEquals(MainSeed.daySec() + ",名sc-1,企业A,分组A,09:00:00 ~ 09:10:00;15:00:00 ~ 15:05:00;,900,28800,8.0", MainSeed.values(mysql,
                "SELECT DAY,MONITOR_NAME,GROUP_NAME,ASSIGNMENT_NAME,ACTUAL_WORKING_PERIOD,ACTUAL_WORKING_DURATION,SHOULD_WORK_DURATION,"
                        + "DAY_EFFECTIVE_MILEAGE FROM clbs.SCHEDULED_REPORT_" + suffix + " WHERE MONITOR_ID = 'sc-1' AND SCHEDULED_INFO_ID = 'sc-s'"));
        // The morning detail spans nine to nine plus 600 s, with mileage 103 - 100 = 3.
        assertEquals(nine + "," + (nine + 600) + ",600,3.0", MainSeed.values(mysql, "SELECT START_WORK_TIME,END_WORK_TIME,ACTUAL_WORK_DURATION,"
                + "ACTUAL_WORK_MILE FROM clbs.ATTENDANCE_DETAIL_" + suffix + " WHERE MONITOR_ID = 'sc-1' AND START_WORK_TIME = ?", nine));
        String attendanceDay = "SELECT SHOULD_WORK_DURATION,ACTUAL_WORK_DURATION,TOTAL_MILE,WORK_MILE FROM clbs.ATTENDANCE_DAY_" + suffix
                + " WHERE MONITOR_ID = ? AND DAY = ?";
        // TOTAL_MILE 30 is 130 - 100 across all of sc-1's points.
        assertEquals("28800,900,30.0,20.0", MainSeed.values(mysql, attendanceDay, "sc-1", MainSeed.daySec()));
        // sc-2 has only morning points: 600 s of work and mileage 3.
        assertEquals("14400,600,3.0,0.0", MainSeed.values(mysql, attendanceDay, "sc-2", MainSeed.daySec()));
        // sc-3 is scheduled and configured but has no points, so it gets no report row.
        assertEquals(0, mysql.queryForObject("SELECT COUNT(*) FROM clbs.SCHEDULED_REPORT_" + suffix + " WHERE MONITOR_ID = 'sc-3'", Integer.class));
    }
}
