/*
 * Serializable record of one monitor's open and close times, coordinates, locations and mile
 * readings; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.accstatsreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccDetailData implements Serializable {


    private static final long serialVersionUID = 1131830997279943300L;
    private String monitorId;
    private Long openTime;
    private Long closeTime;
    private String monitorName;
    private String orgName;
    private String groupName;
    /**
     * Unlike the nullable boxed fields, these primitives start at zero, so unset duration and mile
     * read as 0.
     */
    private long duration = 0L;
    private double mile = 0D;

    private Double openLongitude;
    private Double openLatitude;
    private Double closeLongitude;
    private Double closeLatitude;
    private String openLocation;
    private String closeLocation;
    private Double openMile;
    private Double closeMile;

    private Long lastTime;
}
