/*
 * Checks the FalseAlarm job by seeding clbs.risk rows for dealers fa-1 and fa-2, running the job,
 * and reading each dealer's row from the suffix-named stats table.
 */
package com.zw.set.transform.falsealarm;

import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 报警误报作业：clbs.risk 中当日已判误报（result=2）的风险，按处理人统计各类型次数；一条风险含多个类型时每个类型各计一次
 */
class FalseAlarmStatsJobTest {

    @Test
    void countsEachTypeCodeOfTheDayPerDealer() throws Exception {
        Map<String, String> params = MainSeed.params();
        JdbcTemplate mysql = TestHosts.mysql(params);
        DateTime day = MainSeed.day();
        String table = "clbs.FALSE_ALARM_STATS_" + MainSeed.suffix();
        mysql.update("DELETE FROM clbs.risk WHERE deal_people_id LIKE 'fa-%'");
        mysql.update("DELETE FROM " + table + " WHERE DEAL_ID LIKE 'fa-%'");
        String insert = "INSERT INTO clbs.risk(warning_time,result,deal_people_id,deal_id,deal_org_name,type) VALUES (?,?,?,'张三','企业A',?)";
        String noon = day.plusHours(12).toString("yyyy-MM-dd HH:mm:ss");
        // The type list "1,2" counts once in TIRED and once in DISTRACTION; the "6" on the next
        // row lands in INTENSE_DRIVING.
        mysql.update(insert, noon, 2, "fa-1", "1,2");
        mysql.update(insert, noon, 2, "fa-1", "6");
        // result 1 is not counted, so this type-3 row leaves fa-1's EXCEPTION at 0.
        mysql.update(insert, noon, 1, "fa-1", "3");
        // An hour before the day, so fa-1's CRASH stays 0, while fa-2's "3,4" sets both EXCEPTION
        // and CRASH to 1.
        mysql.update(insert, day.minusHours(1).toString("yyyy-MM-dd HH:mm:ss"), 2, "fa-1", "4");
        mysql.update(insert, noon, 2, "fa-2", "3,4");

        TestHosts.runJobs(params, "setflow/main.json", "FalseAlarm");

        String sql = "SELECT DAY,DEAL_NAME,DEAL_ORG_NAME,TIRED,DISTRACTION,EXCEPTION,CRASH,INTENSE_DRIVING FROM " + table + " WHERE DEAL_ID = ?";
        assertEquals(MainSeed.daySec() + ",张三,企业A,1,1,0,0,1", MainSeed.values(mysql, sql, "fa-1"));
        assertEquals(MainSeed.daySec() + ",张三,企业A,0,0,1,1,0", MainSeed.values(mysql, sql, "fa-2"));
    }
}
