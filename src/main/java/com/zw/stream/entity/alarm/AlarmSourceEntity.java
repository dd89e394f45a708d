/*
 * Carries the fields of one alarm record: the monitor, alarm type, start and end times and
 * locations, speed values, handling state and the linked driver. Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.zw.stream.entity.alarm;

import java.io.Serializable;

import lombok.Data;

@Data
public class AlarmSourceEntity implements Serializable{

    private static final long serialVersionUID = -6129183163313346733L;

    private String monitorId;
    /**
     * Primitive fields such as alarmType and the two times read as 0 when unset, while wrapper
     * fields such as speed stay null.
     */
    private int alarmType;
    private Double speed;
    private long alarmStartTime;
    private long alarmEndTime;
    private String alarmStartLocation;
    private String alarmEndLocation;
    private String monitorName;
    private Integer alarmSource;
    private Integer pushType;
    private Integer status;
    private String handleType;
    private String vehicleType;
    private String description;
    private Double speedTop;
    private Double speedLimit;
    private Double severity;
    private Long speedTime;
    private String zdDriverId;
    private String zdDriverName;
    private String zdDriverJobNumber;
    private String zdDriverOrgId;
    private String zdDriverOrgName;
    private Double mileage;

}
