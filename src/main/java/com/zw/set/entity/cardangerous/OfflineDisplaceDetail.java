package com.zw.set.entity.cardangerous;

import lombok.Data;
import lombok.ToString;

/**
 * 离线外出详情
 */
@ToString
@Data
public class OfflineDisplaceDetail {
    /**
     * 离线结束时间
     */
    private Long endTime;
    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控名称
     */
    private String monitorName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 监控对象类型
     */
    private String monitorType;

    /**
     * 分组名称
     */
    private String groupName;

    /**
     * 离线开始时间
     */
    private Long startTime;

    /**
     * 位移里程
     */
    private Double displaceMile;
    /**
     *均速
     */
    private String speed;

    /**
     * 等级
     */
    private String level;

    /**
     * 数据状态
     */
    private String dataStatus;

    /**
     * 监控进度
     */
    private String monitorProcess;

    /**
     * 备注
     */
    private String remark;

    /**
     * 结束位置
     */
    private String endLonlat;

    /**
     * 开始位置
     */
    private String startLonlat;

    /**
     * 日期
     */
    private Long day;

    /**
     * 是否位移
     */
    private Integer offlineDisplace;
}
