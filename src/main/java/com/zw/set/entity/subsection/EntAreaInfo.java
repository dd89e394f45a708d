/*
 * Pairs an enterprise id with one of its responsibility area ids as a serializable value.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;
import lombok.Data;

/**
 * 企业责任区域id
 */
@Data
public class EntAreaInfo implements Serializable {

  private static final long serialVersionUID = 688866357624303707L;

  private Long enterpriseId;
  private String areaId;
}
