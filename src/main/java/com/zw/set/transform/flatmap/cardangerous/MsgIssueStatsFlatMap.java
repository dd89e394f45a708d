package com.zw.set.transform.flatmap.cardangerous;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.cardangerous.MessageIssue;
import com.zw.set.entity.cardangerous.MsgIssueStat;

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
 * Summarizes each key's issued messages into one stat row for the day.
 */
public class MsgIssueStatsFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(MsgIssueStatsFlatMap.class);
    private static final long serialVersionUID = -259804159621529402L;
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        Map<String, List<MessageIssue>> map = input.f1.getMessageIssueMap();
        // A null or empty map emits nothing and only logs.
        if(MapUtils.isNotEmpty(map)){
            Long day = input.f1.getDay();
            List<MsgIssueStat> saveInfo = new ArrayList<>();
            map.forEach((k, v) -> {
                MsgIssueStat stat = new MsgIssueStat();
                // Each list must be non-empty, because the monitor fields come from its last
                // entry.
                MessageIssue lastInfo = v.get(v.size() - 1);
                stat.setDay(day);
                stat.setMonitorId(lastInfo.getMonitorId());
                stat.setMonitorName(lastInfo.getMonitorName());
                stat.setPlateColor(lastInfo.getPlateColor());
                stat.setMonitorType(lastInfo.getMonitorType());
                stat.setGroupName(lastInfo.getGroupName());
                // Status 0 counts as success and 1 as failure. Type 1 is manual and type 0 is
                // system. Objects.equals keeps a null status or type out of every bucket.
                stat.setSuccess(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 0)).count());
                stat.setFail(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 1)).count());
                stat.setManualIssueSuccess(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 0) && Objects.equals(d.getIssueType(), 1)).count());
                stat.setManualIssueFail(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 1) && Objects.equals(d.getIssueType(), 1)).count());
                stat.setSystemIssueSuccess(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 0) && Objects.equals(d.getIssueType(), 0)).count());
                stat.setSystemIssueFail(v.stream().filter(d -> Objects.equals(d.getIssueStatus(), 1) && Objects.equals(d.getIssueType(), 0)).count());
                // The total is the full list size, so entries with another or null status count
                // here but in neither success nor fail.
                stat.setTotal((long) v.size());
                saveInfo.add(stat);
            });
            input.f1.setMsgIssueStatList(saveInfo);
            input.f1.setMessageIssueMap(null);
            out.collect(input);
        }else{
            log.info("消息下发统计报表无源数据，跳过计算！");
        }
    }
}
