/*
 * Finds gaps of at least ten minutes between consecutive positions of each monitor within one day,
 * and emits them as interruption detail rows under the key "LocationInterrupt". Two time-only
 * boundary points, at the day value and 24 hours after it, are placed around each monitor's
 * filtered list, so a late first report or an early last report also counts as a gap. Each
 * consecutive pair goes through processInterrupt, which builds the row from monitor info. The
 * position and monitor maps are set to null before emitting.
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.LocationInterruptDetail;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationInterruptFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(LocationInterruptFlatMap.class);
    private static final long serialVersionUID = 6533027894248992724L;
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计两客一危-定位中断明细报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        Map<String, List<PositionalOld>> filterMap = PositionalUtil.filterPositional(positionalMap);
        List<LocationInterruptDetail> resList = new ArrayList<>();
        filterMap.forEach((k, v) -> {
        });
        // Monitors with no monitor info are skipped. An exception for one monitor is logged and
        // the loop moves on, but any rows already added for that monitor stay in the result.
        for(Map.Entry<String,List<PositionalOld>> entry : filterMap.entrySet()){
            try{
                MonitorInfoOld monitorInfo = monitorInfoMap.get(entry.getKey());
                if(monitorInfo == null){
                    continue;
                }
                PositionalOld firstVPos = new PositionalOld();
                firstVPos.setVtime(day);
                PositionalOld lastVPos = new PositionalOld();
                // The end boundary is day plus 86400 seconds. For example, a last position at day
                // + 86000 leaves a 400-second gap, which is under the threshold, so no row is
                // made.
                lastVPos.setVtime(day + 24 * 3600);
                PositionalOld startPoint = firstVPos;
                for(PositionalOld p : entry.getValue()){
                    PositionalOld endPoint = p;
                    // 比较两次定位数据的时间差
                    LocationInterruptDetail detail = processInterrupt(monitorInfo, startPoint, endPoint);
                    if(detail != null){
                        resList.add(detail);
                    }
                    // Each position becomes the start of the next pair, so positions are compared
                    // in the list's given order.
                    startPoint = p;
                }
                // Closes the day by comparing the last position with the end boundary. If the list
                // was empty, the start boundary is compared instead, which yields one whole-day
                // gap of 86400 seconds.
                PositionalOld endPoint = lastVPos;
                LocationInterruptDetail detail = processInterrupt(monitorInfo, startPoint, endPoint);
                if(detail != null){
                    resList.add(detail);
                }
            }catch (Exception e){
                log.error(entry.getKey() + " 计算定位中断明细异常！", e);
            }
        }
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setLocationInterruptDetailList(resList);
        out.collect(Tuple2.of("LocationInterrupt",statsData));
    }

    /**
     * Returns a detail row when end time minus start time is at least 600 seconds, else null. For
     * example, positions at 08:00:00 and 08:12:00 are 720 seconds apart, giving one row with
     * interruptTime 720. Start and end locations are written only when both coordinates are
     * non-null.
     */
    private LocationInterruptDetail processInterrupt(MonitorInfoOld monitorInfo, PositionalOld startPoint, PositionalOld endPoint) {
        long diffTime = endPoint.getVtime() - startPoint.getVtime();
        if(diffTime >= 10 * 60){
            LocationInterruptDetail detail = new LocationInterruptDetail();
            detail.setStartTime(startPoint.getVtime());
            detail.setMonitorId(monitorInfo.getMonitorId());
            detail.setMonitorName(monitorInfo.getMonitorName());
            detail.setPlateColor(monitorInfo.getPlateColor());
            detail.setMonitorType(monitorInfo.getVehicleTypeName());
            detail.setGroupName(monitorInfo.getOrganizationName());
            detail.setInterruptTime(diffTime);
            detail.setEndTime(endPoint.getVtime());
            if(startPoint.getLongitude() != null && startPoint.getLatitude() != null){
                detail.setStartLocation(startPoint.getLongitude() + "," + startPoint.getLatitude());
            }
            if(endPoint.getLongitude() != null && endPoint.getLatitude() != null){
                detail.setEndLocation(endPoint.getLongitude() + "," + endPoint.getLatitude());
            }
            return detail;
        }
        return null;
    }
}
