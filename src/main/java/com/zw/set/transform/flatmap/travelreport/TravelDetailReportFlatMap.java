/*
 * Turns one batch of per-monitor position lists into a flat list of travel segments for the travel
 * detail report. Each segment is tagged with its monitor and with whether it came from the sensor
 * pass (flag 1) or the GPS pass (flag 0). flatMap skips monitors that have no info entry and gets
 * the travel-state segments from getTravelData. It then gives each segment a running mileage total
 * within its monitor and flag, in list order. The input maps are cleared from the shared
 * BatchStatsData before it is emitted under the key "TravelDetail".
 */
package com.zw.set.transform.flatmap.travelreport;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.util.TravelStopUtil;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 行驶明细统计报表FlatMap
 */
public class TravelDetailReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 7113276577284727154L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(TravelDetailReportFlatMap.class);

    public TravelDetailReportFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计行驶明细统计报表！");
        BatchStatsData statsData = input.f1;
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<TravelDetail> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            // Positions whose key has no monitor info produce no segments at all.
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            List<PositionalOld> list = entry.getValue();
            List<TravelDetail> travelDetails = getTravelData(m, list);
            // An empty result, for example when every position was filtered out, adds nothing for
            // this monitor.
            if (CollectionUtils.isEmpty(travelDetails)) {
                continue;
            }
            // 累计里程赋值
            Map<String, Double> accumulatedGpsMileMap = new HashMap<>();
            for (TravelDetail td : travelDetails) {
                String accumulatedKey = td.getMonitorId() + "_" + td.getSensorFlag();
                double accumulatedGpsMile = accumulatedGpsMileMap.getOrDefault(accumulatedKey, 0.0);
                // 设置本次累计里程、更新累计里程对应表
                accumulatedGpsMile += td.getTotalGpsMile();
                td.setAccumulatedGpsMile(accumulatedGpsMile);
                accumulatedGpsMileMap.put(accumulatedKey, accumulatedGpsMile);
            }
            // Sensor segments come before GPS segments here, which is the order getTravelData
            // returns them in.
            saveInfo.addAll(travelDetails);
        }
        // The raw inputs are dropped so that only the result list travels on with the batch
        // object.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setTravelDetailList(saveInfo);

        out.collect(Tuple2.of("TravelDetail", statsData));
    }

    /**
     * Works on a copy so that anything the abnormal-data filter removes does not change the list
     * held in positionalMap.
     */
    private List<TravelDetail> getTravelData(MonitorInfoOld m, List<PositionalOld> list) {
        List<TravelDetail> travelDetailList = new ArrayList<>();
        List<PositionalOld> pList = new ArrayList<>(list);
        // 异常数据过滤
        CommonUtil.positionalInfoAbnormalFilter(pList);
        if (CollectionUtils.isNotEmpty(pList)) {
            // 获取行驶状态list
            List<TravelDetail> sensorTravelDetailList = TravelStopUtil.getDetailList(pList, true).stream()
                    .filter(TravelDetail::isTravelState).collect(Collectors.toList());
            // 补充车辆信息
            if (CollectionUtils.isNotEmpty(sensorTravelDetailList)) {
                // The second argument true asks TravelStopUtil for the sensor-based split. Only
                // segments in travel state are kept, and each is stamped with flag 1.
                sensorTravelDetailList.forEach(t -> {
                    t.setMonitorId(m.getMonitorId());
                    t.setMonitorName(m.getMonitorName());
                    t.setSensorFlag(1);
                });
            }
            // 获取行驶状态list
            List<TravelDetail> gpsTravelDetailList = TravelStopUtil.getDetailList(pList, false).stream()
                    .filter(TravelDetail::isTravelState).collect(Collectors.toList());
            // 补充行驶数据里面的车辆名称，车辆id信息
            if (CollectionUtils.isNotEmpty(gpsTravelDetailList)) {
                // Same filtered positions, split again with false for the GPS-based reading, and
                // stamped with flag 0.
                gpsTravelDetailList.forEach(t -> {
                    t.setMonitorId(m.getMonitorId());
                    t.setMonitorName(m.getMonitorName());
                    t.setSensorFlag(0);
                });
            }
            travelDetailList.addAll(sensorTravelDetailList);
            travelDetailList.addAll(gpsTravelDetailList);
        }
        return travelDetailList;
    }
}
