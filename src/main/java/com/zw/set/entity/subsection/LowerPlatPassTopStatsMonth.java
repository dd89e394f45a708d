/*
 * Holds one platform's statistics for a single month as a serializable value object with
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.subsection;

import lombok.Data;

import java.io.Serializable;

@Data
public class LowerPlatPassTopStatsMonth implements Serializable {

    private static final long serialVersionUID = 1551143717847755452L;

    private String month;

    private Long platformId;

    private String platformName;

    private Integer monitorNum;

    private Integer uplineNum;

    private Integer enterpriseNum;

    private Integer onlineDuration;

    /**
     * Stored as Double, unlike the String mileage fields of the daily record.
     */
    private Double trackTotalMileFull;

    private Double trackTotalMile;

    private Integer positionalNum;

    private Integer positionalFailNum;

    private Integer r;

    /**
     * Unlike the daily record, this lists monitorNum and uplineNum before enterpriseNum, so
     * callers must match this order; r stays null. No no-argument constructor is declared, so this
     * is the only constructor.
     */
    public LowerPlatPassTopStatsMonth(String month, Long platformId, String platformName, Integer monitorNum, Integer uplineNum, Integer enterpriseNum, Integer onlineDuration, Double trackTotalMileFull, Double trackTotalMile, Integer positionalNum, Integer positionalFailNum) {
        this.month = month;
        this.platformId = platformId;
        this.platformName = platformName;
        this.monitorNum = monitorNum;
        this.uplineNum = uplineNum;
        this.enterpriseNum = enterpriseNum;
        this.onlineDuration = onlineDuration;
        this.trackTotalMileFull = trackTotalMileFull;
        this.trackTotalMile = trackTotalMile;
        this.positionalNum = positionalNum;
        this.positionalFailNum = positionalFailNum;
    }
}
