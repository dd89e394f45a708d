/*
 * Rolls per-day, per-alarm-type vehicle alarm records up into one month. A grouping by monitor and
 * alarm type yields VehicleAlarmStatsMonth rows with summed totals and summed per-hundred-km
 * rates. A second grouping by monitor alone yields VehicleAlarmHandleStatsMonth rows with alarm
 * and handled counts and the number of distinct days. Both kinds of row take platform, enterprise
 * and industry details from the vehicle type day map when the monitor is in it. Both lists are
 * stored on the incoming BatchStatsData, which is emitted once.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsMonth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleAlarmStatsMonthFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 2683560261206632192L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(VehicleAlarmStatsMonthFlatMap.class);

    public VehicleAlarmStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计车辆报警统计月表！(细分)");

        BatchStatsData statsData = input.f1;

        String month = statsData.getMonthStr();

        List<VehicleAlarmStatsDay> vehicleAlarmTypeStatsDayList = statsData.getVehicleAlarmTypeStatsDayList();

        Map<Long, VehicleTypeStatsDay> vehicleTypeStatsDayMap = statsData.getVehicleTypeStatsDayMap();

        // A composite string key makes each monitor and alarm type pair one monthly row; monitor
        // 1001 with type 3 keys as 1001_3.
        Map<String, List<VehicleAlarmStatsDay>> dataMap1 = vehicleAlarmTypeStatsDayList.stream().collect(Collectors.groupingBy(v -> v.getMonitorId() + "_" + v.getAlarmType()));

        List<VehicleAlarmStatsMonth> saveInfo1 = new ArrayList<>();

        for (Map.Entry<String, List<VehicleAlarmStatsDay>> entry : dataMap1.entrySet()) {

            // The key is split back into its two parts, which must parse as numbers: 1001_3 gives
            // monitor 1001 and type 3.
            String[] key = entry.getKey().split("_");

            Long monitorId = Long.parseLong(key[0]);

            Integer alarmType = Integer.parseInt(key[1]);

            List<VehicleAlarmStatsDay> statsDayList = entry.getValue();

            Integer alarmTotal = statsDayList.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();

            // The monthly rate is the sum of the daily rates, not a rate recomputed from mileage,
            // and days with a blank rate are left out; daily values 1.25 and 0.50 give 1.75.
            double kilometersAlarmTotal = statsDayList.stream().filter(v -> StringUtils.isNotBlank(v.getKilometersAlarmTotal()))
                    .mapToDouble(v -> Double.parseDouble(v.getKilometersAlarmTotal())).sum();

            // Fixed to two decimals, rounding away from zero.
            String kt = BigDecimal.valueOf(kilometersAlarmTotal).setScale(2, RoundingMode.UP).toString();

            VehicleAlarmStatsMonth vm = new VehicleAlarmStatsMonth(month, monitorId, alarmType, alarmTotal, kt);

            // A monitor with no entry in the vehicle type map keeps only its key fields and
            // counts.
            VehicleTypeStatsDay vd = vehicleTypeStatsDayMap.get(monitorId);

            if (vd != null) {
                vm.setPlatformId(vd.getPlatformId());
                vm.setPlatformName(vd.getPlatformName());
                vm.setEnterpriseId(vd.getEnterpriseId());
                vm.setEnterpriseName(vd.getEnterpriseName());
                vm.setIndustryCategory(vd.getIndustryCategory());
            }

            saveInfo1.add(vm);
        }

        statsData.setVehicleAlarmStatsMonthList(saveInfo1);

        // This grouping ignores alarm type, so each monitor gets a single handling row for the
        // month.
        Map<Long, List<VehicleAlarmStatsDay>> dataMap2 = vehicleAlarmTypeStatsDayList.stream().collect(Collectors.groupingBy(VehicleAlarmStatsDay::getMonitorId));

        List<VehicleAlarmHandleStatsMonth> saveInfo2 = new ArrayList<>();

        for (Map.Entry<Long, List<VehicleAlarmStatsDay>> entry : dataMap2.entrySet()) {

            Long monitorId = entry.getKey();

            List<VehicleAlarmStatsDay> list = entry.getValue();

            Integer alarmTotal = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmTotal).sum();

            Integer alarmHandleNum = list.stream().mapToInt(VehicleAlarmStatsDay::getAlarmHandleNum).sum();

            // Several alarm types on one day give several records with the same day, so only
            // distinct days are counted: three records spread over two days give 2.
            Integer statsDay = (int) list.stream().map(VehicleAlarmStatsDay::getDay).distinct().count();

            VehicleAlarmHandleStatsMonth vm = new VehicleAlarmHandleStatsMonth(month, monitorId, statsDay, alarmTotal, alarmHandleNum);

            VehicleTypeStatsDay vd = vehicleTypeStatsDayMap.get(monitorId);

            if (vd != null) {
                vm.setMonitorName(vd.getMonitorName());
                vm.setPlatformId(vd.getPlatformId());
                vm.setPlatformName(vd.getPlatformName());
                vm.setEnterpriseId(vd.getEnterpriseId());
                vm.setEnterpriseName(vd.getEnterpriseName());
                vm.setIndustryCategory(vd.getIndustryCategory());
            }

            saveInfo2.add(vm);
        }

        statsData.setVehicleAlarmHandleStatsMonthList(saveInfo2);

        out.collect(Tuple2.of("VehicleAlarmStatsMonth", statsData));

    }
}
