/*
 * Carries two mileage totals shared by several statistics dimensions, both starting at 0.0 rather
 * than null, with Lombok-generated accessors.
 */
package com.zw.stream.entity.stats;

import java.io.Serializable;

import lombok.Data;

/**
 * 统计对象
 * <br>该类为多个维度统计通用字段的实体类
 *
 */
@Data
public class StatsData implements Serializable {
    private static final long serialVersionUID = 2356757119278511108L;

    /**
     * 总里程（全程）
     */
    private Double trackTotalMileFull = 0.0;
    /**
     * 里程
     */
    private Double trackTotalMile = 0.0;

}
