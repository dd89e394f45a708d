/*
 * Checks the platform connection jobs. Link status changes for platform pc-1 are planted in
 * PLAT_CONNECT_INFO. The day job turns them into online time, interrupt count and interrupt
 * duration per link type, and the month job folds day rows into PLAT_CONNECT_STATS_MONTH. Setup
 * registers pc-1 with a creation time. It also stores in Redis db 12 its last link-type-1 state
 * before the day: connected, 100 seconds before midnight.
 */
package com.zw.set.transform.platconnectstats;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import redis.clients.jedis.Jedis;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 平台连接情况作业：当日主、从链路的连接变化算在线时长与中断；日表汇成月表
 */
class PlatConnectStatsJobsTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;
    private static long day;
    private static String dayTable;

    @BeforeAll
    static void init() throws Exception {
        params = MainSeed.params();
        mysql = TestHosts.mysql(params);
        day = MainSeed.daySec();
        dayTable = "clbs.PLAT_CONNECT_STATS_DAY_" + MainSeed.suffix();
        mysql.update("DELETE FROM " + dayTable + " WHERE PLATFORM_ID LIKE 'pc-%'");
        mysql.update("DELETE FROM clbs.PLAT_CONNECT_STATS_MONTH WHERE PLATFORM_ID LIKE 'pc-%'");
        mysql.update("REPLACE INTO clbs.zw_m_809_setting(id,platform_name,create_data_time) VALUES ('pc-1','平台1','2024-01-01 00:00:00')");
        try (Jedis jedis = MainSeed.redis(params, 12)) {
            // linkTime is in epoch seconds, like the day value.
            jedis.set("LAST_PLAT_CONNECT:pc-1_1", "{\"linkTime\":" + (day - 100) + ",\"platformId\":\"pc-1\",\"linkType\":1,\"linkStatus\":1}");
        }
    }

    @Test
    void dayCountsOnlineFromLastConnectAndInterrupts() throws Exception {
        // Type 1 starts connected from the Redis state, drops at 7200 and returns at 10800. That
        // is one 3600 s interrupt, 86400 - 3600 = 82800 s online, and 95.83 %. Type 2 has no
        // earlier state and connects at 100, so its first 100 s count as one interrupt, giving
        // 86300 s and 99.88 %.
        seedConnects(new long[]{7200, 0, 1}, new long[]{10800, 1, 1}, new long[]{100, 1, 2});

        TestHosts.runJobs(params, "setflow/main.json", "PlatConnectStatsDay");

        // CREATE_TIME is the setting's create_data_time as epoch milliseconds, read in the JVM's
        // time zone.
        long created = java.sql.Timestamp.valueOf("2024-01-01 00:00:00").getTime();
        String sql = "SELECT PLATFORM_NAME,CREATE_TIME,ONLINE_DURATION,INTERRUPT_NUM,INTERRUPT_DURATION,ONLINE_RATE FROM " + dayTable
                + " WHERE DAY = ? AND PLATFORM_ID = 'pc-1' AND LINK_TYPE = ?";
        assertEquals("平台1," + created + ",82800,1,3600,95.83", MainSeed.values(mysql, sql, day, 1));
        assertEquals("平台1," + created + ",86300,1,100,99.88", MainSeed.values(mysql, sql, day, 2));
    }

    @Test
    void dayWritesNothingWithoutFollowLinkRows() throws Exception {
        // Clears any day rows already stored for pc-1, so the count below only sees rows written
        // by this run.
        mysql.update("DELETE FROM " + dayTable + " WHERE PLATFORM_ID = 'pc-1'");
        // There is a type-1 change and no type-2 row for the day, and the job then writes no row
        // for pc-1, not even for type 1.
        seedConnects(new long[]{7200, 0, 1});

        TestHosts.runJobs(params, "setflow/main.json", "PlatConnectStatsDay");

        assertEquals(0, mysql.queryForObject("SELECT COUNT(*) FROM " + dayTable + " WHERE PLATFORM_ID = 'pc-1'", Integer.class));
    }

    @Test
    void monthSumsDaysAndAveragesRate() throws Exception {
        String insert = "INSERT INTO " + dayTable + "(DAY,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,CREATE_TIME,ONLINE_DURATION,INTERRUPT_NUM,"
                + "INTERRUPT_DURATION,ONLINE_RATE) VALUES (?,'pc-2',1,'平台2',5,?,?,?,?)";
        mysql.update(insert, day - 86400, 80000, 1, 6400, 90);
        mysql.update(insert, day, 86400, 0, 0, 100);

        TestHosts.runJobs(params, "setflow/main.json", "PlatConnectStatsMonth");

        // STATS_DAYS is 2, ONLINE_DURATION is 80000 + 86400 = 166400, and ONLINE_RATE is (90 +
        // 100) / 2 = 95.0.
        assertEquals("平台2,5,2,166400,1,6400,95.0", MainSeed.values(mysql, "SELECT PLATFORM_NAME,CREATE_TIME,STATS_DAYS,ONLINE_DURATION,"
                + "INTERRUPT_NUM,INTERRUPT_DURATION,ONLINE_RATE FROM clbs.PLAT_CONNECT_STATS_MONTH WHERE MONTH = ? AND PLATFORM_ID = 'pc-2' AND LINK_TYPE = 1", MainSeed.monthSec()));
    }

    /**
     * 当日 pc-1 的连接变化，每条为 {距零点秒数, 连接状态, 链路类型}；先清空当日全部连接记录
     */
    private static void seedConnects(long[]... connects) {
        // Removes the day's connect rows of every platform, not only pc-1.
        mysql.update("DELETE FROM clbs.PLAT_CONNECT_INFO WHERE LINK_TIME >= ? AND LINK_TIME < ?", day, day + 86400);
        for (long[] c : connects) {
            // Parameters go in as offset, c[2], c[1], so type and status swap places against the
            // array order to match LINK_TYPE then LINK_STATUS.
            mysql.update("INSERT INTO clbs.PLAT_CONNECT_INFO(LINK_TIME,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,LINK_STATUS) VALUES (?,'pc-1',?,'平台1',?)",
                    day + c[0], c[2], c[1]);
        }
    }
}
