/*
 * Holds one row of a monthly per-vehicle ranking by fatigue duration, stored as a Double, together
 * with the month, vehicle and owner details, plate colour, industry code and rank r. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * alarm_vehicle_hour_top_month 疲劳超时
 */
@Data
public class VehicleHourAlarmTopMonth implements Serializable {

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
	 * 疲劳时长
	 */
	private Double hourAlarmTotal;

	/**
	 * 排名
	 */
	private Integer r;

	/**
	 * As the only constructor, it rules out a no-argument instance; it sets every field except r,
	 * which stays null until setR.
	 */
	public VehicleHourAlarmTopMonth(String month, Long monitorId, String monitorName, String enterpriseName, String platformName, Integer plateColor, String industryCategoryCode, Double hourAlarmTotal) {
		this.month = month;
		this.monitorId = monitorId;
		this.monitorName = monitorName;
		this.enterpriseName = enterpriseName;
		this.platformName = platformName;
		this.plateColor = plateColor;
		this.industryCategoryCode = industryCategoryCode;
		this.hourAlarmTotal = hourAlarmTotal;
	}

	private static final long serialVersionUID = -1499364898363618007L;
}
