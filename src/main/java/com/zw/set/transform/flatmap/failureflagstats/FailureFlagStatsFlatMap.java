/*
 * Aggregates alarm-forwarding middle table rows per group. For each key of the batch's alarm
 * forward map, getFailureFlagInfo builds one FailureFlagStats. It takes the group id and name from
 * the last row and fills seven counters, each counting rows whose alarm type falls in a fixed set.
 * The results replace the source map on the same record, which keeps its key; a null or empty map
 * only logs and emits nothing.
 */
package com.zw.set.transform.flatmap.failureflagstats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.failureflagstats.AlarmForwardMiddleQuery;
import com.zw.set.entity.failureflagstats.FailureFlagStats;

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
 * @Description 报警转发中间表统计
 */
public class FailureFlagStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>>{

    private static final Logger log = LoggerFactory.getLogger(FailureFlagStatsFlatMap.class);

    private static final long serialVersionUID = -2656420923567480140L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        Map<String, List<AlarmForwardMiddleQuery>> map = input.f1.getAlarmForwardMap();

        if( MapUtils.isNotEmpty(map)) {

            Long day = input.f1.getDay();

            List<FailureFlagStats> list = new ArrayList<>();
            FailureFlagStats stats;
            // Each map entry yields exactly one stats object; the key itself is not stored, since
            // group identity comes from the rows.
            for (Map.Entry<String, List<AlarmForwardMiddleQuery>> entry : map.entrySet()) {
                stats = getFailureFlagInfo(entry.getValue(), day);
                list.add(stats);
            }

            // The map is nulled before emitting, so downstream operators see only the computed
            // list.
            input.f1.setAlarmForwardMap(null);
            input.f1.setFailureFlagStatsList(list);
            out.collect(input);
        } else {
            log.info("报警转发中间表无源数据，跳过计算！");
        }

    }

    /**
     * The list must be non-empty because its last element is read first. Each counter makes its
     * own pass over the list. The type sets do not overlap, so a row adds to at most one counter,
     * and types outside every set are not counted.
     */
    private FailureFlagStats getFailureFlagInfo(List<AlarmForwardMiddleQuery> list, Long day) {

        AlarmForwardMiddleQuery last = list.get(list.size()-1);

        FailureFlagStats fs = new FailureFlagStats();
        fs.setDay(day);
        fs.setGroupId(last.getGroupId());
        fs.setGroupName(last.getGroupName());
        // Example: alarm types [74, 76, 79, 1] give overSpeed 2 and fatigue 1, and every other
        // counter stays 0.
        fs.setOverSpeed(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 74) || Objects.equals(v, 76)).count());
        fs.setFatigue(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 79)).count());
        fs.setDriverIdentity(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 20611)).count());
        fs.setNotFollowLine(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 147)).count());
        fs.setLineDeviate(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 75)).count());
        // enterArea matches any of four types and outArea either of two, so a group's totals can
        // differ even with equal row counts.
        fs.setEnterArea(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 7211)
                        || Objects.equals(v, 11511)
                        || Objects.equals(v, 114)
                        || Objects.equals(v, 109)).count());
        fs.setOutArea(list.stream().mapToInt(AlarmForwardMiddleQuery::getAlarmType)
                .filter(v -> Objects.equals(v, 7212)
                        || Objects.equals(v, 11512)).count());
        return fs;
    }

}
