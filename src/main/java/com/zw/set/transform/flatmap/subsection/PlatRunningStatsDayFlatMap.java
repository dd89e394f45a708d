/*
 * Builds one daily running row per access platform for each of link type 1 (main) and link type 2
 * (follow), and records each link's status at the end of the day. Each link starts from the status
 * saved on the previous run, taken from the last-status map, or offline when none exists.
 * platRunningStatDay chooses the starting status, and handeChangeConnection walks that day's
 * connection records to add up online seconds, interruption seconds and interruption count.
 * flatMap turns the seconds into minutes, resets the shared counters between links, and then
 * clears the three input maps before emitting.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AccessPlatformConnectInfo;
import com.zw.set.entity.subsection.AccessPlatformInfo;
import com.zw.set.entity.subsection.AccessPlatformLastStatus;
import com.zw.set.entity.subsection.PlatRunningStatsDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description: 平台运行统计日表
 * </p>
 *
 */

public class PlatRunningStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -3505448533959891200L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(PlatRunningStatsDayFlatMap.class);

    public PlatRunningStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计平台运行统计日表！(细分)");
        BatchStatsData statsData = input.f1;

        String dayStr = statsData.getDayStr();

        Long startDay = statsData.getDay();
        // Day bounds are in seconds, so startDay 1,700,000,000 gives endDay 1,700,086,400.
        Long endDay = startDay + 24 * 60 * 60L;

        Map<Long, AccessPlatformInfo> platformInfoMap = statsData.getAccessPlatformInfoMap();
        Map<String, List<AccessPlatformConnectInfo>> connectInfoMap = statsData.getAccessPlatformConnectInfoMap();
        Map<String, AccessPlatformLastStatus> platformLastStatusMap = statsData.getAccessPlatformLastStatusMap();

        // Atomic counters serve as mutable out-parameters filled by the helper methods. The same
        // instances are reused for every platform, which is why they are reset after each row is
        // built.
        AtomicLong mainOnlineDuration = new AtomicLong(0);
        AtomicInteger mainInterruptNum = new AtomicInteger(0);
        AtomicLong mainInterruptTime = new AtomicLong(0);
        AtomicLong followOnlineDuration = new AtomicLong(0);
        AtomicInteger followInterruptNum = new AtomicInteger(0);
        AtomicLong followInterruptTime = new AtomicLong(0);

        List<AccessPlatformLastStatus> lastStatusSaveList = new ArrayList<>();
        List<PlatRunningStatsDay> platRunningStatDaySaveList = new ArrayList<>();

        for (Map.Entry<Long, AccessPlatformInfo> entry : platformInfoMap.entrySet()) {
            AccessPlatformInfo platformInfo = entry.getValue();

            //主链路
            AccessPlatformLastStatus ls1 = platRunningStatDay(platformInfo, 1, platformLastStatusMap, connectInfoMap, dayStr, startDay, endDay,
                    mainOnlineDuration, mainInterruptNum, mainInterruptTime);
            // Seconds become minutes with HALF_UP rounding: 89 s is 1.48, which rounds to 1, and
            // 90 s is 1.5, which rounds to 2. intValue() narrows the long, and a single day's
            // seconds fit easily in an int.
            PlatRunningStatsDay pd1 = new PlatRunningStatsDay(dayStr, platformInfo.getPlatformId(), 1, platformInfo.getPlatformName(),
                    platformInfo.getCreateTime(), 1,
                    new BigDecimal(mainOnlineDuration.intValue()).divide(new BigDecimal(60), 0, RoundingMode.HALF_UP).intValue(),
                    mainInterruptNum.intValue(),
                    new BigDecimal(mainInterruptTime.intValue()).divide(new BigDecimal(60), 0, RoundingMode.HALF_UP).intValue());
            platRunningStatDaySaveList.add(pd1);
            // A null status is skipped, so no carried-over status is saved for that link.
            if (ls1 != null) {
                lastStatusSaveList.add(ls1);
            }
            // Without this reset, the next platform's main-link totals would include this
            // platform's time.
            mainOnlineDuration.set(0);
            mainInterruptNum.set(0);
            mainInterruptTime.set(0);

            //从链路
            AccessPlatformLastStatus ls2 = platRunningStatDay(platformInfo, 2, platformLastStatusMap, connectInfoMap, dayStr, startDay, endDay,
                    followOnlineDuration, followInterruptNum, followInterruptTime);
            PlatRunningStatsDay pd2 = new PlatRunningStatsDay(dayStr, platformInfo.getPlatformId(), 2, platformInfo.getPlatformName(),
                    platformInfo.getCreateTime(), 1,
                    new BigDecimal(followOnlineDuration.intValue()).divide(new BigDecimal(60), 0, RoundingMode.HALF_UP).intValue(),
                    followInterruptNum.intValue(),
                    new BigDecimal(followInterruptTime.intValue()).divide(new BigDecimal(60), 0, RoundingMode.HALF_UP).intValue());
            platRunningStatDaySaveList.add(pd2);
            if (ls2 != null) {
                lastStatusSaveList.add(ls2);
            }
            // This reset keeps each platform's follow-link totals separate.
            followOnlineDuration.set(0);
            followInterruptNum.set(0);
            followInterruptTime.set(0);
        }

        statsData.setAccessPlatformLastStatusList(lastStatusSaveList);
        statsData.setPlatRunningStatsDayList(platRunningStatDaySaveList);

        // The inputs are nulled so that the emitted record no longer carries them; downstream
        // operators cannot read these maps.
        statsData.setAccessPlatformInfoMap(null);
        statsData.setAccessPlatformConnectInfoMap(null);
        statsData.setAccessPlatformLastStatusMap(null);

        out.collect(Tuple2.of("PlatRunningStatsDay", statsData));
    }

    /**
     * 查询运行统计日表信息
     *
     * @param platformInfo        接入平台信息
     * @param linkType            链路类型  1：主链路；2：从链路
     * @param platformLastStatusMap 接入平台上次链路状态
     * @param connectInfoMap      日接入平台连接信息
     * @param dayStr              日期
     * @param startDay            开始时间
     * @param endDay              结束时间
     * @param onlineDuration      在线时长
     * @param interruptNum        中断次数
     * @param interruptTime       中断时长
     * @return 当天结束时的链路状态
     */
    private AccessPlatformLastStatus platRunningStatDay(AccessPlatformInfo platformInfo, int linkType,
                                                        Map<String, AccessPlatformLastStatus> platformLastStatusMap,
                                                        Map<String, List<AccessPlatformConnectInfo>> connectInfoMap, String dayStr, Long startDay,
                                                        Long endDay, AtomicLong onlineDuration, AtomicInteger interruptNum, AtomicLong interruptTime) {
        Long platformId = platformInfo.getPlatformId();
        // The key format is "platformId_linkType", for example "12_2", and it must match the keys
        // of both maps.
        String key = platformId + "_" + linkType;

        AccessPlatformLastStatus lastStatus = platformLastStatusMap.get(key);

        boolean onlineFlag;
        if (lastStatus == null) {
            //上一次没有查询到，默认为离线
            onlineFlag = false;
        } else {
            // Only a linkStatus equal to 1 means online; a null status or any other value starts
            // the day offline.
            onlineFlag = Objects.equals(lastStatus.getLinkStatus(), 1);
        }
        List<AccessPlatformConnectInfo> connectInfoList = connectInfoMap.get(key);

        if (onlineFlag) {
            //当前是在线状态
            if (CollectionUtils.isEmpty(connectInfoList)) {
                //当天没有状态变化记录，认为全天在线，返回状态为在线的对象（即下次也是在线状态）
                onlineDuration.addAndGet(24 * 60 * 60L);
                return new AccessPlatformLastStatus(dayStr, platformInfo.getPlatformId(), linkType, 1);
            }
            //当前是在线状态
            int nowStatus = 1;
            return handeChangeConnection(platformInfo, linkType, dayStr, startDay, endDay, onlineDuration, interruptNum, interruptTime, connectInfoList, nowStatus);

        } else {
            //当前是离线状态
            if (CollectionUtils.isEmpty(connectInfoList)) {
                //当天没有状态变化记录，认为全天离线，返回状态为离线的对象（即下次也是离线状态）
                interruptTime.addAndGet(24 * 60 * 60L);
                return new AccessPlatformLastStatus(dayStr, platformInfo.getPlatformId(), linkType, 0);
            }
            //当前是离线状态
            int nowStatus = 0;
            return handeChangeConnection(platformInfo, linkType, dayStr, startDay, endDay, onlineDuration, interruptNum, interruptTime, connectInfoList, nowStatus);
        }
    }

    /**
     * 按当天的连接记录累计在线时长、中断时长和中断次数（单位：秒），返回当天结束时的链路状态
     */
    private AccessPlatformLastStatus handeChangeConnection(AccessPlatformInfo platformInfo, int linkType, String dayStr,
                                                           Long startDay, Long endDay, AtomicLong onlineDuration,
                                                           AtomicInteger interruptNum, AtomicLong interruptTime,
                                                           List<AccessPlatformConnectInfo> connectInfoList, int nowStatus) {

        // The cursor starts at the beginning of the day. Each record closes the interval from the
        // cursor to its linkTime and credits that interval to the status in effect before the
        // record.
        long nowStartTime = startDay;
        for (int i = 0; i < connectInfoList.size(); i++) {
            AccessPlatformConnectInfo ci = connectInfoList.get(i);
            // linkTime is divided by 1000 to get seconds. Intervals only add up correctly when the
            // list is in ascending linkTime order.
            long linkTime = Long.parseLong(ci.getLinkTime()) / 1000;

            // Both branches credit the interval the same way, and each offline interval adds one
            // interruption. The branches differ only in whether the current status switches to the
            // record's status.
            if (Objects.equals(ci.getLinkStatus(), nowStatus)) { //当前状态与上一次中的状态一致
                if (Objects.equals(nowStatus, 1)) {
                    onlineDuration.addAndGet(linkTime - nowStartTime);
                } else {
                    interruptTime.addAndGet(linkTime - nowStartTime);
                    interruptNum.addAndGet(1);
                }
            } else {
                //当前状态与上一次中的状态不一致
                if (Objects.equals(nowStatus, 1)) {
                    onlineDuration.addAndGet(linkTime - nowStartTime);
                } else {
                    interruptTime.addAndGet(linkTime - nowStartTime);
                    interruptNum.addAndGet(1);
                }
                // Example with startDay 0, starting offline, and records online at 3600 and
                // offline at 7200. The first record adds 3600 to interruption time, sets the count
                // to 1 and switches to online. The second record adds 3600 online and switches to
                // offline.
                nowStatus = ci.getLinkStatus();
            }

            nowStartTime = linkTime;
            // After the last record, the rest of the day is credited to the final status without
            // changing the count. The example ends with 79200 more interruption seconds, for
            // totals of 82800 interrupted, 3600 online and a count of 1.
            if (i == (connectInfoList.size() - 1)) {
                if (Objects.equals(nowStatus, 1)) {
                    onlineDuration.addAndGet(endDay - nowStartTime);
                } else {
                    interruptTime.addAndGet(endDay - nowStartTime);
                }
                return new AccessPlatformLastStatus(dayStr, platformInfo.getPlatformId(), linkType, nowStatus);
            }
        }
        // This is reached only if the list is empty, and the caller never passes an empty list
        // here.
        return null;
    }
}
