/*
 * Collects one day of issued-message detail rows from MySQL, groups them by monitor id and emits
 * them as a single keyed BatchStatsData record. Unlike the other sources here, it bounds the query
 * in epoch milliseconds and then stores the day in seconds. It also prepares the Redis environment
 * from the same parameters before querying.
 */
package com.zw.set.source.cardangerous;

import com.zw.common.source.Source;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.MessageIssue;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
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
 * @Description: 消息下发明细统计数据
 */
public class MsgIssueStatsSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(MsgIssueStatsSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计消息下发报表！");
        // Built outside the try, so the stream always receives one record, even when loading fails
        // partway.
        BatchStatsData statsData = new BatchStatsData();
        try {
            // 确定统计表名称
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // Runs before the query. If it throws, the query is skipped and the record is emitted
            // without the message map.
            AlarmEnv.initRedisEnv(params);
            // Both bounds are in milliseconds: a start of 1,700,000,000,000 gives an end of
            // 1,700,086,400,000. ISSUE_TIME is therefore compared in that unit.
            long startTime = gatherTime.getMillis(), endTime = (startTime + 86400000);
            String tableSuffix = gatherTime.toString("yyyyMM");

            // 消息下发事件明细表原始数据
            String sql1 = "SELECT ISSUE_TIME,ISSUE_TYPE,ISSUE_STATUS,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,ISSUE_PEOPLE,MESSAGE_INFO,PLAY_TYPE FROM clbs.ISSUE_MESSAGE_DETAIL WHERE ISSUE_TIME BETWEEN %d AND %d";
            sql1 = String.format(sql1, startTime, endTime);

            List<MessageIssue> infoList = new MysqlSourceBatchFunction<MessageIssue>(params, sql1, MessageIssue.class).get();
            Map<String, List<MessageIssue>> map = new HashMap<>();
            infoList.forEach(v -> map.computeIfAbsent(v.getMonitorId(), k -> new ArrayList<>()).add(v));
            statsData.setMessageIssueMap(map);
            // Divided back to seconds, so the stored day uses the same unit as the other sources'
            // records.
            statsData.setDay(startTime / 1000);
            statsData.setTableSuffix(tableSuffix);
        } catch (Exception e) {
            // Only logged. The record, possibly partly filled, still goes out below under the key
            // "MsgIssueStats".
            log.info("获取消息下发信息异常！", e);
        }
        return env.fromElements(Tuple2.of("MsgIssueStats", statsData));
    }
}
