/*
 * Detects offline displacement: consecutive positions of one monitor that are at least 30 minutes
 * apart and whose distance reaches 50000 in the units CommonUtil.getDistance returns. The previous
 * day's stored last location is turned into a position and put ahead of that monitor's filtered
 * list for the day, so a jump across midnight is also caught. processOfflineDisplace checks each
 * pair, and the resulting rows are emitted under the key "OfflineDisplace". The position and
 * monitor maps are set to null on BatchStatsData before emitting.
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.LastLocationInfo;
import com.zw.set.entity.cardangerous.OfflineDisplaceDetail;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineDisplaceFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 3074385901615755088L;
    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(OfflineDisplaceFlatMap.class);
    /**
     * Distance threshold, compared with the result of getDistance.
     */
    private final long mileValue = 50000;
    /**
     * Time threshold in seconds: 1800.
     */
    private final long timeValue = 30 * 60;

    public OfflineDisplaceFlatMap(Map<String,String> params){
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计两客一危-离线位移明细报表！");
        BatchStatsData statsData = input.f1;
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        Map<String, List<PositionalOld>> filterMap = PositionalUtil.filterPositional(positionalMap);
        Long day = statsData.getDay();
        //从数据库最新的 最后位置信息
        String sql1 = "SELECT MONITOR_ID,MONITOR_NAME,LAST_LOCATION,LAST_TIME,LAST_SPEED FROM clbs.LAST_VALID_LOCATION_OFFLINE WHERE DAY = %d";
        // Reads the rows stored for the previous day, where DAY is day minus 86400.
        sql1 = String.format(sql1,day - 24 * 3600L);
        List<LastLocationInfo> infoList = new MysqlSourceBatchFunction<>(params, sql1,LastLocationInfo.class).get();
        Map<String,List<PositionalOld>> infoMap = new HashMap<>();
        for(LastLocationInfo lastInfo : infoList){
            PositionalOld pos = new PositionalOld();
            pos.setMonitorId(lastInfo.getMonitorId());
            pos.setVtime(lastInfo.getLastTime());
            // Speed and location stay unset when their stored text is blank. The location text is
            // split at the comma into longitude, then latitude.
            if(StringUtils.isNotBlank(lastInfo.getLastSpeed())) {
                pos.setSpeed(Double.valueOf(lastInfo.getLastSpeed()));
            }
            if(StringUtils.isNotBlank(lastInfo.getLastLocation())) {
                String[] location = lastInfo.getLastLocation().split(",");
                pos.setLongitude(Double.valueOf(location[0]));
                pos.setLatitude(Double.valueOf(location[1]));
            }
            // Grouping by monitor id keeps every row if the query returns several rows for one
            // monitor.
            infoMap.computeIfAbsent(lastInfo.getMonitorId(), k -> new ArrayList<>()).add(pos);
        }
        // 给每个车在当天数据前添加上一天的最后在线数据
        Set<String> set = filterMap.keySet();
        for(String mid : set){
            // Only monitors with positions today get the prior row, so a monitor found only in the
            // previous day produces no pair. The infoMap list becomes the combined list, with the
            // prior rows first and today's positions after them.
            if(infoMap.get(mid) != null){
                List<PositionalOld> list = infoMap.get(mid);
                list.addAll(filterMap.get(mid));
                filterMap.put(mid, list);
            }
        }

        List<OfflineDisplaceDetail> saveInfo = new ArrayList<>();
        for(Map.Entry<String,List<PositionalOld>> entry : filterMap.entrySet()){
            MonitorInfoOld monitorInfo = monitorInfoMap.get(entry.getKey());
            if(monitorInfo == null){
                continue;
            }
            PositionalOld startPoint = null;
            // The first element only seeds startPoint; each later element is paired with the one
            // before it.
            for(PositionalOld pos : entry.getValue()){
                PositionalOld endPoint = pos;
                if(startPoint != null){
                    OfflineDisplaceDetail detail = processOfflineDisplace(monitorInfo, startPoint, endPoint);
                    if(detail != null){
                        saveInfo.add(detail);
                    }
                }
                startPoint = pos;
            }
        }
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setOfflineDisplaceDetailList(saveInfo);
        out.collect(Tuple2.of("OfflineDisplace",statsData));

    }

    /**
     * Returns a row only when both limits are met, else null. For example, 2400 seconds apart with
     * a distance of 60000 gives a row, while 1200 seconds apart gives none whatever the distance.
     * Speed is taken from the start point, level is fixed at "1" and data status at "正常".
     */
    private OfflineDisplaceDetail processOfflineDisplace(MonitorInfoOld monitorInfo, PositionalOld startPoint, PositionalOld endPoint) {
        long diffTime = endPoint.getVtime() - startPoint.getVtime();
        Double displaceMile = getDistanceBy2Point(startPoint.getLongitude(), startPoint.getLatitude(), endPoint.getLongitude(), endPoint.getLatitude());
        if(diffTime >= timeValue && displaceMile >= mileValue){
            OfflineDisplaceDetail detail = new OfflineDisplaceDetail();
            detail.setEndTime(endPoint.getVtime());
            detail.setMonitorId(monitorInfo.getMonitorId());
            detail.setMonitorName(monitorInfo.getMonitorName());
            detail.setPlateColor(monitorInfo.getPlateColor());
            detail.setMonitorType(monitorInfo.getVehicleTypeName());
            detail.setGroupName(monitorInfo.getOrganizationName());
            detail.setStartTime(startPoint.getVtime());
            detail.setDisplaceMile(displaceMile);
            detail.setSpeed(String.valueOf(startPoint.getSpeed()));
            detail.setLevel("1");
            detail.setDataStatus("正常");
            detail.setStartLonlat(startPoint.getLongitude() + "," + startPoint.getLatitude());
            detail.setEndLonlat(endPoint.getLongitude() + "," + endPoint.getLatitude());
            return detail;
        }
        return null;
    }

    /**
     * Any exception from the distance call becomes 0, which is below mileValue, so that pair
     * yields no row.
     */
    private Double getDistanceBy2Point(Double lon1, Double la1, Double lon2, Double la2) {
        try {
            return CommonUtil.getDistance(lon1,la1,lon2,la2);
        }catch (Exception e){
            return 0d;
        }
    }
}
