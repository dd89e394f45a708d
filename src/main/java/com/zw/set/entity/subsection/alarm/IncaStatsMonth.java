/*
 * Serializable record keyed by month, platform and industry category that carries three integer
 * counts. Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

@Data
public class IncaStatsMonth implements Serializable {
    private static final long serialVersionUID = -4751768665692000917L;

    private String month;

    private String industryCategoryId;

    private Long platformId;

    private String platformName;

    private String industryCategory;

    private Integer monitorNum;

    private Integer uplineNum;

    /**
     * Defaults to 0, while monitorNum and uplineNum stay null until their setters run.
     */
    private Integer alarmVehicleNum = 0;

    /**
     * This is the only constructor, so instances cannot be created without arguments; platformName
     * is left null.
     */
    public IncaStatsMonth(String month,String industryCategoryId,Long platformId,String industryCategory){
        this.month = month;
        this.industryCategoryId = industryCategoryId;
        this.platformId = platformId;
        this.industryCategory = industryCategory;
    }
}
