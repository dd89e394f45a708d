/*
 * Builds one daily running-stats row per monitor from its track points and emits them under the
 * tag VehicleRunningStatsDay. Each monitor in the monitor-info map is matched to its point list by
 * id; getStatsInfo walks consecutive point pairs to sum segment mileage two ways, count points,
 * and add up short time gaps as online time. The raw position and monitor maps are then removed
 * from the shared record so only the daily rows travel on.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.stream.entity.subsection.SubMonitorInfo;
import com.zw.stream.entity.subsection.SubPositional;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 车辆行驶每日统计
 */
public class VehicleRunningStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 6108048571107250058L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(VehicleRunningStatsDayFlatMap.class);

    public VehicleRunningStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计车辆运行统计日报表！");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        Map<Long, List<SubPositional>> positionalMap = statsData.getSubPositionalMap();
        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getSubMonitorInfoMap();

        List<VehicleRunningStatsDay> saveInfo = new ArrayList<>();
        // Monitors with a missing or empty point list produce no daily row.
        for (Map.Entry<Long, SubMonitorInfo> entry : monitorInfoMap.entrySet()) {
            List<SubPositional> pList = positionalMap.get(entry.getKey());
            if (CollectionUtils.isNotEmpty(pList)) {
                //里程只做简单的过滤处理
                VehicleRunningStatsDay vd = getStatsInfo(entry.getValue(), pList, day);
                saveInfo.add(vd);
            }
        }

        // Both input maps are set to null on the same record that is emitted, leaving only the
        // daily row list set here.
        statsData.setSubMonitorInfoMap(null);
        statsData.setSubPositionalMap(null);
        statsData.setVehicleRunningStatsDayList(saveInfo);
        out.collect(Tuple2.of("VehicleRunningStatsDay", statsData));
    }

    private VehicleRunningStatsDay getStatsInfo(SubMonitorInfo mi, List<SubPositional> pList, String day) {
        int positionalNum = pList.size();
        // Points whose valid field equals 1 are counted into positionalFailNum; the total
        // positionalNum counts every point.
        List<SubPositional> invalidStream = pList.stream().filter(v -> Objects.equals(v.getValid(), Integer.valueOf(1))).collect(Collectors.toList());
        int positionalFailNum = 0;
        if (CollectionUtils.isNotEmpty(invalidStream)) {
            positionalFailNum = invalidStream.size();
        }
        double trackTotalMileFull = 0;
        double trackTotalMile = 0;
        long onlineSeconds = 0;
        SubPositional prevPos = null;
        Long prevDateTime = 0L;
        //连续出现2~10公里段的个数
        int middleCnt = 0;
        // Points are used in list order with no sorting; the first point only seeds prevPos and
        // prevDateTime, so n points give n-1 segments.
        for (SubPositional pos : pList) {
            if (prevPos != null) {
                // Distance is divided by 1000, giving the kilometre figures the 2 and 10
                // thresholds below compare against.
                double trackMile = CommonUtil.getDistance(prevPos.getLongitude(), prevPos.getLatitude(), pos.getLongitude(), pos.getLatitude()) / 1000.0;
                // trackTotalMile adds every segment; trackTotalMileFull adds segments under 2,
                // adds 2 to 10 segments only while fewer than five in a row came before (six
                // straight 3 km segments add 15, the sixth is left out), and never adds segments
                // over 10, which also reset the run.
                if (trackMile < 2) {
                    middleCnt = 0;
                    trackTotalMileFull += trackMile;
                } else if (2 <= trackMile && trackMile <= 10) {
                    if (middleCnt < 5) {
                        trackTotalMileFull += trackMile;
                    }
                    middleCnt++;
                } else {
                    middleCnt = 0;
                }
                trackTotalMile += trackMile;

                Long currentDateTime = pos.getVtime();
                long second = currentDateTime - prevDateTime;
                // A gap counts toward online time only if it is at most 360, i.e. six minutes
                // taken as seconds; longer gaps add nothing.
                if (second <= 6 * 60) {
                    onlineSeconds += second;
                }
            }
            prevPos = pos;
            prevDateTime = pos.getVtime();
        }
        // Both mileages are rounded up to two decimals (1.231 becomes 1.24) and online seconds are
        // floored to whole minutes (150 becomes 2).
        return new VehicleRunningStatsDay(day, mi.getMonitorId(), BigDecimal.valueOf(trackTotalMile).setScale(2, RoundingMode.UP).toString(),
                BigDecimal.valueOf(trackTotalMileFull).setScale(2, RoundingMode.UP).toString(), positionalNum, positionalFailNum,
                new BigDecimal(onlineSeconds).divide(new BigDecimal("60"), RoundingMode.DOWN).intValue(), mi.getMonitorName(),
                mi.getPlatformId(), mi.getPlatformName(), mi.getOrganizationId(), mi.getOrganizationName(),
                mi.getIndustryCategory(), mi.getPlateColor());
    }

}
