/*
 * Holds one monitored object's attendance totals for a single day: identity and grouping labels,
 * plus counters for duration, mileage, absence, leave and shifts. Every counter starts at zero,
 * and the identity fields and day start at null, so a record that is only partly filled still
 * reports zeros for the counters it never set. Values go in and out only through the plain getters
 * and setters. equals, hashCode and toString all read through the getters and cover all seventeen
 * instance fields, so two records match only when every stored value matches.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;

/**
 * 考勤天统计
 */
public class AttendanceDay implements Serializable {

    /**
     * Fixed identifier for Java serialization; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4289310662642701936L;

    // 监控对象id
    private String monitorId;

    // 统计指定的那天日期时间戳
    private Long day;

    // 监控对象名称
    private String monitorName;

    // 企业
    private String orgName;

    // 所属分组
    private String groupName;

    // 应工作时长(s)
    private Long shouldWorkDuration=0L;

    // 实际工作时长(s)
    private Long actualWorkDuration=0L;

    // 总里程(km)
    private Double totalMile=0D;

    // 工作时间里程(km)
    private Double workMile=0D;

    // 实际工作里程(km)
    private Double actualWorkMile=0D;

    // 日缺勤次数
    private Integer workAbsentNum=0;

    // 日缺勤时长(s)
    private Long workAbsentDuration=0L;

    // 请假天数
    private Integer workLeaveNum=0;

    // 请假时长(s)
    private Long workLeaveDuration=0L;

    // 正班工作的班数（各自关联的排班班数，统计几个人为几班）
    private Integer workNum=0;

    // 完成班数（排班下工作里程>=正班工作时间里程的班数）
    private Integer workFinishNum=0;

    // 未完成班数（排班下工作里程<正班工作时间里程的班数）
    private Integer workUnfinishedNum=0;

    /**
     * Null until setMonitorId is called, because the class has only Java's implicit no-argument
     * constructor and no field initializer here.
     */
    public String getMonitorId() {
        return monitorId;
    }

    /**
     * Returns the day value exactly as stored, with no normalisation to midnight or any other
     * boundary; two records for the same calendar day but different stored values are unequal.
     */
    public Long getDay() {
        return day;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Starts at zero rather than null, so callers can unbox the result of a fresh instance without
     * a NullPointerException.
     */
    public Long getShouldWorkDuration() {
        return shouldWorkDuration;
    }

    public Long getActualWorkDuration() {
        return actualWorkDuration;
    }

    public Double getTotalMile() {
        return totalMile;
    }

    public Double getWorkMile() {
        return workMile;
    }

    public Double getActualWorkMile() {
        return actualWorkMile;
    }

    public Integer getWorkAbsentNum() {
        return workAbsentNum;
    }

    public Long getWorkAbsentDuration() {
        return workAbsentDuration;
    }

    public Integer getWorkLeaveNum() {
        return workLeaveNum;
    }

    public Long getWorkLeaveDuration() {
        return workLeaveDuration;
    }

    public Integer getWorkNum() {
        return workNum;
    }

    public Integer getWorkFinishNum() {
        return workFinishNum;
    }

    public Integer getWorkUnfinishedNum() {
        return workUnfinishedNum;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Accepts null, which replaces the zero default; equals and hashCode cope with that, but a
     * caller that unboxes the getter result would then get a NullPointerException.
     */
    public void setShouldWorkDuration(Long shouldWorkDuration) {
        this.shouldWorkDuration = shouldWorkDuration;
    }

    public void setActualWorkDuration(Long actualWorkDuration) {
        this.actualWorkDuration = actualWorkDuration;
    }

    /**
     * Mileage is a Double, and equals compares it with Double.equals, which compares bit patterns:
     * 0.0 and -0.0 are unequal, and NaN equals NaN.
     */
    public void setTotalMile(Double totalMile) {
        this.totalMile = totalMile;
    }

    public void setWorkMile(Double workMile) {
        this.workMile = workMile;
    }

    public void setActualWorkMile(Double actualWorkMile) {
        this.actualWorkMile = actualWorkMile;
    }

    public void setWorkAbsentNum(Integer workAbsentNum) {
        this.workAbsentNum = workAbsentNum;
    }

    public void setWorkAbsentDuration(Long workAbsentDuration) {
        this.workAbsentDuration = workAbsentDuration;
    }

    public void setWorkLeaveNum(Integer workLeaveNum) {
        this.workLeaveNum = workLeaveNum;
    }

    public void setWorkLeaveDuration(Long workLeaveDuration) {
        this.workLeaveDuration = workLeaveDuration;
    }

    /**
     * The setters store workNum, workFinishNum and workUnfinishedNum independently; nothing here
     * ties the total to the sum of the other two, so the caller must keep them consistent.
     */
    public void setWorkNum(Integer workNum) {
        this.workNum = workNum;
    }

    public void setWorkFinishNum(Integer workFinishNum) {
        this.workFinishNum = workFinishNum;
    }

    public void setWorkUnfinishedNum(Integer workUnfinishedNum) {
        this.workUnfinishedNum = workUnfinishedNum;
    }

    /**
     * Checks fields in a fixed order, numeric ones first and strings last, and returns false at
     * the first mismatch; all seventeen fields take part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AttendanceDay)) return false;
        final AttendanceDay other = (AttendanceDay) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to require its own type makes equality fail in both directions, keeping equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        // Null-safe comparison: two nulls match, a null against a value does not, and otherwise
        // the wrapper's own equals decides.
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$shouldWorkDuration = this.getShouldWorkDuration();
        final Object other$shouldWorkDuration = other.getShouldWorkDuration();
        if (this$shouldWorkDuration == null ? other$shouldWorkDuration != null : !this$shouldWorkDuration.equals(other$shouldWorkDuration))
            return false;
        final Object this$actualWorkDuration = this.getActualWorkDuration();
        final Object other$actualWorkDuration = other.getActualWorkDuration();
        if (this$actualWorkDuration == null ? other$actualWorkDuration != null : !this$actualWorkDuration.equals(other$actualWorkDuration))
            return false;
        final Object this$totalMile = this.getTotalMile();
        final Object other$totalMile = other.getTotalMile();
        if (this$totalMile == null ? other$totalMile != null : !this$totalMile.equals(other$totalMile)) return false;
        final Object this$workMile = this.getWorkMile();
        final Object other$workMile = other.getWorkMile();
        if (this$workMile == null ? other$workMile != null : !this$workMile.equals(other$workMile)) return false;
        final Object this$actualWorkMile = this.getActualWorkMile();
        final Object other$actualWorkMile = other.getActualWorkMile();
        if (this$actualWorkMile == null ? other$actualWorkMile != null : !this$actualWorkMile.equals(other$actualWorkMile))
            return false;
        final Object this$workAbsentNum = this.getWorkAbsentNum();
        final Object other$workAbsentNum = other.getWorkAbsentNum();
        if (this$workAbsentNum == null ? other$workAbsentNum != null : !this$workAbsentNum.equals(other$workAbsentNum))
            return false;
        final Object this$workAbsentDuration = this.getWorkAbsentDuration();
        final Object other$workAbsentDuration = other.getWorkAbsentDuration();
        if (this$workAbsentDuration == null ? other$workAbsentDuration != null : !this$workAbsentDuration.equals(other$workAbsentDuration))
            return false;
        final Object this$workLeaveNum = this.getWorkLeaveNum();
        final Object other$workLeaveNum = other.getWorkLeaveNum();
        if (this$workLeaveNum == null ? other$workLeaveNum != null : !this$workLeaveNum.equals(other$workLeaveNum))
            return false;
        final Object this$workLeaveDuration = this.getWorkLeaveDuration();
        final Object other$workLeaveDuration = other.getWorkLeaveDuration();
        if (this$workLeaveDuration == null ? other$workLeaveDuration != null : !this$workLeaveDuration.equals(other$workLeaveDuration))
            return false;
        final Object this$workNum = this.getWorkNum();
        final Object other$workNum = other.getWorkNum();
        if (this$workNum == null ? other$workNum != null : !this$workNum.equals(other$workNum)) return false;
        final Object this$workFinishNum = this.getWorkFinishNum();
        final Object other$workFinishNum = other.getWorkFinishNum();
        if (this$workFinishNum == null ? other$workFinishNum != null : !this$workFinishNum.equals(other$workFinishNum))
            return false;
        final Object this$workUnfinishedNum = this.getWorkUnfinishedNum();
        final Object other$workUnfinishedNum = other.getWorkUnfinishedNum();
        if (this$workUnfinishedNum == null ? other$workUnfinishedNum != null : !this$workUnfinishedNum.equals(other$workUnfinishedNum))
            return false;
        // The four string fields are compared only after every counter has matched; the result is
        // the same in any order.
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        return true;
    }

    /**
     * Accepts any AttendanceDay, including subclasses; a subclass that adds fields needs to
     * override equals, hashCode and canEqual together, or equality between the two types becomes
     * one-sided.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AttendanceDay;
    }

    /**
     * Folds the same fields that equals compares into one int, so equal records always hash
     * equally. Because every field is mutable, changing a record after putting it in a HashSet or
     * using it as a HashMap key leaves it in the wrong bucket, where it can no longer be found.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + fieldHash, with 43 standing in for a null field. For a
        // fresh instance, day is null, giving 1 * 59 + 43 = 102; shouldWorkDuration is 0L, whose
        // hash is 0, giving 102 * 59 + 0 = 6018.
        final int PRIME = 59;
        int result = 1;
        final Object $day = this.getDay();
        // int overflow in these steps wraps around silently, which only changes the hash value and
        // never throws.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $shouldWorkDuration = this.getShouldWorkDuration();
        result = result * PRIME + ($shouldWorkDuration == null ? 43 : $shouldWorkDuration.hashCode());
        final Object $actualWorkDuration = this.getActualWorkDuration();
        result = result * PRIME + ($actualWorkDuration == null ? 43 : $actualWorkDuration.hashCode());
        final Object $totalMile = this.getTotalMile();
        result = result * PRIME + ($totalMile == null ? 43 : $totalMile.hashCode());
        final Object $workMile = this.getWorkMile();
        result = result * PRIME + ($workMile == null ? 43 : $workMile.hashCode());
        final Object $actualWorkMile = this.getActualWorkMile();
        result = result * PRIME + ($actualWorkMile == null ? 43 : $actualWorkMile.hashCode());
        final Object $workAbsentNum = this.getWorkAbsentNum();
        result = result * PRIME + ($workAbsentNum == null ? 43 : $workAbsentNum.hashCode());
        final Object $workAbsentDuration = this.getWorkAbsentDuration();
        result = result * PRIME + ($workAbsentDuration == null ? 43 : $workAbsentDuration.hashCode());
        final Object $workLeaveNum = this.getWorkLeaveNum();
        result = result * PRIME + ($workLeaveNum == null ? 43 : $workLeaveNum.hashCode());
        final Object $workLeaveDuration = this.getWorkLeaveDuration();
        result = result * PRIME + ($workLeaveDuration == null ? 43 : $workLeaveDuration.hashCode());
        final Object $workNum = this.getWorkNum();
        result = result * PRIME + ($workNum == null ? 43 : $workNum.hashCode());
        final Object $workFinishNum = this.getWorkFinishNum();
        result = result * PRIME + ($workFinishNum == null ? 43 : $workFinishNum.hashCode());
        final Object $workUnfinishedNum = this.getWorkUnfinishedNum();
        result = result * PRIME + ($workUnfinishedNum == null ? 43 : $workUnfinishedNum.hashCode());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order, which differs from the order equals uses. Null fields
     * print as "null", and day prints as its raw number with no date formatting.
     */
    @Override
    public String toString() {
        return "AttendanceDay(monitorId=" + this.getMonitorId() + ", day=" + this.getDay() + ", monitorName=" + this.getMonitorName() + ", orgName=" + this.getOrgName() + ", groupName=" + this.getGroupName() + ", shouldWorkDuration=" + this.getShouldWorkDuration() + ", actualWorkDuration=" + this.getActualWorkDuration() + ", totalMile=" + this.getTotalMile() + ", workMile=" + this.getWorkMile() + ", actualWorkMile=" + this.getActualWorkMile() + ", workAbsentNum=" + this.getWorkAbsentNum() + ", workAbsentDuration=" + this.getWorkAbsentDuration() + ", workLeaveNum=" + this.getWorkLeaveNum() + ", workLeaveDuration=" + this.getWorkLeaveDuration() + ", workNum=" + this.getWorkNum() + ", workFinishNum=" + this.getWorkFinishNum() + ", workUnfinishedNum=" + this.getWorkUnfinishedNum() + ")";
    }
}
