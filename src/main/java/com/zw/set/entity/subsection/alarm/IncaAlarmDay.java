/*
 * Holds the alarm count for one day, area, industry and alarm type as a serializable Lombok @Data
 * value. The generated equals and hashCode cover all six fields, alarmTotal included, so a stored
 * hash key must keep its total unchanged.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 报警按日折算板查询
 */
@Data
public class IncaAlarmDay implements Serializable {
    private static final long serialVersionUID = 4917063370928110816L;
    /**
     * 日期
     */
    private String day;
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
     *
     * 报警数量
     */
    private Integer alarmTotal = 0;

    public IncaAlarmDay() {
    }

    /**
     * Sets the five grouping fields and leaves alarmTotal at its default of 0 until the setter
     * changes it.
     */
    public IncaAlarmDay( String day, String areaId, String industryCategoryId, Integer alarmType, String industryCategory) {
        this.day = day;
        this.areaId = areaId;
        this.industryCategoryId = industryCategoryId;
        this.alarmType = alarmType;
        this.industryCategory = industryCategory;
    }


}
