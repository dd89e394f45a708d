/*
 * Counts, per monitor, the risk events with either of two event ids that fall in the day starting
 * at the gather time. It emits the counts, keyed by monitor id and with the yyyyMM suffix, in one
 * record tagged "TerminalFailure". The query runs through TDengineSourceBatchFunction during load,
 * and each result is stamped with the day in seconds before it goes into the map.
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.terminalfailure.TerminalFailureQuery;
import com.zw.set.source.function.TDengineSourceBatchFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计终端失效报表
 *
 */
public class TerminalFailureStatsSource implements Source<Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(TerminalFailureStatsSource.class);

    @Override
    public DataStream<Tuple2<String,BatchStatsData>> load(Map<String,String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计终端失效报表！");
        // 提取结果封装类
        BatchStatsData statsData = new BatchStatsData();
        try {
            // The time bounds are filled with epoch milliseconds, while the day stored on each
            // result is in seconds. BETWEEN includes both ends.
            String sql = "SELECT monitor_id monitorId,COUNT(1) failureNum FROM clbs.risk_event " +
                    "WHERE time BETWEEN %d AND %d " +
                    "AND event_id IN ('296514', '296519') " +
                    "GROUP BY monitor_id ";

            // 初始化查询时间
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            // 获取日时间戳
            Long day = gatherTime.getMillis()/1000;
            // 远程端分表根据年月进行分表
            String tableSuffix = gatherTime.toString("yyyyMM");

            // 查询时间范围：从采集时间起的一天
            sql = String.format(sql, gatherTime.getMillis(), gatherTime.plusDays(1).getMillis());

            List<TerminalFailureQuery> list = new TDengineSourceBatchFunction<>(params, sql, TerminalFailureQuery.class).get();
            Map<String, TerminalFailureQuery> map = new HashMap<>();
            // GROUP BY yields one row per monitor, so each monitor id maps to one result. If an id
            // did repeat, the later row would replace the earlier one.
            list.forEach(t -> {
                t.setDay(day);
                map.put(t.getMonitorId(), t);
            });

            statsData.setTableSuffix(tableSuffix);
            statsData.setTerminalFailureQueryMap(map);
        } catch (Exception e) {
            // A failure leaves the map unset, and the record is still emitted with only the fields
            // set before it.
            log.info("获取终端失效数据异常！", e);
        }
        return env.fromElements(Tuple2.of("TerminalFailure",statsData));
    }
}
