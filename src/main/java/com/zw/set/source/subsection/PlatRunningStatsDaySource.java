/*
 * Builds one BatchStatsData snapshot of platform connectivity for a single statistics day and
 * emits it as a one-element Flink stream. It runs three MySQL queries in order through
 * MysqlSourceBatchFunction: the client's platform list, the link statuses stored for the day
 * before, and the connection events inside the statistics day. Each result is indexed into a map
 * on statsData. Status and event rows are keyed by "platformId_linkType", so later stages can pair
 * a link's prior state with that day's changes.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AccessPlatformConnectInfo;
import com.zw.set.entity.subsection.AccessPlatformInfo;
import com.zw.set.entity.subsection.AccessPlatformLastStatus;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: PlatRunningStatsDaySource</p>
 * <p>Description: 平台运行状态统计日表</p>
 */
public class PlatRunningStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatRunningStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始平台运行状态统计日表！");
        // Created outside the try so it can be emitted after it; any failure inside is logged and
        // rethrown, so no partial record is emitted.
        BatchStatsData statsData = new BatchStatsData();
        try {
            // 查询所有平台信息
            String sql1 = "select platform_id platformId,name platformName,create_time createTime from `customer-center`.access_platform_info where client_info_id = %s";
            // 统计日期
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // Joda's withMinimumValue changes only the day field, so this is the first of the
            // month with gatherTime's time of day kept.
            String monthStr  = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss"); //本月第一天
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String clientCode = params.getOrDefault("sub.client.code", "10038");

            // 查询所有平台信息
            sql1 = String.format(sql1, clientCode);
            List<AccessPlatformInfo> list1 = new MysqlSourceBatchFunction<>(params, sql1, AccessPlatformInfo.class).get();
            Map<Long, AccessPlatformInfo> platformInfoMap = new HashMap<>();
            for (AccessPlatformInfo pi : list1) {
                // A later row with the same platform id replaces the earlier one.
                platformInfoMap.put(pi.getPlatformId(), pi);
            }
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setAccessPlatformInfoMap(platformInfoMap);
            String startTimeStr = gatherTime.toString("yyyyMMddHHmmss");

            // 查询平台最新状态
            String sql2 = "SELECT DAY,PLATFORM_ID,LINK_TYPE,LINK_STATUS FROM %s.PLAT_LAST_STATUS WHERE DAY >= %s AND DAY < %s";
            // The window runs from one day before gatherTime up to gatherTime itself, exclusive,
            // so it picks up statuses stored for the previous day; the yyyyMMddHHmmss bounds are
            // inserted unquoted and compared as numbers.
            sql2 = String.format(sql2, clientId, gatherTime.minusDays(1).toString("yyyyMMddHHmmss"), startTimeStr);
            List<AccessPlatformLastStatus> list2 = new MysqlSourceBatchFunction<>(params, sql2, AccessPlatformLastStatus.class).get();
            Map<String, AccessPlatformLastStatus> platformLastStatusMap = new HashMap<>();
            for (AccessPlatformLastStatus ls: list2) {
                // Key example: platform 7 on link type 1 gives "7_1"; a second row for the same
                // pair overwrites the first.
                platformLastStatusMap.put(ls.getPlatformId()+"_"+ls.getLinkType(), ls);
            }
            statsData.setAccessPlatformLastStatusMap(platformLastStatusMap);

            // 查询平台状态变化
            Long startTime = gatherTime.getMillis();
            // Unlike DAY, LINK_TIME is compared in epoch milliseconds over the half-open span from
            // gatherTime to one day later.
            Long endTime = gatherTime.plusDays(1).getMillis();
            String sql3 = "SELECT LINK_TIME,PLATFORM_ID,PLATFORM_NAME,LINK_TYPE,LINK_STATUS,SOURCE_TYPE FROM %s.PLAT_CONNECT_INFO WHERE LINK_TIME >= %s AND LINK_TIME < %s";
            sql3 = String.format(sql3, clientId, startTime, endTime);
            List<AccessPlatformConnectInfo> list3 = new MysqlSourceBatchFunction<>(params, sql3, AccessPlatformConnectInfo.class).get();
            Map<String, List<AccessPlatformConnectInfo>> platformConnectInfoMap = new HashMap<>();
            for (AccessPlatformConnectInfo ci: list3) {
                // Events for the same platform and link type gather in one list, in the order the
                // query returns them.
                platformConnectInfoMap.computeIfAbsent(ci.getPlatformId()+"_"+ci.getLinkType(), v -> new ArrayList<>()).add(ci);
            }
            statsData.setAccessPlatformConnectInfoMap(platformConnectInfoMap);
            // day holds the same instant as dayStr, but in epoch seconds.
            statsData.setDay(gatherTime.getMillis()/1000);
            statsData.setDayStr(startTimeStr);
        } catch (Exception e) {
            log.error("获取平台相关信息异常！", e);
            throw e;
        }
        return env.fromElements(Tuple2.of("PlatRunningStatsDay", statsData));
    }
}
