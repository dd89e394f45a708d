/*
 * One time slot of a schedule, linked to its parent by scheduledInfoId, with start and end held as
 * HH:mm strings.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;

import lombok.Data;

/**
 * 排班项信息
 */
@Data
public class ScheduledItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String scheduledInfoId;

    /**
     * 开始时间 HH:mm
     */
    private String startTime;

    /**
     * 结束时间 HH:mm
     */
    private String endTime;
}
