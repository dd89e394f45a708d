/*
 * Serializable Lombok bean for one row of per-day values: day, category id and name, platform id
 * and name, monitorNum.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class IndStatsDay implements Serializable{
	
	private static final long serialVersionUID = 5608233569783938714L;
	
	private String day;
	private String industryCategoryId;
	private Long platformId;
	private String industryCategory;
	private Integer monitorNum;
	private String platformName;
	
}
