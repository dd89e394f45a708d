/*
 * Holds one decoded location report as a mutable data object. It adds per-sensor readings, alarm
 * and device strings, daily mileage and fuel totals, status bits and a position fix to the fields
 * inherited from LocationInfo. Lombok generates a getter and setter for every field, plus
 * toString. Lombok also generates equals and hashCode over these fields and the superclass ones,
 * because callSuper is true. There is no logic and no validation, so any field not set by the code
 * that fills it stays null, except gpsSpeed and reissue.
 */
package com.zw.stream.entity.f3.message;

import com.alibaba.fastjson.JSONObject;
import com.zw.stream.entity.positional.sensor.CirIoCheckSensor;
import com.zw.stream.entity.positional.sensor.ElectricityCheck;
import com.zw.stream.entity.positional.sensor.Hodometer;
import com.zw.stream.entity.positional.sensor.HumiditySensor;
import com.zw.stream.entity.positional.sensor.IoSignalData;
import com.zw.stream.entity.positional.sensor.LbsData;
import com.zw.stream.entity.positional.sensor.LiquidMass;
import com.zw.stream.entity.positional.sensor.LoadInfo;
import com.zw.stream.entity.positional.sensor.MileageSensor;
import com.zw.stream.entity.positional.sensor.ObdData;
import com.zw.stream.entity.positional.sensor.OilExpend;
import com.zw.stream.entity.positional.sensor.PositiveNegative;
import com.zw.stream.entity.positional.sensor.SimCard;
import com.zw.stream.entity.positional.sensor.TempSensor;
import com.zw.stream.entity.positional.sensor.TerminalCheck;
import com.zw.stream.entity.positional.sensor.TyreInfos;
import com.zw.stream.entity.positional.sensor.VinData;
import com.zw.stream.entity.positional.sensor.WarningInfo;
import com.zw.stream.entity.positional.sensor.WifisData;
import com.zw.stream.entity.positional.sensor.WorkHourSensor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 位置消息
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class GpsInfo extends LocationInfo {
    /**
     * Java serialization reads this fixed value to check that a stored object matches this class.
     * If the number is changed, objects serialized under the old value fail to deserialize with
     * InvalidClassException, so it should only change on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 里程传感器信息
     */
    private Hodometer hodometer;

    /**
     * OBD数据
     */
    private ObdData obd;

    /**
     * IO开关量信息
     */
    private List<IoSignalData> ioSignal;

    /**
     * 油耗传感器数据
     */
    private List<OilExpend> oilExpend;

    /**
     * 里程传感器数据
     */
    private MileageSensor mileage;

    /**
     * 载重信息
     */
    private List<LoadInfo> loadInfos;

    /**
     * 附加信息
     */
    private List<JSONObject> attachInfo;

    /**
     * 驾驶报警信息
     */
    private WarningInfo driveWarn;

    /**
     * 异常驾驶报警信息
     */
    private WarningInfo unusualDriveWarn;

    /**
     * LBS定位数据
     */
    private LbsData lbs;

    /**
     * WIFI定位数据
     */
    private WifisData wifis;

    /**
     * 正反转数据
     */
    private PositiveNegative positiveNegative;

    /**
     * SIM卡相关信息
     */
    private SimCard simCard;

    /**
     * 温度传感器数据
     */
    private List<TempSensor> temperature;

    /**
     * 温湿度传感器数据
     */
    private List<HumiditySensor> temphumidity;

    /**
     * 工时数据数组
     */
    private List<WorkHourSensor> workHour;

    /**
     * 电路/IO数据检测数组
     */
    private List<CirIoCheckSensor> cirIoCheck;

    /**
     * 液位质量数据数组
     */
    private List<LiquidMass> liquidMass;

    /**
     * 电量检测数据
     */
    private ElectricityCheck elecData;

    /**
     * 终端检测数据
     */
    private TerminalCheck terminalcheck;

    /**
     * 轮胎信息
     */
    private TyreInfos tyreInfos;

    /**
     * VIN数据
     */
    private VinData vinData;

    /**
     * 终端报警
     */
    private String globalAlarm;

    /**
     * 局部报警
     */
    private String partAlarm;

    /**
     * 终端信息
     */
    private String deviceMessage;

    /**
     * 蓝牙列表信息
     */
    private String bluetoothList;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 时长类型
     */
    private Integer durationType;

    /**
     * 设备日累积里程
     */
    private Double deviceDayMile;

    /**
     * 传感器日累积里程
     */
    private Double sensorDayMile;

    /**
     * 日累积油耗
     */
    private Double dayOilWear;

    /**
     * 传感器标志位
     */
    private Integer sensorFlag;

    /**
     * 状态位
     */
    private Long status;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longitude;

    /**
     * 高度
     */
    private Double altitude;

    //GPS速度
    private Double gpsSpeed = 0D;

    /**
     * 方向
     */
    private Double direction;

    /**
     * 系统时间
     */
    private String sysTime;

    /**
     * This is a boxed Integer with no initializer, so it is null until set. The generated equals
     * and hashCode include it, so an instance left at null is not equal to one set to 0.
     */
    private Integer valid;

    /**
     * Starts at 0, like gpsSpeed, so a freshly built instance reports 0 here instead of null. The
     * setter still accepts null. Because equality covers this field, an instance set to 1 never
     * equals an otherwise identical one left at the default.
     */
    private Integer reissue = 0 ;


}
