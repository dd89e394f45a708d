/*
 * Serializable summary of one monitor for one day: open count, duration and mile, with @Data
 * accessors; every field is boxed, so unset values stay null.
 */
package com.zw.set.entity.accstatsreport;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccStatsData implements Serializable {

    private static final long serialVersionUID = -8648108650778520546L;
    private String monitorId;
    private Long day;
    private String monitorName;
    private String orgName;
    private String groupName;
    private Integer openNum;
    private Long duration;
    private Double mile;
}
