/*
 * Adds mode, alarm sign, electricity, value, signal type, operator, stride and walking state
 * fields to the base sensor; Lombok builds accessors, and equals/hashCode include inherited
 * channel fields.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ElectricityCheck extends F3Sensor {
    private Integer drivingMode;
    private Integer refrigerationMode;
    private Integer alarmSign;
    private Double deviceElectricity;
    private Double drivingValue;
    private Double refrigerationValue;
    private Integer signalType;

    private Integer operator;
    private Integer stride;
    private Integer walkingState;
}
