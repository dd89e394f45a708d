/*
 * Holds one enterprise's counts for a single day: monitored, online and alarming vehicles, total
 * alarms and an integer r. Lombok generates accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;

/**
 * @description: java类作用描述：当日平台企业TOP统计
 */
@Data
public class EntAlarmTopDay implements Serializable {
    private static final long serialVersionUID = -2629130628351366975L;

    private String day;
    private Long enterpriseId;
    private String enterpriseName;
    private Integer monitorNum;
    private Integer uplineNum;
    private Integer alarmTotal;
    private Integer alarmVehicleNum;
    private Integer r;

    /**
     * Declared explicitly because adding any constructor stops Java from supplying a default one.
     */
    public EntAlarmTopDay() {
    }

    /**
     * Sets every field except uplineNum and r, which stay null until their setters are called.
     */
    public EntAlarmTopDay(String day, Long enterpriseId, String enterpriseName, Integer monitorNum, Integer alarmTotal, Integer alarmVehicleNum) {
        this.day = day;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.monitorNum = monitorNum;
        this.alarmTotal = alarmTotal;
        this.alarmVehicleNum = alarmVehicleNum;
    }
}
