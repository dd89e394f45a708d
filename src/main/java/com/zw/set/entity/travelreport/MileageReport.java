/*
 * Carries one mileage report row: distance, fuel, travel time and count totals, display names, and
 * separate device and sensor figures; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.zw.set.entity.travelreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class MileageReport implements Serializable {

    /**
     * Fixed rather than computed, so compatible field changes don't break reading already
     * serialized instances.
     */
    private static final long serialVersionUID = 6967767018461045389L;

    private Long day;
    private String plateNumber;
    private String vehicleColor;
    private double totalGpsMile = 0.00;     //  里程
    private double totalOilWearOne = 0.00; //   油量
    private String monitorId;
    private double totalMileage = 0.00;     //  总里程
    private double mileage = 0.00;          //  行驶里程
    private long travelTime = 0;        //    行驶时长
    private int travelNum = 0;          //    行驶次数

    private String monitorName;
    private String plateColorName;
    private String orgName;
    private String groupName;
    private String vehicleType;
    private String professionalsName;
    private String phone;

    /**
     * Boxed, unlike the primitive totals above, so these stay null until set and a missing figure
     * differs from zero.
     */
    private Integer sensorFlag;     //  传感器标识
    private Double deviceMile;     //  里程
    private Long deviceTravelTime;//  时长
    private Double sensorMile;     //  里程
    private Long sensorTravelTime;//  时长
    private Integer deviceTravelNum;     //  行驶次数
    private Integer sensorTravelNum;     //  行驶次数
}
