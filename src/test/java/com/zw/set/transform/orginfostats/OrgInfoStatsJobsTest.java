/*
 * Checks the day and month roll-ups of org info stats. The day job sums the suffix-named monitor
 * table into GROUP_INFO_STATS per group for the stats day. The month job folds those day rows into
 * GROUP_INFO_STATS_MONTH. Setup clears only rows with the 'oi-' and 'oig-' prefixes, and each test
 * then writes under its own group id.
 */
package com.zw.set.transform.orginfostats;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 企业信息统计作业：当日监控对象统计按企业汇总成日表；企业日表汇成月表
 */
class OrgInfoStatsJobsTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;
    private static long day;

    @BeforeAll
    static void init() throws Exception {
        params = MainSeed.params();
        mysql = TestHosts.mysql(params);
        day = MainSeed.daySec();
        mysql.update("DELETE FROM clbs.MONITOR_INFO_STATS_" + MainSeed.suffix() + " WHERE MONITOR_ID LIKE 'oi-%'");
        mysql.update("DELETE FROM clbs.GROUP_INFO_STATS_" + MainSeed.suffix() + " WHERE GROUP_ID LIKE 'oig-%'");
        mysql.update("DELETE FROM clbs.GROUP_INFO_STATS_MONTH WHERE GROUP_ID LIKE 'oig-%'");
    }

    @Test
    void dayAggregatesMonitorsOfTheDayPerGroup() throws Exception {
        String insert = "INSERT INTO clbs.MONITOR_INFO_STATS_" + MainSeed.suffix() + "(DAY,MONITOR_ID,GROUP_ID,GROUP_NAME,ACCESS_STATUS,"
                + "UPLINE_STATUS,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_NUM,OVER_SPEED_NUM,FATIGUE_DURATION) VALUES (?,?,?,'企业A',?,?,?,?,?,?,?)";
        // oi-1 is the only row with UPLINE_STATUS 1, so the expected TRACK_FULL_RATE 90.0 and
        // POSITIONAL_PASS_RATE 80.0 match its values alone.
        mysql.update(insert, day, "oi-1", "oig-1", 1, 1, 90, 80, 2, 3, 100);
        mysql.update(insert, day, "oi-2", "oig-1", 1, 0, 0, 0, 0, 1, 50);
        mysql.update(insert, day, "oi-3", "oig-1", 0, 0, 0, 0, 0, 0, 0);
        // oi-1's previous day is ignored; otherwise OVER_SPEED_NUM could not be 3 + 1 = 4.
        mysql.update(insert, day - 86400, "oi-1", "oig-1", 1, 1, 50, 50, 5, 9, 999);
        // oi-4 has an empty GROUP_ID, so it stays out of oig-1's MONITOR_NUM of 3.
        mysql.update(insert, day, "oi-4", "", 1, 1, 50, 50, 5, 9, 999);

        TestHosts.runJobs(params, "setflow/main.json", "OrgInfoStatsDay");

        // ACCESS_RATE 66.67 is 2 of 3 monitors and UPLINE_RATE 33.33 is 1 of 3, as percentages to
        // two places. FATIGUE_DURATION is 100 + 50 + 0 = 150.
        assertEquals("企业A,3,2,1,66.67,33.33,90.0,80.0,100.0,4,150", MainSeed.values(mysql, "SELECT GROUP_NAME,MONITOR_NUM,ACCESS_NUM,UPLINE_NUM,"
                + "ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION FROM clbs.GROUP_INFO_STATS_"
                + MainSeed.suffix() + " WHERE DAY = ? AND GROUP_ID = 'oig-1'", day));
    }

    @Test
    void monthSumsTheGroupDaysFromTheFirstOfTheMonthToTheGatherDay() throws Exception {
        // 月初一天与统计日：数量与时长相加，比率取平均，对象数取统计日；统计日之后的一天不计
        String insert = "INSERT INTO clbs.GROUP_INFO_STATS_" + MainSeed.suffix() + "(DAY,GROUP_ID,GROUP_NAME,MONITOR_NUM,ACCESS_NUM,UPLINE_NUM,"
                + "ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION) VALUES (?,'oig-2','企业B',?,3,2,?,50,88.5,77.5,25,?,?)";
        // First day of the month: ACCESS_RATE 25, OVER_SPEED_NUM 1, FATIGUE_DURATION 60.
        mysql.update(insert, MainSeed.monthSec(), 2, 25, 1, 60);
        mysql.update(insert, day, 4, 50, 3, 1020);
        // The day after the gather day is left out, so MONITOR_NUM is the gather day's 4, not 9.
        mysql.update(insert, day + 86400, 9, 50, 9, 9);

        TestHosts.runJobs(params, "setflow/main.json", "OrgInfoStatsMonth");

        // ACCESS_RATE is (25 + 50) / 2 = 37.5, OVER_SPEED_NUM is 1 + 3 = 4, and FATIGUE_DURATION
        // is 60 + 1020 = 1080.
        assertEquals("企业B,4,3,2,37.5,50.0,88.5,77.5,25.0,4,1080", MainSeed.values(mysql, "SELECT GROUP_NAME,MONITOR_NUM,ACCESS_NUM,UPLINE_NUM,"
                + "ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION "
                + "FROM clbs.GROUP_INFO_STATS_MONTH WHERE MONTH = ? AND GROUP_ID = 'oig-2'", MainSeed.monthSec()));
    }

    @Test
    void aRerunDateOfOneDayRunsThatDay() throws Exception {
        // rerun.date 只写一天（无 ~）：重跑该天
        mysql.update("INSERT INTO clbs.GROUP_INFO_STATS_" + MainSeed.suffix() + "(DAY,GROUP_ID,GROUP_NAME,MONITOR_NUM,ACCESS_NUM,UPLINE_NUM,"
                + "ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION) "
                + "VALUES (?,'oig-3','企业C',1,1,1,100,100,100,100,0,2,30)", day);

        // MainSeed.params with an extra rerun.date key holding the stats day as yyyy-MM-dd.
        TestHosts.runJobs(MainSeed.params("rerun.date", MainSeed.day().toString("yyyy-MM-dd")), "setflow/main.json", "OrgInfoStatsMonth");

        assertEquals("2,30", MainSeed.values(mysql, "SELECT OVER_SPEED_NUM,FATIGUE_DURATION FROM clbs.GROUP_INFO_STATS_MONTH "
                + "WHERE MONTH = ? AND GROUP_ID = 'oig-3'", MainSeed.monthSec()));
    }
}
