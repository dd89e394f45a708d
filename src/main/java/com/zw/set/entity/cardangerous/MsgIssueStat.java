/*
 * Serializable holder of message delivery counts for one monitored object, with success and
 * failure also split between manual and system delivery.
 */
package com.zw.set.entity.cardangerous;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgIssueStat implements Serializable {

    private static final long serialVersionUID = 4116506228515519876L;

    private Long day;

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    private String monitorType;

    private String groupName;

    private Long success;

    private Long fail;

    private Long manualIssueSuccess;

    private Long manualIssueFail;

    private Long systemIssueSuccess;

    private Long systemIssueFail;

    /**
     * Counters are boxed Longs, so each stays null until set.
     */
    private Long total;

}
