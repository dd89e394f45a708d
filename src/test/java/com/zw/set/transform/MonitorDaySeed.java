/*
 * Holds the ids, the report table list and the helpers that the monitor-day tests share. reset
 * clears every g1- row from the gather month's report tables and from the source tables. It then
 * rewrites the three monitors' Redis config hashes and their MySQL config and sensor rows and
 * inserts a previous-day last location. When asked, it also writes the day's GPS points and
 * alarms. rowCounts reads back the same table list, so a table added to REPORT_TABLES is both
 * cleared before seeding and counted afterwards.
 */
package com.zw.set.transform;

import com.zw.common.util.AlarmEnv;
import com.zw.common.util.ConfKeys;
import com.zw.common.util.RedisClient;
import com.zw.common.util.TimeUtil;
import com.zw.support.TestHosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试数据：三个监控对象（g1-m1 带里程传感器与工时传感器、g1-m2 同机构、g1-m3 另一机构且无位置）的配置、
 * 前一天最后有效位置及统计日的位置与报警；写入前清理这些监控对象/机构的数据与报表行
 */
final class MonitorDaySeed {

    /**
     * All ids start with g1-, so the LIKE 'g1-%' filters in reset and in the tests reach every one
     * of them.
     */
    static final String M1 = "g1-m1";
    static final String M2 = "g1-m2";
    static final String M3 = "g1-m3";
    static final String ORG1 = "g1-org1";
    /**
     * Only g1-m3 is placed in this organisation, which keeps it out of ORG1's sums.
     */
    static final String ORG2 = "g1-org2";

    /**
     * 作业写入的表及其监控对象/机构列，%s 为分表年月
     */
    static final String[][] REPORT_TABLES = {
            {"LAST_VALID_LOCATION_OFFLINE", "MONITOR_ID"}, {"LOCATION_INTERRUPT_DETAIL", "MONITOR_ID"},
            {"OFFLINE_DISPLACE_DETAIL", "MONITOR_ID"}, {"LOCATION_STATS_DETAIL", "MONITOR_ID"},
            {"MILEAGE_STATISTIC_%s", "MONITOR_ID"}, {"VEHICLE_MILE_MONTH", "VEHICLE_ID"},
            {"TRAVLLED_DISTANCE_REPORT_%s", "MONITOR_ID"}, {"TRAVEL_DETAIL_REPORT_%s", "MONITOR_ID"},
            {"STOPPED_REPORT_%s", "MONITOR_ID"}, {"INTEGRATED_STATISTICS_%s", "MONITOR_ID"},
            {"POSITION_STATISTIC_%s", "MONITOR_ID"}, {"WORKING_REPORT_%s", "MONITOR_ID"},
            {"WORKING_DETAIL_%s", "MONITOR_ID"}, {"MONITOR_ONLINE_MONTH", "MONITOR_ID"},
            {"GROUP_ONLINE_MONTH", "GROUP_ID"}, {"AREA_ONLINE_MONTH", "PROVINCE_ID"},
            {"LEAVE_AREA_TIME_REPORT_%s", "MONITOR_ID"}, {"ACC_STATS_DETAIL", "MONITOR_ID"},
            {"ACC_STATS_MONITOR_DAY_%s", "MONITOR_ID"}, {"MONITOR_TRACK_DETAIL", "MONITOR_ID"},
            {"MONITOR_TRACK_MONTH", "MONITOR_ID"}, {"GROUP_TRACK_MONTH", "GROUP_ID"},
            {"ALARM_INFO_REPORT_%s", "MONITOR_ID"}, {"TIRE_MONITOR_DAY_%s", "MONITOR_ID"},
            {"TIRE_ORG_DAY_%s", "ORG_ID"}, {"OVERSPEED_MONITOR_DAY_%s", "MONITOR_ID"},
            {"OVERSPEED_ORG_DAY_%s", "ORG_ID"}, {"LINE_DEVIATE_MONITOR_DAY_%s", "MONITOR_ID"},
            {"LINE_DEVIATE_ORG_DAY_%s", "ORG_ID"}, {"VIOLATIONS_ALARM", "MONITOR_ID"},
            {"zw_s_orgnization_alarms", "vid"}, {"MONITOR_INFO_STATS_%s", "MONITOR_ID"}};

    private MonitorDaySeed() {
    }

    /**
     * Tests and seed build day, suffix and column names from this one value, so they agree as long
     * as they pass the same params.
     */
    static DateTime day(Map<String, String> params) {
        return TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
    }

    /**
     * 清理后写入监控对象配置与前一天最后有效位置；withData 为 true 时再写入统计日的位置与报警
     */
    static void reset(Map<String, String> params, boolean withData) {
        JdbcTemplate mysql = TestHosts.mysql(params);
        DateTime day = day(params);
        for (String[] t : REPORT_TABLES) {
            // String.format leaves names without %s unchanged and fills the rest with the gather
            // month, so only that month's split tables are cleared.
            String table = String.format(t[0], day.toString("yyyyMM"));
            mysql.update("DELETE FROM clbs." + table + " WHERE " + t[1] + " LIKE 'g1-%'");
        }
        for (String t : new String[]{"zw_m_config", "zw_m_sensor_vehicle", "gps", "alarm"}) {
            // Configuration tables key monitors by vehicle_id, data tables by monitor_id.
            mysql.update("DELETE FROM clbs." + t + " WHERE " + (t.equals("zw_m_config") || t.equals("zw_m_sensor_vehicle") ? "vehicle_id" : "monitor_id") + " LIKE 'g1-%'");
        }
        mysql.update("DELETE FROM clbs.zw_m_sensor_info WHERE id LIKE 'g1-%'");
        // Called with the jobs' params before any RedisClient call that follows.
        AlarmEnv.initRedisEnv(params);
        for (String m : new String[]{M1, M2, M3}) {
            // Whole hashes are removed first, so no field from an earlier run remains next to the
            // ones written below.
            RedisClient.del(ConfKeys.MONITOR_CONFIG_INFO + m, 10);
        }
        Map<String, Map<String, String>> redis = new HashMap<>();
        // Only g1-m1 gets mileSensor "1"; g1-m1 and g1-m2 share ORG1 while g1-m3 is in ORG2.
        redis.put(ConfKeys.MONITOR_CONFIG_INFO + M1, monitor("川A00001", ORG1, "机构一", "1"));
        redis.put(ConfKeys.MONITOR_CONFIG_INFO + M2, monitor("川A00002", ORG1, "机构一", "0"));
        redis.put(ConfKeys.MONITOR_CONFIG_INFO + M3, monitor("川A00003", ORG2, "机构二", "0"));
        RedisClient.setHashFieldPl(redis, 10);
        for (String m : new String[]{M1, M2, M3}) {
            mysql.update("INSERT INTO clbs.zw_m_config(vehicle_id,access_network,flag) VALUES (?,1,1)", m);
        }
        // One sensor row, bound to g1-m1 alone in zw_m_sensor_vehicle.
        mysql.update("INSERT INTO clbs.zw_m_sensor_info(id,sensor_type,detection_mode) VALUES ('g1-s1',4,1)");
        mysql.update("INSERT INTO clbs.zw_m_sensor_vehicle(vehicle_id,sensor_id,sensor_out_id,baud_rate_calculate_number,"
                + "baud_rate_threshold,speed_threshold) VALUES (?,'g1-s1',80,3,1.0,5.0)", M1);
        // 前一天最后有效位置：约145公里外、统计日前1小时
        long dayStart = day.getMillis() / 1000;
        // DAY is the previous day's start and LAST_TIME one hour before the gather day; longitude
        // 105.5 against g1-m1's first point at 104.0, latitude 30.6, gives about 1.5 × 111.3 × cos
        // 30.6° ≈ 144 km.
        mysql.update("INSERT INTO clbs.LAST_VALID_LOCATION_OFFLINE(DAY,MONITOR_ID,MONITOR_NAME,LAST_LOCATION,LAST_TIME,LAST_SPEED) "
                + "VALUES (?,?,'川A00001','105.5,30.6',?,'0')", dayStart - 86400, M1, dayStart - 3600);
        // Without data the seed stops here, leaving only configuration and the previous-day
        // location.
        if (!withData) {
            return;
        }

        List<Object[]> gps = new ArrayList<>();
        // g1-m1：08:00起每分钟一点，0-4停、5-24行驶（每分钟1公里）、25-30停，第30点ACC关；20点起在重庆；前15点工时为工作
        double mile = 100;
        for (int i = 0; i <= 30; i++) {
            boolean moving = i >= 5 && i <= 24;
            mile += moving ? 1 : 0;
            gps.add(gps(day.plusHours(8).plusMinutes(i), M1, i == 30 ? 0 : 1, moving ? 60 : 0, mile, 104.0 + 0.01 * i,
                    i >= 20 ? "重庆市" : "四川省", 12, i < 15 ? 1 : 0));
        }
        // g1-m1：14:00起5个停车点（ACC关），最后一点卫星数不足
        for (int i = 0; i < 5; i++) {
            // Mileage stays at 120; the 14:04 point gets 2 satellites, which gps() turns into 0 in
            // the invalid column.
            gps.add(gps(day.plusHours(14).plusMinutes(i), M1, 0, 0, mile, 104.3, "重庆市", i == 4 ? 2 : 12, 0));
        }
        // g1-m2：10:00起每分钟一点，2-7行驶（每分钟0.5公里）
        mile = 50;
        // Six moving points at 0.5 take mileage from 50 to 53.
        for (int i = 0; i < 10; i++) {
            boolean moving = i >= 2 && i <= 7;
            mile += moving ? 0.5 : 0;
            gps.add(gps(day.plusHours(10).plusMinutes(i), M2, 1, moving ? 30 : 0, mile, 103.0 + 0.005 * i, "四川省", 12, 0));
        }
        // The 13 placeholders line up with the 13 elements gps() returns; alarm, lat, address,
        // city, original_lat and location_status are fixed in the statement.
        mysql.batchUpdate("INSERT INTO clbs.gps(ts,monitor_id,monitor_name,status,alarm,lon,lat,speed,mileage,address,invalid,metrics,"
                + "metrics_values,org_id,city,province,original_lon,original_lat,location_status) "
                + "VALUES (?,?,?,?,0,?,30.6,?,?,'路口',?,?,?,?,'成都市',?,?,30.6,1)", gps);

        List<Object[]> alarms = new ArrayList<>();
        // 超速（程度0.3、时长400秒）已处置并下发短信；疲劳（白天、夜间）；路线偏离；从车偏离；驾驶员身份异常（带司机信息）
        alarms.add(alarm(day.plusHours(8).plusMinutes(10), M1, 1, 0.3, 400000, 1, "下发短信"));
        alarms.add(alarm(day.plusHours(8).plusMinutes(20), M1, 2, null, 1200000, 0, null));
        alarms.add(alarm(day.plusHours(23), M1, 79, null, 600000, 0, null));
        alarms.add(alarm(day.plusHours(9), M1, 23, null, 60000, 0, null));
        alarms.add(alarm(day.plusHours(9).plusMinutes(10), M1, 147, null, 60000, 0, null));
        alarms.add(alarm(day.plusHours(9).plusMinutes(20), M1, 7211, null, 0, 0, null));
        alarms.add(alarm(day.plusHours(10).plusMinutes(5), M2, 1, 0.6, 100000, 0, null));
        // 03:00 falls in the night part of the fatigue split, unlike g1-m1's 08:20 alarm.
        alarms.add(alarm(day.plusHours(3), M2, 2, null, 300000, 0, null));
        alarms.add(alarm(day.plusHours(10).plusMinutes(6), M2, 75, null, 60000, 0, null));
        // g1-m3's only record: one 60000 ms alarm and no GPS points.
        alarms.add(alarm(day.plusHours(12), M3, 2, null, 60000, 0, null));
        // Each row takes its eight placeholders from alarm(); the remaining columns are constant,
        // so every alarm carries the same driver, mileage 123.4, vehicle type and description.
        mysql.batchUpdate("INSERT INTO clbs.alarm(alarm_start_time,monitor_id,alarm_type,severity,duration,handle_status,handle_type,"
                + "alarm_end_time,monitor_name,speed,alarm_source,push_type,zd_driver_id,zd_driver_name,zd_driver_job_number,"
                + "zd_driver_org_id,zd_driver_org_name,mileage,vehicle_type,description) "
                + "VALUES (?,?,?,?,?,?,?,?,'川A',80,0,1,'drv1','张三','J001','g1-org1','机构一',123.4,'货车','驾驶员身份异常')", alarms);
    }

    /**
     * 各报表中监控对象/机构列匹配 idPattern 的行数（只列出非零的表）
     */
    static Map<String, Integer> rowCounts(Map<String, String> params, String idPattern) {
        JdbcTemplate mysql = TestHosts.mysql(params);
        // Keys are the unformatted names with %s, matching the tests' expected maps.
        Map<String, Integer> counts = new TreeMap<>();
        for (String[] t : REPORT_TABLES) {
            String table = String.format(t[0], day(params).toString("yyyyMM"));
            // No DAY filter: rows from any day in the gather month's tables and in the tables
            // without a month suffix all count.
            int n = mysql.queryForObject("SELECT COUNT(*) FROM clbs." + table + " WHERE " + t[1] + " LIKE ?", Integer.class, idPattern);
            // Zero counts are left out, so a test can assert the exact set of tables that received
            // rows.
            if (n > 0) {
                counts.put(t[0], n);
            }
        }
        return counts;
    }

    /**
     * All three monitors share province id g1-51, the PROVINCE_ID that reset clears by LIKE 'g1-%'
     * and the area test reads.
     */
    private static Map<String, String> monitor(String name, String orgId, String orgName, String mileSensor) {
        Map<String, String> m = new HashMap<>();
        m.put(ConfKeys.REDIS_10_MONITOR_NAME, name);
        m.put(ConfKeys.REDIS_10_GROUP_NAME, "分组一");
        m.put(ConfKeys.REDIS_10_PLATE_COLOR, "2");
        m.put(ConfKeys.REDIS_10_VEHICLE_TYPE_NAME, "货车");
        m.put(ConfKeys.REDIS_10_MONITOR_TYPE, "0");
        m.put(ConfKeys.REDIS_10_PROFESSIONAL_NAMES, "李四");
        m.put(ConfKeys.REDIS_10_ORG_ID, orgId);
        m.put(ConfKeys.REDIS_10_ORG_NAME, orgName);
        m.put(ConfKeys.REDIS_10_IS_START, "1");
        m.put(ConfKeys.REDIS_10_PROVINCE_ID, "g1-51");
        m.put(ConfKeys.REDIS_10_CITY_ID, "0101");
        m.put(ConfKeys.REDIS_10_PROVINCE, "四川省");
        m.put(ConfKeys.REDIS_10_CITY, "成都市");
        m.put(ConfKeys.REDIS_10_COUNTY, "锦江区");
        m.put("mileSensor", mileSensor);
        return m;
    }

    private static Object[] gps(DateTime ts, String mid, long status, double speed, double mile, double lon, String province,
                                int satellites, int working) {
        String metrics = "[\"SATELLITE_NUMBER\",\"MILEAGE_TOTAL\",\"MILEAGE_SPEED\",\"WORK_INSPECTION_METHOD_ONE\","
                + "\"WORKING_POSITION_ONE\",\"CHECK_DATA_ONE\"]";
        // metrics and values are parallel JSON arrays; mile and speed use %s, so g1-m1 at 08:05
        // gives "[12,101.0,60.0,0,1,10]".
        String values = String.format("[%d,%s,%s,0,%d,10]", satellites, mile, speed, working);
        // Element order follows the gps insert's placeholders; the invalid column gets 1 at 3 or
        // more satellites and 0 below, and lon is also used as original_lon.
        return new Object[]{ts.toString("yyyy-MM-dd HH:mm:ss"), mid, mid, status, lon, speed, mile, satellites >= 3 ? 1 : 0,
                metrics, values, ORG1, province, lon};
    }

    private static Object[] alarm(DateTime start, String mid, int type, Double severity, long duration, int handled, String handleType) {
        String ts = start.toString("yyyy-MM-dd HH:mm:ss");
        // End time is one minute after start whatever the duration argument is.
        return new Object[]{ts, mid, type, severity, duration, handled, handleType, start.plusMinutes(1).toString("yyyy-MM-dd HH:mm:ss")};
    }
}
