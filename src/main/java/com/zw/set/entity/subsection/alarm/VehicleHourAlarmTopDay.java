/*
 * Holds one row of a daily per-vehicle ranking: the day, vehicle and owner details, plate colour,
 * industry code, rank r and a time value kept as a String rather than a number. Lombok @Data
 * supplies accessors, equals, hashCode and toString, so callers can build an instance either
 * through setters or through the eight-argument constructor.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * hour_alarm_vehicle_top_day
 */
@Data
public class VehicleHourAlarmTopDay implements Serializable {
    /**
     * 统计日 yyyy-MM-dd
     */
    private String day;

    /**
     * 车辆id 
     */
    private Long monitorId;

    /**
     * 车辆名称
     */
    private String monitorName;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 车辆车牌颜色
     */
    private Integer plateColor;

    /**
     * 行业代码
     */
    private String industryCategoryCode;

    /**
     * 平均超时时长
     */
    private String hourAlarmTotal;

    /**
     * 排名
     */
    private Integer r;

    /**
     * Needed explicitly for creating an empty instance to fill through setters, since the declared
     * eight-argument constructor would otherwise be the only one.
     */
    public VehicleHourAlarmTopDay() {
    }

    /**
     * Sets every field except r, which remains null.
     */
    public VehicleHourAlarmTopDay(String day, Long monitorId, String monitorName, String enterpriseName, String platformName, Integer plateColor, String industryCategoryCode, String hourAlarmTotal) {
        this.day = day;
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.enterpriseName = enterpriseName;
        this.platformName = platformName;
        this.plateColor = plateColor;
        this.industryCategoryCode = industryCategoryCode;
        this.hourAlarmTotal = hourAlarmTotal;
    }

    private static final long serialVersionUID = -6857732125391536739L;

}
