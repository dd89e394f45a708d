/*
 * Serializable record of one monitored vehicle's total mileage with its group, plate color and
 * type labels; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.vehiclemilereport;

import java.io.Serializable;

import lombok.Data;

@Data
public class VehicleMileInfo implements Serializable {

    private static final long serialVersionUID = 1229581754081386266L;
    private String monitorId;
    private String groupId;
    private Long firstDay;
    private String groupName;
    private String plateColorName;
    private String vehicleType;
    private String monitorName;
    private Double totalMile;
}
