/*
 * Carries one integrated statistics row for a monitored terminal and vehicle: a day timestamp,
 * identifiers, mileage, durations and counts, with terminal-based and sensor-based driving and
 * parking totals. Lombok's @Data generates getters, setters, equals, hashCode and toString over
 * every field. The two identifier strings start empty and firstDataTime starts as an empty
 * ArrayList, so they stay non-null unless a setter assigns null. Every numeric wrapper starts
 * null, so an unset statistic reads as null rather than zero.
 */
package com.zw.set.entity.integratedstats;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：平台综合统计查询结果表
 *
 */
@Data
public class IntegratedStatisticsInfo implements Serializable {


    /**
     * Fixed serialization version. Changing it makes streams written under the old value fail to
     * deserialize with InvalidClassException. Keeping it lets compatible field additions or
     * removals still read older data, with absent fields left at their defaults.
     */
    private static final long serialVersionUID = -4497290945655415393L;

    /**
     * 日期时间戳
     */
    private Long day;

    /**
     * 终端ID
     */
    private String monitorId = "";

    /**
     * 车牌号
     */
    private String plateNumber = "";

    /**
     * 行驶里程
     */
    private Double gpsMile;

    /**
     * 行驶时长
     */
    private Integer travelTime;

    /**
     * 停车时长
     */
    private Integer downTime;

    /**
     * 超速次数
     */
    private Integer overSpeedTimes;

    /**
     * 行驶次数
     */
    private Integer travelTimes;

    /**
     * 报警次数
     */
    private Integer alarmTimes;

    /**
     * 晚间行驶里程
     */
    private Double nightTravelMile;

    /**
     * 日间行驶里程
     */
    private Long dayTime;

    /**
     * 上线首次时间
     */
    private List<String> firstDataTime = new ArrayList<>();

    /**
     * 总上线时长
     */
    private Long onlineDuration;

    /**
     * 总上线次数
     */
    private Integer onlineCount;

    /**
     * 总行驶里程
     */
    private Double travelMile;

    /**
     * 总离线里程
     */
    private Double downMile;

    /**
     * 总离线次数
     */
    private Integer downTimes;

    /**
     * 开关量有无,0：无开关量；1：有
     */
    private Integer sensorFlag;

    /**
     * 本终端总里程
     */
    private Double deviceMile;

    /**
     * 本终端驾驶状态总里程
     */
    private Double deviceTravelMile;

    /**
     * 本终端驾驶状态总时间
     */
    private Long deviceTravelTime;

    /**
     * 本终端驾驶状态总次数
     */
    private Long deviceTravelTimes;

    /**
     * 本终端停车状态总里程
     */
    private Double deviceDownMile;

    /**
     * 本终端停车状态总时间
     */
    private Long deviceDownTime;

    /**
     * 本终端停车状态总次数
     */
    private Long deviceDownTimes;

    /**
     * 本车辆总里程
     */
    private Double sensorMile;

    /**
     * 本车辆驾驶状态总里程
     */
    private Double sensorTravelMile;

    /**
     * 本车辆驾驶状态总时间
     */
    private Long sensorTravelTime;

    /**
     * 本车辆驾驶状态总次数
     */
    private Long sensorTravelTimes;

    /**
     * 本车辆停车状态总里程
     */
    private Double sensorDownMile;

    /**
     * 本车辆停车状态总时间
     */
    private Long sensorDownTime;

    /**
     * 本车辆停车状态总次数
     */
    private Long sensorDownTimes;
}
