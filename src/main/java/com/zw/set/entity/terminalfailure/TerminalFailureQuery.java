/*
 * Holds one row of the terminal failure statistics report: a monitored object's identity, terminal
 * number, maker, model, device type and organization, with its failure count for one day; Lombok
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.terminalfailure;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 终端故障信息统计报表对象
 */
@Data
public class TerminalFailureQuery implements Serializable {


    /**
     * Fixed serial version keeps serialized rows readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 3421772210223340951L;

    /**
     * 日期
     */
    private Long day;
    /**
     * 监控对象ID
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 终端号
     */
    private String deviceNumber;

    /**
     * 终端厂商
     */
    private String terminalManufacturer;

    /**
     * 所属组织
     */
    private String organizationName;

    /**
     * 设备类型
     */
    private Integer deviceType;

    /**
     * 终端型号
     */
    private String terminalType;

    /**
     * 故障次数
     */
    private Integer failureNum;
}
