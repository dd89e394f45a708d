/*
 * Turns each monitor in the record's monitor-info map into one vehicle-type daily row for the
 * record's day, copying the monitor's type, organization, platform, industry and plate attributes.
 * The monitor map is then cleared from the shared record and the rows are emitted under the tag
 * VehicleTypeStatsDay.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 车辆类型每日明细报表
 */
public class VehicleTypeStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 8353167475339828576L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(VehicleTypeStatsDayFlatMap.class);

    public VehicleTypeStatsDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始车辆类型每日明细报表！(细分)");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getSubMonitorInfoMap();

        List<VehicleTypeStatsDay> saveInfo = new ArrayList<>();
        // Every monitor in the map gets a row, whether or not it has any track points.
        for (Map.Entry<Long, SubMonitorInfo> entry : monitorInfoMap.entrySet()) {
            SubMonitorInfo mi = entry.getValue();
            VehicleTypeStatsDay vd = new VehicleTypeStatsDay(day, mi.getMonitorId(), mi.getMonitorName(),
                    mi.getVehicleType(), mi.getOrganizationId(), mi.getPlatformName(), mi.getPlatformId(),
                    mi.getOrganizationName(), mi.getIndustryCategoryId(), mi.getIndustryCategory(), mi.getPlateColor(),
                    mi.getEntIndustryCategoryId(), mi.getEntIndustryCategory());
            saveInfo.add(vd);
        }

        // The monitor map is set to null on the emitted record, so downstream steps reading this
        // tuple see only the new row list.
        statsData.setSubMonitorInfoMap(null);
        statsData.setVehicleTypeStatsDayList(saveInfo);
        out.collect(Tuple2.of("VehicleTypeStatsDay", statsData));
    }
}
