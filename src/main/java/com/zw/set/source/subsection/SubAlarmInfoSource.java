/*
 * Prepares what one day's sub-alarm statistics need and emits it in a single BatchStatsData as a
 * one-element stream. That covers the date fields, the yyyyMM table suffix, the client id and the
 * sub-monitor id list. No database query is run here.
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

/**
 * <p>Title: SubAlarmInfoSource</p>
 * <p>Description: 报警细分相关的资源读取</p>
 */
public class SubAlarmInfoSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(SubAlarmInfoSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取报警信息！（细分）");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String tableSuffix = gatherTime.toString("yyyyMM");
            // Both day and the month start below are stored in epoch seconds.
            Long day = gatherTime.getMillis() / 1000;
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000;
            //例如：DAY10
            String dayMonth = "DAY" + gatherTime.toString("d");

            statsData.setDay(day);
            statsData.setDayStr(dayStr);
            statsData.setMonth(firstDay);
            statsData.setDayMonth(dayMonth);
            statsData.setTableSuffix(tableSuffix);
            statsData.setClientId(clientId);
            // The monitor id list comes from MonitorUtil using the same job parameters.
            statsData.setSubMidList(MonitorUtil.getSubMonitorIds(params));
        } catch (Exception e) {
            log.error("获取报警信息异常！（细分）", e);
            throw e;
        }
        return env.fromElements(Tuple2.of("SubAlarmInfo", statsData));
    }


}
