/*
 * Serializable Lombok row for one monthly ranking entry: the ranking type, the rank position and
 * the entry data as JSON. The all-args constructor takes month, topType, rank and data in that
 * order.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 排行月统计
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TopStatsMonth implements Serializable {

    private static final long serialVersionUID = 1L;

    private String month;

    /**
     * 排行类型
     */
    private Integer topType;

    /**
     * 名次
     */
    private Integer rank;

    /**
     * 排行数据(JSON)
     */
    private String data;
}
