/*
 * Checks the platform running day and month jobs. The day job starts each platform link from the
 * status stored for the previous day, then splits the statistics day at each PLAT_CONNECT_INFO
 * change into online and interrupted minutes. It also stores the closing status under the
 * statistics day. Setup loads customer-center platforms, clears the four tables, seeds statuses,
 * link events and earlier day rows, and runs both jobs in one call. The tests then read the
 * results through the day and lastStatus helpers.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.DAY;
import static com.zw.set.source.subsection.SubTestData.PREV;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 平台运行日表：从前一天留下的链路状态开始，按当天的连接记录分段计在线、中断；月表累计本月至统计日
 */
class PlatRunningStatsJobsTest {

    @BeforeAll
    static void runJobs() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.customerCenter();
        SubTestData.clear("PLAT_CONNECT_INFO", "PLAT_LAST_STATUS", "PLAT_RUNNING_STATS_DAY", "PLAT_RUNNING_STATS_MONTH");
        String status = "INSERT INTO forklift.PLAT_LAST_STATUS(DAY,PLATFORM_ID,LINK_TYPE,LINK_STATUS) VALUES (?,?,?,?)";
        // Platform 302 starts the day online on link type 1 from the previous day's status. Link
        // type 2 has no stored status at all.
        DB.update(status, PREV, 302, 1, 1);
        // 统计日自己的状态行不作为当天的起始状态
        DB.update(status, D, 301, 1, 1);
        // 301 主链路：0 点离线，1 点上线，2 点离线，3 点上线；前一天的记录不计
        String link = "INSERT INTO forklift.PLAT_CONNECT_INFO(LINK_TIME,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,LINK_STATUS,SOURCE_TYPE) VALUES (?,301,1,'平台301',?,1)";
        // Times are DAY plus or minus whole hours, stored as epoch milliseconds. The row at minus
        // one hour lies before the statistics day.
        DB.update(link, DAY.minusHours(1).getMillis(), 1);
        DB.update(link, DAY.plusHours(1).getMillis(), 1);
        DB.update(link, DAY.plusHours(2).getMillis(), 0);
        DB.update(link, DAY.plusHours(3).getMillis(), 1);
        // Ready-made day rows for the previous day and for the last day of last month feed only
        // the month assertion.
        String day = "INSERT INTO forklift.PLAT_RUNNING_STATS_DAY(DAY,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,STATS_DAY,ONLINE_DURATION,"
                + "INTERRUPT_NUM,INTERRUPT_TIME,ACCESS_TIME) VALUES (?,301,1,'平台301',1,100,1,1340,1700000000)";
        DB.update(day, PREV);
        DB.update(day, SubTestData.LAST_MONTH);
        SubTestData.run(params, "PlatRunningStatsDay", "PlatRunningStatsMonth");
    }

    private static String day(long platformId, int linkType) {
        return SubTestData.line("SELECT ONLINE_DURATION,INTERRUPT_NUM,INTERRUPT_TIME,ACCESS_TIME FROM forklift.PLAT_RUNNING_STATS_DAY "
                + "WHERE DAY = ? AND PLATFORM_ID = ? AND LINK_TYPE = ?", D, platformId, linkType);
    }

    private static int lastStatus(long platformId, int linkType) {
        return DB.queryForObject("SELECT LINK_STATUS FROM forklift.PLAT_LAST_STATUS WHERE DAY = ? AND PLATFORM_ID = ? AND LINK_TYPE = ?",
                Integer.class, D, platformId, linkType);
    }

    @Test
    void platRunningStatsDaySplitsTheDayAtEachLinkChange() {
        assertEquals(4, DB.queryForObject("SELECT COUNT(*) FROM forklift.PLAT_RUNNING_STATS_DAY WHERE DAY = ?", Integer.class, D));
        // For 301, offline from 0 to 1 h and from 2 to 3 h gives 2 interrupts and 120 minutes.
        // Online time is 60 + 1260 = 1320. ACCESS_TIME equals platform 301's create_time in
        // customer-center.
        assertEquals("1320,2,120,1700000000", day(301, 1));
        // 302 link 1 stays online all 1440 minutes on its inherited status. Link 2, with no
        // status, is counted as 1440 interrupted minutes but with no interrupt event.
        assertEquals("1440,0,0,1700000100", day(302, 1));
        assertEquals("0,0,1440,1700000100", day(302, 2));
        // These are the closing statuses the next day's run would start from.
        assertEquals(1, lastStatus(301, 1));
        assertEquals(1, lastStatus(302, 1));
        assertEquals(0, lastStatus(302, 2));
    }

    @Test
    void platRunningStatsMonthSumsTheDaysOfTheMonth() {
        // The month sums the PREV row and the statistics day: 100 + 1320 = 1420 online, 1 + 2 = 3
        // interrupts and 1340 + 120 = 1460 interrupt minutes. The LAST_MONTH row is outside the
        // month, so STATS_DAY is 2.
        assertEquals("2,1420,3,1460", SubTestData.line("SELECT STATS_DAY,ONLINE_DURATION,INTERRUPT_NUM,INTERRUPT_TIME "
                + "FROM forklift.PLAT_RUNNING_STATS_MONTH WHERE MONTH = ? AND PLATFORM_ID = 301 AND LINK_TYPE = 1", SubTestData.MONTH));
    }
}
