/*
 * Gathers the base values for per-monitor processing: the gather day as epoch seconds and as a
 * yyyyMMddHHmmss string, the client id, and the monitor info map from MonitorUtil. All go into one
 * BatchStatsData emitted as a single element tagged SubMonitorInfo, and any failure is logged and
 * rethrown.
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

public class SubMonitorInfoSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SubMonitorInfoSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取监控对象信息！（细分）");
        BatchStatsData statsData = new BatchStatsData();
        try {
            //获取时间戳
            int advanceDay = Integer.parseInt(params.get("source.advance.day"));
            DateTime gatherTime = TimeUtil.initTime(advanceDay);
            // Milliseconds divided by 1000 give epoch seconds, and dayStr below formats the same
            // instant as text.
            Long day = gatherTime.getMillis() / 1000;
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");

            String clientId = params.getOrDefault("sub.client.id", "forklift");

            statsData.setDay(day);
            statsData.setDayStr(dayStr);
            statsData.setClientId(clientId);

            statsData.setSubMonitorInfoMap(MonitorUtil.getSubMonitorInfoMap(params));

        } catch (Exception e) {
            log.error("获取监控对象信息异常！（细分）", e);
            throw e;
        }

        return env.fromElements(Tuple2.of("SubMonitorInfo", statsData));
    }
}
