/*
 * Checks four stats jobs run from setflow/main.json through TestHosts.runJobs. Each test plants
 * detail rows for monitors prefixed 'cd-' inside the stats day plus one just outside it, runs one
 * job by name, and reads the result back as one comma-joined row through MainSeed.values. Setup
 * clears earlier 'cd-' rows from all seven tables. It also plants a LOCATION_STATS_DETAIL row for
 * cd-1 with TOTAL 50, which the two count jobs must leave as it is.
 */
package com.zw.set.transform.cardangerous;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 两客一危统计作业：定位中断、离线位移次数只更新定位明细统计中各自的列；消息下发、视频巡检按监控对象统计当日明细
 */
class CarDangerousStatsJobsTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;
    /**
     * Start of the stats day in epoch seconds; every detail time below is placed relative to it.
     */
    private static long day;

    @BeforeAll
    static void seed() throws Exception {
        params = MainSeed.params();
        mysql = TestHosts.mysql(params);
        day = MainSeed.daySec();
        for (String t : new String[]{"LOCATION_INTERRUPT_DETAIL", "OFFLINE_DISPLACE_DETAIL", "LOCATION_STATS_DETAIL", "ISSUE_MESSAGE_DETAIL",
                "VIDEO_POLLING_DETAIL", "ISSUE_MESSAGE_STATS_" + MainSeed.suffix(), "VIDEO_POLLING_STATS_" + MainSeed.suffix()}) {
            // Only 'cd-' rows are deleted, so rows that other tests keep in these shared tables
            // stay.
            mysql.update("DELETE FROM clbs." + t + " WHERE MONITOR_ID LIKE 'cd-%'");
        }
        // 定位明细统计作业已写的行
        mysql.update("INSERT INTO clbs.LOCATION_STATS_DETAIL(DAY,MONITOR_ID,TOTAL,INTERRUPT,OFFLINE_DISPLACE) VALUES (?,'cd-1',50,0,0)", day);
    }

    @Test
    void locationInterruptCntUpdatesOnlyInterrupt() throws Exception {
        assertCountJob("LOCATION_INTERRUPT_DETAIL(START_TIME", "LocationInterruptCnt", "INTERRUPT");
    }

    @Test
    void offlineDisplaceCntUpdatesOnlyOfflineDisplace() throws Exception {
        assertCountJob("OFFLINE_DISPLACE_DETAIL(END_TIME", "OfflineDisplaceCnt", "OFFLINE_DISPLACE");
    }

    @Test
    void msgIssueStatsCountsByStatusAndIssueType() throws Exception {
        String insert = "INSERT INTO clbs.ISSUE_MESSAGE_DETAIL(ISSUE_TIME,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,GROUP_NAME,ISSUE_STATUS,ISSUE_TYPE) "
                + "VALUES (?,'cd-1','川A1',2,'企业A',?,?)";
        // Pairs of {ISSUE_STATUS, ISSUE_TYPE}. The three status-0 rows give SUCCESS 3. The two
        // type-1 rows split into 1 success and 1 fail, and the three type-0 rows into 2 successes
        // and 1 fail.
        int[][] statusType = {{0, 1}, {1, 1}, {0, 0}, {1, 0}, {0, 0}};
        for (int i = 0; i < statusType.length; i++) {
            // ISSUE_TIME is in milliseconds here, so day * 1000 + i falls inside the day.
            mysql.update(insert, day * 1000 + i, statusType[i][0], statusType[i][1]);
        }
        // One millisecond before the day starts, so this row is left out and TOTAL stays 5.
        mysql.update(insert, day * 1000 - 1, 0, 0);

        TestHosts.runJobs(params, "setflow/main.json", "MsgIssueStats");

        assertEquals(day + ",川A1,2,企业A,3,2,1,1,2,1,5", MainSeed.values(mysql, "SELECT DAY,MONITOR_NAME,PLATE_COLOR,GROUP_NAME,SUCCESS,FAIL,"
                + "MANUAL_ISSUE_SUCCESS,MANUAL_ISSUE_FAIL,SYSTEM_ISSUE_SUCCESS,SYSTEM_ISSUE_FAIL,TOTAL FROM clbs.ISSUE_MESSAGE_STATS_"
                + MainSeed.suffix() + " WHERE MONITOR_ID = 'cd-1'"));
    }

    @Test
    void videoPollingCountsSuccessfulPolls() throws Exception {
        String insert = "INSERT INTO clbs.VIDEO_POLLING_DETAIL(START_TIME,MONITOR_ID,CHANNEL_NUM,STATUS,MONITOR_NAME) VALUES (?,'cd-1',?,?,'川A1')";
        mysql.update(insert, day + 60, 1, 0);
        mysql.update(insert, day + 60, 2, 0);
        mysql.update(insert, day + 120, 1, 1);
        // A minute before the day, so it is excluded. The three rows of the day give TOTAL 3, and
        // the two STATUS 0 rows give SUCCESS 2.
        mysql.update(insert, day - 60, 1, 0);

        TestHosts.runJobs(params, "setflow/main.json", "VideoPolling");

        assertEquals(day + ",川A1,3,2", MainSeed.values(mysql, "SELECT DAY,MONITOR_NAME,TOTAL,SUCCESS FROM clbs.VIDEO_POLLING_STATS_"
                + MainSeed.suffix() + " WHERE MONITOR_ID = 'cd-1'"));
    }

    /**
     * 当日明细条数写入定位明细统计的 column 列，已有行的其他列不变
     */
    private static void assertCountJob(String detailTableAndTime, String job, String column) throws Exception {
        // detailTableAndTime ends with the time column, so this reads e.g. INSERT INTO
        // clbs.LOCATION_INTERRUPT_DETAIL(START_TIME,MONITOR_ID) VALUES (?,?).
        String insert = "INSERT INTO clbs." + detailTableAndTime + ",MONITOR_ID) VALUES (?,?)";
        mysql.update(insert, day + 100, "cd-1");
        mysql.update(insert, day + 200, "cd-1");
        // Ten seconds before the day, so cd-1 counts 2, not 3.
        mysql.update(insert, day - 10, "cd-1");
        // cd-2 has no stats row yet, so the job must create one, and that row's TOTAL comes back
        // null.
        mysql.update(insert, day + 300, "cd-2");

        TestHosts.runJobs(params, "setflow/main.json", job);

        String sql = "SELECT TOTAL," + column + " FROM clbs.LOCATION_STATS_DETAIL WHERE DAY = ? AND MONITOR_ID = ?";
        assertEquals("50,2", MainSeed.values(mysql, sql, day, "cd-1"));
        assertEquals("null,1", MainSeed.values(mysql, sql, day, "cd-2"));
    }
}
