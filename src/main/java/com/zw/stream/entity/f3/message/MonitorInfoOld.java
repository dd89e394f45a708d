/*
 * A serializable record of one monitored object whose ids are strings, flattening identity, plate,
 * vehicle type, group and staff names, organization, region and terminal details into one bean.
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zw.stream.entity.f3.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 监控对象信息（批处理，监控对象ID为字符串）
 */
@Data
public class MonitorInfoOld implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 接入网络
     */
    private Integer accessNetwork;

    private String monitorId;

    private String monitorName;

    /**
     * 分组名称
     */
    private String groupNames;

    /**
     * Plate colour is kept both as a code and as a display name, and nothing here keeps the two in
     * step.
     */
    private Integer plateColor;

    private String plateColorName;

    /**
     * 车辆类型名称
     */
    private String vehicleTypeName;

    private Integer monitorType;

    /**
     * 从业人员名称
     */
    private String professionalNames;

    private String organizationId;

    private String organizationName;

    /**
     * 是否启用
     */
    private Integer isStart;

    /**
     * Province and city each carry an id and a name, while county carries only a name.
     */
    private String provinceId;

    private String province;

    private String cityId;

    private String city;

    private String county;

    private String deviceNumber;

    private String terminalManufacturer;

    private Integer deviceType;

    private String terminalType;
}
