/*
 * Holds one positional record for statistics: the monitored object, its organization and platform,
 * speeds and mileages from the GPS, mileage sensor and grapher, coordinates and a location status.
 * Lombok @Data generates the accessors, equals, hashCode and toString. The valid flag starts at 0,
 * so a new instance counts as invalid until it is set to 1.
 */
package com.zw.stream.entity.stats;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 汇总定位信息stats对象
 */
@Data
public class StatsPositional implements Serializable {
    /**
     * Keeps the serialized form stable, so changing this value breaks deserialization of instances
     * written with the old value.
     */
    private static final long serialVersionUID = -9073971478396473905L;

    private String clientId;
    private Long vtime;
    private Long monitorId;
    private String monitorName;
    private String aliases;
    private Integer monitorType;
    private Long organizationId;
    private String organizationName;
    private Integer plateColor;
    //里程传感器里程
    private Double mileSenMileage;
    private Double mileSenSpeed;
    private Double gpsSpeed;
    private Double grapherSpeed;
    private Double gpsMileage;
    //纬度
    private Double latitude;
    //经度
    private Double longitude;
    /**
     * 定位状态，0：未定位，1：已定位
     */
    private Integer locationStatus;
    /**
     * 车辆所属组织所在行业的类别ID
     */
    private String orgIndustryCategoryId;
    /**
     * 车辆所属行业的类别ID
     */
    private String vehIndustryCategoryId;
    /**
     * 车辆所属组织的经营地址
     */
    private String organizationZone;

    private Long platformId;
    private String platformName;
    /**
     * 是否有效：0：无效，1：有效
     */
    private Integer valid = 0;


}
