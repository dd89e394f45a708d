package com.zw.set.transform.flatmap.parkingreport;

import com.zw.common.util.CommonUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.entity.parkingreport.ParkingInfo;
import com.zw.set.util.TravelStopUtil;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description  停止统计报表处理
 */
public class ParkingReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 920234671499834620L;

    // 参数
    private final Map<String, String> params;

    public ParkingReportFlatMap(Map<String, String> params) {
        this.params = params;
    }

    private static final Logger log = LoggerFactory.getLogger(ParkingReportFlatMap.class);

    /**
     * Emits exactly one record, keyed "ParkingReport", even when no monitor yields a result. In
     * that case the parking list is empty.
     */
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计停止统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        // 监控对象信息
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        // 监控对象位置信息
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<ParkingInfo> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            // Positions for a monitor that has no monitor info are skipped.
            if (m == null) continue;
            // The abnormal-point filter works on this copy, so the list held in positionalMap is
            // not touched.
            List<PositionalOld> pList = new ArrayList<>(entry.getValue());
            CommonUtil.positionalInfoAbnormalFilter(pList);
            ParkingInfo pi = getParkingInfo(m, pList);
            // A monitor whose statistics threw is left out of the report rather than written with
            // zeros.
            if (pi == null) continue;
            pi.setDay(day);
            saveInfo.add(pi);
        }

        // The source maps are cleared before emitting, so downstream only receives the parking
        // list.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setParkingInfoList(saveInfo);
        out.collect(Tuple2.of("ParkingReport", statsData));
    }

    /**
     *  停止统计报表数据统计，出错时返回null
     */
    private ParkingInfo getParkingInfo(MonitorInfoOld mi, List<PositionalOld> pList) {
        // Stop segments are always computed twice, once with the sensor flag and once without. The
        // mileSensorFlag only chooses which set fills the headline stop fields. Both sets are
        // always stored. Any exception makes the whole monitor return null.
        try {
            String monitorId = mi.getMonitorId();

            // 是否有里程传感器
            boolean mileSensorFlag = CommonUtil.checkHaveMileSensor(monitorId);

            // 获取里程传感器停车数据
            List<TravelDetail> sensorTravelDetailList = TravelStopUtil.getDetailList(pList, true).stream().
                    filter(v -> !v.isTravelState()).collect(Collectors.toList());

            Long sensorStopTime = 0L;
            int sensorStopNum = 0;
            double sensorStopMile = 0;
            String sensorStopLocation = null;

            // Time and mileage are summed over all stop segments. The location is the end location
            // of the last stop in list order, and stays null when there are no stops.
            for (TravelDetail travelDetail : sensorTravelDetailList) {
                sensorStopTime += travelDetail.getTravelTime();
                sensorStopNum ++;
                sensorStopLocation = travelDetail.getEndLocation();
                sensorStopMile += travelDetail.getTotalGpsMile();
            }
            // 获取GPS停车数据
            List<TravelDetail> gpsTravelDetailList = TravelStopUtil.getDetailList(pList, false).stream().
                    filter(v -> !v.isTravelState()).collect(Collectors.toList());

            Long gpsStopTime = 0L;
            int gpsStopNum = 0;
            double gpsStopMile = 0;
            String gpsStopLocation = null;

            for (TravelDetail travelDetail : gpsTravelDetailList) {
                gpsStopTime += travelDetail.getTravelTime();
                gpsStopNum ++;
                gpsStopLocation = travelDetail.getEndLocation();
                gpsStopMile += travelDetail.getTotalGpsMile();
            }

            long stopTime;
            int stopNum;
            String stopLocation;
            double stopMile;

            if (mileSensorFlag) {
                // 有里程传感器，统计方式为统计里程传感器停车的时间 和 里程
                stopTime = sensorStopTime;
                stopNum = sensorStopNum;
                stopLocation = sensorStopLocation;
                stopMile = sensorStopMile;
            } else {
                // 没有里程传感器，统计方式为统计gps停车的时间 和 里程
                stopTime = gpsStopTime;
                stopNum = gpsStopNum;
                stopLocation = gpsStopLocation;
                stopMile = gpsStopMile;
            }

            ParkingInfo parkingInfo = new ParkingInfo();
            parkingInfo.setMonitorId(monitorId);
            // Integer division drops the remainder, for example 125900 becomes 125.
            parkingInfo.setStopTime(stopTime / 1000);      // 单位秒
            parkingInfo.setStopNumber(stopNum);
            parkingInfo.setStopLocation(stopLocation);
            parkingInfo.setStopMile(stopMile);
            // 1 means the headline stop fields above were copied from the sensor figures, 0 means
            // from the GPS figures.
            parkingInfo.setSensorFlag(mileSensorFlag ? 1 : 0);

            parkingInfo.setSensorStopTime(sensorStopTime / 1000);     // 单位秒
            parkingInfo.setSensorStopMile(sensorStopMile);
            parkingInfo.setSensorStopLocation(sensorStopLocation);
            parkingInfo.setSensorStopNumber(sensorStopNum);

            parkingInfo.setDeviceStopTime(gpsStopTime / 1000);  // 单位秒
            parkingInfo.setDeviceStopMile(gpsStopMile);
            parkingInfo.setDeviceStopLocation(gpsStopLocation);
            parkingInfo.setDeviceStopNumber(gpsStopNum);

            parkingInfo.setAssignmentName(mi.getGroupNames());
            parkingInfo.setProfessionalsName(mi.getProfessionalNames());
            parkingInfo.setMonitorName(mi.getMonitorName());
            return parkingInfo;
        } catch (Exception e) {
            return null;
        }
    }

}
