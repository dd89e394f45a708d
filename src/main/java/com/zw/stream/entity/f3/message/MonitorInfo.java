/*
 * Holds the descriptive data of one monitored object as a serializable bean, with Lombok
 * generating accessors, equals, hashCode and toString. The only hand-written method derives a
 * lookup key from two of its fields.
 */
package com.zw.stream.entity.f3.message;

import lombok.Data;

import java.io.Serializable;

@Data
public class MonitorInfo implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after fields change.
     */
    private static final long serialVersionUID = -6805945036102622382L;

    private String clientId;

    private Long monitorId;

    private String monitorName;

    private Integer plateColor;

    private String simCardNumber;

    private Long deviceId;

    private String deviceNumber;

    private Long organizationId;

    private String organizationName;

    private String groupIds;

    private String groupNames;

    private Integer monitorType;

    private Integer deviceType;

    private String professionalIds;

    private String professionalNames;

    private String onlineNum;

    private String oldOnlineNum;

    private String subdivides;

    private String aliases;

    private AccessPlatform accessPlatform;

    private Long platformId;

    private String platformName;

    private String organizationTransType;

    private String monitorTransType;

    private String organizationZone;

    private Integer vehicleType;

    private String vehicleTypeName;

    private String terminalManufacturer;

    private String terminalType;

    private Integer accessNetwork;


    /** 由在线编号和设备类型组成的 key */
    public String getOnlineNumKey() {
        // String concatenation turns null into "null". For example, onlineNum "13800" with
        // deviceType 1 gives "13800_1", and a null onlineNum gives "null_1".
        return onlineNum + "_" + deviceType;
    }

}
