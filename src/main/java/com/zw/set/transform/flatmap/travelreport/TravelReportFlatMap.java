/*
 * Builds one daily travel summary (MileageReport) per monitor from a batch of positions. For each
 * monitor that has info, getTravelData filters the positions and splits them into travel segments
 * twice, once in sensor mode and once in GPS mode. calTravelData reduces each set to oil use,
 * mileage, time and count. Whether the monitor has a mileage sensor decides which set fills the
 * headline fields, while both sets are also kept in their own sensor and device fields. flatMap
 * then adds the day and descriptive monitor fields, clears the input maps and emits the batch
 * under "TravelReport".
 */
package com.zw.set.transform.flatmap.travelreport;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.entity.travelreport.MileageReport;
import com.zw.set.util.TravelStopUtil;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.api.java.tuple.Tuple4;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 行驶统计报表FlatMap
 */
public class TravelReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 8166750704999265573L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(TravelReportFlatMap.class);

    public TravelReportFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计行驶统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<MileageReport> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            MileageReport mi = getTravelData(entry.getKey(), entry.getValue());
            // A null result means getTravelData hit an exception. That monitor simply gets no row
            // and the rest of the batch continues.
            if (mi == null) {
                continue;
            }
            // 补充车辆信息
            mi.setDay(day);
            mi.setMonitorName(m.getMonitorName());
            mi.setPlateColorName(m.getPlateColorName());
            mi.setOrgName(m.getOrganizationName());
            mi.setGroupName(m.getGroupNames());
            mi.setVehicleType(m.getVehicleTypeName());
            saveInfo.add(mi);
        }
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setTravelReportList(saveInfo);

        out.collect(Tuple2.of("TravelReport", statsData));
    }

    private MileageReport getTravelData(String monitorId, List<PositionalOld> list) {
        // Any exception from the filter, the sensor check or the segment split is caught below,
        // and null is returned.
        try {
            List<PositionalOld> pList = new ArrayList<>(list);
            // 异常数据过滤
            CommonUtil.positionalInfoAbnormalFilter(pList);
            // 是否含有里程传感器
            boolean mileSensorFlag = CommonUtil.checkHaveMileSensor(monitorId);
            // 获取行驶状态list
            List<TravelDetail> gpsTravelDetailList = TravelStopUtil.getDetailList(pList, false).stream()
                    .filter(TravelDetail::isTravelState).collect(Collectors.toList());
            // GPS行驶数据
            Tuple4<Double, Double, Long, Integer> gpsData = calTravelData(gpsTravelDetailList, false);
            // 获取行驶状态list
            List<TravelDetail> sensorTravelDetailList = TravelStopUtil.getDetailList(pList, true).stream()
                    .filter(TravelDetail::isTravelState).collect(Collectors.toList());
            // 传感器行驶数据
            Tuple4<Double, Double, Long, Integer> sensorData = calTravelData(sensorTravelDetailList, true);
            // 车辆统计指标
            Double totalOilWear;
            Double totalMileage;
            Long travelTime;
            Integer travelNum;
            // With a mileage sensor every headline figure comes from the sensor tuple; otherwise
            // all four come from the GPS tuple.
            if (mileSensorFlag) {
                totalOilWear = sensorData.f0;
                totalMileage = sensorData.f1;
                travelTime = sensorData.f2;
                travelNum = sensorData.f3;
            } else {
                totalOilWear = gpsData.f0;
                totalMileage = gpsData.f1;
                travelTime = gpsData.f2;
                travelNum = gpsData.f3;
            }
            MileageReport mileageReport = new MileageReport();
            mileageReport.setTotalOilWearOne(totalOilWear);
            mileageReport.setTotalMileage(totalMileage);
            // Both fields receive the same chosen mileage, so either branch of the later mileage
            // choice reads the same value back.
            mileageReport.setTotalGpsMile(totalMileage);
            // 行驶时长（秒）
            mileageReport.setTravelTime(travelTime / 1000);
            mileageReport.setTravelNum(travelNum);
            mileageReport.setMonitorId(monitorId);
            if (mileSensorFlag) {
                mileageReport.setMileage(mileageReport.getTotalMileage());
            } else {
                mileageReport.setMileage(mileageReport.getTotalGpsMile());
            }
            // 传感器标签
            mileageReport.setSensorFlag(mileSensorFlag ? 1 : 0);
            // 传感器数据
            mileageReport.setSensorMile(sensorData.f1);
            mileageReport.setSensorTravelTime(sensorData.f2 / 1000);
            mileageReport.setSensorTravelNum(sensorData.f3);
            // 设备数据（GPS数据）
            mileageReport.setDeviceMile(gpsData.f1);
            mileageReport.setDeviceTravelTime(gpsData.f2 / 1000);
            mileageReport.setDeviceTravelNum(gpsData.f3);
            return mileageReport;
        } catch (Exception e) {
            return null;
        }
    }

    private Tuple4<Double, Double, Long, Integer> calTravelData(List<TravelDetail> travelDetailList,
                                                                boolean sensorFlag) {
        // The tuple returned is f0 oil use rounded to 2 decimals, f1 mileage rounded to 1 decimal,
        // f2 summed travel time left unrounded, and f3 segment count. An empty list yields all
        // zeros.
        double totalOilWear = 0.0;
        // 行驶里程
        double totalMileage = 0.0;
        // 行驶时间
        Long travelTime = 0L;
        // 行驶次数
        int travelNum = 0;
        for (TravelDetail travelDetail : travelDetailList) {
            // The running total is rounded after every addition, not once at the end. For example,
            // 1.24 + 1.24 gives 1.2, then 1.2 + 1.24 = 2.44 gives 2.4, whereas rounding only at
            // the end would give 2.5.
            BigDecimal totalGpsMile = new BigDecimal(totalMileage);
            BigDecimal gpsMile = BigDecimal.valueOf(travelDetail.getTotalGpsMile());
            totalMileage = totalGpsMile.add(gpsMile).setScale(1, RoundingMode.HALF_UP).doubleValue();
            BigDecimal totalOilWearOne = new BigDecimal(totalOilWear);
            BigDecimal oilWearOne = BigDecimal.valueOf(travelDetail.getTotalOilWearOne());
            // Oil use follows the same per-step rounding, but to 2 decimals.
            totalOilWear = totalOilWearOne.add(oilWearOne).setScale(2, RoundingMode.HALF_UP).doubleValue();
            travelTime += travelDetail.getTravelTime();
            travelNum++;
        }
        return Tuple4.of(totalOilWear, totalMileage, travelTime, travelNum);
    }
}
