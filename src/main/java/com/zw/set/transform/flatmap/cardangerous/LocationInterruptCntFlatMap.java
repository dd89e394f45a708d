/*
 * Turns the per-monitor interruption-detail map into one count row per monitor for the batch day,
 * where the count is the size of that monitor's list. When the map is null or empty, nothing is
 * emitted and only a log line is written.
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.LocationInterruptDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationInterruptCntFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(LocationInterruptCntFlatMap.class);
    private static final long serialVersionUID = 1697819864418780875L;
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<LocationInterruptDetail>> map = input.f1.getLocationInterruptDetailMap();
        if(MapUtils.isNotEmpty(map)){
            Long day = input.f1.getDay();
            List<LocationInterruptDetail> saveInfo = new ArrayList<>();
            map.forEach((k, v) -> {
                LocationInterruptDetail li = new LocationInterruptDetail();
                li.setDay(day);
                li.setMonitorId(k);
                // For example, a monitor with three detail entries gets interrupt = 3.
                li.setInterrupt(v.size());
                saveInfo.add(li);
            });
            input.f1.setLocationInterruptDetailList(saveInfo);
            // The map is cleared once the list is built, so only the counts travel on; the input
            // tuple is emitted with its original key.
            input.f1.setLocationInterruptDetailMap(null);
            out.collect(input);
        }else{
            log.info("定位中断明细统计报表无源数据，跳过计算！");
        }
    }
}
