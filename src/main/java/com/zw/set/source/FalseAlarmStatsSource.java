/*
 * Queries one day of risk records that were handled with result 2 and whose type contains one of
 * several type digits. It emits them, with the day stamp and the yyyyMM suffix, in one record
 * tagged "FalseAlarm". The window runs from the gather time to one day later. The query runs
 * through TDengineSourceBatchFunction while load executes, and the whole result list travels
 * inside the single emitted record.
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.falsealarm.FalseAlarmQuery;
import com.zw.set.source.function.TDengineSourceBatchFunction;

import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计报警误报报表
 *
 */
public class FalseAlarmStatsSource implements Source<Tuple2<String,BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(FalseAlarmStatsSource.class);

    @Override
    public DataStream<Tuple2<String,BatchStatsData>> load(Map<String,String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始统计报警误报报表！");
        // 提取结果封装类
        BatchStatsData statsData = new BatchStatsData();
        // 获取查询数据
        try {
            // String.format turns each doubled %% into a single %, so each clause becomes LIKE
            // '%1%' and so on. A type such as "12" matches two clauses but is still returned only
            // once.
            String sql = "SELECT deal_people_id dealId,deal_id dealName,deal_org_name,type " +
                    "FROM clbs.risk " +
                    "WHERE warning_time BETWEEN '%s' AND '%s' " +
                    "AND result = 2 " +
                    " AND (type LIKE '%%1%%' OR type LIKE '%%2%%' OR type LIKE '%%3%%' OR type LIKE '%%4%%' OR type LIKE '%%6%%')"; // 1、2、3、4、6

            // 初始化查询时间
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            // 远程端分表根据年月进行分表
            Long day = gatherTime.getMillis() / 1000; // 日时间戳
            String tableSuffix = gatherTime.toString("yyyyMM"); // 表后缀名

            // 获取当前时间对应日期的起始时间与结束时间
            String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
            // BETWEEN includes both ends, so a record stamped exactly at the next day's start time
            // also falls in this window.
            String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
            sql = String.format(sql, startTime, endTime);

            List<FalseAlarmQuery> list = new TDengineSourceBatchFunction<>(params, sql, FalseAlarmQuery.class).get();

            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);
            statsData.setFalseAlarmQueryList(list);
        } catch (Exception e) {
            // On any failure the record is still emitted, carrying only the fields set before the
            // exception.
            log.info("获取报警误报信息异常！", e);
        }

        return env.fromElements(Tuple2.of("FalseAlarm",statsData));
    }
}
