/*
 * Counts, for the batch day, how many distinct vehicles reported in each industry category, then
 * stores the rows on the shared BatchStatsData and emits it once under "IndVehicleUplineStatsDay".
 * Records are grouped by monitor, each monitor is mapped through the running monitor info to its
 * industry category id, and each category's merged records are reduced to a distinct monitor
 * count.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.IndVehicleUplineStatsDay;
import com.zw.stream.entity.subsection.SubMonitorInfo;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
    统计行业类别车辆数统计日报表
 */
public class IndVehicleUplineStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 4045180197111718676L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(IndVehicleUplineStatsDayFlatMap.class);
    public IndVehicleUplineStatsDayFlatMap(Map<String, String> params){
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计行业类别车辆数统计日报表！");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        Map<Long,SubMonitorInfo> runSubMonitorInfoMap = statsData.getRunSubMonitorInfoMap();
        List<VehicleRunningStatsDay> list = statsData.getVehicleRunningStatsDayList();
        // Only records dated on the batch day are grouped.
        Map<Long, List<VehicleRunningStatsDay>> statMap = list.stream().filter(v-> Objects.equals(v.getDay(),day))
                .collect(Collectors.groupingBy(VehicleRunningStatsDay::getMonitorId));
        Map<String,List<VehicleRunningStatsDay>> indStatMap = new HashMap<>();
        for (Map.Entry<Long, List<VehicleRunningStatsDay>> entry : statMap.entrySet()) {
            SubMonitorInfo mi = runSubMonitorInfoMap.get(entry.getKey());
            // Monitors with no running info are dropped and never reach any category count.
            if(mi==null) continue;
            // All records of one monitor land in a single category bucket, so the later distinct
            // count sees that monitor once.
            indStatMap.computeIfAbsent(mi.getIndustryCategoryId(),v->new ArrayList<>()).addAll(entry.getValue());
        }
        List<IndVehicleUplineStatsDay> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<VehicleRunningStatsDay>> entry : indStatMap.entrySet()) {
            List<VehicleRunningStatsDay> statList = entry.getValue();
            // Every monitor in a bucket was added only after its info was found, so this lookup
            // cannot miss; the row's platform id comes from that one monitor alone.
            SubMonitorInfo mi = runSubMonitorInfoMap.get(statList.get(0).getMonitorId());
            // E.g. records for monitors 7, 7 and 9 in one category give an upline count of 2.
            long uplineNum = statList.stream().map(VehicleRunningStatsDay::getMonitorId).distinct().count();
            IndVehicleUplineStatsDay data = new IndVehicleUplineStatsDay(day,entry.getKey(),mi.getPlatformId(),uplineNum);
            saveInfo.add(data);
        }
        statsData.setIndVehicleUplineStatsDayList(saveInfo);
        out.collect(Tuple2.of("IndVehicleUplineStatsDay",statsData));
    }

}
