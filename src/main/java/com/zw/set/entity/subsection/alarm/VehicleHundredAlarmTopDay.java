/*
 * Holds one vehicle's entry in a daily ranking by share of abnormal driving behaviour per hundred
 * kilometres. Lombok's annotations generate getters, setters, equals, hashCode and toString over
 * every instance field, including the rank r. The eight-argument constructor fills everything
 * except r, which is set afterwards through its setter.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 每天百公里异常驾驶行为占比排名靠前的车辆数据
 */
@Data
@EqualsAndHashCode
public class VehicleHundredAlarmTopDay implements Serializable {

    /**
     * Fixed so that serialized instances still deserialize after recompiling; changing it breaks
     * compatibility with previously serialized data.
     */
    private static final long serialVersionUID = 2335940703344580885L;
    /**
    * 天
    */
    private String day;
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
     * Leaves every field null so callers can populate the object through the generated setters.
     */
    public  VehicleHundredAlarmTopDay() {}
    /**
     * The share is taken as an already-formatted String, and r stays null until set.
     */
    public  VehicleHundredAlarmTopDay(String day, Long monitorId, String monitorName, String enterpriseName , String platformName, Integer plateColor, String industryCategory, String kilometersAlarmTotal) {
        this.day = day;
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.enterpriseName = enterpriseName;
        this.platformName = platformName;
        this.plateColor = plateColor;
        this.industryCategory = industryCategory;
        this.kilometersAlarmTotal = kilometersAlarmTotal;
    }

}
