/*
 * Computes daily attendance statistics for each vehicle inside a Flink job by joining three batch
 * inputs tagged "ScheduledInfo", "PositionalInfo" and "MonitorInfo". flatMap caches the latest
 * tuple for each tag. Once all three are present, it walks the device ID list in batches, loads
 * each batch's track points through PositionalUtil and hands them to dataCalculation.
 * dataCalculation runs a per-shift state machine over the points: judgmentWorkTime holds the
 * current clock-in window and advances it through startStat, while endData, endStat and
 * checkNowWorkStatus turn open segments and states into durations, mileages and detail rows. Each
 * batch's results are written into the scheduled tuple's payload and emitted.
 */
package com.zw.set.transform.flatmap;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.scheduled.AttendanceDay;
import com.zw.set.entity.scheduled.AttendanceDetail;
import com.zw.set.entity.scheduled.ScheduledInfo;
import com.zw.set.entity.scheduled.ScheduledItemInfo;
import com.zw.set.entity.scheduled.ScheduledReportDetail;
import com.zw.set.entity.scheduled.ScheduledStatInfo;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 考勤统计FlatMap
 **/
public class ScheduledStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 6572016252290611681L;

    /**
     * Job configuration: "load.max.num" sets the batch size, and the whole map is passed to
     * PositionalUtil when track points are loaded.
     */
    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(ScheduledStatsFlatMap.class);

    // 初始时间格式
    private final String formatAll = "yyyy-MM-dd HH:mm:ss";
    /**
     * Used by dataCalculation to turn the statistics day (epoch seconds) into the date string that
     * startStat combines with each item's hour and minute.
     */
    private final String formatDay = "yyyy-MM-dd";
    private final String formatMonth = "yyyyMM";
    private final String formatHour = "HH:mm:ss";

    /**
     * The latest tuple seen for each tag. These are plain instance fields, so each parallel
     * instance keeps its own copies outside Flink managed state. Once all three are set, every
     * further input reruns the whole computation with the newest of each.
     */
    private Tuple2<String, BatchStatsData> scheduledData;
    private Tuple2<String, BatchStatsData> positionalData;
    private Tuple2<String, BatchStatsData> monitorInfoData;

    public ScheduledStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Any tag other than the three known ones is not cached, but it still triggers a full run when
     * all three tuples are already held.
     */
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> tuple2, Collector<Tuple2<String, BatchStatsData>> collector) throws Exception {
        switch (tuple2.f0) {
            case "ScheduledInfo":
                this.scheduledData = tuple2;
                break;
            case "PositionalInfo":
                this.positionalData = tuple2;
                break;
            case "MonitorInfo":
                this.monitorInfoData = tuple2;
                break;
            default:
        }

        if (scheduledData != null && positionalData != null && monitorInfoData != null) {
            // 考勤工时统计类
            Map<String, ScheduledInfo> scheduledMap = scheduledData.f1.getScheduledMap();
            // 车辆班次关联关系
            Map<String, List<String>> peopleScheduledMap = scheduledData.f1.getPeopleScheduledMap();
            // Returns only when both maps are empty. With just one of them empty the run goes on,
            // and vehicles missing from peopleScheduledMap are skipped later in dataCalculation.
            if (MapUtils.isEmpty(scheduledMap) && MapUtils.isEmpty(peopleScheduledMap)) {
                // 需要统计的工时为空
                return;
            }
            // 定位信息设备Id集合
            List<String> midList = positionalData.f1.getMidList();
            // 基础车辆信息类
            Map<String, MonitorInfoOld> monitorInfoMap = monitorInfoData.f1.getMonitorInfoOldMap();

            // 保存的考勤日报列表
            List<ScheduledReportDetail> saveList = new ArrayList<>();
            // 车辆考勤详情列表
            List<AttendanceDetail> detailList = new ArrayList<>();
            // 车辆考勤日统计列表
            Map<String, AttendanceDay> dayMap = new HashMap<>();
            // 统计日期
            Long day = scheduledData.f1.getDay();

            List<String> outMidList = new ArrayList<>();

            // parseInt throws NumberFormatException if the key is absent or not a number, which
            // ends this call before anything is emitted.
            int maxNum = Integer.parseInt(params.get("load.max.num"));

            // Batching example: with 5 device IDs and maxNum 2, flushes happen at i=1, i=3 and at
            // the last index i=4, so three tuples are emitted for 2, 2 and 1 devices. An empty
            // midList emits nothing, and a maxNum of 1 or less flushes after every ID.
            int num = 0;
            // 每次加载指定数量的车辆数据进行统计
            for (int i = 0; i < midList.size(); i++) {
                outMidList.add(midList.get(i));

                // The pre-increment counts the ID just added before the comparison.
                if ((++num >= maxNum) || i == midList.size() - 1) {
                    // 数量达到要求 或 到达最后一次 即可进行数据统计
                    Map<String, List<PositionalOld>> positionalMap = PositionalUtil.getTDPositionalMap(params, outMidList);

                    // 统计数据
                    dataCalculation(scheduledMap, peopleScheduledMap, positionalMap, monitorInfoMap, saveList, detailList, dayMap, day);

                    // 保存考勤日报列表
                    scheduledData.f1.setScheduledReportList(saveList);
                    // 保存车辆考勤详情列表
                    scheduledData.f1.setAttendanceDetailList(detailList);
                    // 保存车辆考勤日统计列表
                    scheduledData.f1.setAttendanceDayList(new ArrayList<>(dayMap.values()));

                    // 返回数据
                    collector.collect(Tuple2.of(scheduledData.f0, scheduledData.f1));

                    // The result lists are not cleared here because dataCalculation clears them at
                    // its start, so each emitted payload carries the rows of the batch just
                    // computed.
                    outMidList.clear();
                    num = 0;
                }
            }

        }
    }

    /**
     * 工时统计计算
     */
    private void dataCalculation(Map<String, ScheduledInfo> scheduledMap, Map<String, List<String>> peopleScheduledMap,
                                 Map<String, List<PositionalOld>> positionalMap, Map<String, MonitorInfoOld> monitorInfoMap,
                                 List<ScheduledReportDetail> saveList, List<AttendanceDetail> detailList,
                                 Map<String, AttendanceDay> dayMap, Long gatherDay) {
        // Clears the shared result containers so that each call reports only the vehicles of the
        // current batch.
        saveList.clear();
        detailList.clear();
        dayMap.clear();

        // Vehicles that have positions but no shift assignment are skipped. Vehicles that have
        // shifts but no positions in this batch produce no rows at all.
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {

            if (peopleScheduledMap.get(entry.getKey()) == null) {
                // 该车辆无需统计
                continue;
            }
            // 车辆Id
            String monitorId = entry.getKey();
            // 轨迹数据
            List<PositionalOld> positionalList = entry.getValue();
            // Any exception for a vehicle is logged and the vehicle is skipped. Causes include a
            // missing monitor entry, an unknown shift ID, an empty track list and an unparsable
            // item time. Rows already added for its earlier shifts stay in saveList and
            // detailList.
            try {
                // 车辆基础信息
                MonitorInfoOld monitorInfo = monitorInfoMap.get(monitorId);

                // 该车辆的工时ID列表
                List<String> sidList = peopleScheduledMap.get(monitorId);

                // 对该车辆的每个工时考勤统计
                for (String sid : sidList) {
                    // 初步工时数据
                    ScheduledInfo scheduledInfo = scheduledMap.get(sid);
                    // 打卡集合
                    List<ScheduledItemInfo> itemInfoList = scheduledInfo.getItemInfoList();

                    // A fresh stats object per shift, so windows, states and totals never carry
                    // over between shifts; only dayMap merges shifts per vehicle.
                    ScheduledStatInfo statInfo = new ScheduledStatInfo();
                    // A shift with no items still yields a report row, built from the stats
                    // object's initial values.
                    if (CollectionUtils.isNotEmpty(itemInfoList)) {
                        // 默认第一次打卡，当前开始打卡
                        ScheduledItemInfo itemInfo = itemInfoList.get(statInfo.getPoint());
                        statInfo.setItemInfo(itemInfo);

                        // 打卡日期
                        String day = DateFormatUtils.format(gatherDay * 1000, formatDay);
                        // 第一个打卡开始
                        startStat(day, itemInfo, statInfo);

                        // 对每天的轨迹
                        for (PositionalOld p : positionalList) {
                            // 判断是否在打卡时间范围内
                            boolean isWork = judgmentWorkTime(p, statInfo, itemInfoList, day, monitorInfo, detailList);

                            // Status "2" counts as working. A pending absent state is closed
                            // first, measured from the window start; a pending leave state is
                            // closed from its first offline point.
                            if (isWork && Objects.equals("2", p.getWorkStatus())) {
                                // 在打卡时间范围内 且为作息中
                                if (Objects.equals(statInfo.getNowWorkStatus(), 3)) {
                                    // 上一条状态数据为未作息
                                    statInfo.setWorkAbsentDuration(statInfo.getWorkAbsentDuration() + (p.getVtime() - statInfo.getStartTime()));
                                } else if (Objects.equals(statInfo.getNowWorkStatus(), 4)) {
                                    // 上一条状态数据为离线
                                    statInfo.setWorkLeaveDuration(statInfo.getWorkLeaveDuration() + (p.getVtime() - statInfo.getWorkLeaveFirstTime()));
                                    // A null leave start marks that no leave is open.
                                    statInfo.setWorkLeaveFirstTime(null);
                                }
                                statInfo.setNowWorkStatus(2);

                                // The first working point opens a segment.
                                if (statInfo.getFirstTime() == null) {
                                    // 为空 则为作息开始
                                    statInfo.setFirstTime(p.getVtime());
                                    statInfo.setFirstMile(p.getGpsMile());
                                }

                                // 间隔时间大于10分钟则终止之前的数据 重新确定初始数据
                                if (statInfo.getLastTime() != null && (p.getVtime() - statInfo.getLastTime() > 10 * 60L)) {
                                    // 当前有效数据生成
                                    endData(statInfo, monitorInfo, detailList);

                                    // 间隔时间过多 则作为下次作息开始
                                    statInfo.setFirstTime(p.getVtime());
                                    statInfo.setFirstMile(p.getGpsMile());
                                }
                                // lastTime and lastMile advance on every working point, so a
                                // segment runs up to the last working point before a gap, an
                                // offline point or a window exit. Gap example: lastTime 1000 and
                                // vtime 1700 give 700 s, which exceeds 600 s. The segment ending
                                // at 1000 is recorded above and a new one opens at 1700.
                                statInfo.setLastTime(p.getVtime());
                                statInfo.setLastMile(p.getGpsMile());

                            } else if (isWork && Objects.equals("3", p.getWorkStatus())) {
                                // 在打卡时间范围内 且为未作息
                                if (statInfo.getNowWorkStatus() == null) {
                                    // 当前无状态
                                    statInfo.setWorkAbsentNum(statInfo.getWorkAbsentNum() + 1);
                                    // An absence is counted only while no state is set, which
                                    // happens when the first status seen in a window is "3". Once
                                    // the state is 2, 3 or 4, later "3" points change nothing
                                    // until checkNowWorkStatus clears it.
                                    statInfo.setNowWorkStatus(3);
                                }
                            } else if (isWork && Objects.equals("4", p.getWorkStatus())) {
                                // 在打卡时间范围内 且为离线
                                if (Objects.equals(statInfo.getNowWorkStatus(), 2)) {
                                    // A leave is counted only on a change from working to offline.
                                    // Further offline points keep the first offline time.
                                    statInfo.setWorkLeaveNum(statInfo.getWorkLeaveNum() + 1);
                                    statInfo.setWorkLeaveFirstTime(p.getVtime());
                                    statInfo.setNowWorkStatus(4);
                                }
                                // Any open segment is recorded at the offline point. Its fields
                                // are then cleared without init, so the window and the counters
                                // survive.
                                if (statInfo.getFirstTime() != null) {
                                    // 存在作息 则当前数据生成
                                    endData(statInfo, monitorInfo, detailList);
                                    statInfo.setFirstTime(null);
                                    statInfo.setFirstMile(null);
                                    statInfo.setLastTime(null);
                                    statInfo.setLastMile(null);
                                }
                            } else if (statInfo.getFirstTime() != null) {
                                // 不在打卡时间范围内
                                // 存在作息 则当前数据生成
                                endData(statInfo, monitorInfo, detailList);
                                // Points outside the window, and in-window points with any other
                                // status, also close the open segment.
                                statInfo.setFirstTime(null);
                                statInfo.setFirstMile(null);
                                statInfo.setLastTime(null);
                                statInfo.setLastMile(null);
                            }
                        }
                    }
                    // 最后一次打卡的结束
                    if (statInfo.getFirstTime() != null) {
                        // Records a segment that is still open after the last point.
                        endStat(statInfo, monitorInfo, detailList);
                    }
                    // 该工时统计详情
                    ScheduledReportDetail saveData = new ScheduledReportDetail();

                    // One report row per vehicle and shift, filled from the stats object after all
                    // of its segments are recorded.
                    saveData.setMonitorId(monitorId);
                    saveData.setScheduledInfoId(sid);
                    saveData.setDay(gatherDay);
                    // A vehicle without monitor info throws here if not earlier, and the catch
                    // skips it.
                    saveData.setMonitorName(monitorInfo.getMonitorName());
                    saveData.setGroupName(monitorInfo.getOrganizationName());
                    saveData.setAssignmentName(monitorInfo.getGroupNames());
                    saveData.setActualWorkingPeriod(statInfo.getActualWorkingPeriod().toString());
                    saveData.setActualWorkingDuration(statInfo.getActualWorkingDuration());
                    saveData.setShouldWorkDuration(statInfo.getShouldWorkDuration());
                    saveData.setDayEffectiveMileage(statInfo.getDayEffectiveMileage());

                    saveList.add(saveData);

                    // 日统计数量
                    AttendanceDay dayInfo = dayMap.get(monitorInfo.getMonitorId());
                    // dayMap is keyed by monitor ID and merges every shift of the vehicle into one
                    // daily row.
                    if (dayInfo == null) {
                        dayInfo = new AttendanceDay();

                        dayInfo.setMonitorId(monitorInfo.getMonitorId());
                        dayInfo.setDay(gatherDay);
                        dayInfo.setMonitorName(monitorInfo.getMonitorName());
                        dayInfo.setOrgName(monitorInfo.getOrganizationName());
                        dayInfo.setGroupName(monitorInfo.getGroupNames());
                        dayInfo.setShouldWorkDuration(statInfo.getShouldWorkDuration());
                        dayInfo.setActualWorkDuration(statInfo.getActualWorkingDuration());

                        Double fMile = positionalList.get(0).getGpsMile();
                        Double lMile = positionalList.get(positionalList.size() - 1).getGpsMile();
                        // Total mileage is the last minus the first track point of this vehicle's
                        // list, independent of shifts. RoundingMode.UP pushes any third decimal
                        // up, so 112.341 minus 100.0 becomes 12.35.
                        dayInfo.setTotalMile(new BigDecimal(lMile).subtract(new BigDecimal(fMile)).setScale(2, RoundingMode.UP).doubleValue());
                        dayInfo.setWorkMile(BigDecimal.valueOf(statInfo.getWorkMileage()).setScale(2, RoundingMode.UP).doubleValue());
                        dayInfo.setActualWorkMile(BigDecimal.valueOf(statInfo.getDayEffectiveMileage()).setScale(2, RoundingMode.UP).doubleValue());
                        dayInfo.setWorkAbsentNum(statInfo.getWorkAbsentNum());
                        dayInfo.setWorkAbsentDuration(statInfo.getWorkAbsentDuration());
                        dayInfo.setWorkLeaveNum(statInfo.getWorkLeaveNum());
                        dayInfo.setWorkLeaveDuration(statInfo.getWorkLeaveDuration());
                        dayMap.put(monitorInfo.getMonitorId(), dayInfo);
                    } else {
                        // Later shifts of the same vehicle add their durations, counts and
                        // mileages to the existing row.
                        dayInfo.setShouldWorkDuration(dayInfo.getShouldWorkDuration() + statInfo.getShouldWorkDuration());
                        dayInfo.setActualWorkDuration(dayInfo.getActualWorkDuration() + statInfo.getActualWorkingDuration());
                        Double fMile = positionalList.get(0).getGpsMile();
                        Double lMile = positionalList.get(positionalList.size() - 1).getGpsMile();
                        // Recomputed from the same first and last points, so it stays the
                        // vehicle's whole span rather than a sum over shifts.
                        dayInfo.setTotalMile(new BigDecimal(lMile).subtract(new BigDecimal(fMile)).setScale(2, RoundingMode.UP).doubleValue());
                        dayInfo.setWorkMile(BigDecimal.valueOf(dayInfo.getWorkMile()).add(BigDecimal.valueOf(statInfo.getWorkMileage())).setScale(2, RoundingMode.UP).doubleValue());

                        dayInfo.setActualWorkMile(BigDecimal.valueOf(dayInfo.getActualWorkMile()).add(BigDecimal.valueOf(statInfo.getDayEffectiveMileage())).setScale(2, RoundingMode.UP).doubleValue());
                        dayInfo.setWorkAbsentNum(dayInfo.getWorkAbsentNum() + statInfo.getWorkAbsentNum());
                        dayInfo.setWorkAbsentDuration(dayInfo.getWorkAbsentDuration() + statInfo.getWorkAbsentDuration());
                        dayInfo.setWorkLeaveNum(dayInfo.getWorkLeaveNum() + statInfo.getWorkLeaveNum());
                        dayInfo.setWorkLeaveDuration(dayInfo.getWorkLeaveDuration() + statInfo.getWorkLeaveDuration());
                    }
                }
            } catch (Exception e) {
                log.info("监控对象：" + monitorId + " 统计异常！跳过统计", e);
            }
        }
    }

    /**
     * 开始统计打卡
     */
    private void startStat(String day, ScheduledItemInfo itemInfo, ScheduledStatInfo statInfo) throws Exception {
        // 打卡开始时间
        Long startTime = DateUtils.parseDate(day + " " + itemInfo.getStartTime() + ":" + "00", formatAll).getTime() / 1000;
        // 打卡结束时间
        Long endTime = DateUtils.parseDate(day + " " + itemInfo.getEndTime() + ":" + "00", formatAll).getTime() / 1000;
        // 应出勤时长
        statInfo.setShouldWorkDuration(statInfo.getShouldWorkDuration() + (endTime - startTime));
        // The bounds are epoch seconds of the day plus the item's "HH:mm", with ":00" appended to
        // fit formatAll. An 08:00–12:00 item adds 14400 s to shouldWorkDuration even if no point
        // falls inside it. Incrementing point afterwards makes it the index of the next item to
        // open.
        statInfo.setStartTime(startTime);
        statInfo.setEndTime(endTime);
        // 打卡序号+1
        statInfo.setPoint(statInfo.getPoint() + 1);
    }

    /**
     * 判断传过来的数据是否在时间范围内
     */
    private boolean judgmentWorkTime(PositionalOld p, ScheduledStatInfo statInfo, List<ScheduledItemInfo> itemInfoList,
                                     String day, MonitorInfoOld monitorInfo, List<AttendanceDetail> detailList) throws Exception {
        // Once statEnd is set, every later point of this shift returns false without touching any
        // state.
        if (statInfo.isStatEnd()) {
            // 最后一次打卡统计结束，后面所有轨迹数据不需要再统计
            return false;
        }
        long vtime = p.getVtime();

        // Before the window: any open work-mileage run is closed at this point's mileage, the
        // pending state is settled and an open segment is recorded through endStat.
        if (vtime < statInfo.getStartTime()) {
            // 不在打卡时间范围内
            if (statInfo.getWorkFirstMile() != null) {
                // 作息起始里程存在 则作息结束
                statInfo.setWorkMileage(statInfo.getWorkMileage() + (p.getGpsMile() - statInfo.getWorkFirstMile()));
                statInfo.setWorkFirstMile(null);
            }
            checkNowWorkStatus(p, statInfo);
            if (statInfo.getFirstTime() != null) {
                // 存在作息 则当前数据生成
                endStat(statInfo, monitorInfo, detailList);
            }
            return false;
        } else if (vtime > statInfo.getEndTime()) {
            // 超出打卡时间范围
            if (statInfo.getWorkFirstMile() != null) {
                // 作息起始里程存在 则作息结束
                statInfo.setWorkMileage(statInfo.getWorkMileage() + (p.getGpsMile() - statInfo.getWorkFirstMile()));
                statInfo.setWorkFirstMile(null);
            }
            // After the window: the same closing steps run, then either the next item is opened or
            // statEnd ends the shift.
            checkNowWorkStatus(p, statInfo);
            if (statInfo.getFirstTime() != null) {
                // 存在作息 则当前数据生成
                endStat(statInfo, monitorInfo, detailList);
            }
            // 超出打卡时间范围 后续是否存在打卡数据
            if (statInfo.getPoint() < itemInfoList.size()) {
                // Example with windows 08:00–12:00 and 13:00–17:00. A point at 14:00 closes the
                // first window, opens the second and is tested again inside it, returning true. A
                // point at 18:00 passes through the second window too, adding its full length to
                // shouldWorkDuration, and then sets statEnd.
                ScheduledItemInfo itemInfo = itemInfoList.get(statInfo.getPoint());
                statInfo.setItemInfo(itemInfo);
                startStat(day, itemInfo, statInfo);
                // 进入下一次打卡统计
                return judgmentWorkTime(p, statInfo, itemInfoList, day, monitorInfo, detailList);
            }

            // 最后一次打卡统计结束
            statInfo.setStatEnd(true);
            return false;
        } else {
            // 时间范围内
            if (statInfo.getWorkFirstMile() == null) {
                // 作息起始里程不存在
                statInfo.setWorkFirstMile(p.getGpsMile());
            }
            // The first in-window point fixes the start mileage for workMileage, and the first
            // point outside the window closes that run.
            return true;
        }
    }

    /**
     * 检查this当前状态数据并统计
     */
    private void checkNowWorkStatus(PositionalOld p, ScheduledStatInfo statInfo) {
        // An absence still open at window exit is charged the full window length, not the time
        // from its first point.
        if (Objects.equals(statInfo.getNowWorkStatus(), 3)) {
            statInfo.setWorkAbsentDuration(statInfo.getWorkAbsentDuration() + (statInfo.getEndTime() - statInfo.getStartTime()));
        } else if (Objects.equals(statInfo.getNowWorkStatus(), 4)) {
            // A leave still open is charged up to the window end.
            statInfo.setWorkLeaveDuration(statInfo.getWorkLeaveDuration() + (statInfo.getEndTime() - statInfo.getWorkLeaveFirstTime()));
            statInfo.setWorkLeaveFirstTime(null);
        }
        // Clearing the state lets the next window count a new absence.
        statInfo.setNowWorkStatus(null);
    }

    /**
     * 结束当前统计
     */
    private void endStat(ScheduledStatInfo statInfo, MonitorInfoOld monitorInfo, List<AttendanceDetail> detailList) {
        // Without an open segment nothing is recorded and init is not called.
        if (statInfo.getFirstTime() != null) {
            // 当前数据生成
            endData(statInfo, monitorInfo, detailList);
            statInfo.init();
        }
    }

    /**
     * 当前工时计算
     */
    private void endData(ScheduledStatInfo statInfo, MonitorInfoOld monitorInfo, List<AttendanceDetail> detailList) {
        // 结束重新计算
        String firstTime = DateFormatUtils.format(statInfo.getFirstTime() * 1000, "HH:mm:ss");
        String lastTime = DateFormatUtils.format(statInfo.getLastTime() * 1000, "HH:mm:ss");
        // Example: first 08:05:00 and last 09:35:00 append "08:05:00 ~ 09:35:00;" and add 5400 s
        // to the actual duration.
        String workingPeriod = firstTime + " ~ " + lastTime + ";";
        statInfo.getActualWorkingPeriod().append(workingPeriod);
        // Needs firstTime, lastTime, firstMile and lastMile to be set, because unboxing a null
        // throws.
        statInfo.setActualWorkingDuration(statInfo.getActualWorkingDuration() + (statInfo.getLastTime() - statInfo.getFirstTime()));
        statInfo.setDayEffectiveMileage(statInfo.getDayEffectiveMileage() + (statInfo.getLastMile() - statInfo.getFirstMile()));

        AttendanceDetail detail = new AttendanceDetail(monitorInfo.getMonitorId(), monitorInfo.getMonitorName(), monitorInfo.getOrganizationName(), monitorInfo.getGroupNames());
        detail.setStartWorkTime(statInfo.getFirstTime());
        detail.setEndWorkTime(statInfo.getLastTime());
        detail.setActualWorkDuration(statInfo.getLastTime() - statInfo.getFirstTime());
        // The detail's mileage is rounded up to two decimals, while the running total on statInfo
        // stays unrounded.
        detail.setActualWorkMile(BigDecimal.valueOf(statInfo.getLastMile() - statInfo.getFirstMile()).setScale(2, RoundingMode.UP).doubleValue());
        detailList.add(detail);
    }
}
