/*
 * Reads per-day alarm totals by area, industry category and alarm type for the gather month so
 * far, and emits them with day and month strings as one tagged element. Rows come ungrouped from
 * INCA_ALARM_DAY, between the month start and one day after the gather time, so no summing happens
 * here.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.IncaAlarmDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 行业类别报警类型统计月表
 */
public class IncaAlarmStatsMonthSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(IncaAlarmStatsMonthSource.class);
    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始行业类别报警类型统计月表统计！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            String sql = "SELECT DAY day,AREA_ID areaId,INDUSTRY_CATEGORY_ID industryCategoryId,ALARM_TYPE alarmType, " +
                    "INDUSTRY_CATEGORY industryCategory,ALARM_TOTAL alarmTotal from %s.INCA_ALARM_DAY " +
                    "where DAY >= %s and DAY < %s";
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            // Day 1 of the gather month, with the gather time's other fields kept; this is the
            // inclusive lower bound.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // The schema comes first, then the lower and upper DAY bounds; a gather time on the
            // 17th reads days 1 through 17.
            sql = String.format(sql, clientId, monthStr, endTime);
            List<IncaAlarmDay> list1 = new MysqlSourceBatchFunction<IncaAlarmDay>(
                    params, sql, IncaAlarmDay.class).get();
            // Both the gather day and the month start are stored, so the element carries both ends
            // of the window it covers.
            statsData.setDayStr(dayStr);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setIncaAlarmDayList(list1);
        } catch (Exception e) {
            log.error("获取行业类别报警类型统计日数据异常！", e);
            throw e;
        }
        // Emits one element, tagged IncaAlarmStatsMonth.
        return env.fromElements(Tuple2.of("IncaAlarmStatsMonth", statsData));
    }
}
