/*
 * Serializable Lombok bean holding area and category ids, two Integer counts, and two sets that
 * gather distinct values.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Data;

@Data
public class IndAreaStatsMonth implements Serializable{
	
	private static final long serialVersionUID = -8011309297632656680L;
	
	private String areaId;
	private String industryCategoryId;
	
	private Integer monitorNum;
	
	private Integer statsDay;
	
	/**
	 * Both sets start empty, not null, so callers can add at once; HashSet ignores duplicate adds.
	 */
	private Set<Long> monitorIdSet = new HashSet<>();
	private Set<String> daySet = new HashSet<>();
}
