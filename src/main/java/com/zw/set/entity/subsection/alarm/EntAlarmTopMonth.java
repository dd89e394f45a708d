/*
 * Holds one enterprise's monthly counts of monitored, online and alarming vehicles and total
 * alarms, plus an integer r. Lombok supplies accessors, equals, hashCode and toString; no no-arg
 * constructor is declared.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;

//月度平台企业报警TOP统计表(EntAlarmTopMonth)实体类

@Data
public class EntAlarmTopMonth implements Serializable {
    private static final long serialVersionUID = 3639859084852780414L;

    private String month;
    private Long enterpriseId;
    private String enterpriseName;
    private Integer monitorNum;
    private Integer uplineNum;
    private Integer alarmVehicleNum;
    private Integer alarmTotal;
    private Integer r;

    /**
     * Sets every field except r. Unlike the daily class, alarmVehicleNum comes before alarmTotal;
     * both are Integer, so swapping them still compiles.
     */
    public EntAlarmTopMonth(String month, Long enterpriseId, String enterpriseName, Integer monitorNum, Integer uplineNum, Integer alarmVehicleNum, Integer alarmTotal) {
        this.month = month;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.monitorNum = monitorNum;
        this.uplineNum = uplineNum;
        this.alarmVehicleNum = alarmVehicleNum;
        this.alarmTotal = alarmTotal;
    }
}
