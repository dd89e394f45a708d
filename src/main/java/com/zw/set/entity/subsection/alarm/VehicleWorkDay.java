/*
 * Records one monitored vehicle's daily alarm total, working time, and hourly alarm breakdown,
 * kept as a single string. All five fields come from the only constructor, so no no-argument
 * instance can be created.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 每天车辆报警及工作时长数据
 */
@Data
@EqualsAndHashCode
public class VehicleWorkDay implements Serializable {

    private static final long serialVersionUID = -7997025538449225512L;
    /**
    * 天
    */
    private String day;
    /**
    * 监控对象id
    */
    private Long monitorId;
    /**
    * 报警总数
    */
    private Integer alarmTotal;
    /**
    * 工作时长
    */
    private Long workTime;
    /**
    * 每小时报警详情
    */
    private String hourAlarmTotal;
    

    /**
     * Unlike the per-type counters, alarmTotal has no default, so passing null leaves it null.
     */
    public  VehicleWorkDay(String day , Long monitorId , Integer alarmTotal , Long workTime, String hourAlarmTotal) {
        this.day = day;
        this.monitorId = monitorId;
        this.alarmTotal = alarmTotal;
        this.workTime = workTime;
        this.hourAlarmTotal = hourAlarmTotal;
    }

}
