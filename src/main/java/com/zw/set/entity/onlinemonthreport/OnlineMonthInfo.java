/*
 * Serializable Lombok row for monthly online-rate statistics. It is keyed by the month's first day
 * in seconds and carries the monitored object, organization and province, city and county fields,
 * plus daily online counts for the object, the organization and the area.
 */
package com.zw.set.entity.onlinemonthreport;

import java.io.Serializable;

import lombok.Data;

/**
 * 上线率月统计（监控对象/企业/区域）
 */
@Data
public class OnlineMonthInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 月份第一天（秒）
     */
    private Long firstDay;

    private String monitorId;

    private String monitorName;

    private String plateColorName;

    private String vehicleType;

    private String orgId;

    private String orgName;

    private String provinceId;

    private String province;

    private String cityId;

    private String city;

    private String countyId;

    private String county;

    /**
     * 监控对象当日在线
     */
    private Integer monitorOnlineCount;

    /**
     * 企业当日上线数
     */
    private Integer orgOnlineCount;

    /**
     * 区域当日上线数
     */
    private Integer areaOnlineCount;
}
