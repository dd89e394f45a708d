package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 工时传感器数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class WorkHourSensor extends F3Sensor {

    /**
     * 工时检测数据标识
     */
    private Integer identData;

    /**
     * 待机告警状态
     */
    private Integer standbyAlarmStatus;

    /**
     * 工作状态检测方式
     */
    private Integer workInspectionMethod;

    /**
     * 工作状态转速阈值
     */
    private Integer workingPosition;

    /**
     * 工作状态判定延时时间
     */
    private Long continueTime;

    /**
     * 工作状态检测参数
     */
    private Double checkData;

    /**
     * 当前转速取样值
     */
    private Double waveValue;

    /**
     * 工作状态状态位
     */
    private Integer workTotal;

    /**
     * 待机状态状态位
     */
    private Integer standbyTotal;

    /**
     * 停车状态状态位
     */
    private Integer haltTotal;
}
