/*
 * Holds one month's alarm statistics for an enterprise on a platform for one alarm type. Lombok
 * generates accessors, equals, hashCode, toString and a nine-argument constructor that follows
 * field declaration order.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description: java类作用描述：企业报警统计详情实体
 */
@Data
@AllArgsConstructor
public class EntAlarmStatsMonthDetail implements Serializable {
    /**
     * Fixing the ID keeps serialized data readable after compatible field changes.
     */
    private static final long serialVersionUID = -3139236039715732750L;

    private String month;
    private Long enterpriseId;
    private Integer alarmType;
    private String platformName;
    private Long platformId;
    private String enterpriseName;
    private String industryCategory;
    private Integer alarmTotal = 0;
    private Integer alarmVehicleNum;
}
