/*
 * Holds one row of a monthly attendance statistics report for a monitored object: the month,
 * monitored object and enterprise ids and names, driver and type names, an average score, counts
 * of qualified results, lateness, early leaving, absence, interruptions and transfers, and planned
 * versus actual attendance days.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 出勤月统计报表
 */
@Data
@AllArgsConstructor
public class AttendanceStatsMonth implements Serializable {

  /**
   * An explicit serialization version keeps the UID stable across recompiles. The Lombok all-args
   * constructor takes the seventeen instance fields in declaration order, so reordering fields
   * changes its parameter order.
   */
  private static final long serialVersionUID = 7340498493658139708L;

  /***** 统计月份、监管对象id、所属企业id、查询字段 *****/
  /**
   * 统计月份
   */
  private Long month;

  /**
   * 监管对象id
   */
  private Long monitorId;

  /**
   * 所属企业id
   */
  private Long orgId;

  /**
   * 监管对象
   */
  private String monitorName;

  /**
   * 所属企业
   */
  private String orgName;

  /**
   * 驾驶人
   */
  private String personName;

  /**
   * 车辆类型
   */
  private String vehicleTypeName;

  /**
   * 人员类型
   */
  private String personTypeName;

  /**
   * 平均分
   */
  private Integer score;

  /**
   * 合格数
   */
  private Integer qualified;

  /**
   * 迟到次数
   */
  private Integer late;

  /**
   * 早退次数
   */
  private Integer early;

  /**
   * 缺勤次数
   */
  private Integer absence;

  /**
   * 总中断次数
   */
  private Integer recess;

  /**
   * 转岗数
   */
  private Integer transfer;

  /**
   * 计划出勤
   */
  private Integer planWorkDay;

  /**
   * 实际出勤
   */
  private Integer actualWorkDay;
}
