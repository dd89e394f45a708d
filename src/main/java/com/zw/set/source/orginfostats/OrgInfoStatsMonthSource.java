/*
 * Loads the organisation statistics from the start of the target month up to the target day and
 * groups them by organisation for the monthly report. The target day comes from the advance-day
 * parameter; the same DateTime gives the table suffix, the target day and the first day of its
 * month, all as epoch seconds. The grouped rows are emitted as one element keyed
 * "OrgInfoStatsMonth".
 */
package com.zw.set.source.orginfostats;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.orginfostats.OrgStatsInfo;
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

public class OrgInfoStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(OrgInfoStatsMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计企业信息统计月报表！");

        // Emitted even on failure, with whatever fields were set before the exception.
        BatchStatsData statsData = new BatchStatsData();
        try {

            String sql = "SELECT DAY,GROUP_ID,GROUP_NAME,MONITOR_NUM,ACCESS_NUM,UPLINE_NUM,ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE," +
                    "DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION FROM clbs.GROUP_INFO_STATS_%s WHERE DAY BETWEEN %d AND %d ORDER BY DAY";
            // 初始化时间范围 T-day
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            Long day = gatherTime.getMillis() / 1000L;

            // Moves the target day to the first of its month and keeps its time of day, then
            // converts to seconds; it is the lower bound of the query range.
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000L;

            String tableSuffix = gatherTime.toString("yyyyMM");
            //格式化
            sql = String.format(sql, tableSuffix, firstDay, day);

            List<OrgStatsInfo> list = new MysqlSourceBatchFunction<OrgStatsInfo>(params, sql, OrgStatsInfo.class).get();

            Map<String, List<OrgStatsInfo>> map = new HashMap<>();

            for (OrgStatsInfo oi : list) {
                // The query sorts by DAY, so each group's list runs from the earliest to the
                // latest day.
                map.computeIfAbsent(oi.getGroupId(), v -> new ArrayList<OrgStatsInfo>()).add(oi);
            }

            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day); // 为了确认是从哪一天统计的
            statsData.setMonth(firstDay); // 设置月的时间就是这个月的第一天
            statsData.setOrgStatsMap(map);

        } catch (Exception e) {
            // Errors are logged, and the partly filled element is still returned.
            log.info("获取企业信息统计日表数据异常！", e);
        }
        return env.fromElements(Tuple2.of("OrgInfoStatsMonth", statsData));
    }
}
