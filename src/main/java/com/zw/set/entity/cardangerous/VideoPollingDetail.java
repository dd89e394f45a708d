/*
 * Serializable Lombok record of one video patrol attempt. It holds the start time in seconds, the
 * status (0 means success), the channel, the monitored object's descriptive fields and a failure
 * reason.
 */
package com.zw.set.entity.cardangerous;

import java.io.Serializable;

import lombok.Data;

/**
 * 视频巡检明细
 */
@Data
public class VideoPollingDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 巡检时间（秒）
     */
    private Long startTime;

    /**
     * 巡检状态：0-成功
     */
    private Integer status;

    /**
     * 通道号
     */
    private Integer channelNum;

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    private String monitorType;

    private String groupName;

    /**
     * 失败原因
     */
    private String failReason;
}
