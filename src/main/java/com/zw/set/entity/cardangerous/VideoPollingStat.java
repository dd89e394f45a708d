/*
 * Serializable Lombok daily aggregate of video patrols per monitored object. It carries
 * identifying fields plus success and total counts.
 */
package com.zw.set.entity.cardangerous;

import java.io.Serializable;

import lombok.Data;

/**
 * 视频巡检统计
 */
@Data
public class VideoPollingStat implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long day;

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    private String monitorType;

    private String groupName;

    /**
     * 巡检成功次数
     */
    private Long success;

    /**
     * 巡检总次数
     */
    private Long total;
}
