/*
 * Plain data holder pairing a monitored object's identity and group with its last location, time
 * and speed; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.cardangerous;

import lombok.Data;

import java.io.Serializable;

@Data
public class LastLocationInfo implements Serializable {
    /**
     * Fixed so serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = 1822120834042091552L;

    private Long day;
    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String monitorType;
    private String groupName;
    private String lastLocation;
    private Long lastTime;
    private String lastSpeed;
}
