/*
 * Loads one day of alarm-forward rows from a month-specific MySQL table and keeps those whose
 * failure flag is 0. It groups them by group id and emits them in one BatchStatsData record keyed
 * "FailureFlagStats". The year-month suffix both names the table and is stored on the record. The
 * day bounds are formatted timestamp strings rather than epoch numbers.
 */
package com.zw.set.source.failureflagstats;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.failureflagstats.AlarmForwardMiddleQuery;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 报警漏报报表数据源
 */
public class FailureFlagStatsSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(FailureFlagStatsSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计报警漏报报表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // 获取报警转发中间表统计日的数据
            String sql = "SELECT monitor_id,time,alarm_type,failure_flag,group_id,group_name FROM clbs.ALARM_FORWARD_MIDDLE_%s WHERE time >= '%s' AND time <= '%s'";
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // Epoch seconds of the day's start, stored as the record's day.
            Long day = gatherTime.getMillis() / 1000;
            String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
            // Exactly one day after the start, in the same text format. Both bounds are inclusive
            // in the query.
            String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
            String tableSuffix = gatherTime.toString("yyyyMM");
            sql = String.format(sql, tableSuffix, startTime, endTime);

            List<AlarmForwardMiddleQuery> list = new MysqlSourceBatchFunction<AlarmForwardMiddleQuery>(params, sql, AlarmForwardMiddleQuery.class).get();
            // Rows with any other flag value are dropped before grouping.
            List<AlarmForwardMiddleQuery> filterList = list.stream().filter(v -> v.getFailureFlag() == 0).collect(Collectors.toList());

            Map<String, List<AlarmForwardMiddleQuery>> map = new HashMap<>();
            for (AlarmForwardMiddleQuery aq : filterList) {
                // Keyed by group id rather than monitor id, so each list holds every kept row of
                // one group.
                map.computeIfAbsent(aq.getGroupId(), v -> new ArrayList<>()).add(aq);
            }
            statsData.setAlarmForwardMap(map);
            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);
        } catch (Exception e) {
            // Only logged. The record is still emitted, possibly without the alarm map, suffix or
            // day.
            log.info("获取报警转发中间表数据异常！", e);
        }

        return env.fromElements(Tuple2.of("FailureFlagStats", statsData));
    }
}
