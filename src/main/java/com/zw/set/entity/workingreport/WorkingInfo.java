/*
 * Serializable per-monitor, per-day summary that splits the durations for a main and a secondary
 * protocol type into work, await, stop and stop-with-movement time.
 */
package com.zw.set.entity.workingreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkingInfo implements Serializable {
    private static final long serialVersionUID = -6410144513201345483L;

    /**
     * The name fields start as empty strings rather than null, though their setters can still
     * store null.
     */
    private String monitorId = "";
    private String monitorName = "";

    private String orgName = "";
    //时间 精确到天
    private long day;

    /*
     * 主协议类型
     */
    private Long workTimeOne; //作业
    /**
     * The duration fields are boxed Longs, so an unset duration reads as null rather than 0.
     */
    private Long awaitTimeOne;  //待命
    private Long stopTimeOne;    //停止
    private Long stopMoveTimeOne;    //停止有效移动

    /*
     *副协议类型
     */
    private Long workTimeTwo; //作业
    private Long awaitTimeTwo;  //待命
    private Long stopTimeTwo;    //停止
    private Long stopMoveTimeTwo;    //停止有效移动
}
