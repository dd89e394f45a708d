/*
 * Builds the date and table-naming context for one gather day's position data, together with the
 * monitor id list from MonitorUtil, and emits it as one BatchStatsData tagged SubPositionalInfo.
 * Every value is derived from the same gatherTime, so the day, month and suffix all agree.
 * Failures are logged and rethrown.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.MonitorUtil;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;

import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubPositionalInfoSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SubPositionalInfoSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取位置信息！（细分）");
        BatchStatsData statsData = new BatchStatsData();
        try {
            //获取时间戳
            int advanceDay = Integer.parseInt(params.get("source.advance.day"));
            DateTime gatherTime = TimeUtil.initTime(advanceDay);
            // This is the yyyyMM form of the month holding gatherTime, stored as the table suffix.
            String tableSuffix = gatherTime.toString("yyyyMM");
            Long day = gatherTime.getMillis() / 1000;
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            // The month start keeps gatherTime's time of day and is converted to epoch seconds,
            // then stored as the month value.
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000;
            // The day of month has no zero padding, so the 5th gives DAY5 and the 25th gives
            // DAY25.
            String dayMonth = "DAY" + gatherTime.toString("d");

            statsData.setDay(day);
            statsData.setDayStr(dayStr);
            statsData.setMonth(firstDay);
            statsData.setDayMonth(dayMonth);
            statsData.setTableSuffix(tableSuffix);
            statsData.setClientId(clientId);
            statsData.setSubMidList(MonitorUtil.getSubMonitorIds(params));

        } catch (Exception e) {
            log.error("获取位置信息异常！（细分）", e);
            throw e;
        }

        return env.fromElements(Tuple2.of("SubPositionalInfo", statsData));
    }
}
