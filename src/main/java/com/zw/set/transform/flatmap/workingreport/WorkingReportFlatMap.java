/*
 * Turns one day's batch of position records into a working-hours report per monitored object, for
 * up to two work sensors. flatMap loads sensor settings from MySQL and groups them by monitor id.
 * For each monitor that has both monitor info and settings, it calls getWorkingInfo, which splits
 * the points into one time-sorted status list per sensor. math can recompute statuses from
 * fluctuation values, then hands each list to mathDuration, which cuts it into same-status
 * segments, sums the time per status and records one WorkingDetail per segment. The results are
 * written back onto the incoming BatchStatsData, which is emitted once under the key
 * "WorkingReport".
 */
package com.zw.set.transform.flatmap.workingreport;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.workingreport.WorkSensorThresholdInfo;
import com.zw.set.entity.workingreport.WorkStatusData;
import com.zw.set.entity.workingreport.WorkingDetail;
import com.zw.set.entity.workingreport.WorkingInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each input element yields exactly one output element, and the stats object is changed in place
 * and passed on rather than replaced.
 */
public class WorkingReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -9102718521910742805L;
    private static final Logger log = LoggerFactory.getLogger(WorkingReportFlatMap.class);

    /**
     * Key/value settings handed unchanged to MysqlSourceBatchFunction, so the sensor settings
     * query runs again for every input element.
     */
    private final Map<String, String> params;

    /**
     * Work status codes shared by WorkStatusData and WorkingDetail; mathDuration sums time per
     * code, and a status outside 0 to 3 still gets detail rows but adds to no total.
     */
    private final int WORKSTATUS_STOP = 0;
    private final int WORKSTATUS_WORK = 1;
    private final int WORKSTATUS_AWAIT = 2;
    private final int WORKSTATUS_AWAIT_MOVE = 3;
    /**
     * Detection mode codes, compared with each sensor setting after flatMap subtracts 1 from the
     * stored value; only MODE_YOUHAO_BODONG changes the flow, by sending that sensor's list
     * through setBodongWorkStatus.
     */
    private final int MODE_DIANYA = 0;
    private final int MODE_YOUHAO_YUZHI = 1;
    private final int MODE_YOUHAO_BODONG = 2;
    /**
     * 前后两条数据时间间隔大于5分钟的时间差
     */
    private final int DURANTION_TO_SPLIT = 300;

    /**
     * Sequence numbers written on each WorkingDetail; mathDuration also uses them to choose the
     * One or Two totals of WorkingInfo.
     */
    private final int SENSOR_SEQ_ONE = 1;
    private final int SENSOR_SEQ_TWO = 2;

    /**
     * The map is kept by reference as a field of this function.
     */
    public WorkingReportFlatMap(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计工时统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        // Reads only rows with flag = 1 whose sensor has type 4; each row carries the thresholds
        // and the output id that getWorkingInfo maps to sensor one or two.
        String sql = "select a.vehicle_id monitorId," +
                "a.sensor_id sensorId," +
                "a.baud_rate_calculate_number baudCnt," +
                "a.baud_rate_threshold baudThreshold," +
                "a.speed_threshold speedThreshold," +
                "b.detection_mode detectionMode," +
                "a.sensor_out_id sensorOutId " +
                "from clbs.zw_m_sensor_vehicle a join clbs.zw_m_sensor_info b " +
                "on a.sensor_id = b.id and b.sensor_type = 4 where a.flag = 1";
        List<WorkSensorThresholdInfo> sensorInfo = new MysqlSourceBatchFunction<>(params, sql, WorkSensorThresholdInfo.class).get();
        Map<String, List<WorkSensorThresholdInfo>> sensorMap = new HashMap<>();
        for (WorkSensorThresholdInfo info : sensorInfo) {
            // Shifts the stored detection mode down by one so it lines up with the MODE_ constants
            // and with the inspection method reported in each point; for example, a stored 3
            // becomes 2, the fluctuation mode.
            info.setDetectionMode(info.getDetectionMode() - 1);
            // A monitor can own several sensor rows, so settings are grouped per monitor id into a
            // list.
            sensorMap.computeIfAbsent(info.getMonitorId(), v -> new ArrayList<>()).add(info);
        }

        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<WorkingInfo> workingInfo = new ArrayList<>();
        List<WorkingDetail> detailInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            // Position lists without matching monitor info are left out of the report.
            if (m == null) {

                continue;
            }
            // Works on a copy, so any change the abnormal-point filter makes stays off the list
            // held in the input's position map.
            List<PositionalOld> pList = new ArrayList<>(entry.getValue());
            CommonUtil.positionalInfoAbnormalFilter(pList);
            Tuple2<WorkingInfo, List<WorkingDetail>> tuple2 = getWorkingInfo(m, day, pList, sensorMap);
            // Null means the monitor has no sensor settings or its computation failed; such
            // monitors get neither a summary nor detail rows.
            if (tuple2 == null) {

                continue;
            }
            workingInfo.add(tuple2.f0);
            detailInfo.addAll(tuple2.f1);

        }

        // The raw inputs are cleared before emitting, so later steps see only the report lists on
        // this object.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setWorkingInfoList(workingInfo);
        statsData.setWorkingDetailList(detailInfo);

        out.collect(Tuple2.of("WorkingReport", statsData));
    }


    /**
     * Catches exceptions itself and returns null, so a failure in one monitor does not stop the
     * batch; flatMap relies on that null to skip the monitor.
     */
    private Tuple2<WorkingInfo, List<WorkingDetail>> getWorkingInfo(MonitorInfoOld mi, Long day, List<PositionalOld> pList, Map<String, List<WorkSensorThresholdInfo>> sensorMap) {
        String mid = mi.getMonitorId();
        try {
            List<WorkSensorThresholdInfo> sensorList = sensorMap.get(mid);
            if (sensorList == null) {

                return null;
            }

            List<WorkStatusData> listOne = new ArrayList<>();
            List<WorkStatusData> listTwo = new ArrayList<>();
            WorkSensorThresholdInfo sensorOne = null;
            WorkSensorThresholdInfo sensorTwo = null;
            // Output id 80 selects sensor one and 81 selects sensor two, and other ids are
            // ignored; if two rows share an id, the later row in the list wins.
            for (WorkSensorThresholdInfo wsti : sensorList) {
                if (wsti.getSensorOutId() == 80) {
                    sensorOne = wsti;
                } else if (wsti.getSensorOutId() == 81) {
                    sensorTwo = wsti;
                }
            }

            // This inner catch ends the point loop on a failure but keeps the points already
            // collected, so a sensor list may cover only part of the day.
            try {
                for (PositionalOld p : pList) {

                    WorkStatusData wdOne = new WorkStatusData();
                    WorkStatusData wdTwo = new WorkStatusData();

                    wdOne.setVcId(mid);
                    wdTwo.setVcId(mid);

                    long vTime = p.getVtime();

                    Double speed = p.getSpeed();

                    if (sensorOne != null) {
                        Integer workTypeOne = p.getWorkInspectionMethodOne();

                        // A point counts for this sensor only when its reported inspection method
                        // equals the sensor's adjusted detection mode; points reported under
                        // another mode stay out of this list.
                        if (workTypeOne != null && sensorOne.getDetectionMode() == workTypeOne.intValue()) {

                            wdOne.setWorkType(workTypeOne.longValue());
                            // With no reported position, the status keeps the default that
                            // WorkStatusData gives it.
                            if (p.getWorkingPositionOne() != null) {
                                wdOne.setWorkStatus(p.getWorkingPositionOne());
                            }
                            wdOne.setContinueTime(p.getContinueTimeOne());
                            wdOne.setFluctuateValue(p.getFluctuateValueOne());
                            wdOne.setCheckData(p.getCheckDataOne());
                            if (speed != null) {
                                wdOne.setSpeed(p.getSpeed());
                            }
                            wdOne.setVtime(vTime);
                            listOne.add(wdOne);
                        }
                    }

                    // Sensor two follows the same rules using the second set of point fields; both
                    // records share the point's time and speed.
                    if (sensorTwo != null) {
                        Integer workTypeValueTwo = p.getWorkInspectionMethodTwo();
                        if (workTypeValueTwo != null && sensorTwo.getDetectionMode() == workTypeValueTwo.intValue()) {

                            wdTwo.setWorkType(workTypeValueTwo.longValue());
                            if (p.getWorkingPositionTwo() != null) {

                                wdTwo.setWorkStatus(p.getWorkingPositionTwo());
                            }
                            wdTwo.setContinueTime(p.getContinueTimeTwo());
                            wdTwo.setFluctuateValue(p.getFluctuateValueTwo());
                            wdTwo.setCheckData(p.getCheckDataTwo());
                            if (speed != null) {
                                wdTwo.setSpeed(p.getSpeed());
                            }
                            wdTwo.setVtime(vTime);
                            listTwo.add(wdTwo);
                        }
                    }
                }
            } catch (Exception e) {
                log.error(mid + " 异常！！！！！！", e);
            }
            // Both lists must be in time order, because setBodongWorkStatus and mathDuration
            // compare each point only with its neighbour.
            listOne = listOne.stream().sorted(Comparator.comparing(WorkStatusData::getVtime)).collect(Collectors.toList());
            listTwo = listTwo.stream().sorted(Comparator.comparing(WorkStatusData::getVtime)).collect(Collectors.toList());
            List<WorkingDetail> detailData = new ArrayList<>();
            WorkingInfo workingInfo = math(listOne, listTwo, sensorOne, sensorTwo, detailData, mi);
            workingInfo.setDay(day);
            return Tuple2.of(workingInfo, detailData);
        } catch (Exception e) {
            log.error(mid + " 数据异常", e);
            return null;
        }

    }

    private WorkingInfo math(List<WorkStatusData> listOne,
                             List<WorkStatusData> listTwo,
                             WorkSensorThresholdInfo sensorOne,
                             WorkSensorThresholdInfo sensorTwo,
                             List<WorkingDetail> detailData,
                             MonitorInfoOld monitorInfo) {

        // The fluctuation pass must run before mathDuration, because it rewrites the statuses that
        // mathDuration groups.
        if (sensorOne != null && sensorOne.getDetectionMode() == MODE_YOUHAO_BODONG) {

            setBodongWorkStatus(listOne, sensorOne);
        }
        if (sensorTwo != null && sensorTwo.getDetectionMode() == MODE_YOUHAO_BODONG) {

            setBodongWorkStatus(listTwo, sensorTwo);
        }

        // Both sensors add into this single WorkingInfo and into the same detail list.
        WorkingInfo workingInfo = new WorkingInfo();
        mathDuration(listOne, workingInfo, detailData, monitorInfo, SENSOR_SEQ_ONE);
        mathDuration(listTwo, workingInfo, detailData, monitorInfo, SENSOR_SEQ_TWO);

        workingInfo.setMonitorId(monitorInfo.getMonitorId());
        workingInfo.setMonitorName(monitorInfo.getMonitorName());
        workingInfo.setOrgName(monitorInfo.getOrganizationName());
        return workingInfo;
    }

    /**
     * Walks the points from newest to oldest. awaitCnt counts how many more earlier points may
     * still be marked await, and a value of baudCnt means none. A point whose fluctuation is below
     * the threshold sets it to -1, so that point and the baudCnt points before it become await.
     * Example with baudCnt 3: a low point at index 10 marks 10, 9, 8 and 7 as await while 6 stays
     * work, unless a later rule in the same step overrides one of them.
     */
    private void setBodongWorkStatus(List<WorkStatusData> list, WorkSensorThresholdInfo sensorInfo) {

        int awaitCnt = sensorInfo.getBaudCnt();
        // Work is the default status; the rules below only lower it or restore it.
        list.forEach(x -> x.setWorkStatus(WORKSTATUS_WORK));
        for (int i = list.size() - 1; i >= 0; i--) {
            WorkStatusData cp = list.get(i);
            if (cp.getFluctuateValue() < sensorInfo.getBaudThreshold()) {
                awaitCnt = -1;
            }
            if (awaitCnt < sensorInfo.getBaudCnt()) {
                awaitCnt++;
                cp.setWorkStatus(WORKSTATUS_AWAIT);
            }

            // A gap of more than 300 to the earlier point resets the counter, so an await run does
            // not reach across the gap into the previous stretch.
            if (!(i == 0)) {
                if (cp.getVtime() - list.get(i - 1).getVtime() > DURANTION_TO_SPLIT) {
                    awaitCnt = sensorInfo.getBaudCnt();
                }
            }
            // Speed above the threshold forces work even inside an await run, but the counter
            // keeps running.
            if (cp.getSpeed() > sensorInfo.getSpeedThreshold()) {
                cp.setWorkStatus(WORKSTATUS_WORK);
            }

            // Zero check data forces stop and ends any await run; because this rule comes after
            // the speed rule, it wins over speed.
            if (cp.getCheckData() == 0d) {
                cp.setWorkStatus(WORKSTATUS_STOP);
                awaitCnt = sensorInfo.getBaudCnt();
            }
            // Zero fluctuation with check data above 5 marks work only at the first point, or
            // where the check data compares unequal to the earlier point's; in either case the
            // await run ends.
            if ((cp.getFluctuateValue() == 0 && cp.getCheckData() > 5)) {
                if (i == 0) {
                    cp.setWorkStatus(WORKSTATUS_WORK);
                } else if (cp.getCheckData() != list.get(i - 1).getCheckData()) {
                    cp.setWorkStatus(WORKSTATUS_WORK);
                }
                awaitCnt = sensorInfo.getBaudCnt();
            }
        }
    }

    /**
     * Splits the sorted list into runs of one status. A run closes in one of three ways: at a gap
     * of more than 300, ending at the last point before the gap so the gap itself is not counted;
     * at a status change, ending where the new status starts; or at the last point. Example: work
     * at 0 and 60, then await at 120, 600 and 660, gives work 120 (0 to 120), await 0 (120 to 120,
     * cut by the gap) and await 60 (600 to 660).
     */
    private void mathDuration(List<WorkStatusData> list, WorkingInfo workingInfo, List<WorkingDetail> detailData, MonitorInfoOld monitorInfo, int sensorSeq) {

        /*
        循环累加每种状态下的时间
         */
        if (list.size() == 0) {

            // An empty list leaves this sensor's totals on WorkingInfo untouched.
            return;
        }
        long workTime = 0L;
        long stopTime = 0L;
        long awaitTime = 0L;
        long stopMoveTime = 0L;
        long vtimeStart = 0L;
        long vtimeBefore = 0L;
        // -1 is only a placeholder; the first point's status replaces it before it is used.
        int workStatus = -1;
        boolean first = true;
        int lastNum = list.size() - 1;
        for (int i = 0; i < list.size(); i++) {
            WorkStatusData wsd = list.get(i);
            if (first) {
                first = false;
                workStatus = wsd.getWorkStatus();
                vtimeStart = wsd.getVtime();
            } else {
                long vtimeNow = wsd.getVtime();
                // 超过5分钟直接结束
                if (vtimeNow - vtimeBefore > DURANTION_TO_SPLIT) {
                    long duration = vtimeBefore - vtimeStart;
                    switch (workStatus) {
                        case WORKSTATUS_STOP:
                            stopTime += duration;
                            break;
                        case WORKSTATUS_WORK:
                            workTime += duration;
                            break;
                        case WORKSTATUS_AWAIT:
                            awaitTime += duration;
                            break;
                        case WORKSTATUS_AWAIT_MOVE:
                            stopMoveTime += duration;
                            break;

                    }
                    detailData.add(getWorkingDetail(monitorInfo, sensorSeq, vtimeStart, vtimeBefore, duration, workStatus));
                    vtimeStart = wsd.getVtime();
                    workStatus = wsd.getWorkStatus();

                } else {
                    if (workStatus != wsd.getWorkStatus()) {
                        // In this branch the gap is at most 300, so timeEnd is always vtimeNow,
                        // and the outgoing run extends to the first point of the new status.
                        Long timeEnd = vtimeNow - vtimeBefore <= DURANTION_TO_SPLIT ? vtimeNow : vtimeBefore;

                        long duration = timeEnd - vtimeStart;
                        switch (workStatus) {
                            case WORKSTATUS_STOP:
                                stopTime += duration;
                                break;
                            case WORKSTATUS_WORK:
                                workTime += duration;
                                break;
                            case WORKSTATUS_AWAIT:
                                awaitTime += duration;
                                break;
                            case WORKSTATUS_AWAIT_MOVE:
                                stopMoveTime += duration;
                                break;

                        }
                        detailData.add(getWorkingDetail(monitorInfo, sensorSeq, vtimeStart, timeEnd, duration, workStatus));
                        vtimeStart = wsd.getVtime();
                        workStatus = wsd.getWorkStatus();
                    } else {
                        // The final point closes the open run only when it keeps the current
                        // status; the branches above start a new run at it instead.
                        if (i == lastNum) {
                            long duration = vtimeNow - vtimeStart;

                            switch (workStatus) {
                                case WORKSTATUS_STOP:
                                    stopTime += duration;
                                    break;
                                case WORKSTATUS_WORK:
                                    workTime += duration;
                                    break;
                                case WORKSTATUS_AWAIT:
                                    awaitTime += duration;
                                    break;
                                case WORKSTATUS_AWAIT_MOVE:
                                    stopMoveTime += duration;
                                    break;

                            }
                            detailData.add(getWorkingDetail(monitorInfo, sensorSeq, vtimeStart, vtimeNow, duration, workStatus));
                        }
                    }
                }
            }
            // vtimeBefore trails one point behind, giving the next step's gap test the previous
            // point's time.
            vtimeBefore = wsd.getVtime();
        }

        // Totals go to the One or Two fields by sequence, and any other sequence value writes
        // nothing.
        if (sensorSeq == SENSOR_SEQ_ONE) {
            workingInfo.setAwaitTimeOne(awaitTime);
            workingInfo.setStopTimeOne(stopTime);
            workingInfo.setWorkTimeOne(workTime);
            workingInfo.setStopMoveTimeOne(stopMoveTime);
        } else if (sensorSeq == SENSOR_SEQ_TWO) {
            workingInfo.setAwaitTimeTwo(awaitTime);
            workingInfo.setStopTimeTwo(stopTime);
            workingInfo.setWorkTimeTwo(workTime);
            workingInfo.setStopMoveTimeTwo(stopMoveTime);
        }
    }

    /**
     * Builds the row for one closed run; start and end are point times, and the duration is passed
     * in as the caller computed it.
     */
    private WorkingDetail getWorkingDetail(MonitorInfoOld monitorInfo, int sensorSeq, Long startTime, Long endTime, Long duration, int workStatus) {
        WorkingDetail detail = new WorkingDetail();
        detail.setSensorSeq(sensorSeq);
        detail.setStartTime(startTime);
        detail.setEndTime(endTime);
        detail.setDuration(duration);
        detail.setMonitorId(monitorInfo.getMonitorId());
        detail.setMonitorName(monitorInfo.getMonitorName());
        detail.setWorkStatus(workStatus);
        return detail;
    }
}
