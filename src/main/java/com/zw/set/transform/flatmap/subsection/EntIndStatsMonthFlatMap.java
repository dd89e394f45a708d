/*
 * Builds monthly enterprise and industry tables from the vehicle-type day list by grouping it two
 * ways and summing monitor counts. Enterprise rows group by enterprise id and vehicle type and
 * skip rows with a null enterprise id. Industry rows group by industry category id and platform id
 * and skip rows with a blank category id. Both lists are set on the BatchStatsData, which is
 * emitted under "EntIndStatsMonth".
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntStatsMonth;
import com.zw.set.entity.subsection.IndStatsMonth;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title: EntIndStatsMonthFlatMap
 * @Description 统计企业类型车辆数统计月表、行业类别车辆数统计月表【细分】---实现输出多个表
 */

public class EntIndStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = -8335004189837704245L;

    private final Map<String, String> params;

    public EntIndStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }
    private static final Logger log = LoggerFactory.getLogger(EntIndStatsMonthFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计企业类型车辆数统计月表、行业类别车辆数统计月表！(细分)");
        BatchStatsData statsData = input.f1;
        //月份
        String month = statsData.getMonthStr();
        //车辆类型日统计数据
        List<VehicleTypeStatsDay> list = statsData.getVehicleTypeStatsDayList();

        //按企业维度分组
        Map<String, List<VehicleTypeStatsDay>> entMap = list.stream().filter(v->v.getEnterpriseId() != null).collect(Collectors.groupingBy(v->v.getEnterpriseId()+"_"+v.getVehicleType()));
        //企业类型车辆数统计月表
        List<EntStatsMonth> entSaveInfo = new ArrayList<>();
        // The composite key is not parsed back; the ids are taken from the group's last row
        // instead.
        for(Map.Entry<String, List<VehicleTypeStatsDay>> ent: entMap.entrySet()){
            List<VehicleTypeStatsDay> entList = ent.getValue();
            // The last row in list order supplies the platform, enterprise and industry names for
            // the month row.
            VehicleTypeStatsDay lastData = entList.get(entList.size()-1);

            // Sums the daily counts rather than counting distinct vehicles. For example, three
            // days of 10, 10 and 12 give 32.
            Integer monitorNum = entList.stream().mapToInt(VehicleTypeStatsDay::getMonitorNum).sum();
            EntStatsMonth data = new EntStatsMonth(month, lastData.getEnterpriseId(), lastData.getVehicleType(), lastData.getPlatformName(), lastData.getPlatformId(), lastData.getEnterpriseName(), lastData.getIndustryCategory(), monitorNum);
            entSaveInfo.add(data);
        }
        statsData.setEntStatsMonthList(entSaveInfo);

        //按行业类别+平台维度分组，二维Key
        Map<String, List<VehicleTypeStatsDay>> indMap = list.stream().filter(v->StringUtils.isNotBlank(v.getIndustryCategoryId())).collect(Collectors.groupingBy(v->v.getIndustryCategoryId()+"_"+v.getPlatformId()));
        //行业类别车辆数统计月表
        List<IndStatsMonth> indSaveInfo = new ArrayList<>();
        for(Map.Entry<String, List<VehicleTypeStatsDay>> ind: indMap.entrySet()){
            // The first part of the key is kept as the string industry id, and Long.valueOf on the
            // second part throws if the platform id was null (it becomes "null").
            String[] keyArr = ind.getKey().split("_");
            String indId = keyArr[0];
            Long platId = Long.valueOf(keyArr[1]);
            List<VehicleTypeStatsDay> indList = ind.getValue();
            VehicleTypeStatsDay lastData = indList.get(indList.size()-1);

            // The monthly count is again a sum over every day row in the group.
            Integer monitorNum = indList.stream().mapToInt(VehicleTypeStatsDay::getMonitorNum).sum();
            IndStatsMonth data  = new IndStatsMonth(month, indId, platId, lastData.getIndustryCategory(), monitorNum, lastData.getPlatformName());
            indSaveInfo.add(data);
        }
        statsData.setIndStatsMonthList(indSaveInfo);

        out.collect(Tuple2.of("EntIndStatsMonth", statsData));
    }
}
