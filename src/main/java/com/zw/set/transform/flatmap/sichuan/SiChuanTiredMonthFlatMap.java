/*
 * Turns a month of per-vehicle daily fatigue rows into monthly rows per vehicle and per
 * organization, ranks both lists by total alarm count, and stores them back on the batch record
 * before emitting it under its incoming key. flatMap sums each vehicle's days with
 * getMonitorMonthInfo while grouping the results by org id, sums each group with getOrgMonthInfo,
 * then numbers both lists with calculateRank. The monthly rows go into the day-list fields and the
 * source map is cleared, so the map can be consumed only once; an empty or absent map produces no
 * output.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.TiredDay;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 疲劳日数据转月数据统计
 */
public class SiChuanTiredMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SiChuanTiredMonthFlatMap.class);

    private static final long serialVersionUID = -4311280722043330252L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        // Each value holds one vehicle's daily rows for the month.
        Map<String, List<TiredDay>> map = input.f1.getTiredMonitorDayMap();
        if(MapUtils.isNotEmpty(map)){
            Long month = input.f1.getMonth();
            // 组装车辆月信息
            List<TiredDay> monitorMonthList = new ArrayList<>();
            Map<String, List<TiredDay>> orgMap = new HashMap<>();
            for(Map.Entry<String, List<TiredDay>> entry : map.entrySet()){
                TiredDay monitorMonthInfo = getMonitorMonthInfo(entry.getValue(), month);
                monitorMonthList.add(monitorMonthInfo);
                // Org rows are built from vehicle month totals, so a vehicle counts once in its
                // org's cntMonitor however many days it had.
                orgMap.computeIfAbsent(monitorMonthInfo.getOrgId(), v -> new ArrayList<>()).add(monitorMonthInfo);
            }
            List<TiredDay> monitorSaveInfo = calculateRank(monitorMonthList);
            input.f1.setTiredMonitorDayList(monitorSaveInfo);
            // 组装企业月信息
            List<TiredDay> orgMonthList = new ArrayList<>();
            for(Map.Entry<String, List<TiredDay>> entry : orgMap.entrySet()){
                orgMonthList.add(getOrgMonthInfo(entry.getValue(), month));
            }
            List<TiredDay> orgSaveInfo = calculateRank(orgMonthList);
            input.f1.setTiredOrgDayList(orgSaveInfo);
            // 将原始车辆信息置为空，减少内存开销
            input.f1.setTiredMonitorDayMap(null);
            out.collect(input);
        }else {
            // No record is collected when there is no source data.
            log.info("四川缺失报表（路线偏离）日报表无源数据，跳过计算！");
        }
    }

    /**
     * 根据报警总数计算排名信息
     * @param list 统计信息
     */
    private List<TiredDay> calculateRank(List<TiredDay> list){
        // 根据报警总数倒序排序
        List<TiredDay> saveInfo = list.stream().sorted(Comparator.comparing(TiredDay::getCntSum, Comparator.reverseOrder())).collect(Collectors.toList());
        // 计算排名
        for(int i = 0; i < saveInfo.size(); i++){
            // Ranking uses cntSum alone on a stable sort, so equal sums get distinct consecutive
            // ranks in encounter order: sums 4, 7, 4 give rank 1 to the 7, then 2 and 3 to the
            // fours.
            TiredDay td = saveInfo.get(i);
            td.setRank(i + 1);
        }
        return saveInfo;
    }



    /**
     * 获取车辆疲劳驾驶月统计信息
     * @param list 车辆的日统计信息
     * @param month 月份
     * @return 车辆月统计信息
     */
    private TiredDay getMonitorMonthInfo(List<TiredDay> list, Long month){
        // Identity fields come from the list's final daily row; an empty list would throw
        // IndexOutOfBoundsException here.
        TiredDay last = list.get(list.size() - 1);
        TiredDay td = new TiredDay();
        td.setMonitorId(last.getMonitorId());
        td.setMonth(month);
        td.setMonitorName(last.getMonitorName());
        td.setOrgId(last.getOrgId());
        td.setOrgName(last.getOrgName());
        td.setPlateColor(last.getPlateColor());
        td.setVehicleType(last.getVehicleType());
        td.setCntSum(list.stream().mapToInt(TiredDay::getCntSum).sum());
        td.setCntDay(list.stream().mapToInt(TiredDay::getCntDay).sum());
        td.setCntNight(list.stream().mapToInt(TiredDay::getCntNight).sum());
        td.setCntAcc(list.stream().mapToInt(TiredDay::getCntAcc).sum());
        // Each counter is a plain sum over the days, for example daily cntNight values 1, 0 and 2
        // give 3.
        td.setTireTime(list.stream().mapToLong(TiredDay::getTireTime).sum());
        return td;
    }

    /**
     * 获取企业疲劳驾驶月统计信息
     * @param list 车辆的月统计信息
     * @param month 月份
     * @return 企业月统计信息
     */
    private TiredDay getOrgMonthInfo(List<TiredDay> list, Long month){
        // Every row in a group carries the org id it was grouped by, so taking the org from the
        // last row gives the group's org.
        TiredDay last = list.get(list.size() - 1);
        TiredDay td = new TiredDay();
        td.setOrgId(last.getOrgId());
        td.setMonth(month);
        td.setOrgName(last.getOrgName());
        td.setCntSum(list.stream().mapToInt(TiredDay::getCntSum).sum());
        td.setCntDay(list.stream().mapToInt(TiredDay::getCntDay).sum());
        td.setCntNight(list.stream().mapToInt(TiredDay::getCntNight).sum());
        td.setCntAcc(list.stream().mapToInt(TiredDay::getCntAcc).sum());
        td.setTireTime(list.stream().mapToLong(TiredDay::getTireTime).sum());
        // cntMonitor is the number of vehicles in the org that have a monthly row.
        td.setCntMonitor(list.size());
        return td;
    }
}
