/*
 * Turns pass-point detail records, already grouped into lists in the batch's monitor map and org
 * map, into one stats row per group. Each row takes its identifying fields from the group's last
 * record and its pass count from the group's size. The two stat lists are stored back on the same
 * batch object, the monitor detail map is cleared, and the batch is emitted. When the monitor map
 * is empty, nothing is emitted.
 */
package com.zw.set.transform.flatmap.passpointstats;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.passpointstats.PassPointDetail;
import com.zw.set.entity.passpointstats.PassPointStats;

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
 * @功能: 途经点报表
 */
public class PassPointStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PassPointStatsFlatMap.class);

    private static final long serialVersionUID = -4914728517158860280L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<PassPointDetail>> monitorMap = input.f1.getPassPointMonitorMap();
        // An empty or null monitor map drops the record from the stream, because only the true
        // branch calls collect; the org map is processed only after this check passes.
        if (MapUtils.isNotEmpty(monitorMap)) {
            Long day = input.f1.getDay();

            List<PassPointStats> monitorList = new ArrayList<>();
            for (Map.Entry<String, List<PassPointDetail>> entry : monitorMap.entrySet()) {
                PassPointStats monitorInfo = getMonitorInfo(entry.getValue(), day);
                monitorList.add(monitorInfo);
            }
            input.f1.setPassPointMonitorStatsList(monitorList);

            Map<String, List<PassPointDetail>> orgMap = input.f1.getPassPointOrgMap();
            List<PassPointStats> orgList = new ArrayList<>();
            for (Map.Entry<String, List<PassPointDetail>> entry : orgMap.entrySet()) {
                orgList.add(getOrgInfo(entry.getValue(), day));
            }
            input.f1.setPassPointOrgStatsList(orgList);

            // Only the monitor detail map is cleared once its stats exist, so the emitted batch no
            // longer carries it; the org map is left in place.
            input.f1.setPassPointMonitorMap(null);

            out.collect(input);
        } else {
            log.info("途经点明细表无源数据，跳过计算！");
        }
    }

    // 按监控对象统计
    private PassPointStats getMonitorInfo(List<PassPointDetail> list, Long day) {
        // Each group must hold at least one record, since the last element is read directly; an
        // empty list would throw here.
        PassPointDetail last = list.get(list.size() - 1);
        PassPointStats ps = new PassPointStats();
        ps.setMonitorId(last.getMonitorId());
        ps.setDay(day);
        ps.setPassId(last.getPassId());
        ps.setPassName(last.getPassName());
        ps.setMonitorName(last.getMonitorName());
        // The pass count is simply the number of detail records in the group, for example three
        // records give passNum 3.
        ps.setPassNum((long) list.size());
        return ps;
    }

    // 按企业统计
    private PassPointStats getOrgInfo(List<PassPointDetail> list, Long day) {
        PassPointDetail last = list.get(list.size() - 1);
        PassPointStats ps = new PassPointStats();
        ps.setGroupId(last.getGroupId());
        ps.setDay(day);
        ps.setPassId(last.getPassId());
        ps.setPassName(last.getPassName());
        ps.setGroupName(last.getGroupName());
        ps.setPassNum((long) list.size());
        return ps;
    }

}
