/*
 * Carries one record of location, speed, status, sensor and organisation values as a mutable bean.
 * Every instance field starts null except the two mileage values (0.0), alarmNum and valid (0) and
 * the two alarm lists (empty). Callers fill the record through the setters and read it through the
 * getters, and no method derives one field from another, so paired values such as vtime and
 * vtimeYmdhms must each be set by the caller. toString flattens a fixed subset of 98 fields into
 * one tab-terminated line whose column order is the contract for any reader. equals and hashCode
 * walk every instance field through the getters, so a record must not change while it is a key in
 * a hash-based collection.
 */
package com.zw.stream.entity.positional;

import com.zw.stream.entity.positional.sensor.LiquidMass;
import com.zw.stream.entity.positional.sensor.OilExpend;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor builds each instance with
 * the field defaults, and the setters fill in the rest one by one. No method validates a value or
 * checks it against another field, and no method is synchronized. An instance that one thread
 * fills while another reads or hashes it therefore needs coordination outside this class. Getters
 * return the stored references themselves, so nested sensor objects and the two lists are shared
 * with the caller rather than copied.
 */
public class Positional  {
	private static final long serialVersionUID = -6863437200742727505L;
	/**tcp客户端连接id **/
	private String clientId;
	/**
	 * 反转过的企业监控对象id
	 */
	private String reverseMonitorId;
	/**
	 * 时间
	 */
	private Long vtime;
	/**
	 * 位置时间（天）
	 */
	private Long day;
	/**
	 * 监控对象id
	 */
	private Long monitorId;
	/**
	 * 监控对象名称
	 */
	private String monitorName;
	/**
	 * 监控对象类型
	 */
	private Integer monitorType;
	/**
	 * 监控对象专业类型
	 */
	private String professionalIds;
	/**
	 * 分组id
	 */
	private String groupIds;
	/**
	 *分组名称
	 */
	private String groupNames;
	/**
	 * 企业id
	 */
	private Long organizationId;
	/**
	 * 企业名称
	 */
	private String organizationName;
	/**
	 * 设备类型
	 */
	private Integer deviceType;
	/**
	 *设备类型名称
	 */
	private String professionalNames;
	/**
	 * 车牌颜色
	 */
	private Integer plateColor;
	/**
	 * 车辆编号
	 */
	private String simCardNumber;
	/**
	 * 补发类型
	 */
	private Integer reissue;
	/**
	 * 创建时间
	 */
	private Long createTime;
	/**
	 * 系统时间
	 */
	private Long sysTime;
	/**精确里程*/
	private Double mileSenMileage = 0.0;
	/**精确定位速度**/
	private Double mileSenSpeed;
	/**里程异常**/
	private Integer mileSenUnusual;
	/**GPS速度（km/h）**/
	private Double gpsSpeed;
	/**速度（记速仪）（km/h）**/
	private Double grapherSpeed;
	/**终端上传 GPS 里程(m)*/
	private Double gpsMileage = 0.0;
	/**GPS 油量**/
	private Double gpsOil;
	/**	方向**/
	private Double direction;
	/**纬度**/
	private Double latitude;
	/**经度**/
	private Double longitude;
	/**高度**/
	private Double altitude;
	/**地址**/
	private String address;
	/**所在城市**/
	private String city;
	/**处理后的所在城市全路径**/
	private String provinces;
	/**状态**/
	private Long status;
	/**原纬度**/
	private Double originalLatitude;
	/**原经度**/
	private Double originalLongitude;
	/**卫星数量**/
	private Integer satellitesNumber;
	/**定位类型**/
	private Integer locationType;
	/**定位方式**/
	private Integer locationPattern;
	/**流水号**/
	private Integer msgSn;
	/**报警**/
	private Long alarm;
	/**在线状态**/
	private Integer acc;
	/**定位状态**/
	private Integer locationStatus;
	/**经营状态**/
	private Integer operationStatus;
	/**油路状态**/
	private Integer oilWayStatus;
	/**电路状态**/
	private Integer circuitryStatus;
	/**车门状态**/
	private Integer carDoorLock;
	/**出行状态**/
	private Integer travelStatus;
	/**空调状态**/
	private Integer airCompStatus;
	/**时长**/
	private Long durationTime;
	/**电池电量**/
	private Integer batteryElec;
	/**电池电压**/
	private Double batteryVoltage;
	/**信号类型**/
	private Integer signalType;
	/**信号强度**/
	private Integer signalStrength;
	/**wifi 信号强度**/
	private Integer wifiSignalStrength;
	/**终端版本信息**/
	private String terminalVersion;
	/**设备消息**/
	private String deviceMessage;
	/**位置附加信息**/
	private String attachInfo;
	/**正负压**/
	private String positiveNegative;
	/**ＩＯ状态**/
	private String ioSignalData;
	/**lbs信号数据**/
	private String lbsData;
	/**wifi信号数据**/
	private String wifisData;
	/**驾驶告警**/
	private String driveWarn;
	/**未处理的驾驶告警**/
	private String unusualDriveWarn;
	/**车辆电器数据**/
	private String elecData;
	/**OBD信息**/
	private String obd;
	/**监控对象状态**/
	private Integer monitorStatus;
	/**车辆故障信息**/
	private String tyreInfos;
	/**监控对象蓝牙列表**/
	private String bluetoothList;
	/**终端自检信息**/
	private String terminalCheck;
	/**驱动板温度**/
	private String tempData21;
	/**冷媒温度**/
	private String tempData22;
	/**环境温度**/
	private String tempData23;
	/**车厢温度**/
	private String tempData24;
	/**冷冻间温度**/
	private String tempData25;
	/**驱动板湿度**/
	private String humiData26;
	/**冷媒湿度**/
	private String humiData27;
	/**环境湿度**/
	private String humiData28;
	/**车厢湿度**/
	private String humiData29;
	/**冷冻间湿度**/
	private String humiData2A;
	/**车辆油耗介质1**/
	private OilExpend oilExpendData45;
	/**车辆油耗介质2**/
	private OilExpend oilExpendData46;
	/**车辆液位介质1**/
	private LiquidMass liquidData41;
	/**车辆液位介质2**/
	private LiquidMass liquidData42;
	/**车辆液位介质3**/
	private LiquidMass liquidData43;
	/**车辆液位介质4**/
	private LiquidMass liquidData44;
	/**车辆泄漏介质1数据**/
	private String liquidData47;
	/**车辆泄漏介质2数据**/
	private String liquidData48;
	/**车辆泄漏介质3数据**/
	private String liquidData49;
	/**车辆泄漏介质4数据**/
	private String liquidData4A;
	/**车辆泄漏介质5数据**/
	private String liquidData4B;
	/**车辆泄漏介质6数据**/
	private String liquidData4C;
	/**车辆泄漏介质7数据**/
	private String liquidData4D;
	/**车辆泄漏介质8数据**/
	private String liquidData4E;
	/**车辆装载状态1**/
	private String loadData70;
	/**车辆装载状态2**/
	private String loadData71;
	/**车辆工作传感器1**/
	private String workData80;
	/**车辆工作传感器2**/
	private String workData81;
	/**进电状态**/
	private String cirIoData91;
	/**出电状态**/
	private String cirIoData92;
	/**
	 * Included in equals and hashCode but not printed by toString. Nothing ties it to deviceNumber
	 * or deviceType, so the three can disagree unless the caller keeps them in step.
	 */
	private Long deviceId;
	/**设备标识号**/
	private String deviceNumber;
	/**车辆sim卡号**/
	private String simCardData1A;


	/** 监控对象附加属性维护 START*/
	/**  监控对象总里程 */
	private Double attachInfoMileage;
	/**  行驶速度 */
	private Double attachInfoSpeed;
	/**  空调状态   */
	private String airConditionStatus;
	/**  信号强度  一字节 1 字节，信号强度数值为 0~31，为接收设置时的信号强度。*/
	private Long attachInfoSignalState;
	/**  GNSS定位卫星数  一字节 */
	private Integer attachInfoGNSSNumber;
	/**  obd数据  */
	private String attachInfoObdData;
	/**  道路类型  0：未知道路 1：公路 2：城市道路 */
	private Integer attachInfoRoadType;
	/**  道路最高限速  */
	private Integer attachInfoRoadLimitSpeed;

	/** 监控对象附加属性维护 END*/


	/**  时长类型 */
	private Integer durationType;
	/** yyyymmddhhmiss 类型 vtime **/
	private Long vtimeYmdhms;
	/** yyyymmddhhmiss 类型 sysTime **/
	private Long sysTimeymdhms;

	/** 工厂id */
	private Long factoryId;
	/** 工地id **/
	private Long buildingSiteId;
	/** 报警类型 **/
	private int alarmNum=0;
	/** 监控对象别名 **/
	private String aliases;
	/** 工作状态  **/
	private Integer workStatus;
	/** 围栏状态  **/
	private Integer fenceStatus;
	/** 围栏id  **/
	private String fenceId;
	/** 围栏名称  **/
	private String fenceName;
	/** 车辆功能状态 */
	private String functionStatus;
	/** 组织机构行业类别标签 */
	private String orgIndustryCategoryId;
	/** 监控对象行业类别标签, 冗余存储了对应行业名称名 */
	private String vehIndustryCategoryId;
	/** 组织机构区域标签, 冗余存储了对应行政区名 */
	private String organizationZone;
	/** 平台id */
	private Long platformId;
	/** 平台名称  */
	private String platformName;
	/** 补发时的原消息id */
	private Integer sourceMsgId;
	/** 补发时的原消息数据类型 */
	private Integer sourceDataType;
	/** 补发时的原报文流水号 */
	private Integer sourceMsgSn;
	/** 定位是否有效 (0:无效/1:有效)  */
	private Integer valid = 0;
	/** 车辆类型 **/
	private Integer vehicleType;
	/** 车辆类型名称 **/
	private String vehicleTypeName;
	//一小时以内，温度超标次数
	private List<Integer> alarmTempList = new ArrayList<>();
	//一小时以内，湿度超标次数

	private List<Integer> alarmWetnessList = new ArrayList<>();

	/**
	 * Builds one line of 98 columns in a fixed order, with a tab written after every column, the
	 * last one included. The order is the only schema, so inserting, removing or moving an append
	 * shifts every later column for any reader that splits on tabs. Many fields, for example
	 * clientId, vtime, day, monitorType, deviceId, the attachInfo* values, the fence fields,
	 * platform fields and both alarm lists, are not written, so equal toString output does not
	 * mean equal records under equals.
	 */
	@Override
	public String toString() {
		// A local buffer that is never shared, so its built-in locking costs a little and protects
		// nothing here; a StringBuilder would produce the same text.
		StringBuffer sb = new StringBuffer();
		// ID
		sb.append(reverseMonitorId).append("\t");
		// Column 2 is the vtimeYmdhms form, not the raw vtime value, so a caller that set only
		// vtime gets the text null in this column.
		sb.append(vtimeYmdhms).append("\t");
		sb.append(monitorId).append("\t");
		sb.append(monitorName).append("\t");
		sb.append(groupIds).append("\t");
		sb.append(groupNames).append("\t");
		sb.append(organizationId).append("\t");
		sb.append(organizationName).append("\t");
		sb.append(deviceType).append("\t");
		sb.append(professionalNames).append("\t");
		sb.append(plateColor).append("\t");
		sb.append(simCardNumber).append("\t");
		sb.append(reissue).append("\t");
		// Column 14 is createTime as stored, while column 15 below is the sysTimeymdhms form
		// rather than sysTime. Both time pairs must be filled separately for the line to carry
		// them.
		sb.append(createTime).append("\t");
		sb.append(sysTimeymdhms).append("\t");
		// Column 16; because the field defaults to 0.0, a record that never had this value set
		// prints 0.0 here rather than null. Column 21 (gpsMileage) behaves the same way.
		sb.append(mileSenMileage).append("\t");
		sb.append(mileSenSpeed).append("\t");
		sb.append(mileSenUnusual).append("\t");
		sb.append(gpsSpeed).append("\t");
		sb.append(grapherSpeed).append("\t");
		sb.append(gpsMileage).append("\t");
		sb.append(gpsOil).append("\t");
		sb.append(direction).append("\t");
		sb.append(latitude).append("\t");
		sb.append(longitude).append("\t");
		sb.append(altitude).append("\t");
		// Column 27. String values are appended exactly as stored, with no escaping, so a tab
		// inside address, city or any other text field splits into an extra column for a reader
		// that splits on tabs.
		sb.append(address).append("\t");
		sb.append(city).append("\t");

		// Column 29 starts here. StringBuffer.append(Object) writes the four characters null for a
		// null reference, so an unset field shows as null rather than as an empty column.
		sb.append(provinces).append("\t");
		sb.append(status).append("\t");
		sb.append(originalLatitude).append("\t");
		sb.append(originalLongitude).append("\t");
		sb.append(satellitesNumber).append("\t");
		sb.append(locationType).append("\t");
		sb.append(locationPattern).append("\t");
		sb.append(msgSn).append("\t");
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
		// Column 54 holds the attachInfo text only. The separate attachInfoMileage,
		// attachInfoSpeed and other attachInfo* fields are not written anywhere in this line.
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
		// Columns 77 and 78 hold the two OilExpend values through their own toString. The text
		// inside these columns is therefore decided by that class, and it may itself contain tabs.
		sb.append(oilExpendData45).append("\t");
		sb.append(oilExpendData46).append("\t");
		// Columns 79 to 82 hold the four LiquidMass values through their own toString, with null
		// printed for any that are unset.
		sb.append(liquidData41).append("\t");
		sb.append(liquidData42).append("\t");
		sb.append(liquidData43).append("\t");
		sb.append(liquidData44).append("\t");
		// Columns 83 to 90 are plain strings stored exactly as the setters received them.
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
		// Column 97. The next append writes column 98, the last, and its trailing tab also ends
		// the line. With String.split on a tab the trailing empty piece is dropped, so a reader
		// gets exactly 98 pieces.
		sb.append(deviceNumber).append("\t");
		sb.append(simCardData1A).append("\t");
		// The result is never empty: even a fresh record yields 98 tab-terminated columns, most of
		// them the text null, with 0.0 in columns 16 and 21.
		return sb.toString();

	}


	/**
	 * Null until setClientId is called. It takes part in equals and hashCode but is not printed,
	 * so two records with the same printed line can still be unequal when this value differs.
	 */
	public String getClientId() {
		return clientId;
	}


	/**
	 * Printed as column 1 under the existing ID comment in toString. It is stored separately from
	 * monitorId, and no method checks that the two agree.
	 */
	public String getReverseMonitorId() {
		return reverseMonitorId;
	}


	/**
	 * Returns the raw vtime. toString prints vtimeYmdhms instead, and setting either one leaves
	 * the other unchanged.
	 */
	public Long getVtime() {
		return vtime;
	}


	/**
	 * Not printed by toString but compared in equals. Two records that differ only here are
	 * unequal even though their printed lines match.
	 */
	public Long getDay() {
		return day;
	}


	/**
	 * A boxed Long that is null on a fresh record. Assigning it to a primitive, as in long id =
	 * p.getMonitorId(), throws NullPointerException until setMonitorId has stored a value.
	 */
	public Long getMonitorId() {
		return monitorId;
	}


	public String getMonitorName() {
		return monitorName;
	}


	/**
	 * Not printed by toString; only equals and hashCode read it.
	 */
	public Integer getMonitorType() {
		return monitorType;
	}


	/**
	 * Not printed. Column 10 carries professionalNames, and nothing links the two strings.
	 */
	public String getProfessionalIds() {
		return professionalIds;
	}


	public String getGroupIds() {
		return groupIds;
	}


	public String getGroupNames() {
		return groupNames;
	}


	public Long getOrganizationId() {
		return organizationId;
	}


	public String getOrganizationName() {
		return organizationName;
	}


	/**
	 * Printed as column 9 and compared in equals, and held separately from deviceId and
	 * deviceNumber.
	 */
	public Integer getDeviceType() {
		return deviceType;
	}


	public String getProfessionalNames() {
		return professionalNames;
	}


	public Integer getPlateColor() {
		return plateColor;
	}


	public String getSimCardNumber() {
		return simCardNumber;
	}


	/**
	 * Printed as column 13. sourceMsgId, sourceDataType and sourceMsgSn are separate fields, and
	 * nothing here requires them to be set when this one is.
	 */
	public Integer getReissue() {
		return reissue;
	}


	public Long getCreateTime() {
		return createTime;
	}


	/**
	 * Returns the raw sysTime, which toString does not print. Column 15 comes from sysTimeymdhms,
	 * so the two must be set independently.
	 */
	public Long getSysTime() {
		return sysTime;
	}


	/**
	 * Never null on a fresh record because the field starts at 0.0. Unboxing is safe unless
	 * setMileSenMileage was given null.
	 */
	public Double getMileSenMileage() {
		return mileSenMileage;
	}


	public Double getMileSenSpeed() {
		return mileSenSpeed;
	}


	public Integer getMileSenUnusual() {
		return mileSenUnusual;
	}


	/**
	 * Null until set, like every other speed field except the mileage defaults. A caller doing
	 * arithmetic on it must check for null first.
	 */
	public Double getGpsSpeed() {
		return gpsSpeed;
	}


	public Double getGrapherSpeed() {
		return grapherSpeed;
	}


	/**
	 * Starts at 0.0 like mileSenMileage. These are the only two Double fields with a non-null
	 * default.
	 */
	public Double getGpsMileage() {
		return gpsMileage;
	}


	public Double getGpsOil() {
		return gpsOil;
	}


	public Double getDirection() {
		return direction;
	}


	/**
	 * The working latitude. originalLatitude is a separate field, and setting one never updates
	 * the other.
	 */
	public Double getLatitude() {
		return latitude;
	}


	public Double getLongitude() {
		return longitude;
	}


	public Double getAltitude() {
		return altitude;
	}


	public String getAddress() {
		return address;
	}


	public String getCity() {
		return city;
	}


	public String getProvinces() {
		return provinces;
	}


	/**
	 * Returned as stored; no method in this class reads individual bits of it.
	 */
	public Long getStatus() {
		return status;
	}


	/**
	 * Independent of latitude. Both are printed, as columns 24 and 31, so a reader can tell them
	 * apart only by position.
	 */
	public Double getOriginalLatitude() {
		return originalLatitude;
	}


	public Double getOriginalLongitude() {
		return originalLongitude;
	}


	public Integer getSatellitesNumber() {
		return satellitesNumber;
	}


	public Integer getLocationType() {
		return locationType;
	}


	public Integer getLocationPattern() {
		return locationPattern;
	}


	public Integer getMsgSn() {
		return msgSn;
	}


	/**
	 * A Long value stored separately from the int alarmNum. Only alarmNum has a non-null default.
	 */
	public Long getAlarm() {
		return alarm;
	}


	public Integer getAcc() {
		return acc;
	}


	public Integer getLocationStatus() {
		return locationStatus;
	}


	public Integer getOperationStatus() {
		return operationStatus;
	}


	public Integer getOilWayStatus() {
		return oilWayStatus;
	}


	public Integer getCircuitryStatus() {
		return circuitryStatus;
	}


	public Integer getCarDoorLock() {
		return carDoorLock;
	}


	public Integer getTravelStatus() {
		return travelStatus;
	}


	public Integer getAirCompStatus() {
		return airCompStatus;
	}


	public Long getDurationTime() {
		return durationTime;
	}


	public Integer getBatteryElec() {
		return batteryElec;
	}


	public Double getBatteryVoltage() {
		return batteryVoltage;
	}


	public Integer getSignalType() {
		return signalType;
	}


	public Integer getSignalStrength() {
		return signalStrength;
	}


	public Integer getWifiSignalStrength() {
		return wifiSignalStrength;
	}


	public String getTerminalVersion() {
		return terminalVersion;
	}


	public String getDeviceMessage() {
		return deviceMessage;
	}


	/**
	 * The single attachInfo string, printed in column 54. The attachInfo* getters further down
	 * return separate fields that this one does not feed.
	 */
	public String getAttachInfo() {
		return attachInfo;
	}


	public String getPositiveNegative() {
		return positiveNegative;
	}


	public String getIoSignalData() {
		return ioSignalData;
	}


	public String getLbsData() {
		return lbsData;
	}


	public String getWifisData() {
		return wifisData;
	}


	public String getDriveWarn() {
		return driveWarn;
	}


	/**
	 * Stored separately from driveWarn. Both are printed, in columns 59 and 60, and neither is
	 * derived from the other.
	 */
	public String getUnusualDriveWarn() {
		return unusualDriveWarn;
	}


	public String getElecData() {
		return elecData;
	}


	public String getObd() {
		return obd;
	}


	public Integer getMonitorStatus() {
		return monitorStatus;
	}


	public String getTyreInfos() {
		return tyreInfos;
	}


	public String getBluetoothList() {
		return bluetoothList;
	}


	public String getTerminalCheck() {
		return terminalCheck;
	}


	/**
	 * Returns the stored string unchanged. This class never parses the temperature or humidity
	 * strings.
	 */
	public String getTempData21() {
		return tempData21;
	}


	public String getTempData22() {
		return tempData22;
	}


	public String getTempData23() {
		return tempData23;
	}


	public String getTempData24() {
		return tempData24;
	}


	public String getTempData25() {
		return tempData25;
	}


	public String getHumiData26() {
		return humiData26;
	}


	public String getHumiData27() {
		return humiData27;
	}


	public String getHumiData28() {
		return humiData28;
	}


	public String getHumiData29() {
		return humiData29;
	}


	public String getHumiData2A() {
		return humiData2A;
	}


	/**
	 * Returns the stored OilExpend reference, not a copy. Changing that object through the
	 * returned reference changes what this record prints, compares and hashes.
	 */
	public OilExpend getOilExpendData45() {
		return oilExpendData45;
	}


	public OilExpend getOilExpendData46() {
		return oilExpendData46;
	}


	/**
	 * Returns the stored LiquidMass reference itself, so changes made through it show up in this
	 * record's equals and hashCode.
	 */
	public LiquidMass getLiquidData41() {
		return liquidData41;
	}


	public LiquidMass getLiquidData42() {
		return liquidData42;
	}


	public LiquidMass getLiquidData43() {
		return liquidData43;
	}


	public LiquidMass getLiquidData44() {
		return liquidData44;
	}


	/**
	 * A plain string, unlike liquidData41 to 44, which are LiquidMass objects. The two groups are
	 * compared through different equals methods.
	 */
	public String getLiquidData47() {
		return liquidData47;
	}


	public String getLiquidData48() {
		return liquidData48;
	}


	public String getLiquidData49() {
		return liquidData49;
	}


	public String getLiquidData4A() {
		return liquidData4A;
	}


	public String getLiquidData4B() {
		return liquidData4B;
	}


	public String getLiquidData4C() {
		return liquidData4C;
	}


	public String getLiquidData4D() {
		return liquidData4D;
	}


	public String getLiquidData4E() {
		return liquidData4E;
	}


	public String getLoadData70() {
		return loadData70;
	}


	public String getLoadData71() {
		return loadData71;
	}


	public String getWorkData80() {
		return workData80;
	}


	public String getWorkData81() {
		return workData81;
	}


	public String getCirIoData91() {
		return cirIoData91;
	}


	public String getCirIoData92() {
		return cirIoData92;
	}


	/**
	 * Null until setDeviceId. It is compared in equals but absent from toString.
	 */
	public Long getDeviceId() {
		return deviceId;
	}


	public String getDeviceNumber() {
		return deviceNumber;
	}


	public String getSimCardData1A() {
		return simCardData1A;
	}


	/**
	 * Separate from mileSenMileage and gpsMileage, starts null, and is not printed by toString.
	 */
	public Double getAttachInfoMileage() {
		return attachInfoMileage;
	}


	public Double getAttachInfoSpeed() {
		return attachInfoSpeed;
	}


	public String getAirConditionStatus() {
		return airConditionStatus;
	}


	/**
	 * The field comment gives a range of 0 to 31, but nothing here checks it, so the setter stores
	 * any Long, including null.
	 */
	public Long getAttachInfoSignalState() {
		return attachInfoSignalState;
	}


	public Integer getAttachInfoGNSSNumber() {
		return attachInfoGNSSNumber;
	}


	public String getAttachInfoObdData() {
		return attachInfoObdData;
	}


	public Integer getAttachInfoRoadType() {
		return attachInfoRoadType;
	}


	/**
	 * Starts null and is not printed; equals and hashCode are the only readers in this class.
	 */
	public Integer getAttachInfoRoadLimitSpeed() {
		return attachInfoRoadLimitSpeed;
	}


	public Integer getDurationType() {
		return durationType;
	}


	/**
	 * The value toString prints in column 2. It is never computed from vtime here, so a caller
	 * that sets only vtime leaves this null.
	 */
	public Long getVtimeYmdhms() {
		return vtimeYmdhms;
	}


	/**
	 * The value toString prints in column 15. Like vtimeYmdhms, it is filled only through its own
	 * setter.
	 */
	public Long getSysTimeymdhms() {
		return sysTimeymdhms;
	}


	public Long getFactoryId() {
		return factoryId;
	}


	public Long getBuildingSiteId() {
		return buildingSiteId;
	}


	/**
	 * A primitive that defaults to 0 and can never be null. equals compares it first and hashCode
	 * mixes it in first.
	 */
	public int getAlarmNum() {
		return alarmNum;
	}


	public String getAliases() {
		return aliases;
	}


	public Integer getWorkStatus() {
		return workStatus;
	}


	public Integer getFenceStatus() {
		return fenceStatus;
	}


	public String getFenceId() {
		return fenceId;
	}


	public String getFenceName() {
		return fenceName;
	}


	public String getFunctionStatus() {
		return functionStatus;
	}


	public String getOrgIndustryCategoryId() {
		return orgIndustryCategoryId;
	}


	public String getVehIndustryCategoryId() {
		return vehIndustryCategoryId;
	}


	public String getOrganizationZone() {
		return organizationZone;
	}


	public Long getPlatformId() {
		return platformId;
	}


	public String getPlatformName() {
		return platformName;
	}


	public Integer getSourceMsgId() {
		return sourceMsgId;
	}


	public Integer getSourceDataType() {
		return sourceDataType;
	}


	public Integer getSourceMsgSn() {
		return sourceMsgSn;
	}


	/**
	 * Returns 0 on a fresh record, but setValid accepts null, so after a setter call a caller
	 * cannot assume a non-null result.
	 */
	public Integer getValid() {
		return valid;
	}


	public Integer getVehicleType() {
		return vehicleType;
	}


	public String getVehicleTypeName() {
		return vehicleTypeName;
	}


	/**
	 * Returns the live list, not a copy. Adding an element through the returned list changes this
	 * record's equals and hashCode results straight away.
	 */
	public List<Integer> getAlarmTempList() {
		return alarmTempList;
	}


	/**
	 * Same sharing as the temperature list: the caller's changes land in this record.
	 */
	public List<Integer> getAlarmWetnessList() {
		return alarmWetnessList;
	}


	/**
	 * Plain assignment; null is stored as given. Like every setter here, it neither validates nor
	 * updates any other field.
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}


	public void setReverseMonitorId(String reverseMonitorId) {
		this.reverseMonitorId = reverseMonitorId;
	}


	/**
	 * Updates only vtime. vtimeYmdhms, the form toString prints, and day are not touched and must
	 * be set by the caller if they should match.
	 */
	public void setVtime(Long vtime) {
		this.vtime = vtime;
	}


	public void setDay(Long day) {
		this.day = day;
	}


	/**
	 * Updates only monitorId. reverseMonitorId, printed in column 1, stays whatever was set
	 * before.
	 */
	public void setMonitorId(Long monitorId) {
		this.monitorId = monitorId;
	}


	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}


	public void setMonitorType(Integer monitorType) {
		this.monitorType = monitorType;
	}


	public void setProfessionalIds(String professionalIds) {
		this.professionalIds = professionalIds;
	}


	public void setGroupIds(String groupIds) {
		this.groupIds = groupIds;
	}


	public void setGroupNames(String groupNames) {
		this.groupNames = groupNames;
	}


	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}


	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}


	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}


	public void setProfessionalNames(String professionalNames) {
		this.professionalNames = professionalNames;
	}


	public void setPlateColor(Integer plateColor) {
		this.plateColor = plateColor;
	}


	public void setSimCardNumber(String simCardNumber) {
		this.simCardNumber = simCardNumber;
	}


	public void setReissue(Integer reissue) {
		this.reissue = reissue;
	}


	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}


	/**
	 * Updates only sysTime. Column 15 of toString reads sysTimeymdhms, which needs its own setter
	 * call.
	 */
	public void setSysTime(Long sysTime) {
		this.sysTime = sysTime;
	}


	/**
	 * Accepts null, which replaces the 0.0 default. From then on toString prints null in column 16
	 * and unboxing the getter throws.
	 */
	public void setMileSenMileage(Double mileSenMileage) {
		this.mileSenMileage = mileSenMileage;
	}


	public void setMileSenSpeed(Double mileSenSpeed) {
		this.mileSenSpeed = mileSenSpeed;
	}


	public void setMileSenUnusual(Integer mileSenUnusual) {
		this.mileSenUnusual = mileSenUnusual;
	}


	public void setGpsSpeed(Double gpsSpeed) {
		this.gpsSpeed = gpsSpeed;
	}


	public void setGrapherSpeed(Double grapherSpeed) {
		this.grapherSpeed = grapherSpeed;
	}


	/**
	 * Same as setMileSenMileage: null overwrites the 0.0 default and reaches column 21 as the text
	 * null.
	 */
	public void setGpsMileage(Double gpsMileage) {
		this.gpsMileage = gpsMileage;
	}


	public void setGpsOil(Double gpsOil) {
		this.gpsOil = gpsOil;
	}


	public void setDirection(Double direction) {
		this.direction = direction;
	}


	/**
	 * Sets only the working latitude. originalLatitude keeps its own value, so callers must set
	 * both when both are meant to hold data.
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}


	public void setAltitude(Double altitude) {
		this.altitude = altitude;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}


	public void setStatus(Long status) {
		this.status = status;
	}


	/**
	 * Independent of setLatitude. The setters can be called in either order, since neither reads
	 * the other field.
	 */
	public void setOriginalLatitude(Double originalLatitude) {
		this.originalLatitude = originalLatitude;
	}


	public void setOriginalLongitude(Double originalLongitude) {
		this.originalLongitude = originalLongitude;
	}


	public void setSatellitesNumber(Integer satellitesNumber) {
		this.satellitesNumber = satellitesNumber;
	}


	public void setLocationType(Integer locationType) {
		this.locationType = locationType;
	}


	public void setLocationPattern(Integer locationPattern) {
		this.locationPattern = locationPattern;
	}


	public void setMsgSn(Integer msgSn) {
		this.msgSn = msgSn;
	}


	/**
	 * Stores the Long alarm value only. alarmNum, the int field, is set through setAlarmNum and is
	 * not changed here.
	 */
	public void setAlarm(Long alarm) {
		this.alarm = alarm;
	}


	public void setAcc(Integer acc) {
		this.acc = acc;
	}


	public void setLocationStatus(Integer locationStatus) {
		this.locationStatus = locationStatus;
	}


	public void setOperationStatus(Integer operationStatus) {
		this.operationStatus = operationStatus;
	}


	public void setOilWayStatus(Integer oilWayStatus) {
		this.oilWayStatus = oilWayStatus;
	}


	public void setCircuitryStatus(Integer circuitryStatus) {
		this.circuitryStatus = circuitryStatus;
	}


	public void setCarDoorLock(Integer carDoorLock) {
		this.carDoorLock = carDoorLock;
	}


	public void setTravelStatus(Integer travelStatus) {
		this.travelStatus = travelStatus;
	}


	public void setAirCompStatus(Integer airCompStatus) {
		this.airCompStatus = airCompStatus;
	}


	public void setDurationTime(Long durationTime) {
		this.durationTime = durationTime;
	}


	public void setBatteryElec(Integer batteryElec) {
		this.batteryElec = batteryElec;
	}


	public void setBatteryVoltage(Double batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}


	public void setSignalType(Integer signalType) {
		this.signalType = signalType;
	}


	public void setSignalStrength(Integer signalStrength) {
		this.signalStrength = signalStrength;
	}


	public void setWifiSignalStrength(Integer wifiSignalStrength) {
		this.wifiSignalStrength = wifiSignalStrength;
	}


	public void setTerminalVersion(String terminalVersion) {
		this.terminalVersion = terminalVersion;
	}


	public void setDeviceMessage(String deviceMessage) {
		this.deviceMessage = deviceMessage;
	}


	/**
	 * Stores the attachInfo string only. None of the attachInfo* fields are parsed from it.
	 */
	public void setAttachInfo(String attachInfo) {
		this.attachInfo = attachInfo;
	}


	public void setPositiveNegative(String positiveNegative) {
		this.positiveNegative = positiveNegative;
	}


	public void setIoSignalData(String ioSignalData) {
		this.ioSignalData = ioSignalData;
	}


	public void setLbsData(String lbsData) {
		this.lbsData = lbsData;
	}


	public void setWifisData(String wifisData) {
		this.wifisData = wifisData;
	}


	public void setDriveWarn(String driveWarn) {
		this.driveWarn = driveWarn;
	}


	public void setUnusualDriveWarn(String unusualDriveWarn) {
		this.unusualDriveWarn = unusualDriveWarn;
	}


	public void setElecData(String elecData) {
		this.elecData = elecData;
	}


	public void setObd(String obd) {
		this.obd = obd;
	}


	public void setMonitorStatus(Integer monitorStatus) {
		this.monitorStatus = monitorStatus;
	}


	public void setTyreInfos(String tyreInfos) {
		this.tyreInfos = tyreInfos;
	}


	public void setBluetoothList(String bluetoothList) {
		this.bluetoothList = bluetoothList;
	}


	public void setTerminalCheck(String terminalCheck) {
		this.terminalCheck = terminalCheck;
	}


	public void setTempData21(String tempData21) {
		this.tempData21 = tempData21;
	}


	public void setTempData22(String tempData22) {
		this.tempData22 = tempData22;
	}


	public void setTempData23(String tempData23) {
		this.tempData23 = tempData23;
	}


	public void setTempData24(String tempData24) {
		this.tempData24 = tempData24;
	}


	public void setTempData25(String tempData25) {
		this.tempData25 = tempData25;
	}


	public void setHumiData26(String humiData26) {
		this.humiData26 = humiData26;
	}


	public void setHumiData27(String humiData27) {
		this.humiData27 = humiData27;
	}


	public void setHumiData28(String humiData28) {
		this.humiData28 = humiData28;
	}


	public void setHumiData29(String humiData29) {
		this.humiData29 = humiData29;
	}


	public void setHumiData2A(String humiData2A) {
		this.humiData2A = humiData2A;
	}


	/**
	 * Stores the reference as given, so the caller and this record share one OilExpend. Later
	 * changes to that object change this record's equality and hash.
	 */
	public void setOilExpendData45(OilExpend oilExpendData45) {
		this.oilExpendData45 = oilExpendData45;
	}


	public void setOilExpendData46(OilExpend oilExpendData46) {
		this.oilExpendData46 = oilExpendData46;
	}


	/**
	 * Stores the shared LiquidMass reference; null is allowed and is printed and hashed as null.
	 */
	public void setLiquidData41(LiquidMass liquidData41) {
		this.liquidData41 = liquidData41;
	}


	public void setLiquidData42(LiquidMass liquidData42) {
		this.liquidData42 = liquidData42;
	}


	public void setLiquidData43(LiquidMass liquidData43) {
		this.liquidData43 = liquidData43;
	}


	public void setLiquidData44(LiquidMass liquidData44) {
		this.liquidData44 = liquidData44;
	}


	public void setLiquidData47(String liquidData47) {
		this.liquidData47 = liquidData47;
	}


	public void setLiquidData48(String liquidData48) {
		this.liquidData48 = liquidData48;
	}


	public void setLiquidData49(String liquidData49) {
		this.liquidData49 = liquidData49;
	}


	public void setLiquidData4A(String liquidData4A) {
		this.liquidData4A = liquidData4A;
	}


	public void setLiquidData4B(String liquidData4B) {
		this.liquidData4B = liquidData4B;
	}


	public void setLiquidData4C(String liquidData4C) {
		this.liquidData4C = liquidData4C;
	}


	public void setLiquidData4D(String liquidData4D) {
		this.liquidData4D = liquidData4D;
	}


	public void setLiquidData4E(String liquidData4E) {
		this.liquidData4E = liquidData4E;
	}


	public void setLoadData70(String loadData70) {
		this.loadData70 = loadData70;
	}


	public void setLoadData71(String loadData71) {
		this.loadData71 = loadData71;
	}


	public void setWorkData80(String workData80) {
		this.workData80 = workData80;
	}


	public void setWorkData81(String workData81) {
		this.workData81 = workData81;
	}


	public void setCirIoData91(String cirIoData91) {
		this.cirIoData91 = cirIoData91;
	}


	public void setCirIoData92(String cirIoData92) {
		this.cirIoData92 = cirIoData92;
	}


	/**
	 * Stores the id only; deviceNumber and deviceType are left as they were.
	 */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}


	public void setDeviceNumber(String deviceNumber) {
		this.deviceNumber = deviceNumber;
	}


	public void setSimCardData1A(String simCardData1A) {
		this.simCardData1A = simCardData1A;
	}


	public void setAttachInfoMileage(Double attachInfoMileage) {
		this.attachInfoMileage = attachInfoMileage;
	}


	public void setAttachInfoSpeed(Double attachInfoSpeed) {
		this.attachInfoSpeed = attachInfoSpeed;
	}


	public void setAirConditionStatus(String airConditionStatus) {
		this.airConditionStatus = airConditionStatus;
	}


	public void setAttachInfoSignalState(Long attachInfoSignalState) {
		this.attachInfoSignalState = attachInfoSignalState;
	}


	public void setAttachInfoGNSSNumber(Integer attachInfoGNSSNumber) {
		this.attachInfoGNSSNumber = attachInfoGNSSNumber;
	}


	public void setAttachInfoObdData(String attachInfoObdData) {
		this.attachInfoObdData = attachInfoObdData;
	}


	public void setAttachInfoRoadType(Integer attachInfoRoadType) {
		this.attachInfoRoadType = attachInfoRoadType;
	}


	public void setAttachInfoRoadLimitSpeed(Integer attachInfoRoadLimitSpeed) {
		this.attachInfoRoadLimitSpeed = attachInfoRoadLimitSpeed;
	}


	public void setDurationType(Integer durationType) {
		this.durationType = durationType;
	}


	/**
	 * Sets the value printed in column 2 of toString. vtime is not derived from it.
	 */
	public void setVtimeYmdhms(Long vtimeYmdhms) {
		this.vtimeYmdhms = vtimeYmdhms;
	}


	/**
	 * Sets the value printed in column 15 of toString. sysTime is not derived from it.
	 */
	public void setSysTimeymdhms(Long sysTimeymdhms) {
		this.sysTimeymdhms = sysTimeymdhms;
	}


	public void setFactoryId(Long factoryId) {
		this.factoryId = factoryId;
	}


	public void setBuildingSiteId(Long buildingSiteId) {
		this.buildingSiteId = buildingSiteId;
	}


	/**
	 * Takes a primitive int, so null cannot be passed and the field never becomes null.
	 */
	public void setAlarmNum(int alarmNum) {
		this.alarmNum = alarmNum;
	}


	public void setAliases(String aliases) {
		this.aliases = aliases;
	}


	public void setWorkStatus(Integer workStatus) {
		this.workStatus = workStatus;
	}


	public void setFenceStatus(Integer fenceStatus) {
		this.fenceStatus = fenceStatus;
	}


	public void setFenceId(String fenceId) {
		this.fenceId = fenceId;
	}


	public void setFenceName(String fenceName) {
		this.fenceName = fenceName;
	}


	public void setFunctionStatus(String functionStatus) {
		this.functionStatus = functionStatus;
	}


	public void setOrgIndustryCategoryId(String orgIndustryCategoryId) {
		this.orgIndustryCategoryId = orgIndustryCategoryId;
	}


	public void setVehIndustryCategoryId(String vehIndustryCategoryId) {
		this.vehIndustryCategoryId = vehIndustryCategoryId;
	}


	public void setOrganizationZone(String organizationZone) {
		this.organizationZone = organizationZone;
	}


	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}


	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}


	public void setSourceMsgId(Integer sourceMsgId) {
		this.sourceMsgId = sourceMsgId;
	}


	public void setSourceDataType(Integer sourceDataType) {
		this.sourceDataType = sourceDataType;
	}


	public void setSourceMsgSn(Integer sourceMsgSn) {
		this.sourceMsgSn = sourceMsgSn;
	}


	/**
	 * Accepts any Integer, including null, replacing the default 0. The field comment lists 0 and
	 * 1 as meanings, but nothing here restricts the value.
	 */
	public void setValid(Integer valid) {
		this.valid = valid;
	}


	public void setVehicleType(Integer vehicleType) {
		this.vehicleType = vehicleType;
	}


	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}


	/**
	 * Replaces the whole list reference, and null is allowed. equals treats null and an empty list
	 * as different, and hashCode adds 43 for null but 1 for an empty list.
	 */
	public void setAlarmTempList(List<Integer> alarmTempList) {
		this.alarmTempList = alarmTempList;
	}


	/**
	 * Same rules as setAlarmTempList: the given list is stored by reference, so later changes by
	 * the caller show up in this record.
	 */
	public void setAlarmWetnessList(List<Integer> alarmWetnessList) {
		this.alarmWetnessList = alarmWetnessList;
	}


	/**
	 * Two records are equal only when every instance field matches, each compared through its
	 * getter. Ordering is a cheap early exit: the int alarmNum first, then the boxed number
	 * fields, then the strings, sensor objects and lists. The first mismatch returns false, so the
	 * longer comparisons run only when all earlier fields already agree.
	 */
	@Override
	public boolean equals(Object o) {
		// Same reference: equal at once, without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here instead of throwing.
		if (!(o instanceof Positional)) return false;
		Positional other = (Positional) o;
		// Asks the other object whether it accepts a Positional. A subclass that overrides
		// canEqual can refuse, which keeps a.equals(b) and b.equals(a) giving the same answer.
		if (!other.canEqual((Object) this)) return false;
		// A primitive compare, so no null handling is needed for this field.
		if (this.getAlarmNum() != other.getAlarmNum()) return false;
		Object this$vtime = this.getVtime();
		Object other$vtime = other.getVtime();
		// The null-safe pattern used for every field below: both null counts as a match, one null
		// and one not is a mismatch, and otherwise the value's own equals decides.
		if (this$vtime == null ? other$vtime != null : !this$vtime.equals(other$vtime)) return false;
		Object this$day = this.getDay();
		Object other$day = other.getDay();
		if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
		Object this$monitorId = this.getMonitorId();
		Object other$monitorId = other.getMonitorId();
		if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId))
			return false;
		Object this$monitorType = this.getMonitorType();
		Object other$monitorType = other.getMonitorType();
		if (this$monitorType == null ? other$monitorType != null : !this$monitorType.equals(other$monitorType))
			return false;
		Object this$organizationId = this.getOrganizationId();
		Object other$organizationId = other.getOrganizationId();
		if (this$organizationId == null ? other$organizationId != null : !this$organizationId.equals(other$organizationId))
			return false;
		Object this$deviceType = this.getDeviceType();
		Object other$deviceType = other.getDeviceType();
		if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
			return false;
		Object this$plateColor = this.getPlateColor();
		Object other$plateColor = other.getPlateColor();
		if (this$plateColor == null ? other$plateColor != null : !this$plateColor.equals(other$plateColor))
			return false;
		Object this$reissue = this.getReissue();
		Object other$reissue = other.getReissue();
		if (this$reissue == null ? other$reissue != null : !this$reissue.equals(other$reissue)) return false;
		Object this$createTime = this.getCreateTime();
		Object other$createTime = other.getCreateTime();
		if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
			return false;
		Object this$sysTime = this.getSysTime();
		Object other$sysTime = other.getSysTime();
		if (this$sysTime == null ? other$sysTime != null : !this$sysTime.equals(other$sysTime)) return false;
		Object this$mileSenMileage = this.getMileSenMileage();
		Object other$mileSenMileage = other.getMileSenMileage();
		// Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0
		// do not, unlike the == operator on primitives.
		if (this$mileSenMileage == null ? other$mileSenMileage != null : !this$mileSenMileage.equals(other$mileSenMileage))
			return false;
		Object this$mileSenSpeed = this.getMileSenSpeed();
		Object other$mileSenSpeed = other.getMileSenSpeed();
		if (this$mileSenSpeed == null ? other$mileSenSpeed != null : !this$mileSenSpeed.equals(other$mileSenSpeed))
			return false;
		Object this$mileSenUnusual = this.getMileSenUnusual();
		Object other$mileSenUnusual = other.getMileSenUnusual();
		if (this$mileSenUnusual == null ? other$mileSenUnusual != null : !this$mileSenUnusual.equals(other$mileSenUnusual))
			return false;
		Object this$gpsSpeed = this.getGpsSpeed();
		Object other$gpsSpeed = other.getGpsSpeed();
		if (this$gpsSpeed == null ? other$gpsSpeed != null : !this$gpsSpeed.equals(other$gpsSpeed)) return false;
		Object this$grapherSpeed = this.getGrapherSpeed();
		Object other$grapherSpeed = other.getGrapherSpeed();
		if (this$grapherSpeed == null ? other$grapherSpeed != null : !this$grapherSpeed.equals(other$grapherSpeed))
			return false;
		Object this$gpsMileage = this.getGpsMileage();
		Object other$gpsMileage = other.getGpsMileage();
		if (this$gpsMileage == null ? other$gpsMileage != null : !this$gpsMileage.equals(other$gpsMileage))
			return false;
		Object this$gpsOil = this.getGpsOil();
		Object other$gpsOil = other.getGpsOil();
		if (this$gpsOil == null ? other$gpsOil != null : !this$gpsOil.equals(other$gpsOil)) return false;
		Object this$direction = this.getDirection();
		Object other$direction = other.getDirection();
		if (this$direction == null ? other$direction != null : !this$direction.equals(other$direction)) return false;
		Object this$latitude = this.getLatitude();
		Object other$latitude = other.getLatitude();
		if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
		Object this$longitude = this.getLongitude();
		Object other$longitude = other.getLongitude();
		if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
		Object this$altitude = this.getAltitude();
		Object other$altitude = other.getAltitude();
		if (this$altitude == null ? other$altitude != null : !this$altitude.equals(other$altitude)) return false;
		Object this$status = this.getStatus();
		Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		Object this$originalLatitude = this.getOriginalLatitude();
		Object other$originalLatitude = other.getOriginalLatitude();
		if (this$originalLatitude == null ? other$originalLatitude != null : !this$originalLatitude.equals(other$originalLatitude))
			return false;
		Object this$originalLongitude = this.getOriginalLongitude();
		Object other$originalLongitude = other.getOriginalLongitude();
		if (this$originalLongitude == null ? other$originalLongitude != null : !this$originalLongitude.equals(other$originalLongitude))
			return false;
		Object this$satellitesNumber = this.getSatellitesNumber();
		Object other$satellitesNumber = other.getSatellitesNumber();
		if (this$satellitesNumber == null ? other$satellitesNumber != null : !this$satellitesNumber.equals(other$satellitesNumber))
			return false;
		Object this$locationType = this.getLocationType();
		Object other$locationType = other.getLocationType();
		if (this$locationType == null ? other$locationType != null : !this$locationType.equals(other$locationType))
			return false;
		Object this$locationPattern = this.getLocationPattern();
		Object other$locationPattern = other.getLocationPattern();
		if (this$locationPattern == null ? other$locationPattern != null : !this$locationPattern.equals(other$locationPattern))
			return false;
		Object this$msgSn = this.getMsgSn();
		Object other$msgSn = other.getMsgSn();
		if (this$msgSn == null ? other$msgSn != null : !this$msgSn.equals(other$msgSn)) return false;
		Object this$alarm = this.getAlarm();
		Object other$alarm = other.getAlarm();
		if (this$alarm == null ? other$alarm != null : !this$alarm.equals(other$alarm)) return false;
		Object this$acc = this.getAcc();
		Object other$acc = other.getAcc();
		if (this$acc == null ? other$acc != null : !this$acc.equals(other$acc)) return false;
		Object this$locationStatus = this.getLocationStatus();
		Object other$locationStatus = other.getLocationStatus();
		if (this$locationStatus == null ? other$locationStatus != null : !this$locationStatus.equals(other$locationStatus))
			return false;
		Object this$operationStatus = this.getOperationStatus();
		Object other$operationStatus = other.getOperationStatus();
		if (this$operationStatus == null ? other$operationStatus != null : !this$operationStatus.equals(other$operationStatus))
			return false;
		Object this$oilWayStatus = this.getOilWayStatus();
		Object other$oilWayStatus = other.getOilWayStatus();
		if (this$oilWayStatus == null ? other$oilWayStatus != null : !this$oilWayStatus.equals(other$oilWayStatus))
			return false;
		Object this$circuitryStatus = this.getCircuitryStatus();
		Object other$circuitryStatus = other.getCircuitryStatus();
		if (this$circuitryStatus == null ? other$circuitryStatus != null : !this$circuitryStatus.equals(other$circuitryStatus))
			return false;
		Object this$carDoorLock = this.getCarDoorLock();
		Object other$carDoorLock = other.getCarDoorLock();
		if (this$carDoorLock == null ? other$carDoorLock != null : !this$carDoorLock.equals(other$carDoorLock))
			return false;
		Object this$travelStatus = this.getTravelStatus();
		Object other$travelStatus = other.getTravelStatus();
		if (this$travelStatus == null ? other$travelStatus != null : !this$travelStatus.equals(other$travelStatus))
			return false;
		Object this$airCompStatus = this.getAirCompStatus();
		Object other$airCompStatus = other.getAirCompStatus();
		if (this$airCompStatus == null ? other$airCompStatus != null : !this$airCompStatus.equals(other$airCompStatus))
			return false;
		Object this$durationTime = this.getDurationTime();
		Object other$durationTime = other.getDurationTime();
		if (this$durationTime == null ? other$durationTime != null : !this$durationTime.equals(other$durationTime))
			return false;
		Object this$batteryElec = this.getBatteryElec();
		Object other$batteryElec = other.getBatteryElec();
		if (this$batteryElec == null ? other$batteryElec != null : !this$batteryElec.equals(other$batteryElec))
			return false;
		Object this$batteryVoltage = this.getBatteryVoltage();
		Object other$batteryVoltage = other.getBatteryVoltage();
		if (this$batteryVoltage == null ? other$batteryVoltage != null : !this$batteryVoltage.equals(other$batteryVoltage))
			return false;
		Object this$signalType = this.getSignalType();
		Object other$signalType = other.getSignalType();
		if (this$signalType == null ? other$signalType != null : !this$signalType.equals(other$signalType))
			return false;
		Object this$signalStrength = this.getSignalStrength();
		Object other$signalStrength = other.getSignalStrength();
		if (this$signalStrength == null ? other$signalStrength != null : !this$signalStrength.equals(other$signalStrength))
			return false;
		Object this$wifiSignalStrength = this.getWifiSignalStrength();
		Object other$wifiSignalStrength = other.getWifiSignalStrength();
		if (this$wifiSignalStrength == null ? other$wifiSignalStrength != null : !this$wifiSignalStrength.equals(other$wifiSignalStrength))
			return false;
		Object this$monitorStatus = this.getMonitorStatus();
		Object other$monitorStatus = other.getMonitorStatus();
		if (this$monitorStatus == null ? other$monitorStatus != null : !this$monitorStatus.equals(other$monitorStatus))
			return false;
		Object this$deviceId = this.getDeviceId();
		Object other$deviceId = other.getDeviceId();
		if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
		Object this$attachInfoMileage = this.getAttachInfoMileage();
		Object other$attachInfoMileage = other.getAttachInfoMileage();
		if (this$attachInfoMileage == null ? other$attachInfoMileage != null : !this$attachInfoMileage.equals(other$attachInfoMileage))
			return false;
		Object this$attachInfoSpeed = this.getAttachInfoSpeed();
		Object other$attachInfoSpeed = other.getAttachInfoSpeed();
		if (this$attachInfoSpeed == null ? other$attachInfoSpeed != null : !this$attachInfoSpeed.equals(other$attachInfoSpeed))
			return false;
		Object this$attachInfoSignalState = this.getAttachInfoSignalState();
		Object other$attachInfoSignalState = other.getAttachInfoSignalState();
		if (this$attachInfoSignalState == null ? other$attachInfoSignalState != null : !this$attachInfoSignalState.equals(other$attachInfoSignalState))
			return false;
		Object this$attachInfoGNSSNumber = this.getAttachInfoGNSSNumber();
		Object other$attachInfoGNSSNumber = other.getAttachInfoGNSSNumber();
		if (this$attachInfoGNSSNumber == null ? other$attachInfoGNSSNumber != null : !this$attachInfoGNSSNumber.equals(other$attachInfoGNSSNumber))
			return false;
		Object this$attachInfoRoadType = this.getAttachInfoRoadType();
		Object other$attachInfoRoadType = other.getAttachInfoRoadType();
		if (this$attachInfoRoadType == null ? other$attachInfoRoadType != null : !this$attachInfoRoadType.equals(other$attachInfoRoadType))
			return false;
		Object this$attachInfoRoadLimitSpeed = this.getAttachInfoRoadLimitSpeed();
		Object other$attachInfoRoadLimitSpeed = other.getAttachInfoRoadLimitSpeed();
		if (this$attachInfoRoadLimitSpeed == null ? other$attachInfoRoadLimitSpeed != null : !this$attachInfoRoadLimitSpeed.equals(other$attachInfoRoadLimitSpeed))
			return false;
		Object this$durationType = this.getDurationType();
		Object other$durationType = other.getDurationType();
		if (this$durationType == null ? other$durationType != null : !this$durationType.equals(other$durationType))
			return false;
		Object this$vtimeYmdhms = this.getVtimeYmdhms();
		Object other$vtimeYmdhms = other.getVtimeYmdhms();
		if (this$vtimeYmdhms == null ? other$vtimeYmdhms != null : !this$vtimeYmdhms.equals(other$vtimeYmdhms))
			return false;
		Object this$sysTimeymdhms = this.getSysTimeymdhms();
		Object other$sysTimeymdhms = other.getSysTimeymdhms();
		if (this$sysTimeymdhms == null ? other$sysTimeymdhms != null : !this$sysTimeymdhms.equals(other$sysTimeymdhms))
			return false;
		Object this$factoryId = this.getFactoryId();
		Object other$factoryId = other.getFactoryId();
		if (this$factoryId == null ? other$factoryId != null : !this$factoryId.equals(other$factoryId)) return false;
		Object this$buildingSiteId = this.getBuildingSiteId();
		Object other$buildingSiteId = other.getBuildingSiteId();
		if (this$buildingSiteId == null ? other$buildingSiteId != null : !this$buildingSiteId.equals(other$buildingSiteId))
			return false;
		Object this$workStatus = this.getWorkStatus();
		Object other$workStatus = other.getWorkStatus();
		if (this$workStatus == null ? other$workStatus != null : !this$workStatus.equals(other$workStatus))
			return false;
		Object this$fenceStatus = this.getFenceStatus();
		Object other$fenceStatus = other.getFenceStatus();
		if (this$fenceStatus == null ? other$fenceStatus != null : !this$fenceStatus.equals(other$fenceStatus))
			return false;
		Object this$platformId = this.getPlatformId();
		Object other$platformId = other.getPlatformId();
		if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
			return false;
		Object this$sourceMsgId = this.getSourceMsgId();
		Object other$sourceMsgId = other.getSourceMsgId();
		if (this$sourceMsgId == null ? other$sourceMsgId != null : !this$sourceMsgId.equals(other$sourceMsgId))
			return false;
		Object this$sourceDataType = this.getSourceDataType();
		Object other$sourceDataType = other.getSourceDataType();
		if (this$sourceDataType == null ? other$sourceDataType != null : !this$sourceDataType.equals(other$sourceDataType))
			return false;
		Object this$sourceMsgSn = this.getSourceMsgSn();
		Object other$sourceMsgSn = other.getSourceMsgSn();
		if (this$sourceMsgSn == null ? other$sourceMsgSn != null : !this$sourceMsgSn.equals(other$sourceMsgSn))
			return false;
		Object this$valid = this.getValid();
		Object other$valid = other.getValid();
		if (this$valid == null ? other$valid != null : !this$valid.equals(other$valid)) return false;
		Object this$vehicleType = this.getVehicleType();
		Object other$vehicleType = other.getVehicleType();
		if (this$vehicleType == null ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
			return false;
		// String.equals is case-sensitive, and an empty string differs from null. Setting an empty
		// clientId therefore makes a record unequal to one where it was never set.
		Object this$clientId = this.getClientId();
		Object other$clientId = other.getClientId();
		if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
		Object this$reverseMonitorId = this.getReverseMonitorId();
		Object other$reverseMonitorId = other.getReverseMonitorId();
		if (this$reverseMonitorId == null ? other$reverseMonitorId != null : !this$reverseMonitorId.equals(other$reverseMonitorId))
			return false;
		Object this$monitorName = this.getMonitorName();
		Object other$monitorName = other.getMonitorName();
		if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
			return false;
		Object this$professionalIds = this.getProfessionalIds();
		Object other$professionalIds = other.getProfessionalIds();
		if (this$professionalIds == null ? other$professionalIds != null : !this$professionalIds.equals(other$professionalIds))
			return false;
		Object this$groupIds = this.getGroupIds();
		Object other$groupIds = other.getGroupIds();
		if (this$groupIds == null ? other$groupIds != null : !this$groupIds.equals(other$groupIds)) return false;
		Object this$groupNames = this.getGroupNames();
		Object other$groupNames = other.getGroupNames();
		if (this$groupNames == null ? other$groupNames != null : !this$groupNames.equals(other$groupNames))
			return false;
		Object this$organizationName = this.getOrganizationName();
		Object other$organizationName = other.getOrganizationName();
		if (this$organizationName == null ? other$organizationName != null : !this$organizationName.equals(other$organizationName))
			return false;
		Object this$professionalNames = this.getProfessionalNames();
		Object other$professionalNames = other.getProfessionalNames();
		if (this$professionalNames == null ? other$professionalNames != null : !this$professionalNames.equals(other$professionalNames))
			return false;
		Object this$simCardNumber = this.getSimCardNumber();
		Object other$simCardNumber = other.getSimCardNumber();
		if (this$simCardNumber == null ? other$simCardNumber != null : !this$simCardNumber.equals(other$simCardNumber))
			return false;
		Object this$address = this.getAddress();
		Object other$address = other.getAddress();
		if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
		Object this$city = this.getCity();
		Object other$city = other.getCity();
		if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
		Object this$provinces = this.getProvinces();
		Object other$provinces = other.getProvinces();
		if (this$provinces == null ? other$provinces != null : !this$provinces.equals(other$provinces)) return false;
		Object this$terminalVersion = this.getTerminalVersion();
		Object other$terminalVersion = other.getTerminalVersion();
		if (this$terminalVersion == null ? other$terminalVersion != null : !this$terminalVersion.equals(other$terminalVersion))
			return false;
		Object this$deviceMessage = this.getDeviceMessage();
		Object other$deviceMessage = other.getDeviceMessage();
		if (this$deviceMessage == null ? other$deviceMessage != null : !this$deviceMessage.equals(other$deviceMessage))
			return false;
		Object this$attachInfo = this.getAttachInfo();
		Object other$attachInfo = other.getAttachInfo();
		if (this$attachInfo == null ? other$attachInfo != null : !this$attachInfo.equals(other$attachInfo))
			return false;
		Object this$positiveNegative = this.getPositiveNegative();
		Object other$positiveNegative = other.getPositiveNegative();
		if (this$positiveNegative == null ? other$positiveNegative != null : !this$positiveNegative.equals(other$positiveNegative))
			return false;
		Object this$ioSignalData = this.getIoSignalData();
		Object other$ioSignalData = other.getIoSignalData();
		if (this$ioSignalData == null ? other$ioSignalData != null : !this$ioSignalData.equals(other$ioSignalData))
			return false;
		Object this$lbsData = this.getLbsData();
		Object other$lbsData = other.getLbsData();
		if (this$lbsData == null ? other$lbsData != null : !this$lbsData.equals(other$lbsData)) return false;
		Object this$wifisData = this.getWifisData();
		Object other$wifisData = other.getWifisData();
		if (this$wifisData == null ? other$wifisData != null : !this$wifisData.equals(other$wifisData)) return false;
		Object this$driveWarn = this.getDriveWarn();
		Object other$driveWarn = other.getDriveWarn();
		if (this$driveWarn == null ? other$driveWarn != null : !this$driveWarn.equals(other$driveWarn)) return false;
		Object this$unusualDriveWarn = this.getUnusualDriveWarn();
		Object other$unusualDriveWarn = other.getUnusualDriveWarn();
		if (this$unusualDriveWarn == null ? other$unusualDriveWarn != null : !this$unusualDriveWarn.equals(other$unusualDriveWarn))
			return false;
		Object this$elecData = this.getElecData();
		Object other$elecData = other.getElecData();
		if (this$elecData == null ? other$elecData != null : !this$elecData.equals(other$elecData)) return false;
		Object this$obd = this.getObd();
		Object other$obd = other.getObd();
		if (this$obd == null ? other$obd != null : !this$obd.equals(other$obd)) return false;
		Object this$tyreInfos = this.getTyreInfos();
		Object other$tyreInfos = other.getTyreInfos();
		if (this$tyreInfos == null ? other$tyreInfos != null : !this$tyreInfos.equals(other$tyreInfos))
			return false;
		Object this$bluetoothList = this.getBluetoothList();
		Object other$bluetoothList = other.getBluetoothList();
		if (this$bluetoothList == null ? other$bluetoothList != null : !this$bluetoothList.equals(other$bluetoothList))
			return false;
		Object this$terminalCheck = this.getTerminalCheck();
		Object other$terminalCheck = other.getTerminalCheck();
		if (this$terminalCheck == null ? other$terminalCheck != null : !this$terminalCheck.equals(other$terminalCheck))
			return false;
		Object this$tempData21 = this.getTempData21();
		Object other$tempData21 = other.getTempData21();
		if (this$tempData21 == null ? other$tempData21 != null : !this$tempData21.equals(other$tempData21))
			return false;
		Object this$tempData22 = this.getTempData22();
		Object other$tempData22 = other.getTempData22();
		if (this$tempData22 == null ? other$tempData22 != null : !this$tempData22.equals(other$tempData22))
			return false;
		Object this$tempData23 = this.getTempData23();
		Object other$tempData23 = other.getTempData23();
		if (this$tempData23 == null ? other$tempData23 != null : !this$tempData23.equals(other$tempData23))
			return false;
		Object this$tempData24 = this.getTempData24();
		Object other$tempData24 = other.getTempData24();
		if (this$tempData24 == null ? other$tempData24 != null : !this$tempData24.equals(other$tempData24))
			return false;
		Object this$tempData25 = this.getTempData25();
		Object other$tempData25 = other.getTempData25();
		if (this$tempData25 == null ? other$tempData25 != null : !this$tempData25.equals(other$tempData25))
			return false;
		Object this$humiData26 = this.getHumiData26();
		Object other$humiData26 = other.getHumiData26();
		if (this$humiData26 == null ? other$humiData26 != null : !this$humiData26.equals(other$humiData26))
			return false;
		Object this$humiData27 = this.getHumiData27();
		Object other$humiData27 = other.getHumiData27();
		if (this$humiData27 == null ? other$humiData27 != null : !this$humiData27.equals(other$humiData27))
			return false;
		Object this$humiData28 = this.getHumiData28();
		Object other$humiData28 = other.getHumiData28();
		if (this$humiData28 == null ? other$humiData28 != null : !this$humiData28.equals(other$humiData28))
			return false;
		Object this$humiData29 = this.getHumiData29();
		Object other$humiData29 = other.getHumiData29();
		if (this$humiData29 == null ? other$humiData29 != null : !this$humiData29.equals(other$humiData29))
			return false;
		Object this$humiData2A = this.getHumiData2A();
		Object other$humiData2A = other.getHumiData2A();
		if (this$humiData2A == null ? other$humiData2A != null : !this$humiData2A.equals(other$humiData2A))
			return false;
		Object this$oilExpendData45 = this.getOilExpendData45();
		Object other$oilExpendData45 = other.getOilExpendData45();
		// Delegates to OilExpend.equals, which is reference identity unless that class overrides
		// it. In that case two separately built but identical sensor objects make the records
		// unequal.
		if (this$oilExpendData45 == null ? other$oilExpendData45 != null : !this$oilExpendData45.equals(other$oilExpendData45))
			return false;
		Object this$oilExpendData46 = this.getOilExpendData46();
		Object other$oilExpendData46 = other.getOilExpendData46();
		if (this$oilExpendData46 == null ? other$oilExpendData46 != null : !this$oilExpendData46.equals(other$oilExpendData46))
			return false;
		Object this$liquidData41 = this.getLiquidData41();
		Object other$liquidData41 = other.getLiquidData41();
		// Delegates to LiquidMass.equals, with the same rule: identity unless that class defines
		// its own comparison.
		if (this$liquidData41 == null ? other$liquidData41 != null : !this$liquidData41.equals(other$liquidData41))
			return false;
		Object this$liquidData42 = this.getLiquidData42();
		Object other$liquidData42 = other.getLiquidData42();
		if (this$liquidData42 == null ? other$liquidData42 != null : !this$liquidData42.equals(other$liquidData42))
			return false;
		Object this$liquidData43 = this.getLiquidData43();
		Object other$liquidData43 = other.getLiquidData43();
		if (this$liquidData43 == null ? other$liquidData43 != null : !this$liquidData43.equals(other$liquidData43))
			return false;
		Object this$liquidData44 = this.getLiquidData44();
		Object other$liquidData44 = other.getLiquidData44();
		if (this$liquidData44 == null ? other$liquidData44 != null : !this$liquidData44.equals(other$liquidData44))
			return false;
		Object this$liquidData47 = this.getLiquidData47();
		Object other$liquidData47 = other.getLiquidData47();
		if (this$liquidData47 == null ? other$liquidData47 != null : !this$liquidData47.equals(other$liquidData47))
			return false;
		Object this$liquidData48 = this.getLiquidData48();
		Object other$liquidData48 = other.getLiquidData48();
		if (this$liquidData48 == null ? other$liquidData48 != null : !this$liquidData48.equals(other$liquidData48))
			return false;
		Object this$liquidData49 = this.getLiquidData49();
		Object other$liquidData49 = other.getLiquidData49();
		if (this$liquidData49 == null ? other$liquidData49 != null : !this$liquidData49.equals(other$liquidData49))
			return false;
		Object this$liquidData4A = this.getLiquidData4A();
		Object other$liquidData4A = other.getLiquidData4A();
		if (this$liquidData4A == null ? other$liquidData4A != null : !this$liquidData4A.equals(other$liquidData4A))
			return false;
		Object this$liquidData4B = this.getLiquidData4B();
		Object other$liquidData4B = other.getLiquidData4B();
		if (this$liquidData4B == null ? other$liquidData4B != null : !this$liquidData4B.equals(other$liquidData4B))
			return false;
		Object this$liquidData4C = this.getLiquidData4C();
		Object other$liquidData4C = other.getLiquidData4C();
		if (this$liquidData4C == null ? other$liquidData4C != null : !this$liquidData4C.equals(other$liquidData4C))
			return false;
		Object this$liquidData4D = this.getLiquidData4D();
		Object other$liquidData4D = other.getLiquidData4D();
		if (this$liquidData4D == null ? other$liquidData4D != null : !this$liquidData4D.equals(other$liquidData4D))
			return false;
		Object this$liquidData4E = this.getLiquidData4E();
		Object other$liquidData4E = other.getLiquidData4E();
		if (this$liquidData4E == null ? other$liquidData4E != null : !this$liquidData4E.equals(other$liquidData4E))
			return false;
		Object this$loadData70 = this.getLoadData70();
		Object other$loadData70 = other.getLoadData70();
		if (this$loadData70 == null ? other$loadData70 != null : !this$loadData70.equals(other$loadData70))
			return false;
		Object this$loadData71 = this.getLoadData71();
		Object other$loadData71 = other.getLoadData71();
		if (this$loadData71 == null ? other$loadData71 != null : !this$loadData71.equals(other$loadData71))
			return false;
		Object this$workData80 = this.getWorkData80();
		Object other$workData80 = other.getWorkData80();
		if (this$workData80 == null ? other$workData80 != null : !this$workData80.equals(other$workData80))
			return false;
		Object this$workData81 = this.getWorkData81();
		Object other$workData81 = other.getWorkData81();
		if (this$workData81 == null ? other$workData81 != null : !this$workData81.equals(other$workData81))
			return false;
		Object this$cirIoData91 = this.getCirIoData91();
		Object other$cirIoData91 = other.getCirIoData91();
		if (this$cirIoData91 == null ? other$cirIoData91 != null : !this$cirIoData91.equals(other$cirIoData91))
			return false;
		Object this$cirIoData92 = this.getCirIoData92();
		Object other$cirIoData92 = other.getCirIoData92();
		if (this$cirIoData92 == null ? other$cirIoData92 != null : !this$cirIoData92.equals(other$cirIoData92))
			return false;
		Object this$deviceNumber = this.getDeviceNumber();
		Object other$deviceNumber = other.getDeviceNumber();
		if (this$deviceNumber == null ? other$deviceNumber != null : !this$deviceNumber.equals(other$deviceNumber))
			return false;
		Object this$simCardData1A = this.getSimCardData1A();
		Object other$simCardData1A = other.getSimCardData1A();
		if (this$simCardData1A == null ? other$simCardData1A != null : !this$simCardData1A.equals(other$simCardData1A))
			return false;
		Object this$airConditionStatus = this.getAirConditionStatus();
		Object other$airConditionStatus = other.getAirConditionStatus();
		if (this$airConditionStatus == null ? other$airConditionStatus != null : !this$airConditionStatus.equals(other$airConditionStatus))
			return false;
		Object this$attachInfoObdData = this.getAttachInfoObdData();
		Object other$attachInfoObdData = other.getAttachInfoObdData();
		if (this$attachInfoObdData == null ? other$attachInfoObdData != null : !this$attachInfoObdData.equals(other$attachInfoObdData))
			return false;
		Object this$aliases = this.getAliases();
		Object other$aliases = other.getAliases();
		if (this$aliases == null ? other$aliases != null : !this$aliases.equals(other$aliases)) return false;
		Object this$fenceId = this.getFenceId();
		Object other$fenceId = other.getFenceId();
		if (this$fenceId == null ? other$fenceId != null : !this$fenceId.equals(other$fenceId)) return false;
		Object this$fenceName = this.getFenceName();
		Object other$fenceName = other.getFenceName();
		if (this$fenceName == null ? other$fenceName != null : !this$fenceName.equals(other$fenceName))
			return false;
		Object this$functionStatus = this.getFunctionStatus();
		Object other$functionStatus = other.getFunctionStatus();
		if (this$functionStatus == null ? other$functionStatus != null : !this$functionStatus.equals(other$functionStatus))
			return false;
		Object this$orgIndustryCategoryId = this.getOrgIndustryCategoryId();
		Object other$orgIndustryCategoryId = other.getOrgIndustryCategoryId();
		if (this$orgIndustryCategoryId == null ? other$orgIndustryCategoryId != null : !this$orgIndustryCategoryId.equals(other$orgIndustryCategoryId))
			return false;
		Object this$vehIndustryCategoryId = this.getVehIndustryCategoryId();
		Object other$vehIndustryCategoryId = other.getVehIndustryCategoryId();
		if (this$vehIndustryCategoryId == null ? other$vehIndustryCategoryId != null : !this$vehIndustryCategoryId.equals(other$vehIndustryCategoryId))
			return false;
		Object this$organizationZone = this.getOrganizationZone();
		Object other$organizationZone = other.getOrganizationZone();
		if (this$organizationZone == null ? other$organizationZone != null : !this$organizationZone.equals(other$organizationZone))
			return false;
		Object this$platformName = this.getPlatformName();
		Object other$platformName = other.getPlatformName();
		if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
			return false;
		Object this$vehicleTypeName = this.getVehicleTypeName();
		Object other$vehicleTypeName = other.getVehicleTypeName();
		if (this$vehicleTypeName == null ? other$vehicleTypeName != null : !this$vehicleTypeName.equals(other$vehicleTypeName))
			return false;
		Object this$alarmTempList = this.getAlarmTempList();
		Object other$alarmTempList = other.getAlarmTempList();
		// List.equals matches size and elements in order, so [3, 5] and [5, 3] differ. Any two
		// List implementations holding the same elements compare equal.
		if (this$alarmTempList == null ? other$alarmTempList != null : !this$alarmTempList.equals(other$alarmTempList))
			return false;
		Object this$alarmWetnessList = this.getAlarmWetnessList();
		Object other$alarmWetnessList = other.getAlarmWetnessList();
		if (this$alarmWetnessList == null ? other$alarmWetnessList != null : !this$alarmWetnessList.equals(other$alarmWetnessList))
			return false;
		// Reached only after every field matched, the alarm lists included.
		return true;
	}

	/**
	 * Accepts any Positional, so a subclass that does not override this method can compare equal
	 * to a plain Positional with the same values.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Positional;
	}

	/**
	 * Hashes the same fields, in the same order, as equals, so equal records always get equal
	 * hashes. Because the hash reads mutable fields, changing a record, or a list or sensor object
	 * it holds, after it has been stored in a HashSet or as a HashMap key leaves it in the wrong
	 * bucket, and lookups for it fail.
	 */
	@Override
	public int hashCode() {
		// The multiplier applied before each field is added. 43 below is the fixed contribution of
		// a null field.
		final int PRIME = 59;
		int result = 1;
		// For alarmNum 0 the result becomes 1 * 59 + 0 = 59.
		result = result * PRIME + this.getAlarmNum();
		Object $vtime = this.getVtime();
		// Continuing from 59: a null vtime gives 59 * 59 + 43 = 3524, while vtime 5 gives 3481 + 5
		// = 3486, since a small non-negative Long hashes to its own value.
		result = result * PRIME + ($vtime == null ? 43 : $vtime.hashCode());
		Object $day = this.getDay();
		result = result * PRIME + ($day == null ? 43 : $day.hashCode());
		Object $monitorId = this.getMonitorId();
		result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
		Object $monitorType = this.getMonitorType();
		result = result * PRIME + ($monitorType == null ? 43 : $monitorType.hashCode());
		Object $organizationId = this.getOrganizationId();
		result = result * PRIME + ($organizationId == null ? 43 : $organizationId.hashCode());
		Object $deviceType = this.getDeviceType();
		result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
		Object $plateColor = this.getPlateColor();
		result = result * PRIME + ($plateColor == null ? 43 : $plateColor.hashCode());
		Object $reissue = this.getReissue();
		result = result * PRIME + ($reissue == null ? 43 : $reissue.hashCode());
		Object $createTime = this.getCreateTime();
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		Object $sysTime = this.getSysTime();
		result = result * PRIME + ($sysTime == null ? 43 : $sysTime.hashCode());
		Object $mileSenMileage = this.getMileSenMileage();
		// On a fresh record mileSenMileage is 0.0, not null, so it adds Double.hashCode(0.0),
		// which is 0, instead of 43.
		result = result * PRIME + ($mileSenMileage == null ? 43 : $mileSenMileage.hashCode());
		Object $mileSenSpeed = this.getMileSenSpeed();
		result = result * PRIME + ($mileSenSpeed == null ? 43 : $mileSenSpeed.hashCode());
		Object $mileSenUnusual = this.getMileSenUnusual();
		result = result * PRIME + ($mileSenUnusual == null ? 43 : $mileSenUnusual.hashCode());
		Object $gpsSpeed = this.getGpsSpeed();
		result = result * PRIME + ($gpsSpeed == null ? 43 : $gpsSpeed.hashCode());
		Object $grapherSpeed = this.getGrapherSpeed();
		result = result * PRIME + ($grapherSpeed == null ? 43 : $grapherSpeed.hashCode());
		Object $gpsMileage = this.getGpsMileage();
		result = result * PRIME + ($gpsMileage == null ? 43 : $gpsMileage.hashCode());
		Object $gpsOil = this.getGpsOil();
		result = result * PRIME + ($gpsOil == null ? 43 : $gpsOil.hashCode());
		Object $direction = this.getDirection();
		result = result * PRIME + ($direction == null ? 43 : $direction.hashCode());
		Object $latitude = this.getLatitude();
		result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
		Object $longitude = this.getLongitude();
		result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
		Object $altitude = this.getAltitude();
		result = result * PRIME + ($altitude == null ? 43 : $altitude.hashCode());
		Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		Object $originalLatitude = this.getOriginalLatitude();
		result = result * PRIME + ($originalLatitude == null ? 43 : $originalLatitude.hashCode());
		Object $originalLongitude = this.getOriginalLongitude();
		result = result * PRIME + ($originalLongitude == null ? 43 : $originalLongitude.hashCode());
		Object $satellitesNumber = this.getSatellitesNumber();
		result = result * PRIME + ($satellitesNumber == null ? 43 : $satellitesNumber.hashCode());
		Object $locationType = this.getLocationType();
		result = result * PRIME + ($locationType == null ? 43 : $locationType.hashCode());
		Object $locationPattern = this.getLocationPattern();
		result = result * PRIME + ($locationPattern == null ? 43 : $locationPattern.hashCode());
		Object $msgSn = this.getMsgSn();
		result = result * PRIME + ($msgSn == null ? 43 : $msgSn.hashCode());
		Object $alarm = this.getAlarm();
		result = result * PRIME + ($alarm == null ? 43 : $alarm.hashCode());
		Object $acc = this.getAcc();
		result = result * PRIME + ($acc == null ? 43 : $acc.hashCode());
		Object $locationStatus = this.getLocationStatus();
		result = result * PRIME + ($locationStatus == null ? 43 : $locationStatus.hashCode());
		Object $operationStatus = this.getOperationStatus();
		result = result * PRIME + ($operationStatus == null ? 43 : $operationStatus.hashCode());
		Object $oilWayStatus = this.getOilWayStatus();
		result = result * PRIME + ($oilWayStatus == null ? 43 : $oilWayStatus.hashCode());
		Object $circuitryStatus = this.getCircuitryStatus();
		result = result * PRIME + ($circuitryStatus == null ? 43 : $circuitryStatus.hashCode());
		Object $carDoorLock = this.getCarDoorLock();
		result = result * PRIME + ($carDoorLock == null ? 43 : $carDoorLock.hashCode());
		Object $travelStatus = this.getTravelStatus();
		result = result * PRIME + ($travelStatus == null ? 43 : $travelStatus.hashCode());
		Object $airCompStatus = this.getAirCompStatus();
		result = result * PRIME + ($airCompStatus == null ? 43 : $airCompStatus.hashCode());
		Object $durationTime = this.getDurationTime();
		result = result * PRIME + ($durationTime == null ? 43 : $durationTime.hashCode());
		Object $batteryElec = this.getBatteryElec();
		result = result * PRIME + ($batteryElec == null ? 43 : $batteryElec.hashCode());
		Object $batteryVoltage = this.getBatteryVoltage();
		result = result * PRIME + ($batteryVoltage == null ? 43 : $batteryVoltage.hashCode());
		Object $signalType = this.getSignalType();
		result = result * PRIME + ($signalType == null ? 43 : $signalType.hashCode());
		Object $signalStrength = this.getSignalStrength();
		result = result * PRIME + ($signalStrength == null ? 43 : $signalStrength.hashCode());
		Object $wifiSignalStrength = this.getWifiSignalStrength();
		result = result * PRIME + ($wifiSignalStrength == null ? 43 : $wifiSignalStrength.hashCode());
		Object $monitorStatus = this.getMonitorStatus();
		result = result * PRIME + ($monitorStatus == null ? 43 : $monitorStatus.hashCode());
		Object $deviceId = this.getDeviceId();
		result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
		Object $attachInfoMileage = this.getAttachInfoMileage();
		result = result * PRIME + ($attachInfoMileage == null ? 43 : $attachInfoMileage.hashCode());
		Object $attachInfoSpeed = this.getAttachInfoSpeed();
		result = result * PRIME + ($attachInfoSpeed == null ? 43 : $attachInfoSpeed.hashCode());
		Object $attachInfoSignalState = this.getAttachInfoSignalState();
		result = result * PRIME + ($attachInfoSignalState == null ? 43 : $attachInfoSignalState.hashCode());
		Object $attachInfoGNSSNumber = this.getAttachInfoGNSSNumber();
		result = result * PRIME + ($attachInfoGNSSNumber == null ? 43 : $attachInfoGNSSNumber.hashCode());
		Object $attachInfoRoadType = this.getAttachInfoRoadType();
		result = result * PRIME + ($attachInfoRoadType == null ? 43 : $attachInfoRoadType.hashCode());
		Object $attachInfoRoadLimitSpeed = this.getAttachInfoRoadLimitSpeed();
		result = result * PRIME + ($attachInfoRoadLimitSpeed == null ? 43 : $attachInfoRoadLimitSpeed.hashCode());
		Object $durationType = this.getDurationType();
		result = result * PRIME + ($durationType == null ? 43 : $durationType.hashCode());
		Object $vtimeYmdhms = this.getVtimeYmdhms();
		result = result * PRIME + ($vtimeYmdhms == null ? 43 : $vtimeYmdhms.hashCode());
		Object $sysTimeymdhms = this.getSysTimeymdhms();
		result = result * PRIME + ($sysTimeymdhms == null ? 43 : $sysTimeymdhms.hashCode());
		Object $factoryId = this.getFactoryId();
		result = result * PRIME + ($factoryId == null ? 43 : $factoryId.hashCode());
		Object $buildingSiteId = this.getBuildingSiteId();
		result = result * PRIME + ($buildingSiteId == null ? 43 : $buildingSiteId.hashCode());
		Object $workStatus = this.getWorkStatus();
		result = result * PRIME + ($workStatus == null ? 43 : $workStatus.hashCode());
		Object $fenceStatus = this.getFenceStatus();
		result = result * PRIME + ($fenceStatus == null ? 43 : $fenceStatus.hashCode());
		Object $platformId = this.getPlatformId();
		result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
		Object $sourceMsgId = this.getSourceMsgId();
		result = result * PRIME + ($sourceMsgId == null ? 43 : $sourceMsgId.hashCode());
		Object $sourceDataType = this.getSourceDataType();
		result = result * PRIME + ($sourceDataType == null ? 43 : $sourceDataType.hashCode());
		Object $sourceMsgSn = this.getSourceMsgSn();
		result = result * PRIME + ($sourceMsgSn == null ? 43 : $sourceMsgSn.hashCode());
		Object $valid = this.getValid();
		result = result * PRIME + ($valid == null ? 43 : $valid.hashCode());
		Object $vehicleType = this.getVehicleType();
		result = result * PRIME + ($vehicleType == null ? 43 : $vehicleType.hashCode());
		Object $clientId = this.getClientId();
		// String hashes depend only on the characters, so equal strings from different objects
		// contribute the same amount.
		result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
		Object $reverseMonitorId = this.getReverseMonitorId();
		result = result * PRIME + ($reverseMonitorId == null ? 43 : $reverseMonitorId.hashCode());
		Object $monitorName = this.getMonitorName();
		result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
		Object $professionalIds = this.getProfessionalIds();
		result = result * PRIME + ($professionalIds == null ? 43 : $professionalIds.hashCode());
		Object $groupIds = this.getGroupIds();
		result = result * PRIME + ($groupIds == null ? 43 : $groupIds.hashCode());
		Object $groupNames = this.getGroupNames();
		result = result * PRIME + ($groupNames == null ? 43 : $groupNames.hashCode());
		Object $organizationName = this.getOrganizationName();
		result = result * PRIME + ($organizationName == null ? 43 : $organizationName.hashCode());
		Object $professionalNames = this.getProfessionalNames();
		result = result * PRIME + ($professionalNames == null ? 43 : $professionalNames.hashCode());
		Object $simCardNumber = this.getSimCardNumber();
		result = result * PRIME + ($simCardNumber == null ? 43 : $simCardNumber.hashCode());
		Object $address = this.getAddress();
		result = result * PRIME + ($address == null ? 43 : $address.hashCode());
		Object $city = this.getCity();
		result = result * PRIME + ($city == null ? 43 : $city.hashCode());
		Object $provinces = this.getProvinces();
		result = result * PRIME + ($provinces == null ? 43 : $provinces.hashCode());
		Object $terminalVersion = this.getTerminalVersion();
		result = result * PRIME + ($terminalVersion == null ? 43 : $terminalVersion.hashCode());
		Object $deviceMessage = this.getDeviceMessage();
		result = result * PRIME + ($deviceMessage == null ? 43 : $deviceMessage.hashCode());
		Object $attachInfo = this.getAttachInfo();
		result = result * PRIME + ($attachInfo == null ? 43 : $attachInfo.hashCode());
		Object $positiveNegative = this.getPositiveNegative();
		result = result * PRIME + ($positiveNegative == null ? 43 : $positiveNegative.hashCode());
		Object $ioSignalData = this.getIoSignalData();
		result = result * PRIME + ($ioSignalData == null ? 43 : $ioSignalData.hashCode());
		Object $lbsData = this.getLbsData();
		result = result * PRIME + ($lbsData == null ? 43 : $lbsData.hashCode());
		Object $wifisData = this.getWifisData();
		result = result * PRIME + ($wifisData == null ? 43 : $wifisData.hashCode());
		Object $driveWarn = this.getDriveWarn();
		result = result * PRIME + ($driveWarn == null ? 43 : $driveWarn.hashCode());
		Object $unusualDriveWarn = this.getUnusualDriveWarn();
		result = result * PRIME + ($unusualDriveWarn == null ? 43 : $unusualDriveWarn.hashCode());
		Object $elecData = this.getElecData();
		result = result * PRIME + ($elecData == null ? 43 : $elecData.hashCode());
		Object $obd = this.getObd();
		result = result * PRIME + ($obd == null ? 43 : $obd.hashCode());
		Object $tyreInfos = this.getTyreInfos();
		result = result * PRIME + ($tyreInfos == null ? 43 : $tyreInfos.hashCode());
		Object $bluetoothList = this.getBluetoothList();
		result = result * PRIME + ($bluetoothList == null ? 43 : $bluetoothList.hashCode());
		Object $terminalCheck = this.getTerminalCheck();
		result = result * PRIME + ($terminalCheck == null ? 43 : $terminalCheck.hashCode());
		Object $tempData21 = this.getTempData21();
		result = result * PRIME + ($tempData21 == null ? 43 : $tempData21.hashCode());
		Object $tempData22 = this.getTempData22();
		result = result * PRIME + ($tempData22 == null ? 43 : $tempData22.hashCode());
		Object $tempData23 = this.getTempData23();
		result = result * PRIME + ($tempData23 == null ? 43 : $tempData23.hashCode());
		Object $tempData24 = this.getTempData24();
		result = result * PRIME + ($tempData24 == null ? 43 : $tempData24.hashCode());
		Object $tempData25 = this.getTempData25();
		result = result * PRIME + ($tempData25 == null ? 43 : $tempData25.hashCode());
		Object $humiData26 = this.getHumiData26();
		result = result * PRIME + ($humiData26 == null ? 43 : $humiData26.hashCode());
		Object $humiData27 = this.getHumiData27();
		result = result * PRIME + ($humiData27 == null ? 43 : $humiData27.hashCode());
		Object $humiData28 = this.getHumiData28();
		result = result * PRIME + ($humiData28 == null ? 43 : $humiData28.hashCode());
		Object $humiData29 = this.getHumiData29();
		result = result * PRIME + ($humiData29 == null ? 43 : $humiData29.hashCode());
		Object $humiData2A = this.getHumiData2A();
		result = result * PRIME + ($humiData2A == null ? 43 : $humiData2A.hashCode());
		Object $oilExpendData45 = this.getOilExpendData45();
		// Uses OilExpend.hashCode, which is identity-based unless that class overrides it. Two
		// records equal under equals still get equal hashes here, because equals uses the same
		// object-level rule.
		result = result * PRIME + ($oilExpendData45 == null ? 43 : $oilExpendData45.hashCode());
		Object $oilExpendData46 = this.getOilExpendData46();
		result = result * PRIME + ($oilExpendData46 == null ? 43 : $oilExpendData46.hashCode());
		Object $liquidData41 = this.getLiquidData41();
		result = result * PRIME + ($liquidData41 == null ? 43 : $liquidData41.hashCode());
		Object $liquidData42 = this.getLiquidData42();
		result = result * PRIME + ($liquidData42 == null ? 43 : $liquidData42.hashCode());
		Object $liquidData43 = this.getLiquidData43();
		result = result * PRIME + ($liquidData43 == null ? 43 : $liquidData43.hashCode());
		Object $liquidData44 = this.getLiquidData44();
		result = result * PRIME + ($liquidData44 == null ? 43 : $liquidData44.hashCode());
		Object $liquidData47 = this.getLiquidData47();
		result = result * PRIME + ($liquidData47 == null ? 43 : $liquidData47.hashCode());
		Object $liquidData48 = this.getLiquidData48();
		result = result * PRIME + ($liquidData48 == null ? 43 : $liquidData48.hashCode());
		Object $liquidData49 = this.getLiquidData49();
		result = result * PRIME + ($liquidData49 == null ? 43 : $liquidData49.hashCode());
		Object $liquidData4A = this.getLiquidData4A();
		result = result * PRIME + ($liquidData4A == null ? 43 : $liquidData4A.hashCode());
		Object $liquidData4B = this.getLiquidData4B();
		result = result * PRIME + ($liquidData4B == null ? 43 : $liquidData4B.hashCode());
		Object $liquidData4C = this.getLiquidData4C();
		result = result * PRIME + ($liquidData4C == null ? 43 : $liquidData4C.hashCode());
		Object $liquidData4D = this.getLiquidData4D();
		result = result * PRIME + ($liquidData4D == null ? 43 : $liquidData4D.hashCode());
		Object $liquidData4E = this.getLiquidData4E();
		result = result * PRIME + ($liquidData4E == null ? 43 : $liquidData4E.hashCode());
		Object $loadData70 = this.getLoadData70();
		result = result * PRIME + ($loadData70 == null ? 43 : $loadData70.hashCode());
		Object $loadData71 = this.getLoadData71();
		result = result * PRIME + ($loadData71 == null ? 43 : $loadData71.hashCode());
		Object $workData80 = this.getWorkData80();
		result = result * PRIME + ($workData80 == null ? 43 : $workData80.hashCode());
		Object $workData81 = this.getWorkData81();
		result = result * PRIME + ($workData81 == null ? 43 : $workData81.hashCode());
		Object $cirIoData91 = this.getCirIoData91();
		result = result * PRIME + ($cirIoData91 == null ? 43 : $cirIoData91.hashCode());
		Object $cirIoData92 = this.getCirIoData92();
		result = result * PRIME + ($cirIoData92 == null ? 43 : $cirIoData92.hashCode());
		Object $deviceNumber = this.getDeviceNumber();
		result = result * PRIME + ($deviceNumber == null ? 43 : $deviceNumber.hashCode());
		Object $simCardData1A = this.getSimCardData1A();
		result = result * PRIME + ($simCardData1A == null ? 43 : $simCardData1A.hashCode());
		Object $airConditionStatus = this.getAirConditionStatus();
		result = result * PRIME + ($airConditionStatus == null ? 43 : $airConditionStatus.hashCode());
		Object $attachInfoObdData = this.getAttachInfoObdData();
		result = result * PRIME + ($attachInfoObdData == null ? 43 : $attachInfoObdData.hashCode());
		Object $aliases = this.getAliases();
		result = result * PRIME + ($aliases == null ? 43 : $aliases.hashCode());
		Object $fenceId = this.getFenceId();
		result = result * PRIME + ($fenceId == null ? 43 : $fenceId.hashCode());
		Object $fenceName = this.getFenceName();
		result = result * PRIME + ($fenceName == null ? 43 : $fenceName.hashCode());
		Object $functionStatus = this.getFunctionStatus();
		result = result * PRIME + ($functionStatus == null ? 43 : $functionStatus.hashCode());
		Object $orgIndustryCategoryId = this.getOrgIndustryCategoryId();
		result = result * PRIME + ($orgIndustryCategoryId == null ? 43 : $orgIndustryCategoryId.hashCode());
		Object $vehIndustryCategoryId = this.getVehIndustryCategoryId();
		result = result * PRIME + ($vehIndustryCategoryId == null ? 43 : $vehIndustryCategoryId.hashCode());
		Object $organizationZone = this.getOrganizationZone();
		result = result * PRIME + ($organizationZone == null ? 43 : $organizationZone.hashCode());
		Object $platformName = this.getPlatformName();
		result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
		Object $vehicleTypeName = this.getVehicleTypeName();
		result = result * PRIME + ($vehicleTypeName == null ? 43 : $vehicleTypeName.hashCode());
		Object $alarmTempList = this.getAlarmTempList();
		// An empty list hashes to 1 while a null list adds 43, so a fresh record and one whose
		// list was set to null hash differently, matching equals, which also tells them apart.
		result = result * PRIME + ($alarmTempList == null ? 43 : $alarmTempList.hashCode());
		Object $alarmWetnessList = this.getAlarmWetnessList();
		result = result * PRIME + ($alarmWetnessList == null ? 43 : $alarmWetnessList.hashCode());
		// The int multiplications overflow and wrap around silently, which is expected; only
		// consistency with equals matters, not the size of the number.
		return result;
	}

}
