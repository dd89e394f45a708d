/*
 * Plain data holder for one location interruption of a monitored object, with its start and end
 * times and locations; Lombok @Data supplies accessors, equals and hashCode.
 */
package com.zw.set.entity.cardangerous;

import lombok.Data;

@Data
public class LocationInterruptDetail {
    private Long startTime;
    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String monitorType;
    private String groupName;
    private Long interruptTime;
    private Long endTime;
    private String startLocation;
    private String endLocation;
    private Long day;
    private Integer interrupt;
}
