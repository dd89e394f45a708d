/*
 * Holds one attendance log entry for a monitored object: identity labels set at construction, a
 * start and end time, and the actual work duration and mileage for that span. The only constructor
 * takes the four identity strings, so the times must be added later through their setters, and the
 * totals stay zero until set. equals, hashCode and toString read all eight fields through the
 * getters, so two entries match only when identity, times and totals all match.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;

/**
 * 考勤日志
 */
public class AttendanceDetail implements Serializable {

    /**
     * Fixed identifier for Java serialization; changing it breaks deserialization of streams
     * written with the old value.
     */
    private static final long serialVersionUID = 8099195171767841880L;

    // 监控对象id
    private String monitorId;

    // 考勤开始时间戳（s）yyyy-MM-dd HH:mm:ss，即工作开始时间，没有就跟结束时间一样
    private Long startWorkTime;

    // 考勤结束时间戳（s）yyyy-MM-dd HH:mm:ss
    private Long endWorkTime;

    // 监控对象名称
    private String monitorName;

    // 企业
    private String orgName;

    // 所属分组
    private String groupName;

    // 实际工作时长(s)
    private Long actualWorkDuration=0L;

    // 实际工作里程(km)
    private Double actualWorkMile=0D;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be created with these four strings. None of them is checked, so a null is stored as given.
     * startWorkTime and endWorkTime remain null until their setters run.
     */
    public AttendanceDetail(String monitorId,String monitorName,String orgName,String groupName){
        this.monitorId=monitorId;
        this.monitorName=monitorName;
        this.orgName=orgName;
        this.groupName=groupName;
    }

    public String getMonitorId() {
        return monitorId;
    }

    /**
     * Null on a freshly constructed entry; unboxing it before setStartWorkTime has been called
     * throws a NullPointerException.
     */
    public Long getStartWorkTime() {
        return startWorkTime;
    }

    public Long getEndWorkTime() {
        return endWorkTime;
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

    public Long getActualWorkDuration() {
        return actualWorkDuration;
    }

    public Double getActualWorkMile() {
        return actualWorkMile;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    /**
     * Stores the value as given; nothing here checks that the start is not after the end.
     */
    public void setStartWorkTime(Long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setEndWorkTime(Long endWorkTime) {
        this.endWorkTime = endWorkTime;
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
     * Stored independently of the two times; the duration is never computed from endWorkTime minus
     * startWorkTime in this class, so the caller keeps them consistent.
     */
    public void setActualWorkDuration(Long actualWorkDuration) {
        this.actualWorkDuration = actualWorkDuration;
    }

    /**
     * Compared in equals with Double.equals, so 0.0 and -0.0 differ, and NaN equals NaN.
     */
    public void setActualWorkMile(Double actualWorkMile) {
        this.actualWorkMile = actualWorkMile;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AttendanceDetail)) return false;
        final AttendanceDetail other = (AttendanceDetail) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain AttendanceDetail,
        // so the comparison gives the same answer from both sides.
        if (!other.canEqual((Object) this)) return false;
        final Object this$startWorkTime = this.getStartWorkTime();
        final Object other$startWorkTime = other.getStartWorkTime();
        // Null-safe check: two null start times match, while a null against a set value does not.
        if (this$startWorkTime == null ? other$startWorkTime != null : !this$startWorkTime.equals(other$startWorkTime))
            return false;
        final Object this$endWorkTime = this.getEndWorkTime();
        final Object other$endWorkTime = other.getEndWorkTime();
        if (this$endWorkTime == null ? other$endWorkTime != null : !this$endWorkTime.equals(other$endWorkTime))
            return false;
        final Object this$actualWorkDuration = this.getActualWorkDuration();
        final Object other$actualWorkDuration = other.getActualWorkDuration();
        if (this$actualWorkDuration == null ? other$actualWorkDuration != null : !this$actualWorkDuration.equals(other$actualWorkDuration))
            return false;
        final Object this$actualWorkMile = this.getActualWorkMile();
        final Object other$actualWorkMile = other.getActualWorkMile();
        if (this$actualWorkMile == null ? other$actualWorkMile != null : !this$actualWorkMile.equals(other$actualWorkMile))
            return false;
        // The identity strings are compared after the times and totals; any mismatch ends the
        // comparison with false.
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

    protected boolean canEqual(Object other) {
        return other instanceof AttendanceDetail;
    }

    /**
     * Combines the fields in the same order as equals, using multiplier 59 and substituting 43 for
     * null. For a fresh entry both times are null: 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
     * Changing a field after the entry is stored in a hash-based collection makes it unreachable
     * there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $startWorkTime = this.getStartWorkTime();
        result = result * PRIME + ($startWorkTime == null ? 43 : $startWorkTime.hashCode());
        final Object $endWorkTime = this.getEndWorkTime();
        result = result * PRIME + ($endWorkTime == null ? 43 : $endWorkTime.hashCode());
        final Object $actualWorkDuration = this.getActualWorkDuration();
        result = result * PRIME + ($actualWorkDuration == null ? 43 : $actualWorkDuration.hashCode());
        final Object $actualWorkMile = this.getActualWorkMile();
        result = result * PRIME + ($actualWorkMile == null ? 43 : $actualWorkMile.hashCode());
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
     * Prints the fields in declaration order. The times appear as raw numbers rather than
     * formatted dates, and unset values print as "null".
     */
    @Override
    public String toString() {
        return "AttendanceDetail(monitorId=" + this.getMonitorId() + ", startWorkTime=" + this.getStartWorkTime() + ", endWorkTime=" + this.getEndWorkTime() + ", monitorName=" + this.getMonitorName() + ", orgName=" + this.getOrgName() + ", groupName=" + this.getGroupName() + ", actualWorkDuration=" + this.getActualWorkDuration() + ", actualWorkMile=" + this.getActualWorkMile() + ")";
    }
}
