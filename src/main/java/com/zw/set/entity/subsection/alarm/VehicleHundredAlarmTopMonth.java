/*
 * Holds one vehicle's entry in a monthly ranking by share of abnormal driving behaviour per
 * hundred kilometres, mirroring the daily ranking with a month key instead of a day. Because only
 * the eight-argument constructor is declared, there is no no-argument constructor, so every
 * instance needs all eight values up front.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 每月百公里异常驾驶行为占比排名靠前的数据
 */
@Data
@EqualsAndHashCode
public class VehicleHundredAlarmTopMonth implements Serializable {

    /**
     * Fixed so that serialized instances remain compatible across recompiles.
     */
    private static final long serialVersionUID = 753642161887420564L;
    /**
    * 月
    */
    private String month;
    /**
    * 监控对象id
    */
    private Long monitorId;
    /**
    * 监控对象名称
    */
    private String monitorName;
    /**
    * 企业名称 
    */
    private String enterpriseName;
    /**
    * 所属平台
    */
    private String platformName;
    /**
    * 车牌颜色
    */
    private Integer plateColor;
    /**
    * 所属行业类别
    */
    private String industryCategory;
    /**
    * 百公里异常驾驶行为占比
    */
    private String kilometersAlarmTotal;
    /**
    * 序号
    */
    private Integer r;
    /**
     * Sets all fields except r, which remains null until a rank is assigned through its setter.
     */
    public  VehicleHundredAlarmTopMonth(String month, Long monitorId, String monitorName, String enterpriseName , String platformName,  Integer plateColor,String industryCategory,String kilometersAlarmTotal) {
        this.month = month;
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.enterpriseName = enterpriseName;
        this.platformName = platformName;
        this.plateColor = plateColor;
        this.industryCategory = industryCategory;
        this.kilometersAlarmTotal = kilometersAlarmTotal;
    }
}
