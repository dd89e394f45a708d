/*
 * Loads one day of per-monitor statistics from MySQL and groups them by organisation for the daily
 * organisation report. The target day comes from the advance-day parameter and picks both the
 * monthly table (by its year-month suffix) and the DAY value in epoch seconds. The grouped rows,
 * the day and the suffix are emitted as a single element keyed "OrgInfoStatsDay".
 */
package com.zw.set.source.orginfostats;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.monitorinfostats.MonitorStatsInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgInfoStatsDaySource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(OrgInfoStatsDaySource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计企业信息统计日报表！");

        // Created before the try so an element is emitted even when the query fails; in that case
        // its map and day are left unset.
        BatchStatsData statsData = new BatchStatsData();
        try {

            String sql = "SELECT DAY,MONITOR_ID,GROUP_ID,GROUP_NAME,ACCESS_STATUS,UPLINE_STATUS,TRACK_FULL_RATE,POSITIONAL_PASS_RATE," +
                    "DRIFT_NUM,OVER_SPEED_NUM,FATIGUE_DURATION FROM clbs.MONITOR_INFO_STATS_%s WHERE DAY = %d";
            // 初始化时间范围 T-day
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            Long day = gatherTime.getMillis() / 1000L;

            String tableSuffix = gatherTime.toString("yyyyMM");
            //格式化
            sql = String.format(sql, tableSuffix, day);

            List<MonitorStatsInfo> list = new MysqlSourceBatchFunction<MonitorStatsInfo>(params, sql, MonitorStatsInfo.class).get();

            Map<String, List<MonitorStatsInfo>> map = new HashMap<>();

            for (MonitorStatsInfo si : list) {
                // Rows without a group id are dropped, since they belong to no organisation.
                if (StringUtils.isBlank(si.getGroupId())) continue;
                // Each group id gets its own list, filled in the order the rows arrive.
                map.computeIfAbsent(si.getGroupId(), v -> new ArrayList<MonitorStatsInfo>()).add(si);
            }

            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);
            statsData.setMonitorStatsMap(map);

        } catch (Exception e) {
            // Errors are logged, and the element below is emitted anyway.
            log.info("获取监控对象信息统计日表数据异常！", e);
        }
        return env.fromElements(Tuple2.of("OrgInfoStatsDay", statsData));
    }
}
