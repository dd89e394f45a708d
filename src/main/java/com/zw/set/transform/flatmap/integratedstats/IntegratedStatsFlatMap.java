/*
 * Builds one daily summary per monitor from its position reports, covering mileage, travel and
 * stop time, online sessions and overspeed alarms. flatMap walks every monitor's position list,
 * skips monitors without a MonitorInfoOld entry, and calls getIntegratedInfo. getIntegratedInfo
 * folds the positions in list order into a PositionInfoForm: the first position creates the form
 * through addPositionInfoForm, and later positions update end mileage, alarm edges and online
 * gaps. Travel and stop figures are then recomputed from TravelStopUtil segments, once with the
 * sensor option and once without, and copyProperties moves the form into an
 * IntegratedStatisticsInfo. The results go onto the incoming BatchStatsData, its raw maps are
 * cleared, and the record is emitted under the key "IntegratedStats".
 */
package com.zw.set.transform.flatmap.integratedstats;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.CommonUtil;
import com.zw.common.util.ConverterUtil;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.integratedstats.IntegratedStatisticsInfo;
import com.zw.set.entity.integratedstats.PositionInfoForm;
import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.util.TravelStopUtil;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegratedStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final long serialVersionUID = 7616204230772240542L;
    private static final Logger log = LoggerFactory.getLogger(IntegratedStatsFlatMap.class);
    /**
     * Job parameters; the only key read here is handling.exception.result.
     */
    private final Map<String, String> params;
    /**
     * setOnlineInfo starts a new online session when the gap between consecutive GPS times, in the
     * units of vtime, is at or above this value.
     */
    private final Long OFF_LINE_DURATION = 300L;

    public IntegratedStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计综合统计报表！");
        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<IntegratedStatisticsInfo> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            IntegratedStatisticsInfo ii = getIntegratedInfo(m, entry.getValue());
            // A null result means getIntegratedInfo logged an exception or built no form, and the
            // monitor is skipped.
            if (ii == null) {
                continue;
            }
            ii.setDay(day);
            saveInfo.add(ii);
        }

        // The maps are cleared on the same statsData object that arrived, so the emitted record
        // carries only the summaries and not the raw positions.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setIntegratedStatsList(saveInfo);
        out.collect(Tuple2.of("IntegratedStats", statsData));
    }

    /**
     * 计算综合统计维度信息
     */
    private IntegratedStatisticsInfo getIntegratedInfo(MonitorInfoOld m, List<PositionalOld> list) {
        // Any exception thrown while folding the positions is logged with the monitor id and turns
        // into a null result for this monitor.
        try {
            PositionInfoForm pif = null;
            String mid = m.getMonitorId();
            // The flag is stored on the form as 1 or 0. copyProperties uses it to choose whether
            // the main travel and stop figures come from the sensor results or from the device
            // results.
            boolean sensorFlag = CommonUtil.checkHaveMileSensor(mid);
            IntegratedStatisticsInfo res = new IntegratedStatisticsInfo();
            for (PositionalOld p : list) {
                Long vtime = p.getVtime();
                String vtimeStr = p.getVtimeStr();
                Double gpsMile = p.getGpsMile();
                Double speed = p.getSpeed();
                Long status = p.getStatus();
                String plateNumber = p.getPlateNumber();
                Double sensorMile = p.getMileageTotal();
                Double sensorSpeed = p.getMileageSpeed();
                // The alarm bit supplies the default overspeed flag, and a 32-character status
                // replaces it below.
                String overSpeedAlarmStatus = getOverSpeedAlarm(p.getAlarm());
                String acc = "0";

                // A status whose text form is exactly 32 characters is decoded with getStatus_TH,
                // which gives both acc and the overspeed flag. A shorter one goes through
                // getStatus for acc only and keeps the alarm-bit flag. A longer one leaves acc at
                // "0".
                if (ConverterUtil.toBlank(status).length() == 32) {
                    JSONObject accStatus = ConverterUtil.getStatus_TH(status);
                    acc = ConverterUtil.toBlank(accStatus.get("acc"));
                    //超速报警
                    overSpeedAlarmStatus = ConverterUtil.toBlank(accStatus.get("overSpeedAlarm"));
                }

                if (ConverterUtil.toBlank(status).length() < 32) {
                    JSONObject iAcc = ConverterUtil.getStatus(status);
                    acc = ConverterUtil.toBlank(iAcc.get("acc"));
                }

                // vtimeStr must have at least ten characters; a shorter one throws, and the catch
                // below turns the whole monitor into a null result.
                String timeYmd = vtimeStr.substring(0, 10);
                //判断当前有没没插入纪录,判断是否需要初始化第一条记录
                if (pif == null) {
                    pif = addPositionInfoForm(vtime, vtimeStr, overSpeedAlarmStatus, gpsMile, speed, acc, mid,
                            plateNumber, timeYmd, sensorFlag, sensorMile, sensorSpeed);
                    continue;
                }
                setGpsTime(vtimeStr, gpsMile, sensorMile, pif);
                setAlarmStatus(overSpeedAlarmStatus, timeYmd, pif);
                setOnlineInfo(vtime, pif);
            }
            // positionalInfoAbnormalFilter runs on a new list, so any change it makes to that list
            // leaves the caller's list as it was.
            List<PositionalOld> pList = new ArrayList<>(list);
            CommonUtil.positionalInfoAbnormalFilter(pList);
            // These two calls overwrite the travel and stop times and counts that
            // setPositionInfoTime set from the first position, and they fill in the travel and
            // stop mileages.
            setSensorTravelOrStopToPositionInfoForm(pList, pif);
            setDeviceTravelOrStopToPositionInfoForm(pList, pif);
            if (pif == null) {
                return null;
            }
            copyProperties(res, pif);
            // When handling.exception.result parses as true (case-insensitively), a negative
            // mileage in a travel/stop pair zeroes that whole group; for example, a deviceDownMile
            // of -3.2 sets deviceDownMile, deviceTravelMile and deviceMile to 0.0.
            if (Boolean.parseBoolean(params.get("handling.exception.result"))) {
                if (res.getDeviceDownMile() < 0 || res.getDeviceTravelMile() < 0) {
                    res.setDeviceDownMile(0.0);
                    res.setDeviceTravelMile(0.0);
                    res.setDeviceMile(0.0);
                }
                if (res.getDownMile() < 0 || res.getTravelMile() < 0) {
                    res.setDownMile(0.0);
                    res.setTravelMile(0.0);
                    res.setGpsMile(0.0);
                }
                if (res.getSensorDownMile() < 0 || res.getSensorTravelMile() < 0) {
                    res.setSensorDownMile(0.0);
                    res.setSensorTravelMile(0.0);
                    res.setSensorMile(0.0);
                }
                if (res.getNightTravelMile() < 0) {
                    res.setNightTravelMile(0.0);
                }
            }

            return res;
        } catch (Exception e) {
            log.error(m.getMonitorId() + " 数据异常", e);
            return null;
        }
    }

    /**
     * Tests bit 1 (mask 2) of the alarm word: alarm 6 (binary 110) gives 1 and alarm 5 (binary
     * 101) gives 0, each passed through ConverterUtil.toBlank. A null alarm gives "0".
     */
    private String getOverSpeedAlarm(Long alarm) {
        try {
            if (alarm == null) {
                return "0";
            }
            int status = (int) (alarm & (long) java.lang.Math.pow(2, 1));
            return ConverterUtil.toBlank(status == 0 ? 0 : 1);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Seeds the running form from a monitor's first position. dayTime is the first ten characters
     * of vtimeStr with " 00:00:00" appended, converted to a Unix timestamp. Start, end and last
     * mileage all take the first gpsMile, and the sensor mileage does the same, so gpsMile,
     * deviceMile and sensorMile begin at zero. onlineCount starts at 1, and the first online time
     * is recorded in firstDataTime.
     */
    private PositionInfoForm addPositionInfoForm(Long vtimes, String vtime, String overSpeedAlarmStatus, Double gpsMile,
                                                 Double speed, String acc, String vehicleId,
                                                 String plateNumber, String timeYmd, Boolean sensorFlag,
                                                 Double sensorMile, Double sensorSpeed) {
        PositionInfoForm pif = new PositionInfoForm();
        pif.setDayTime(ConverterUtil.convertToUnixTimeStamp(timeYmd + " 00:00:00"));
        pif.setVehicleId(vehicleId);
        pif.setPlateNumber(plateNumber);
        pif.setStartTime(vtime);
        pif.setEndTime(vtime);
        pif.setLastMileage(gpsMile.toString());
        pif.setStartMileage(gpsMile.toString());
        pif.setEndMileage(gpsMile.toString());
        pif.setFirstOnlineGpsTime(vtimes);
        pif.setLastGpsTime(vtimes);
        pif.setSensorFlag(sensorFlag ? 1 : 0);
        pif.setSensorLastMile(sensorMile);
        pif.setSensorStartMile(sensorMile);
        pif.setSensorEndMile(sensorMile);
        pif.setOnlineCount(1);
        pif.getFirstDataTime().add(ConverterUtil.convertUnixToDatetime(pif.getFirstOnlineGpsTime()));
        pif.setGpsMile(ConverterUtil.toDouble(pif.getEndMileage()) - ConverterUtil.toDouble(pif.getStartMileage()));
        pif.setDeviceMile(ConverterUtil.toDouble(pif.getEndMileage()) - ConverterUtil.toDouble(pif.getStartMileage()));
        pif.setSensorMile(ConverterUtil.toDouble(pif.getSensorEndMile())
                - ConverterUtil.toDouble(pif.getSensorStartMile()));
        setPositionInfoTime(vtime, overSpeedAlarmStatus, speed, sensorSpeed, acc, pif);
        return pif;
    }

    /**
     * Classifies the first position: travel needs acc "1" and a speed above zero, while stop needs
     * acc "0" or a speed of zero. An acc value other than "0" or "1" with a non-zero speed
     * therefore counts as neither, and the sensor pair applies the same tests to sensorSpeed.
     * saveTravelOrStopData later replaces the durations and counts set here, while the overspeed
     * status and counts stay.
     */
    private void setPositionInfoTime(
            String vtime,
            String overSpeedAlarmStatus,
            Double speed,
            Double sensorSpeed,
            String acc,
            PositionInfoForm pif) {
        // 设置行驶时间
        if (Objects.equals("1", acc) && speed > 0) {
            pif.setTravelTimeStart(vtime);
            pif.setTravelTimeEnd(vtime);
            pif.setTravelTime(ConverterUtil.getTimeDiffS(pif.getTravelTimeStart(), pif.getTravelTimeEnd()));
            pif.setTravelTimes(1);
        } else {
            pif.setTravelTime(0L);
            pif.setTravelTimes(0);
        }
        //设置ACC停时间
        if (!Objects.equals("0", acc) && (ConverterUtil.toDouble(speed) != 0)) {
            pif.setDownTime(0L);
        } else {
            pif.setDownTimeStart(vtime);
            pif.setDownTimeEnd(vtime);
            pif.setDownTime(ConverterUtil.getTimeDiffS(pif.getDownTimeStart(), pif.getDownTimeEnd()));
        }
        //设置传感器行驶时长
        if (Objects.equals("1", acc) && ConverterUtil.toDouble(sensorSpeed) > 0) {
            pif.setSensorTravelTimeStart(vtime);
            pif.setSensorTravelTimeEnd(vtime);
            pif.setSensorTravelTime(ConverterUtil.getTimeDiffS(pif.getSensorTravelTimeStart(),
                    pif.getSensorTravelTimeEnd()));
            pif.setSensorTravelTimes(1L);
        } else {
            pif.setSensorTravelTime(0L);
            pif.setSensorTravelTimes(0L);
        }
        //设置传感器停时间
        if (!Objects.equals("0", acc) && (ConverterUtil.toDouble(sensorSpeed) != 0)) {
            pif.setSensorDownTime(0L);
        } else {
            pif.setSensorDownTimeStart(vtime);
            pif.setSensorDownTimeEnd(vtime);
            pif.setSensorDownTime(ConverterUtil.getTimeDiffS(pif.getSensorDownTimeStart(),
                    pif.getSensorDownTimeEnd()));
        }
        //设置超速报警
        if (Objects.equals("1", overSpeedAlarmStatus)) {
            pif.setOverSpeedAlarmStatus("1");
            pif.setOverSpeedTimes(1);
            pif.setAlarmTimes(1);
        } else {
            pif.setOverSpeedTimes(0);
            pif.setAlarmTimes(0);
        }
    }


    /**
     * Moves the end of the running totals to this position. gpsMile and deviceMile become end
     * minus start GPS mileage, and sensorMile becomes end minus start sensor mileage; a start of
     * 1200.5 and a current value of 1260.0 give 59.5.
     */
    private void setGpsTime(String vtime, Double gpsMile, Double sensorMile, PositionInfoForm pif) {
        pif.setEndTime(vtime);
        pif.setEndMileage(gpsMile.toString());
        pif.setSensorEndMile(sensorMile);
        Double result = ConverterUtil.toDouble(pif.getEndMileage()) - ConverterUtil.toDouble(pif.getStartMileage());
        pif.setGpsMile(result);
        pif.setDeviceMile(result);
        Double sensorResult = pif.getSensorEndMile() - pif.getSensorStartMile();
        pif.setSensorMile(sensorResult);
        // 存储上一条数据信息，下一轮计算使用
        pif.setLastMileage(gpsMile.toString());
        pif.setSensorLastMile(sensorMile);
    }

    private void setAlarmStatus(String overSpeedAlarmStatus, String timeYmd, PositionInfoForm pif) {
        //设置超速报警
        if (Objects.equals("1", overSpeedAlarmStatus) && Objects.equals("0", pif.getOverSpeedAlarmStatus())) {
            pif.setOverSpeedAlarmStatus("1");
            pif.setOverSpeedTimes(pif.getOverSpeedTimes() + 1);
            pif.setAlarmTimes(pif.getAlarmTimes() + 1);
        } else if (Objects.equals("0", overSpeedAlarmStatus) && Objects.equals("1", pif.getOverSpeedAlarmStatus())) {
            pif.setOverSpeedAlarmStatus("0");
        }
    }

    private void setOnlineInfo(Long vTimes, PositionInfoForm pif) {
        // 计算是否在线 判断当前GPS时间距离上一个GPS时间是否大于5分钟
        BigDecimal lastTime = new BigDecimal(pif.getLastGpsTime());
        BigDecimal nowTime = new BigDecimal(vTimes);
        // With lastGpsTime 1000 and vTimes 1400 the gap is 400, which is at least 300, so a new
        // session starts and is recorded in firstDataTime. With vTimes 1120, the 120 is added to
        // onlineDuration instead. A gap of exactly 300 starts a new session.
        if (nowTime.subtract(lastTime).longValue() >= OFF_LINE_DURATION) {
            pif.setOnlineCount(pif.getOnlineCount() + 1);
            pif.getFirstDataTime().add(ConverterUtil.convertUnixToDatetime(vTimes));
            pif.setFirstOnlineGpsTime(vTimes);
        } else {
            pif.setOnlineDuration(pif.getOnlineDuration() + (vTimes - pif.getLastGpsTime()));
        }
        // lastGpsTime advances on both branches, because the next position measures its gap from
        // it.
        pif.setLastGpsTime(vTimes);
    }


    /**
     * 计算传感器里程行驶 停车时间
     */
    private void setSensorTravelOrStopToPositionInfoForm(List<PositionalOld> positionData, PositionInfoForm pif) {
        // 行驶数据
        List<TravelDetail> travelList = TravelStopUtil.getDetailList(positionData, true);
        // Splits the TravelStopUtil segments into travel and stop lists and stores each list into
        // the sensor fields of the form.
        saveTravelOrStopData(pif, travelList.stream()
                .filter(TravelDetail::isTravelState)
                .collect(Collectors.toList()), true, 0);
        // 停车数据
        saveTravelOrStopData(pif, travelList.stream()
                .filter(v -> !v.isTravelState())
                .collect(Collectors.toList()), true, 1);
    }

    private void saveTravelOrStopData(PositionInfoForm pif,
                                      List<TravelDetail> item, boolean sensorFlag, int travelFlag) {
        // Segment travel times are summed and integer-divided by 1000, and each stored duration is
        // capped at 86400; segments of 3,600,500 and 1,200,000 give 4,800,500 / 1000 = 4800. times
        // is the segment count, and totalMile is the sum of each segment's total GPS mileage.
        // sensorFlag picks sensor or device fields; travelFlag 0 picks travel, and any other value
        // picks stop.
        long time = item.stream().mapToLong(TravelDetail::getTravelTime).sum() / 1000;
        Integer times = item.size();
        Double totalMile = item.stream().mapToDouble(TravelDetail::getTotalGpsMile).sum();
        //行驶
        if (travelFlag == 0) {
            //有传感器
            if (sensorFlag) {
                pif.setSensorTravelTimes(Long.valueOf(times.toString()));
                pif.setSensorTravelTime(Math.min(time, 86400L));
                pif.setSensorTravelMile(totalMile);
            } else {
                pif.setTravelTimes(times);
                pif.setTravelTime(Math.min(time, 86400L));
                pif.setTravelMile(totalMile);
            }
        } else { //停车
            if (sensorFlag) {
                pif.setSensorDownTime(Math.min(time, 86400L));
                pif.setSensorDownMile(totalMile);
                pif.setSensorDownTimes(Long.valueOf(times.toString()));
            } else {
                pif.setDownTime(Math.min(time, 86400L));
                pif.setDownMile(totalMile);
                pif.setDownTimes(times);
            }
        }
    }

    /**
     * 计算gps里程行驶 停车时间
     */
    private void setDeviceTravelOrStopToPositionInfoForm(List<PositionalOld> positionData, PositionInfoForm pif) {
        // 行驶数据
        List<TravelDetail> travelList = TravelStopUtil.getDetailList(positionData, false);
        // Same split as the sensor pass, except that false is passed to TravelStopUtil and the
        // results go into the device fields.
        saveTravelOrStopData(pif, travelList.stream()
                .filter(TravelDetail::isTravelState)
                .collect(Collectors.toList()), false, 0);
        // 停车数据
        saveTravelOrStopData(pif, travelList.stream().
                filter(v -> !v.isTravelState())
                .collect(Collectors.toList()), false, 1);
    }


    /**
     * 复制属性
     * time处理（0位）
     */
    private void copyProperties(IntegratedStatisticsInfo pi, PositionInfoForm pif) {
        // 通用
        pi.setAlarmTimes(pif.getAlarmTimes());
        pi.setDayTime(pif.getDayTime());
        pi.setNightTravelMile(pif.getNightTravelMile());
        pi.setOverSpeedTimes(pif.getOverSpeedTimes());
        pi.setPlateNumber(pif.getPlateNumber());
        pi.setMonitorId(pif.getVehicleId());
        pi.setFirstDataTime(pif.getFirstDataTime());
        pi.setOnlineDuration(pif.getOnlineDuration());
        pi.setOnlineCount(pif.getOnlineCount());
        // 是否有传感器
        if (Objects.equals(pif.getSensorFlag(), 1)) {
            // 数据拷贝
            // gps计算
            pi.setGpsMile(ConverterUtil.toDouble(new DecimalFormat("0.00").format(pif.getSensorTravelMile() + pif.getSensorDownMile())));
            pi.setTravelMile(pif.getSensorTravelMile());
            pi.setTravelTime(Integer.valueOf(new DecimalFormat("0").format(pif.getSensorTravelTime())));
            pi.setTravelTimes(pif.getSensorTravelTimes().intValue());
            pi.setDownMile(pif.getSensorDownMile());
            pi.setDownTime(Integer.valueOf(new DecimalFormat("0").format(pif.getSensorDownTime())));
            pi.setDownTimes(pif.getSensorDownTimes().intValue());
        } else {
            pi.setGpsMile(Double.valueOf(new DecimalFormat("0.00").format(pif.getTravelMile() + pif.getDownMile())));
            pi.setTravelMile(pif.getTravelMile());
            pi.setTravelTime(Integer.valueOf(new DecimalFormat("0").format(pif.getTravelTime())));
            pi.setTravelTimes(pif.getTravelTimes());
            pi.setDownMile(pif.getDownMile());
            pi.setDownTime(Integer.valueOf(new DecimalFormat("0").format(pif.getDownTime())));
            pi.setDownTimes(pif.getDownTimes());
        }

        pi.setSensorFlag(pif.getSensorFlag());
        // gps数据拷贝
        pi.setDeviceMile(pif.getDeviceMile());
        // Whichever branch fed the headline figures, the device fields always take the non-sensor
        // results and the sensor fields below always take the sensor results. deviceMile keeps the
        // end-minus-start difference rather than a segment sum.
        pi.setDeviceTravelMile(pif.getTravelMile());
        pi.setDeviceTravelTime(Long.valueOf(new DecimalFormat("0").format(pif.getTravelTime())));
        pi.setDeviceTravelTimes(Long.valueOf(pif.getTravelTimes()));
        pi.setDeviceDownMile(pif.getDownMile());
        pi.setDeviceDownTime(Long.valueOf(new DecimalFormat("0").format(pif.getDownTime())));
        pi.setDeviceDownTimes(Long.valueOf(pif.getDownTimes()));

        // 传感器赋值
        pi.setSensorMile(pif.getSensorMile());
        pi.setSensorTravelMile(pif.getSensorTravelMile());
        pi.setSensorTravelTime(pif.getSensorTravelTime());
        pi.setSensorTravelTimes(pif.getSensorTravelTimes());
        pi.setSensorDownMile(pif.getSensorDownMile());
        pi.setSensorDownTime(pif.getSensorDownTime());
        pi.setSensorDownTimes(pif.getSensorDownTimes());
    }


}
