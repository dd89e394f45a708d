/*
 * Seeds vehicle-type rows, per-vehicle daily alarm counts and area-industry daily alarm counts for
 * day D, for another day PREV in the same month, and for a day in the previous month, then runs
 * four jobs once before all tests. In the month tables the figures are D plus PREV and the
 * previous month never counts; in the day tables only D counts. Vehicle 1009 has no vehicle-type
 * row, so it shows which tables still count such vehicles.
 */
package com.zw.set.source.subsection;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.LAST_MONTH;
import static com.zw.set.source.subsection.SubTestData.MONTH;
import static com.zw.set.source.subsection.SubTestData.PREV;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 报警月统计、企业报警月明细、报警类型统计与行业报警月统计：月值累计本月至统计日（上月的行不计），日值只取统计日
 */
class AlarmMonthJobsTest {

    @BeforeAll
    static void runJobs() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.customerCenter();
        // Old risk params for client 10038 are deleted first, so a rerun does not add the mappings
        // twice.
        DB.update("DELETE FROM `customer-center`.alarm_risk_param WHERE client_info_id = 10038");
        // 1 超速、2 疲劳、1026 其他（未系安全带）
        DB.update("INSERT INTO `customer-center`.alarm_risk_param(alarm_type,risk_type,client_info_id) VALUES (1,100,10038),(2,101,10038),(1026,105,10038)");
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_ALARM_TYPE_STATS_DAY", "INCA_ALARM_DAY", "VEHICLE_ALARM_STATS_MONTH",
                "VEHICLE_ALARM_HANDLE_STATS_MONTH", "ENT_ALARM_STATS_MONTH_DETAIL", "ENT_ALARM_STATS_MONTH", "INCA_ALARM_STATS_MONTH",
                "INDUSTRY_CATEGORY_STATS_MONTH", "ALARM_TYPE_STATS_DAY", "ALARM_TYPE_STATS_MONTH", "INCA_ALARM_BOARD_DAY",
                "INCA_ALARM_BOARD_MONTH", "LOWER_PLAT_ALARM_TOP_DAY", "INCA_ALARM_MONTH");
        // Vehicles 1001 and 1002 share platform 301, enterprise 501 and industry 011, while 1003
        // sits under 302, 502 and 012; the PREV row gives 1001 a second day in the month.
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.vehicleType(D, 1002, 2, 301, 501, "011");
        SubTestData.vehicleType(D, 1003, 1, 302, 502, "012");
        SubTestData.vehicleType(PREV, 1001, 1, 301, 501, "011");
        String type = "INSERT INTO forklift.VEHICLE_ALARM_TYPE_STATS_DAY(DAY,MONITOR_ID,ALARM_TYPE,ALARM_TOTAL,ALARM_HANDLE_NUM,KILOMETERS_ALARM_TOTAL) VALUES (?,?,?,?,?,?)";
        DB.update(type, D, 1001, 1, 2, 1, "100.00");
        DB.update(type, D, 1001, 2, 1, 0, "50.00");
        DB.update(type, D, 1002, 1026, 1, 1, "0.0");
        DB.update(type, PREV, 1001, 1, 3, 3, "20.00");
        DB.update(type, LAST_MONTH, 1001, 1, 7, 7, "1.00");
        // 车辆类型日表中没有的车辆：无下级平台
        DB.update(type, D, 1009, 3, 1, 0, "0.0");
        String inca = "INSERT INTO forklift.INCA_ALARM_DAY(DAY,AREA_ID,INDUSTRY_CATEGORY_ID,ALARM_TYPE,INDUSTRY_CATEGORY,ALARM_TOTAL) VALUES (?,?,'011',1,'行业011',?)";
        DB.update(inca, D, "510104", 2);
        DB.update(inca, PREV, "510104", 3);
        DB.update(inca, D, "510105", 4);
        DB.update(inca, LAST_MONTH, "510104", 100);
        SubTestData.run(params, "VehicleAlarmStatsMonth", "EntAlarmStatsMonthDetail", "AlarmTypeStats", "IncaAlarmStatsMonth");
    }

    @Test
    void vehicleAlarmStatsMonthSumsEachVehicleAndAlarmType() {
        // Month sums for 1001, type 1: alarms 2 on D plus 3 on PREV give 5, and kilometres 100.00
        // plus 20.00 give 120.00. The previous month's 7 and 1.00 are left out.
        assertEquals("5,120.00,501,企业501", SubTestData.line("SELECT ALARM_TOTAL,KILOMETERS_ALARM_TOTAL,ENTERPRISE_ID,ENTERPRISE_NAME "
                + "FROM forklift.VEHICLE_ALARM_STATS_MONTH WHERE MONTH = ? AND MONITOR_ID = 1001 AND ALARM_TYPE = 1", MONTH));
        // Two stats days: alarms 2+1 on D plus 3 on PREV give 6, and handled 1+0 plus 3 give 4.
        assertEquals("2,6,4", SubTestData.line("SELECT STATS_DAY,ALARM_NUM,ALARM_HANDLE_NUM FROM forklift.VEHICLE_ALARM_HANDLE_STATS_MONTH "
                + "WHERE MONTH = ? AND MONITOR_ID = 1001", MONTH));
    }

    @Test
    void entAlarmStatsMonthDetailSortsTheMonthsAlarmsByRiskType() {
        // For enterprise 501, type 1, only 1001 has alarms of that type, 2+3 over the month.
        assertEquals("5,1", SubTestData.line("SELECT ALARM_TOTAL,ALARM_VEHICLE_NUM FROM forklift.ENT_ALARM_STATS_MONTH_DETAIL "
                + "WHERE MONTH = ? AND ENTERPRISE_ID = 501 AND ALARM_TYPE = 1", MONTH));
        // Enterprise 501 over the month: 2 vehicles, 2 days and 7 alarms (1001: 2+1+3, 1002: 1),
        // with both vehicles alarmed. Speed is 5 from type 1 and fatigue is 1 from type 2, and the
        // single type-1026 alarm counts both as other and as no seat belt.
        assertEquals("2,2,7,2,5,1,1,1", SubTestData.line("SELECT MONITOR_NUM,STATS_DAY,ALARM_TOTAL,ALARM_VEHICLE_NUM,SPEED_ALARM,FATIGUED_ALARM,OTHER,"
                + "NO_SAFETY_BELT FROM forklift.ENT_ALARM_STATS_MONTH WHERE MONTH = ? AND ENTERPRISE_ID = 501", MONTH));
        // The same line is expected at the county code and at the city and province codes above
        // it.
        for (String area : new String[]{"510104", "510100", "510000"}) {
            assertEquals("2,2,7,5,1,1", SubTestData.line("SELECT STATS_DAY,MONITOR_NUM,ALARM_TOTAL,SPEED_ALARM,FATIGUED_ALARM,OTHER "
                    + "FROM forklift.INCA_ALARM_STATS_MONTH WHERE MONTH = ? AND AREA_ID = ? AND INDUSTRY_CATEGORY_ID = '011'", MONTH, area));
        }
    }

    @Test
    void alarmTypeStatsSumsAlarmsOfTheDayAndOfTheMonth() {
        // The day figure for type 1 is 1001's 2, and the month adds PREV's 3. Type 3 on D comes
        // from vehicle 1009, so this table counts vehicles that are missing from the vehicle-type
        // table.
        assertEquals("2,1", SubTestData.line("SELECT ALARM_TOTAL,ALARM_VEHICLE_NUM FROM forklift.ALARM_TYPE_STATS_DAY WHERE DAY = ? AND ALARM_TYPE = 1", D));
        assertEquals("5,1", SubTestData.line("SELECT ALARM_TOTAL,ALARM_VEHICLE_NUM FROM forklift.ALARM_TYPE_STATS_MONTH WHERE MONTH = ? AND ALARM_TYPE = 1", MONTH));
        assertEquals("1,1", SubTestData.line("SELECT ALARM_TOTAL,ALARM_VEHICLE_NUM FROM forklift.ALARM_TYPE_STATS_DAY WHERE DAY = ? AND ALARM_TYPE = 3", D));
        // Industry 011, type 1 gives 2 on D and 5 for the month, which is that 2 plus 3 from PREV.
        assertEquals("2", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.INCA_ALARM_BOARD_DAY WHERE DAY = ? AND INDUSTRY_CATEGORY_ID = '011' AND ALARM_TYPE = 1", D));
        assertEquals("5", SubTestData.line("SELECT ALARM_TOTAL FROM forklift.INCA_ALARM_BOARD_MONTH WHERE MONTH = ? AND INDUSTRY_CATEGORY_ID = '011' AND ALARM_TYPE = 1", MONTH));
        // Platform 301: 1001's 2 of type 1 and 1 of type 2, plus 1002's one 1026, make 4, and
        // ALARM_DATA splits that total by alarm type as a JSON object. 1009's type 3 is absent.
        Map<String, Object> top = SubTestData.row("SELECT * FROM forklift.LOWER_PLAT_ALARM_TOP_DAY WHERE DAY = ? AND PLATFORM_ID = 301", D);
        assertEquals(4, top.get("ALARM_TOTAL"));
        // fastjson's JSONObject is a Map, so equality compares keys and Integer values directly.
        assertEquals(Map.of("1", 2, "2", 1, "1026", 1), JSON.parseObject((String) top.get("ALARM_DATA")));
    }

    @Test
    void incaAlarmStatsMonthSumsCountyCityAndProvinceUnderTheMonth() {
        String sql = "SELECT ALARM_TOTAL FROM forklift.INCA_ALARM_MONTH WHERE MONTH = ? AND AREA_ID = ? AND INDUSTRY_CATEGORY_ID = '011' AND ALARM_TYPE = 1";
        // 510104 is 2 on D plus 3 on PREV, with the previous month's 100 left out; 510105 has only
        // D's 4. City 510100 and province 510000 each sum both counties to 9.
        assertEquals("5", SubTestData.line(sql, MONTH, "510104"));
        assertEquals("4", SubTestData.line(sql, MONTH, "510105"));
        assertEquals("9", SubTestData.line(sql, MONTH, "510100"));
        assertEquals("9", SubTestData.line(sql, MONTH, "510000"));
    }
}
