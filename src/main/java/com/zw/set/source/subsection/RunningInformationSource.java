/*
 * Gathers month-to-date inputs for vehicle running statistics and emits them in one BatchStatsData
 * as a one-element stream. SubStatsUtil first loads monthly monitor data into statsData. Its
 * per-day vehicle type rows are then read back and rolled up into vehicle and day counts per
 * industry and region, at county, city and province level. Finally it adds the
 * enterprise-to-region map, the daily vehicle running rows from the month start through the
 * statistics day, and the month's enterprise vehicle totals. The region map must be built before
 * the roll-up loop.
 */
package com.zw.set.source.subsection;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntAreaInfo;
import com.zw.set.entity.subsection.EntStatsMonth;
import com.zw.set.entity.subsection.IndAreaStatsMonth;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;
import com.zw.stream.util.SubStatsUtil;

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

/**
 * <p>Title: RunningInformationSource</p>
 * <p>Description:获取运行相关综合信息 </p>
 */
public class RunningInformationSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(RunningInformationSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始获取运行相关综合数据（细分）！");
        BatchStatsData statsData = new BatchStatsData();
        try {
            DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
            String dayStr = gatherTime.toString("yyyyMMddHHmmss");
            String monthStr  = gatherTime.dayOfMonth().withMinimumValue().toString("yyyyMMddHHmmss"); //本月第一天
            String clientId = params.getOrDefault("sub.client.id", "forklift");
            String clientCode = params.getOrDefault("sub.client.code", "10038");
            String gatherTimeEnd = gatherTime.plusDays(1).toString("yyyyMMddHHmmss");

            // 获取月监控相关信息
            SubStatsUtil.loadMonitorInfoMonthCache(params, statsData, clientId, dayStr, monthStr, gatherTimeEnd);
            // Taken from statsData only after the cache load above has run; the region roll-up
            // below is built from this list.
            List<VehicleTypeStatsDay> list = statsData.getVehicleTypeStatsDayList();

            // 查询所有企业归属信息
            String sql2 = "select id enterpriseId,organization_zone areaId from `customer-center`.organization_info  where client_info_id = %s and organization_zone is not null";
            sql2 = String.format(sql2, clientCode);
            List<EntAreaInfo> entAreaInfoList = new MysqlSourceBatchFunction<>(params, sql2, EntAreaInfo.class).get();
            Map<Long, String> entAreaInfoMap = new HashMap<>();
            // An enterprise listed twice keeps its last area id; the query already drops rows with
            // a null zone.
            entAreaInfoList.forEach(v -> entAreaInfoMap.put(v.getEnterpriseId(), v.getAreaId()));
            statsData.setEntAreaInfoMap(entAreaInfoMap);

            Map<String, IndAreaStatsMonth> indAreaStatsMonthMap = new HashMap<>();

            // 计算行业和区域在车数和在线率信息
            list.forEach(v -> {
                // Rows whose enterprise has no mapped or only a blank area id are skipped, so
                // those vehicles count toward no region.
                String areaId = entAreaInfoMap.get(v.getEnterpriseId());
                if (StringUtils.isNotBlank(areaId)) {
                    String industryCategoryId = v.getIndustryCategoryId();
                    //计算当前区域在车数 当前企业所属区县id
                    String countyKey = areaId  + "_" + industryCategoryId;
                    // Each vehicle-day row is recorded at three levels, keyed "areaId_industry",
                    // so one row touches three map entries.
                    indAreaStat(indAreaStatsMonthMap, countyKey, areaId, industryCategoryId, v.getMonitorId(), v.getDay());
                    //计算当前区域在车数 当前企业所属市id
                    String cityAreaId = areaId.substring(0, 4) + "00";
                    String cityKey = cityAreaId + "_" + industryCategoryId;
                    indAreaStat(indAreaStatsMonthMap, cityKey, cityAreaId, industryCategoryId, v.getMonitorId(), v.getDay());
                    //计算当前区域在车数 当前企业所属省id
                    String provinceAreaId = areaId.substring(0, 2) + "0000";
                    String provinceKey = provinceAreaId + "_" + industryCategoryId;
                    indAreaStat(indAreaStatsMonthMap, provinceKey, provinceAreaId, industryCategoryId, v.getMonitorId(), v.getDay());
                }
            });
            statsData.setIndAreaStatsMonthMap(indAreaStatsMonthMap);

            // 获取车辆运行监控统计信息
            String sql3 = "SELECT DAY day,MONITOR_ID monitorId,TRACK_TOTAL_MILE trackTotalMile,TRACK_TOTAL_MILE_FULL trackTotalMileFull, POSITIONAL_NUM positionalNum,POSITIONAL_FAIL_NUM positionalFailNum,ONLINE_DURATION onlineDuration, MONITOR_NAME monitorName,PLATFORM_ID platformId,PLATFORM_NAME platformName,ENTERPRISE_ID enterpriseId, ENTERPRISE_NAME enterpriseName,INDUSTRY_CATEGORY industryCategory,PLATE_COLOR plateColor FROM %s.VEHICLE_RUNNING_STATS_DAY WHERE DAY >= %s AND DAY < %s";
            // The lower bound is the month start and the exclusive upper bound is the day after
            // gatherTime, so the list covers the month through the statistics day.
            sql3 = String.format(sql3, clientId, monthStr, gatherTimeEnd);
            List<VehicleRunningStatsDay> list3 = new MysqlSourceBatchFunction<>(params, sql3, VehicleRunningStatsDay.class).get();
            statsData.setVehicleRunningStatsDayList(list3);

            //获取企业车辆数量月统计
            String sql4 = "select PLATFORM_ID platformId,PLATFORM_NAME platformName,ENTERPRISE_ID enterpriseId, ENTERPRISE_NAME enterpriseName,INDUSTRY_CATEGORY industryCategory,SUM(MONITOR_NUM) monitorNum from %s.ENT_TYPE_STATS_MONTH where MONTH = %s group by PLATFORM_ID,PLATFORM_NAME,ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY";
            // MONTH must match the month-start string exactly. Monitor counts are summed per
            // platform, enterprise and industry group. In the map, a later row for the same
            // enterprise replaces an earlier one.
            sql4 = String.format(sql4, clientId, monthStr);
            List<EntStatsMonth> list4 = new MysqlSourceBatchFunction<>(params, sql4, EntStatsMonth.class).get();
            Map<Long, EntStatsMonth> entStatsMonthMap = new HashMap<>();
            list4.forEach(v -> entStatsMonthMap.put(v.getEnterpriseId(), v));
            statsData.setEntStatsMonthMap(entStatsMonthMap);

            statsData.setDayStr(dayStr);
            statsData.setMonthStr(monthStr);
            statsData.setClientId(clientId);

        } catch (Exception e) {
            log.error("获取运行相关综合数据异常！", e);
            throw e;
        }
        return env.fromElements(Tuple2.of("RunningInformationMonth", statsData));
    }

    /**
     * 方法描述：行业区域车数统计
     * @param indAreaStatsMonthMap 行业区域车辆列表
     * @param key 区域id_行业
     * @param areaId 区域id
     * @param industryCategoryId 行业编码
     * @param monitorId 监控对象id
     * @param day 日期
     */
    private void indAreaStat(Map<String, IndAreaStatsMonth> indAreaStatsMonthMap, String key, String areaId, String industryCategoryId, Long monitorId, String day) {
        // Fetches or creates the entry for the key, setting area and industry only on creation. It
        // then records the monitor id and day on that entry, so all rows sharing a region and
        // industry collect into one object.
        IndAreaStatsMonth data = indAreaStatsMonthMap.get(key);
        if (data == null) {
            data = new IndAreaStatsMonth();
            data.setAreaId(areaId);
            data.setIndustryCategoryId(industryCategoryId);
            indAreaStatsMonthMap.put(key, data);
        }
        data.getMonitorIdSet().add(monitorId);
        data.getDaySet().add(day);
    }
}
