/*
 * Holds one day's work statistics for one monitored object as a serializable value: its
 * organization, person and type names, alarm count, fuel, water and mileage used in work, work
 * duration and sign-in status.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, and the only constructor takes all 14
 * fields in declaration order, so reordering fields changes every caller.
 */
@Data
@AllArgsConstructor
public class WorkStatsDay implements Serializable {

private static final long serialVersionUID = 8121139429455417946L;

  /**
   * 统计日期
   */
  private Long day;

  /**
   * 监控对象id
   */
  private Long monitorId;

  /**
   * 组织机构id
   */
  private Long orgId;

  /**
   * 监控对象名称
   */
  private String monitorName;

  /**
   * 组织机构名称
   */
  private String orgName;

  /**
   * 人员名称
   */
  private String personName;

  /**
   * 车辆类型名称
   */
  private String vehicleTypeName;

  /**
   * 人员类型名称
   */
  private String personTypeName;

  /**
   * 报警数量
   */
  private Integer alarm;

  /**
   * 作业油耗
   */
  private Double workFuel;

  /**
   * 作业水耗
   */
  private Double workWater;

  /**
   * 作业里程
   */
  private Double workMile;

  /**
   * 作业时长
   */
  private Long workTime;

  /**
   * 签到状态
   */
  private Integer signInStatus;
}
