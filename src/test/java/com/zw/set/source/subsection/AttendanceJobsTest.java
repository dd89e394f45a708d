/*
 * Writes shift records for client 10038 on the stats day, one record for another client, a shift
 * on the day before, and a ready-made day-stat row for the day before, then runs the day and month
 * attendance jobs once. The day tests check deductions and work figures from the stats day's
 * shifts. The month tests check that the month's day rows, including the inserted one, add up into
 * score and qualification.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.DAY;
import static com.zw.set.source.subsection.SubTestData.DB;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 考勤日统计（客户 10038 统计日的上下班记录）与考勤月统计（按月分表中的日统计）
 * 扣分：早退、迟到 10 分钟内不扣、40 分钟内扣 5、超过扣 25；休班或未签到扣 5；月得分 100 减扣分，扣分不超过 10 为合格
 */
class AttendanceJobsTest {

    /**
     * Month tables carry a yyyyMM suffix, and their DAY column is compared with the yyyyMMdd
     * string.
     */
    private static final String SUFFIX = DAY.toString("yyyyMM");
    private static final String DAY8 = DAY.toString("yyyyMMdd");

    @BeforeAll
    static void runJobs() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.run(params);
        SubTestData.clear("ATTENDANCE_STATS_DAY_" + SUFFIX, "WORK_STATS_DAY_" + SUFFIX, "ATTENDANCE_STATS_MONTH");
        // Old shift records of both clients are deleted first, so reruns start from the rows
        // below.
        DB.update("DELETE FROM `customer-center`.hw_shift_record WHERE client_info_id IN (10038, 20001)");
        // Argument order after the day is: monitor, enterprise, shift status, sign-in and sign-out
        // states, late and early times, alarm count, mode type and client.
        shift(DAY8, 1001, 501, 0, 0, 0, 900L, 3000L, 2, 1, 10038);
        shift(DAY8, 1002, 501, 0, null, null, null, null, 0, 2, 10038);
        shift(DAY8, 1003, 502, 2, null, null, null, null, 0, 0, 10038);
        shift(DAY8, 1009, 509, 0, 0, 0, 0L, 0L, 0, 1, 20001);
        shift(DAY.minusDays(1).toString("yyyyMMdd"), 1001, 501, 2, null, null, null, null, 0, 1, 10038);
        // The day-before row is inserted directly with deduction 10 and sign-in status 1, and it
        // feeds only the month job.
        DB.update("INSERT INTO forklift.ATTENDANCE_STATS_DAY_" + SUFFIX + "(DAY,MONITOR_ID,ORG_ID,MONITOR_NAME,ORG_NAME,DEDUCTION,LATE,EARLY,ABSENCE,"
                + "RECESS,TRANSFER,SIGN_IN_STATUS) VALUES (?,1001,501,'车1001','企业501',10,0,0,0,0,0,1)", DAY.minusDays(1).toString("yyyyMMdd"));
        SubTestData.run(params, "AttendanceStatsDay", "AttendanceStatsMonth");
    }

    private static void shift(String day, long monitorId, long orgId, int shiftStatus, Integer signIn, Integer signOut, Long late, Long early,
                              int alarms, int modeType, long client) {
        DB.update("INSERT INTO `customer-center`.hw_shift_record(time,monitor_id,enterprise_id,monitor_name,enterprise_name,name,sign_in_state,"
                        + "sign_out_state,late_time,early_time,shift_status,alarm_times,liquid_expend41,liquid_expend42,liquid_expend43,mile,work_time,"
                        + "mode_type,client_info_id) VALUES (?,?,?,?,?,'张三',?,?,?,?,?,?,1.5,0.5,2.5,12.5,3600,?,?)",
                day, monitorId, orgId, "车" + monitorId, "企业" + orgId, signIn, signOut, late, early, shiftStatus, alarms, modeType, client);
    }

    /**
     * The work row for 1001 takes fuel as 1.5 plus 0.5, which is 2.0, and water as 2.5 from its
     * shift.
     */
    @Test
    void attendanceStatsDayScoresTheClientsShiftsOfTheDay() {
        String sql = "SELECT DEDUCTION,LATE,EARLY,ABSENCE,RECESS,TRANSFER,SIGN_IN_STATUS FROM forklift.ATTENDANCE_STATS_DAY_" + SUFFIX
                + " WHERE DAY = ? AND MONITOR_ID = ?";
        // Read as seconds, 1001's late 900 is 15 minutes and costs 5, and its early 3000 is 50
        // minutes and costs 25, giving 30. 1002 never signed in and 1003 is on recess with status
        // 2, and each of them costs 5.
        assertEquals("30,1,1,0,0,0,1", SubTestData.line(sql, DAY8, 1001));
        assertEquals("5,0,0,1,0,0,0", SubTestData.line(sql, DAY8, 1002));
        assertEquals("5,0,0,0,1,0,0", SubTestData.line(sql, DAY8, 1003));
        // Three rows, because client 20001's vehicle 1009 is not counted.
        assertEquals("3", SubTestData.line("SELECT COUNT(*) FROM forklift.ATTENDANCE_STATS_DAY_" + SUFFIX + " WHERE DAY = ?", DAY8));
        // 作业统计只取作业模式 0、1
        assertEquals("2,2.0,2.5,12.5,3600,1", SubTestData.line("SELECT ALARM,WORK_FUEL,WORK_WATER,WORK_MILE,WORK_TIME,SIGN_IN_STATUS FROM forklift.WORK_STATS_DAY_"
                + SUFFIX + " WHERE DAY = ? AND MONITOR_ID = 1001", DAY8));
        // Only 1003 (mode 0) and 1001 (mode 1) appear; 1002 has mode 2 and 1009 belongs to another
        // client.
        assertEquals("1003,1001", SubTestData.line("SELECT GROUP_CONCAT(MONITOR_ID ORDER BY MONITOR_ID DESC) FROM forklift.WORK_STATS_DAY_" + SUFFIX + " WHERE DAY = ?", DAY8));
    }

    @Test
    void attendanceStatsMonthSumsTheDaysIntoScoreAndQualification() {
        String sql = "SELECT SCORE,QUALIFIED,LATE,EARLY,ABSENCE,PLAN_WORK_DAY,ACTUAL_WORK_DAY FROM forklift.ATTENDANCE_STATS_MONTH WHERE MONTH = ? AND MONITOR_ID = ?";
        // For 1001, 100 minus 30 and minus the day before's 10 gives 60, and 40 points over the
        // limit of 10 means it fails. Late and early come only from the stats day, with 2 planned
        // and 2 actual days. The 60 also shows that the day job did not rewrite the day before.
        assertEquals("60,0,1,1,0,2,2", SubTestData.line(sql, SUFFIX, 1001));
        // For 1002, 100 minus 5 is 95, and it qualifies since 5 is at most 10. It has one absence
        // and one planned day, and no actual day because it did not sign in.
        assertEquals("95,1,0,0,1,1,0", SubTestData.line(sql, SUFFIX, 1002));
    }
}
