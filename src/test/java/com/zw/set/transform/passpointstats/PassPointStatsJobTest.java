/*
 * Checks the PassPointStats job. Pass records for monitors pp-1 and pp-2 of group ppg-1 go into
 * MONITOR_PASS_POINT_DETAIL, the job runs, and per-monitor and per-group counts for each pass
 * point on the stats day are read back.
 */
package com.zw.set.transform.passpointstats;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 途经点作业：当日途经明细按监控对象与途经点、按企业与途经点计数
 */
class PassPointStatsJobTest {

    @Test
    void countsPassesPerMonitorAndPerGroup() throws Exception {
        Map<String, String> params = MainSeed.params();
        JdbcTemplate mysql = TestHosts.mysql(params);
        // PASS_TIME is in epoch milliseconds, while the stats tables are queried with DAY in
        // seconds.
        long dayMs = MainSeed.day().getMillis();
        mysql.update("DELETE FROM clbs.MONITOR_PASS_POINT_DETAIL WHERE MONITOR_ID LIKE 'pp-%'");
        mysql.update("DELETE FROM clbs.MONITOR_PASS_POINT_STATS WHERE MONITOR_ID LIKE 'pp-%'");
        mysql.update("DELETE FROM clbs.GROUP_PASS_POINT_STATS WHERE GROUP_ID LIKE 'ppg-%'");
        String insert = "INSERT INTO clbs.MONITOR_PASS_POINT_DETAIL(MONITOR_ID,PASS_TIME,MONITOR_NAME,PASS_ID,PASS_NAME,GROUP_ID,GROUP_NAME) "
                + "VALUES (?,?,'川A1',?,?,'ppg-1','企业A')";
        mysql.update(insert, "pp-1", dayMs + 1000, "p1", "收费站");
        mysql.update(insert, "pp-1", dayMs + 2000, "p1", "收费站");
        mysql.update(insert, "pp-1", dayMs + 3000, "p2", "服务区");
        mysql.update(insert, "pp-2", dayMs + 1000, "p1", "收费站");
        // Exactly 24 hours after the day starts, so this row belongs to the next day and pp-2
        // counts 1 at p1.
        mysql.update(insert, "pp-2", dayMs + 86400000, "p1", "收费站");

        TestHosts.runJobs(params, "setflow/main.json", "PassPointStats");

        String monitor = "SELECT MONITOR_NAME,PASS_NAME,PASS_NUM FROM clbs.MONITOR_PASS_POINT_STATS WHERE DAY = ? AND MONITOR_ID = ? AND PASS_ID = ?";
        assertEquals("川A1,收费站,2", MainSeed.values(mysql, monitor, MainSeed.daySec(), "pp-1", "p1"));
        assertEquals("川A1,服务区,1", MainSeed.values(mysql, monitor, MainSeed.daySec(), "pp-1", "p2"));
        assertEquals("川A1,收费站,1", MainSeed.values(mysql, monitor, MainSeed.daySec(), "pp-2", "p1"));
        String group = "SELECT GROUP_NAME,PASS_NUM FROM clbs.GROUP_PASS_POINT_STATS WHERE DAY = ? AND GROUP_ID = 'ppg-1' AND PASS_ID = ?";
        // Group p1 is pp-1's 2 passes plus pp-2's 1. Passes are summed, so two monitors give 3,
        // not 2.
        assertEquals("企业A,3", MainSeed.values(mysql, group, MainSeed.daySec(), "p1"));
        assertEquals("企业A,1", MainSeed.values(mysql, group, MainSeed.daySec(), "p2"));
    }
}
