/*
 * Carries how many alarms of one type occurred in one month and how many vehicles raised them.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description: 月份各报警类型统计
 **/
@Data
@AllArgsConstructor
public class AlarmTypeStatsMonth implements Serializable {

  /**
   * As there is no no-args constructor, the alarmTotal default of 0 is always replaced by the
   * constructor argument.
   */
  private static final long serialVersionUID = 3007914265402837443L;

  /**
   * 月份
   */
  private String month;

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
