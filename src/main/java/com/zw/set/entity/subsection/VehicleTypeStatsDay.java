/*
 * Holds one vehicle's per-day statistics row, identified by day and monitor id, with its
 * enterprise, platform, industry category and plate color. Lombok's @Data generates the accessors,
 * equals and hashCode over every field. The full constructor sets all fields except monitorNum,
 * which stays null until set by its setter.
 */
package com.zw.set.entity.subsection;

import lombok.Data;

import java.io.Serializable;

//车辆类型统计
@Data
public class VehicleTypeStatsDay implements Serializable {

    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape, so adding fields
     * does not by itself break reading stored instances.
     */
    private static final long serialVersionUID = -1455330548377166905L;

    /**
     * Kept as text, unlike ShiftRecord's Long day, so values need converting between the two
     * types.
     */
    private String day;

    //车辆id
    private Long monitorId;
    //车牌号
    private String monitorName;
    //车辆类型
    private Integer vehicleType;
    //企业ID
    private Long enterpriseId;
    //平台名称
    private String platformName;
    //平台ID
    private Long platformId;
    //企业名称
    private String enterpriseName;
    //行业类别ID
    private String industryCategoryId;
    //行业类别
    private String industryCategory;
    //颜色
    private Integer plateColor;
    //企业行业类别ID
    private String entIndustryCategoryId;
    //企业行业类别
    private String entIndustryCategory;
    //车辆数
    private Integer monitorNum;

    /**
     * Declaring the other constructor removes Java's implicit no-argument one, so this restores
     * it.
     */
    public VehicleTypeStatsDay() {
    }

    /**
     * Many neighbouring parameters share a type, such as the four industry category Strings, so
     * arguments passed in the wrong order still compile.
     */
    public VehicleTypeStatsDay(String day, Long monitorId, String monitorName,
                               Integer vehicleType, Long enterpriseId, String platformName,
                               Long platformId, String enterpriseName, String industryCategoryId,
                               String industryCategory, Integer plateColor,
                               String entIndustryCategoryId, String entIndustryCategory) {
        this.day = day;
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.vehicleType = vehicleType;
        this.enterpriseId = enterpriseId;
        this.platformName = platformName;
        this.platformId = platformId;
        this.enterpriseName = enterpriseName;
        this.industryCategoryId = industryCategoryId;
        this.industryCategory = industryCategory;
        this.plateColor = plateColor;
        this.entIndustryCategoryId = entIndustryCategoryId;
        this.entIndustryCategory = entIndustryCategory;
    }
}
