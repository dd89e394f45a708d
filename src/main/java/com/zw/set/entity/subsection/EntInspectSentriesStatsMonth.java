/*
 * Serializable per-month record for one enterprise and platform pair, holding inspection point
 * totals, reply, exact and valid counts, and response timing buckets. Lombok generates accessors,
 * equals and hashCode, and the only constructor. Its fourteen arguments follow field declaration
 * order, so reordering fields changes what callers pass where.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 月 企业平台巡检点统计
 */
@Data
@AllArgsConstructor
@EqualsAndHashCode()
public class EntInspectSentriesStatsMonth implements Serializable{

    private static final long serialVersionUID = -8767802064592925057L;

    private String month;

    private Long enterpriseId;
    private String enterpriseName;

    /**
     * The platform id and name sit between the enterprise fields and the counts, so they are the
     * fourth and fifth constructor arguments.
     */
    private Long platformId;
    private String platformName;

    /**
     * 巡检点总数
     */
    private Integer inspectSentriesNum;
    /**
     * 响应次数
     */
    private Integer replyNum;
    /**
     * 准确次数
     */
    private Integer exactNum;
    /**
     * 有效次数
     */
    private Integer validNum;
    /**
     * 有效准确次数
     */
    private Integer exactValidNum;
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
