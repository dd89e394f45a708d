/*
 * Seeds vehicle-type rows, daily vehicle alarm rows, month handle rows and one enterprise running
 * row, then runs three enterprise jobs once. The tests then check the day and month handling
 * tables and the day top tables for enterprises 501 and 502.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.MONTH;
import static com.zw.set.source.subsection.SubTestData.PREV;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 企业报警处理日、月统计及企业报警看板日表
 */
class EntAlarmHandleJobsTest {

    @BeforeAll
    static void runJobs() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_ALARM_STATS_DAY", "VEHICLE_ALARM_HANDLE_STATS_MONTH", "ENT_RUNNING_STATS_DAY",
                "ENT_ALARM_HANDLE_STATS_DAY", "ENT_ALARM_HANDLE_STATS_MONTH", "ENT_ALARM_TOP_DAY", "ENT_ALARM_UNHANDLE_TOP_DAY");
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(D, 1002, 2, 301, 501, "011");
        SubTestData.vehicleType(D, 1003, 1, 302, 502, "012");
        SubTestData.vehicleType(PREV, 1001, 1, 301, 501, "011");
        String alarm = "INSERT INTO forklift.VEHICLE_ALARM_STATS_DAY(DAY,MONITOR_ID,ALARM_TOTAL,ALARM_HANDLE_NUM) VALUES (?,?,?,?)";
        DB.update(alarm, D, 1001, 3, 1);
        DB.update(alarm, D, 1002, 1, 0);
        DB.update(alarm, D, 1003, 2, 2);
        // The PREV row gives 1001 nine alarms, which none of the day figures include.
        DB.update(alarm, PREV, 1001, 9, 9);
        // Month rows are seeded directly with 2 stats days each, and the enterprise month job sums
        // these: 7 matches them, while the daily rows would give 13 with PREV or 4 without.
        String month = "INSERT INTO forklift.VEHICLE_ALARM_HANDLE_STATS_MONTH(MONTH,MONITOR_ID,MONITOR_NAME,PLATFORM_NAME,PLATFORM_ID,ENTERPRISE_ID,"
                + "ENTERPRISE_NAME,INDUSTRY_CATEGORY,STATS_DAY,ALARM_NUM,ALARM_HANDLE_NUM) VALUES (?,?,'车','平台301',301,501,'企业501','行业011',2,?,?)";
        DB.update(month, MONTH, 1001, 5, 2);
        DB.update(month, MONTH, 1002, 2, 0);
        DB.update("INSERT INTO forklift.ENT_RUNNING_STATS_DAY(DAY,ENTERPRISE_ID,ENTERPRISE_NAME,MONITOR_NUM,UPLINE_NUM) VALUES (?,501,'企业501',2,2)", D);
        SubTestData.run(params, "EntAlarmHandleStatsDay", "EntAlarmHandleStatsMonth", "EntAlarmTopDay");
    }

    @Test
    void entAlarmHandleStatsDayCountsEachEnterprisesAlarmsAndVehicles() {
        String sql = "SELECT MONITOR_NUM,ALARM_VEHICLE_NUM,ALARM_NUM,ALARM_HANDLE_NUM,ALARM_HANDLE_VEHICLE_NUM FROM forklift.ENT_ALARM_HANDLE_STATS_DAY "
                + "WHERE DAY = ? AND ENTERPRISE_ID = ?";
        // For 501, vehicles 1001 and 1002 both alarmed, with 3+1 = 4 alarms and 1 handled, and
        // only 1001 handled any. For 502, 1003 had 2 alarms and both were handled.
        assertEquals("2,2,4,1,1", SubTestData.line(sql, D, 501));
        assertEquals("1,1,2,2,1", SubTestData.line(sql, D, 502));
    }

    @Test
    void entAlarmHandleStatsMonthSumsTheVehiclesMonths() {
        // From the month rows: 5+2 = 7 alarms and 2+0 = 2 handled, with both vehicles alarmed and
        // one of them handling alarms.
        assertEquals("2,2,7,2,2,1", SubTestData.line("SELECT MONITOR_NUM,STATS_DAY,ALARM_NUM,ALARM_HANDLE_NUM,ALARM_MONITOR_NUM,ALARM_HANDLE_MONITOR_NUM "
                + "FROM forklift.ENT_ALARM_HANDLE_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 501", MONTH));
    }

    @Test
    void entAlarmTopDayAddsOnlineVehiclesAndTheUnhandledRate() {
        assertEquals("2,2,4,2", SubTestData.line("SELECT MONITOR_NUM,UPLINE_NUM,ALARM_TOTAL,ALARM_VEHICLE_NUM FROM forklift.ENT_ALARM_TOP_DAY "
                + "WHERE DAY = ? AND ENTERPRISE_ID = 501", D));
        // The handle rate is 1 handled out of 4 alarms, which is 0.25, leaving 3 unhandled.
        assertEquals("4,1,3,0.25", SubTestData.line("SELECT ALARM_TOTAL,ALARM_HANDLE_NUM,ALARM_UNHANDLE_NUM,ALARM_HANDLE_RATE FROM forklift.ENT_ALARM_UNHANDLE_TOP_DAY "
                + "WHERE DAY = ? AND ENTERPRISE_ID = 501", D));
        // 502 has no running-stats row, so its online count stays null and the joined line shows
        // it as null.
        assertEquals("null", SubTestData.line("SELECT UPLINE_NUM FROM forklift.ENT_ALARM_TOP_DAY WHERE DAY = ? AND ENTERPRISE_ID = 502", D));
    }
}
