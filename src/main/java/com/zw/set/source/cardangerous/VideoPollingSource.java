/*
 * Fetches one day of video-polling detail rows from MySQL, selected by START_TIME, and emits them
 * grouped by monitor id in a single BatchStatsData record keyed "VideoPolling". The day is derived
 * from "source.advance.day". Its start in epoch seconds bounds the query and becomes the stored
 * day, and its year-month string becomes the table suffix.
 */
package com.zw.set.source.cardangerous;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.VideoPollingDetail;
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
 * @Description: 视频巡检明细表统计数据源
 */
public class VideoPollingSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(VideoPollingSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始视频巡检统计报表！");

        // Allocated before the try, so one record is emitted whether or not the query succeeds.
        BatchStatsData statsData = new BatchStatsData();
        try {
            // 确定统计表名称
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            long startTime = gatherTime.getMillis() / 1000;
            // One day in seconds is added: a start of 1,700,000,000 gives an end of 1,700,086,400,
            // and both ends are inclusive.
            long endTime = startTime + 86400;
            String tableSuffix = gatherTime.toString("yyyyMM");
            // 视频巡检明细表原始数据
            String sql1 = "SELECT START_TIME,STATUS,CHANNEL_NUM,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,FAIL_REASON FROM clbs.VIDEO_POLLING_DETAIL " +
                    "WHERE START_TIME BETWEEN %d AND %d";
            sql1 = String.format(sql1, startTime, endTime);

            List<VideoPollingDetail> infoList = new MysqlSourceBatchFunction<VideoPollingDetail>(params, sql1, VideoPollingDetail.class).get();
            Map<String, List<VideoPollingDetail>> map = new HashMap<>();
            // Groups every polling row under its monitor id, keeping query order within each list.
            infoList.forEach(v -> map.computeIfAbsent(v.getMonitorId(), k -> new ArrayList<>()).add(v));
            statsData.setVideoPollingMap(map);
            statsData.setDay(startTime);
            statsData.setTableSuffix(tableSuffix);
        } catch (Exception e) {
            // Only logged. Setters not yet reached leave the record without those values.
            log.info("获取视频巡检信息异常！", e);
        }

        return env.fromElements(Tuple2.of("VideoPolling", statsData));
    }
}
