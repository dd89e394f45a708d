/*
 * Converts the enterprise-type and industry-category vehicle-type day rows into EntStatsDay and
 * IndStatsDay rows, one output per input row with no grouping. Each output row is stamped with the
 * batch's day string. Each source list is nulled once it has been converted, and the object is
 * emitted under "EntIndStatsDay".
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntStatsDay;
import com.zw.set.entity.subsection.IndStatsDay;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title: EntIndStatsDayFlatMap
 * @Description 统计企业类型车辆数统计日表、行业类别车辆数统计日表【细分】---实现输出多个表
 */

public class EntIndStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 5012392386365440658L;

    private final Map<String, String> params;

    public EntIndStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }
    private static final Logger log = LoggerFactory.getLogger(EntIndStatsDayFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计企业类型车辆数统计日表、行业类别车辆数统计日表！(细分)");
        BatchStatsData statsData = input.f1;
        // The same day string is written into every output row of both lists.
        String day = statsData.getDayStr();
        //企业类型车辆数统计日表
        List<VehicleTypeStatsDay> list1 = statsData.getVehicleTypeEntStatsDayList();
        List<EntStatsDay> saveInfo1 = new ArrayList<>();
        // A null source list throws NullPointerException here; an empty one yields an empty output
        // list.
        for(VehicleTypeStatsDay vd: list1){
            EntStatsDay data = new EntStatsDay(day, vd.getEnterpriseId(), vd.getVehicleType(), vd.getPlatformName(), vd.getPlatformId(), vd.getEnterpriseName(), vd.getEntIndustryCategory(), vd.getMonitorNum());
            saveInfo1.add(data);
        }
        // Each source list is cleared only after its loop has finished, so reading it again later
        // in this method would fail.
        statsData.setVehicleTypeEntStatsDayList(null);
        statsData.setEntStatsDayList(saveInfo1);
        //行业类别车辆数统计日表
        List<VehicleTypeStatsDay> list2 = statsData.getVehicleTypeIndStatsDayList();
        List<IndStatsDay> saveInfo2 = new ArrayList<>();
        for(VehicleTypeStatsDay vd: list2){
            // Only the industry and platform fields and the monitor count carry over; the
            // enterprise fields are dropped.
            IndStatsDay data = new IndStatsDay(day, vd.getIndustryCategoryId(), vd.getPlatformId(), vd.getIndustryCategory(), vd.getMonitorNum(), vd.getPlatformName());
            saveInfo2.add(data);
        }
        statsData.setVehicleTypeIndStatsDayList(null);
        statsData.setIndStatsDayList(saveInfo2);

        out.collect(Tuple2.of("EntIndStatsDay", statsData));
    }
}
