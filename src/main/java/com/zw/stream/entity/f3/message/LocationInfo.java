package com.zw.stream.entity.f3.message;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, including the byte
 * array. Field initializers below are defaults only when an instance starts from the no-argument
 * constructor.
 */
@Data
public class LocationInfo implements Serializable {

    /**
     * Fixed so that serialized copies still read back after compatible field changes; changing it
     * makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 消息流水号 */
    private Integer msgSn;

    /** 0:关，1:开 */
    private Integer acc;

    /** 报警标识符 */
    private Long alarm;

    /** 0:定位，1:未定位 */
    private Integer locationStatus;

    /** 0:实时模式(实时回传)，1:泊车模式(10分钟回传一次)，2:倒库模式(间隔一秒回传)*/
    private Integer operationStatus;

    /** 设备状态码 */
    private Long status;

    /** 设备单次状态持续时间 */
    private Long durationTime;

    /** 是否断油,true:断油,false:通油-(只用于断油装置)*/
    private Integer oilWayStatus;

    /** 是否断电,true:断电,false:通电-(只用于断电装置)*/
    private Integer circuitryStatus;

    /** 车门锁定/解锁 1锁定，0解锁 */
    private Integer carDoorLock;

    /** 行程状态 1行程中,0静止*/
    private Integer travelStatus;

    /** 空调状态 1开启,0关闭,2未知 */
    private Integer airCompStatus;

    /** 当前基站信号状态 */
    private Long signalState;

    /** 信号类型 */
    private Integer signalType = 1;

    /** 基站信号强度 */
    private Integer signalStrength = -1;

    /** WIFI信号强度 */
    private Integer wifiSignalStrength;

    /** 纬度*/
    private Double latitude;

    /** 经度 */
    private Double longitude;

    /** 原始纬度 */
    private Double originalLatitude;

    /** 原始经度 */
    private Double originalLongitude;

    /** GPS速度 */
    private Double gpsSpeed = 0D;

    /** gps上报速度*/
    private Double grapherSpeed;

    /** GPS油量 */
    private Double gpsOil = 0D;

    /** GPS里程 */
    private Double gpsMileage = 0D;


    /** GPS时间 */
    private String gpsTime;

    /** 日期时间(天-年月日) */
    private String sysTime;

    /** 电池电量 */
    private Integer batteryElec;

    /** 电池电压 */
    private Double batteryVoltage;

    /** 卫星数 */
    private Integer satellitesNumber;

    /** 标准版本号 */
    private String terminalVersion;

    private String message;

    /** 定位类型*/
    private Integer locationType;

    /** 根据定位厂家区分: 1:全球星 ,2:铱星,3:博通卫星,4:博通GPRS*/
    private Integer locationPattern;

    /** 协议类型 */
    private Integer protocolType;

    /** 报警来源 1仪表报警/2单片机报警*/
    private Integer alarmSource = 0;

    /** 海拔 */
    private Double altitude = 0D;

    /** 角度 */
    private Double direction = 0D;

    /** 车辆实时状态,0：集团白名单外来源车  */
    private Integer monitorStatus;

    /**
     * Lombok compares and hashes this array by content, and the getter returns the same array
     * instance rather than a copy.
     */
    private byte[] original;

    /** 保护车:1,非保护车 0*/
    private Integer safety = 0;
}
