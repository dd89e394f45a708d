/*
 * Builds the single input record for the heat map statistics. It takes the target day from the
 * advance-day parameter, reads that day's schedule ids from Redis, and loads each schedule and its
 * active detail rows from MySQL. From those rows it works out the earliest start time and latest
 * end time across all schedules. The record is emitted as one stream element keyed "HeatMapStats",
 * together with the day in epoch seconds and the year-month table suffix.
 */
package com.zw.set.source.lyxj;

import com.zw.common.source.Source;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.CommonUtil;
import com.zw.common.util.RedisClient;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.scheduled.ScheduledInfo;
import com.zw.set.entity.scheduled.ScheduledItemInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.set.util.ScheduledUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeatMapSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(HeatMapSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始热力图统计！");

        // Created outside the try so that a record is still emitted when any step fails; it keeps
        // only the fields set before the exception.
        BatchStatsData statsData = new BatchStatsData();
        try {
            // 初始化时间范围 T-day
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));

            // 获取redis中当天排班字段
            AlarmEnv.initRedisEnv(params);
            // The Redis key ends in the target day as epoch seconds, the same value later stored
            // as day.
            Set<String> scheduledIdSet = RedisClient.getSet("scheduled_" + gatherTime.getMillis() / 1000L, 1);
            String startTime = "";//最早开始时间
            String endTime = "";//最晚结束时间
            // With no schedule ids, both times stay empty and the record carries no scheduled
            // earliest or latest time.
            if (CollectionUtils.isNotEmpty(scheduledIdSet)) {
                // 获取排班信息
                List<ScheduledInfo> infoList = ScheduledUtil.getScheduledInfo(params, scheduledIdSet);

                StringBuilder sb = new StringBuilder();
                // Ids a and b give "'a','b',"; cutting at the last comma leaves "'a','b'" for the
                // IN clause. The set is non-empty here, so a comma always exists.
                scheduledIdSet.forEach(v -> sb.append("'").append(v).append("'").append(","));
                int lastNum = sb.lastIndexOf(",");// 删除最后一个逗号
                String scheduledIdStr = sb.substring(0, lastNum);

                // 获取排班明细数据
                String sql2 = "SELECT scheduled_info_id AS scheduledInfoId,start_time AS startTime,end_time AS endTime FROM clbs.zw_m_scheduled_item_info  " +
                        "WHERE scheduled_info_id IN (%s) AND flag = 1 ORDER BY scheduled_info_id,start_time";
                sql2 = String.format(sql2, scheduledIdStr);
                // Only rows with flag = 1 are loaded, sorted by schedule id and then start time.
                List<ScheduledItemInfo> itemInfoList = new MysqlSourceBatchFunction<ScheduledItemInfo>(params, sql2, ScheduledItemInfo.class).get();

                // 组装排班对应的排班明细数据
                Map<String, List<ScheduledItemInfo>> itemMap = ScheduledUtil.handleScheduledItemData(itemInfoList);

                // 将排班明细数据组装到排班中
                ScheduledUtil.handleScheduledData(infoList, itemMap);

                // 循环排班信息，获取最早开始时间和最晚结束时间
                if (CollectionUtils.isNotEmpty(infoList)) {
                    // Folds every item of every schedule into the running pair, starting from
                    // empty strings.
                    for (ScheduledInfo info : infoList) {
                        List<ScheduledItemInfo> list = info.getItemInfoList();
                        if (CollectionUtils.isNotEmpty(list)) {
                            for (ScheduledItemInfo i : list) {
                                startTime = CommonUtil.compareTimeSmall(startTime, i.getStartTime());//最早开始时间
                                endTime = CommonUtil.compareTimeBig(endTime, i.getEndTime());//最晚结束时间
                            }
                        }
                    }
                }
            }

            Long day = gatherTime.getMillis() / 1000L;

            // Six digits, year then month, used to pick the monthly table.
            String tableSuffix = gatherTime.toString("yyyyMM");

            statsData.setTableSuffix(tableSuffix);
            statsData.setDay(day);

            // 计算最早开始时间和最晚结束时间
            String yMd = gatherTime.toString("yyyy-MM-dd");
            if (StringUtils.isNotBlank(startTime)) {
                // Times are expected as hours and minutes: "08:30" becomes "<day> 08:30:00" and is
                // parsed to epoch milliseconds, unlike day, which is in seconds.
                Long start = DateUtils.parseDate(yMd + " " + startTime + ":00", "yyyy-MM-dd HH:mm:ss").getTime();
                statsData.setScheduledEarliestTime(start);
            }

            if (StringUtils.isNotBlank(endTime)) {
                Long end = DateUtils.parseDate(yMd + " " + endTime + ":00", "yyyy-MM-dd HH:mm:ss").getTime();
                statsData.setScheduledLatestTime(end);
            }

        } catch (Exception e) {
            // Failures are only logged, and the partly filled record below is still returned.
            log.info("获取热力图基础信息异常！", e);
        }
        return env.fromElements(Tuple2.of("HeatMapStats", statsData));
    }
}
