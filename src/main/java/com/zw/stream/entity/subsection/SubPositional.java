/*
 * Holds one position report for a monitored object: who it is and which groups and organization it
 * belongs to, GPS and odometer readings, vehicle status flags, alarm text and raw sensor
 * pass-through strings. Lombok's @Data supplies the accessors, equals and hashCode. The
 * hand-written toString turns a fixed subset of the fields into one tab-separated line. The column
 * order of that line is set only by the order of its append calls. Fields that toString leaves
 * out, such as clientId, ts, deviceId, speed and the two alarm lists, are carried in the object
 * but never printed.
 */
package com.zw.stream.entity.subsection;

import com.zw.stream.entity.positional.sensor.Liquid;
import com.zw.stream.entity.positional.sensor.OilExpend;
import lombok.Data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates getters, setters, equals and hashCode over every non-static field, including
 * the package-private sensor objects at the end. It does not generate toString, because the class
 * declares its own.
 */
@Data
public class SubPositional implements Serializable {

	/**
	 * Previously serialized instances can only be read back while this value stays the same, so
	 * changing it breaks deserialization of stored or queued objects.
	 */
	private static final long serialVersionUID = -2992357040816263115L;
	// 公司主键
	private Long clientId;
	// 监控对象id
	private String reverseMonitorId;
	// 数据生成时间
	private Timestamp ts;
	// 定位时间
	private Long vtime;
	// 监控对象id
	private Long monitorId;
	// 监控对象名称
	private String monitorName;
	// 监控对象别名
	private String aliases;
	// 监控对象类型，1：组织，2：车辆，3：人员，4：物
	private Integer monitorType;
	// 从业人员id
	private String professionalIds;
	// 分组id，多个逗号分隔
	private String groupIds;
	// 分组名称，多个逗号分隔
	private String groupNames;
	// 分组基于所在组织
	private Long organizationId;
	// 组织名称
	private String organizationName;
	// 设备类型id
	private Integer deviceType;
	// 从业人员名称
	private String professionalsName;
	// 车牌颜色,1：蓝色，2:黄色，3：黑色，4：白色，9：其他'
	private Integer plateColor;
	// SIM卡号
	private String simCard;
	// 断电补传，0：不是 ，1：是
	private Integer reissue;
	// 设备创建时间
	private Long createTime;
	// 系统发送时间
	private Long sysTime;

	// 里程表里程
	private Double mileSenMileage;
	// 里程表速度 单位km/h 保留1位小数
	private Double mileSenSpeed;
	// 里程表异常报警
	private Integer mileSenUnusual;


	// GPS卫星速度
	private Double gpsSpeed;
	//行驶记录仪速度
	private Double grapherSpeed;
	//gps里程
	private Double gpsMileage = 0d;
	//gps平均油耗
	private Double gpsOil;

	// 方向
	private Double direction;
	// 纬度
	private Double latitude;
	// 经度
	private Double longitude;
	// 海拔高度
	private Double altitude;
	// 地址
	private String address;
	// 当前城市
	private String city;
	// 当前省份
	private String provinces;
	// 位置状态标识位，0 ：无gps定位, 1：有gps定位 ，判断点是否合法
	private Long status;
	// 偏移纬度
	private Double originalLatitude;
	// 偏移经度
	private Double originalLongitude;
	// 卫星个数
	private Integer satellitesNumber;
	// 定位类型，0 ：gps  ；1：wifi；2：lbs；3：bd
	private Integer locationType;
	// 定位方式   0：固定定位        1：移动定位
	private Integer locationPattern;
	// 协议流水号
	private Integer msgSn;

	// 报警标志位
	private Long alarm;
	// ACC状态 0：ACC关    1：ACC开
	private Integer acc;
	// 定位状态 0：未定位    1：定位
	private Integer locationStatus;
	// 营运状态 0:停运状态   1:营运状态
	private Integer operationStatus;
	// 油路状态 0：断开      1：接通
	private Integer oilWayStatus;
	// 电路状态 0：断开      1：接通
	private Integer circuitryStatus;
	// 车门锁 0：车门解锁    1：车门加锁
	private Integer carDoorLock;
	// 行驶状态 ， 1： 满载；2： 空车；9： 未知
	private Integer travelStatus;
	// 空压机状态  0: 停止加气        1: 加气中
	private Integer airCompStatus;
	// 持续时间(分)
	private Long durationTime;
	// 电池电量
	private Integer batteryElec;
	// 电池电压
	private Double batteryVoltage;
	// 信号类型   1：2G网络 2：3G网络  3：4G网络
	private Integer signalType;
	// 信号强度
	private Integer signalStrength;
	// wifi信号强度
	private Integer wifiSignalStrength;
	// 终端版本号
	private String terminalVersion;
	// modbus 协议透传(最后一个byte值)
	private String deviceMessage;
	
	// 消息
	private String message;
	// 全部报警
	private String allAlarm;
	// 全局报警
	private String globalAlarm;
	// 部分报警
	private String partAlarm;

	private String attachInfo;
	// 车辆搜索终端ID使用 =公网IP端口号&校验码(32/64)
	private String positiveNegative;
	// 车辆搜索终端ID使用 =IO状态位&前向碰撞报警(64)&车道偏离报警(64)
	private String ioSignalData;
	// lbs工信部定位数据
	private String lbsData;
	// wifi协议
	private String wifisData;
	// 驾驶行为
	private String driveWarn;
	// 异常驾驶行为
	private String unusualDriveWarn;
	// 电子运单
	private String elecData;
	// OBD
	private String obd;
	// 监控对象状态
	private Integer monitorStatus;
	// 胎压数据
	private String tyreInfos;
	// 蓝牙数据
	private String bluetoothList;
	// 终端自检
	private String terminalCheck;
	// 温感数据
	private String tempData21;
	// 有效无效
	private String tempData22;
	// 充电状态
	private String tempData23;
	// 正常异常
	private String tempData24;
	// 充电正常与否
	private String tempData25;
	// 湿感透传
	private String humiData26;
	// 湿感1状态
	private String humiData27;
	// 湿感1状态
	private String humiData28;
	// 湿感1和湿感2状态和值
	private String humiData29;
	// 湿感1和湿感2状态和值
	private String humiData2A;
	// 油耗透传0x45
	private String oilExpendData45;
	// 空油耗数据
	private String oilExpendData46;
	// 油浆透传001
	private String liquidData41;
	// 油杆透传002
	private String liquidData42;
	// 油浆透传003
	private String liquidData43;
	// 油杆透传004
	private String liquidData44;
	// 油杆实时油耗001
	private String liquidData47;
	// 油杆实时油耗002
	private String liquidData48;
	// 油杆实时油耗003
	private String liquidData49;
	// 油杆实时油耗004
	private String liquidData4A;
	// 油杆自动定量001
	private String liquidData4B;
	// 油杆自动定量002
	private String liquidData4C;
	// 油杆自动定量003
	private String liquidData4D;
	// 油杆自动定量004
	private String liquidData4E;
	// 汽车衡状态
	private String loadData70;
	// 汽车衡重量
	private String loadData71;
	// 温控仪器001
	private String workData80;
	// 600w摄像头状态信息
	private String workData81;
	// 高清摄像头驾驶员信息
	private String cirIoData91;
	// 扩展信息
	private String cirIoData92;
	// 设备id
	private Long deviceId;
	// 设备编号
	private String deviceNumber;
	// 手机号码
	private String simCardData1A;
	// 海拔高度
	private Double height;
	// 速度
	private Double speed;
	// 行驶记录仪速度
	private Double recorderSpeed;

	// 空调状态
	private String airConditionStatus;
	// 信号状态
	private Long signalState;
	// 卫星数目
	private Integer satelliteNumber;
	// OBD
	private String obdOriginalVehicleData;

	// 道路类型
	private Integer roadType;
	// 道路最高限速
	private Integer roadLimitSpeed;
	
	//温度报警
	private List<Integer> alarmTempList=new ArrayList<Integer>();
	//温湿度报警
	private List<Integer> alarmWetnessList=new ArrayList<Integer>();
	// 是否有效 0：不合法点    1：合法点
	private Integer valid;
	// 格式化为yyyyMMddHHmmss的时间
	private long vtimeYmdhms;
	/**
	 * Like vtimeYmdhms, this is a primitive long, so it is 0 rather than null until it is set, and
	 * toString prints 0 for an unset time.
	 */
	private long sysTimeymdhms;

    /**
     * These four fields have no access modifier, so code in the same package can read and write
     * them directly, not only through the Lombok accessors. None of them appears in toString.
     */
    OilExpend oilExpend45;
	OilExpend oilExpend46;
	Liquid liquid41;
	Liquid liquid42;

	/**
	 * Each value is followed by a tab, including the last one, so the line always ends with a
	 * trailing tab. A null field is written as the text "null" rather than an empty column.
	 */
	@Override
	public String toString() {
		// The buffer is local to this call and never shared, so it is only used to build the
		// result.
		StringBuffer sb = new StringBuffer();
		// Each value's column position depends on this order, so inserting, removing or moving an
		// append shifts every later column. For example, adding a field before monitorId makes
		// monitorId column four instead of three.
		sb.append(reverseMonitorId).append("\t");
		// This prints the formatted yyyyMMddHHmmss value rather than the raw vtime. If only vtime
		// was set, this column shows 0.
		sb.append(vtimeYmdhms).append("\t");
		sb.append(monitorId).append("\t");
		sb.append(monitorName).append("\t");
		sb.append(groupIds).append("\t");
		sb.append(groupNames).append("\t");
		sb.append(organizationId).append("\t");
		sb.append(organizationName).append("\t");
		sb.append(deviceType).append("\t");
		sb.append(professionalsName).append("\t");
		sb.append(plateColor).append("\t");
		sb.append(simCard).append("\t");
		sb.append(reissue).append("\t");
		sb.append(createTime).append("\t");
		// This prints the formatted sysTimeymdhms rather than the raw sysTime. It shows 0 unless
		// that field was filled in separately.
		sb.append(sysTimeymdhms).append("\t");
		sb.append(mileSenMileage).append("\t");
		sb.append(mileSenSpeed).append("\t");
		sb.append(mileSenUnusual).append("\t");
		sb.append(gpsSpeed).append("\t");
		sb.append(grapherSpeed).append("\t");
		// gpsMileage is initialised to 0d, so this column prints "0.0" instead of "null" when no
		// mileage was set.
		sb.append(gpsMileage).append("\t");
		sb.append(gpsOil).append("\t");
		sb.append(direction).append("\t");
		sb.append(latitude).append("\t");
		sb.append(longitude).append("\t");
		sb.append(altitude).append("\t");
		sb.append(address).append("\t");
		sb.append(city).append("\t");
		sb.append(provinces).append("\t");
		sb.append(status).append("\t");
		sb.append(originalLatitude).append("\t");
		sb.append(originalLongitude).append("\t");
		sb.append(satellitesNumber).append("\t");
		sb.append(locationType).append("\t");
		sb.append(locationPattern).append("\t");
		sb.append(msgSn).append("\t");
		// The alarm flag word is printed as a decimal number. The textual alarm columns allAlarm,
		// globalAlarm and partAlarm follow it further along.
		sb.append(alarm).append("\t");
		sb.append(acc).append("\t");
		sb.append(locationStatus).append("\t");
		sb.append(operationStatus).append("\t");
		sb.append(oilWayStatus).append("\t");
		sb.append(circuitryStatus).append("\t");
		sb.append(carDoorLock).append("\t");
		sb.append(travelStatus).append("\t");
		sb.append(airCompStatus).append("\t");
		sb.append(durationTime).append("\t");
		sb.append(batteryElec).append("\t");
		sb.append(batteryVoltage).append("\t");
		sb.append(signalType).append("\t");
		sb.append(signalStrength).append("\t");
		sb.append(wifiSignalStrength).append("\t");
		sb.append(terminalVersion).append("\t");
		sb.append(deviceMessage).append("\t");
		sb.append(message).append("\t");
		sb.append(allAlarm).append("\t");
		sb.append(globalAlarm).append("\t");
		sb.append(partAlarm).append("\t");
		sb.append(attachInfo).append("\t");
		sb.append(positiveNegative).append("\t");
		sb.append(ioSignalData).append("\t");
		sb.append(lbsData).append("\t");
		sb.append(wifisData).append("\t");
		sb.append(driveWarn).append("\t");
		sb.append(unusualDriveWarn).append("\t");
		sb.append(elecData).append("\t");
		sb.append(obd).append("\t");
		sb.append(monitorStatus).append("\t");
		sb.append(tyreInfos).append("\t");
		sb.append(bluetoothList).append("\t");
		sb.append(terminalCheck).append("\t");
		// From here on, the sensor pass-through strings are printed exactly as stored, in the
		// order of the type suffixes in their names. They are not parsed here, so any tabs inside
		// them would split their data across columns.
		sb.append(tempData21).append("\t");
		sb.append(tempData22).append("\t");
		sb.append(tempData23).append("\t");
		sb.append(tempData24).append("\t");
		sb.append(tempData25).append("\t");
		sb.append(humiData26).append("\t");
		sb.append(humiData27).append("\t");
		sb.append(humiData28).append("\t");
		sb.append(humiData29).append("\t");
		sb.append(humiData2A).append("\t");
		sb.append(oilExpendData45).append("\t");
		sb.append(oilExpendData46).append("\t");
		sb.append(liquidData41).append("\t");
		sb.append(liquidData42).append("\t");
		sb.append(liquidData43).append("\t");
		sb.append(liquidData44).append("\t");
		sb.append(liquidData47).append("\t");
		sb.append(liquidData48).append("\t");
		sb.append(liquidData49).append("\t");
		sb.append(liquidData4A).append("\t");
		sb.append(liquidData4B).append("\t");
		sb.append(liquidData4C).append("\t");
		sb.append(liquidData4D).append("\t");
		sb.append(liquidData4E).append("\t");
		sb.append(loadData70).append("\t");
		sb.append(loadData71).append("\t");
		sb.append(workData80).append("\t");
		sb.append(workData81).append("\t");
		sb.append(cirIoData91).append("\t");
		sb.append(cirIoData92).append("\t");
		// deviceNumber is printed, but deviceId is not, so a line identifies the device only by
		// its number.
		sb.append(deviceNumber).append("\t");
		sb.append(simCardData1A).append("\t");
		sb.append(simCardData1A).append("\t");
		// valid closes the line. Fields declared after it, and earlier fields skipped above such
		// as height, speed and roadType, have no column.
		sb.append(valid).append("\t");
		return sb.toString();
	}
}
