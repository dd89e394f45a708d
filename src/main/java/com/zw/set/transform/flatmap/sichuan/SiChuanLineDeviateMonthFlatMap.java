/*
 * Rolls a month of daily route-deviation rows into monthly monitor and organization rows and ranks
 * each list. flatMap reads per-monitor lists of daily rows from getLineDeviateMonitorDayMap and
 * sums each list with getMonitorMonthInfo. It groups those results by orgId and sums each group
 * with getOrgMonthInfo. calculateRank sorts both lists by cntSum and writes positions into them
 * before they are stored back on the same BatchStatsData; the monthly monitor rows go into the
 * field set by setLineDeviateMonitorDayList. When the map is null or empty, nothing is emitted.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.LineDeviateDay;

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
 * 四川省 路线偏离 车辆和机构的月数据累计
 */
public class SiChuanLineDeviateMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SiChuanLineDeviateMonthFlatMap.class);
    private static final long serialVersionUID = -3066031732222606736L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        
        //处理监控对象的月数据
        Map<String, List<LineDeviateDay>> map = input.f1.getLineDeviateMonitorDayMap();


        // MapUtils.isNotEmpty treats null and empty alike; in either case the input is only logged
        // and dropped.
        if (MapUtils.isNotEmpty(map)){

            //获取当前即将要统计的月份
            Long month = input.f1.getMonth();

            List<LineDeviateDay> monitorMonthList = new ArrayList<>();
            //在计算的过程中，将监控对象的数据按组织机构进行分类
            Map<String, List<LineDeviateDay>> orgMap = new HashMap<>();
            //循环 监控对象的 路线偏离日数据，计算月数据
            for (Map.Entry<String, List<LineDeviateDay>> entry : map.entrySet()) {

                // Each map entry becomes exactly one monthly row, so the monitor list has as many
                // rows as the map has keys.
                LineDeviateDay monitorMonthInfo = getMonitorMonthInfo(entry.getValue(), month);
                monitorMonthList.add(monitorMonthInfo);
                
                // Grouping uses the orgId from the monitor's last daily row, so a monitor whose
                // organization changed during the month is counted under its final one.
                orgMap.computeIfAbsent(monitorMonthInfo.getOrgId(), v -> new ArrayList<>()).add(monitorMonthInfo);
            }

            //数据收集完毕之后进行排名计算
            List<LineDeviateDay> monitorSaveInfo = calculateRank(monitorMonthList);
            //监控对象月数据放到数据流中
            input.f1.setLineDeviateMonitorDayList(monitorSaveInfo);
            
            //监控对象统计完毕后进行机构统计
            List<LineDeviateDay> orgMonthList = new ArrayList<>();
            for (Map.Entry<String, List<LineDeviateDay>> entry : orgMap.entrySet()) {
                orgMonthList.add(getOrgMonthInfo(entry.getValue(), month));
            }

            // Organization rows are ranked separately from monitor rows, and each list starts
            // again at rank 1.
            List<LineDeviateDay> orgSaveInfo = calculateRank(orgMonthList);
            //机构月数据放到dataStream中
            input.f1.setLineDeviateOrgDayList(orgSaveInfo);
            
            //清理无用数据
            input.f1.setLineDeviateMonitorDayMap(null);
            
            // The original tuple, key included, is re-emitted with its BatchStatsData updated in
            // place.
            out.collect(input);
            
        } else {
            
            log.info("四川缺失报表（路线偏离）日报表无源数据，跳过计算！");
        }
        
        
    }

    /**
     * 排名计算（监控对象和机构都一样）
     * @param list  排名计算list
     * @return      排名结果List
     */
    private List<LineDeviateDay> calculateRank(List<LineDeviateDay> list) {

        //按总数降序排序
        List<LineDeviateDay> saveInfo = list.stream().sorted(Comparator.comparing(LineDeviateDay::getCntSum, Comparator.reverseOrder())).collect(Collectors.toList());

        // Rank is the 1-based position after sorting, so ties get consecutive distinct ranks
        // rather than shared ones. For example, cntSum values 9, 5, 5 get ranks 1, 2, 3. The
        // sorted stream keeps input order among equal totals.
        for (int i = 0; i < saveInfo.size(); i++) {
            LineDeviateDay td = saveInfo.get(i);
            // setRank writes into the same objects held in the input list, so the caller's rows
            // carry the rank too.
            td.setRank(i + 1);
        }

        return saveInfo;
    }

    /**
     * 计算监控对象月数据
     * @param list      当前监控对象的月份所有日数据
     * @param month     要计算的月份
     * @return          当前月的月统计数据
     */
    private LineDeviateDay getMonitorMonthInfo(List<LineDeviateDay> list, Long month) {

        //基础信息取最后一条数据的
        LineDeviateDay last = list.get(list.size() - 1);
        LineDeviateDay ld = new LineDeviateDay();
        
        // Descriptive fields come from the last daily row, while counts are summed over all rows.
        // The list must be non-empty, since list.get(-1) would throw. For three days with cntSum
        // 2, 1 and 4, the month gets 7.
        ld.setMonitorId(last.getMonitorId());
        ld.setMonth(month);
        ld.setMonitorName(last.getMonitorName());
        ld.setOrgId(last.getOrgId());
        ld.setOrgName(last.getOrgName());
        ld.setPlateColor(last.getPlateColor());
        ld.setVehicleType(last.getVehicleType());
        ld.setCntSum(list.stream().mapToInt(LineDeviateDay::getCntSum).sum());
        ld.setCntDeviate(list.stream().mapToInt(LineDeviateDay::getCntDeviate).sum());
        ld.setCntFollow(list.stream().mapToInt(LineDeviateDay::getCntFollow).sum());
      
        return ld;
    }

    /**
     * 计算机构月数据
     * @param list      当前机构下所有监控对象月数据 偏离和跟车数据
     * @param month     统计月份
     * @return          机构月统计数据
     */
    private LineDeviateDay getOrgMonthInfo(List<LineDeviateDay> list, Long month) {

        //同样取最后一个元素的基础信息
        LineDeviateDay last = list.get(list.size() - 1);
        LineDeviateDay ld = new LineDeviateDay();
        
        // All rows here share this orgId because flatMap grouped them by it. The name comes from
        // the last row.
        ld.setOrgId(last.getOrgId());
        ld.setMonth(month);
        ld.setOrgName(last.getOrgName());
        ld.setCntSum(list.stream().mapToInt(LineDeviateDay::getCntSum).sum());
        ld.setCntDeviate(list.stream().mapToInt(LineDeviateDay::getCntDeviate).sum());
        ld.setCntFollow(list.stream().mapToInt(LineDeviateDay::getCntFollow).sum());
        // cntMonitor is the number of monitors with a monthly row in this organization, not a sum
        // of the daily cntMonitor values.
        ld.setCntMonitor(list.size());
       

        return ld;
        
    }
}
