/*
 * Mutable per-vehicle accumulator for integrated statistics. It holds running totals, counts and
 * boundary times for mileage, travel, stops, sensor mileage, online time, alarms and overspeed.
 */
package com.zw.set.entity.integratedstats;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 综合统计计算过程数据
 */
@Data
public class PositionInfoForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer alarmTimes;

    private Long dayTime;

    private Double deviceMile;

    private Double downMile;

    private Long downTime;

    private String downTimeEnd;

    private String downTimeStart;

    private Integer downTimes;

    private String endMileage;

    private String endTime;

    /**
     * Starts as an empty list rather than null, so callers can append to it directly.
     */
    private List<String> firstDataTime = new ArrayList<>();

    private Long firstOnlineGpsTime;

    private Double gpsMile;

    private Long lastGpsTime;

    private String lastMileage;

    /**
     * Night mileage and online duration start at zero, so sums can be added to them without a null
     * check. The other numeric wrapper fields start as null.
     */
    private Double nightTravelMile = 0.0;

    private Integer onlineCount;

    private Long onlineDuration = 0L;

    /**
     * Overspeed alarm status is a string and defaults to "0".
     */
    private String overSpeedAlarmStatus = "0";

    private Integer overSpeedTimes;

    private String plateNumber;

    private Double sensorDownMile;

    private Long sensorDownTime;

    private String sensorDownTimeEnd;

    private String sensorDownTimeStart;

    private Long sensorDownTimes;

    private Double sensorEndMile;

    private Integer sensorFlag;

    private Double sensorLastMile;

    private Double sensorMile;

    private Double sensorStartMile;

    private Double sensorTravelMile;

    private Long sensorTravelTime;

    private String sensorTravelTimeEnd;

    private String sensorTravelTimeStart;

    private Long sensorTravelTimes;

    /**
     * Start, end and last mileage here are strings, while the sensor mileage fields are Doubles.
     */
    private String startMileage;

    private String startTime;

    private Double travelMile;

    private Long travelTime;

    private String travelTimeEnd;

    private String travelTimeStart;

    private Integer travelTimes;

    private String vehicleId;

}
