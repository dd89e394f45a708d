/*
 * Builds one day's mileage report rows, one per monitor, from that monitor's position records. For
 * each monitor that has both positions and monitor info, buildMileageStatisticInfo copies the
 * position list and applies CommonUtil's abnormal-position filter. From the first, last and all
 * remaining points it derives start and end time and coordinates, sensor and GPS mileage, fuel
 * added and spilled, and tank level use. The rows receive the organization name, monitor name and
 * day, and are set on the BatchStatsData. The position and monitor maps are then cleared and the
 * record is emitted under "MileageStats".
 */
package com.zw.set.transform.flatmap.mileagestatistic;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.mileagestatistic.MileageStatisticInfo;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MileageStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -5738875880583886781L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(MileageStatsFlatMap.class);

    public MileageStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计里程统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();

        List<MileageStatisticInfo> saveInfo = new ArrayList<>();
        // Positions are keyed by monitor id. Monitors without monitor info, or with an empty
        // position list, produce no row.
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            MileageStatisticInfo mi = buildMileageStatisticInfo(entry.getKey(), entry.getValue());
            if (mi == null) {
                continue;
            }
            mi.setGroupName(m.getOrganizationName());
            // This overwrites the plate number that buildMileageStatisticInfo stored as
            // monitorName, so the row keeps the name from the monitor info.
            mi.setMonitorName(m.getMonitorName());
            mi.setDay(day);
            saveInfo.add(mi);
        }
        statsData.setMileageStatList(saveInfo);
        // Both maps are dropped after use, so later stages that read this record see null for
        // them.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        out.collect(Tuple2.of("MileageStats", statsData));
    }

    /**
     * 构造里程统计部分字段
     * @param vcId 车辆id
     * @param list 位置信息
     * @return 里程统计部分字段
     */
    private MileageStatisticInfo buildMileageStatisticInfo(String vcId, List<PositionalOld> list) {
        if (list.size() > 0) {
            // The filter runs on a copy, so the list held in the position map is left unchanged.
            List<PositionalOld> pList = new ArrayList<>(list);
            CommonUtil.positionalInfoAbnormalFilter(pList);
            PositionalOld firstPositional = pList.get(0);
            PositionalOld lastPositional = pList.get(pList.size() - 1);

            MileageStatisticInfo mileageStatisticInfo = new MileageStatisticInfo();
            mileageStatisticInfo.setStartTime(firstPositional.getVtime());
            mileageStatisticInfo.setStartLon(firstPositional.getOriginalLongitude());
            mileageStatisticInfo.setStartLat(firstPositional.getOriginalLatitude());
            mileageStatisticInfo.setEndTime(lastPositional.getVtime());
            mileageStatisticInfo.setEndLon(lastPositional.getOriginalLongitude());
            mileageStatisticInfo.setEndLat(lastPositional.getOriginalLatitude());
            // The calculations below all write into mileageStatisticInfo. calculateFuel must run
            // before calculateOilTank, because the tank figure reads the fuel totals that
            // calculateFuel stores.
            mileageStatisticInfo.setMonitorId(vcId);
            //累计里程（车辆里程传感器）
            calculateSensorMileage(vcId, firstPositional, lastPositional, mileageStatisticInfo);
            //GPS里程
            calculateGpsMile(firstPositional, lastPositional, mileageStatisticInfo);
            //油耗
            calculateFuel(pList, mileageStatisticInfo);
            //油箱液位
            calculateOilTank(pList, mileageStatisticInfo);

            mileageStatisticInfo.setMonitorName(firstPositional.getPlateNumber());
            return mileageStatisticInfo;
        }
        return null;
    }

    /**
     * 累计里程（车辆里程传感器）
     * @param vcId 车辆id
     * @param firstPositional 第一条位置信息
     * @param lastPositional 最后一条位置信息
     * @param mi GPS里程、累计里程
     */
    private void calculateSensorMileage(String vcId, PositionalOld firstPositional, PositionalOld lastPositional, MileageStatisticInfo mi) {
        // Sensor mileage is filled in only when the monitor has a mileage sensor; otherwise
        // mileage stays unset and sensorFlag is 0.
        boolean sensorFlag = CommonUtil.checkHaveMileSensor(vcId);
        if (sensorFlag) {
            //计算累计里程
            BigDecimal firstMileageDecimal = BigDecimal.valueOf(firstPositional.getMileageTotal());
            BigDecimal lastMileageDecimal = BigDecimal.valueOf(lastPositional.getMileageTotal());
            // This is the difference between the odometer totals, rounded half up to one decimal;
            // for example, going from 1234.56 to 1250.04 gives 15.48, which is reported as 15.5.
            double mileage = lastMileageDecimal.subtract(firstMileageDecimal).setScale(1, RoundingMode.HALF_UP).doubleValue();
            mi.setMileage(mileage);
            mi.setSensorFlag(1);
        } else {
            mi.setSensorFlag(0);
        }
    }

    /**
     * GPS里程
     * @param firstPositional 第一条位置信息
     * @param lastPositional 最后一条位置信息
     * @param mi GPS里程、累计里程
     */
    private void calculateGpsMile(PositionalOld firstPositional, PositionalOld lastPositional, MileageStatisticInfo mi) {
        BigDecimal firstGpsMileDecimal = BigDecimal.valueOf(firstPositional.getGpsMile());
        BigDecimal lastGpsMileDecimal = BigDecimal.valueOf(lastPositional.getGpsMile());
        // GPS mileage uses the same first-to-last difference; for example, 88.04 to 100.0 gives
        // 11.96, which rounds to 12.0.
        double gpsMile = lastGpsMileDecimal.subtract(firstGpsMileDecimal).setScale(1, RoundingMode.HALF_UP).doubleValue();
        mi.setGpsMile(gpsMile);
    }

    /**
     * 计算油耗
     * @param positionalList 位置信息列表
     * @param mi 油耗信息
     */
    private void calculateFuel(List<PositionalOld> positionalList, MileageStatisticInfo mi) {
        // Fuel added and fuel spilled are each summed over every filtered point, using both tank
        // fields. Empty strings are skipped, and a non-numeric value throws NumberFormatException.
        BigDecimal totalFuelAmount = new BigDecimal("0.0");
        BigDecimal totalFuelSpill = new BigDecimal("0.0");
        for (PositionalOld p : positionalList) {
            String fuelAmountOne = p.getFuelAmountOne();
            if (StringUtils.isNotEmpty(fuelAmountOne)) {
                totalFuelAmount = totalFuelAmount.add(new BigDecimal(fuelAmountOne));
            }
            String fuelAmountTwo = p.getFuelAmountTwo();
            if (StringUtils.isNotEmpty(fuelAmountTwo)) {
                totalFuelAmount = totalFuelAmount.add(new BigDecimal(fuelAmountTwo));
            }
            String fuelSpillOne = p.getFuelSpillOne();
            if (StringUtils.isNotEmpty(fuelSpillOne)) {
                totalFuelSpill = totalFuelSpill.add(new BigDecimal(fuelSpillOne));
            }
            String fuelSpillTwo = p.getFuelSpillTwo();
            if (StringUtils.isNotEmpty(fuelSpillTwo)) {
                totalFuelSpill = totalFuelSpill.add(new BigDecimal(fuelSpillTwo));
            }
        }

        // Rounding happens once, on the totals; for example, points adding 1.24 and 2.13 give
        // 3.37, which is stored as 3.4.
        double totalFuelAmountD = totalFuelAmount.setScale(1, RoundingMode.HALF_UP).doubleValue();
        double totalFuelSpillD = totalFuelSpill.setScale(1, RoundingMode.HALF_UP).doubleValue();
        mi.setFuelAmount(totalFuelAmountD);
        mi.setFuelSpill(totalFuelSpillD);
    }

    /**
     * 计算油箱液位
     * @param positionalList 位置信息列表
     * @param mi 油箱液位信息
     */
    private void calculateOilTank(List<PositionalOld> positionalList, MileageStatisticInfo mi) {
        // Keeps the points where either tank reading is non-empty and is not exactly the string
        // "0"; a reading such as "0.0" still passes.
        List<PositionalOld> liquidPositionalList = positionalList.stream().filter(p -> {
            String oilTankOne = p.getOilTankOne();
            if (StringUtils.isNotEmpty(oilTankOne) && !Objects.equals("0", oilTankOne)) {
                return true;
            }
            String oilTankTwo = p.getOilTankTwo();
            return StringUtils.isNotEmpty(oilTankTwo) && !Objects.equals("0", oilTankTwo);
        }).collect(Collectors.toList());


        BigDecimal totalOilTank = new BigDecimal("0.0");
        // When no point has tank readings, the level change falls back to fuel added minus fuel
        // spilled, provided at least one of those totals is present.
        if (liquidPositionalList.isEmpty()) {
            if (mi.getFuelAmount() != null || mi.getFuelSpill() != null) {
                totalOilTank = getUseLiquid(mi, totalOilTank);
                mi.setOilTank(totalOilTank.doubleValue());
            }
            return;
        }
        totalOilTank = getTotalOilTank(mi, liquidPositionalList, totalOilTank);
        mi.setOilTank(totalOilTank.doubleValue());
    }

    /**
     * 使用的液位
     *
     * @param mi            油箱位置信息
     * @param totalOilTank      总油箱液位
     * @return 使用的液位
     */
    private BigDecimal getUseLiquid(MileageStatisticInfo mi, BigDecimal totalOilTank) {
        Double fuelSpill = mi.getFuelSpill();
        Double fuelAmount = mi.getFuelAmount();
        BigDecimal res = totalOilTank;
        if (Objects.nonNull(fuelAmount)) {
            // new BigDecimal(double) carries the exact binary value of the double, so each step
            // rounds half up to one decimal. For example, a base of 0, fuel added of 12.3 and fuel
            // spilled of 2.1 give 10.2.
            res = res.add(new BigDecimal(fuelAmount)).setScale(1, RoundingMode.HALF_UP);
        }
        if (Objects.nonNull(fuelSpill)) {
            res = res.subtract(new BigDecimal(fuelSpill)).setScale(1, RoundingMode.HALF_UP);
        }
        return res.setScale(1, RoundingMode.HALF_UP);
    }

    /**
     * 计算总的油箱数
     * @param mi 油箱信息
     * @param liquidPositionalList 非空位置信息列表
     * @param totalOilTank 总的油箱数
     * @return 总的油箱数
     */
    private BigDecimal getTotalOilTank(MileageStatisticInfo mi, List<PositionalOld> liquidPositionalList, BigDecimal totalOilTank) {
        // The level used is the first reading minus the last reading over the points that have
        // tank data, with both tanks summed on each side, then adjusted by fuel added and spilled.
        // For example, first readings of 50 and 30, last readings of 40 and 25, 10 added and 2
        // spilled give 80 - 65 + 10 - 2 = 23.0.
        PositionalOld firstPositional = liquidPositionalList.get(0);
        PositionalOld lastPositional = liquidPositionalList.get(liquidPositionalList.size() - 1);

        BigDecimal res = totalOilTank;
        String firstOilTankOne = firstPositional.getOilTankOne();
        if (StringUtils.isNotEmpty(firstOilTankOne)) {
            res = res.add(new BigDecimal(firstOilTankOne));
        }
        String firstOilTankTwo = firstPositional.getOilTankTwo();
        if (StringUtils.isNotEmpty(firstOilTankTwo)) {
            res = res.add(new BigDecimal(firstOilTankTwo));
        }

        // If the last point has an empty reading for a tank, nothing is subtracted for that tank.
        String lastOilTankOne = lastPositional.getOilTankOne();
        if (StringUtils.isNotEmpty(lastOilTankOne)) {
            res = res.subtract(new BigDecimal(lastOilTankOne));
        }
        String lastOilTankTwo = lastPositional.getOilTankTwo();
        if (StringUtils.isNotEmpty(lastOilTankTwo)) {
            res = res.subtract(new BigDecimal(lastOilTankTwo));
        }
        return getUseLiquid(mi, res);
    }
}
