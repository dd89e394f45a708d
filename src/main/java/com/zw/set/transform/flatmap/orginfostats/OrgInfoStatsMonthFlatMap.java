/*
 * Rolls daily organization summaries up into one monthly summary per map entry. flatMap passes
 * each entry's list to getOrgMonthInfo, stores the results with setOrgStatsDayList, clears the
 * source map and emits the tuple; an empty or null map only logs. Monthly rates are plain means of
 * the daily percentages, counts are copied from the last daily record, and overspeed counts and
 * fatigue durations are summed.
 */
package com.zw.set.transform.flatmap.orginfostats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.orginfostats.OrgStatsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业统计月报表聚合算子
 */
public class OrgInfoStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(OrgInfoStatsMonthFlatMap.class);

    private static final long serialVersionUID = -7996019066803371782L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> tuple, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<OrgStatsInfo>> map = tuple.f1.getOrgStatsMap();
        if (MapUtils.isNotEmpty(map)){
            Long month = tuple.f1.getMonth();
            List<OrgStatsInfo> orgSaveInfo = new ArrayList<>();
            for (Map.Entry<String, List<OrgStatsInfo>> entry : map.entrySet()){
                OrgStatsInfo orgMonthInfo = getOrgMonthInfo(entry.getValue(), month);
                orgSaveInfo.add(orgMonthInfo);
            }
            tuple.f1.setOrgStatsDayList(orgSaveInfo);
            tuple.f1.setOrgStatsMap(null);
            out.collect(tuple);
        } else {
            log.info("企业统计日报表无源数据，跳过计算！");
        }
    }

    private OrgStatsInfo getOrgMonthInfo(List<OrgStatsInfo> list, Long month) {
        // The list must be non-empty. Group, monitor, access and online counts come from its last
        // record, so list order decides which day's counts are reported.
        OrgStatsInfo last = list.get(list.size() - 1);
        OrgStatsInfo oi = new OrgStatsInfo();
        oi.setMonth(month);
        oi.setGroupId(last.getGroupId());
        oi.setGroupName(last.getGroupName());
        oi.setMonitorNum(last.getMonitorNum());
        oi.setAccessNum(last.getAccessNum());
        oi.setUplineNum(last.getUplineNum());
        // Each rate is an unweighted mean of the daily values: days of 50.0 and 100.0 give 75.0,
        // however many monitors each day had.
        oi.setAccessRate(list.stream().mapToDouble(OrgStatsInfo::getAccessRate).average().orElse(0D));
        oi.setUplineRate(list.stream().mapToDouble(OrgStatsInfo::getUplineRate).average().orElse(0D));
        oi.setTrackFullRate(list.stream().mapToDouble(OrgStatsInfo::getTrackFullRate).average().orElse(0D));
        oi.setPositionalPassRate(list.stream().mapToDouble(OrgStatsInfo::getPositionalPassRate).average().orElse(0D));
        oi.setDriftRate(list.stream().mapToDouble(OrgStatsInfo::getDriftRate).average().orElse(0D));
        // Event counts and durations add up across the days instead of being averaged.
        oi.setOverSpeedNum(list.stream().mapToInt(OrgStatsInfo::getOverSpeedNum).sum());
        oi.setFatigueDuration(list.stream().mapToLong(OrgStatsInfo::getFatigueDuration).sum());
        return oi;
    }
}
