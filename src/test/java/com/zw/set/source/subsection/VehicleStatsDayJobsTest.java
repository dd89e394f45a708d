/*
 * Runs VehicleTypeStatsDay and VehicleRunningStatsDay on one customer-center fixture and a small
 * set of GPS points. Loading is capped at one vehicle per batch through load.max.num. The type job
 * writes one row per vehicle of the configured client, with names taken from customer-center. The
 * running job counts positions, failed positions, online minutes and two kinds of mileage from
 * each vehicle's points of the statistics day. Setup runs once; the tests only read.
 */
package com.zw.set.source.subsection;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.DAY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 车辆类型日表（customer-center 客户车辆）与车辆运行日表（TDengine 位置，按 load.max.num 分批）
 */
class VehicleStatsDayJobsTest {

    @BeforeAll
    static void runJobs() throws Exception {
        // A batch size of 1 makes the running job go through more than one batch even for these
        // two vehicles.
        Map<String, String> params = SubTestData.params("load.max.num", "1");
        SubTestData.customerCenter();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_RUNNING_STATS_DAY");
        // Only the fixture vehicles' points are removed from the gps table. Longitude is fixed at
        // 104.06, so every distance comes from latitude alone.
        DB.update("DELETE FROM forklift.gps WHERE monitor_id IN (1001,1002,1003)");
        String insert = "INSERT INTO forklift.gps(ts,monitor_id,latitude,longitude,valid) VALUES (?,?,?,104.06,?)";
        // 1001：两段约 1.11 公里（第二段间隔 20 分钟不计在线），一段约 22 公里（不计入完整轨迹里程），一个无效点
        gps(insert, 1001, "08:00:00", 30.65, 0);
        gps(insert, 1001, "08:05:00", 30.66, 0);
        gps(insert, 1001, "08:25:00", 30.67, 1);
        // A 0.2° latitude jump, about 22 km, one minute after the invalid point.
        gps(insert, 1001, "08:26:00", 30.87, 0);
        // This point is one second before the statistics day and must not be counted.
        DB.update(insert, DAY.minusSeconds(1).toString("yyyy-MM-dd HH:mm:ss"), 1001, 31.5, 0);
        // 1002 moves 0.001° in 3 minutes.
        gps(insert, 1002, "09:00:00", 30.65, 0);
        gps(insert, 1002, "09:03:00", 30.651, 0);
        SubTestData.run(params, "VehicleTypeStatsDay", "VehicleRunningStatsDay");
    }

    private static void gps(String insert, long monitorId, String time, double lat, int valid) {
        DB.update(insert, DAY.toString("yyyy-MM-dd ") + time, monitorId, lat, valid);
    }

    @Test
    void vehicleTypeStatsDayHoldsTheClientsVehiclesWithTheirNames() {
        // Vehicles 1001 to 1003 get rows. 1009, of another client, does not.
        assertEquals(3, DB.queryForObject("SELECT COUNT(*) FROM forklift.VEHICLE_TYPE_STATS_DAY WHERE DAY = ?", Integer.class, D));
        Map<String, Object> row = SubTestData.row("SELECT * FROM forklift.VEHICLE_TYPE_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1003", D);
        assertEquals("车1003", row.get("MONITOR_NAME"));
        assertEquals(502L, ((Number) row.get("ENTERPRISE_ID")).longValue());
        assertEquals("企业502", row.get("ENTERPRISE_NAME"));
        assertEquals("平台302", row.get("PLATFORM_NAME"));
        assertEquals("012", row.get("INDUSTRY_CATEGORY_ID"));
        assertEquals("行业012", row.get("INDUSTRY_CATEGORY"));
        assertEquals("行业012", row.get("ENT_INDUSTRY_CATEGORY"));
    }

    @Test
    void vehicleRunningStatsDayCountsPositionsMileAndOnlineMinutesOfTheDay() {
        assertEquals(2, DB.queryForObject("SELECT COUNT(*) FROM forklift.VEHICLE_RUNNING_STATS_DAY WHERE DAY = ?", Integer.class, D));
        Map<String, Object> row = SubTestData.row("SELECT * FROM forklift.VEHICLE_RUNNING_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D);
        // Four points fall on the day; the one with valid = 1 is the failure.
        assertEquals(4, row.get("POSITIONAL_NUM"));
        assertEquals(1, row.get("POSITIONAL_FAIL_NUM"));
        // 5 minutes (08:00 to 08:05) plus 1 minute (08:25 to 08:26) gives 6. The 20-minute gap is
        // not counted online.
        assertEquals(6, row.get("ONLINE_DURATION"));
        // Only the two short hops of about 1.11 km count here. The 22 km jump is left out.
        assertEquals("2.23", row.get("TRACK_TOTAL_MILE_FULL"));
        // The plain mileage includes the 22 km jump, so it must exceed 24.
        assertTrue(Double.parseDouble((String) row.get("TRACK_TOTAL_MILE")) > 24);
        assertEquals("企业501", row.get("ENTERPRISE_NAME"));
        row = SubTestData.row("SELECT * FROM forklift.VEHICLE_RUNNING_STATS_DAY WHERE DAY = ? AND MONITOR_ID = 1002", D);
        assertEquals(2, row.get("POSITIONAL_NUM"));
        assertEquals(3, row.get("ONLINE_DURATION"));
        assertEquals("0.12", row.get("TRACK_TOTAL_MILE_FULL"));
    }
}
