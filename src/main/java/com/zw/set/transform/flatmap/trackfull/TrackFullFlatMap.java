/*
 * Computes track-completeness statistics for one batch. Each monitor's position list, matched to
 * its monitor info by the same key, is split by getTrackFullInfo into segments according to the
 * distance between consecutive valid points. Each segment carries a complete mileage and an
 * uploaded mileage, converted to kilometres. flatMap keeps the segments as the detail list and
 * sums them per monitor and per organization into monthly rows. It stores the three lists on the
 * BatchStatsData, clears the position and monitor-info maps, and emits the object under the key
 * "TrackFull".
 */
package com.zw.set.transform.flatmap.trackfull;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.trackfull.MileStatsData;
import com.zw.set.entity.trackfull.TrackFullData;
import com.zw.set.entity.trackfull.TrackFullMonthData;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrackFullFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(TrackFullFlatMap.class);
    private static final long serialVersionUID = 6652964324015689161L;
    private final Map<String, String> params;

    public TrackFullFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计轨迹完整率统计报表！");
        BatchStatsData statsData = input.f1;
        Long month = statsData.getMonth();

        statsData.setOther1(statsData.getDayMonth() + "F");
        statsData.setOther2(statsData.getDayMonth() + "T");

        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        //按车辆和天统计
        List<TrackFullData> detailInfo = new ArrayList<>();
        //车辆按月统计
        Map<String, List<TrackFullData>> monitorMonthInfo = new HashMap<>();
        //组织架构按月统计
        Map<String, List<TrackFullData>> orgMonthInfo = new HashMap<>();

        // Monitors without info, or whose positions yield no segment, are skipped and so appear in
        // none of the three outputs.
        for (Map.Entry<String,List<PositionalOld>> entry : positionalMap.entrySet()){
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (null == m){
                continue;
            }
            List<TrackFullData> list = getTrackFullInfo(m,entry.getValue());
            if (CollectionUtils.isEmpty(list)){
                continue;
            }
            detailInfo.addAll(list);
            monitorMonthInfo.put(entry.getKey(),list);
            // Organization grouping uses the monitor info's organization id, while the monthly row
            // below takes group id and name from the first segment of each group.
            orgMonthInfo.computeIfAbsent(m.getOrganizationId(),v -> new ArrayList<>()).addAll(list);
        }
        statsData.setTrackFullDetailList(detailInfo);

        List<TrackFullMonthData> monitorMonthData = new ArrayList<>();
        Set<Map.Entry<String, List<TrackFullData>>> set = monitorMonthInfo.entrySet();
        for (Map.Entry<String, List<TrackFullData>> entry : set){
            List<TrackFullData> list = entry.getValue();
            if (CollectionUtils.isEmpty(list)){
                continue;
            }
            // Identity fields come from the first segment; every segment in this list was built
            // from the same monitor info, and the mileage fields are sums of the already converted
            // kilometre values.
            TrackFullData first = list.get(0);
            TrackFullMonthData md = new TrackFullMonthData();
            md.setMonthTime(month);
            md.setMonitorId(first.getMonitorId());
            md.setMonitorName(first.getMonitorName());
            md.setGroupId(first.getGroupId());
            md.setGroupName(first.getGroupName());
            md.setPlateColor(first.getPlateColor());
            md.setVehicleType(first.getVehicleType());
            md.setTrackTotalMileFull(list.stream().mapToDouble(TrackFullData::getTrackTotalMileFull).sum());
            md.setTrackTotalMile(list.stream().mapToDouble(TrackFullData::getTrackTotalMile).sum());
            monitorMonthData.add(md);
        }
        statsData.setTrackFullMonitorMonthList(monitorMonthData);

        List<TrackFullMonthData> orgMonthData = new ArrayList<>();
        Set<Map.Entry<String, List<TrackFullData>>> set2 = orgMonthInfo.entrySet();
        for (Map.Entry<String, List<TrackFullData>> entry : set2){
            List<TrackFullData> list = entry.getValue();
            if (CollectionUtils.isEmpty(list)){
                continue;
            }
            // One organization row spans all its monitors' segments, so its totals are sums across
            // vehicles for the month.
            TrackFullData first = list.get(0);
            TrackFullMonthData md = new TrackFullMonthData();
            md.setMonthTime(month);
            md.setGroupId(first.getGroupId());
            md.setGroupName(first.getGroupName());
            md.setTrackTotalMileFull(list.stream().mapToDouble(TrackFullData::getTrackTotalMileFull).sum());
            md.setTrackTotalMile(list.stream().mapToDouble(TrackFullData::getTrackTotalMile).sum());
            orgMonthData.add(md);
        }
        statsData.setTrackFullOrgMonthList(orgMonthData);

        // The raw inputs are dropped after use so the emitted object no longer carries them
        // downstream.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        out.collect(Tuple2.of("TrackFull",statsData));
    }


    /**
     * 轨迹完整度统计
     */
    private List<TrackFullData> getTrackFullInfo(MonitorInfoOld m, List<PositionalOld> pList) {

        // Each closed segment is added to this list, and a fresh TrackFullData from the same
        // monitor info takes its place.
        List<TrackFullData> trackFullDataList = new ArrayList<>();
        TrackFullData trackFullData = new TrackFullData(m);
        MileStatsData mileStatsData = new MileStatsData();

        // Index of the last point; a segment that would only begin on that point never gets a
        // start time and is therefore not flushed at the end.
        int dataSize = pList.size() - 1;
        for (int i = 0; i < pList.size(); i++) {
            PositionalOld p = pList.get(i);
            // Points with null or exactly zero coordinates are skipped entirely and do not replace
            // the previous point.
            if (p.getLongitude() == null || p.getLatitude() == null) {
                continue;
            }
            Double longitude = p.getLongitude();
            Double latitude = p.getLatitude();
            if (longitude == 0d || latitude == 0d) {
                continue;
            }

            // The first valid point only seeds the previous-point state, since there is no
            // distance yet.
            if (mileStatsData.getLastLongitude() == null) {
                mileStatsData.setLastLongitude(longitude);
                mileStatsData.setLastLatitude(latitude);
                mileStatsData.setLastTime(p.getVtime());
                mileStatsData.setLastLocation(p.getFormattedAddress());
                continue;
            }

            // 获取最后两点的里程
            double mile = CommonUtil.getDistance(longitude, latitude, mileStatsData.getLastLongitude(), mileStatsData.getLastLatitude());
            // 保留两位小数
            mile = new BigDecimal(Double.toString(mile)).setScale(2, RoundingMode.HALF_UP).doubleValue();
            // Distances are in metres, as the 2 km comment and the later division by 1000 show.
            // The status is null before the first interval, 0 in continuous mode and 1 in gap
            // mode, and any switch between modes closes the current segment.
            Integer continueStatus = mileStatsData.getContinueStatus();
            // 如果两点的里程小于 2km
            if (mile < 2000) {
                // Returning from gap mode closes the gap segment, converts it to kilometres and
                // opens a new continuous one.
                if (continueStatus != null && continueStatus == 1) {
                    transitionKm(trackFullData);
                    trackFullDataList.add(trackFullData);
                    trackFullData = new TrackFullData(m);
                }
                mileStatsData.setContinueStatus(0);
                // 完整总里程
                trackFullData.setTrackTotalMileFull(trackFullData.getTrackTotalMileFull() + mile);
                // 上传里程
                trackFullData.setTrackTotalMile(trackFullData.getTrackTotalMile() + mile);
                // A short interval resets the run of consecutive medium intervals.
                mileStatsData.setContinueMiddlePoint(0);
            } else if (2000 <= mile && mile <= 10000) {
                // Up to five consecutive 2–10 km intervals still count as continuous. A sixth one
                // switches to gap mode, and the counter is not reset there, so further medium
                // intervals stay gaps until a short or long interval resets it.
                if (mileStatsData.getContinueMiddlePoint() < 5) {
                    if (continueStatus != null && continueStatus == 1) {
                        transitionKm(trackFullData);
                        trackFullDataList.add(trackFullData);
                        trackFullData = new TrackFullData(m);
                    }
                    mileStatsData.setContinueStatus(0);
                    // 完整总里程
                    trackFullData.setTrackTotalMileFull(trackFullData.getTrackTotalMileFull() + mile);
                    // 上传里程
                    trackFullData.setTrackTotalMile(trackFullData.getTrackTotalMile() + mile);
                    mileStatsData.setContinueMiddlePoint(mileStatsData.getContinueMiddlePoint() + 1);
                } else {
                    // Entering gap mode from continuous mode closes the continuous segment.
                    if (continueStatus != null && continueStatus == 0) {
                        transitionKm(trackFullData);
                        trackFullDataList.add(trackFullData);
                        trackFullData = new TrackFullData(m);
                    }
                    // In gap mode only the uploaded mileage grows, so a segment's complete mileage
                    // never exceeds its uploaded mileage.
                    mileStatsData.setContinueStatus(1);
                    // 上传里程
                    trackFullData.setTrackTotalMile(trackFullData.getTrackTotalMile() + mile);
                }
            } else {
                // Any interval over 10 km is a gap regardless of the counter.
                if (continueStatus != null && continueStatus == 0) {
                    transitionKm(trackFullData);
                    trackFullDataList.add(trackFullData);
                    trackFullData = new TrackFullData(m);
                }
                mileStatsData.setContinueStatus(1);
                // 上传里程
                trackFullData.setTrackTotalMile(trackFullData.getTrackTotalMile() + mile);
                mileStatsData.setContinueMiddlePoint(0);
            }

            // A new segment starts at the previous point, the start of the first interval counted
            // in it.
            if (i != dataSize && trackFullData.getStartTime() == null) {
                trackFullData.setStartTime(mileStatsData.getLastTime());
                trackFullData.setStartLocation(mileStatsData.getLastLocation());
            }
            // The end point advances with every valid point, so a closed segment ends at the last
            // point before the mode switch.
            trackFullData.setEndTime(p.getVtime());
            trackFullData.setEndLocation(p.getFormattedAddress());
            mileStatsData.setLastLongitude(longitude);
            mileStatsData.setLastLatitude(latitude);
            mileStatsData.setLastTime(p.getVtime());
            mileStatsData.setLastLocation(p.getFormattedAddress());
        }
        // Segments closed inside the loop were already converted, so only the open one needs
        // converting here; it is kept only if it got a start time.
        if (trackFullData.getStartTime() != null) {
            transitionKm(trackFullData);
            trackFullDataList.add(trackFullData);
        }

        return trackFullDataList;
    }

    /**
     * 换算单位km
     */
    private void transitionKm(TrackFullData t) {
        //换算单位km
        double fullMile = new BigDecimal(String.valueOf(t.getTrackTotalMileFull()))
                .divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP)
                .doubleValue();

        // Each total goes through its decimal string, and the division by 1000 rounds half-up at
        // two decimals: 12345.67 m becomes 12.35 km.
        double totalMile = new BigDecimal(String.valueOf(t.getTrackTotalMile()))
                .divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP)
                .doubleValue();

        // The metre values are overwritten in place, so each segment must pass through here
        // exactly once, right before it is added to the list.
        t.setTrackTotalMileFull(fullMile);
        t.setTrackTotalMile(totalMile);
    }
}
