/*
 * Turns each batch's per-monitor daily statistics into one daily summary per map entry. flatMap
 * passes each entry's list to getOrgDayInfo, stores the results with setOrgStatsDayList, clears
 * the monitor map and emits the same tuple; an empty or null map only logs. Counts come from
 * status flags equal to 1, rates are percentages rounded through BigDecimal, and overspeed counts
 * and fatigue durations are summed.
 */
package com.zw.set.transform.flatmap.orginfostats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.monitorinfostats.MonitorStatsInfo;
import com.zw.set.entity.orginfostats.OrgStatsInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业统计日报表聚合算子
 */
public class OrgInfoStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(OrgInfoStatsDayFlatMap.class);
    private static final long serialVersionUID = -2809727157530761719L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> tuple, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<MonitorStatsInfo>> map = tuple.f1.getMonitorStatsMap();
        if (MapUtils.isNotEmpty(map)){
            Long day = tuple.f1.getDay();
            List<OrgStatsInfo> orgSaveInfo = new ArrayList<>();
            for (Map.Entry<String, List<MonitorStatsInfo>> entry : map.entrySet()){
                OrgStatsInfo orgDayInfo = getOrgDayInfo(entry.getValue(), day);
                orgSaveInfo.add(orgDayInfo);
            }
            tuple.f1.setOrgStatsDayList(orgSaveInfo);
            // Clearing the source map after the summaries are set means the emitted record carries
            // the summaries without the per-monitor lists.
            tuple.f1.setMonitorStatsMap(null);
            out.collect(tuple);
        } else {
            log.info("监控对象统计日报表无源数据，跳过计算！");
        }
    }

    private OrgStatsInfo getOrgDayInfo(List<MonitorStatsInfo> list, Long day) {
        // Group id and name come from the last element, so the list must be non-empty or get(-1)
        // throws; this also keeps monitorNum at least 1 for the divisions below.
        MonitorStatsInfo last = list.get(list.size() - 1);
        OrgStatsInfo oi = new OrgStatsInfo();
        oi.setDay(day);
        oi.setGroupId(last.getGroupId());
        oi.setGroupName(last.getGroupName());
        int monitorNum = list.size();
        oi.setMonitorNum(monitorNum);
        int accessNum = Math.toIntExact(list.stream().mapToInt(MonitorStatsInfo::getAccessStatus).filter(v -> Objects.equals(v, 1)).count());
        oi.setAccessNum(accessNum);
        int uplineNum = Math.toIntExact(list.stream().mapToInt(MonitorStatsInfo::getUplineStatus).filter(v -> Objects.equals(v, 1)).count());
        oi.setUplineNum(uplineNum);
        // The ratio is rounded HALF_UP to four decimals and then scaled to a percentage, so 2 of 3
        // monitors gives 0.6667 and then 66.67.
        double accessRate = new BigDecimal(accessNum).divide(new BigDecimal(monitorNum), 4, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).doubleValue();
        oi.setAccessRate(accessRate);
        double uplineRate = new BigDecimal(uplineNum).divide(new BigDecimal(monitorNum), 4, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).doubleValue();
        oi.setUplineRate(uplineRate);
        // With no online monitor, the track-full, positional-pass and drift rates are never set,
        // which avoids dividing by zero.
        if (uplineNum > 0){
            double allTrackFullRate = list.stream().mapToDouble(MonitorStatsInfo::getTrackFullRate).sum();
            // The sum runs over every monitor in the list and is divided by the online count,
            // rounded to two decimals: a sum of 180.0 with 2 online gives 90.00.
            double trackFullRate = new BigDecimal(allTrackFullRate).divide(new BigDecimal(uplineNum), 2, RoundingMode.HALF_UP).doubleValue();
            oi.setTrackFullRate(trackFullRate);
            double allPositionalPassRate = list.stream().mapToDouble(MonitorStatsInfo::getPositionalPassRate).sum();
            double positionalPassRate = new BigDecimal(allPositionalPassRate).divide(new BigDecimal(uplineNum), 2, RoundingMode.HALF_UP).doubleValue();
            oi.setPositionalPassRate(positionalPassRate);
            // A monitor counts as drifting only when its drift count exceeds 1.
            int driftNum = Math.toIntExact(list.stream().mapToInt(MonitorStatsInfo::getDriftNum).filter(v -> v > 1).count());
            double driftRate = new BigDecimal(driftNum).divide(new BigDecimal(uplineNum), 4, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).doubleValue();
            oi.setDriftRate(driftRate);
        }
        oi.setOverSpeedNum(list.stream().mapToInt(MonitorStatsInfo::getOverSpeedNum).sum());
        oi.setFatigueDuration(list.stream().mapToLong(MonitorStatsInfo::getFatigueDuration).sum());
        return oi;
    }
}
