/*
 * Seeds risk events for two monitors around the start of the gather day, runs TerminalFailure and
 * reads back each monitor's stats row. tf-1 is configured with name and terminal fields and tf-2
 * with none, which the expected nulls reflect.
 */
package com.zw.set.transform;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 终端失效作业：当日终端失效事件按监控对象计数，并补上监控对象配置中的名称与终端信息
 */
class TerminalFailureJobTest {

    @Test
    void countsFailureEventsAndFillsMonitorInfo() throws Exception {
        Map<String, String> params = MainSeed.params();
        JdbcTemplate mysql = TestHosts.mysql(params);
        long dayMs = MainSeed.day().getMillis();
        String table = "clbs.TERMINAL_FAILURE_STATS_" + MainSeed.suffix();
        // risk_event times are milliseconds, so dayMs ± 1000 places an event one second inside or
        // outside the day.
        mysql.update("DELETE FROM clbs.risk_event WHERE monitor_id LIKE 'tf-%'");
        mysql.update("DELETE FROM " + table + " WHERE MONITOR_ID LIKE 'tf-%'");
        MainSeed.monitor(params, "tf-1", "monitorName", "川A1", "deviceNumber", "D1", "terminalManufacturer", "厂家A",
                "orgName", "企业A", "deviceType", "11", "terminalType", "T1");
        MainSeed.monitor(params, "tf-2");
        String insert = "INSERT INTO clbs.risk_event(time,monitor_id,event_id) VALUES (?,?,?)";
        mysql.update(insert, dayMs + 1000, "tf-1", "296514");
        mysql.update(insert, dayMs + 2000, "tf-1", "296519");
        // Neither this event id nor the event one second before the day is counted, so tf-1 ends
        // at 2 from 296514 and 296519.
        mysql.update(insert, dayMs + 3000, "tf-1", "100000");
        mysql.update(insert, dayMs - 1000, "tf-1", "296514");
        mysql.update(insert, dayMs + 1000, "tf-2", "296514");

        TestHosts.runJobs(params, "setflow/main.json", "TerminalFailure");

        String sql = "SELECT DAY,MONITOR_NAME,DEVICE_NUMBER,TERMINAL_MANUFACTURER,ORG_NAME,DEVICE_TYPE,TERMINAL_TYPE,FAILURE_NUM FROM " + table + " WHERE MONITOR_ID = ?";
        assertEquals(MainSeed.daySec() + ",川A1,D1,厂家A,企业A,11,T1,2", MainSeed.values(mysql, sql, "tf-1"));
        // tf-2 was configured without fields, so every copied column is null while its single
        // in-day event is still counted.
        assertEquals(MainSeed.daySec() + ",null,null,null,null,null,null,1", MainSeed.values(mysql, sql, "tf-2"));
    }
}
