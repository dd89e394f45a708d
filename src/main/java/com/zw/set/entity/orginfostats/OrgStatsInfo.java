/*
 * Holds one organisation's aggregated statistics for a period marked by a day and a month. It
 * records group identity, monitored-object, access and online counts with their rates, track
 * completeness, positioning pass and drift rates, and overspeed and fatigue totals. It is a
 * mutable bean with a getter and setter per field and computes nothing itself, so the rates have
 * no enforced link to the counts. equals, hashCode and toString each cover every field, so equal
 * instances hash alike and can serve as keys. Being Serializable, an instance can be transferred
 * or stored whole.
 */
package com.zw.set.entity.orginfostats;

import java.io.Serializable;

/**
 * 组织架构的信息统计对象实体
 */
public class OrgStatsInfo implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3344215269372436209L;


    ///////////时间，主要字段//////////////////////////

    Long day; // 日期：yyyyMMdd

    /**
     * Package-private like the other fields, so same-package code can write these directly; the
     * group identity stays null until set.
     */
    String groupId;         // 组织Id
    String groupName;       // 组织名称


    ///////////在网情况//////////////////////////
    int monitorNum = 0;             // 监控对象总数
    /**
     * Counts start at 0, and nothing here ties accessNum or uplineNum to monitorNum.
     */
    int accessNum = 0;                // 接入数
    int uplineNum = 0;              // 上线数
    /**
     * Rates hold whatever the caller computed: with 8 of 10 objects accessed, the field may
     * contain 0.8 or 80.0, because no scale is fixed here.
     */
    double accessRate = 0.0;             // 接入率
    double uplineRate = 0.0;             // 上线率

    double trackFullRate = 0.0;             // 轨迹完整率
    double positionalPassRate = 0.0;             // 定位合格率
    double driftRate = 0.0;             // 漂移率

    /**
     * Overspeed is counted in an int, while fatigue duration uses a long so that large totals do
     * not wrap.
     */
    int overSpeedNum = 0;               // 超速报警次数
    long fatigueDuration = 0;           // 疲劳驾驶时长
    /**
     * A nullable Long kept beside day; both take part in equals and hashCode, so two records for
     * the same group and day differ when only the month differs.
     */
    Long month;       // 月份

    public Long getDay() {
        return day;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMonitorNum() {
        return monitorNum;
    }

    public int getAccessNum() {
        return accessNum;
    }

    public int getUplineNum() {
        return uplineNum;
    }

    public double getAccessRate() {
        return accessRate;
    }

    public double getUplineRate() {
        return uplineRate;
    }

    public double getTrackFullRate() {
        return trackFullRate;
    }

    public double getPositionalPassRate() {
        return positionalPassRate;
    }

    public double getDriftRate() {
        return driftRate;
    }

    public int getOverSpeedNum() {
        return overSpeedNum;
    }

    public long getFatigueDuration() {
        return fatigueDuration;
    }

    public Long getMonth() {
        return month;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMonitorNum(int monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
    }

    public void setUplineNum(int uplineNum) {
        this.uplineNum = uplineNum;
    }

    public void setAccessRate(double accessRate) {
        this.accessRate = accessRate;
    }

    public void setUplineRate(double uplineRate) {
        this.uplineRate = uplineRate;
    }

    public void setTrackFullRate(double trackFullRate) {
        this.trackFullRate = trackFullRate;
    }

    public void setPositionalPassRate(double positionalPassRate) {
        this.positionalPassRate = positionalPassRate;
    }

    public void setDriftRate(double driftRate) {
        this.driftRate = driftRate;
    }

    public void setOverSpeedNum(int overSpeedNum) {
        this.overSpeedNum = overSpeedNum;
    }

    public void setFatigueDuration(long fatigueDuration) {
        this.fatigueDuration = fatigueDuration;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrgStatsInfo)) return false;
        OrgStatsInfo other = (OrgStatsInfo) o;
        // The other side's canEqual must also accept this object, which keeps equality symmetric
        // if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        if (this.getMonitorNum() != other.getMonitorNum()) return false;
        if (this.getAccessNum() != other.getAccessNum()) return false;
        if (this.getUplineNum() != other.getUplineNum()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent
        // with the doubleToLongBits hashing below.
        if (Double.compare(this.getAccessRate(), other.getAccessRate()) != 0) return false;
        if (Double.compare(this.getUplineRate(), other.getUplineRate()) != 0) return false;
        if (Double.compare(this.getTrackFullRate(), other.getTrackFullRate()) != 0) return false;
        if (Double.compare(this.getPositionalPassRate(), other.getPositionalPassRate()) != 0) return false;
        if (Double.compare(this.getDriftRate(), other.getDriftRate()) != 0) return false;
        if (this.getOverSpeedNum() != other.getOverSpeedNum()) return false;
        if (this.getFatigueDuration() != other.getFatigueDuration()) return false;
        // Null-aware comparison: two nulls are equal, and a null never equals a non-null value.
        Object this$day = this.getDay();
        Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        Object this$month = this.getMonth();
        Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        Object this$groupId = this.getGroupId();
        Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        Object this$groupName = this.getGroupName();
        Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        return true;
    }

    /**
     * Overriding this in a subclass to test its own type stops base and subclass instances from
     * comparing equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OrgStatsInfo;
    }

    @Override
    public int hashCode() {
        // Uses the same field set as equals, combined by multiply by 59 then add, so equal
        // instances always hash the same.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMonitorNum();
        result = result * PRIME + this.getAccessNum();
        result = result * PRIME + this.getUplineNum();
        final long $accessRate = Double.doubleToLongBits(this.getAccessRate());
        // The double's raw bits are folded high half into low half by XOR; 0.5 has bits
        // 0x3FE0000000000000, so it contributes 0x3FE00000.
        result = result * PRIME + (int) ($accessRate >>> 32 ^ $accessRate);
        final long $uplineRate = Double.doubleToLongBits(this.getUplineRate());
        result = result * PRIME + (int) ($uplineRate >>> 32 ^ $uplineRate);
        final long $trackFullRate = Double.doubleToLongBits(this.getTrackFullRate());
        result = result * PRIME + (int) ($trackFullRate >>> 32 ^ $trackFullRate);
        final long $positionalPassRate = Double.doubleToLongBits(this.getPositionalPassRate());
        result = result * PRIME + (int) ($positionalPassRate >>> 32 ^ $positionalPassRate);
        final long $driftRate = Double.doubleToLongBits(this.getDriftRate());
        result = result * PRIME + (int) ($driftRate >>> 32 ^ $driftRate);
        result = result * PRIME + this.getOverSpeedNum();
        final long $fatigueDuration = this.getFatigueDuration();
        // The long is folded without a bit conversion, so 4294967296 (2^32) contributes 1 and
        // small values contribute themselves.
        result = result * PRIME + (int) ($fatigueDuration >>> 32 ^ $fatigueDuration);
        Object $day = this.getDay();
        // A null contributes 43 instead of a hash code.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    public String toString() {
        // Lists every field in declaration order, with month last; null references appear as the
        // text null.
        return "OrgStatsInfo(day=" + this.getDay() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", monitorNum=" + this.getMonitorNum() + ", accessNum=" + this.getAccessNum() + ", uplineNum=" + this.getUplineNum() + ", accessRate=" + this.getAccessRate() + ", uplineRate=" + this.getUplineRate() + ", trackFullRate=" + this.getTrackFullRate() + ", positionalPassRate=" + this.getPositionalPassRate() + ", driftRate=" + this.getDriftRate() + ", overSpeedNum=" + this.getOverSpeedNum() + ", fatigueDuration=" + this.getFatigueDuration() + ", month=" + this.getMonth() + ")";
    }
}
