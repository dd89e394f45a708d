/*
 * Caches a finished mileage calculation for one monitored object: its identity and organization,
 * the span's start and end timestamps and locations, and the driven and billed mileage totals,
 * both starting at 0.
 */
package com.zw.set.entity.trackfull;

import com.zw.stream.entity.f3.message.MonitorInfoOld;
import lombok.Data;

import java.io.Serializable;

/**
 *  @Description   计算完成时缓存对象
 */
@Data
public class TrackFullData implements Serializable {

    private static final long serialVersionUID = 6812573499914486774L;

    /**
     * 开始时间戳
     */
    private Long startTime;

    /**
     * 监控id
     */
    private String monitorId;

    /**
     * 结束时间戳
     */
    private Long endTime;

    /**
     * 监控名称
     */
    private String monitorName ;

    /**
     * 组织id
     */
    private String groupId;

    /**
     * 组织名称
     */
    private String groupName;


    /**
     * 车牌颜色
     */
    private String plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 开始位置
     */
    private String startLocation;

    /**
     * 结束位置
     */
    private String endLocation;

    /**
     * 实走里程
     */
    private double trackTotalMileFull = 0;

    /**
     * 计费里程
     */
    private double trackTotalMile = 0;


    public TrackFullData(MonitorInfoOld monitorInfoOld) {
        this.monitorId= monitorInfoOld.getMonitorId();
        this.monitorName =monitorInfoOld.getMonitorName();
        // The group fields take the organization id and name.
        this.groupId =monitorInfoOld.getOrganizationId();
        this.groupName=monitorInfoOld.getOrganizationName();
        // Plate colour and vehicle type store display names, not codes.
        this.plateColor=monitorInfoOld.getPlateColorName();
        this.vehicleType=monitorInfoOld.getVehicleTypeName();

    }
}
