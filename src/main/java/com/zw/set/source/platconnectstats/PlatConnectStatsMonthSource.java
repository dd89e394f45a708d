/*
 * Prepares the monthly platform connection rollup. It reads every row of the daily stats table for
 * gatherTime's month and groups the rows by platform and link type. It emits them with the table
 * suffix and the month start in one BatchStatsData tagged "PlatConnectStatsMonth". On failure the
 * record is still emitted, possibly empty.
 */
package com.zw.set.source.platconnectstats;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.platconnectstats.PlatConnectStatsInfo;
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

public class PlatConnectStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PlatConnectStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计平台连接情况月表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // Four-digit year plus two-digit month, which selects which monthly daily-stats table
            // is read. The whole table is loaded with no day filter.
            String tableSuffix = gatherTime.toString("yyyyMM");
            // 获取平台连接情况日统计表数据
            String sql1 = "SELECT DAY,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,CREATE_TIME,ONLINE_DURATION,INTERRUPT_NUM,INTERRUPT_DURATION,ONLINE_RATE FROM clbs.PLAT_CONNECT_STATS_DAY_%s";
            sql1 = String.format(sql1, tableSuffix);
            List<PlatConnectStatsInfo> list = new MysqlSourceBatchFunction<>(params, sql1, PlatConnectStatsInfo.class).get();
            Map<String, List<PlatConnectStatsInfo>> map = new HashMap<>();
            for (PlatConnectStatsInfo pi : list) {
                // Each list holds one platform's daily rows for one link type, keyed by the two
                // values joined by an underscore.
                map.computeIfAbsent(pi.getPlatformId() + "_" + pi.getLinkType(), v -> new ArrayList<>()).add(pi);
            }
            statsData.setPlatConnectStatsMap(map);
            statsData.setTableSuffix(tableSuffix);
            // Sets gatherTime's day-of-month to its minimum, 1, keeping the time of day, then
            // converts milliseconds to epoch seconds. For example, 08:00 on the 17th becomes 08:00
            // on the 1st.
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000;
            statsData.setMonth(firstDay);
        } catch (Exception e) {
            // Failures are only logged. Because the map is set before the suffix and month, a
            // failed query leaves all three unset.
            log.info("获取平台连接情况日统计表数据异常！", e);
        }
        return env.fromElements(Tuple2.of("PlatConnectStatsMonth", statsData));
    }
}
