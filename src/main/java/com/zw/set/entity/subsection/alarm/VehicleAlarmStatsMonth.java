/*
 * Holds one month's alarm statistics for a monitored object and alarm type, together with the
 * owning platform, enterprise and industry category; Lombok generates the accessors and a no-arg
 * constructor.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class VehicleAlarmStatsMonth implements Serializable {

	private static final long serialVersionUID = -553597470426339245L;

	/** 统计月  */
	private String month;

	/** 监控对象 ID  */
	private Long monitorId;

	/** 报警类型  */
	private Integer alarmType;

	/** 报警总条数  */
	private Integer alarmTotal = 0;

	/** 里程报警总条数  */
	private String kilometersAlarmTotal;

	/** 平台名称  */
	private String platformName;

	/** 平台id  */
	private Long platformId;

	/** 企业id  */
	private Long enterpriseId;

	/** 企业名称  */
	private String enterpriseName;

	/** 行业类别  */
	private String industryCategory;

	/**
	 * A null alarmTotal argument replaces the zero default with null; platform, enterprise and
	 * industry fields are left for setters.
	 */
	public VehicleAlarmStatsMonth(String month, Long monitorId, Integer alarmType, Integer alarmTotal, String kilometersAlarmTotal) {
		this.month = month;
		this.monitorId = monitorId;
		this.alarmType = alarmType;
		this.alarmTotal = alarmTotal;
		this.kilometersAlarmTotal = kilometersAlarmTotal;
	}
}
