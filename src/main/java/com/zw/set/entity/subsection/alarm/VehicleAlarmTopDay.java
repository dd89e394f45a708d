/*
 * Carries one row of a daily alarm ranking: a monitored object's alarm total for a day with its
 * name, plate color, enterprise, platform and industry category code, plus the rank field r.
 * Lombok generates the accessors and a no-arg constructor.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class VehicleAlarmTopDay implements Serializable {

	private static final long serialVersionUID = 3682226100345403482L;

	/** 统计日  */
	private String day;

	/** 监控对象ID  */
	private Long monitorId;

	/** 监控对象name  */
	private String monitorName;

	/** 车辆所属企业名称  */
	private String enterpriseName;

	/** 车辆所属平台名称  */
	private String platformName;

	/** 车牌颜色  */
	private Integer plateColor;

	/** 监控对象所属企业的行业类别code  */
	private String industryCategoryCode;

	/** 报警总条数  */
	private Integer alarmTotal;

	/** 排名  */
	private Integer r;

	/**
	 * Sets every field except r, so the rank stays null until a setter assigns it.
	 */
	public VehicleAlarmTopDay(String day, Long monitorId, String monitorName, String enterpriseName, String platformName, Integer plateColor, String industryCategoryCode, Integer alarmTotal) {
		this.day = day;
		this.monitorId = monitorId;
		this.monitorName = monitorName;
		this.enterpriseName = enterpriseName;
		this.platformName = platformName;
		this.plateColor = plateColor;
		this.industryCategoryCode = industryCategoryCode;
		this.alarmTotal = alarmTotal;
	}
}
