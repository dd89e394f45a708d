/*
 * Loads the reference data that alarm statistics need for one gather day, with one MySQL batch
 * query per table plus a monitor month cache, and packs it all into one BatchStatsData. The day
 * window runs from gatherTime to one day later. It is written as yyyyMMddHHmmss strings for the
 * DAY columns and as epoch seconds for SAVE_TIME. Every step writes into the same statsData, which
 * is emitted as a single tagged element only if every query succeeds; any failure is logged and
 * rethrown.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AlarmRiskParam;
import com.zw.set.entity.subsection.EntAreaInfo;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;
import com.zw.stream.entity.subsection.VehicleWorkDetail;
import com.zw.stream.util.SubStatsUtil;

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
 * 报警关联信息source（细分）
 */
public class SubAlarmRelevanceInfoSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SubAlarmRelevanceInfoSource.class);


    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取报警关联信息！（细分）");
        BatchStatsData statsData = new BatchStatsData();
        // A missing or non-numeric source.advance.day makes Integer.parseInt throw inside this
        // try, so the job fails through the catch below instead of running with a default.
        try {

            //获取时间戳
            int advanceDay = Integer.parseInt(params.get("source.advance.day"));
            DateTime gatherTime = TimeUtil.initTime(advanceDay);

            // The client id is formatted in as the schema for the per-client tables, while the
            // client code filters the shared customer-center tables by client_info_id; each falls
            // back to its default when absent.
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String clientCode = params.getOrDefault("sub.client.code", "10038");
            String startTime = gatherTime.toString("yyyyMMddHHmmss");
            // The window is half-open: the queries use DAY >= startTime and DAY < endTime, so rows
            // stamped exactly at endTime, the same time one day later, are excluded.
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            //月
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            // Milliseconds are divided by 1000 to give epoch seconds, because VEHICLE_WORK_DETAIL
            // is filtered on SAVE_TIME rather than on a formatted DAY value.
            Long start = gatherTime.getMillis() / 1000;
            Long end = gatherTime.plusDays(1).getMillis() / 1000;

            // 查询报警类型关联风险类型
            String sql1 = "select alarm_type alarmType,risk_type riskType from `customer-center`.alarm_risk_param where client_info_id = %s";
            sql1 = String.format(sql1,clientCode);
            List<AlarmRiskParam> list1 = new MysqlSourceBatchFunction<AlarmRiskParam>(params, sql1,AlarmRiskParam.class).get();
            Map<Integer,Integer> alarmRiskMap = new HashMap<>();
            // Rows with a null risk type are dropped, and if two rows share an alarm type, the one
            // returned later replaces the earlier.
            list1.stream().filter(v -> v.getRiskType() != null)
                    .forEach(v -> {
                        alarmRiskMap.put(v.getAlarmType(),v.getRiskType());
                    });
            statsData.setAlarmRiskMap(alarmRiskMap);

            // 查询车型对应字段
            String sql2 = "SELECT DAY day,MONITOR_ID monitorId,MONITOR_NAME monitorName,VEHICLE_TYPE vehicleType, ENTERPRISE_ID enterpriseId,PLATFORM_NAME platformName,PLATFORM_ID platformId,ENTERPRISE_NAME enterpriseName, INDUSTRY_CATEGORY_ID industryCategoryId,INDUSTRY_CATEGORY industryCategory,PLATE_COLOR plateColor, ENT_INDUSTRY_CATEGORY_ID entIndustryCategoryId,ENT_INDUSTRY_CATEGORY entIndustryCategory FROM %s.VEHICLE_TYPE_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            sql2 = String.format(sql2, clientId, startTime, endTime);
            List<VehicleTypeStatsDay> list2 = new MysqlSourceBatchFunction<VehicleTypeStatsDay>(params, sql2,VehicleTypeStatsDay.class).get();
            Map<Long, VehicleTypeStatsDay> VehicleTypeStatsDayMap = new HashMap<>();
            // Keyed by monitor id, so a monitor with several rows in the window keeps only the
            // last one returned.
            list2.forEach(v -> VehicleTypeStatsDayMap.put(v.getMonitorId(), v));
            statsData.setVehicleTypeStatsDayMap(VehicleTypeStatsDayMap);

            // 加载监控对象月缓存
            SubStatsUtil.loadMonitorInfoMonthCache(params, statsData, clientId, startTime, monthStr, endTime);

            // 查询VEHICLE_RUNNING_STATS_DAY 车辆日运营统计表
            String sql3 = "SELECT DAY day,MONITOR_ID monitorId,TRACK_TOTAL_MILE trackTotalMile,TRACK_TOTAL_MILE_FULL trackTotalMileFull, POSITIONAL_NUM positionalNum,POSITIONAL_FAIL_NUM positionalFailNum,ONLINE_DURATION onlineDuration, MONITOR_NAME monitorName,PLATFORM_ID platformId,PLATFORM_NAME platformName,ENTERPRISE_ID enterpriseId, ENTERPRISE_NAME enterpriseName,INDUSTRY_CATEGORY industryCategory,PLATE_COLOR plateColor FROM %s.VEHICLE_RUNNING_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            sql3 = String.format(sql3, clientId, startTime, endTime);
            List<VehicleRunningStatsDay> list3 = new MysqlSourceBatchFunction<VehicleRunningStatsDay>(params, sql3,VehicleRunningStatsDay.class).get();
            // Kept as a list rather than a map, so several rows for one monitor all survive.
            statsData.setVehicleRunningStatsDayList(list3);

            // 获取企业对应区域
            String sql4 = "select id enterpriseId,organization_zone areaId from `customer-center`.organization_info  where client_info_id = %s and organization_zone is not null";
            sql4 = String.format(sql4,clientCode);
            List<EntAreaInfo> entAreaInfoList = new MysqlSourceBatchFunction<EntAreaInfo>(params, sql4,EntAreaInfo.class).get();
            Map<Long,String> entAreaInfoMap = new HashMap<>();
            // Enterprises without a zone are already excluded by the query; a repeated enterprise
            // id keeps the last area returned.
            entAreaInfoList.forEach(v -> entAreaInfoMap.put(v.getEnterpriseId(),v.getAreaId()));
            statsData.setEntAreaInfoMap(entAreaInfoMap);

            // 查询车辆作业时长字段
            String sql6 = "SELECT MONITOR_ID monitorId,SUM(WORK_TIME) workTime  FROM %s.VEHICLE_WORK_DETAIL WHERE SAVE_TIME >= %s AND SAVE_TIME < %s GROUP BY MONITOR_ID";
            // Here start and end are epoch seconds, and the SQL sums WORK_TIME grouped by monitor,
            // so each monitor id appears once in the map.
            sql6 = String.format(sql6, clientId, start, end);
            List<VehicleWorkDetail> list6 = new MysqlSourceBatchFunction<VehicleWorkDetail>(params, sql6,VehicleWorkDetail.class).get();
            Map<Long, Long> vehicleWorkDetailMap = new HashMap<>();
            for (VehicleWorkDetail vd : list6) {
                vehicleWorkDetailMap.put(vd.getMonitorId(), vd.getWorkTime());
            }
            statsData.setVehicleWorkDetailMap(vehicleWorkDetailMap);

        } catch (Exception e) {
            log.error("获取报警关联信息异常！（细分）", e);
            // Rethrowing after logging ends load, so no partly filled statsData is ever emitted.
            throw e;
        }


        // The result is a single-element stream, and the string key labels which source produced
        // this BatchStatsData.
        return env.fromElements(Tuple2.of("SubAlarmRelevanceInfo", statsData));
    }
}
