/*
 * Loads a month of per-monitor daily fatigue counts for the Sichuan monthly report and groups them
 * by monitor ID. It emits them with the day, the month start and the table suffix in one
 * BatchStatsData tagged "SiChuanTiredMonth". On failure the record is still emitted, only with
 * nothing set.
 */
package com.zw.set.source.sichuan;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.TiredDay;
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

public class SiChuanTiredMonthSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SiChuanTiredMonthSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计四川缺失报表-月统计（疲劳）报表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // gatherTime converted from milliseconds to epoch seconds and kept as day.
            long day = gatherTime.getMillis() / 1000;
            String tableSuffix = gatherTime.toString("yyyyMM");
            // 获取统计明细数据
            String sql1 = "SELECT MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME FROM clbs.TIRE_MONITOR_DAY_%s ";
            sql1 = String.format(sql1, tableSuffix);
            List<TiredDay> infoList = new MysqlSourceBatchFunction<>(params, sql1, TiredDay.class).get();
            Map<String, List<TiredDay>> map = new HashMap<>();
            // A monitor that appears on several days maps to one list with one row per day, in
            // query order.
            infoList.forEach(v -> map.computeIfAbsent(v.getMonitorId(), k -> new ArrayList<>()).add(v));
            statsData.setTiredMonitorDayMap(map);
            statsData.setDay(day);
            statsData.setTableSuffix(tableSuffix);
            // Month start in epoch seconds: gatherTime with its day-of-month set to 1, keeping the
            // clock time. For example, noon on the 25th gives noon on the 1st.
            Long firstDay = gatherTime.dayOfMonth().withMinimumValue().getMillis() / 1000;
            statsData.setMonth(firstDay);
        } catch (Exception e) {
            // Failures are only logged, and the record returned below goes out even when no setter
            // has run.
            log.info("获取四川缺失报表（疲劳）日数据异常！", e);
        }
        return env.fromElements(Tuple2.of("SiChuanTiredMonth", statsData));
    }
}
