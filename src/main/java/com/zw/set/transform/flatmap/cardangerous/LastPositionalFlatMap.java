/*
 * Builds one last-known-position row per monitor for the batch day and emits it under the key
 * "LastPositional". For each monitor that has monitor info and a non-empty filtered position list,
 * the row comes from the last entry in that list. Any other monitor keeps the previous day's
 * stored row, restamped with today's day. Monitor info supplies name, vehicle type, plate colour
 * and group. The position and monitor maps are set to null on the shared BatchStatsData before it
 * is passed on.
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.LastLocationInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LastPositionalFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(LastPositionalFlatMap.class);
    private static final long serialVersionUID = -21278632474585588L;
    private final Map<String,String> params;
    public LastPositionalFlatMap(Map<String,String> params){
        this.params = params;
    }
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计两客一危-最后在线位置报表！");
        BatchStatsData statsData = input.f1;
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        Map<String, List<PositionalOld>> filterMap = PositionalUtil.filterPositional(positionalMap);
        Long day = statsData.getDay();
        //从数据库最新的 最后位置信息
        String sql1 = "SELECT MONITOR_ID,MONITOR_NAME,LAST_LOCATION,LAST_TIME,LAST_SPEED FROM clbs.LAST_VALID_LOCATION_OFFLINE WHERE DAY = %d";
        // DAY is shifted back by 24 * 3600, so the query reads the rows stored for the previous
        // day; day is treated as a count of seconds.
        sql1 = String.format(sql1,day - 24 * 3600L);
        List<LastLocationInfo> infoList = new MysqlSourceBatchFunction<>(params, sql1,LastLocationInfo.class).get();
        Map<String,LastLocationInfo> infoMap = new HashMap<>();
        for(LastLocationInfo lastInfo : infoList){
            // Keyed by monitor id; if the query returns several rows for one id, the later row
            // replaces the earlier one.
            infoMap.put(lastInfo.getMonitorId(), lastInfo);
        }
        List<LastLocationInfo> saveInfo = new ArrayList<>();
        for(Map.Entry<String,List<PositionalOld>> entry : filterMap.entrySet()){
            String k = entry.getKey();
            MonitorInfoOld m = monitorInfoMap.get(k);
            List<PositionalOld> v = entry.getValue();
            // Monitors without monitor info, or with an empty list, get no new row here, so their
            // previous-day row, if any, is kept by the carry-over loop below.
            if(m == null || CollectionUtils.isEmpty(v)){
                continue;
            }
            // The list's last element is taken as the monitor's latest position.
            PositionalOld p = v.get(v.size()-1);
            LastLocationInfo info = new LastLocationInfo();
            info.setDay(day);
            info.setMonitorId(k);
            info.setLastLocation(p.getLongitude() + "," + p.getLatitude());
            info.setLastTime(p.getVtime());
            info.setLastSpeed(String.valueOf(p.getSpeed()));
            info.setMonitorName(m.getMonitorName());
            info.setMonitorType(m.getVehicleTypeName());
            info.setPlateColor(m.getPlateColor());
            info.setGroupName(m.getOrganizationName());
            // Removing the id stops the carry-over loop below from adding a second, older row for
            // a monitor that already has a row for today.
            infoMap.remove(k);
            saveInfo.add(info);
        }
        // Only monitors with no row built today remain here. Their previous-day location, time and
        // speed are reused with today's day, and the descriptive fields are refreshed only when
        // monitor info exists.
        infoMap.forEach((k, v) -> {
            MonitorInfoOld m = monitorInfoMap.get(k);
            v.setDay(day);
            if(m != null){
                v.setMonitorName(m.getMonitorName());
                v.setMonitorType(m.getVehicleTypeName());
                v.setPlateColor(m.getPlateColor());
                v.setGroupName(m.getOrganizationName());
            }
            saveInfo.add(v);
        });
        // The input maps are nulled before emitting, so the downstream record carries only the
        // result list.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setLastLocationList(saveInfo);
        out.collect(Tuple2.of("LastPositional",statsData));
    }
}
