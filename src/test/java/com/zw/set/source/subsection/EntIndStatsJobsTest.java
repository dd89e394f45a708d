/*
 * Seeds vehicle-type rows for the stats day, for another day PREV in the same month and for a day
 * in the previous month, then runs the day and month jobs once. The tests check the counts per
 * enterprise and vehicle type, and per industry and platform.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.MONTH;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 企业类型、行业类别车辆数：日表按统计日计数，月表累计本月至统计日（不含上月、不含无行业的车辆）
 */
class EntIndStatsJobsTest {

    @BeforeAll
    static void runJobs() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "ENT_TYPE_STATS_DAY", "INDUSTRY_CATEGORY_STATS_DAY",
                "ENT_TYPE_STATS_MONTH", "INDUSTRY_CATEGORY_STATS_MONTH");
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(D, 1002, 2, 301, 501, "011");
        // 另一企业与 501 同平台、同行业
        SubTestData.vehicleType(D, 1004, 1, 301, 502, "011");
        // 1005 has an empty industry, so it is left out of both the day and the month tables.
        SubTestData.vehicleType(D, 1005, 1, 302, 503, "");
        SubTestData.vehicleType(SubTestData.PREV, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(SubTestData.LAST_MONTH, 1001, 1, 301, 501, "011");
        SubTestData.run(params, "EntIndStatsDay", "EntIndStatsMonth");
    }

    /**
     * Reads a single integer result of the query.
     */
    private static int num(String sql, Object... args) {
        return DB.queryForObject(sql, Integer.class, args);
    }

    @Test
    void entIndStatsDayCountsVehiclesPerEnterpriseTypeAndPerIndustryPlatform() {
        // Three enterprise-type rows: 501 type 1, 501 type 2 and 502 type 1; 1005's enterprise 503
        // gets none.
        assertEquals(3, num("SELECT COUNT(*) FROM forklift.ENT_TYPE_STATS_DAY WHERE DAY = ?", D));
        assertEquals(1, num("SELECT MONITOR_NUM FROM forklift.ENT_TYPE_STATS_DAY WHERE DAY = ? AND ENTERPRISE_ID = 501 AND VEHICLE_TYPE = 2", D));
        assertEquals(1, num("SELECT MONITOR_NUM FROM forklift.ENT_TYPE_STATS_DAY WHERE DAY = ? AND ENTERPRISE_ID = 502", D));
        // One industry row, 011 on platform 301, holding 1001, 1002 and 1004 across both
        // enterprises.
        assertEquals(1, num("SELECT COUNT(*) FROM forklift.INDUSTRY_CATEGORY_STATS_DAY WHERE DAY = ?", D));
        assertEquals(3, num("SELECT MONITOR_NUM FROM forklift.INDUSTRY_CATEGORY_STATS_DAY WHERE DAY = ? AND INDUSTRY_CATEGORY_ID = '011' AND PLATFORM_ID = 301", D));
    }

    @Test
    void entIndStatsMonthSumsTheDailyCountsOfEachEnterpriseTypeSinceTheFirstOfTheMonth() {
        // For 501, D gives 2 and PREV adds 1001 again, for 3; the previous month's row is left
        // out.
        assertEquals(3, num("SELECT SUM(MONITOR_NUM) FROM forklift.ENT_TYPE_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 501", MONTH));
        assertEquals(1, num("SELECT SUM(MONITOR_NUM) FROM forklift.ENT_TYPE_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 502", MONTH));
        assertEquals(3, num("SELECT COUNT(*) FROM forklift.ENT_TYPE_STATS_MONTH WHERE MONTH = ?", MONTH));
        // D's 3 plus PREV's 1 gives 4.
        assertEquals(4, num("SELECT MONITOR_NUM FROM forklift.INDUSTRY_CATEGORY_STATS_MONTH WHERE MONTH = ? AND INDUSTRY_CATEGORY_ID = '011' AND PLATFORM_ID = 301", MONTH));
    }
}
