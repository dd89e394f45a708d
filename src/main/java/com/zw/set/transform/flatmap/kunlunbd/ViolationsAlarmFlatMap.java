/*
 * Turns one day's batch of alarms into violation and alarm report rows. For each monitor in the
 * alarm map that also has monitor info, getViolationsAlarm keeps only the alarms of seven listed
 * type codes and builds one ViolationsAlarm per kept alarm. The rows from all monitors are merged
 * into one list on the BatchStatsData, which is then emitted under the key "ViolationsAlarm".
 */
package com.zw.set.transform.flatmap.kunlunbd;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.kunlunbd.ViolationsAlarm;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.f3.message.MonitorInfoOld;

import java.util.ArrayList;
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
 * @Description: 批处理-昆仑北斗-生成违规异常及告警报表的实体类列表
 */
public class ViolationsAlarmFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -3764770124126756796L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(ViolationsAlarmFlatMap.class);

    public ViolationsAlarmFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始违规异常及告警统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();
        List<ViolationsAlarm> list = new ArrayList<>();
        // Alarms are keyed by monitor id. A monitor that has alarms but no entry in the monitor
        // info map gets no rows. A monitor whose alarms all fall outside the kept types returns
        // null and is skipped as well.
        for (Map.Entry<String, List<AlarmSourceEntity>> entry : alarmMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            //按监控对象生成违规异常及告警报表实体类列表
            List<ViolationsAlarm> va = getViolationsAlarm(m, entry.getValue(), day);
            if (va == null) {
                continue;
            }
            list.addAll(va);
        }

        statsData.setViolationsAlarmDayList(list);
        // The alarm map is dropped once the rows are built, so the emitted record no longer
        // carries the raw alarms, and any later step that reads getAlarmMap on this object sees
        // null.
        statsData.setAlarmMap(null);
        out.collect(Tuple2.of("ViolationsAlarm", statsData));
    }

    /**
     * 生成违规异常及告警报表实体类列表
     * @param mi 车辆信息
     * @param aList 报警列表
     * @param day 日期
     * @return 报警包装类，无需要统计的报警时返回null
     */
    private List<ViolationsAlarm> getViolationsAlarm(MonitorInfoOld mi, List<AlarmSourceEntity> aList, Long day) {
        // 过滤需要统计的报警类型
        List<AlarmSourceEntity> filterData = aList.stream()
                .filter(a -> a.getAlarmType() == 7211 || a.getAlarmType() == 7212 || a.getAlarmType() == 1 ||
                        a.getAlarmType() == 17 || a.getAlarmType() == 75 || a.getAlarmType() == 18 || a.getAlarmType() == 19)
                .collect(Collectors.toList());
        // Only alarm types 7211, 7212, 1, 17, 75, 18 and 19 pass the filter above; if none pass,
        // null is returned rather than an empty list.
        if (CollectionUtils.isEmpty(filterData)) {
            return null;
        }
        // Every row for this monitor gets the mileage of the last kept alarm in list order; for
        // example, kept alarms with mileage 100.0, 120.5 and 130.2 all carry 130.2.
        Double lastMile = filterData.get(filterData.size() - 1).getMileage();
        List<ViolationsAlarm> list = new ArrayList<>();
        for (AlarmSourceEntity a : filterData) {
            ViolationsAlarm va = new ViolationsAlarm(a.getMonitorId(), a.getAlarmStartTime(), a.getAlarmType(),
                    a.getZdDriverId(), a.getMonitorName(), a.getZdDriverName(), a.getZdDriverJobNumber(), a.getZdDriverOrgId(),
                    a.getZdDriverOrgName(), a.getVehicleType(), mi.getOrganizationName(), a.getDescription(), a.getAlarmEndTime(), lastMile);
            list.add(va);
        }
        return list;
    }
}
