/*
 * Seeds one gather day through MonitorDaySeed and runs the PositionalStats, AlarmStats and
 * PositionalAlarmStats jobs once for the whole class. Each test then checks single report rows in
 * MySQL against numbers traced from the seeded points and alarms. runJobs computes the day, the
 * month start, the month table suffix and the day-of-month column name, which every test reuses to
 * build its queries. The tests only read, so they need no order among themselves. Values are
 * compared as doubles through num, because columns come back as different Number types.
 */
package com.zw.set.transform;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static com.zw.set.transform.MonitorDaySeed.M1;
import static com.zw.set.transform.MonitorDaySeed.M2;
import static com.zw.set.transform.MonitorDaySeed.M3;
import static com.zw.set.transform.MonitorDaySeed.ORG1;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 位置、报警及位置+报警作业：按主流程图从数据源经批量转换、各作业处理写入 MySQL，每个存储键一个测试
 */
class MonitorDayJobsTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;
    /**
     * Gather day start in epoch seconds; DAY and time columns are compared against offsets from
     * it, such as day + 14 * 3600 + 180 for 14:03.
     */
    private static long day;
    /**
     * Epoch seconds of the first day of the gather month, the key of the *_MONTH tables.
     */
    private static long month;
    /**
     * An underscore followed by the gather day's yyyyMM, appended to month-split table names.
     */
    private static String suffix;
    /**
     * Per-day column of the monthly tables: DAY plus the unpadded day of month, so the 5th reads
     * DAY5.
     */
    private static String dayMonth;

    @BeforeAll
    static void runJobs() throws Exception {
        params = TestHosts.params("source.advance.day", "11");
        mysql = TestHosts.mysql(params);
        DateTime gatherDay = MonitorDaySeed.day(params);
        day = gatherDay.getMillis() / 1000;
        month = gatherDay.dayOfMonth().withMinimumValue().getMillis() / 1000;
        suffix = "_" + gatherDay.toString("yyyyMM");
        dayMonth = "DAY" + gatherDay.toString("d");
        // CreateTables runs before reset because reset deletes from the month-suffixed tables, and
        // a DELETE on a table that does not exist fails in MySQL.
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");
        // true seeds the gather day's points and alarms on top of configuration and the
        // previous-day location.
        MonitorDaySeed.reset(params, true);
        // The three jobs run in one call after seeding, and every test below reads what this
        // single run wrote.
        TestHosts.runJobs(params, "setflow/main.json", "PositionalStats", "AlarmStats", "PositionalAlarmStats");
    }

    /**
     * queryForMap throws unless exactly one row matches, so each row call also asserts that the
     * report holds one matching row.
     */
    private static Map<String, Object> row(String sql, Object... args) {
        return mysql.queryForMap(sql, args);
    }

    /**
     * Callers pass the table plus its WHERE clause; the COUNT(*) prefix is added here.
     */
    private static int count(String sql, Object... args) {
        return mysql.queryForObject("SELECT COUNT(*) FROM " + sql, Integer.class, args);
    }

    /**
     * Widening to double lets Integer, Long or decimal columns all compare against the same
     * literal.
     */
    private static double num(Object value) {
        return ((Number) value).doubleValue();
    }

    @Test
    void lastPositional() {
        // 当天最后一个有效定位（14:04 卫星数不足被滤掉）
        Map<String, Object> r = row("SELECT * FROM clbs.LAST_VALID_LOCATION_OFFLINE WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // 14:03 is the last point with 12 satellites; the 14:04 point has 2 and is not a valid
        // fix.
        assertEquals(day + 14 * 3600 + 180, num(r.get("LAST_TIME")));
        assertEquals("104.3,30.6", r.get("LAST_LOCATION"));
        assertEquals(1, count("clbs.LAST_VALID_LOCATION_OFFLINE WHERE DAY=? AND MONITOR_ID=?", day, M2));
    }

    @Test
    void locationInterrupt() {
        // 零点到首点、08:30到14:00、14:03到次日零点
        assertEquals(3, count("clbs.LOCATION_INTERRUPT_DETAIL WHERE MONITOR_ID=?", M1));
        // 08:30 to 14:00 is 5.5 h = 19800 s, the gap between the morning run and the afternoon
        // stop.
        assertEquals(19800, num(row("SELECT INTERRUPT_TIME FROM clbs.LOCATION_INTERRUPT_DETAIL WHERE MONITOR_ID=? AND START_TIME=?",
                M1, day + 8 * 3600 + 1800).get("INTERRUPT_TIME")));
    }

    @Test
    void offlineDisplace() {
        // 前一天最后位置（约145公里外）到当天首个有效定位
        Map<String, Object> r = row("SELECT * FROM clbs.OFFLINE_DISPLACE_DETAIL WHERE MONITOR_ID=?", M1);
        // Runs from the seeded previous-day location at dayStart - 3600 to the first point at
        // 08:00; longitude 105.5 to 104.0 at latitude 30.6 is about 1.5 × 111.3 km × cos 30.6° ≈
        // 144 km, which the column holds as more than 140000.
        assertEquals(day - 3600, num(r.get("START_TIME")));
        assertEquals(day + 8 * 3600, num(r.get("END_TIME")));
        assertTrue(num(r.get("DISPLACE_MILE")) > 140000);
        // g1-m2 has no previous-day location seeded, so it gets no displacement row.
        assertEquals(0, count("clbs.OFFLINE_DISPLACE_DETAIL WHERE MONITOR_ID=?", M2));
    }

    @Test
    void locationStats() {
        Map<String, Object> r = row("SELECT * FROM clbs.LOCATION_STATS_DETAIL WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // All 36 points count, 31 in the morning and 5 in the afternoon; the 14:04 point with 2
        // satellites is the one invalid.
        assertEquals(36, num(r.get("TOTAL")));
        assertEquals(1, num(r.get("INVALID")));
        assertEquals(35, num(r.get("POS_VALID")));
    }

    @Test
    void mileageStats() {
        // 有里程传感器按传感器累计里程，无传感器只有GPS里程
        Map<String, Object> r = row("SELECT * FROM clbs.MILEAGE_STATISTIC" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // Sensor mileage rises from 100 to 120 over 20 moving points; g1-m2 has mileSensor "0", so
        // only its GPS mileage is used, 50 to 53 over six moving points of 0.5.
        assertEquals(20, num(r.get("MILEAGE")));
        assertEquals(1, num(r.get("SENSOR_FLAG")));
        r = row("SELECT * FROM clbs.MILEAGE_STATISTIC" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M2);
        assertEquals(3, num(r.get("GPS_MILE")));
        assertEquals(0, num(r.get("SENSOR_FLAG")));
    }

    /**
     * g1-m1 gives 120 - 101 = 19 across its moving points 08:05 to 08:24; g1-m2 gives 53 - 50.5 =
     * 2.5 across 10:02 to 10:07.
     */
    @Test
    void vehicleMile() {
        // ACC开且有速度期间的里程
        assertEquals(19, num(row("SELECT " + dayMonth + " FROM clbs.VEHICLE_MILE_MONTH WHERE VEHICLE_ID=? AND MONTH_DATE=?",
                M1, month).get(dayMonth)));
        assertEquals(2.5, num(row("SELECT " + dayMonth + " FROM clbs.VEHICLE_MILE_MONTH WHERE VEHICLE_ID=? AND MONTH_DATE=?",
                M2, month).get(dayMonth)));
    }

    @Test
    void travelReport() {
        Map<String, Object> r = row("SELECT * FROM clbs.TRAVLLED_DISTANCE_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(19, num(r.get("MILEAGE")));
        // 1200 s is 08:05 to 08:25, from the first moving point to the first stopped point after
        // the run.
        assertEquals(1200, num(r.get("TRAVEL_TIME")));
        assertEquals(1, num(r.get("TRAVEL_NUM")));
    }

    @Test
    void travelDetail() {
        Map<String, Object> r = row("SELECT * FROM clbs.TRAVEL_DETAIL_REPORT" + suffix + " WHERE MONITOR_ID=? AND SENSOR_FLAG=1", M1);
        // START_TIME is in milliseconds, unlike the second-based columns elsewhere: 08:05 is day *
        // 1000 + 8 * 3600000 + 300000.
        assertEquals(day * 1000 + 8 * 3600000 + 300000, num(r.get("START_TIME")));
        assertEquals(19, num(r.get("TOTAL_GPS_MILE")));
        assertEquals("20分", r.get("TRAVEL_TIME_STR"));
    }

    @Test
    void parkingReport() {
        // 08:00-08:05、08:25-08:30、14:00-14:04 三次停车
        Map<String, Object> r = row("SELECT * FROM clbs.STOPPED_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(3, num(r.get("STOP_NUM")));
        // 300 + 300 + 240 = 840 s over the three stops.
        assertEquals(840, num(r.get("STOP_TIME")));
    }

    @Test
    void integratedStats() {
        Map<String, Object> r = row("SELECT * FROM clbs.INTEGRATED_STATISTICS" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // Two online spans, 08:00 to 08:30 (1800 s) and 14:00 to 14:04 (240 s), total 2040 s.
        assertEquals(2, num(r.get("ONLINE_COUNT")));
        assertEquals(2040, num(r.get("ONLINE_DURATION")));
        assertEquals(19, num(r.get("TRAVEL_MILE")));
    }

    @Test
    void hotSpotStats() {
        Map<String, Object> r = row("SELECT * FROM clbs.POSITION_STATISTIC" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // Every seeded point has the same city, so all 36 of g1-m1's points, the low-satellite one
        // included, fall into one hot spot.
        assertEquals("成都市", r.get("ADDRESS"));
        assertEquals(36, num(r.get("ADDR_COUNT")));
        assertEquals("104.3", r.get("LONGTITUDE_EAST"));
    }

    @Test
    void workingReport() {
        // 工时传感器：08:00-08:15 工作，其后停机
        Map<String, Object> r = row("SELECT * FROM clbs.WORKING_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        // The working flag is 1 for the 15 points from 08:00 to 08:14, giving 900 s; the 1140 s
        // stop time is 08:15 to 08:30 (900 s) plus the 240 s afternoon span.
        assertEquals(900, num(r.get("WORK_TIME_ONE")));
        assertEquals(1140, num(r.get("STOP_TIME_ONE")));
        assertEquals(3, count("clbs.WORKING_DETAIL" + suffix + " WHERE MONITOR_ID=?", M1));
        // No sensor is bound to g1-m2 in zw_m_sensor_vehicle, so it gets no working report.
        assertEquals(0, count("clbs.WORKING_REPORT" + suffix + " WHERE MONITOR_ID=?", M2));
    }

    /**
     * g1-m1's points fall in the windows starting 08:00, 08:10, 08:20, 08:30 and 14:00, so 5 × 10
     * = 50; g1-m2's ten points all lie in 10:00 to 10:09.
     */
    @Test
    void onlineMonthReport() {
        // 10分钟时间片：g1-m1 5片、g1-m2 1片，机构与区域为两车之和
        assertEquals(50, num(row("SELECT " + dayMonth + " FROM clbs.MONITOR_ONLINE_MONTH WHERE MONTH=? AND MONITOR_ID=?",
                month, M1).get(dayMonth)));
        // g1-m1 and g1-m2 share ORG1 and province g1-51, so 50 + 10 = 60; g1-m3 has no positions
        // and adds nothing to the area.
        assertEquals(60, num(row("SELECT " + dayMonth + " FROM clbs.GROUP_ONLINE_MONTH WHERE MONTH=? AND GROUP_ID=?",
                month, ORG1).get(dayMonth)));
        assertEquals(60, num(row("SELECT " + dayMonth + " FROM clbs.AREA_ONLINE_MONTH WHERE MONTH=? AND PROVINCE_ID='g1-51'",
                month).get(dayMonth)));
    }

    @Test
    void outAreaReport() {
        Map<String, Object> r = row("SELECT * FROM clbs.LEAVE_AREA_TIME_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(1, num(r.get("IS_OUT")));
        assertEquals(day + 14 * 3600 + 240, num(r.get("LEAVE_AREA_TIME")));
        // g1-m2 只在归属省份内定位：未出区划
        assertEquals("0,0", MainSeed.values(mysql, "SELECT IS_OUT,LEAVE_AREA_TIME FROM clbs.LEAVE_AREA_TIME_REPORT" + suffix
                + " WHERE DAY=? AND MONITOR_ID=?", day, M2));
    }

    @Test
    void accStats() {
        Map<String, Object> r = row("SELECT * FROM clbs.ACC_STATS_DETAIL WHERE MONITOR_ID=? AND OPEN_TIME=?", M1, day + 8 * 3600);
        // ACC opens at 08:00 and the 08:30 point reports status 0, so the span is 1800 s with
        // sensor mileage 120 - 100 = 20.
        assertEquals(1800, num(r.get("DURATION")));
        assertEquals(20, num(r.get("MILE")));
        assertEquals(1, num(row("SELECT OPEN_NUM FROM clbs.ACC_STATS_MONITOR_DAY" + suffix + " WHERE DAY=? AND MONITOR_ID=?",
                day, M1).get("OPEN_NUM")));
    }

    @Test
    void trackFull() {
        assertEquals(28.75, num(row("SELECT TRACK_TOTAL_MILE_FULL FROM clbs.MONITOR_TRACK_DETAIL WHERE MONITOR_ID=?", M1)
                .get("TRACK_TOTAL_MILE_FULL")));
        assertEquals(33.06, num(row("SELECT " + dayMonth + "F FROM clbs.GROUP_TRACK_MONTH WHERE MONTH=? AND GROUP_ID=?",
                month, ORG1).get(dayMonth + "F")));
    }

    @Test
    void alarmReport() {
        // Ten alarms are seeded across g1-m1, g1-m2 and g1-m3, one report row each.
        assertEquals(10, count("clbs.ALARM_INFO_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID LIKE 'g1-%'", day));
        Map<String, Object> r = row("SELECT * FROM clbs.ALARM_INFO_REPORT" + suffix + " WHERE DAY=? AND MONITOR_ID=? AND ALARM_TYPE='1'", day, M1);
        // The overspeed alarm is the only one seeded with handle_status 1, and DURATION keeps its
        // seeded 400000.
        assertEquals(1, num(r.get("PROCESSED_NUM")));
        assertEquals(400000, num(r.get("DURATION")));
    }

    @Test
    void siChuanTired() {
        // 08:20 为白天、23:00 与 03:00 为夜间
        Map<String, Object> r = row("SELECT * FROM clbs.TIRE_MONITOR_DAY" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(1, num(r.get("CNT_DAY")));
        assertEquals(1, num(r.get("CNT_NIGHT")));
        r = row("SELECT * FROM clbs.TIRE_ORG_DAY" + suffix + " WHERE DAY=? AND ORG_ID=?", day, ORG1);
        // Both ORG1 monitors count; the night total of 2 is g1-m1's 23:00 alarm plus g1-m2's 03:00
        // one, while g1-m3 belongs to ORG2.
        assertEquals(2, num(r.get("CNT_MONITOR")));
        assertEquals(2, num(r.get("CNT_NIGHT")));
    }

    @Test
    void siChuanOverSpeed() {
        // 程度0.3、400秒；程度0.6、100秒
        assertEquals(1, num(row("SELECT CNT_P_50_T_10 FROM clbs.OVERSPEED_MONITOR_DAY" + suffix + " WHERE DAY=? AND MONITOR_ID=?",
                day, M1).get("CNT_P_50_T_10")));
        Map<String, Object> r = row("SELECT * FROM clbs.OVERSPEED_ORG_DAY" + suffix + " WHERE DAY=? AND ORG_ID=?", day, ORG1);
        // g1-m1 and g1-m2 each have one type-1 alarm, with severities 0.3 and 0.6.
        assertEquals(2, num(r.get("CNT_MONITOR")));
        assertEquals(1, num(r.get("CNT_P_MAX_5")));
    }

    @Test
    void siChuanLineDeviate() {
        Map<String, Object> r = row("SELECT * FROM clbs.LINE_DEVIATE_MONITOR_DAY" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(1, num(r.get("CNT_DEVIATE")));
        assertEquals(1, num(r.get("CNT_FOLLOW")));
        // The organisation sum is one more than g1-m1's two counts, and g1-m2 is the only other
        // ORG1 monitor with alarms.
        assertEquals(3, num(row("SELECT CNT_SUM FROM clbs.LINE_DEVIATE_ORG_DAY" + suffix + " WHERE DAY=? AND ORG_ID=?",
                day, ORG1).get("CNT_SUM")));
    }

    @Test
    void violationsAlarm() {
        // 司机信息只有带监控对象列表的报警查询才读出
        Map<String, Object> r = row("SELECT * FROM clbs.VIOLATIONS_ALARM WHERE MONITOR_ID=? AND ALARM_TYPE=7211", M1);
        // The alarm insert fixes the driver columns and mileage 123.4 for every row, so any 7211
        // row of g1-m1 shows them.
        assertEquals("张三", r.get("DRIVER_NAME"));
        assertEquals("J001", r.get("DRIVER_NUMBER"));
        assertEquals(123.4, num(r.get("MILEAGE")));
        assertEquals(4, count("clbs.VIOLATIONS_ALARM WHERE MONITOR_ID LIKE 'g1-%'"));
    }

    @Test
    void dynamicMonitor() {
        Map<String, Object> r = row("SELECT * FROM clbs.zw_s_orgnization_alarms WHERE time=? AND vid=?", day, M1);
        // pos_first is g1-m1's first point, 08:00, in seconds; msg_num 1 matches the one alarm
        // seeded with the SMS handle type.
        assertEquals(day + 8 * 3600, num(r.get("pos_first")));
        assertEquals(3, num(r.get("alarm_all")));
        assertEquals(1, num(r.get("msg_num")));
    }

    @Test
    void monitorInfoStats() {
        Map<String, Object> r = row("SELECT * FROM clbs.MONITOR_INFO_STATS" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M1);
        assertEquals(36, num(r.get("POSITIONAL_NUM")));
        assertEquals(35, num(r.get("POSITIONAL_PASS_NUM")));
        assertEquals(1, num(r.get("OVER_SPEED_NUM")));
        // 1800 s is the two g1-m1 fatigue alarms, 1200000 + 600000 ms.
        assertEquals(1800, num(r.get("FATIGUE_DURATION")));
    }

    @Test
    void monitorWithoutPositionsGetsOnlyAlarmRowsAndZeroInfoStats() {
        // g1-m3 无位置：位置类报表不出行，报警照常统计，车辆信息统计有其零值行
        Map<String, Integer> expected = new TreeMap<>();
        // rowCounts leaves out empty tables, so comparing whole maps proves these three are the
        // only reports with g1-m3 rows.
        expected.put("ALARM_INFO_REPORT_%s", 1);
        expected.put("TIRE_MONITOR_DAY_%s", 1);
        expected.put("MONITOR_INFO_STATS_%s", 1);
        assertEquals(expected, MonitorDaySeed.rowCounts(params, M3));
        Map<String, Object> r = row("SELECT * FROM clbs.MONITOR_INFO_STATS" + suffix + " WHERE DAY=? AND MONITOR_ID=?", day, M3);
        assertEquals(0, num(r.get("POSITIONAL_NUM")));
        assertEquals(0, num(r.get("UPLINE_STATUS")));
        // g1-m3's single fatigue alarm lasted 60000 ms, reported as 60 s even though it has no
        // positions.
        assertEquals(60, num(r.get("FATIGUE_DURATION")));
    }
}
