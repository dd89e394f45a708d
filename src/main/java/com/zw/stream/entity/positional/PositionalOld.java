/*
 * A serializable data record for one forwarded positioning report. It carries a monitored object's
 * location, speed, mileage, alarm and status flags, fuel-tank, temperature, humidity, winch,
 * vibration and IO readings, plus vehicle and group metadata. Lombok's @Data generates getters,
 * setters, equals and hashCode across all instance fields. Several fields start at 0, 0.0, "0" or
 * "", so they read as zero or empty rather than null until set. Boxed fields with no initializer
 * start as null. toString is written by hand and shows only three fields.
 */
package com.zw.stream.entity.positional;

import lombok.Data;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 定位转发报文对象
 */
@Data
public class PositionalOld implements Serializable {
    
    /**
     * The fixed UID lets instances serialized earlier deserialize against this class after
     * compatible changes such as adding fields. Changing the value makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4081543039758557789L;
    
    /**
     * id
     */
    private String id;
    
    /**
     * 监控对象id
     */
    private String monitorId;
    
    /**
     * 入库时间
     */
    private Timestamp ts;
    
    /**
     * GNSS时间
     */
    private long vtime = 0;
    
    /**
     * 上报时间
     */
    private String uploadTime;
    
    /**
     * GNSS时间
     */
    private String vtimeStr = "";
    
    /**
     * 报警状态
     */
    private Long alarm;
    
    /**
     * 状态
     */
    private Long status;
    
    /**
     * acc
     */
    private String acc = "";
    
    /**
     * 经度
     */
    private Double longitude;
    
    /**
     * 纬度
     */
    private Double latitude;
    
    /**
     * 海拔
     */
    private Double height;
    
    /**
     * 行驶速度
     */
    private Double speed = 0.0;
    
    /**
     * 方向
     */
    private Double angle;
    
    /**
     * 温度
     */
    private String temperture;
    
    /**
     * 保留字
     */
    private String reserve;
    
    /**
     * GPS里程m
     */
    private Double gpsMile = 0.0;
    
    /**
     * 加油一设备型号
     */
    private String deviceIdOne;
    
    /**
     * 加油二设备型号
     */
    private String deviceIdTwo;
    
    /**
     * 加油一消息长度
     */
    private String messageLengthOne;
    
    /**
     * 加油二消息长度
     */
    private String messageLengthTwo;
    
    /**
     * 位置解析
     */
    private String formattedAddress;
    
    /**
     * 距离POI类型
     */
    private String locationType;
    
    /**
     * 组id
     */
    private String groupId;
    
    /**
     * 组名
     */
    private String groupName;
    
    /**
     * 累计油耗一,L
     */
    private String totalOilwearOne = "0";
    
    /**
     * 累计油耗二,L
     */
    private String totalOilwearTwo = "0";
    
    /**
     * 油箱温度一
     */
    private String oiltankTemperatureOne;
    
    /**
     * 油箱温度二
     */
    private String oiltankTemperatureTwo;
    
    /**
     * 瞬时油耗一,L
     */
    private String transientOilwearOne;
    
    /**
     * 瞬时油耗二,L
     */
    private String transientOilwearTwo;
    
    /**
     * 累计工作时间一
     */
    private String totalTimeOne;
    
    /**
     * 累计工作时间二
     */
    private String totalTimeTwo;
    
    /**
     * 车牌号
     */
    private String plateNumber = "";
    
    /**
     * 车辆类型
     */
    private String vehicleType;
    
    /**
     * 燃油类型
     * 1：柴油 2：汽油  3：液化石油气  4：液化天然气  5：CNG
     */
    private String fuelType;
    
    /**
     * 空调状态 1：开  0：关   -1：未配置该功能
     */
    private String airConditionStatus;
    
    /**
     * 卫星数量
     */
    private String satelliteNumber;
    
    /**
     * 指派名称
     */
    private String assignmentName;
    
    /**
     * 加油一油箱容量
     */
    private String oilTankIdOne;
    
    /**
     * 加油二油箱容量
     */
    private String oilTankIdTwo;
    
    /**
     * 加油一消息长度
     */
    private String oilTankMsgLengthOne;
    
    /**
     * 加油二消息长度
     */
    private String oilTankMsgLengthTwo;
    
    /**
     * 燃料温度一
     */
    private String fuelTemOne;
    
    /**
     * 燃料温度二
     */
    private String fuelTemTwo;
    
    /**
     * 环境温度一
     */
    private String environmentTemOne;
    
    /**
     * 环境温度二
     */
    private String environmentTemTwo;
    
    /**
     * 燃油量一
     */
    private String fuelAmountOne = "0";
    
    /**
     * 燃油量二
     */
    private String fuelAmountTwo = "0";
    
    /**
     * 燃油泄漏值一
     */
    private String fuelSpillOne = "0";
    
    /**
     * 燃油泄漏值二
     */
    private String fuelSpillTwo = "0";
    
    /**
     * 油箱容量一
     */
    private String oilTankOne = "0";
    
    /**
     * 油箱容量二
     */
    private String oilTankTwo = "0";
    
    /**
     * AD 高度一
     */
    private String adHeightOne;
    
    /**
     * 油高在线状态一
     */
    private String oilHeightOne;
    
    /**
     * AD 高度二
     */
    private String adHeightTwo;
    
    /**
     * 油高在线状态二
     */
    private String oilHeightTwo;
    
    /**
     * 设备号
     */
    private String deviceNumber;
    
    /**
     * sim号
     */
    private String simCard;
    
    /**
     * 车牌颜色
     */
    private String plateColor;
    
    /**
     * ico
     */
    private String ico;
    
    /**
     * 车速里程  单位：千米
     */
    private Double mileageSpeed = 0.0;
    
    /**
     * 总里程  单位：千米
     */
    private Double mileageTotal = 0.0;
    
    /**
     * 温度一值
     */
    private Integer tempValueOne;
    
    /**
     * 温度一上下限报警时间
     */
    private Integer tempTimeOne;
    
    /**
     * 温度一上下限标记
     */
    private Integer tempHighLowOne;
    
    /**
     * 温度二值
     */
    private Integer tempValueTwo;
    
    /**
     * 温度二上下限报警时间
     */
    private Integer tempTimeTwo;
    
    /**
     * 温度二上下限标记
     */
    private Integer tempHighLowTwo;
    
    /**
     * 温度三值
     */
    private Integer tempValueThree;
    
    /**
     * 温度三上下限报警时间
     */
    private Integer tempTimeThree;
    
    /**
     * 温度三上下限标记
     */
    private Integer tempHighLowThree;
    
    /**
     * 温度四值
     */
    private Integer tempValueFour;
    
    /**
     * 温度四上下限报警时间
     */
    private Integer tempTimeFour;
    
    /**
     * 温度四上下限标记
     */
    private Integer tempHighLowFour;
    
    /**
     * 温度五值
     */
    private Integer tempValueFive;
    
    /**
     * 温度五上下限报警时间
     */
    private Integer tempTimeFive;
    
    /**
     * 温度五上下限标记
     */
    private Integer tempHighLowFive;
    
    /**
     * 湿度一值
     */
    private Integer wetnessValueOne;
    
    /**
     * 湿度一上下限报警时间
     */
    private Integer wetnessTimeOne;
    
    /**
     * 湿度一上下限标记
     */
    private Integer wetnessHighLowOne;
    
    /**
     * 湿度二值
     */
    private Integer wetnessValueTwo;
    
    /**
     * 湿度二上下限报警时间
     */
    private Integer wetnessTimeTwo;
    
    /**
     * 湿度二上下限标记
     */
    private Integer wetnessHighLowTwo;
    
    /**
     * 湿度三值
     */
    private Integer wetnessValueThree;
    
    /**
     * 湿度三上下限报警时间
     */
    private Integer wetnessTimeThree;
    
    /**
     * 湿度三上下限标记
     */
    private Integer wetnessHighLowThree;
    
    /**
     * 湿度四值
     */
    private Integer wetnessValueFour;
    
    /**
     * 湿度四上下限报警时间
     */
    private Integer wetnessTimeFour;
    
    /**
     * 湿度四上下限标记
     */
    private Integer wetnessHighLowFour;
    
    /**
     * 作业状态
     */
    private Integer winchStatus;
    
    /**
     * 作业方向
     */
    private Integer winchOrientation;
    
    /**
     * 作业速度, 单位：（转/分钟）
     */
    private Integer winchSpeed;
    
    /**
     * 作业时间, 单位：（小时/分钟）
     */
    private Integer winchTime;
    
    /**
     * 铲斗计数器,单位：次
     */
    private Integer winchCounter;
    
    /**
     * 回转次数, 单位：（周/分钟）
     */
    private Integer winchRotateTime;
    
    /**
     * 原始经度
     */
    private Double originalLongitude;
    
    /**
     * 原始纬度
     */
    private Double originalLatitude;
    
    /**
     * 定位数据标记
     */
    private Integer invalid;
    
    /**
     * 作业检测方式一,1、远程检测,2、活动检测
     */
    private Integer workInspectionMethodOne;
    
    /**
     * 作业监测位置一:  0：未激活	1：已激活
     */
    private Integer workingPositionOne;
    
    /**
     * 作业持续时间一
     */
    private long continueTimeOne;
    
    /**
     * 作业检测方式二 1、远程检测, 2、活动检测
     */
    private Integer workInspectionMethodTwo;
    
    /**
     * 作业位置二(工作状态) 0：未激活,1：已激活
     */
    private Integer workingPositionTwo;
    
    /**
     * 作业持续时间二
     */
    private long continueTimeTwo;
    
    /**
     * 振动值一:只有设备类型订阅了振动，该字段才有值，6：0.2？ ~ 1.2倍基准值
     * 7：1.2 ~ 2.6倍基准值  8：＞2.6倍基准值
     */
    private double fluctuateValueOne;
    
    /**
     * 振动值二:只有设备类型订阅了振动，该字段才有值，6：0.2？ ~ 1.2倍基准值
     * 7：1.2 ~ 2.6倍基准值  8：＞2.6倍基准值
     */
    private double fluctuateValueTwo;
    
    /**
     * 工检方式一 1、远程检测，2、活动检测
     */
    private double checkDataOne;
    
    /**
     * 工检方式二 1、远程检测，2、活动检测
     */
    private double checkDataTwo;
    
    /**
     * 定位状态  4：关闭 5：打开
     */
    private Integer locationStatus;
    
    /**
     * 工作状态  -1:未配置扩展，0：待机；1工作； 2：预警 ；3：停车
     */
    private String workStatus;
    
    /**
     * io口一 0开，-1无
     */
    private Integer ioOne;
    
    /**
     * io口二 0开，-1无
     */
    private Integer ioTwo;
    
    /**
     * io口三 0开，-1无
     */
    private Integer ioThree;
    
    /**
     * io口四 0开，-1无
     */
    private Integer ioFour;
    
    /**
     * 省名称
     */
    private String province;
    
    /**
     * 信号强度
     */
    private Integer signalStrength = 0;
    
    /**
     * Unlike most fields here, this one has no initializer, so it is null until a setter runs.
     * Lombok still generates getGeoHashKey/setGeoHashKey and includes it in equals and hashCode.
     */
    private String geoHashKey;
    
    /**
     * Also null by default and included in the generated equals and hashCode. Code that
     * concatenates or splits it must handle the null case.
     */
    private String metrics;
    
    /**
     * Stored as a single String like metrics, with no parsing or validation in this class. Any
     * agreement in format between the two values is left to the code that fills them.
     */
    private String metricsValues;
    
    @Override
    public String toString() {
        // The buffer is created per call and never escapes the method, so its internal
        // synchronization has no other thread to coordinate with. The label is "Positional" rather
        // than the class name, so log lines from this type read as Positional{...}.
        final StringBuffer sb = new StringBuffer("Positional{");
        // vtime is a primitive long initialised to 0, so it always prints as a number. An unset
        // record shows vtime=0.
        sb.append("vtime=").append(vtime);
        // speed is a boxed Double, so append resolves to the Object overload and prints "null" if
        // a caller set it to null. The value is wrapped in single quotes although it is numeric.
        // With the default, the output is speed='0.0'.
        sb.append(", speed='").append(speed).append('\'');
        // gpsMile works the same way as speed: it defaults to 0.0 and prints "null" if explicitly
        // nulled. For example, vtime 1600, speed 35.5 and gpsMile 12.0 produce
        // Positional{vtime=1600, speed='35.5', gpsMile='12.0'}.
        sb.append(", gpsMile='").append(gpsMile).append('\'');
        // The closing brace is appended last so the output stays balanced. Any field added to the
        // printed form must be appended before this line.
        sb.append('}');
        // Each call builds a new String from current field values and caches nothing. Later setter
        // calls are reflected the next time toString runs.
        return sb.toString();
    }
    
}
