/*
 * Serializable Lombok data holder pairing an alarm type code with its occurrence count.
 */
package com.zw.set.entity.alarmreport;

import java.io.Serializable;

import lombok.Data;

/**
 * 报警处理情况
 */
@Data
public class AlarmHandle implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 报警次数
     */
    private Integer alarmNumber;
}
