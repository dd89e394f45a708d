/*
 * Builds one video polling summary per key of the batch's video polling map. The descriptive
 * fields come from the last detail in each list, success counts details with status 0, and total
 * is the list size. The summaries replace the source map on the same record, which is emitted with
 * its original key; a null or empty map only logs and emits nothing.
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.VideoPollingDetail;
import com.zw.set.entity.cardangerous.VideoPollingStat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description  视频巡检统计表
 */
public class VideoPollingFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(VideoPollingFlatMap.class);

    private static final long serialVersionUID = -4321699188940894577L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<VideoPollingDetail>> map = input.f1.getVideoPollingMap();
        Long day = input.f1.getDay();
        List<VideoPollingStat> saveInfo = new ArrayList<>();
        // MapUtils.isNotEmpty is false for both a null and an empty map, so in either case no
        // record for this batch goes downstream.
        if (MapUtils.isNotEmpty(map)) {
            map.forEach((k, v) -> {
                VideoPollingStat stat = new VideoPollingStat();
                // The monitor fields come from the last detail, so every list must hold at least
                // one entry or this get throws IndexOutOfBoundsException.
                VideoPollingDetail lastInfo = v.get(v.size() - 1);
                stat.setDay(day);
                stat.setMonitorId(lastInfo.getMonitorId());
                stat.setMonitorName(lastInfo.getMonitorName());
                stat.setPlateColor(lastInfo.getPlateColor());
                stat.setMonitorType(lastInfo.getMonitorType());
                stat.setGroupName(lastInfo.getGroupName());
                // Example: statuses [0, 1, 0] give success 2 and total 3; a null status does not
                // count as a success.
                stat.setSuccess(v.stream().filter(d -> Objects.equals(d.getStatus(), 0)).count());
                stat.setTotal((long) v.size());
                saveInfo.add(stat);
            });
            input.f1.setVideoPollingStatList(saveInfo);
            input.f1.setVideoPollingMap(null);
            // The incoming tuple itself is emitted, so its key stays unchanged.
            out.collect(input);
        } else {
            log.info("视频巡检统计报表无源数据，跳过计算！");
        }
    }
}
