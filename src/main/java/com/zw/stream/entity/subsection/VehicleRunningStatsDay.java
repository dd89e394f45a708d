/*
 * Serializable Lombok bean that holds one monitored vehicle's running figures for one day, plus
 * the name, platform, enterprise, category and plate colour it is reported under.
 */
package com.zw.stream.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class VehicleRunningStatsDay implements Serializable {
    private static final long serialVersionUID = -2071085270787737209L;

    private String day;
    private Long monitorId;
    /**
     * Only the no-argument constructor keeps these starting values; the all-fields constructor
     * overwrites them with its arguments, nulls included.
     */
    private String trackTotalMile = "0.0";
    private String trackTotalMileFull = "0.0";
    private Integer positionalNum = 0;
    private Integer positionalFailNum = 0;
    private Integer onlineDuration = 0;
    private String monitorName;
    private Long platformId;
    private String platformName;
    private Long enterpriseId;
    private String enterpriseName;
    private String industryCategory;
    private Integer plateColor;
}
