/*
 * Turns one batch's per-monitor position lists into location statistics rows. For each monitor
 * that has both positions and monitor info, it counts three things: points that fail
 * PositionalUtil.checkValid, points whose invalid flag equals 0, and all points. It then copies
 * the name, plate colour, vehicle type and organization from the monitor info. The rows replace
 * the position and monitor maps on the same BatchStatsData, which is emitted once under the key
 * "LocationStats".
 */
package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.LocationStatsDetail;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 有效定位统计(两客一危定位明细统计)
 */
public class PositionalValidFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 5834612439781848522L;

    private final Map<String, String> params;

    public PositionalValidFlatMap(Map<String, String> params) {
        this.params = params;
    }

    private static final Logger log = LoggerFactory.getLogger(PositionalValidFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计两客一危-定位明细统计（有效/无效）报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<LocationStatsDetail> saveInfo = new ArrayList<>();
        LocationStatsDetail detail;
        // The loop walks the position map, so a monitor with info but no positions gets no row.
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            // Positions of a monitor missing from the info map are dropped, because the row needs
            // its name, plate and group from that info.
            if (m == null) {
                continue;
            }
            List<PositionalOld> pList = entry.getValue();
            // The two invalid counts use different tests. inValidCnt counts points rejected by
            // PositionalUtil.checkValid, while posInvalid counts points whose invalid field equals
            // 0, and posValid is the remainder. For example, 10 points with 3 flagged 0 give
            // posInvalid 3 and posValid 7. A null flag is not counted, and Math.toIntExact throws
            // if a count exceeds int range.
            int inValidCnt = Math.toIntExact(pList.stream().filter(p -> !PositionalUtil.checkValid(p)).count()),//无效定位数量
                    posInvalid = Math.toIntExact(pList.stream().filter(p -> Objects.equals(p.getInvalid(), 0)).count()),//定位状态无效 数量
                    total = pList.size(),
                    posValid = total - posInvalid;
            detail = new LocationStatsDetail();
            detail.setDay(day);
            detail.setMonitorId(entry.getKey());
            detail.setMonitorName(m.getMonitorName());
            detail.setPlateColor(m.getPlateColor());
            detail.setMonitorType(m.getVehicleTypeName());
            detail.setGroupName(m.getOrganizationName());
            detail.setInvalid(inValidCnt);
            detail.setTotal(total);
            detail.setPosValid(posValid);
            detail.setPosInvalid(posInvalid);
            saveInfo.add(detail);
        }

        // The source maps are nulled so the emitted record carries only the result list; any later
        // operator reading them gets null.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setLocationStatsDetailList(saveInfo);
        // One record is emitted per input even when no rows were built, and the incoming key is
        // replaced by "LocationStats".
        out.collect(Tuple2.of("LocationStats", statsData));

    }

}
