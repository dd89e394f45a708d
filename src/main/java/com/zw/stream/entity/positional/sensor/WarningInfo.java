package com.zw.stream.entity.positional.sensor;

import com.zw.stream.entity.f3.message.AlarmSign;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field. Unset wrapper fields
 * stay null, except the original coordinates, which start at 0.
 */
@Data
public class WarningInfo implements Serializable {
    /**
     * An explicit fixed UID lets streams written before fields were added or removed still
     * deserialize; absent fields come back null or 0.
     */
    private static final long serialVersionUID = 0L;
    /**传感器id**/
    private Integer sensorId;
    /**保留字段**/
    private Integer keep;
    /**多媒体信息**/
    private String mediaInfo;
    /**异常状态**/
    private Integer unusual;
    /**报警id**/
    private Long warnId;
    /**状态**/
    private Integer status;
    /**报警类型**/
    private Integer type;
    /**报警级别**/
    private Integer level;
    /**速度**/
    private Double speed;
    /**海拔高度**/
    private Integer altitude;
    /**纬度**/
    private Double latitude;
    /**经度**/
    private Double longitude;
    /**时间**/
    private String warmTime;
    /**车辆状态**/
    private Integer vehicleStatus;
    /**报警标志**/
    private AlarmSign alarmSign;
    /**前车车速**/
    private Double frontVehicleSpeed;
    /**前车车距**/
    private Double frontVehicleDistance;
    /**偏离类型**/
    private Integer deviationType;
    /**道路标志识别事件类型**/
    private Integer roadMarkings;
    /**道路标识识别事件数据**/
    private Integer roadMarkingsData;
    /**疲劳程度**/
    private Integer fatigueLevel;
    /**多媒体总数**/
    private Integer mediaTotal;
    /**胎压等数据**/
    private List<TyreInfo> tyreInfo;
    /**报警时间**/
    private Integer alarmTime;
    /**输入开关量报警 开关1状态**/
    private Integer alarmValue1;
    /**输入开关量报警 开关2状态**/
    private Integer alarmValue2;
    /**超时限速报警  1:高速公路超速,2:城市道路超速**/
    private Integer overSpeedType;
    /**超时限速报警 数值**/
    private Integer overSpeedValue;
    /**终端自定义报警  保留字段**/
    private Integer reserveValue;
    /**原始纬度**/
    private Double originalLatitude = 0D;
    /**原始经度**/
    private Double originalLongitude = 0D;
    /**行驶里程**/
    private Double gpsMile;
}
