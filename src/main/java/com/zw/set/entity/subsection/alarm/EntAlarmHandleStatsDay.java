/*
 * Carries one enterprise's daily alarm and alarm-handling totals: monitored objects, alarms,
 * handled alarms, and the vehicles alarming or handled.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 企业每日报警及报警处理
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EntAlarmHandleStatsDay implements Serializable {

  /**
   * The no-args constructor leaves every field null for setter filling, while the all-args one
   * takes all eight fields in declaration order, with alarmHandleVehicleNum before
   * alarmVehicleNum.
   */
  private static final long serialVersionUID = -3414646962731907365L;

  /**
   * 日期
   */
  private String day;

  /**
   * 企业id
   */
  private Long enterpriseId;

  /**
   * 企业名称
   */
  private String enterpriseName;

  /**
   * 监控对象数量
   */
  private Integer monitorNum;

  /**
   * 报警数量
   */
  private Integer alarmNum;

  /**
   * 报警处理数量
   */
  private Integer alarmHandleNum;

  /**
   * 报警处理车辆数
   */
  private Integer alarmHandleVehicleNum;

  /**
   * 报警车辆数
   */
  private Integer alarmVehicleNum;
}
