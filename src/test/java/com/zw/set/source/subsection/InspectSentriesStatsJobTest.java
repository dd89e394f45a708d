/*
 * Seeds enterprise and platform inspection rows into ENT_INSPECT_SENTRIES_STATS and
 * PLAT_INSPECT_SENTRIES_STATS, runs the InspectSentriesStats job once for the class, then reads
 * the day, month and ranking tables it writes. runJob first clears every source and output table,
 * so the results depend only on the rows inserted here. The ent helper fixes platform 301 and
 * builds the enterprise name from the id. Both tests only read, so they can run in any order after
 * the @BeforeAll setup.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.DAY;
import static com.zw.set.source.subsection.SubTestData.MONTH;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 查岗统计：企业日表只取统计日，企业、平台月表累计本月至统计日；响应时间按 5 分钟、30 分钟分段，0 为未响应
 */
class InspectSentriesStatsJobTest {

    @BeforeAll
    static void runJob() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.clear("ENT_INSPECT_SENTRIES_STATS", "PLAT_INSPECT_SENTRIES_STATS", "ENT_INSPECT_SENTRIES_STATS_DAY",
                "ENT_INSPECT_SENTRIES_STATS_MONTH", "PLAT_INSPECT_SENTRIES_STATS_MONTH", "ENT_RESPONSE_TOP_DAY");
        // Enterprise 501 on the statistics day gets response times 60000, 600000 and 0, one for
        // each of the short, middle and long counts the day row expects.
        ent(DAY.plusHours(10), 501, 60000, 0, 0);
        ent(DAY.plusHours(11), 501, 600000, 0, 1);
        ent(DAY.plusHours(12), 501, 0, 1, 1);
        // These two rows sit 14 hours before DAY and one hour before the first of the month. The
        // assertions count the first in the month row only and the second in neither row.
        ent(DAY.minusHours(14), 501, 120000, 0, 0);
        ent(DAY.dayOfMonth().withMinimumValue().minusHours(1), 501, 1000, 0, 0);
        ent(DAY.plusHours(10), 502, 0, 1, 1);
        String plat = "INSERT INTO forklift.PLAT_INSPECT_SENTRIES_STATS(INSPECT_SENTRIES_TIME,PLATFORM_ID,PLATFORM_NAME,VALID,EXACT,RESPONSE_TIME) "
                + "VALUES (?,301,'平台301',?,?,?)";
        // Platform 301 gets one answered row (60000) and one unanswered row (0). Its month average
        // is therefore 60000 over a single reply.
        DB.update(plat, DAY.plusHours(10).toString("yyyyMMddHHmmss"), 0, 0, 60000);
        DB.update(plat, DAY.plusHours(11).toString("yyyyMMddHHmmss"), 1, 1, 0);
        SubTestData.run(params, "InspectSentriesStats");
    }

    /**
     * Time is written as yyyyMMddHHmmss text. The enterprise is always under platform 301.
     */
    private static void ent(DateTime time, long entId, int responseTime, int valid, int exact) {
        DB.update("INSERT INTO forklift.ENT_INSPECT_SENTRIES_STATS(INSPECT_SENTRIES_TIME,ENTERPRISE_ID,PLATFORM_ID,PLATFORM_NAME,ENTERPRISE_NAME,"
                + "VALID,EXACT,RESPONSE_TIME) VALUES (?,?,301,'平台301',?,?,?,?)", time.toString("yyyyMMddHHmmss"), entId, "企业" + entId, valid, exact, responseTime);
    }

    @Test
    void inspectSentriesStatsWritesDayMonthAndPlatformStats() {
        String day = "SELECT RESPONSE_AVERAGE_TIME,RESPONSE_NUM_SHORT,RESPONSE_NUM_MIDDLE,RESPONSE_NUM_LONG FROM forklift.ENT_INSPECT_SENTRIES_STATS_DAY "
                + "WHERE DAY = ? AND ENTERPRISE_ID = ?";
        // The day average leaves out the 0 response: (60000 + 600000) / 2 = 330000. Enterprise 502
        // has only an unanswered row, which counts as long with an average of 0.
        assertEquals("330000,1,1,1", SubTestData.line(day, D, 501));
        assertEquals("0,0,0,1", SubTestData.line(day, D, 502));
        // The month row for 501 covers four rows (the statistics day plus the previous day), three
        // of them replied. The average is (60000 + 600000 + 120000) / 3 = 260000. 60000 and 120000
        // are short, 600000 is middle and 0 is long.
        assertEquals("4,3,2,3,2,260000,2,1,1", SubTestData.line("SELECT INSPECT_SENTRIES_NUM,REPLY_NUM,EXACT_NUM,VALID_NUM,EXACT_VALID_NUM,RESPONSE_AVERAGE_TIME,"
                + "RESPONSE_NUM_SHORT,RESPONSE_NUM_MIDDLE,RESPONSE_NUM_LONG FROM forklift.ENT_INSPECT_SENTRIES_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 501", MONTH));
        assertEquals("2,1,1,1,1,60000", SubTestData.line("SELECT INSPECT_SENTRIES_NUM,REPLY_NUM,EXACT_NUM,VALID_NUM,EXACT_VALID_NUM,RESPONSE_AVERAGE_TIME "
                + "FROM forklift.PLAT_INSPECT_SENTRIES_STATS_MONTH WHERE MONTH = ? AND PLATFORM_ID = 301", MONTH));
    }

    @Test
    void responseRankingGoesToEntResponseTopDayForEnterprisesThatAnswered() {
        // Only 501 gets a ranking row, with its day average and 2 replies. 502 never answered, so
        // it is absent.
        assertEquals("501,330000,2", SubTestData.line("SELECT ENTERPRISE_ID,RESPONSE_AVERAGE_TIME,RESPONSE_NUM FROM forklift.ENT_RESPONSE_TOP_DAY WHERE DAY = ?", D));
    }
}
