/*
 * Builds a daily connection report for each platform, one row per main-link group (link type 1)
 * and one per follow-link group (link type 2). For each group it sorts that day's status-change
 * records by time, adds up the online intervals, and counts the disconnects. A map of earlier
 * status records, keyed by platform id and link type, says whether the platform was already online
 * when the day began. From the online time it derives interrupt duration and online rate, stores
 * the rows on the batch, clears both detail maps and emits the batch.
 */
package com.zw.set.transform.flatmap.platconnectstats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.platconnectstats.PlatConnectStatsInfo;
import com.zw.set.entity.platconnectstats.PlatformConnectInfo;
import com.zw.set.entity.platconnectstats.PlatformInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @功能: 平台连接情况日统计
 */
public class PlatConnectStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatConnectStatsDayFlatMap.class);

    private static final long serialVersionUID = 9034009507947494944L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<PlatformConnectInfo>> mainMap = input.f1.getPlatformConnectMainMap();
        Map<String, List<PlatformConnectInfo>> followMap = input.f1.getPlatformConnectFollowMap();
        // Both maps must be non-empty; if either is empty the whole batch is skipped and not
        // emitted.
        if (MapUtils.isNotEmpty(mainMap) && MapUtils.isNotEmpty(followMap)) {
            Map<String, PlatformConnectInfo> lastMap = input.f1.getPlatformConnectLastMap();
            Map<String, PlatformInfo> platMap = input.f1.getPlatformMap();
            Long day = input.f1.getDay();
            List<PlatConnectStatsInfo> statsList = new ArrayList<>();
            for (Map.Entry<String, List<PlatformConnectInfo>> entry : mainMap.entrySet()) {
                // Every group key must have an entry in the platform map, because statsPlatConnect
                // reads the platform's fields without a null check.
                PlatConnectStatsInfo info = statsPlatConnect(
                        1, platMap.get(entry.getKey()), lastMap, entry.getValue(), day);
                statsList.add(info);
            }
            for (Map.Entry<String, List<PlatformConnectInfo>> entry : followMap.entrySet()) {
                PlatConnectStatsInfo info = statsPlatConnect(
                        2, platMap.get(entry.getKey()), lastMap, entry.getValue(), day);
                statsList.add(info);
            }
            input.f1.setPlatConnectStatsList(statsList);

            // 清除无用的数据
            input.f1.setPlatformConnectFollowMap(null);
            // The detail maps are no longer needed once the daily rows are built, so they are
            // removed before the batch is emitted.
            input.f1.setPlatformConnectMainMap(null);

            out.collect(input);
        } else {
            log.info("平台连接信息明细表无源数据，跳过计算！");
        }
    }

    private PlatConnectStatsInfo statsPlatConnect(Integer linkType, PlatformInfo platformInfo,
                                                  Map<String, PlatformConnectInfo> lastConnectMap,
                                                  List<PlatformConnectInfo> connectInfo, Long day) {
        PlatConnectStatsInfo statsInfo = new PlatConnectStatsInfo();
        statsInfo.setDay(day);
        statsInfo.setPlatformId(platformInfo.getId());
        statsInfo.setLinkType(linkType);
        statsInfo.setPlatformName(platformInfo.getPlatformName());
        if (platformInfo.getCreateDataTime() != null ) {
            statsInfo.setCreateTime(platformInfo.getCreateDataTime().getTime());
        }

        // The key joins the platform id and the link type, so platform "p1" on the follow link
        // looks up "p1_2".
        PlatformConnectInfo lastConnect = lastConnectMap.get(statsInfo.getPlatformId() + "_" + linkType);
        if (CollectionUtils.isNotEmpty(connectInfo)) {
            // 当日有连接状态信息，判断当日连接状态信息是否从0:00开始
            if (lastConnect != null && lastConnect.getLinkTime() < statsInfo.getDay()
                    && lastConnect.getLinkStatus().intValue() != 0) {
                // An earlier record dated before the day start with a non-zero status means the
                // link was open at midnight, so the first online interval begins at the day start
                // rather than at the first record.
                statsInfo.setOnlineStartTime(statsInfo.getDay());
            }
            // The records are sorted into a new list, so later records pair up correctly with
            // earlier ones; the caller's list keeps its order.
            List<PlatformConnectInfo> connectInfoList = connectInfo.stream()
                    .sorted(Comparator.comparing(PlatformConnectInfo::getLinkTime))
                    .collect(Collectors.toList());
            // 当日有连接状态变化信息
            int listSize = connectInfoList.size();
            for (int i = 0; i < listSize; i++) {
                PlatformConnectInfo connect = connectInfoList.get(i);
                if (connect.getLinkStatus().intValue() == 0) {
                    // Every status-0 record counts as one interrupt, even repeated ones. It closes
                    // the open interval only if one exists, and toIntExact throws if the sum would
                    // overflow an int.
                    statsInfo.setInterruptNum(statsInfo.getInterruptNum() + 1);

                    if (statsInfo.getOnlineStartTime() != null) {
                        // 断开连接
                        statsInfo.setOnlineDuration(
                                Math.toIntExact(statsInfo.getOnlineDuration() +
                                        (connect.getLinkTime() - statsInfo.getOnlineStartTime())));
                        statsInfo.setOnlineStartTime(null);
                    }
                } else if (statsInfo.getOnlineStartTime() == null) {
                    // A non-zero status opens an interval only when none is open, so repeated
                    // online records keep the earliest start time.
                    statsInfo.setOnlineStartTime(connect.getLinkTime());
                }
                // 当日23:59仍在线，则在线时长等于 24:00 - 开始时刻的时间
                if (i == listSize - 1 && statsInfo.getOnlineStartTime() != null) {
                    // If the link is still open after the last record, the interval runs to day +
                    // 86400. Example: online at day+3600, offline at day+7200, online at day+80000
                    // gives 3600 + 6400 = 10000.
                    statsInfo.setOnlineDuration(Math.toIntExact(statsInfo.getOnlineDuration() +
                            (statsInfo.getDay() + 86400 -  statsInfo.getOnlineStartTime())));
                }
            }
        }
        else {
            // 当日无连接状态信息，判断前一条信息是否跨天
            handleAcrossDayData(lastConnect, statsInfo);
        }
        // Interrupt time is whatever part of the 86400-unit day was not online; 10000 online
        // leaves 76400.
        statsInfo.setInterruptDuration(86400 - statsInfo.getOnlineDuration());
        // This covers days with offline time but no status-0 record. For example, with no records
        // and no open link carried over, online is 0, interrupt is 86400, and the count becomes 1.
        if (statsInfo.getInterruptDuration() > 0 && statsInfo.getInterruptNum() == 0) {
            // 有中断时长但无断开记录时，中断次数记为1
            statsInfo.setInterruptNum(1);
        }
        BigDecimal onlineDuration = new BigDecimal(String.valueOf(statsInfo.getOnlineDuration()));
        BigDecimal total = new BigDecimal("86400");
        // The ratio is rounded to four places before being scaled, so the rate is a percentage
        // with two decimals; 10000/86400 gives 0.1157 and then 11.57.
        double onlineRate = onlineDuration.divide(total, 4, RoundingMode.HALF_UP)
                .multiply(new BigDecimal("100")).doubleValue();
        statsInfo.setOnlineRate(onlineRate);
        return statsInfo;
    }

    /**
     * Used only when the day has no records. If the last earlier record was online and dated
     * before the day start, the whole day counts as online; otherwise the online duration is left
     * unchanged.
     */
    private void handleAcrossDayData(PlatformConnectInfo lastConnect, PlatConnectStatsInfo statsInfo) {
        if (lastConnect != null && lastConnect.getLinkTime() < statsInfo.getDay()
                && lastConnect.getLinkStatus().intValue() != 0) {
            statsInfo.setOnlineDuration(86400);
        }
    }

}
