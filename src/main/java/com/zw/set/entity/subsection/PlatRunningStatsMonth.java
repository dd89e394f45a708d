/*
 * Serializable record holding the fields of PlatRunningStatsDay with month in place of day; @Data
 * gives accessors, equality and only a no-args constructor.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlatRunningStatsMonth implements Serializable {

    private static final long serialVersionUID = -3733889724940394329L;
    private String month;

    private Long platformId;

    private Integer linkType;

    private String platformName;

    private Long accessTime;

    private Integer statsDay;

    private Integer onlineDuration;

    private Integer interruptNum;

    private Integer interruptTime;
}
