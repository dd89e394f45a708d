/*
 * Serializable daily report row for one monitor: names, the actual working period text, actual and
 * planned working durations in milliseconds, effective mileage and the report day in milliseconds.
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;

import lombok.Data;

@Data
public class ScheduledReportDetail implements Serializable {

    private static final long serialVersionUID = -791638656052389986L;

    /** 监控对象id */
    private String monitorId;

    private byte[] monitorIdByte;

    /** 监控对象名称 */
    private String monitorName;

    /** 所属组织 */
    private String groupName;

    /** 所属岗位 */
    private String assignmentName;

    /** 实际上班时间 */
    private String actualWorkingPeriod;

    /** 实际上班时长 毫秒 */
    private Long actualWorkingDuration;

    /** 应上班时长 毫秒 */
    private Long shouldWorkDuration;

    /** 当天有效里程 */
    private Double dayEffectiveMileage;

    /** 日报表日期 毫秒 */
    private Long day;

    private String scheduledInfoId;
}
