/*
 * Serializable record of per-platform monthly counts; Lombok generates accessors, equality and an
 * all-args constructor, its only constructor, taking all ten fields in declaration order.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class PlatInspectSentriesStatsMonth implements Serializable {

    private static final long serialVersionUID = 3214900538070138899L;
    private String month;

    private Long platformId;

    private String platformName;

    private Integer inspectSentriesNum;

    private Integer replyNum;

    private Integer exactNum;

    private Integer validNum;

    private Integer exactValidNum;

    private Integer responseAverageTime;
}
