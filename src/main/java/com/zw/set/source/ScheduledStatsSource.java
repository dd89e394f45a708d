/*
 * Collects the intercom schedules active at the gather time, their flagged time items and the
 * mapping from people to schedules. It emits them, with the day stamp and the yyyyMM suffix, in
 * one record tagged "ScheduledInfo". Schedules from ScheduledUtil are filtered by their start and
 * end dates, and the ids that remain form an IN list for the item query through
 * MysqlSourceBatchFunction. ScheduledUtil then groups the items and fills the two maps that load
 * creates and passes in.
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.scheduled.ScheduledInfo;
import com.zw.set.entity.scheduled.ScheduledItemInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.set.util.ScheduledUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计对讲报表
 *
 */
public class ScheduledStatsSource implements Source<Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(ScheduledStatsSource.class);

    @Override
    public DataStream<Tuple2<String,BatchStatsData>> load(Map<String,String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计对讲报表！");
        // 提取结果封装类
        BatchStatsData statsData = new BatchStatsData();
        // 获取查询数据
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            // 初始化Redis环境
            AlarmEnv.initRedisEnv(params);

            // 提取所有调度信息
            List<ScheduledInfo> allInfoList = ScheduledUtil.getAllScheduledInfo(params);
            // 提取当前可用调度id，过滤不可用调度id
            Set<String> scheduledIdSet = new HashSet<>();
            List<ScheduledInfo> infoList = new ArrayList<>();
            // A schedule is kept when the gather time lies between its start and end dates, both
            // ends included. The set drops repeated ids, while infoList keeps every matching
            // entry.
            for (ScheduledInfo si : allInfoList) {
                long startTime = si.getStartDate().getTime();
                long endTime = si.getEndDate().getTime();
                long nowTime = gatherTime.getMillis();
                // 过滤时效内可用的对讲id
                if (startTime <= nowTime && nowTime <= endTime) {
                    scheduledIdSet.add(si.getId());
                    infoList.add(si);
                }
            }
            StringBuilder sb = new StringBuilder();
            // Builds a quoted, comma-separated list with a trailing comma: ids a and b give
            // "'a','b',", and the cut at the last comma leaves "'a','b'". A HashSet has no fixed
            // iteration order, so the order of the list can vary.
            scheduledIdSet.forEach(v -> sb.append("'").append(v).append("'").append(","));
            // With no active schedule the builder is empty, so lastIndexOf returns -1 and
            // substring throws. The catch logs it, and the record is emitted without schedule
            // data.
            int lastNum = sb.lastIndexOf(",");
            String scheduledIdStr = sb.substring(0, lastNum);

            // 查询调度id对应的详情
            String sql2 = "SELECT scheduled_info_id AS scheduledInfoId,start_time AS startTime,end_time AS endTime " +
                    "FROM clbs.zw_m_scheduled_item_info  WHERE scheduled_info_id IN (%s) AND flag = 1 ORDER BY scheduled_info_id,start_time";
            sql2 = String.format(sql2, scheduledIdStr);
            // Only items with flag = 1 are read, sorted by schedule id and then by start time.
            List<ScheduledItemInfo> itemInfoList =  new MysqlSourceBatchFunction<>(params, sql2, ScheduledItemInfo.class).get();
            // 初始化空闲时间数据
            Map<String, List<ScheduledItemInfo>> itemMap = ScheduledUtil.handleScheduledItemData(itemInfoList);

            // 调度map
            Map<String, ScheduledInfo> scheduledMap = new HashMap<>();
            // 人员与调度的对应关系
            Map<String, List<String>> peopleScheduledMap = new HashMap<>();
            // scheduledMap and peopleScheduledMap start empty and are filled by this call, so they
            // must be created before it.
            ScheduledUtil.handleScheduledData(infoList, itemMap, scheduledMap, peopleScheduledMap);

            // 远程端分表根据年月进行分表
            String tableSuffix = gatherTime.toString("yyyyMM");
            Long day = gatherTime.getMillis() / 1000;
            statsData.setDay(day);
            statsData.setTableSuffix(tableSuffix);
            statsData.setScheduledMap(scheduledMap);
            statsData.setPeopleScheduledMap(peopleScheduledMap);
        } catch (Exception e) {
            // On failure the day and suffix may be unset as well, since they are assigned only
            // after every query succeeds.
            log.info("获取对讲信息异常！", e);
        }

        return env.fromElements(Tuple2.of("ScheduledInfo",statsData));
    }
}
