/*
 * Gathers the daily input for platform connection stats into one BatchStatsData tagged
 * "PlatConnectStatsDay". It collects one day of connection detail rows from MySQL split by link
 * type, the flagged platform settings keyed by id, and the last known connection per platform and
 * link type read from Redis. The three reads run in that order inside one try block. A failure in
 * a later read therefore leaves the earlier maps set but the suffix and day unset, and the record
 * is emitted anyway.
 */
package com.zw.set.source.platconnectstats;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.source.Source;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.RedisClient;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.platconnectstats.PlatformConnectInfo;
import com.zw.set.entity.platconnectstats.PlatformInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatConnectStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatConnectStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计平台连接情况日表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // Called first, so the Redis environment is initialised from params before the Redis
            // read further down.
            AlarmEnv.initRedisEnv(params);
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            Long day = gatherTime.getMillis() / 1000;
            // Both LINK_TIME bounds are epoch seconds: day is gatherTime in seconds and endTime is
            // one calendar day later. For example, day 1,700,000,000 gives endTime 1,700,086,400
            // when no clock shift falls in between.
            Long endTime = gatherTime.plusDays(1).getMillis() / 1000;
            String tableSuffix = gatherTime.toString("yyyyMM");
            // 获取平台链接情况明细数据
            String sql1 = "SELECT LINK_TIME,PLATFORM_ID,PLATFORM_NAME,LINK_TYPE,LINK_STATUS,SOURCE_TYPE FROM clbs.PLAT_CONNECT_INFO WHERE LINK_TIME >= %d AND LINK_TIME < %d";
            sql1 = String.format(sql1, day, endTime);
            List<PlatformConnectInfo> list1 = new MysqlSourceBatchFunction<>(params, sql1, PlatformConnectInfo.class).get();
            Map<String, List<PlatformConnectInfo>> mainMap = new HashMap<>(), followMap = new HashMap<>();
            for (PlatformConnectInfo pi: list1) {
                // Rows whose link type equals the boxed integer 1 go to mainMap, and any other
                // value goes to followMap. Both maps group rows by platform ID in query order.
                if (Objects.equals(pi.getLinkType(), 1)) {
                    mainMap.computeIfAbsent(pi.getPlatformId(), v -> new ArrayList<>()).add(pi);
                } else {
                    followMap.computeIfAbsent(pi.getPlatformId(), v -> new ArrayList<>()).add(pi);
                }
            }
            statsData.setPlatformConnectMainMap(mainMap);
            statsData.setPlatformConnectFollowMap(followMap);
            // 获取平台信息
            String sql2 = "SELECT id,platform_name platformName,create_data_time createDataTime FROM clbs.zw_m_809_setting WHERE flag = 1";
            List<PlatformInfo> list2 = new MysqlSourceBatchFunction<>(params, sql2, PlatformInfo.class).get();
            Map<String, PlatformInfo> platformMap = new HashMap<>();
            for (PlatformInfo pi: list2) {
                // If two rows share an id, the later row replaces the earlier one.
                platformMap.put(pi.getId(), pi);
            }
            statsData.setPlatformMap(platformMap);
            // 获取上一次链接情况
            List<String> list3 = RedisClient.getListString("LAST_PLAT_CONNECT:*", 12);
            Map<String, PlatformConnectInfo> lastMap = new HashMap<>();
            for (String s: list3) {
                PlatformConnectInfo obj = JSONObject.parseObject(s, PlatformConnectInfo.class);
                // The key is platform ID and link type joined by an underscore, so each platform
                // keeps at most one previous entry per link type, and a later duplicate wins.
                lastMap.put(obj.getPlatformId() + "_" + obj.getLinkType(), obj);
            }
            statsData.setPlatformConnectLastMap(lastMap);

            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);
        } catch (Exception e) {
            log.info("获取平台连接情况明细数据异常！", e);
        }
        return env.fromElements(Tuple2.of("PlatConnectStatsDay", statsData));
    }
}
