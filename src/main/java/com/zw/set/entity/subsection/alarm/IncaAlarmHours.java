/*
 * Holds the alarm count for one hour, industry and alarm type as a serializable Lombok @Data
 * value; unlike the daily and monthly variants it has no area field.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 报警按时折算查询实体
 */
@Data
public class IncaAlarmHours implements Serializable {
    private static final long serialVersionUID = 3527131509341535003L;
    /**
     * 小时
     */
    private String hours;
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
     * 报警总数
     */
    private Integer alarmTotal = 0;

    /**
     * Sets the four grouping fields, leaving alarmTotal at 0. Being the only constructor, it
     * leaves the class without a no-argument form.
     */
    public IncaAlarmHours(String hours, String industryCategoryId, Integer alarmType, String industryCategory) {
        this.hours = hours;
        this.industryCategoryId = industryCategoryId;
        this.alarmType = alarmType;
        this.industryCategory = industryCategory;
    }
}
