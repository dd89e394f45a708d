/*
 * Builds a day of alarm data around customer-center vehicles and runs the SubAlarmDay job once.
 * Alarm rows go into forklift.alarm, next to type, running and VEHICLE_WORK_DETAIL rows. The job
 * combines alarm counts with each vehicle's mileage for per-100-km rates, with work seconds for
 * per-hour rates, and with vehicle type, area and industry for group totals per day and per hour.
 * Rows outside the statistics day and vehicles of another client are seeded so the tests can show
 * they are left out. The alarm helper is also used by VehicleWorkDayRuleTest.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.DAY;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 报警日作业的四项统计：统计日内客户车辆的 TDengine 报警，结合车辆类型、运行里程与作业时长
 */
class SubAlarmDayJobTest {

    @BeforeAll
    static void runJob() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.customerCenter();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_RUNNING_STATS_DAY", "VEHICLE_WORK_DETAIL", "VEHICLE_ALARM_STATS_DAY",
                "VEHICLE_ALARM_TYPE_STATS_DAY", "VEHICLE_HUNDRED_ALARM_TOP_DAY", "VEHICLE_ALARM_TOP_DAY", "VEHICLE_TYPE_ALARM_DAY",
                "INCA_ALARM_DAY", "INDUSTRY_CATEGORY_STATS_DAY", "VEHICLE_TYPE_ALARM_HOURS", "INCA_ALARM_HOURS", "VEHICLE_WORK_DAY",
                "VEHICLE_HOUR_ALARM_TOP_DAY");
        // The alarm table is cleared only for the fixture vehicles, not emptied as a whole.
        DB.update("DELETE FROM forklift.alarm WHERE monitor_id IN (1001,1002,1003,1009)");
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(D, 1002, 2, 301, 501, "011");
        SubTestData.vehicleType(D, 1003, 1, 302, 502, "012");
        // 1001 covers 2.00 km, which every per-100-km figure below divides by. 1002 has zero
        // mileage.
        SubTestData.running(D, 1001, 501, 301, "2.00", "2.00", 10, 0, 60);
        SubTestData.running(D, 1002, 501, 301, "0.00", "0.00", 1, 0, 0);
        // VEHICLE_WORK_DETAIL keys work records by epoch seconds.
        long daySec = DAY.getMillis() / 1000;
        String work = "INSERT INTO forklift.VEHICLE_WORK_DETAIL(MONITOR_ID,SAVE_TIME,WORK_TIME) VALUES (1001,?,?)";
        // 1200 + 600 = 1800 work seconds fall inside the day. The record 100 seconds before DAY
        // does not count.
        DB.update(work, daySec + 3600, 1200);
        DB.update(work, daySec + 7200, 600);
        DB.update(work, daySec - 100, 999);
        alarm(1001, DAY.plusHours(8).plusMinutes(1), 1, 1);
        alarm(1001, DAY.plusHours(8).plusMinutes(30), 1, 0);
        alarm(1001, DAY.plusHours(10), 2, 0);
        // This alarm starts one minute before the statistics day and is left out of every count.
        alarm(1001, DAY.minusMinutes(1), 1, 1);
        alarm(1002, DAY.plusHours(9).plusMinutes(1), 1026, 1);
        // Vehicle 1009 belongs to client 20001, and no output row is expected for it.
        alarm(1009, DAY.plusHours(9), 1, 1);
        SubTestData.run(params, "SubAlarmDay");
    }

    /**
     * The alarm start is written as yyyy-MM-dd HH:mm:ss text. Organization 501 and platform 301
     * are fixed whatever vehicle is passed.
     */
    static void alarm(long monitorId, DateTime time, int type, int status) {
        DB.update("INSERT INTO forklift.alarm(alarm_start_time,monitor_id,ALARM_TYPE,status,organization_id,platform_id) VALUES (?,?,?,?,501,301)",
                time.toString("yyyy-MM-dd HH:mm:ss"), monitorId, type, status);
    }

    @Test
    void vehicleAlarmStatsDayCountsAlarmsHandledAndPerHundredKilometres() {
        // 1001 has 3 alarms, one with status 1 counted as handled. 3 / 2.00 km × 100 = 150.00.
        assertEquals("3,1,150.00", SubTestData.line("SELECT ALARM_TOTAL,ALARM_HANDLE_NUM,KILOMETERS_ALARM_TOTAL FROM forklift.VEHICLE_ALARM_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
        // 1002 has no mileage, and its rate is 0.0 instead of a division by zero.
        assertEquals("1,1,0.0", SubTestData.line("SELECT ALARM_TOTAL,ALARM_HANDLE_NUM,KILOMETERS_ALARM_TOTAL FROM forklift.VEHICLE_ALARM_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1002", D));
        // Only vehicles with alarms get a row: 1003 has none, and 1009 belongs to another client.
        assertEquals("2", SubTestData.line("SELECT COUNT(*) FROM forklift.VEHICLE_ALARM_STATS_DAY WHERE DAY = ?", D));
        assertEquals("2,1", SubTestData.line("SELECT ALARM_TOTAL,ALARM_HANDLE_NUM FROM forklift.VEHICLE_ALARM_TYPE_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1001 AND ALARM_TYPE = 1", D));
        // 每种报警各按自己的条数折算百公里
        assertEquals("100.00", SubTestData.line("SELECT KILOMETERS_ALARM_TOTAL FROM forklift.VEHICLE_ALARM_TYPE_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1001 AND ALARM_TYPE = 1", D));
        // Type 2 has one alarm over 2.00 km, giving 50.00. Type 1 has two alarms, giving 100.00.
        assertEquals("50.00", SubTestData.line("SELECT KILOMETERS_ALARM_TOTAL FROM forklift.VEHICLE_ALARM_TYPE_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1001 AND ALARM_TYPE = 2", D));
        assertEquals("车1001,企业501,150.00", SubTestData.line("SELECT MONITOR_NAME,ENTERPRISE_NAME,KILOMETERS_ALARM_TOTAL FROM forklift.VEHICLE_HUNDRED_ALARM_TOP_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
        // The vehicle alarm ranking carries the industry code from the type row and the daily
        // total.
        assertEquals("011,3", SubTestData.line("SELECT INDUSTRY_CATEGORY_CODE,ALARM_TOTAL FROM forklift.VEHICLE_ALARM_TOP_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
    }

    @Test
    void vehicleTypeAlarmDayCountsPerVehicleTypeAndPerAreaIndustryType() {
        // Type 1 totals 1001's three alarms. 1003, also type 1, adds none.
        assertEquals("3", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.VEHICLE_TYPE_ALARM_DAY WHERE DAY = ? AND VEHICLE_TYPE = 1", D));
        assertEquals("1", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.VEHICLE_TYPE_ALARM_DAY WHERE DAY = ? AND VEHICLE_TYPE = 2", D));
        // In area 510104 and industry 011, only 1001's two type-1 alarms match. 1002's alarm is
        // type 1026.
        assertEquals("2", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.INCA_ALARM_DAY WHERE DAY = ? AND AREA_ID = '510104' AND INDUSTRY_CATEGORY_ID = '011' AND ALARM_TYPE = 1", D));
        // Counts vehicles with any alarm: 1001 and 1002.
        assertEquals("2", SubTestData.line("SELECT ALARM_VEHICLE_NUM FROM forklift.INDUSTRY_CATEGORY_STATS_DAY WHERE DAY = ? AND INDUSTRY_CATEGORY_ID = '011' AND PLATFORM_ID = 301", D));
    }

    @Test
    void vehicleTypeAlarmHoursCountsPerHourOfTheAlarmStart() {
        // The hour key is the alarm start truncated to the hour, in yyyyMMddHH0000 form. 08:01 and
        // 08:30 both land in hour 8.
        String h8 = DAY.plusHours(8).toString("yyyyMMddHH0000");
        assertEquals("2", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.VEHICLE_TYPE_ALARM_HOURS WHERE HOURS = ? AND VEHICLE_TYPE = 1", h8));
        assertEquals("1", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.VEHICLE_TYPE_ALARM_HOURS WHERE HOURS = ? AND VEHICLE_TYPE = 1", DAY.plusHours(10).toString("yyyyMMddHH0000")));
        assertEquals("1", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.VEHICLE_TYPE_ALARM_HOURS WHERE HOURS = ? AND VEHICLE_TYPE = 2", DAY.plusHours(9).toString("yyyyMMddHH0000")));
        assertEquals("2", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.INCA_ALARM_HOURS WHERE HOURS = ? AND INDUSTRY_CATEGORY_ID = '011' AND ALARM_TYPE = 1", h8));
    }

    @Test
    void vehicleWorkDayDividesAlarmsByWorkHours() {
        // 3 alarms over 1800 work seconds (0.5 h) give 6.0 per hour. 1002 has no work records, so
        // both values are 0.
        assertEquals("3,1800,6.0", SubTestData.line("SELECT ALARM_TOTAL,WORK_TIME,HOUR_ALARM_TOTAL FROM forklift.VEHICLE_WORK_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
        assertEquals("1,0,0.0", SubTestData.line("SELECT ALARM_TOTAL,WORK_TIME,HOUR_ALARM_TOTAL FROM forklift.VEHICLE_WORK_DAY WHERE DAY = ? AND MONITOR_ID = 1002", D));
        assertEquals("6.0", SubTestData.line("SELECT HOUR_ALARM_TOTAL FROM forklift.VEHICLE_HOUR_ALARM_TOP_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
    }
}
