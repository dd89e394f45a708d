/*
 * Shared fixture for the subsection job tests. It fixes the statistics day and its formatted keys
 * once per JVM from the current date, and opens the MySQL JdbcTemplate in a static block. It also
 * builds job parameters and runs jobs through the sub flow, always with table creation first. It
 * clears tables and seeds customer-center and daily type and running rows with names derived from
 * the ids. Each test class calls params, clears and seeds through these helpers, then calls run,
 * and reads results back with line or row.
 */
package com.zw.set.source.subsection;

import com.zw.common.util.TimeUtil;
import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.joda.time.DateTime;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 细分项目作业测试的公共数据：统计日、参数、客户 10038 的 customer-center 数据与车辆类型日表
 * 平台名称为“平台”+平台ID，企业名称为“企业”+企业ID，行业名称为“行业”+行业编码
 */
public final class SubTestData {

    /**
     * 统计日：今天往前 4 天，遇到月初再往前 1 天，使前一天与统计日同月
     */
    public static final int ADVANCE = DateTime.now().minusDays(4).getDayOfMonth() == 1 ? 5 : 4;
    /**
     * D, PREV, MONTH and LAST_MONTH are all derived from this value, so the tests and the jobs,
     * given the same source.advance.day, agree on one day.
     */
    public static final DateTime DAY = TimeUtil.initTime(ADVANCE);
    public static final String D = DAY.toString("yyyyMMddHHmmss");
    public static final String PREV = DAY.minusDays(1).toString("yyyyMMddHHmmss");
    /**
     * MONTH is the first of DAY's month, keeping DAY's time of day. LAST_MONTH is the day before,
     * which is the last day of the previous month.
     */
    public static final String MONTH = DAY.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
    public static final String LAST_MONTH = DAY.dayOfMonth().withMinimumValue().minusDays(1).toString("yyyyMMddHHmmss");

    public static final JdbcTemplate DB;

    static {
        // A static initializer cannot throw a checked exception, so a connection failure is
        // rethrown unchecked and fails the first class that touches SubTestData.
        try {
            DB = TestHosts.mysql(params());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private SubTestData() {
    }

    /**
     * The defaults set sub.client.id and pass ADVANCE as source.advance.day.
     */
    public static Map<String, String> params(String... overrides) throws Exception {
        Map<String, String> params = TestHosts.params("sub.client.id", "forklift", "source.advance.day", String.valueOf(ADVANCE));
        // Overrides come as key, value pairs. A trailing key with no value is ignored because the
        // loop needs i + 1 < length; for example ("load.max.num", "1") sets one entry.
        for (int i = 0; i + 1 < overrides.length; i += 2) {
            params.put(overrides[i], overrides[i + 1]);
        }
        return params;
    }

    /**
     * 按细分流程图运行建表作业及指定作业
     */
    public static void run(Map<String, String> params, String... jobs) throws Exception {
        // SubCreateTables is put first so output tables exist before the named jobs run in their
        // given order.
        String[] names = new String[jobs.length + 1];
        names[0] = "SubCreateTables";
        System.arraycopy(jobs, 0, names, 1, jobs.length);
        TestHosts.runJobs(params, "setflow/sub.json", names);
    }

    public static void clear(String... tables) {
        for (String table : tables) {
            // Table names are joined straight into the SQL and always refer to the forklift
            // schema.
            DB.update("DELETE FROM forklift." + table);
        }
    }

    public static Map<String, Object> row(String sql, Object... args) {
        return DB.queryForMap(sql, args);
    }

    /**
     * 查询一行，各列值以逗号连接
     */
    public static String line(String sql, Object... args) {
        // Returns a single comma-joined line, which the tests compare with strings such as
        // "330000,1,1,1".
        return MainSeed.values(DB, sql, args);
    }

    /**
     * 客户 10038：车辆 1001、1002 属企业 501（行业 011、平台 301、区县 510104），1003 属企业 502（行业 012、平台 302、区县 510105）；
     * 另有客户 20001 的车辆 1009
     */
    public static void customerCenter() {
        // Earlier fixture rows for both clients are removed first, so the inserts below do not
        // collide on repeated runs.
        for (String t : new String[]{"platform_bind_monitor", "monitor_info", "organization_info", "access_platform_info"}) {
            DB.update("DELETE FROM `customer-center`." + t + " WHERE client_info_id IN (10038, 20001)");
        }
        // industry_category rows have no client column and are removed by code.
        DB.update("DELETE FROM `customer-center`.industry_category WHERE code IN ('011','012')");
        DB.update("INSERT INTO `customer-center`.industry_category(code,name) VALUES ('011','行业011'),('012','行业012')");
        DB.update("INSERT INTO `customer-center`.organization_info(id,name,trans_type,organization_zone,client_info_id) VALUES "
                + "(501,'企业501','011','510104',10038),(502,'企业502','012','510105',10038),(509,'企业509','011','510104',20001)");
        DB.update("INSERT INTO `customer-center`.access_platform_info(platform_id,name,create_time,client_info_id) VALUES "
                + "(301,'平台301',1700000000,10038),(302,'平台302',1700000100,10038),(309,'平台309',1700000000,20001)");
        DB.update("INSERT INTO `customer-center`.monitor_info(monitor_id,monitor_name,vehicle_type,organization_id,trans_type,plate_color,client_info_id) VALUES "
                + "(1001,'车1001',1,501,'011',2,10038),(1002,'车1002',2,501,'011',1,10038),(1003,'车1003',1,502,'012',2,10038),"
                + "(1009,'车1009',1,509,'011',2,20001)");
        DB.update("INSERT INTO `customer-center`.platform_bind_monitor(monitor_id,platform_id,client_info_id) VALUES "
                + "(1001,301,10038),(1002,301,10038),(1003,302,10038),(1009,309,20001)");
    }

    /**
     * 车辆类型日表一行，企业与行业的名称同 customer-center
     */
    public static void vehicleType(String day, long monitorId, int vehicleType, long platformId, long entId, String indId) {
        // Plate colour is fixed at 2. The enterprise industry is always the vehicle's industry, so
        // both industry columns hold the same code and name.
        DB.update("INSERT INTO forklift.VEHICLE_TYPE_STATS_DAY(DAY,MONITOR_ID,VEHICLE_TYPE,PLATFORM_ID,PLATFORM_NAME,ENTERPRISE_ID,ENTERPRISE_NAME,"
                        + "INDUSTRY_CATEGORY_ID,INDUSTRY_CATEGORY,PLATE_COLOR,ENT_INDUSTRY_CATEGORY_ID,ENT_INDUSTRY_CATEGORY,MONITOR_NAME) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,2,?,?,?)", day, monitorId, vehicleType, platformId, "平台" + platformId,
                entId, "企业" + entId, indId, "行业" + indId, indId, "行业" + indId, "车" + monitorId);
    }

    /**
     * 车辆运行日表一行
     */
    public static void running(String day, long monitorId, long entId, long platformId, String mile, String mileFull,
                               int positionalNum, int failNum, int onlineDuration) {
        // Industry is always 行业011 and plate colour 2, whatever entId is passed. Mileage is passed
        // as text, so decimals keep the scale the callers write.
        DB.update("INSERT INTO forklift.VEHICLE_RUNNING_STATS_DAY(DAY,MONITOR_ID,TRACK_TOTAL_MILE,TRACK_TOTAL_MILE_FULL,POSITIONAL_NUM,"
                        + "POSITIONAL_FAIL_NUM,ONLINE_DURATION,MONITOR_NAME,PLATFORM_ID,PLATFORM_NAME,ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY,PLATE_COLOR) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,'行业011',2)", day, monitorId, mile, mileFull, positionalNum, failNum, onlineDuration,
                "车" + monitorId, platformId, "平台" + platformId, entId, "企业" + entId);
    }
}
