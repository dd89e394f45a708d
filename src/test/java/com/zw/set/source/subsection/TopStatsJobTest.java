/*
 * Seeds the day-ranking source tables for the statistics day and the previous day, runs the
 * TopStats job, and reads the rankings it stores as JSON in TOP_STATS_DAY and TOP_STATS_MONTH.
 * Each ranking row is keyed by day or month, by TOP_TYPE and by RANK. The ranks helper turns one
 * ranking back into an ordered "id:value" list for comparison. Day rankings use the statistics day
 * only; month rankings merge the PREV rows into the same month.
 */
package com.zw.set.source.subsection;

import com.alibaba.fastjson.JSON;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static com.zw.set.source.subsection.SubTestData.MONTH;
import static com.zw.set.source.subsection.SubTestData.PREV;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 看板排行：日排行只取统计日，月排行合计本月至统计日；报警数从多到少，响应时间从短到长（月值按响应次数加权）
 */
class TopStatsJobTest {

    @BeforeAll
    static void runJob() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.clear("LOWER_PLAT_PASS_TOP_DAY", "LOWER_PLAT_ALARM_TOP_DAY", "ENT_ALARM_TOP_DAY", "ENT_ALARM_UNHANDLE_TOP_DAY",
                "ENT_RESPONSE_TOP_DAY", "VEHICLE_ALARM_TOP_DAY", "VEHICLE_HUNDRED_ALARM_TOP_DAY", "VEHICLE_HOUR_ALARM_TOP_DAY",
                "ENT_ALARM_HANDLE_STATS_MONTH", "ENT_RUNNING_STATS_MONTH", "TOP_STATS_DAY", "TOP_STATS_MONTH");
        String vehicle = "INSERT INTO forklift.VEHICLE_ALARM_TOP_DAY(DAY,MONITOR_ID,MONITOR_NAME,ALARM_TOTAL) VALUES (?,?,'车',?)";
        // 1002 has more alarms on the statistics day. The extra 4 on PREV lifts 1001 above it for
        // the month.
        DB.update(vehicle, D, 1001, 3);
        DB.update(vehicle, D, 1002, 5);
        DB.update(vehicle, PREV, 1001, 4);
        String hundred = "INSERT INTO forklift.VEHICLE_HUNDRED_ALARM_TOP_DAY(DAY,MONITOR_ID,MONITOR_NAME,KILOMETERS_ALARM_TOTAL) VALUES (?,?,'车',?)";
        // Only the statistics day has per-100-km rows, so the month ranking holds the same values.
        DB.update(hundred, D, 1001, "150.00");
        DB.update(hundred, D, 1002, "33.33");
        String response = "INSERT INTO forklift.ENT_RESPONSE_TOP_DAY(DAY,ENTERPRISE_ID,ENTERPRISE_NAME,RESPONSE_AVERAGE_TIME,RESPONSE_NUM) VALUES (?,?,'企业',?,?)";
        // 501 has a 300 average over 2 responses on the statistics day and 600 over 1 on PREV. 502
        // has 100 over 1.
        DB.update(response, D, 501, 300, 2);
        DB.update(response, D, 502, 100, 1);
        DB.update(response, PREV, 501, 600, 1);
        SubTestData.run(params, "TopStats");
    }

    /**
     * Reads DATA in RANK order, parses each JSON object and joins the id and value fields, for
     * example "1002:5,1001:3". Table and key names are joined into the SQL.
     */
    private static String ranks(String table, String key, String when, int type, String id, String value) {
        return DB.queryForList("SELECT DATA FROM forklift." + table + " WHERE " + key + " = ? AND TOP_TYPE = ? ORDER BY `RANK`", String.class, when, type)
                .stream().map(JSON::parseObject).map(o -> o.get(id) + ":" + o.get(value)).collect(Collectors.joining(","));
    }

    @Test
    void topStatsRanksVehicleAlarmsHighestFirstForTheDayAndTheMonth() {
        assertEquals("1002:5,1001:3", ranks("TOP_STATS_DAY", "DAY", D, 6, "monitorId", "alarmTotal"));
        // The month adds 1001's days: 3 + 4 = 7.
        assertEquals("1001:7,1002:5", ranks("TOP_STATS_MONTH", "MONTH", MONTH, 6, "monitorId", "alarmTotal"));
    }

    @Test
    void topStatsRanksAlarmsPerHundredKilometresByValue() {
        assertEquals("1001:150.00,1002:33.33", ranks("TOP_STATS_DAY", "DAY", D, 7, "monitorId", "kilometersAlarmTotal"));
        // The month value comes back as 150.0 rather than the day's 150.00 text.
        assertEquals("1001:150.0,1002:33.33", ranks("TOP_STATS_MONTH", "MONTH", MONTH, 7, "monitorId", "kilometersAlarmTotal"));
    }

    @Test
    void topStatsRanksEnterpriseResponseShortestFirst() {
        assertEquals("502:100,501:300", ranks("TOP_STATS_DAY", "DAY", D, 5, "enterpriseId", "responseAverageTime"));
        // Weighted by response count: (300 × 2 + 600 × 1) / 3 = 400. 502 stays at 100 and ranks
        // first as the shortest.
        assertEquals("502:100,501:400", ranks("TOP_STATS_MONTH", "MONTH", MONTH, 5, "enterpriseId", "responseAverageTime"));
    }
}
