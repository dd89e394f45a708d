/*
 * Collects month-to-date inspect-sentries records for enterprises and for platforms and emits them
 * in one tagged BatchStatsData. It first has SubStatsUtil.loadMonitorInfoMonthCache work with the
 * same statsData and time strings, then runs two queries over the window from the month start up
 * to one day after the gather time. The day, next-day and month strings and the client id are
 * stored next to the lists. Any exception is logged and rethrown.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntInspectSentries;
import com.zw.set.entity.subsection.PlatInspectSentries;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.util.SubStatsUtil;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分段统计：查岗相关统计报表
 */
public class InspectSentriesStatsSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(InspectSentriesStatsSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params,
                                                           StreamExecutionEnvironment env) throws Exception {
        log.info("开始查岗相关统计报表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // A missing source.advance.day makes Integer.parseInt throw, which the catch below
            // logs and rethrows.
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // 当月第一天
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            // Exclusive upper bound, one day after the gather time; it bounds both queries and is
            // stored as the next-day string.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");

            // 加载月度监控对象信息缓存
            SubStatsUtil.loadMonitorInfoMonthCache(params, statsData, clientId, dayStr, monthStr, endTime);

            // 企业查岗明细
            String sql1 = "SELECT INSPECT_SENTRIES_TIME inspectSentriesTime,ENTERPRISE_ID enterpriseId, PLATFORM_ID platformId," +
                    "PLATFORM_NAME platformName,REPLY_TIME replyTime,VALID valid,EXACT exact, RESPONSE_TIME responseTime," +
                    "ENTERPRISE_NAME enterpriseName FROM %s.ENT_INSPECT_SENTRIES_STATS " +
                    "WHERE INSPECT_SENTRIES_TIME >= %s AND INSPECT_SENTRIES_TIME < %s";
            // INSPECT_SENTRIES_TIME is compared to the unquoted 14-digit strings: a gather time on
            // the 17th reads records from day 01 of that month up to, but not including, the 18th.
            sql1 = String.format(sql1, clientId, monthStr, endTime);
            List<EntInspectSentries> list1 = new MysqlSourceBatchFunction<EntInspectSentries>(params, sql1,
                    EntInspectSentries.class).get();
            statsData.setEntInspectSentriesList(list1);
            // 平台查岗明细
            String sql2 = "SELECT INSPECT_SENTRIES_TIME inspectSentriesTime,PLATFORM_ID platformId, " +
                    "PLATFORM_NAME platformName,REPLY_TIME replyTime,VALID valid,EXACT exact, " +
                    "RESPONSE_TIME responseTime FROM %s.PLAT_INSPECT_SENTRIES_STATS " +
                    "WHERE INSPECT_SENTRIES_TIME >= %s AND INSPECT_SENTRIES_TIME < %s";
            // Same schema and window as the enterprise query, so both lists cover identical
            // periods; this query reads no enterprise columns.
            sql2 = String.format(sql2, clientId, monthStr, endTime);
            List<PlatInspectSentries> list2 = new MysqlSourceBatchFunction<PlatInspectSentries>(params, sql2,
                    PlatInspectSentries.class).get();
            statsData.setPlatInspectSentriesList(list2);

            statsData.setDayStr(dayStr);
            // endTime is stored as the next-day string, so the element carries the exact exclusive
            // bound used by both queries.
            statsData.setNextDayStr(endTime);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
        } catch (Exception e) {
            log.error("获取企业、平台查岗明细异常！", e);
            throw e;
        }
        // Emits one element, tagged InspectSentriesStats.
        return env.fromElements(Tuple2.of("InspectSentriesStats", statsData));
    }
}
