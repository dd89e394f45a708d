/*
 * Serializable Lombok record of one working-status period of a monitored object's sensor. It holds
 * the sensor sequence, the status, start and end times and a duration.
 */
package com.zw.set.entity.workingreport;

import java.io.Serializable;

import lombok.Data;

/**
 * 工时明细
 */
@Data
public class WorkingDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String monitorId;

    private String monitorName;

    /**
     * 传感器序号
     */
    private Integer sensorSeq;

    /**
     * 工作状态
     */
    private Integer workStatus;

    private Long startTime;

    private Long endTime;

    /**
     * 持续时长
     */
    private Long duration;
}
