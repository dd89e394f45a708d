/*
 * Counts the alarms for one vehicle type within one hour. The constructor sets only the key pair,
 * and alarmTotal starts at zero so totals can accumulate without a null check.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 每小时分车型报警数量数据
 */
@Data
@EqualsAndHashCode
public class VehicleTypeAlarmHours implements Serializable {

    private static final long serialVersionUID = 8571380709058924644L;
    /**
    * 小时
    */
    private String hours;
    /**
    * 车型
    */
    private Integer vehicleType;
    /**
    * 报警数量
    */
    private Integer alarmTotal = 0;


    /**
     * Leaves alarmTotal at its initial zero.
     */
    public  VehicleTypeAlarmHours(String hours , Integer vehicleType) {
        this.hours = hours;
        this.vehicleType = vehicleType;
    }

}
