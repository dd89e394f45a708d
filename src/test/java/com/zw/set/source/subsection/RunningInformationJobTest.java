/*
 * Feeds VEHICLE_TYPE_STATS_DAY and VEHICLE_RUNNING_STATS_DAY rows for the statistics day, the
 * previous day and last month. It then runs the RunningInformation job and checks its enterprise,
 * platform, industry and vehicle outputs. Day outputs join each vehicle's running row to its type
 * row for the same day. Month outputs add up every running day from the first of the month to the
 * statistics day. Setup runs once; each test reads one output table.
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
 * 运行综合作业的五项统计：日统计只取统计日，月统计累计本月至统计日（上月的行不计）
 */
class RunningInformationJobTest {

    @BeforeAll
    static void runJob() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_RUNNING_STATS_DAY", "ENT_TYPE_STATS_MONTH", "ENT_RUNNING_STATS_DAY",
                "LOWER_PLAT_PASS_TOP_DAY", "ENT_RUNNING_STATS_MONTH", "INDUSTRY_CATEGORY_STATS_DAY", "INDUSTRY_CATEGORY_STATS_MONTH",
                "VEHICLE_RUNNING_STATS_MONTH");
        // Vehicles 1001 and 1002 belong to enterprise 501 on platform 301, industry 011. Vehicle
        // 1003 has a type row but no running row on the statistics day.
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(D, 1002, 2, 301, 501, "011");
        SubTestData.vehicleType(D, 1003, 1, 302, 502, "012");
        SubTestData.vehicleType(PREV, 1001, 1, 301, 501, "011");
        // Arguments after the ids are mileage, full-track mileage, position count, failed
        // positions and online minutes.
        SubTestData.running(D, 1001, 501, 301, "1.50", "1.25", 10, 1, 30);
        SubTestData.running(D, 1002, 501, 301, "2.00", "2.00", 20, 2, 60);
        SubTestData.running(PREV, 1001, 501, 301, "3.00", "3.00", 5, 0, 15);
        SubTestData.running(SubTestData.LAST_MONTH, 1001, 501, 301, "9.00", "9.00", 9, 9, 9);
        DB.update("INSERT INTO forklift.ENT_TYPE_STATS_MONTH(MONTH,ENTERPRISE_ID,VEHICLE_TYPE,PLATFORM_NAME,PLATFORM_ID,ENTERPRISE_NAME,"
                + "INDUSTRY_CATEGORY,MONITOR_NUM) VALUES (?,501,1,'平台301',301,'企业501','行业011',3)", MONTH);
        SubTestData.run(params, "RunningInformation");
    }

    @Test
    void entRunningStatsDaySumsTheEnterprisesVehiclesAndItsPlatform() {
        // For 501, online is 30 + 60 = 90, full mileage 1.25 + 2.00 = 3.25 and mileage 1.50 + 2.00
        // = 3.50. Positions are 10 + 20 = 30 and failures 1 + 2 = 3. Note that this select lists
        // full mileage before mileage.
        assertEquals("2,90,2,3.25,3.50,30,3", SubTestData.line("SELECT MONITOR_NUM,ONLINE_DURATION,UPLINE_NUM,TRACK_TOTAL_MILE_FULL,"
                + "TRACK_TOTAL_MILE,POSITIONAL_NUM,POSITIONAL_FAIL_NUM FROM forklift.ENT_RUNNING_STATS_DAY WHERE DAY = ? AND ENTERPRISE_ID = 501", D));
        // Platform 301 has one enterprise, 501, and the same two vehicles and totals.
        assertEquals("1,2,90,2,30", SubTestData.line("SELECT ENTERPRISE_NUM,MONITOR_NUM,ONLINE_DURATION,UPLINE_NUM,POSITIONAL_NUM "
                + "FROM forklift.LOWER_PLAT_PASS_TOP_DAY WHERE DAY = ? AND PLATFORM_ID = 301", D));
    }

    @Test
    void entRunningStatsMonthSumsTheMonthToDate() {
        // The PREV day adds 15 online minutes, 3.00 to each mileage and 5 positions: 105, 6.50,
        // 6.25 and 35. MONITOR_NUM stays 2 because 1001 is counted once across both days.
        assertEquals("2,2,105,2,6.50,6.25,35,3", SubTestData.line("SELECT STATS_DAY,MONITOR_NUM,ONLINE_DURATION,UPLINE_NUM,TRACK_TOTAL_MILE,"
                + "TRACK_TOTAL_MILE_FULL,POSITIONAL_NUM,POSITIONAL_FAIL_NUM FROM forklift.ENT_RUNNING_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 501", MONTH));
    }

    @Test
    void indVehicleUplineStatsDayCountsTheIndustrysVehiclesOnlineThatDay() {
        assertEquals("2", SubTestData.line("SELECT UPLINE_NUM FROM forklift.INDUSTRY_CATEGORY_STATS_DAY "
                + "WHERE DAY = ? AND INDUSTRY_CATEGORY_ID = '011' AND PLATFORM_ID = 301", D));
    }

    @Test
    void indVehicleUplineStatsMonthCountsEachVehicleOnce() {
        // Vehicle 1001 runs on two days of the month but is counted once, so 011 on platform 301
        // gives 2 vehicles, not 3.
        assertEquals("2", SubTestData.line("SELECT UPLINE_NUM FROM forklift.INDUSTRY_CATEGORY_STATS_MONTH "
                + "WHERE MONTH = ? AND INDUSTRY_CATEGORY_ID = '011' AND PLATFORM_ID = 301", MONTH));
    }

    @Test
    void vehicleRunningStatsMonthSumsEachVehiclesDays() {
        // 1001 over PREV and the statistics day: 30 + 15 = 45 minutes, 1.50 + 3.00 = 4.50 and 1.25
        // + 3.00 = 4.25. Positions are 10 + 5 = 15 with one failure. The LAST_MONTH row is left
        // out.
        assertEquals("2,2,45,4.50,4.25,15,1", SubTestData.line("SELECT STATS_DAY,UPLINE_DAY,ONLINE_DURATION,TRACK_TOTAL_MILE,"
                + "TRACK_TOTAL_MILE_FULL,POSITIONAL_NUM,POSITIONAL_FAIL_NUM FROM forklift.VEHICLE_RUNNING_STATS_MONTH WHERE MONTH = ? AND MONITOR_ID = 1001", MONTH));
    }
}
