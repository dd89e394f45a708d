/*
 * Rolls a month of per-vehicle daily overspeed records up into one monthly record per vehicle and
 * one per organization, ranks both lists by total alarm count, and writes them back into the same
 * batch record before emitting it under its incoming key. flatMap drives the flow:
 * getMonitorMonthInfo sums each vehicle's days while the results are grouped by org id,
 * getOrgMonthInfo sums each group, and calculateRank sorts and numbers both lists. The monthly
 * rows go into the day-list setters and the source map is cleared afterwards, so the map can be
 * consumed only once. An empty or absent map emits nothing.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.OverSpeedDay;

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
 * 四川缺失数据
 * 统计超速月数据
 */
public class SiChuanOverSpeedMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SiChuanOverSpeedMonthFlatMap.class);

    private static final long serialVersionUID = 7631684988002726865L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        // Each value holds the daily records of one vehicle; the keys are only iterated, never
        // read.
        Map<String, List<OverSpeedDay>> map = input.f1.getOverSpeedMonitorDayMap();
        if(MapUtils.isNotEmpty(map)){
            Long month = input.f1.getMonth();
            // 组装车辆月信息
            List<OverSpeedDay> monitorMonthList = new ArrayList<>();
            // Org totals are built from vehicle month totals, not raw days, and the iteration
            // order of this HashMap decides the order of equal-count orgs in the ranking.
            Map<String, List<OverSpeedDay>> orgMap = new HashMap<>();
            for(Map.Entry<String, List<OverSpeedDay>> entry : map.entrySet()){
                OverSpeedDay monitorMonthInfo = getMonitorMonthInfo(entry.getValue(), month);
                monitorMonthList.add(monitorMonthInfo);
                orgMap.computeIfAbsent(monitorMonthInfo.getOrgId(), v -> new ArrayList<>()).add(monitorMonthInfo);
            }
            // The ranked monthly list is stored in the day-list field, so later steps read monthly
            // rows from that field.
            List<OverSpeedDay> monitorSaveInfo = calculateRank(monitorMonthList);
            input.f1.setOverSpeedMonitorDayList(monitorSaveInfo);
            // 组装企业月信息
            List<OverSpeedDay> orgMonthList = new ArrayList<>();
            for(Map.Entry<String, List<OverSpeedDay>> entry : orgMap.entrySet()){
                orgMonthList.add(getOrgMonthInfo(entry.getValue(), month));
            }
            List<OverSpeedDay> orgSaveInfo = calculateRank(orgMonthList);
            input.f1.setOverSpeedOrgDayList(orgSaveInfo);
            // 将原始车辆信息置为空，减少内存开销
            input.f1.setOverSpeedMonitorDayMap(null);
            // The input tuple is emitted with its original key, now carrying the monthly lists.
            out.collect(input);
        }else {
            // Nothing is collected on this branch, so a month without source data yields no output
            // record.
            log.info("四川缺失报表（超速）日报表无源数据，跳过计算！");
        }
    }

    /**
     * 根据超速报警总数计算排名信息
     * @param list 统计信息
     */
    private List<OverSpeedDay> calculateRank(List<OverSpeedDay> list){
        // 根据超速报警总数倒序排序
        List<OverSpeedDay> saveInfo = list.stream().sorted(Comparator.comparing(OverSpeedDay::getCntSum, Comparator.reverseOrder())).collect(Collectors.toList());
        // 计算排名
        for(int i = 0; i < saveInfo.size(); i++){
            // The sort is stable, so equal cntSum values keep their list order and still get
            // distinct consecutive ranks: sums 5, 9, 5 give rank 1 to the 9, then ranks 2 and 3 to
            // the two 5s in arrival order. Ranks are written onto the same objects that are
            // returned.
            OverSpeedDay td = saveInfo.get(i);
            td.setRank(i + 1);
        }
        return saveInfo;
    }



    /**
     * 获取车辆超速月统计信息
     * @param list 车辆的日统计信息
     * @param month 月份
     * @return 车辆月统计信息
     */
    private OverSpeedDay getMonitorMonthInfo(List<OverSpeedDay> list, Long month){
        // Identity fields come from the list's final daily record, so a vehicle whose name or org
        // differs between days is reported with that entry's values; an empty list would throw
        // IndexOutOfBoundsException here.
        OverSpeedDay last = list.get(list.size() - 1);
        OverSpeedDay td = new OverSpeedDay();
        td.setMonitorId(last.getMonitorId());
        td.setMonth(month);
        td.setMonitorName(last.getMonitorName());
        td.setOrgId(last.getOrgId());
        td.setOrgName(last.getOrgName());
        td.setPlateColor(last.getPlateColor());
        td.setVehicleType(last.getVehicleType());
        // Each counter is a plain sum over the days, for example daily cntSum values 2, 0 and 3
        // give 5.
        td.setCntSum(list.stream().mapToInt(OverSpeedDay::getCntSum).sum());
        td.setCnt_p_20_t_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_5).sum());
        td.setCnt_p_20_t_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_10).sum());
        td.setCnt_p_20_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_max).sum());
        td.setCnt_p_50_t_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_5).sum());
        td.setCnt_p_50_t_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_10).sum());
        td.setCnt_p_50_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_max).sum());
        td.setCnt_p_max_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_5).sum());
        td.setCnt_p_max_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_10).sum());
        td.setCnt_p_max_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_t_max).sum());
        return td;
    }

    /**
     * 获取企业超速月统计信息
     * @param list 车辆的月统计信息
     * @param month 月份
     * @return 企业月统计信息
     */
    private OverSpeedDay getOrgMonthInfo(List<OverSpeedDay> list, Long month){
        // All records in a group share the org id they were grouped by, so taking the org from the
        // last one is equivalent to any other.
        OverSpeedDay last = list.get(list.size() - 1);
        OverSpeedDay td = new OverSpeedDay();
        td.setOrgId(last.getOrgId());
        td.setMonth(month);
        td.setOrgName(last.getOrgName());
        td.setCntSum(list.stream().mapToInt(OverSpeedDay::getCntSum).sum());
        td.setCnt_p_20_t_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_5).sum());
        td.setCnt_p_20_t_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_10).sum());
        td.setCnt_p_20_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_max).sum());
        td.setCnt_p_50_t_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_5).sum());
        td.setCnt_p_50_t_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_10).sum());
        td.setCnt_p_50_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_max).sum());
        td.setCnt_p_max_5(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_5).sum());
        td.setCnt_p_max_10(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_10).sum());
        td.setCnt_p_max_t_max(list.stream().mapToInt(OverSpeedDay::getCnt_p_max_t_max).sum());
        // Each list entry is one vehicle's month record, so cntMonitor is the number of vehicles
        // in the org.
        td.setCntMonitor(list.size());
        return td;
    }
}
