/*
 * Holds one monitored object's mileage totals for a month, driven and billed, both defaulting to
 * 0, with the object's identity and organization.
 */
package com.zw.set.entity.trackfull;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 月度里程统计数据
 */
@Data
public class TrackFullMonthData implements Serializable {


    private static final long serialVersionUID = -1937480277224254196L;

    private Long monthTime;

    /**
     * 实走里程
     */
    private double trackTotalMileFull = 0;

    /**
     * 计费里程
     */
    private double trackTotalMile = 0;

    /**
     * Plain strings with no defaults, so unset ones stay null.
     */
    private String monitorId;
    private String monitorName;
    private String plateColor;
    private String vehicleType;
    private String groupId;
    private String groupName;
}
