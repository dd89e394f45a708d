/*
 * Drives a table-creation job through its flow and checks the month tables it creates for last
 * month, this month and next month: in the clbs schema for the main flow and in the client schema
 * for the sub flow. The helper drops the three tables, runs the job, and checks that each table
 * exists and is empty. It then puts one row in this month's table and runs the job again.
 */
package com.zw.set.source;

import com.zw.support.TestHosts;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 建表作业：按流程图从数据源经建表转换运行，建上月、本月、下月的分表，再次运行不影响已有表
 */
class CreateTablesJobTest {

    @Test
    void mainJobCreatesMonthTablesInClbsAndKeepsThem() throws Exception {
        Map<String, String> params = TestHosts.params();
        assertCreatesAndKeeps(params, "setflow/main.json", "CreateTables", "clbs", "TERMINAL_FAILURE_STATS", "(DAY,MONITOR_ID) VALUES (1,'1')");
    }

    @Test
    void subJobCreatesMonthTablesInClientSchemaAndKeepsThem() throws Exception {
        // sub.client.id selects the schema, here forklift.
        Map<String, String> params = TestHosts.params("sub.client.id", "forklift");
        assertCreatesAndKeeps(params, "setflow/sub.json", "SubCreateTables", "forklift", "WORK_STATS_DAY", "(DAY,MONITOR_ID,ORG_ID) VALUES (1,1,1)");
    }

    private static void assertCreatesAndKeeps(Map<String, String> params, String flow, String job, String schema,
                                              String table, String row) throws Exception {
        JdbcTemplate mysql = TestHosts.mysql(params);
        DateTime now = DateTime.now();
        String[] months = {now.minusMonths(1).toString("yyyyMM"), now.toString("yyyyMM"), now.plusMonths(1).toString("yyyyMM")};
        for (String month : months) {
            // Dropping the tables first means the job itself has to create every one of them.
            mysql.execute(String.format("DROP TABLE IF EXISTS %s.%s_%s", schema, table, month));
        }

        TestHosts.runJobs(params, flow, job);
        for (String month : months) {
            // COUNT(*) fails on a missing table, so a 0 proves the table was created and is empty.
            assertEquals(0, count(mysql, schema, table + "_" + month));
        }

        String thisMonth = schema + "." + table + "_" + months[1];
        mysql.update("INSERT INTO " + thisMonth + row);
        // The second run must leave this month's row in place, so creation neither drops nor
        // empties an existing table.
        TestHosts.runJobs(params, flow, job);
        assertEquals(1, count(mysql, schema, table + "_" + months[1]));
    }

    private static int count(JdbcTemplate mysql, String schema, String table) {
        return mysql.queryForObject(String.format("SELECT COUNT(*) FROM %s.%s", schema, table), Integer.class);
    }
}
