/*
 * Builds one daily statistics row per monitor from a batch of monitor info, alarms and positions,
 * and passes the batch on with those rows attached. flatMap walks the monitor map and looks up
 * that monitor's alarm and position lists by the same key. It hands them to getMonitorStatsInfo,
 * which counts alarms, passing points and drift runs, and sums point-to-point distances into a
 * total and a continuous mileage. The raw maps are then cleared on the batch, and it is emitted
 * once under the tag "MonitorInfoStats".
 */
package com.zw.set.transform.flatmap.monitorinfostats;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.monitorinfostats.MonitorStatsInfo;
import com.zw.set.entity.trackfull.MileStatsData;
import com.zw.set.util.AlarmTypeUtil;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.queue.CircularFifoQueue;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 车辆信息统计日报表
 */
public class MonitorInfoStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(MonitorInfoStatsFlatMap.class);

    private static final long serialVersionUID = -4077165004415867592L;

    private final Map<String, String> params;

    /**
     * Scales four-decimal ratios into percentages, e.g. 0.7500 becomes 75.0000.
     */
    private final BigDecimal oneHundred = new BigDecimal("100");

    public MonitorInfoStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计车辆信息统计日报表！");

        BatchStatsData statsData = input.f1;

        Long day = statsData.getDay();
        //告警
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();
        //定位
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        //车辆
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();

        List<MonitorStatsInfo> saveInfo = new ArrayList<>();
        for (Map.Entry<String, MonitorInfoOld> entry : monitorInfoMap.entrySet()) {
            // A monitor with no alarms or positions gets a null list here;
            // CollectionUtils.isNotEmpty then skips that section of the row.
            MonitorStatsInfo statsInfo = this.getMonitorStatsInfo(entry.getValue(), positionalMap.get(entry.getKey()), alarmMap.get(entry.getKey()), day);
            saveInfo.add(statsInfo);
        }

        // The source maps are dropped only after every row is built, so the emitted batch carries
        // the computed list instead of the raw data.
        statsData.setMonitorInfoOldMap(null);
        statsData.setPositionalMap(null);
        statsData.setAlarmMap(null);

        statsData.setMonitorStatsList(saveInfo);
        out.collect(Tuple2.of("MonitorInfoStats", statsData));
    }


    /**
     * Position points are taken in list order, because drift runs and distances both depend on the
     * point before.
     */
    private MonitorStatsInfo getMonitorStatsInfo(MonitorInfoOld monitorInfo, List<PositionalOld> positionals,
                                                 List<AlarmSourceEntity> alarms, Long day) {
        //创建一个3个大小的先进先出集合，来计算连续的超速点
        CircularFifoQueue<Double> driftQueue = new CircularFifoQueue<>(3);

        MonitorStatsInfo statsInfo = new MonitorStatsInfo();
        statsInfo.setDay(day);
        statsInfo.setMonitorId(monitorInfo.getMonitorId());
        statsInfo.setMonitorName(monitorInfo.getMonitorName());
        statsInfo.setPlateColor(monitorInfo.getPlateColor());
        statsInfo.setGroupId(monitorInfo.getOrganizationId());
        statsInfo.setGroupName(monitorInfo.getOrganizationName());

        if (monitorInfo.getAccessNetwork() != null) {
            statsInfo.setAccessStatus(monitorInfo.getAccessNetwork());
        }
        if (monitorInfo.getIsStart() != null) {
            statsInfo.setOperation(monitorInfo.getIsStart());
        }

        // Overspeed alarms are counted by type; fatigue alarms add speedTime / 1000 with integer
        // division, e.g. 90500 and 30200 give 90 + 30 = 120 seconds.
        if (CollectionUtils.isNotEmpty(alarms)) {
            //超速告警数
            int overSpeedNum = Math.toIntExact(alarms.stream()
                    .filter(alarm -> AlarmTypeUtil.overSpeedException.contains(alarm.getAlarmType()))
                    .count());
            statsInfo.setOverSpeedNum(overSpeedNum);
            //疲劳时长（秒)
            long fatigueDuration = alarms.stream().filter(alarm -> AlarmTypeUtil.fatigueException.contains(alarm.getAlarmType()))
                    .mapToLong(alarm -> alarm.getSpeedTime() / 1000L)
                    .sum();
            statsInfo.setFatigueDuration(fatigueDuration);
        }


        if (CollectionUtils.isNotEmpty(positionals)) {
            MileStatsData mileStatsData = new MileStatsData();
            for (PositionalOld positional : positionals) {
                statsInfo.setPositionalNum(statsInfo.getPositionalNum() + 1);
                // Objects.equals keeps a null flag from matching; only a flag of exactly 1 counts
                // the point as passing and sets upline status to 1.
                if (Objects.equals(positional.getInvalid(), 1)) {
                    statsInfo.setUplineStatus(1);
                    //有效点数量
                    statsInfo.setPositionalPassNum(statsInfo.getPositionalPassNum() + 1);
                }

                // A null speed counts as 0, so it also ends any drift run.
                Double speed = 0.0;
                if (positional.getSpeed() != null) {
                    speed = positional.getSpeed();
                }

                //漂移点
                if (speed > 160.0) {
                    // Any point at 160 or below clears the queue, so it holds three speeds only
                    // after three faster points in a row.
                    driftQueue.offer(speed);
                } else {
                    driftQueue.clear();
                }
                // Every point from the third of a run onward adds one, since the full queue drops
                // its oldest entry and stays at size 3: speeds 170, 180, 190, 200 add 2.
                if (driftQueue.size() == 3) {
                    statsInfo.setDriftNum(statsInfo.getDriftNum() + 1);
                }


                // Skipped points never become the last position, so the next distance spans back
                // to the last usable point.
                if (positional.getLongitude() == null || positional.getLatitude() == null) {
                    continue;
                }

                Double longitude = positional.getLongitude();
                Double latitude = positional.getLatitude();

                if (longitude == 0 || latitude == 0) {
                    continue;
                }


                // The first usable point only seeds the last position; each later one adds its
                // distance, rounded to two decimals.
                if (mileStatsData.getLastLongitude() != null) {
                    double mile = CommonUtil.getDistance(longitude, latitude, mileStatsData.getLastLongitude(), mileStatsData.getLastLatitude());
                    mile = new BigDecimal(Double.toString(mile)).setScale(2, RoundingMode.HALF_UP).doubleValue();

                    // The total takes every step; the continuous mileage takes steps below 2000,
                    // steps from 2000 to 10000 only while fewer than five came in a row, and no
                    // step above 10000.
                    if (mile < 2000) {
                        statsInfo.setTrackTotalMileFull(statsInfo.getTrackTotalMileFull() + mile);
                        statsInfo.setTrackTotalMile(statsInfo.getTrackTotalMile() + mile);
                        mileStatsData.setContinueMiddlePoint(0);
                    } else if (2000 <= mile && mile <= 10000) {
                        // The run counter is reset only by a short or a long step: six 3000 steps
                        // in a row add 15000 to the continuous mileage and 18000 to the total.
                        if (mileStatsData.getContinueMiddlePoint() < 5) {
                            statsInfo.setTrackTotalMileFull(statsInfo.getTrackTotalMileFull() + mile);
                            statsInfo.setTrackTotalMile(statsInfo.getTrackTotalMile() + mile);
                            mileStatsData.setContinueMiddlePoint(mileStatsData.getContinueMiddlePoint() + 1);
                        } else {
                            statsInfo.setTrackTotalMile(statsInfo.getTrackTotalMile() + mile);
                        }
                    } else {
                        statsInfo.setTrackTotalMile(statsInfo.getTrackTotalMile() + mile);
                        mileStatsData.setContinueMiddlePoint(0);
                    }
                }
                //更新上一条定位信息
                mileStatsData.setLastLongitude(longitude);
                mileStatsData.setLastLatitude(latitude);

            }

            // A zero total would make BigDecimal.divide throw, so the rate is 0 then; otherwise,
            // e.g., 900 over 1000 gives 0.9000 × 100 = 90.0, using sums not yet rounded.
            if (statsInfo.getTrackTotalMile() == 0) {
                statsInfo.setTrackFullRate(0.0);
            } else {
                BigDecimal mile = BigDecimal.valueOf(statsInfo.getTrackTotalMile());
                BigDecimal fullMile = BigDecimal.valueOf(statsInfo.getTrackTotalMileFull());
                BigDecimal mileRate = fullMile.divide(mile, 4, RoundingMode.HALF_UP).multiply(oneHundred);
                statsInfo.setTrackFullRate(mileRate.doubleValue());
            }

            //有效上传率
            BigDecimal totalP = new BigDecimal(String.valueOf(statsInfo.getPositionalNum()));
            // The divisor is not zero, because each point of the non-empty list was counted; e.g.
            // 3 passing of 4 points gives 75.0.
            BigDecimal passP = new BigDecimal(String.valueOf(statsInfo.getPositionalPassNum()));
            BigDecimal passRate = passP.divide(totalP, 4, RoundingMode.HALF_UP).multiply(oneHundred);
            statsInfo.setPositionalPassRate(passRate.doubleValue());

            //连续里程
            statsInfo.setTrackTotalMileFull(BigDecimal.valueOf(statsInfo.getTrackTotalMileFull())
                    .setScale(2, RoundingMode.HALF_UP)
                    .doubleValue());
            //总里程
            statsInfo.setTrackTotalMile(BigDecimal.valueOf(statsInfo.getTrackTotalMile())
                    .setScale(2, RoundingMode.HALF_UP)
                    .doubleValue());
        }

        return statsInfo;
    }

}
