/*
 * Checks three monthly roll-ups. Each test refills a suffix-named day table with two days for
 * monitor scm-1 and one for scm-2, both in org scmo-1. It then runs one month job and reads the
 * per-monitor, per-monitor-by-org and per-org month tables. The traced values rank monitors by
 * CNT_SUM from high to low. The org row also carries CNT_MONITOR, here 2.
 */
package com.zw.set.transform.sichuan;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 四川月报作业：本月日表按监控对象、企业汇总，按总数倒序排名
 */
class SiChuanMonthJobsTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;

    @BeforeAll
    static void init() throws Exception {
        params = MainSeed.params();
        mysql = TestHosts.mysql(params);
        for (String t : new String[]{"TIRE_MONITOR_MONTH", "TIRE_MONITOR_MONTH_BY_ORG", "TIRE_ORG_MONTH", "OVERSPEED_MONITOR_MONTH",
                "OVERSPEED_MONITOR_MONTH_BY_ORG", "OVERSPEED_ORG_MONTH", "LINE_DEVIATE_MONITOR_MONTH", "LINE_DEVIATE_ORG_MONITOR_MONTH", "LINE_DEVIATE_ORG_MONTH"}) {
            // Clears earlier output for the test org from all nine month tables.
            mysql.update("DELETE FROM clbs." + t + " WHERE ORG_ID = 'scmo-1'");
        }
    }

    @Test
    void tiredMonthSumsDaysAndRanks() throws Exception {
        // scm-1 sums to 3 + 2 = 5 and TIRE_TIME 60 + 40 = 100. scm-2 has 4, so scm-1 ranks 1 and
        // scm-2 ranks 2.
        seedDays("TIRE_MONITOR_DAY", "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME", "3,2,1,0,60", "2,1,1,1,40", "4,4,0,0,100");

        TestHosts.runJobs(params, "setflow/main.json", "SiChuanTiredMonth");

        String counters = "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME,RANK";
        assertEquals("川A1,5,3,2,1,100,1", monitorMonth("TIRE_MONITOR_MONTH", "DAY", counters, "scm-1"));
        assertEquals("川A2,4,4,0,0,100,2", monitorMonth("TIRE_MONITOR_MONTH_BY_ORG", "DAY", counters, "scm-2"));
        assertEquals("企业A,9,7,2,1,200,1,2", orgMonth("TIRE_ORG_MONTH", "DAY", counters + ",CNT_MONITOR"));
    }

    @Test
    void overSpeedMonthSumsDaysAndRanks() throws Exception {
        String counters = "CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX";
        // scm-1's CNT_SUM is 1 + 2 = 3 against scm-2's 6, so here the ranks flip to 2 and 1.
        seedDays("OVERSPEED_MONITOR_DAY", counters, "1,1,0,0,0,0,0,0,0,0", "2,0,1,0,0,0,0,0,0,1", "6,0,0,1,1,1,1,1,0,0");

        TestHosts.runJobs(params, "setflow/main.json", "SiChuanOverSpeedMonth");

        assertEquals("川A1,3,1,1,0,0,0,0,0,0,1,2", monitorMonth("OVERSPEED_MONITOR_MONTH", "DAY", counters + ",RANK", "scm-1"));
        assertEquals("川A2,6,0,0,1,1,1,1,1,0,0,1", monitorMonth("OVERSPEED_MONITOR_MONTH_BY_ORG", "DAY", counters + ",RANK", "scm-2"));
        // Org counters are scm-1's sums plus scm-2's row, e.g. CNT_SUM 3 + 6 = 9.
        assertEquals("企业A,9,1,1,1,1,1,1,1,0,1,1,2", orgMonth("OVERSPEED_ORG_MONTH", "DAY", counters + ",RANK,CNT_MONITOR"));
    }

    @Test
    void lineDeviateMonthSumsDaysAndRanks() throws Exception {
        // scm-1 gives 1 + 2 = 3 deviations and 1 + 3 = 4 in total, against scm-2's 2, so scm-1
        // ranks first.
        seedDays("LINE_DEVIATE_MONITOR_DAY", "CNT_DEVIATE,CNT_FOLLOW,CNT_SUM", "1,0,1", "2,1,3", "1,1,2");

        TestHosts.runJobs(params, "setflow/main.json", "SiChuanLineDeviateMonth");

        String counters = "CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK";
        // These tables keep the month in a MONTH column rather than DAY, hence the monthColumn
        // argument.
        assertEquals("川A1,3,1,4,1", monitorMonth("LINE_DEVIATE_MONITOR_MONTH", "MONTH", counters, "scm-1"));
        assertEquals("川A2,1,1,2,2", monitorMonth("LINE_DEVIATE_ORG_MONITOR_MONTH", "MONTH", counters, "scm-2"));
        assertEquals("企业A,4,2,6,1,2", orgMonth("LINE_DEVIATE_ORG_MONTH", "MONTH", counters + ",CNT_MONITOR"));
    }

    /**
     * 本月日表（整表读取）：scm-1 两天、scm-2 一天，同属企业 scmo-1
     */
    private static void seedDays(String dayTable, String counters, String first, String second, String other) {
        String table = "clbs." + dayTable + "_" + MainSeed.suffix();
        // Empties the whole day table, so the job sees only the three rows below.
        mysql.update("DELETE FROM " + table);
        // String.format fills %s with the literal counter values, while the ? markers stay for
        // JDBC binding.
        String insert = "INSERT INTO " + table + "(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," + counters
                + ") VALUES (?,?,?,'scmo-1','企业A',2,'货车',%s)";
        // One day before the stats day, which gives scm-1 two days to sum.
        mysql.update(String.format(insert, first), "scm-1", MainSeed.daySec() - 86400, "川A1");
        mysql.update(String.format(insert, second), "scm-1", MainSeed.daySec(), "川A1");
        mysql.update(String.format(insert, other), "scm-2", MainSeed.daySec(), "川A2");
    }

    private static String monitorMonth(String table, String monthColumn, String counters, String monitorId) {
        return MainSeed.values(mysql, "SELECT MONITOR_NAME," + counters + " FROM clbs." + table + " WHERE " + monthColumn
                + " = ? AND ORG_ID = 'scmo-1' AND MONITOR_ID = ?", MainSeed.monthSec(), monitorId);
    }

    private static String orgMonth(String table, String monthColumn, String counters) {
        return MainSeed.values(mysql, "SELECT ORG_NAME," + counters + " FROM clbs." + table + " WHERE " + monthColumn
                + " = ? AND ORG_ID = 'scmo-1'", MainSeed.monthSec());
    }
}
