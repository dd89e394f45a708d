/*
 * Holds one trip's details for mileage statistics as a serializable Lombok data bean, which
 * generates accessors, equals, hashCode and toString over every field. It carries identity, times
 * as Long timestamps and as text, addresses, mileage and oil figures, and a trip count. Primitive
 * totals and several boxed counters start at zero, while the other boxed fields start as null
 * until set.
 */
package com.zw.set.entity.mileagestatistic;

import java.io.Serializable;

import lombok.Data;

/**
 * 行程详情
 *
 */
@Data
public class TravelDetail implements Serializable {

    /**
     * Fixes the serialized form's version, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2567867657421302114L;

    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 开始时间戳
     */
    private Long startTime;

    /**
     * 结束时间戳
     */
    private Long endTime;
    /**
     * 开始时间日期
     */
    private String startDateTime;
    /**
     * 结束时间日期
     */
    private String endDateTime;

    /**
     * 行驶时长
     */
    private String travelTimeStr;

    /**
     * 行驶里程
     */
    private double totalGpsMile = 0;
    /**
     * 考虑gps信号
     */
    private Double accumulatedGpsMile = 0d;
    /**
     * 油耗
     */
    private double totalOilWearOne = 0;

    /**
     * 行驶次数
     */
    private Integer travelNum = 0;

    /**
     * 开始位置
     */
    private String startAddress;

    /**
     * 结束位置
     */
    private String endAddress;
    /**
     * ID
     */
    private String monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 累计里程
     */
    private double totalMileage = 0;
    /**
     * 里程统计特用
     */
    private double mileage = 0;

    /**
     * 传感器标志
     */
    private Integer sensorFlag;
    /**
     * 行驶状况
     */
    private boolean travelState;

    private int firstStatus;

    /**
     * Boxed with no initializer, so unlike totalGpsMile this reads null until it is set.
     */
    private Double totalMile;

    private String startLocation;

    private String endLocation;
    /**
     * 行驶时长 单位为ms
     */
    private Long travelTime = 0L;

}
