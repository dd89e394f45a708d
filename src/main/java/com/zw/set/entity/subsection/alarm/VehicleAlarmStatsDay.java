/*
 * Holds one day's alarm statistics for a single monitored object: total and verified alarm counts,
 * a mileage alarm total kept as text, the alarm type, and the owning enterprise, industry category
 * and lower platform. Lombok supplies getters, setters, equals, hashCode, toString and the no-arg
 * constructor.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class VehicleAlarmStatsDay implements Serializable {

	private static final long serialVersionUID = 16093050149527397L;

	/** 统计日期  */
	private String day;

	/** 监控对象 ID  */
	private Long monitorId;

	/** 报警总条数  */
	private Integer alarmTotal = 0;
	
	/** 里程报警总条数  */
	private String kilometersAlarmTotal;

	/** 核实报警条数  */
	private Integer alarmHandleNum = 0;

	/** 报警类型 */
	private Integer alarmType;

	/** 企业对应的行业类别id  */
	private String industryCategoryId;

	/** 企业对应的行业类别  */
	private String industryCategory;

	/** 企业ID  */
	private Long enterpriseId;

	/** 企业名称  */
	private String enterpriseName;

	/** 下级平台ID  */
	private Long lowerPlatId;

	/** 下级平台名称  */
	private String lowerPlatName;

	public VehicleAlarmStatsDay(String day, Long monitorId) {
		this.day = day;
		this.monitorId = monitorId;
	}

	/**
	 * Only the key fields are set here; both counters keep their zero defaults and the enterprise,
	 * industry and platform fields stay null until a setter fills them.
	 */
	public VehicleAlarmStatsDay(String day, Long monitorId, Integer alarmType) {
		this.day = day;
		this.monitorId = monitorId;
		this.alarmType = alarmType;
	}
}
