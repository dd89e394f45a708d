/*
 * Holds the alarm count for one month, area, industry and alarm type as a serializable Lombok
 * @Data value whose generated equals and hashCode include alarmTotal.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 报警按月折算板查询
 */
@Data
public class IncaAlarmMonth implements Serializable {
    /**
     * Fixed serial version; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = -2806802766158359378L;

    /**
     * 月份
     */
    private String month;
    /**
     * 上传省
     */
    private String areaId;
    /**
     * 企业所属行业id
     */
    private String industryCategoryId;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 企业行业名
     */
    private String industryCategory;
    /**
     * 报警数量
     */
    private Integer alarmTotal = 0;

    /**
     * Only constructor: sets the five grouping fields and leaves alarmTotal at 0 for the caller to
     * set.
     */
    public IncaAlarmMonth(String month, String areaId, String industryCategoryId, Integer alarmType, String industryCategory) {
        this.month = month;
        this.areaId = areaId;
        this.industryCategoryId = industryCategoryId;
        this.alarmType = alarmType;
        this.industryCategory = industryCategory;
    }
}
