/*
 * Serializable Lombok bean pairing a day, category id and platform id with a Long uplineNum count.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.Data;

@Data
public class IndVehicleUplineStatsDay implements Serializable{

	private static final long serialVersionUID = -147932237842104482L;
	
	private String day;
	private String industryCategoryId;
	private Long platformId;
	private Long uplineNum;
	
	/**
	 * Declaring this constructor stops Lombok adding a no-arg one, so every instance needs all
	 * four values.
	 */
	public IndVehicleUplineStatsDay(String day, String industryCategoryId, Long platformId, Long uplineNum) {
		this.day = day;
		this.industryCategoryId = industryCategoryId;
		this.platformId = platformId;
		this.uplineNum = uplineNum;
	}

}
