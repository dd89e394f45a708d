/*
 * Prepares the date context for a positional statistics run and emits it in one record tagged
 * "PositionalInfo". From the gather time that TimeUtil returns for source.advance.day, it derives
 * the moment in seconds, the first-of-month stamp, a DAYn label and a yyyyMM table suffix. It then
 * adds the monitor ids that MonitorUtil gives for that time.
 */
package com.zw.set.source;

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

/**
 * 获取位置信息
 *
 */
public class PositionalInfoSource implements Source<Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(PositionalInfoSource.class);

    @Override
    public DataStream<Tuple2<String,BatchStatsData>> load(Map<String,String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取位置信息！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            // 远程端分表根据年月进行分表
            String tableSuffix = gatherTime.toString("yyyyMM");
            // 计算日期时间戳|月时间戳(只取到天)
            Long day = gatherTime.getMillis() / 1000;
            // Day 1 of the same month, with the time of day kept, expressed in seconds.
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000;
            // 存储当前(全月)日期 例如  DAY2  表示 当月2号
            String dayMonth = "DAY" + gatherTime.toString("d");

            statsData.setDay(day);
            statsData.setMonth(firstDay);
            statsData.setDayMonth(dayMonth);
            statsData.setTableSuffix(tableSuffix);

            statsData.setMidList(MonitorUtil.getMonitorIds(params, gatherTime));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the record may carry only some of these
            // fields.
            log.info("获取位置信息异常！", e);
        }
        return env.fromElements(Tuple2.of("PositionalInfo",statsData));
    }
}
