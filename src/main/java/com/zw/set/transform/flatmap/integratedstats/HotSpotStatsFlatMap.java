/*
 * Turns each batch of position data into per-monitor address counts for a hotspot report. flatMap
 * walks every monitor's position list, skips monitors that have no MonitorInfoOld entry, and hands
 * the list to getHotSpotInfo. getHotSpotInfo drops positions whose reserve value is empty and
 * passes the rest to dealData. dealData groups the positions by reserve, counts each group, and
 * stamps every row with the same four extreme coordinates of the monitor's positioned points. The
 * rows from all monitors are put on the incoming BatchStatsData, its raw maps are cleared, and the
 * record is emitted under the key "HotSpotStats".
 */
package com.zw.set.transform.flatmap.integratedstats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.integratedstats.PositionStatistic;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotSpotStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(HotSpotStatsFlatMap.class);

    private static final long serialVersionUID = 3395642701883209978L;

    private final Map<String, String> params;

    /**
     * Besides blank strings, these two reserve values also count as empty, and positions carrying
     * them are left out of the counts.
     */
    private final String EMPTY_DATA1 = "[]";
    private final String EMPTY_DATA2 = "{}";

    public HotSpotStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计城市轨迹分布图统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<PositionStatistic> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            List<PositionStatistic> list = getHotSpotInfo(m, entry.getValue(), day);
            // A null list means none of the monitor's kept positions had positive coordinates, so
            // the monitor adds no rows even if addresses were counted.
            if (list == null) {
                continue;
            }
            saveInfo.addAll(list);
        }

        // The maps are cleared on the same statsData object that arrived, so the emitted record
        // carries the hotspot list without the raw positions.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setHotSpotList(saveInfo);
        out.collect(Tuple2.of("HotSpotStats", statsData));
    }

    private List<PositionStatistic> getHotSpotInfo(MonitorInfoOld m, List<PositionalOld> pList,
                                                   Long day) {

        String mid = m.getMonitorId();

        // Returns true for positions to drop: those whose reserve is null, blank, "[]" or "{}".
        // Any object that is not a PositionalOld also counts as droppable.
        Predicate eqPre = object -> {
            if (object instanceof PositionalOld) {
                PositionalOld p = (PositionalOld) object;
                return StringUtils.isBlank(p.getReserve())
                        || StringUtils.equals(p.getReserve(), EMPTY_DATA1)
                        || StringUtils.equals(p.getReserve(), EMPTY_DATA2);
            }
            return true;
        };
        List<PositionalOld> validList = pList.stream()
                .filter(p -> !eqPre.evaluate(p))
                .collect(Collectors.toList());

        return dealData(mid, validList, day);
    }

    private List<PositionStatistic> dealData(String vehicleId, List<PositionalOld> pList, Long day) {
        // Each distinct reserve string becomes one row, and its count is the size of its group;
        // reserves A, A, B give row A with 2 and row B with 1. groupingBy would throw on a null
        // key, but the filter in getHotSpotInfo has already removed null reserves.
        Map<String, List<PositionalOld>> cityCount = pList.stream()
                .collect(Collectors.groupingBy(PositionalOld::getReserve));
        List<PositionStatistic> psList = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : cityCount.entrySet()) {
            if (StringUtils.isBlank(entry.getKey())) {
                continue;
            }
            PositionStatistic positionStatistic = new PositionStatistic();
            positionStatistic.setAddress(entry.getKey());
            positionStatistic.setAddCount(entry.getValue().size());
            positionStatistic.setVehicleId(vehicleId);
            positionStatistic.setDay(day);
            psList.add(positionStatistic);
        }

        // Only points with both coordinates present and strictly positive take part in the
        // extremes, so a zero or negative longitude or latitude is ignored.
        List<PositionalOld> lonLat = pList.stream()
                .filter(p -> p.getLongitude() != null
                             && p.getLatitude() != null
                             && p.getLongitude() > 0.0
                             && p.getLatitude() > 0.0)
                .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(lonLat)) {
            // west and east are the points with the smallest and largest longitude, and south and
            // north those with the smallest and largest latitude, each keeping both of its own
            // coordinates; points (110.1, 30.5) and (112.4, 29.8) give west (110.1, 30.5) and
            // south (112.4, 29.8).
            PositionalOld west = lonLat.stream().min(Comparator.comparingDouble(PositionalOld::getLongitude)).get();
            PositionalOld east = lonLat.stream().max(Comparator.comparingDouble(PositionalOld::getLongitude)).get();
            PositionalOld south = lonLat.stream().min(Comparator.comparingDouble(PositionalOld::getLatitude)).get();
            PositionalOld north = lonLat.stream().max(Comparator.comparingDouble(PositionalOld::getLatitude)).get();
            // Every row of this monitor gets the same bounding points, stored as strings.
            psList.forEach(ps -> {
                ps.setLongitudeWest(west.getLongitude().toString());
                ps.setLatitudeWest(west.getLatitude().toString());
                ps.setLongitudeEast(east.getLongitude().toString());
                ps.setLatitudeEast(east.getLatitude().toString());
                ps.setLongitudeNorth(north.getLongitude().toString());
                ps.setLatitudeNorth(north.getLatitude().toString());
                ps.setLongitudeSouth(south.getLongitude().toString());
                ps.setLatitudeSouth(south.getLatitude().toString());
            });
            return psList;
        }
        return null;

    }

}
