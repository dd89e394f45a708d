/*
 * Gathers one month of vehicle alarm rows, plus the lookup data that goes with them, and emits
 * them as a single tagged element. load derives a gather time from the source.advance.day
 * parameter and reads that month's rows from the client's schema. It then hands the same
 * BatchStatsData, with day, month-start and next-day strings, to
 * SubStatsUtil.loadMonitorInfoMonthCache. Last, it reads alarm risk parameters and enterprise area
 * zones into maps on that object. Any failure is logged and rethrown, so no partial element
 * reaches the stream.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.AlarmRiskParam;
import com.zw.set.entity.subsection.EntAreaInfo;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsMonth;
import com.zw.set.source.function.MysqlSourceBatchFunction;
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
 * 分段统计：企业报警统计-月车辆报警
 */
public class EntAlarmStatsMonthDetailSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(EntAlarmStatsMonthDetailSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env)
            throws Exception {
        log.info("开始企业报警统计明细月表！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            // The first %s becomes the schema name, filled with the client id. The second is
            // compared to MONTH without quotes, so stored MONTH values must equal the month-start
            // string exactly in the yyyyMMddHHmmss form built below.
            String sql = "select MONTH month,MONITOR_ID monitorId,ALARM_TYPE alarmType,PLATFORM_NAME platformName, " +
                    "PLATFORM_ID platformId,ENTERPRISE_ID enterpriseId,ENTERPRISE_NAME enterpriseName, " +
                    "INDUSTRY_CATEGORY industryCategory,ALARM_TOTAL alarmTotal,KILOMETERS_ALARM_TOTAL kilometersAlarmTotal " +
                    "from %s.VEHICLE_ALARM_STATS_MONTH where MONTH = %s";
            // A missing source.advance.day makes Integer.parseInt throw, and the catch below logs
            // and rethrows it.
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            // withMinimumValue sets the day of month to 1 and keeps the other fields, so a gather
            // time on the 17th yields the same year, month and time of day with day 01.
            String monthStr = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss");
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            sql = String.format(sql, clientId, monthStr);
            List<VehicleAlarmStatsMonth> list = new MysqlSourceBatchFunction<VehicleAlarmStatsMonth>(params, sql,
                    VehicleAlarmStatsMonth.class).get();
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);
            statsData.setVehicleAlarmStatsMonthList(list);

            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String endTime = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");
            // The cache load gets the gather day, the month start and an exclusive end one day
            // after the gather time, the same window the other sources here build.
            SubStatsUtil.loadMonitorInfoMonthCache(params, statsData, clientId, dayStr, monthStr, endTime);


            // The customer-center tables are keyed by the client code, not the client id; without
            // the parameter a fixed default code is used.
            String clientCode = params.getOrDefault("sub.client.code", "10038");
            //获取报警风险参数
            String sql1 = "select alarm_type alarmType,risk_type riskType from `customer-center`.alarm_risk_param where client_info_id = %s";
            sql1 = String.format(sql1, clientCode);
            List<AlarmRiskParam> list1 = new MysqlSourceBatchFunction<AlarmRiskParam>(params, sql1,
                    AlarmRiskParam.class).get();
            Map<Integer, Integer> alarmRiskMap = new HashMap<>();
            // Rows with a null risk type are skipped; if an alarm type appears twice, the later
            // row overwrites the earlier one in the map.
            list1.stream().filter(v -> v.getRiskType() != null).forEach(v -> alarmRiskMap.put(v.getAlarmType(), v.getRiskType()));
            statsData.setAlarmRiskMap(alarmRiskMap);

            //获取企业辖区信息
            String sql2 = "select id enterpriseId,organization_zone areaId from `customer-center`.organization_info  where " +
                    "client_info_id = %s and organization_zone is not null";
            sql2 = String.format(sql2,clientCode);
            List<EntAreaInfo> entAreaInfoList = new MysqlSourceBatchFunction<>(params, sql2, EntAreaInfo.class).get();
            Map<Long, String> entAreaInfoMap = new HashMap<>();
            // The query already drops null zones; for a duplicate enterprise id the last area read
            // wins.
            entAreaInfoList.forEach(v -> entAreaInfoMap.put(v.getEnterpriseId(), v.getAreaId()));
            statsData.setEntAreaInfoMap(entAreaInfoMap);

        } catch (Exception e) {
            log.error("获取车辆报警月统计数据异常！", e);
            throw e;
        }
        // The whole result goes out as one element whose first field names the dataset.
        return env.fromElements(Tuple2.of("EntAlarmStatsMonthDetail", statsData));
    }
}
