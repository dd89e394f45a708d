/*
 * Rolls daily platform-connection rows into one monthly row per group of the batch's daily stats
 * map. Each monthly row takes its platform and link fields from the group's first daily row. It
 * sums the durations and interrupt counts, averages the daily online rates, and sets the day count
 * to the group size. The rows replace the map on the batch, which is then emitted.
 */
package com.zw.set.transform.flatmap.platconnectstats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.platconnectstats.PlatConnectStatsInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @功能: 平台连接情况月统计
 */
public class PlatConnectStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatConnectStatsMonthFlatMap.class);

    private static final long serialVersionUID = -841842029783418934L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<PlatConnectStatsInfo>> map = input.f1.getPlatConnectStatsMap();
        // An empty or null map means no daily rows, and the batch is dropped without being
        // emitted.
        if (MapUtils.isNotEmpty(map)) {
            Long month = input.f1.getMonth();
            List<PlatConnectStatsInfo> statsList = new ArrayList<>();
            for (Map.Entry<String, List<PlatConnectStatsInfo>> entry : map.entrySet()) {
                PlatConnectStatsInfo info = getStatsInfo(entry.getValue(), month);
                statsList.add(info);
            }
            input.f1.setPlatConnectStatsList(statsList);

            // 清除无用的数据
            input.f1.setPlatConnectStatsMap(null);

            out.collect(input);
        } else {
            log.info("平台连接情况日统计表无源数据，跳过计算！");
        }
    }

    private PlatConnectStatsInfo getStatsInfo(List<PlatConnectStatsInfo> list, Long month) {
        PlatConnectStatsInfo statsInfo = new PlatConnectStatsInfo();
        // Each group must contain at least one daily row, because its first element supplies the
        // identity fields.
        PlatConnectStatsInfo first = list.get(0);
        statsInfo.setMonth(month);
        statsInfo.setPlatformId(first.getPlatformId());
        statsInfo.setLinkType(first.getLinkType());
        statsInfo.setPlatformName(first.getPlatformName());
        statsInfo.setCreateTime(first.getCreateTime());
        statsInfo.setStatsDays(list.size());
        // The sums add the daily values directly, so a month of 30 fully online days gives 30 ×
        // 86400 = 2592000.
        statsInfo.setOnlineDuration(list.stream().mapToInt(PlatConnectStatsInfo::getOnlineDuration).sum());
        statsInfo.setInterruptNum(list.stream().mapToInt(PlatConnectStatsInfo::getInterruptNum).sum());
        statsInfo.setInterruptDuration(list.stream().mapToInt(PlatConnectStatsInfo::getInterruptDuration).sum());
        // The monthly rate is the plain mean of the daily percentages, not recomputed from the
        // summed durations; 100.0, 50.0 and 75.0 average to 75.0.
        double onlineRate = list.stream().mapToDouble(PlatConnectStatsInfo::getOnlineRate).average().orElse(0D);
        // 大数处理，保留两位小数，四舍五入
        statsInfo.setOnlineRate(new BigDecimal(onlineRate).setScale(2, RoundingMode.HALF_UP).doubleValue());
        return statsInfo;
    }

}
