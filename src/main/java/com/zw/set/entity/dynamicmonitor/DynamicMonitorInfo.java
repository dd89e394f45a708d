/*
 * Serializable bean carrying one basic dynamic-monitoring record of identifiers, a time, two
 * position values and counters; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.zw.set.entity.dynamicmonitor;

import java.io.Serializable;

import lombok.Data;

/**
 * 动态监控基本信息实体
 */
@Data
public class DynamicMonitorInfo implements Serializable {

	private static final long serialVersionUID = -966337601443853880L;
	private String vid;
    private Long time;
    private String oid;
    private Long posFirst;
    private Long posLast;
    /**
     * Counters start at 0 rather than null, so unset counts read as zero.
     */
    private Integer msgNum=0;
    private Integer alarmHandled=0;
    private Integer deviceStatus=0;
    private Integer alarmAll=0;
    private Integer alarmSpeed=0;
    private Integer alarmTired=0;
    private Integer alarmLine=0;
    private Integer alarmDawn=0;
    private Integer alarmCamera=0;
    private Integer alarmOther=0;
}
