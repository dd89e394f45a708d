/*
 * Holds one month's alarm total for an industry and alarm type as a serializable value; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString from all five fields.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 报警按月滚动板查询
 */
@Data
public class IncaAlarmBoardMonth implements Serializable {
    /**
     * Fixed serial version; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6503972646728310404L;
    /**
     * 月份
     */
    private String month;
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
    private Integer alarmTotal;

    /**
     * Only constructor, so every field, the total included, is set at creation; the class has no
     * no-argument form.
     */
    public IncaAlarmBoardMonth( String month, String industryCategoryId, Integer alarmType, String industryCategory, Integer alarmTotal) {
        this.month = month;
        this.industryCategoryId = industryCategoryId;
        this.alarmType = alarmType;
        this.industryCategory = industryCategory;
        this.alarmTotal = alarmTotal;
    }
}
