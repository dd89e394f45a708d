/*
 * Rolls the per-day attendance rows already on the BatchStatsData into one monthly row for each
 * monitor id and org id. Counts are summed, the total deduction becomes a score and a pass flag,
 * and the day rows give planned and actual work days. The month value comes from the table suffix,
 * and the result is emitted under "AttendanceStatsMonth".
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AttendanceStatsDay;
import com.zw.set.entity.subsection.AttendanceStatsMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title: AttendanceStatsMonthFlatMap
 * @Description 考勤相关月统计表【细分】
 */

public class AttendanceStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -7043891779222919918L;

    private final Map<String, String> params;

    public AttendanceStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }
    private static final Logger log = LoggerFactory.getLogger(AttendanceStatsMonthFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始考勤相关月统计报表！(细分)");
        BatchStatsData statsData = input.f1;
        //表名后缀（月份）
        String month = statsData.getTableSuffix();
        //考勤相关日统计
        List<AttendanceStatsDay> attendanceStatsDayList = statsData.getAttendanceStatsDayList();
        //考勤相关月统计
        List<AttendanceStatsMonth> saveInfo1 = new ArrayList<>();
        //按监控对象-组织维度分组
        Map<String, List<AttendanceStatsDay>> shiftRecordMap1 = attendanceStatsDayList.stream().collect(Collectors.groupingBy(v->v.getMonitorId()+"_"+v.getOrgId()));
        // Same monitor_org composite key as the day stage; the split and Long.valueOf fail on a
        // null or non-numeric id.
        for(Map.Entry<String, List<AttendanceStatsDay>> entry: shiftRecordMap1.entrySet()){
            String[] keyArr = entry.getKey().split("_");
            Long mid = Long.valueOf(keyArr[0]);
            Long oid = Long.valueOf(keyArr[1]);
            List<AttendanceStatsDay> srList = entry.getValue();
            // Names come from the group's last day row in list order.
            AttendanceStatsDay last = srList.get(srList.size() - 1);
            //分数、是否合格、迟到、早退、未签到、休班、调班、计划工作日天数、实际工作天数
            int deductionSum = srList.stream().mapToInt(AttendanceStatsDay::getDeduction).sum();
            // The score starts at 100 and can go negative, and the row passes only when the total
            // is at most 10. For example, days with 5 and 5 give 90 and pass; 5 and 10 give 85 and
            // fail.
            int score = 100 - deductionSum, qualified = deductionSum <= 10?1:0;
            int late = srList.stream().mapToInt(AttendanceStatsDay::getLate).sum();
            int early = srList.stream().mapToInt(AttendanceStatsDay::getEarly).sum();
            int absence = srList.stream().mapToInt(AttendanceStatsDay::getAbsence).sum();
            int recess = srList.stream().mapToInt(AttendanceStatsDay::getRecess).sum();
            int transfer = srList.stream().mapToInt(AttendanceStatsDay::getTransfer).sum();
            // Counts the day rows in the group, so a key that appears twice for the same day is
            // counted twice.
            int planWorkDay = srList.size();
            // Each day row's signInStatus is 0 or 1, so this sum is the number of days with at
            // least one sign-in.
            int actualWorkDay = srList.stream().mapToInt(AttendanceStatsDay::getSignInStatus).sum();
            // Long.parseLong throws NumberFormatException if the table suffix is not all digits.
            AttendanceStatsMonth data = new AttendanceStatsMonth(Long.parseLong(month), mid, oid, last.getMonitorName(), last.getOrgName(), last.getPersonName(), last.getVehicleTypeName(), last.getPersonTypeName(), score, qualified, late, early, absence, recess, transfer, planWorkDay, actualWorkDay);
            saveInfo1.add(data);
        }
        statsData.setAttendanceStatsMonthList(saveInfo1);
        out.collect(Tuple2.of("AttendanceStatsMonth", statsData));
    }
}
