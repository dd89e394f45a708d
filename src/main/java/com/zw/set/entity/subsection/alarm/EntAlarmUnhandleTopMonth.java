/*
 * Holds one enterprise's alarm figures for a single month, with a rank slot r; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;

/**
 * 月未处理超标排名信息实体
 */
@Data
public class EntAlarmUnhandleTopMonth implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -6429283460393454641L;
    //用于统计
    private String month;//月份
    private Long enterpriseId;//企业ID
    private String enterpriseName;//企业名称
    private Integer monitorNum;//监控对象数量
    private Integer uplineNum;//监控对象在线数量
    private Integer alarmTotal;//报警总量
    private Integer alarmHandleNum;//已处理报警量
    private Integer alarmUnhandleNum;//未处理报警量
    private Double alarmHandleRate;//处理率
    //额外字段
    private Integer r;//排名

    public EntAlarmUnhandleTopMonth(String month, Long enterpriseId, String enterpriseName, Integer monitorNum,
            Integer uplineNum, Integer alarmTotal, Integer alarmHandleNum, Integer alarmUnhandleNum,
            Double alarmHandleRate) {
        this.month = month;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.monitorNum = monitorNum;
        this.uplineNum = uplineNum;
        this.alarmTotal = alarmTotal;
        this.alarmHandleNum = alarmHandleNum;
        this.alarmUnhandleNum = alarmUnhandleNum;
        this.alarmHandleRate = alarmHandleRate;
    }

}
