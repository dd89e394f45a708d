/*
 * Serializable record of one inspection of a platform and enterprise, with inspection and reply
 * times and two 0/1 flags; Lombok @Data generates accessors, equals and hashCode.
 */
package com.zw.stream.entity.f3;

import java.io.Serializable;

import lombok.Data;

@Data
public class InspectSentriesDetail implements Serializable {
	
	/**
	 * Fixed ID keeps serialized instances readable across compatible class changes.
	 */
	private static final long serialVersionUID = -7768862826202524918L;
	private Long platformId; // 监管平台ID
	private String platformName; // 监管平台名称
	private Integer type; // 主动安全平台(1)
	private Long enterpriseId; // 企业ID
	private String enterpriseName; // 企业名称
	private Long inspectTime; //巡检时间
	private Long replyTime; //反馈时间
	private Integer valid; //是否反馈有效(0:否,1:是)
	private Integer exact; //反馈是否已确认(0:否,1:是)
}
