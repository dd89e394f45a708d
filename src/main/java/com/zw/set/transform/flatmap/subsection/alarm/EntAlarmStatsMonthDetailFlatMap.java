/*
 * Builds four kinds of monthly alarm aggregates from the batch's per-vehicle monthly alarm rows.
 * It stores them back on the same BatchStatsData and emits that object once, tagged
 * "EntAlarmStatsMonthDetail". Rows are grouped per enterprise and alarm type for detail records,
 * and per enterprise for summary records whose risk and alarm-type counters are filled by two
 * switches. They are also grouped per province, city and county area and industry for regional
 * records, and per industry and platform for alarm-vehicle counts. Enterprise monitor stats, the
 * alarm-to-risk map, enterprise area codes and running monitor info are read from the same
 * BatchStatsData, so earlier steps must have filled them.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonthDetail;
import com.zw.set.entity.subsection.alarm.IncaAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.IncaStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsMonth;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Flink flat-map step that takes one (tag, BatchStatsData) pair and emits the same BatchStatsData
 * instance, now carrying the new lists, as exactly one output record.
 */
public class EntAlarmStatsMonthDetailFlatMap
        extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 241335915497034572L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(EntAlarmStatsMonthDetailFlatMap.class);

    public EntAlarmStatsMonthDetailFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计企业报警统计明细月表！(细分)");
        // The incoming tag in f0 is not read; every result is written into this shared statsData
        // object.
        BatchStatsData statsData = input.f1;
        String month = statsData.getMonthStr();

        // Rows with a null enterprise id are left out of the two enterprise-level groupings. They
        // still enter the regional and platform loops further down, which skip rows by area code
        // and monitor info instead.
        List<VehicleAlarmStatsMonth> vehicleAlarmStatsMonthList = statsData.getVehicleAlarmStatsMonthList();

        // 构建每一个企业报警详情数据
        Map<String, List<VehicleAlarmStatsMonth>> dataMap1 = vehicleAlarmStatsMonthList.stream().filter(v -> v.getEnterpriseId() != null).collect(Collectors.groupingBy(v -> v.getEnterpriseId() + "_" + v.getAlarmType()));
        // Each entry of dataMap1 becomes one detail record; its key is enterpriseId_alarmType,
        // built by the grouping just above.
        List<EntAlarmStatsMonthDetail> saveInfo1 = new ArrayList<>();
        for (Map.Entry<String, List<VehicleAlarmStatsMonth>> entry : dataMap1.entrySet()) {
            // The composite key is split back into its parts, so key 37_7 yields entId 37 and
            // alarmType 7. Parsing relies on the key being exactly a numeric enterprise id, an
            // underscore and a numeric alarm type.
            String[] key = entry.getKey().split("_");
            Long entId = Long.parseLong(key[0]);
            Integer alarmType = Integer.parseInt(key[1]);
            List<VehicleAlarmStatsMonth> statsMonthList = entry.getValue();
            // Platform, enterprise and industry fields are copied from the group's first row, so
            // the rows in a group are taken to share them.
            VehicleAlarmStatsMonth fvm1 = statsMonthList.get(0);
            Integer alarmTotal = statsMonthList.stream().mapToInt(VehicleAlarmStatsMonth::getAlarmTotal).sum(); // 报警总数
            // The vehicle count is the number of distinct monitor ids, not the number of rows.
            // Rows for monitors 7, 7 and 9 give 2 vehicles, while alarmTotal sums all three rows.
            Integer alarmVehicleNum = (int) statsMonthList.stream().mapToLong(VehicleAlarmStatsMonth::getMonitorId).distinct().count(); // 报警车辆数

            EntAlarmStatsMonthDetail vm = new EntAlarmStatsMonthDetail(month, entId, alarmType, fvm1.getPlatformName(), fvm1.getPlatformId(), fvm1.getEnterpriseName(),
                    fvm1.getIndustryCategory(), alarmTotal, alarmVehicleNum);
            saveInfo1.add(vm);
        }
        // The detail list is built fresh on each call and replaces whatever list statsData held
        // before.
        statsData.setEntAlarmStatsMonthDetailList(saveInfo1);

        // 构建每一个企业报警数据
        Map<Long, Tuple2<Integer, Integer>> entMonitorNumStatMap = statsData.getEntMonitorNumStatMap();
        Map<Integer, Integer> alarmRiskMap = statsData.getAlarmRiskMap();
        // This second grouping is per enterprise only, so one enterprise's rows across every alarm
        // type fall into one summary record.
        Map<Long, List<VehicleAlarmStatsMonth>> dataMap2 = vehicleAlarmStatsMonthList.stream().filter(v -> v.getEnterpriseId() != null).collect(Collectors.groupingBy(VehicleAlarmStatsMonth::getEnterpriseId));
        List<EntAlarmStatsMonth> saveInfo2 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleAlarmStatsMonth>> entry : dataMap2.entrySet()) {
            Long entId = entry.getKey();
            List<VehicleAlarmStatsMonth> statsMonthList2 = entry.getValue();
            VehicleAlarmStatsMonth fvm2 = statsMonthList2.get(0);
            Integer alarmTotal = statsMonthList2.stream().mapToInt(VehicleAlarmStatsMonth::getAlarmTotal).sum(); // 报警总数
            Integer alarmVehicleNum = (int) statsMonthList2.stream().mapToLong(VehicleAlarmStatsMonth::getMonitorId).distinct().count(); // 报警车辆数

            // f0 of the stats tuple is used as the stats day count and f1 as the monitor count. An
            // enterprise with no entry gets 0 for both instead of failing.
            Tuple2<Integer, Integer> t2 = entMonitorNumStatMap.get(entId);
            Integer statsDay = 0, monitorNum = 0;
            if (t2 != null) {
                statsDay = t2.f0;
                monitorNum = t2.f1;
            }

            // The counters on em start from whatever the constructor sets; the loop below only
            // adds row totals onto them.
            EntAlarmStatsMonth em = new EntAlarmStatsMonth(month, entId, fvm2.getEnterpriseName(),
                    fvm2.getPlatformId(), fvm2.getPlatformName(), fvm2.getIndustryCategory(), monitorNum, statsDay, alarmTotal, alarmVehicleNum);

            for (VehicleAlarmStatsMonth vm : statsMonthList2) {
                Integer alarmType = vm.getAlarmType();
                // Each row's alarm type is mapped to a risk type. A row whose alarm type has no
                // mapping is skipped entirely by the continue, so it adds to neither the risk
                // counters nor the alarm-type counters below, though it is already in alarmTotal.
                Integer riskType = alarmRiskMap.get(alarmType);

                if (riskType == null) {
                    continue;
                }
                Integer alarmTotalSingle = vm.getAlarmTotal();
                // A row adds its total to at most one risk counter here. Independently, it adds to
                // at most one alarm-type counter in the next switch, so the same alarms can be
                // counted under both. Risk types other than the six listed add nothing.
                switch (riskType) {
                    case 100:
                         /* 超速报警 */
                        em.setSpeedAlarm(em.getSpeedAlarm() + alarmTotalSingle);
                        break;
                    case 101:
                         /* 疲劳驾驶报警 */
                        em.setFatiguedAlarm(em.getFatiguedAlarm() + alarmTotalSingle);
                        break;
                    case 102:
                         /* 碰撞风险 */
                        em.setCrashRisk(em.getCrashRisk() + alarmTotalSingle);
                        break;
                    case 103:
                         /* 分神驾驶 */
                        em.setDistraction(em.getDistraction() + alarmTotalSingle);
                        break;
                    case 104:
                         /* 异常驾驶 */
                        em.setViolationAbnormal(em.getViolationAbnormal() + alarmTotalSingle);
                        break;
                    case 105:
                         /* 其他异常 */
                        em.setOther(em.getOther() + alarmTotalSingle);
                        break;
                    default:
                        break;
                }

                // This switch is keyed on the raw alarm type, not the risk type; alarm types not
                // listed add nothing.
                switch (alarmType) {
                    case 5:
                         /* 区域出界 */
                        em.setOutArea(em.getOutArea() + alarmTotalSingle);
                        break;
                    case 1024:
                         /* 车辆断电 */
                        em.setPowerDown(em.getPowerDown() + alarmTotalSingle);
                        break;
                    case 1025:
                         /* 车辆非法启动 */
                        em.setIllegalStart(em.getIllegalStart() + alarmTotalSingle);
                        break;
                    case 1026:
                         /* 未系安全带 */
                        em.setNoSafetyBelt(em.getNoSafetyBelt() + alarmTotalSingle);
                        break;
                    case 1027:
                         /* 未佩戴头盔 */
                        em.setNoHelmet(em.getNoHelmet() + alarmTotalSingle);
                        break;
                    case 1028:
                         /* 驾驶员不匹配 */
                        em.setDriverMismatching(em.getDriverMismatching() + alarmTotalSingle);
                        break;
                    case 1029:
                         /* 证件过期 */
                        em.setExpiredDocuments(em.getExpiredDocuments() + alarmTotalSingle);
                        break;
                    case 1030:
                        em.setStartCars(em.getStartCars() + alarmTotalSingle);
                        break;
                    case 1031:
                         /* 禁行区域报警 */
                        em.setDeadZone(em.getDeadZone() + alarmTotalSingle);
                        break;
                    case 1032:
                         /* 未经授权行驶 */
                        em.setUnauthorizedDrive(em.getUnauthorizedDrive() + alarmTotalSingle);
                        break;
                    case 1033:
                         /* 未审验 */
                        em.setNotExamined(em.getNotExamined() + alarmTotalSingle);
                        break;
                    case 1034:
                         /* 超时作业 */
                        em.setOvertimeWork(em.getOvertimeWork() + alarmTotalSingle);
                        break;
                    case 1035:
                         /* 姿态检测 */
                        em.setStance(em.getStance() + alarmTotalSingle);
                        break;
                    default:
                        break;
                }
            }
            // One summary record is kept per enterprise that has at least one alarm row.
            saveInfo2.add(em);
        }
        statsData.setEntAlarmStatsMonthList(saveInfo2);

        // 行业类别月报警统计数据
        Map<Long, String> entAreaInfoMap = statsData.getEntAreaInfoMap();
        Map<Long, SubMonitorInfo> subMonitorInfoMap = statsData.getRunSubMonitorInfoMap();
        Map<String, Tuple2<Integer, Integer>> indMonitorNumStatMap = statsData.getIndMonitorNumStatMap();
        // dataMap is keyed month_area_industry and holds province, city and county records side by
        // side. alarmVehicleKeys remembers which month_area_industry_monitor combinations have
        // already been counted, so vehicles are not double-counted across alarm-type rows.
        Map<String, IncaAlarmStatsMonth> dataMap = new HashMap<>();
        Set<String> alarmVehicleKeys = new HashSet<>();

        for (VehicleAlarmStatsMonth data : vehicleAlarmStatsMonthList) {
            Long monitorId = data.getMonitorId();
            Long entId = data.getEnterpriseId();
            Integer alarmType = data.getAlarmType();
            String areaId = entAreaInfoMap.get(entId);
            SubMonitorInfo mi = subMonitorInfoMap.get(monitorId);
            Integer alarmTotal = data.getAlarmTotal();
            // A row is skipped when entAreaInfoMap gives no area for its enterprise or
            // subMonitorInfoMap has no entry for its monitor.
            if (areaId == null || mi == null) {
                continue;
            }

            // The industry comes from the monitor's running info, not from the vehicle alarm row.
            String indId = mi.getIndustryCategoryId();
            // 统计天数/监控对象数
            Tuple2<Integer, Integer> t2 = indMonitorNumStatMap.get(indId);
            // These values depend only on the industry, which is part of every regional key. They
            // are used only when computeIfAbsent creates a record, and an industry with no stats
            // gets 0 for both.
            Integer statsDay, monitorNum;
            if (t2 != null) {
                statsDay = t2.f0;
                monitorNum = t2.f1;
            } else {
                statsDay = 0;
                monitorNum = 0;
            }

            // The area code must have at least four characters. The province code keeps the first
            // two and pads with 0000, and the city code keeps four and pads with 00, so 123456
            // gives province 120000 and city 123400.
            String provinceId = areaId.substring(0, 2) + "0000";
            IncaAlarmStatsMonth provinceAlarmMonth = dataMap.computeIfAbsent(month + "_" + provinceId + "_" + indId,
                    v -> new IncaAlarmStatsMonth(month, provinceId, indId, mi.getIndustryCategory(), monitorNum, statsDay));

            provinceAlarmMonth.setAlarmTotal(provinceAlarmMonth.getAlarmTotal() + alarmTotal);
            // Set.add returns true only the first time a month_area_industry_monitor key appears.
            // A monitor's first row for a record therefore adds 1 vehicle, and its further
            // alarm-type rows add 0.
            provinceAlarmMonth.setAlarmVehicleNum(provinceAlarmMonth.getAlarmVehicleNum()
                    + (alarmVehicleKeys.add(month + "_" + provinceId + "_" + indId + "_" + monitorId) ? 1 : 0));
            // The same row total is also spread into the risk and alarm-type counters of the
            // province record.
            statsAlarm(alarmType, alarmRiskMap, alarmTotal, provinceAlarmMonth);

            // The city-level record is handled exactly like the province one, with its own vehicle
            // key so the monitor counts once per city as well.
            String cityId = areaId.substring(0, 4) + "00";
            IncaAlarmStatsMonth cityAlarmMonth = dataMap.computeIfAbsent(month + "_" + cityId + "_" + indId,
                    v -> new IncaAlarmStatsMonth(month, cityId, indId, mi.getIndustryCategory(), monitorNum, statsDay));

            cityAlarmMonth.setAlarmTotal(cityAlarmMonth.getAlarmTotal() + alarmTotal);
            cityAlarmMonth.setAlarmVehicleNum(cityAlarmMonth.getAlarmVehicleNum()
                    + (alarmVehicleKeys.add(month + "_" + cityId + "_" + indId + "_" + monitorId) ? 1 : 0));
            statsAlarm(alarmType, alarmRiskMap, alarmTotal, cityAlarmMonth);

            // The county-level record uses the full area code as stored for the enterprise.
            IncaAlarmStatsMonth countyAlarmMonth = dataMap.computeIfAbsent(month + "_" + areaId + "_" + indId,
                    v -> new IncaAlarmStatsMonth(month, areaId, indId, mi.getIndustryCategory(), monitorNum, statsDay));

            countyAlarmMonth.setAlarmTotal(countyAlarmMonth.getAlarmTotal() + alarmTotal);
            countyAlarmMonth.setAlarmVehicleNum(countyAlarmMonth.getAlarmVehicleNum()
                    + (alarmVehicleKeys.add(month + "_" + areaId + "_" + indId + "_" + monitorId) ? 1 : 0));
            statsAlarm(alarmType, alarmRiskMap, alarmTotal, countyAlarmMonth);
        }
        // The list order follows HashMap iteration, so no ordering of regions or industries can be
        // relied on.
        List<IncaAlarmStatsMonth> saveInfo3 = new ArrayList<>(dataMap.values());
        statsData.setIncaAlarmStatsMonthList(saveInfo3);

        // 行业类别平台月统计
        Map<String, IncaStatsMonth> dataMap4 = new HashMap<>();
        // This key set is separate from alarmVehicleKeys because these records are keyed by
        // industry and platform rather than by area.
        Set<String> ptAlarmVehicleKeys = new HashSet<>();

        // Only running monitor info is needed here, so rows dropped above for a missing enterprise
        // area are still counted in this loop.
        for (VehicleAlarmStatsMonth data : vehicleAlarmStatsMonthList) {
            Long monitorId = data.getMonitorId();
            SubMonitorInfo mi = subMonitorInfoMap.get(monitorId);
            if (mi == null) {
                continue;
            }

            String indId = mi.getIndustryCategoryId();
            Long ptId = mi.getPlatformId();

            // Records are keyed by month, industry and platform. Only alarmVehicleNum is
            // accumulated, once per distinct monitor; the other fields keep their constructor
            // values.
            IncaStatsMonth alarmDay = dataMap4.computeIfAbsent(month + "_" + indId + "_" + ptId,
                    v -> new IncaStatsMonth(month, indId, ptId, mi.getIndustryCategory()));

            alarmDay.setAlarmVehicleNum(alarmDay.getAlarmVehicleNum()
                    + (ptAlarmVehicleKeys.add(month + "_" + indId + "_" + ptId + "_" + monitorId) ? 1 : 0));
        }
        List<IncaStatsMonth> saveInfo4 = new ArrayList<>(dataMap4.values());
        statsData.setIncaStatsMonthList(saveInfo4);

        // Emits the single output record, carrying all four lists, under the tag
        // EntAlarmStatsMonthDetail.
        out.collect(Tuple2.of("EntAlarmStatsMonthDetail", statsData));
    }

    /**
     * Adds alarmTotal to im using the same two switches as the enterprise loop: first on the risk
     * type looked up in alarmRiskMap, then on the raw alarm type. When the alarm type has no risk
     * mapping it returns before either switch, so nothing is added. It is called three times per
     * row, once for each area level.
     */
    private void statsAlarm(Integer alarmType, Map<Integer, Integer> alarmRiskMap, Integer alarmTotal, IncaAlarmStatsMonth im) {
        Integer riskType = alarmRiskMap.get(alarmType);
        if (riskType == null) {
            return;
        }
        switch (riskType) {
            case 100:
                im.setSpeedAlarm(im.getSpeedAlarm() + alarmTotal);
                break;
            case 101:
                im.setFatiguedAlarm(im.getFatiguedAlarm() + alarmTotal);
                break;
            case 102:
                im.setCrashRisk(im.getCrashRisk() + alarmTotal);
                break;
            case 103:
                im.setDistraction(im.getDistraction() + alarmTotal);
                break;
            case 104:
                im.setViolationAbnormal(im.getViolationAbnormal() + alarmTotal);
                break;
            case 105:
                im.setOther(im.getOther() + alarmTotal);
                break;
            default:
                break;
        }

        // The alarm-type switch is reached only for mapped alarm types, matching the continue in
        // the enterprise loop.
        switch (alarmType) {
            case 5:
                im.setOutArea(im.getOutArea() + alarmTotal);
                break;
            case 1024:
                im.setPowerDown(im.getPowerDown() + alarmTotal);
                break;
            case 1025:
                im.setIllegalStart(im.getIllegalStart() + alarmTotal);
                break;
            case 1026:
                im.setNoSafetyBelt(im.getNoSafetyBelt() + alarmTotal);
                break;
            case 1027:
                im.setNoHelmet(im.getNoHelmet() + alarmTotal);
                break;
            case 1028:
                im.setDriverMismatching(im.getDriverMismatching() + alarmTotal);
                break;
            case 1029:
                im.setExpiredDocuments(im.getExpiredDocuments() + alarmTotal);
                break;
            case 1030:
                im.setStartCars(im.getStartCars() + alarmTotal);
                break;
            case 1031:
                im.setDeadZone(im.getDeadZone() + alarmTotal);
                break;
            case 1032:
                im.setUnauthorizedDrive(im.getUnauthorizedDrive() + alarmTotal);
                break;
            case 1033:
                im.setNotExamined(im.getNotExamined() + alarmTotal);
                break;
            case 1034:
                im.setOvertimeWork(im.getOvertimeWork() + alarmTotal);
                break;
            case 1035:
                im.setStance(im.getStance() + alarmTotal);
                break;
            default:
                break;
        }
    }
}
