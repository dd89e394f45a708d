/*
 * Produces month-to-date platform running statistics. It sums the daily platform rows from the
 * first day of the statistics month up to the end of the statistics day. The results are placed in
 * one BatchStatsData and emitted as a one-element stream.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.PlatRunningStatsMonth;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: PlatRunningStatsMonthSource</p>
 * <p>Description:平台运行状态统计月表 </p>
 */
public class PlatRunningStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatRunningStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始平台运行状态统计月表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String monthStr  = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss"); //本月第一天
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            // The upper bound is exclusive and one day past gatherTime, so the statistics day
            // itself is included; with monthStr as the lower bound the query covers the month so
            // far.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // Rows are grouped per platform, link type and name. accessTime is the latest access,
            // and statsDay counts the distinct days with data. Online duration, interrupt count
            // and interrupt time are summed, and CAST AS SIGNED returns the aggregates as
            // integers.
            String sql1 = "SELECT PLATFORM_ID platformId,LINK_TYPE linkType,PLATFORM_NAME platformName, cast(max(ACCESS_TIME) as SIGNED) accessTime, cast(count(distinct day) as SIGNED) statsDay, cast(sum(ONLINE_DURATION) as SIGNED) onlineDuration, cast(sum(INTERRUPT_NUM) as SIGNED) interruptNum, cast(sum(INTERRUPT_TIME) as SIGNED) interruptTime FROM %s.PLAT_RUNNING_STATS_DAY WHERE DAY >= %s AND DAY < %s GROUP BY PLATFORM_ID,LINK_TYPE,PLATFORM_NAME";
            sql1 = String.format(sql1, clientId, monthStr, endTime);

            List<PlatRunningStatsMonth> list = new MysqlSourceBatchFunction<>(params, sql1, PlatRunningStatsMonth.class).get();
            for (PlatRunningStatsMonth ps : list) {
                // The query returns no month column, so each row is stamped here with the
                // month-start string used as the lower bound.
                ps.setMonth(monthStr);
            }
            statsData.setPlatRunningStatsMonthList(list);
            statsData.setClientId(clientId);
        } catch (Exception e) {
            log.error("获取平台运行状态日表统计信息异常！", e);
            // Rethrown after logging, so the job fails instead of emitting an empty month record.
            throw e;
        }
        return env.fromElements(Tuple2.of("PlatRunningStatsMonth", statsData));
    }


}
