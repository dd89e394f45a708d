/*
 * Holds one alarm record for statistics: the monitored vehicle and its organization and platform,
 * the alarm type, grade and number, start and end times and locations, duration and GPS mileage.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field. The
 * class is Serializable so instances can be written out as bytes. warnGrade starts at 0 and
 * gpsMileage at 0.0, while every other field starts null.
 */
package com.zw.stream.entity.stats;

import java.io.Serializable;

import lombok.Data;

/**
 * 报警高级统计实体类
 *
 */
@Data
public class StatsAlarm implements Serializable {
    /**
     * A fixed ID keeps Java from deriving one from the class shape, so bytes written earlier still
     * deserialize after compatible edits such as added fields.
     */
    private static final long serialVersionUID = -7367340041261339016L;
    /**
     * 报警时间
     */
    private Long alarmStartTime;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 报警车辆ID
     */
    private Long monitorId;

    /**
     * 报警车辆名称
     */
    private String monitorName;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 机构ID
     */
    private Long organizationId;

    /**
     * 机构名称
     */
    private String organizationName;

    /**
     * 风险类型
     */
    private Integer riskType;

    /**
     * 持续时间
     */
    private Long intervalsTime;

    /**
     * 平台ID
     */
    private Long platformId;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 报警编号
     */
    private String warnNo;
    /**
     * 报警级别
     */
    private Integer warnGrade = 0;
    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 机构所在行业类别Id
     */
    private String orgIndustryCategoryId;
    /**
     * 车辆所在行业类别Id
     */
    private String vehIndustryCategoryId;

    /**
     * 机构所在区域
     */
    private String organizationZone;
    /**
     * 车辆类型
     */
    private Integer vehicleType;
    /**
     * 车辆类型名称
     */
    private  String vehicleTypeName;
    /**
     * GPS里程
     */
    private Double gpsMileage = 0.0;
    /**
     * 司机名称
     */
    protected String driverName;
    /**
     * 开始位置
     */
    private String alarmStartLocation;
    /**
     * 结束位置
     */
    private String alarmEndLocation;

}
