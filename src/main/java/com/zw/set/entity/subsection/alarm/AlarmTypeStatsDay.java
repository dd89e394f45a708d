/*
 * Carries how many alarms of one type occurred on one day and how many vehicles raised them.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description: 每天各报警类型数量统计
 **/
@Data
@AllArgsConstructor
public class AlarmTypeStatsDay implements Serializable {

  /**
   * The all-args constructor overwrites the alarmTotal default of 0 with its argument, so a null
   * passed in stays null.
   */
  private static final long serialVersionUID = 4654184467022752514L;

  /**
   * 日期
   */
  private String day;

  /**
   * 报警类型
   */
  private Integer alarmType;

  /**
   * 报警总数
   */
  private Integer alarmTotal = 0;

  /**
   * 报警车辆数
   */
  private Integer alarmVehicleNum;
}
