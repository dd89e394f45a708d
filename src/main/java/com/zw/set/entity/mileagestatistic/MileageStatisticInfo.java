/*
 * Mileage, fuel and start/end position data for a monitor and day; Lombok @Data generates
 * accessors, equals, hashCode and toString over every field, and Serializable lets whole instances
 * be serialized.
 */
package com.zw.set.entity.mileagestatistic;

import com.zw.stream.entity.positional.PositionalOld;
import lombok.Data;

import java.io.Serializable;

@Data
public class MileageStatisticInfo implements Serializable {

    private static final long serialVersionUID = -1503880861969124797L;
    private Long day;
    private String monitorId;
    /**
     * These Double fields start at 0.0, so unboxing them before any setter call does not throw a
     * NullPointerException.
     */
    private Double mileage = 0.0D;
    private Integer sensorFlag;
    private Boolean sensorFlagB;
    private Double gpsMile = 0.0D;
    private Double oilTank = 0.0D;
    private Double fuelAmount = 0.0D;
    private Double fuelSpill= 0.0D;
    private String monitorName;
    private String groupName;
    private Long startTime;
    private Double startLon;
    private Double startLat;
    private Long endTime;
    private Double endLon;
    private Double endLat;

    private PositionalOld firstP;
    private PositionalOld lastP;


}
