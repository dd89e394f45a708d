/*
 * Builds a per-vehicle daily work summary from one batch. For each monitor that has an alarm list,
 * it counts the alarms, looks up the work time and derives alarms per working hour. Work time is
 * treated as seconds, since it is divided by 3600 to get hours. Those rows are then joined with
 * running-monitor details to build a second list for an hourly-alarm ranking. Both lists are
 * written back onto the same BatchStatsData, which is emitted under the key "VehicleWorkDay".
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleWorkDay;
import com.zw.stream.entity.subsection.SubAlarm;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleWorkDayFlatMap extends RichFlatMapFunction<Tuple2<String,BatchStatsData>, Tuple2<String,BatchStatsData>> {

    private static final long serialVersionUID = 2173249656536396815L;

    private final Map<String, String> params;

    public VehicleWorkDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    private static final Logger log = LoggerFactory.getLogger(VehicleWorkDayFlatMap.class);


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计车辆作业统计天表！(细分)");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        Map<Long, List<SubAlarm>> alarmMap = statsData.getSubAlarmMap();
        Map<Long, Long> vehicleWorkDetailMap = statsData.getVehicleWorkDetailMap();

        Set<Map.Entry<Long, List<SubAlarm>>> set = alarmMap.entrySet();
        List<VehicleWorkDay> saveInfo1 = new ArrayList<>();
        // Rows are produced only for monitors in the alarm map, so a vehicle with work time but no
        // alarm entry gets no row.
        for (Map.Entry<Long, List<SubAlarm>> entry : set) {
            Long monitorId = entry.getKey();
            List<SubAlarm> list = entry.getValue();
            Integer alarmTotal = list.size();
            Long workTime = vehicleWorkDetailMap.get(monitorId);
            String hourAlarmTotal;
            // A missing, zero or negative work time is stored as 0 and the rate as "0.0", which
            // also keeps the later division from dividing by zero.
            if (null == workTime || workTime <= 0 ){
                workTime = 0L;
                hourAlarmTotal = "0.0";
            } else {
                workTime = vehicleWorkDetailMap.get(monitorId);
                // Seconds become hours at 16-digit precision, then the alarm count is divided by
                // them and rounded up to one decimal: 7 alarms over 5400 seconds give 1.5 hours
                // and 4.666…, stored as "4.7".
                BigDecimal hours = new BigDecimal(workTime)
                        .divide(new BigDecimal(3600), MathContext.DECIMAL64);

                // 每小时报警数
                hourAlarmTotal = new BigDecimal(alarmTotal)
                        .divide(hours,1, RoundingMode.UP)
                        .toString();
            }

            VehicleWorkDay vd = new VehicleWorkDay(day,monitorId,alarmTotal,workTime,hourAlarmTotal);
            saveInfo1.add(vd);
        }
        statsData.setVehicleWorkDayList(saveInfo1);

        Map<Long, SubMonitorInfo> monitorInfoMap = statsData.getRunSubMonitorInfoMap();
        List<VehicleHourAlarmTopDay> saveInfo2 = new ArrayList<>();
        // Only monitors found in the running-monitor info map get a ranking row; the others stay
        // in the work-day list but are skipped here.
        for (VehicleWorkDay vd : saveInfo1){
            SubMonitorInfo mi = monitorInfoMap.get(vd.getMonitorId());
            if (null == mi){
                continue;
            }
            VehicleHourAlarmTopDay vat = new VehicleHourAlarmTopDay(day,vd.getMonitorId(),mi.getMonitorName(),mi.getOrganizationName(),mi.getPlatformName(),
                    mi.getPlateColor(),mi.getIndustryCategoryId(),vd.getHourAlarmTotal());
            saveInfo2.add(vat);
        }
        statsData.setVehicleHourAlarmTopDayList(saveInfo2);

        out.collect(Tuple2.of("VehicleWorkDay",statsData));
    }
}
