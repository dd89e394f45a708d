/*
 * Runs the SubAlarmDay job on a single vehicle that worked only one second, with one alarm, and
 * checks its VEHICLE_WORK_DAY row. Unlike SubAlarmDayJobTest, setup sits inside the test and
 * reuses that class's alarm helper.
 */
package com.zw.set.source.subsection;

import org.junit.jupiter.api.Test;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DAY;
import static com.zw.set.source.subsection.SubTestData.DB;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 报警日作业的每小时报警数：作业时长只有几秒时不按千分之一小时截成零
 */
class VehicleWorkDayRuleTest {

    @Test
    void aWorkTimeOfOneSecondStillGivesAlarmsPerHour() throws Exception {
        SubTestData.customerCenter();
        SubTestData.clear("VEHICLE_TYPE_STATS_DAY", "VEHICLE_RUNNING_STATS_DAY", "VEHICLE_WORK_DETAIL", "VEHICLE_WORK_DAY");
        DB.update("DELETE FROM forklift.alarm WHERE monitor_id IN (1001,1002,1003,1009)");
        SubTestData.vehicleType(D, 1001, 1, 301, 501, "011");
        SubTestData.running(D, 1001, 501, 301, "2.00", "2.00", 10, 0, 60);
        // A single work record of 1 second, one hour after DAY.
        DB.update("INSERT INTO forklift.VEHICLE_WORK_DETAIL(MONITOR_ID,SAVE_TIME,WORK_TIME) VALUES (1001,?,1)", DAY.getMillis() / 1000 + 3600);
        SubAlarmDayJobTest.alarm(1001, DAY.plusHours(8), 1, 0);

        SubTestData.run(SubTestData.params(), "SubAlarmDay");

        // 1 alarm / (1 / 3600 h) = 3600.0 alarms per hour, not 0.
        assertEquals("1,1,3600.0", SubTestData.line("SELECT ALARM_TOTAL,WORK_TIME,HOUR_ALARM_TOTAL FROM forklift.VEHICLE_WORK_DAY WHERE DAY = ? AND MONITOR_ID = 1001", D));
    }
}
