/*
 * Serializable data holder for one record of a message sent to a monitored object, covering
 * delivery time, manual or system mode, status, recipient details, content and failure reason.
 */
package com.zw.set.entity.cardangerous;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field below.
 */
@Data
public class MessageIssue implements Serializable {
    private static final long serialVersionUID = 4433453582277374592L;

    //消息下发时间
    private Long issueTime;

    private String playType;

    //消息下发类型（系统下发或手动下发）
    private Integer issueType;

    //消息下发状态
    private Integer issueStatus;

    private String monitorId;

    //监控对象名
    private String monitorName;

    private Integer plateColor;

    // 监控对象类型
    private String monitorType;

    //组织机构
    private String groupName;

    private String issuePeople;

    private String messageInfo;

    private Integer msgId;

    private String failReason;
}
