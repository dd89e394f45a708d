/*
 * Holds one monitored object's parking summary: identity and contact fields, then stop time, stop
 * count, location and mileage. Device-side and sensor-side variants of the same figures sit
 * alongside the combined ones. Lombok @Data generates accessors, equals and hashCode, but the
 * hand-written toString replaces Lombok's.
 */
package com.zw.set.entity.parkingreport;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: Parking
 */
@Data
public class ParkingInfo implements Serializable {

    /**
     * Prints monitorId under the label vehicleId and leaves out day, monitorName, sensorFlag and
     * every device and sensor field.
     */
    @Override
    public String toString() {
        return "ParkingInfo{" +
                "vehicleId='" + monitorId + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", assignmentName='" + assignmentName + '\'' +
                ", professionalsName='" + professionalsName + '\'' +
                ", phone='" + phone + '\'' +
                ", stopTime=" + stopTime +
                ", stopNumber=" + stopNumber +
                ", stopLocation='" + stopLocation + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", stopMile=" + stopMile +
                '}';
    }

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as the field set stays compatible.
     */
    private static final long serialVersionUID = -6213392531092644694L;

    /**
     * A boxed Long, so it stays null until set.
     */
    private Long day;

    /**
     * 车辆id
     */
    private String monitorId;

    /**
     * 车牌号
     */
    private String plateNumber;

    /**
     * 所属企业
     */
    private String assignmentName;

    /**
     * 从业人员名称
     */
    private String professionalsName;

    /**
     * 司机电话
     */
    private String phone;

    /**
     * 停车时间时间
     */
    private Long stopTime;

    /**
     * 停车次数
     */
    private int stopNumber;

    /**
     * 地点
     */
    private String stopLocation;

    /**
     * 开始时间(用于计算停车时间)
     */
    private long startTime;

    /**
     * 结束时间(用于计算停车时间)
     */
    private long endTime;

    /**
     * 行驶里程
     */
    private Double stopMile;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 补传和重复发送标识(默认：0正常数据，1补传数据，2重复数据)
     */
    private Integer sensorFlag;

    /**
     * 设备停车行驶里程
     */
    private Double deviceStopMile;

    /**
     * 设备停车行驶时长
     */
    private Long deviceStopTime;

    /**
     * 设备停车次数
     */
    private int deviceStopNumber;

    /**
     * Location for the device-side mileage, time and count above.
     */
    private String deviceStopLocation;

    /**
     * 传感器停车行驶里程
     */
    private Double sensorStopMile;

    /**
     * 传感器停车行驶时长
     */
    private Long sensorStopTime;

    /**
     * 传感器停车次数
     */
    private int sensorStopNumber;

    /**
     * Location for the sensor-side mileage, time and count above.
     */
    private String sensorStopLocation;


    /**
     * Fields keep their Java defaults: null for the boxed types, and zero for the int counters and
     * the long start and end times.
     */
    public ParkingInfo() {


    }

}
