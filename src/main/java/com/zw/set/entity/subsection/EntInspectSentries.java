/*
 * Carries one exported row showing how an enterprise answered a platform's inspection of its
 * sentries: inspection and reply times kept as strings, enterprise and platform ids and names, and
 * integer valid, exact and response-time values.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;
import lombok.Data;

/**
 * 企业巡检与岗哨响应情况导出
 */
@Data
public class EntInspectSentries implements Serializable {

  private static final long serialVersionUID = -6969636152259079499L;

  /**
   * 巡检时间
   */
  private String inspectSentriesTime;

  /**
   * 企业id
   */
  private Long enterpriseId;

  /**
   * 企业名称
   */
  private String enterpriseName;

  /**
   * 平台id
   */
  private Long platformId;

  /**
   * 平台名称
   */
  private String platformName;

  /**
   * 回复时间
   */
  private String replyTime;

  /**
   * 有效
   */
  private Integer valid;

  /**
   * 精确
   */
  private Integer exact;

  /**
   * 响应时间
   */
  private Integer responseTime;
}
