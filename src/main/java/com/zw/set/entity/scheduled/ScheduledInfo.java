/*
 * Serializable Lombok schedule definition: a name, a date range, a comma-separated string of
 * monitored object IDs, and its list of time-slot items.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 排班信息
 */
@Data
public class ScheduledInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 排班名称
     */
    private String scheduledName;

    private Date startDate;

    private Date endDate;

    /**
     * 排班监控对象ID，逗号分隔
     */
    private String peopleIds;

    /**
     * 排班项
     */
    private List<ScheduledItemInfo> itemInfoList;
}
