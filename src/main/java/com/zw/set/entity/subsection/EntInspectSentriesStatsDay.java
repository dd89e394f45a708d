/*
 * Serializable per-day record holding one enterprise's average response time and its response
 * counts split into short, middle and long buckets. Lombok generates accessors, equals and
 * hashCode over all six instance fields, and the only constructor, whose arguments follow field
 * declaration order.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 日 企业巡检点统计
 */
@Data
@AllArgsConstructor
@EqualsAndHashCode()
public class EntInspectSentriesStatsDay implements Serializable{

    private static final long serialVersionUID = 3391828864781117259L;

    /**
     * The day is kept as a plain String, and no format is checked here.
     */
    private String day;
    private Long enterpriseId;
    private String enterpriseName;
    /**
     * 平均响应时间
     */
    private Integer responseAverageTime;
    /**
     * 短时间内响应数
     */
    private Integer responseNumShort;
    /**
     * 中等时间内响应数
     */
    private Integer responseNumMiddle;
    /**
     * 较长时间内响应数
     */
    private Integer responseNumLong;

}
