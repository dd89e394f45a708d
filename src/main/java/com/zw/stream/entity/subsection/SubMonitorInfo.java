/*
 * Carries one monitored object's terminal, vehicle, organization, platform and classification
 * details as a serializable bean whose accessors, equals, hashCode and toString Lombok generates
 * from the fields; its one hand-written method derives a key from the online number and device
 * type.
 */
package com.zw.stream.entity.subsection;

import com.zw.stream.entity.f3.message.AccessPlatform;
import lombok.Data;

import java.io.Serializable;

@Data
public class SubMonitorInfo implements Serializable {

    /**
     * Must stay fixed so instances serialized earlier still deserialize; changing it makes Java
     * reject them.
     */
    private static final long serialVersionUID = 5424213815100378219L;

    private String clientId; //终端ID

    private Long monitorId; //监控对象ID

    private String monitorName; //监控对象名称

    private Integer plateColor; //车牌颜色

    private String simCardNumber; //SIM卡号

    private Long deviceId; //终端ID

    private String deviceNumber; //终端号

    private Long organizationId; //所属组织ID

    private String organizationName; //所属组织名称

    private String groupIds; //所属专业组ID

    private String groupNames;//所属专业组名称

    private Integer monitorType; //监控对象类型

    private Integer deviceType; //终端类型

    private String professionalIds;//从业资格证IDs

    private String professionalNames;//从业资格证名称

    private String onlineNum;

    private String oldOnlineNum;

    private String subdivides;

    private String aliases;//别名

    private AccessPlatform accessPlatform;//接入平台

    private Long platformId;//所属平台ID

    private String platformName;//所属平台名称

    private String organizationTransType; //运输企业类别

    private String monitorTransType; //运营车辆类别

    private String organizationZone;//区域

    private Integer vehicleType;//车辆类型

    private String vehicleTypeName;//车辆类型

    private String industryCategoryId;//车辆行业类别

    private String industryCategory;//车辆行业类别

    private String entIndustryCategoryId;//企业行业类别

    private String entIndustryCategory;//企业行业类别

    /**
     * Concatenation turns a null field into the text "null": onlineNum "123" with deviceType 1
     * gives "123_1", and with deviceType null gives "123_null".
     */
    public String getOnlineNumKey() {
        return this.onlineNum + "_" + this.deviceType;
    }
}
