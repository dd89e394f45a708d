/*
 * Serializable alarm value record whose getters, setters, equals, hashCode and toString come from
 * Lombok, holding the start time as both a Timestamp and a Long.
 */
package com.zw.stream.entity.subsection;

import java.io.Serializable;
import java.sql.Timestamp;

import lombok.Data;

/**
 * 分段报警信息
 */
@Data
public class SubAlarm implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3064913564978907480L;

    /**
     * 报警开始时间
     */
    private Timestamp alarmStartTimeTs;

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 监控 ID
     */
    private Long monitorId;
    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 报警状态
     */
    private Integer status;

    /**
     * 企业 ID
     */
    private Long enterpriseId;

    /**
     * 平台 ID
     */
    private Long platformId;

}
