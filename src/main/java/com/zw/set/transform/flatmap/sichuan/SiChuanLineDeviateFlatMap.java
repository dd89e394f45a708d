/*
 * Builds one day's route-deviation report from a BatchStatsData batch. flatMap walks the
 * per-monitor alarm lists and pairs each list with that monitor's metadata.
 * getLineDeviateMonitorDay turns the matching alarms into one row per monitor, and the rows are
 * grouped by organization id as they are built. getLineDeviateOrgInfo then folds each group into
 * one organization row. Both lists are written back onto the same BatchStatsData, the raw alarm
 * and metadata maps are cleared, and one record keyed SiChuanLineDeviate is emitted per input.
 */
package com.zw.set.transform.flatmap.sichuan;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.sichuan.LineDeviateDay;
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
 * 四川省路线偏离报表逻辑
 */
public class SiChuanLineDeviateFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 1900184571732600956L;

    private final Map<String, String> params;

    public SiChuanLineDeviateFlatMap(Map<String, String> params) {
        this.params = params;
    }


    private static final Logger log = LoggerFactory.getLogger(SiChuanLineDeviateFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计四川缺失报表-日（路线偏离）统计报表！");

        BatchStatsData statsData = input.f1;

        //获取统计日
        Long day = statsData.getDay();

        //监控对象信息
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();

        //按监控对象分组的报警数据
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();

        //计算 监控对象日数据
        List<LineDeviateDay> monitorInfo = new ArrayList<>();
        //在计算的过程中，将监控对象的数据按组织机构进行分类
        Map<String, List<LineDeviateDay>> orgMap = new HashMap<>();

        //以报警数据为准遍历，没有对应监控对象信息的跳过
        for (Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()) {
            //获取监控对象的信息
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());

            // Monitors that have alarms but no metadata produce no row. Monitors that have
            // metadata but no alarms never enter this loop at all.
            if (m == null) continue;

            //处理单个对象的全部数据
            LineDeviateDay ld = getLineDeviateMonitorDay(m, entry.getValue(), day);
            
            // A null means none of this monitor's alarms had a route-deviation type, so the
            // monitor is left out of both lists. Every group in orgMap therefore holds at least
            // one row.
            if (ld == null) continue;
            
            //1、收集到List
            monitorInfo.add(ld);

            //2、统计机构的
            orgMap.computeIfAbsent(m.getOrganizationId(), v -> new ArrayList<>()).add(ld);
        }

        //监控对象 日数据计算完毕之后 放入数据流
        statsData.setLineDeviateMonitorDayList(monitorInfo);
        
        List<LineDeviateDay> orgInfo = new ArrayList<>();
        for (Map.Entry<String, List<LineDeviateDay>> entry : orgMap.entrySet()) {
            // Each organization yields exactly one row, in whatever order HashMap iteration gives.
            orgInfo.add(getLineDeviateOrgInfo(entry.getValue(), day));
        }
        statsData.setLineDeviateOrgDayList(orgInfo);
        
        //清除无用数据，不需要往下发
        statsData.setAlarmMap(null);
        statsData.setMonitorInfoOldMap(null);

        // Exactly one record is emitted per input, even when no monitor matched and both lists are
        // empty.
        out.collect(Tuple2.of("SiChuanLineDeviate", statsData));
    }


    /**
     * 监控对象日数据计算
     * @param mi        监控对象信息
     * @param aList     当前监控对象的报警数据
     * @param day       当前日
     * @return 监控对象的 路线偏离 日统计数据，无路线偏离数据时返回null
     */
    private  LineDeviateDay getLineDeviateMonitorDay(MonitorInfoOld mi, List<AlarmSourceEntity> aList, Long day){

        //先过滤路线偏离数据
        List<AlarmSourceEntity> filterData = aList.stream().filter(a -> (
                a.getAlarmType() == 23 || a.getAlarmType() == 75 || a.getAlarmType() == 147)).collect(Collectors.toList());

        // Returning null here, rather than an all-zero row, keeps monitors without deviation
        // alarms out of the report and out of the organization counts.
        if (CollectionUtils.isEmpty(filterData)) return null;

        LineDeviateDay ld = new LineDeviateDay();

        //监控对象数据指标设置
        ld.setMonitorId(mi.getMonitorId());
        ld.setDay(day);
        ld.setMonitorName(mi.getMonitorName());
        ld.setOrgId(mi.getOrganizationId());
        ld.setOrgName(mi.getOrganizationName());
        ld.setPlateColor(mi.getPlateColor());
        ld.setVehicleType(mi.getVehicleTypeName());

        //定义统计变量
        int cntSum = 0;
        // Every filtered alarm adds to cntSum and to exactly one of cntDeviate or cntFollow, so
        // cntSum = cntDeviate + cntFollow. For example, alarms of types 23, 75 and 147 give 3, 2
        // and 1.
        int cntDeviate = 0;
        int cntFollow = 0;

        //循环过滤后的数据，根据规则进行统计
        for (AlarmSourceEntity a : filterData) {

            //总数
            cntSum++;

            //按报警类型分类统计
            int alarmType = a.getAlarmType();

            switch (alarmType){
                //路线偏离报警
                case 23:
                case 75:
                    cntDeviate++;
                    break;
                //从车偏离
                case 147:
                    cntFollow++;
                    break;
                default:
                    continue;

            }

        }

        //设置变量
        ld.setCntSum(cntSum);
        ld.setCntDeviate(cntDeviate);
        ld.setCntFollow(cntFollow);
        
        return ld;
    }


    /**
     * 机构日数据计算
     * @param monitorDayList    当前机构下所有的车辆统计数据
     * @param day               当前日
     * @return  当前机构的统计数据
     */
    private LineDeviateDay getLineDeviateOrgInfo( List<LineDeviateDay> monitorDayList, Long day){

        //因为前面有过按机构分类操作，所以取第一个元素就可以
        LineDeviateDay first = monitorDayList.get(0);

        LineDeviateDay ld = new LineDeviateDay();
        ld.setDay(day);
        // All rows in the list share this orgId because flatMap grouped them by the same
        // organization id it copied into each row. orgName is taken from the first row only.
        ld.setOrgId(first.getOrgId());
        ld.setOrgName(first.getOrgName());
        // cntMonitor counts only monitors with at least one matching alarm, since null rows were
        // dropped before grouping.
        ld.setCntMonitor(monitorDayList.size());
        // Organization totals are plain sums over the monitor rows; for example, monitors with
        // cntSum 3 and 2 give 5.
        ld.setCntSum(monitorDayList.stream().mapToInt(LineDeviateDay::getCntSum).sum());
        ld.setCntDeviate(monitorDayList.stream().mapToInt(LineDeviateDay::getCntDeviate).sum());
        ld.setCntFollow(monitorDayList.stream().mapToInt(LineDeviateDay::getCntFollow).sum());
 
        return ld;
    }

}
