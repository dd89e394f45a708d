/*
 * Serializable Lombok bean pairing a month, category id and platform id with a Long uplineNum
 * count.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.Data;

@Data
public class IndVehicleUplineStatsMonth implements Serializable{

	private static final long serialVersionUID = -7890627913612309625L;
	
	private String month;
	private String industryCategoryId;
	private Long platformId;
	private Long uplineNum;
	
	public IndVehicleUplineStatsMonth(String month, String industryCategoryId, Long platformId, Long uplineNum) {
		this.month = month;
		this.industryCategoryId = industryCategoryId;
		this.platformId = platformId;
		this.uplineNum = uplineNum;
	}

}
