/*
 * Creates the tables from setflow/main.json, then runs eight more jobs with source.advance.day set
 * to 11 and no rows seeded by this test, and passes only if that whole run throws nothing; no
 * output is read back.
 */
package com.zw.set.transform;

import com.zw.support.TestHosts;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

/**
 * 统计日无明细、无位置、无风险数据时，终端失效、考勤、两客一危、报警漏报、报警误报作业照常结束（空数据不送入存储）
 */
class EmptyDayJobsTest {

    @Test
    void jobsFinishOnADayWithoutData() throws Exception {
        Map<String, String> params = TestHosts.params("source.advance.day", "11");
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");

        assertDoesNotThrow(() -> TestHosts.runJobs(params, "setflow/main.json", "TerminalFailure", "ScheduledInfo", "LocationInterruptCnt",
                "OfflineDisplaceCnt", "MsgIssueStats", "VideoPolling", "FailureFlagStats", "FalseAlarm"));
    }
}
