/*
 * Counts one alarm type's alarms in one industry category for a day; Lombok's only constructor
 * takes the five fields in declaration order.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 日行业类别报警实体
 */
@AllArgsConstructor
@Data
public class IncaAlarmBoardDay implements Serializable {
    private static final long serialVersionUID = 3777045161694288380L;
    //用于统计
    private String day;//日期
    private String industryCategoryId;//行业类别id
    private Integer alarmType;//报警类型
    private String industryCategory;//行业类别
    private Integer alarmTotal;//报警个数
}
