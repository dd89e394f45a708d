/*
 * Serializable per-vehicle monthly row that counts alarms and handled alarms over a number of
 * stats days. It also carries platform, enterprise and industry labels, and Lombok @Data supplies
 * its accessors.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

@Data
public class VehicleAlarmHandleStatsMonth implements Serializable {
    private static final long serialVersionUID = -4114563623038664088L;

    private String month;

    private Long monitorId;

    private String monitorName;

    private String platformName;

    private Long platformId;

    private Long enterpriseId;

    private String enterpriseName;

    private String industryCategory;

    private Integer statsDay;

    private Integer alarmNum;

    private Integer alarmHandleNum;


    /**
     * Declared explicitly because the five-argument constructor stops Lombok from generating a
     * no-arg one.
     */
    public VehicleAlarmHandleStatsMonth(){

    }

    /**
     * Fills only month, monitorId and the three counts; monitorName and the platform, enterprise
     * and industry fields stay null until their setters run.
     */
    public VehicleAlarmHandleStatsMonth(String month, Long monitorId, Integer statsDay, Integer alarmNum, Integer alarmHandleNum){
        this.month = month;
        this.monitorId = monitorId;
        this.statsDay = statsDay;
        this.alarmNum = alarmNum;
        this.alarmHandleNum = alarmHandleNum;
    }

}
