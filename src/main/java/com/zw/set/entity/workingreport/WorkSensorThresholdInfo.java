/*
 * Serializable holder of the detection settings for one sensor output on a monitored object: data
 * length, data and speed thresholds, and detection mode.
 */
package com.zw.set.entity.workingreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkSensorThresholdInfo implements Serializable {
    private static final long serialVersionUID = -3556536990012421008L;

    //监控对象ID
    private String monitorId;

    //传感器的id
    private String sensorId;
    //检测数据长度
    private Integer baudCnt;

    //检测数据阈值
    private Double baudThreshold;

    //检测车速阈值
    private Double speedThreshold;

    //检测模式
    private int detectionMode;

    //传感器输出id
    private int sensorOutId;

    @Override
    public String toString() {
        return "WorkSensorThresholdInfo{" +
                "monitorId='" + monitorId + '\'' +
                ", sensorId='" + sensorId + '\'' +
                ", baudCnt=" + baudCnt +
                ", buadThreshold=" + baudThreshold +
                ", speedThreshold=" + speedThreshold +
                ", detectionMode=" + detectionMode +
                ", sensorOutId=" + sensorOutId +
                '}';
    }
}
