/*
 * Counts the alarms for one vehicle type on one day. The constructor sets only the key pair, and
 * alarmTotal starts at zero so a fresh counter can be added to without a null check.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 每天分车型报警数量数据
 */
@Data
@EqualsAndHashCode
public class VehicleTypeAlarmDay implements Serializable {

    private static final long serialVersionUID = 3388436987321216328L;
    /**
    * 天
    */
    private String day;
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
    public  VehicleTypeAlarmDay(String day , Integer vehicleType) {
        this.day = day;
        this.vehicleType = vehicleType;
    }

}
