/*
 * Builds one day's over-speed report from a BatchStatsData batch. flatMap pairs each monitor's
 * alarm list with its metadata. getOverSpeedMonitorDay keeps alarms of types 1, 67 and 76 and
 * counts them into nine buckets by severity band and duration band. getOverSpeedOrgInfo then sums
 * the monitor rows per organization id. Both lists are written back onto the same BatchStatsData,
 * the raw alarm and metadata maps are cleared, and one record keyed SiChuanOverSpeed is emitted
 * per input.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.OverSpeedDay;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.f3.message.MonitorInfoOld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 四川省超速报警日报表逻辑
 */
public class SiChuanOverSpeedFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 6941541133726212532L;

    private final Map<String, String> params;

    public SiChuanOverSpeedFlatMap(Map<String, String> params) {
        this.params = params;
    }


    private static final Logger log = LoggerFactory.getLogger(SiChuanOverSpeedFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计四川缺失报表-日（超速）统计报表！");

        BatchStatsData statsData = input.f1;

        //获取当前的是哪一天
        Long day = statsData.getDay();

        //监控对象信息
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();

        //按监控对象分组的报警数据
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();

        //计算 监控对象日数据
        List<OverSpeedDay> monitorInfo = new ArrayList<>();
        //在计算的过程中，将监控对象的数据按组织机构进行分类
        Map<String, List<OverSpeedDay>> orgMap = new HashMap<>();


        //以报警数据为准遍历，没有对应监控对象信息的跳过
        for (Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()) {
            //获取监控对象的信息
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());

            //如果元数据对象为空，那就过滤掉
            if (m == null) continue;

            //处理单个对象的全部数据
            OverSpeedDay od = getOverSpeedMonitorDay(m, entry.getValue(), day);

            // A null row means this monitor had no over-speed alarm. Dropping it keeps it out of
            // the organization groups, so every group in orgMap is non-empty.
            if (od == null) continue;

            //1、收集到List
            monitorInfo.add(od);

            //2、统计机构的
            orgMap.computeIfAbsent(m.getOrganizationId(), v -> new ArrayList<>()).add(od);
        }

        //监控对象 日数据计算完毕之后 放入数据流
        statsData.setOverSpeedMonitorDayList(monitorInfo);

        List<OverSpeedDay> orgInfo = new ArrayList<>();
        for (Map.Entry<String, List<OverSpeedDay>> entry : orgMap.entrySet()) {
            // Each organization yields one row, in HashMap iteration order.
            orgInfo.add(getOverSpeedOrgInfo(entry.getValue(), day));
        }
        statsData.setOverSpeedOrgDayList(orgInfo);

        //清除无用数据，不需要往下发
        statsData.setAlarmMap(null);
        statsData.setMonitorInfoOldMap(null);

        // One record is emitted per input, even when no monitor matched and both lists are empty.
        out.collect(Tuple2.of("SiChuanOverSpeed", statsData));
    }


    /**
     * 监控对象日数据计算
     *
     * @param mi    监控对象信息
     * @param aList 当前监控对象的报警数据
     * @param day   当前日
     * @return 监控对象的超速日数据，无超速数据时返回null
     */
    private OverSpeedDay getOverSpeedMonitorDay(MonitorInfoOld mi, List<AlarmSourceEntity> aList, Long day) {

        //先过滤超速数据
        List<AlarmSourceEntity> filterData = aList.stream().filter(a -> (
                a.getAlarmType() == 1 || a.getAlarmType() == 67 || a.getAlarmType() == 76)).collect(Collectors.toList());

        // Returning null rather than an all-zero row keeps monitors with no over-speed alarms out
        // of the report and out of the organization counts.
        if (CollectionUtils.isEmpty(filterData)) return null;

        //定义一个新的对象（后期统计）
        OverSpeedDay td = new OverSpeedDay();

        //监控对象数据指标设置
        td.setMonitorId(mi.getMonitorId());
        td.setDay(day);
        td.setMonitorName(mi.getMonitorName());
        td.setOrgId(mi.getOrganizationId());
        td.setOrgName(mi.getOrganizationName());
        td.setPlateColor(mi.getPlateColor());
        td.setVehicleType(mi.getVehicleTypeName());

        //定义统计变量
        int cntSum = 0;
        // Counter names give the severity band, then the duration band. p_20 is below 0.2, p_50 is
        // 0.2 up to 0.5, and p_max is 0.5 and above. t_5 is under 300 s, t_10 is 300 up to 600 s,
        // and max is 600 s and above.
        int cnt_p_20_t_5 = 0;
        int cnt_p_20_t_10 = 0;
        int cnt_p_20_t_max = 0;
        int cnt_p_50_t_5 = 0;
        int cnt_p_50_t_10 = 0;
        int cnt_p_50_t_max = 0;
        int cnt_p_max_5 = 0;
        int cnt_p_max_10 = 0;
        int cnt_p_max_t_max = 0;

        //循环过滤后的数据，根据规则进行统计
        for (AlarmSourceEntity a : filterData) {

            //总数
            cntSum++;

            //超速时长（秒）
            long speedTime = a.getSpeedTime() / 1000L;
            //超速程度
            Double severity = a.getSeverity();

            //按超速程度区间（<20%、20%~50%、>=50%）和时长区间（<5分钟、5~10分钟、>=10分钟）分类，无超速程度的按<20%计
            if (severity == null || severity < 0.2){
                // The division above truncates: 299999 ms becomes 299 s and falls below the 300 s
                // bound, while 300000 ms is exactly 300 s and goes to the next band.
                if (speedTime < 300L) {
                    cnt_p_20_t_5++;
                } else if(speedTime < 600L) {
                    cnt_p_20_t_10++;
                } else {
                    cnt_p_20_t_max++;
                }
            } else if (0.2 <= severity && severity < 0.5){
                // Bounds are closed below, so a severity of exactly 0.2 lands here and exactly 0.5
                // lands in the next band. For example, severity 0.35 with 450000 ms gives 450 s
                // and increments cnt_p_50_t_10.
                if (speedTime < 300L) {
                    cnt_p_50_t_5++;
                } else if(speedTime < 600L) {
                    cnt_p_50_t_10++;
                } else {
                    cnt_p_50_t_max++;
                }
            } else if (0.5 <= severity){
                // A NaN severity fails every comparison, so such an alarm adds to cntSum without
                // entering any of the nine counters.
                if (speedTime < 300L) {
                    cnt_p_max_5++;
                } else if(speedTime < 600L) {
                    cnt_p_max_10++;
                } else {
                    cnt_p_max_t_max++;
                }
            }

        }

        //设置变量
        td.setCntSum(cntSum);
        // Apart from the NaN case, cntSum equals the sum of the nine counters.
        td.setCnt_p_20_t_5(cnt_p_20_t_5);
        td.setCnt_p_20_t_10(cnt_p_20_t_10);
        td.setCnt_p_20_t_max(cnt_p_20_t_max);
        td.setCnt_p_50_t_5(cnt_p_50_t_5);
        td.setCnt_p_50_t_10(cnt_p_50_t_10);
        td.setCnt_p_50_t_max(cnt_p_50_t_max);
        td.setCnt_p_max_5(cnt_p_max_5);
        td.setCnt_p_max_10(cnt_p_max_10);
        td.setCnt_p_max_t_max(cnt_p_max_t_max);

        return td;

    }


    /**
     * 机构日数据计算
     *
     * @param monitorDayList 当前机构下所有的车辆统计数据
     * @param day            当前日
     * @return 当前机构的统计数据
     */
    private OverSpeedDay getOverSpeedOrgInfo(List<OverSpeedDay> monitorDayList, Long day) {

        //因为前面有过按机构分类操作，所以取第一个元素就可以
        OverSpeedDay first = monitorDayList.get(0);

        OverSpeedDay td = new OverSpeedDay();
        td.setDay(day);
        // All rows here share one orgId because flatMap grouped them by the organization id it
        // copied into each row. The name comes from the first row.
        td.setOrgId(first.getOrgId());
        td.setOrgName(first.getOrgName());
        // cntMonitor counts only monitors with at least one over-speed alarm, since null rows were
        // dropped before grouping.
        td.setCntMonitor(monitorDayList.size());

        // Each organization counter is the plain sum of the same counter over its monitors; for
        // example, two monitors with cnt_p_20_t_5 of 1 and 3 give 4.
        td.setCntSum(monitorDayList.stream().mapToInt(OverSpeedDay::getCntSum).sum());
        td.setCnt_p_20_t_5(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_5).sum());
        td.setCnt_p_20_t_10(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_10).sum());
        td.setCnt_p_20_t_max(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_20_t_max).sum());
        td.setCnt_p_50_t_5(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_5).sum());
        td.setCnt_p_50_t_10(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_10).sum());
        td.setCnt_p_50_t_max(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_50_t_max).sum());
        td.setCnt_p_max_5(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_max_5).sum());
        td.setCnt_p_max_10(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_max_10).sum());
        td.setCnt_p_max_t_max(monitorDayList.stream().mapToInt(OverSpeedDay::getCnt_p_max_t_max).sum());

        return td;
    }

}
