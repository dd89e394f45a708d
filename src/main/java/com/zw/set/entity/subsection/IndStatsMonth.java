/*
 * Serializable Lombok bean for one row of per-month values: month, category id and name, platform
 * id and name, monitorNum.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class IndStatsMonth implements Serializable {

	private static final long serialVersionUID = 8496636775667333804L;
	
	private String month;
	private String industryCategoryId;
	private Long platformId;
	private String industryCategory;
	private Integer monitorNum;
	private String platformName;

}
