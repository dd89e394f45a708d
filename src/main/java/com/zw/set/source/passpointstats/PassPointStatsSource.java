/*
 * Builds the one batch input for the pass-point report. It reads one day of pass-point detail rows
 * from MySQL and groups them two ways: by monitor and pass point, and by group and pass point. It
 * then emits both groupings in one BatchStatsData tagged "PassPointStats". The day comes from the
 * source.advance.day parameter through gatherTime, and a failed read still emits the record.
 */
package com.zw.set.source.passpointstats;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.passpointstats.PassPointDetail;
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

public class PassPointStatsSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(PassPointStatsSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计途经点报表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // PASS_TIME is compared against epoch-millisecond bounds, so the window runs from
            // gatherTime up to, but not including, the same clock time one day later.
            String selsql = "SELECT MONITOR_ID,PASS_TIME,MONITOR_NAME,PASS_ID,PASS_NAME,GROUP_ID,GROUP_NAME FROM clbs.MONITOR_PASS_POINT_DETAIL WHERE PASS_TIME >= %d AND PASS_TIME < %d";
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // day is kept in epoch seconds while the query bounds stay in milliseconds. For
            // example, a gatherTime of 1,700,000,000,000 ms gives day 1,700,000,000, with bounds
            // 1,700,000,000,000 and 1,700,086,400,000 when no clock shift falls in that day.
            Long day = gatherTime.getMillis() / 1000;
            Long startTime = gatherTime.getMillis();
            Long endTime = gatherTime.plusDays(1).getMillis();
            // Four-digit year plus two-digit month of gatherTime, stored as the table suffix.
            String tableSuffix = gatherTime.toString("yyyyMM");
            String sql = String.format(selsql, startTime, endTime);
            List<PassPointDetail> list = new MysqlSourceBatchFunction<>(params, sql, PassPointDetail.class).get();
            Map<String, List<PassPointDetail>> monitorMap = new HashMap<>(), orgMap = new HashMap<>();
            for (PassPointDetail pd: list) {
                // Keys join two IDs with an underscore. Rows that share a key collect in query
                // order, so one monitor passing one point three times gives one list of three
                // rows.
                monitorMap.computeIfAbsent(pd.getMonitorId() + "_" + pd.getPassId(), v -> new ArrayList<>()).add(pd);
                orgMap.computeIfAbsent(pd.getGroupId() + "_" + pd.getPassId(), v -> new ArrayList<>()).add(pd);
            }
            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);
            statsData.setPassPointMonitorMap(monitorMap);
            statsData.setPassPointOrgMap(orgMap);
        } catch (Exception e) {
            log.info("获取途经点明细表数据异常！", e);
        }
        return env.fromElements(Tuple2.of("PassPointStats", statsData));
    }
}
