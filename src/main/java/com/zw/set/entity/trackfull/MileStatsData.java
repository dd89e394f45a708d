/*
 * Carries a monitored object's last known position state for mileage counting: last coordinates,
 * timestamp and location text, plus a consecutive status.
 */
package com.zw.set.entity.trackfull;

import lombok.Data;

import java.io.Serializable;

/**
 *  @Description  里程状态实体  监控对象最后位置状态
 */
@Data
public class MileStatsData implements Serializable {

    private static final long serialVersionUID = 8515114845101752660L;

    /**
     * 连续中间点数
     */
    private Integer continueMiddlePoint = 0;

    /**
     * 监控对象最后位置纬度
     */
    private Double lastLatitude;

    /**
     * 监控对象最后位置经度
     */
    private Double lastLongitude;

    /**
     * 时间戳
     */
    private Long lastTime;

    /**
     * 监控对象最后位置
     */
    private String lastLocation;

    /**
     * 连续状态
     */
    private Integer continueStatus;

}
