/*
 * Loads the monitor information map through MonitorUtil and emits it, stored as the old monitor
 * map, in one record tagged "MonitorInfo".
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.MonitorUtil;
import com.zw.set.entity.BatchStatsData;

import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取监控对象信息
 *
 */
public class MonitorInfoSource implements Source<Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(MonitorInfoSource.class);

    @Override
    public DataStream<Tuple2<String,BatchStatsData>> load(Map<String,String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取监控对象信息！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            statsData.setMonitorInfoOldMap(MonitorUtil.getMonitorInfoMap(params));
        } catch (Exception e) {
            // A failure is only logged. The record then goes out with no monitor map set, so the
            // tagged record is produced either way.
            log.info("获取监控对象信息异常！", e);
        }
        return env.fromElements(Tuple2.of("MonitorInfo", statsData));
    }
}
