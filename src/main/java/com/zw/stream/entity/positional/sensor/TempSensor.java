/*
 * Holds one temperature sensor reading as a Lombok data object; equals and hashCode also compare
 * the inherited F3Sensor fields.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TempSensor extends F3Sensor {
    private Double temperature;
    private Long outTime;
    private Integer alarmType;
}
