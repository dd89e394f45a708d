/*
 * Holds one enterprise's running statistics for a month as a serializable Lombok bean, combining
 * platform, monitor counts, online time, mileage and positioning figures.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so rows with equal
 * values compare equal.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EntRunningStatsMonth implements Serializable {

    private static final long serialVersionUID = 7032100474199520653L;

    private String month; // 日期
    private Long enterpriseId; // 企业id
    private String platformName; // 所属平台
    private Long platformId; // 平台id
    private String enterpriseName; // 企业名称
    private String industryCategory; // 行业类目
    private Integer monitorNum; // 在线监控数
    private Integer statsDay; // 统计天数
    private Integer onlineDuration; // 平台在线时长
    private Integer uplineDay; // 上线天数
    /**
     * Both mileage figures are strings, so sums or comparisons need parsing first.
     */
    private String trackTotalMileFull; // 历史里程
    private String trackTotalMile; // 两公里时间差历史里程
    private Integer positionalNum; // 定位数（秒）
    private Integer positionalFailNum; // 无效定位数（秒）
    private Integer uplineNum; // 天数统计在线监控数（去天里监控去重）
}
