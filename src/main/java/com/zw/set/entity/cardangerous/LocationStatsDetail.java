/*
 * Per-day, per-monitor location counters; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.zw.set.entity.cardangerous;

import lombok.Data;

@Data
public class LocationStatsDetail {
    private Long day;
    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String monitorType;
    private String groupName;
    /**
     * Unlike the counters below, total has no default and stays null until set.
     */
    private Integer total;
    private Integer invalid = 0;
    private Integer interrupt =0;
    private Integer offlineDisplace = 0;
    private Integer posInvalid = 0;
    private Integer posValid = 0;
}
