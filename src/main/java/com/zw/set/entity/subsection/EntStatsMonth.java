/*
 * Holds an enterprise's monitor count for one month and one vehicle type, the monthly counterpart
 * of the daily row.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EntStatsMonth implements Serializable {
    private static final long serialVersionUID = 1633933142223928868L;

    private String month; // 日期
    private Long enterpriseId; // 企业id
    /**
     * The vehicle type splits one enterprise's month into several rows, unlike the monthly running
     * statistics row.
     */
    private Integer vehicleType; // 车辆类型
    private String platformName; // 所属平台
    private Long platformId; // 平台id
    private String enterpriseName; // 企业名称
    private String industryCategory; // 行业类目
    private Integer monitorNum; // 监控数
}
