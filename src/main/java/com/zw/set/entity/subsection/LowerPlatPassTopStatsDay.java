/*
 * Holds one platform's statistics for a single day as a serializable value object; Lombok
 * generates accessors, equals, hashCode and toString, and the field r is set only through its
 * setter.
 */
package com.zw.set.entity.subsection;

import lombok.Data;

import java.io.Serializable;

@Data
public class LowerPlatPassTopStatsDay implements Serializable {

    private static final long serialVersionUID = -8949471563214856694L;

    private String day;

    private Long platformId;

    private String platformName;

    /*企业总数*/
    private Integer enterpriseNum;

    /*监控对象总数*/
    private Integer monitorNum;

    /*在线时长*/
    private Integer onlineDuration;

    /*上线*/
    private Integer uplineNum;

    /*总里程*/
    private String trackTotalMileFull;

    /**
     * Kept as a String here, while the monthly record stores both mileage fields as Double.
     */
    private String trackTotalMile;

    /*定位上报总数*/
    private Integer positionalNum;

    /*定位状态为异常*/
    private Integer positionalFailNum;

    private Integer r;

    /**
     * Declared explicitly because the eleven-argument constructor below would otherwise remove the
     * implicit no-argument one.
     */
    public LowerPlatPassTopStatsDay(){}

    /**
     * Takes arguments in field order, with enterpriseNum before monitorNum, and leaves r null.
     */
    public LowerPlatPassTopStatsDay(String day, Long platformId, String platformName, Integer enterpriseNum, Integer monitorNum, Integer onlineDuration, Integer uplineNum, String trackTotalMileFull, String trackTotalMile, Integer positionalNum, Integer positionalFailNum) {
        this.day = day;
        this.platformId = platformId;
        this.platformName = platformName;
        this.enterpriseNum = enterpriseNum;
        this.monitorNum = monitorNum;
        this.onlineDuration = onlineDuration;
        this.uplineNum = uplineNum;
        this.trackTotalMileFull = trackTotalMileFull;
        this.trackTotalMile = trackTotalMile;
        this.positionalNum = positionalNum;
        this.positionalFailNum = positionalFailNum;
    }
}
