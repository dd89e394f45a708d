/*
 * Builds two per-day summaries from the batch's shift records, keyed by monitor id and org id. The
 * attendance pass uses every record and turns late and early times and shift status into penalty
 * points and event counts. The work pass uses only records whose mode type is 0 or 1 and totals
 * alarms, fuel, water, mileage and work time. Both result lists are set on the same
 * BatchStatsData, and that object is emitted once under the tag "AttendanceStatsDay";
 * AttendanceStatsMonthFlatMap later reads the attendance list.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AttendanceStatsDay;
import com.zw.set.entity.subsection.ShiftRecord;
import com.zw.set.entity.subsection.WorkStatsDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title: AttendanceStatsDayFlatMap
 * @Description 考勤相关日统计表【细分】
 */

public class AttendanceStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 9097469621769186327L;

    private final Map<String, String> params;

    public AttendanceStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }
    private static final Logger log = LoggerFactory.getLogger(AttendanceStatsDayFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始考勤相关日统计报表！(细分)");
        // Only the payload f1 is used; the incoming key f0 is dropped, and the output carries its
        // own tag.
        BatchStatsData statsData = input.f1;
        statsData.getDayStr();
        //获取排班记录集合
        List<ShiftRecord> shiftRecordList= statsData.getShiftRecordList();
        //考勤相关日统计
        List<AttendanceStatsDay> saveInfo1 = new ArrayList<>();
        //按监控对象-组织维度分组
        Map<String, List<ShiftRecord>> shiftRecordMap1 = shiftRecordList.stream().collect(Collectors.groupingBy(v->v.getMonitorId()+"_"+v.getOrgId()));
        // groupingBy builds a HashMap, so output rows come in no fixed order; each group holds at
        // least one record.
        for(Map.Entry<String, List<ShiftRecord>> entry: shiftRecordMap1.entrySet()){
            // The split recovers the two ids from the composite key, and Long.valueOf throws
            // NumberFormatException if either id was null (it becomes "null") or not numeric.
            String[] keyArr = entry.getKey().split("_");
            Long mid = Long.valueOf(keyArr[0]);
            Long oid = Long.valueOf(keyArr[1]);
            List<ShiftRecord> srList = entry.getValue();
            // groupingBy keeps stream order, so this is the group's last record in list order; it
            // supplies the day and every descriptive name.
            ShiftRecord last = srList.get(srList.size() - 1);
            //扣分、迟到、早退、未签到、休班、调班、是否签到
            int deduction = 0, late = 0, early = 0, absence = 0, recess = 0, transfer = 0, signInStatus = 0;
            for (ShiftRecord sr: srList){
                //扣分【判断迟到时长、早退时长、不在班次时间内签到】
                Integer earlyTime = sr.getEarlyTime() == null?0:sr.getEarlyTime() < 600L?0:sr.getEarlyTime() <=2400L?1:5;
                Integer lateTime = sr.getLateTime() == null?0:sr.getLateTime() < 600L?0:sr.getLateTime() <= 2400L?1:5;
                // Adds one point for a recess shift (status 2), or for a normal shift (status 0)
                // with no sign-in record; any other case adds nothing.
                Integer shiftStatus = Objects.equals(sr.getShiftStatus(), 2)?1:Objects.equals(sr.getShiftStatus(), 0) && sr.getSignInState() == null?1:0;
                // Each point costs 5. For example, early 700 (1), late 3000 (5) and status 0 with
                // no sign-in (1) add (1+5+1)*5 = 35.
                deduction += (earlyTime + lateTime + shiftStatus) * 5;
                //迟到次数
                late += Objects.equals(sr.getShiftStatus(), 0) && Objects.equals(sr.getSignInState(), 0)?1:0;
                //早退【shiftStatus = 0, signOutState = 0】
                early += Objects.equals(sr.getShiftStatus(), 0) && Objects.equals(sr.getSignOutState(), 0)?1:0;
                //未签到【shiftStatus = 0, 没有考勤记录】
                absence += Objects.equals(sr.getShiftStatus(), 0) && sr.getSignInState() == null?1:0;
                //休班【shiftStatus = 2】
                recess += Objects.equals(sr.getShiftStatus(), 2)?1:0;
                //调班【shiftStatus = 1】
                transfer += Objects.equals(sr.getShiftStatus(), 1)?1:0;
                // The flag is set by any record in the group and is never reset, so it marks a key
                // that signed in at least once that day.
                if (sr.getSignInState() != null){
                    signInStatus = 1;
                }
            }
            AttendanceStatsDay data = new AttendanceStatsDay(last.getDay(), mid, oid, last.getMonitorName(), last.getOrgName(), last.getPersonName(), last.getVehicleTypeName(), last.getPersonTypeName(), deduction, late, early, absence, recess, transfer, signInStatus);
            saveInfo1.add(data);
        }
        // The list is replaced even when it is empty.
        statsData.setAttendanceStatsDayList(saveInfo1);

        //出勤相关日统计
        List<WorkStatsDay> saveInfo2 = new ArrayList<>();
        //按监控对象-组织维度分组【事件、里程、工时、加油、加水】
        Map<String, List<ShiftRecord>> shiftRecordMap2 = shiftRecordList.stream().filter(v-> Objects.equals(v.getModeType(), 0) || Objects.equals(v.getModeType(), 1)).collect(Collectors.groupingBy(v->v.getMonitorId()+"_"+v.getOrgId()));
        // Keys whose records all have another mode type get no WorkStatsDay row, so this list can
        // be shorter than the attendance list.
        for(Map.Entry<String, List<ShiftRecord>> entry: shiftRecordMap2.entrySet()){
            String[] keyArr = entry.getKey().split("_");
            Long mid = Long.valueOf(keyArr[0]);
            Long oid = Long.valueOf(keyArr[1]);
            List<ShiftRecord> srList = entry.getValue();
            ShiftRecord last = srList.get(srList.size() - 1);
            int alarm = 0, signInStatus = 0;
            double workFuel = 0, workWater = 0, workMile = 0;
            long workTime = 0L;
            // The four liquid fields count null as 0, while alarm times, mileage and work time are
            // added with no null check.
            for (ShiftRecord sr: srList){
                //报警次数
                alarm += sr.getAlarmTimes();
                //加油量
                workFuel += (sr.getLiquidExpend41() == null?0:sr.getLiquidExpend41()) + (sr.getLiquidExpend42() == null?0:sr.getLiquidExpend42());
                //加水量
                workWater += (sr.getLiquidExpend43() == null?0:sr.getLiquidExpend43()) + (sr.getLiquidExpend44() == null?0:sr.getLiquidExpend44());
                //工作里程
                workMile += sr.getWorkMile();
                //工作时长
                workTime += sr.getWorkTime();
                if (sr.getSignInState() != null){
                    signInStatus = 1;
                }
            }
            // new BigDecimal(double) takes the exact binary value before HALF_UP rounding to 2
            // places, so a double written as 2.675 (actually slightly below) becomes 2.67.
            WorkStatsDay data = new WorkStatsDay(last.getDay(), mid, oid, last.getMonitorName(), last.getOrgName(), last.getPersonName(), last.getVehicleTypeName(), last.getPersonTypeName(), alarm, new BigDecimal(workFuel).setScale(2, RoundingMode.HALF_UP).doubleValue(), new BigDecimal(workWater).setScale(2, RoundingMode.HALF_UP).doubleValue(), new BigDecimal(workMile).setScale(2, RoundingMode.HALF_UP).doubleValue(), workTime, signInStatus);
            saveInfo2.add(data);
        }
        statsData.setWorkStatsDayList(saveInfo2);

        // Exactly one tuple is emitted per input, carrying both new lists.
        out.collect(Tuple2.of("AttendanceStatsDay", statsData));
    }
}
