/*
 * Mutable, serializable snapshot of a vehicle's work status at its latest position time, holding
 * the stop, work or await code and its measured values. The constructors fill the fields, setData
 * updates the status from a new position, and cloneValues copies status fields from another
 * snapshot.
 */
package com.zw.set.entity.workingreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkStatusData  implements Serializable {
    private static final long serialVersionUID = -2462064158541466960L;

    /**
     * 状态 0 停止
     */
    public static final int STATUS_STOP = 0;

    /**
     * 状态 1 工作
     */
    public static final int STATUS_WORK = 1;

    /**
     * 状态值 2 待命
     */
    public static final int STATUS_AWAIT = 2;

    /**
     * 车ID
     */
    private String vcId;
    /**
     * 作业协议类型
     */
    private long workType = -1;
    /**
     * 协议状态
     */
    private int workStatus;
    /**
     * 最后一条位置信息的时间
     */
    private long vtime;
    /**
     * 检测值大小或者车速
     */
    private double checkData;
    /**
     * 车速
     */
    private double speed;
    /**
     * 波动值
     */
    private double fluctuateValue;
    /**
     * 持续时间
     */
    private double continueTime;

    /**
     * The no-argument constructor leaves workType at its default of -1, while the numeric fields
     * start at zero.
     */
    public WorkStatusData() {
    }
    
    /**
     * continueTime is not a parameter, so it stays 0 until its setter is called.
     */
    public WorkStatusData(String vcId, long workType, int workStatus, long vtime, double checkData, double speed,
            double fluctuateValue) {
        super();
        this.vcId = vcId;
        this.workType = workType;
        this.workStatus = workStatus;
        this.vtime = vtime;
        this.checkData = checkData;
        this.speed = speed;
        this.fluctuateValue = fluctuateValue;
    }
    
    /**
     * 设置当前位置信息
     */
    public void setData(long workType, long vTime, int workStatus, double fluctuateValue) {
        // Only these four fields change; vcId, checkData, speed and continueTime keep their
        // earlier values.
        this.workType = workType;
        this.vtime = vTime;
        this.workStatus = workStatus;
        this.fluctuateValue = fluctuateValue;
    }

    /**
     * 复制位置信息(不含车ID、车速和持续时间)
     */
    public void cloneValues(WorkStatusData wcpi) {
        // Unlike setData, this also copies checkData, and it throws NullPointerException if wcpi
        // is null.
        this.workType = wcpi.workType;
        this.vtime = wcpi.vtime;
        this.workStatus = wcpi.workStatus;
        this.fluctuateValue = wcpi.fluctuateValue;
        this.checkData = wcpi.checkData;
    }
}
