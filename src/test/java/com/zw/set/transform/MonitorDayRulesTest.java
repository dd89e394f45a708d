/*
 * Runs the three monitor-day jobs under changed conditions and checks row counts from
 * MonitorDaySeed.rowCounts plus a few organisation sums. Each test creates the tables, reseeds and
 * runs its own jobs, so no test depends on another, but all of them overwrite the same g1- rows.
 */
package com.zw.set.transform;

import com.zw.support.TestHosts;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static com.zw.set.transform.MonitorDaySeed.ORG1;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 位置/报警批量转换所依赖的规则：按 load.max.num 分批查询后仍整天一条数据输出；无位置无报警的统计日
 */
class MonitorDayRulesTest {

    /**
     * The same three jobs MonitorDayJobsTest runs, passed as the job names for one call.
     */
    private static final String[] JOBS = {"PositionalStats", "AlarmStats", "PositionalAlarmStats"};

    @Test
    void smallerBatchesStillGiveEveryMonitorAndWholeOrgSums() throws Exception {
        // 每批只查1个监控对象：各车的行都在，机构汇总仍是两车之和（不被后一批覆盖）
        Map<String, String> params = TestHosts.params("source.advance.day", "11", "load.max.num", "1");
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");
        MonitorDaySeed.reset(params, true);
        TestHosts.runJobs(params, "setflow/main.json", JOBS);

        // g1-m3 has no positions, so LOCATION_STATS_DETAIL has 2 rows; the alarm and info counts
        // match the single-batch run, 10 alarms and one info row per configured monitor.
        Map<String, Integer> counts = MonitorDaySeed.rowCounts(params, "g1-%");
        assertEquals(2, counts.get("LOCATION_STATS_DETAIL"));
        assertEquals(10, counts.get("ALARM_INFO_REPORT_%s"));
        assertEquals(3, counts.get("MONITOR_INFO_STATS_%s"));
        JdbcTemplate mysql = TestHosts.mysql(params);
        // This suffix has no underscore; the table names below supply it.
        String suffix = MonitorDaySeed.day(params).toString("yyyyMM");
        long day = MonitorDaySeed.day(params).getMillis() / 1000;
        assertEquals(2, mysql.queryForObject("SELECT CNT_MONITOR FROM clbs.TIRE_ORG_DAY_" + suffix + " WHERE DAY=? AND ORG_ID=?",
                Integer.class, day, ORG1));
        String dayMonth = "DAY" + MonitorDaySeed.day(params).toString("d");
        // 60 = 50 + 10 from g1-m1 and g1-m2; one car's slices alone would mean a later batch had
        // overwritten an earlier one.
        assertEquals(60, mysql.queryForObject("SELECT " + dayMonth + " FROM clbs.GROUP_ONLINE_MONTH WHERE GROUP_ID=?",
                Integer.class, ORG1));
    }

    @Test
    void positionWithoutCityIsLeftOutOfItsMonitorsHotSpot() throws Exception {
        // g1-m2 有一个位置无城市：只跳过该位置，其热点统计与位置作业其余报表照常写入
        Map<String, String> params = TestHosts.params("source.advance.day", "11");
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");
        MonitorDaySeed.reset(params, true);
        // MySQL's UPDATE with ORDER BY ts LIMIT 1 clears the city of g1-m2's earliest point only.
        TestHosts.mysql(params).update("UPDATE clbs.gps SET city = NULL WHERE monitor_id = ? ORDER BY ts LIMIT 1", MonitorDaySeed.M2);
        TestHosts.runJobs(params, "setflow/main.json", "PositionalStats");

        assertEquals(1, MonitorDaySeed.rowCounts(params, MonitorDaySeed.M1).get("POSITION_STATISTIC_%s"));
        Map<String, Integer> m2 = MonitorDaySeed.rowCounts(params, MonitorDaySeed.M2);
        assertEquals(1, m2.get("POSITION_STATISTIC_%s"));
        assertEquals(1, m2.get("MILEAGE_STATISTIC_%s"));
    }

    @Test
    void emptyDayWritesOnlyCarriedLastLocationAndZeroInfoStats() throws Exception {
        // 监控对象有配置、当天无位置无报警：只有沿用的前一天最后位置和每车一条零值车辆信息统计
        Map<String, String> params = TestHosts.params("source.advance.day", "13");
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");
        MonitorDaySeed.reset(params, false);
        TestHosts.runJobs(params, "setflow/main.json", JOBS);

        Map<String, Integer> expected = new TreeMap<>();
        // rowCounts does not filter by day, so this 2 covers the previous-day row that reset
        // inserts for g1-m1 as well as the row the jobs write for the gather day.
        expected.put("LAST_VALID_LOCATION_OFFLINE", 2);
        // One zero-value info row for each of the three configured monitors.
        expected.put("MONITOR_INFO_STATS_%s", 3);
        assertEquals(expected, MonitorDaySeed.rowCounts(params, "g1-%"));
        assertEquals(0, TestHosts.mysql(params).queryForObject("SELECT SUM(POSITIONAL_NUM) FROM clbs.MONITOR_INFO_STATS_"
                + MonitorDaySeed.day(params).toString("yyyyMM") + " WHERE MONITOR_ID LIKE 'g1-%'", Integer.class));
    }
}
