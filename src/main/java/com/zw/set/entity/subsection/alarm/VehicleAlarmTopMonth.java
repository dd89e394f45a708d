/*
 * Holds one row of a monthly per-vehicle alarm ranking: the month, vehicle and owner details,
 * plate colour, industry code, alarm count and rank r. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, and Java supplies no no-argument constructor because an
 * explicit one is declared.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * alarm_vehicle_top_month
 */
@Data
public class VehicleAlarmTopMonth implements Serializable {

	/**
	 * 统计月
	 */
	private String month;

	/**
	 * 车辆id
	 */
	private Long monitorId;

	/**
	 * 车辆名称
	 */
	private String monitorName;

	/**
	 * 企业名称
	 */
	private String enterpriseName;

	/**
	 * 平台名称
	 */
	private String platformName;

	/**
	 * 车辆车牌颜色
	 */
	private Integer plateColor;

	/**
	 * 行业代码
	 */
	private String industryCategoryCode;

	/**
	 * 报警次数
	 */
	private Integer alarmTotal;

	/**
	 * 排名
	 */
	private Integer r;

	/**
	 * Sets every field except r, which stays null until setR is called.
	 */
	public VehicleAlarmTopMonth(String month, Long monitorId, String monitorName, String enterpriseName, String platformName, Integer plateColor, String industryCategoryCode, Integer alarmTotal) {
		this.month = month;
		this.monitorId = monitorId;
		this.monitorName = monitorName;
		this.enterpriseName = enterpriseName;
		this.platformName = platformName;
		this.plateColor = plateColor;
		this.industryCategoryCode = industryCategoryCode;
		this.alarmTotal = alarmTotal;
	}

	/**
	 * Fixing this value lets serialized instances be read after recompiling, while changing it
	 * makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4719985850988896072L;
}
