/*
 * Holds one alarm record for a monitored object (its time, alarm type, flag value and owning
 * group) as a mutable, serializable bean filled through setters. Equality and hashing are
 * value-based over all six fields, so two instances built separately from the same data compare
 * equal and collapse to one entry in a hash set. equals, canEqual, hashCode and toString each list
 * the fields by hand, so a new field has to be added to all four.
 */
package com.zw.set.entity.failureflagstats;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 报警转发中间表实体类
 */
public class AlarmForwardMiddleQuery implements Serializable{
    /**
     * A fixed serial version keeps earlier serialized instances readable after the class is
     * recompiled, where Java would otherwise derive a new UID from the class shape and reject
     * them.
     */
    private static final long serialVersionUID = -7201417184079567448L;
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 报警时间
     */
    private Timestamp time;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 标志位
     */
    private Integer failureFlag;
    /**
     * 所属小组id
     */
    private String groupId;
    /**
     * 所属小组名称
     */
    private String groupName;

    public String getMonitorId() {
        return monitorId;
    }

    public Timestamp getTime() {
        return time;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Integer getFailureFlag() {
        return failureFlag;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setTime(Timestamp time) {
        this.time = time;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setFailureFlag(Integer failureFlag) {
        this.failureFlag = failureFlag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Equal only when all six fields match, each by its own equals, with null matching only null;
     * Timestamp equality also compares the nanosecond part, so times that differ below a
     * millisecond are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AlarmForwardMiddleQuery)) return false;
        final AlarmForwardMiddleQuery other = (AlarmForwardMiddleQuery) o;
        // Asking the other object to accept this one keeps equality symmetric if a subclass
        // overrides canEqual to refuse plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$failureFlag = this.getFailureFlag();
        final Object other$failureFlag = other.getFailureFlag();
        if (this$failureFlag == null ? other$failureFlag != null : !this$failureFlag.equals(other$failureFlag))
            return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AlarmForwardMiddleQuery;
    }

    /**
     * Folds the same fields as equals into one int by multiplying by 59 before adding each field's
     * hash, with 43 for null: with alarmType and failureFlag both null the value runs 1, 102,
     * 6061. Overflow wraps silently. Because every setter changes a hashed field, an instance must
     * not be modified while it is stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $failureFlag = this.getFailureFlag();
        result = result * PRIME + ($failureFlag == null ? 43 : $failureFlag.hashCode());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AlarmForwardMiddleQuery(monitorId=" + this.getMonitorId() + ", time=" + this.getTime() + ", alarmType=" + this.getAlarmType() + ", failureFlag=" + this.getFailureFlag() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ")";
    }
}
