/*
 * Holds one monitored object's statistics for a single day: its identity and owning group, three
 * integer status values, track mileage and completeness, positioning counts and pass rate, and
 * drift, overspeed and fatigue totals. It is a mutable bean with a getter and setter for each
 * field, and it derives no value from another. Rates are therefore stored exactly as a caller sets
 * them. Equality, hashing and text output each cover every field, so two instances filled with the
 * same figures match as keys in hash-based collections. Being Serializable, an instance can be
 * written out and read back whole.
 */
package com.zw.set.entity.monitorinfostats;

import java.io.Serializable;

/**
 * 监控对象的信息统计对象实体
 */
public class MonitorStatsInfo implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized before the change fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6735075744531578457L;

    ///////////时间，主要字段//////////////////////////

    Long          day; // 日期：yyyyMMdd

    /**
     * Fields carry no access modifier, so classes in this same package can read and write them
     * directly without the accessors; the identity fields stay null until set.
     */
    String monitorId;       // 真实的监控对象ID
    String monitorName;     // 监控对象名称
    /**
     * Boxed Integer rather than int, so an unset plate colour stays null, and equals compares it
     * with a null-aware check rather than ==.
     */
    Integer plateColor;     // 车牌颜色
    String groupId;         // 监控对象所属组织Id
    String groupName;       // 监控对象所属组织名称

    /////////// 状态统计////////////////

    int accessStatus = 0;         // 接入状态
    /**
     * The status fields are plain ints that start at 0, so an object never given a status cannot
     * be told apart from one explicitly set to 0.
     */
    int operation = 0;            // 运营状态
    int uplineStatus = 0;         // 上线状态

    ///////////////轨迹统计/////////////////

    double trackTotalMile = 0.0;                // 轨迹里程
    /**
     * The mileage and rate doubles are set independently; whatever the caller stores is what
     * equals, hashCode and toString see.
     */
    double trackTotalMileFull = 0.0;            // 完整轨迹里程
    double trackFullRate = 0.0;             // 轨迹完整率
    ///////////////位置统计/////////////////
    int positionalNum = 0;             // 定位总次数
    /**
     * The pass count, the total count and the pass rate are each set on their own; this class
     * keeps no relation between them.
     */
    int positionalPassNum = 0;         // 合格定位次数
    double positionalPassRate = 0.0;        // 定位数据合格率
    ///////////////专项统计指标/////////////////

    int driftNum = 0;                   // 漂移次数
    int overSpeedNum = 0;               // 超速报警次数
    /**
     * Held as a long, unlike the int counters, so a large accumulated duration does not wrap; its
     * unit is whatever the caller stores.
     */
    long fatigueDuration = 0;           // 疲劳驾驶时长

    public Long getDay() {
        return day;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getAccessStatus() {
        return accessStatus;
    }

    public int getOperation() {
        return operation;
    }

    public int getUplineStatus() {
        return uplineStatus;
    }

    public double getTrackTotalMile() {
        return trackTotalMile;
    }

    public double getTrackTotalMileFull() {
        return trackTotalMileFull;
    }

    public double getTrackFullRate() {
        return trackFullRate;
    }

    public int getPositionalNum() {
        return positionalNum;
    }

    public int getPositionalPassNum() {
        return positionalPassNum;
    }

    public double getPositionalPassRate() {
        return positionalPassRate;
    }

    public int getDriftNum() {
        return driftNum;
    }

    public int getOverSpeedNum() {
        return overSpeedNum;
    }

    public long getFatigueDuration() {
        return fatigueDuration;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAccessStatus(int accessStatus) {
        this.accessStatus = accessStatus;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setUplineStatus(int uplineStatus) {
        this.uplineStatus = uplineStatus;
    }

    public void setTrackTotalMile(double trackTotalMile) {
        this.trackTotalMile = trackTotalMile;
    }

    public void setTrackTotalMileFull(double trackTotalMileFull) {
        this.trackTotalMileFull = trackTotalMileFull;
    }

    public void setTrackFullRate(double trackFullRate) {
        this.trackFullRate = trackFullRate;
    }

    public void setPositionalNum(int positionalNum) {
        this.positionalNum = positionalNum;
    }

    public void setPositionalPassNum(int positionalPassNum) {
        this.positionalPassNum = positionalPassNum;
    }

    public void setPositionalPassRate(double positionalPassRate) {
        this.positionalPassRate = positionalPassRate;
    }

    public void setDriftNum(int driftNum) {
        this.driftNum = driftNum;
    }

    public void setOverSpeedNum(int overSpeedNum) {
        this.overSpeedNum = overSpeedNum;
    }

    public void setFatigueDuration(long fatigueDuration) {
        this.fatigueDuration = fatigueDuration;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object returns true before any field is read.
        if (o == this) return true;
        if (!(o instanceof MonitorStatsInfo)) return false;
        MonitorStatsInfo other = (MonitorStatsInfo) o;
        // Asking the other side's canEqual lets a subclass that overrides it refuse equality in
        // both directions, which keeps equals symmetric between base and subclass instances.
        if (!other.canEqual(this)) return false;
        if (this.getAccessStatus() != other.getAccessStatus()) return false;
        if (this.getOperation() != other.getOperation()) return false;
        if (this.getUplineStatus() != other.getUplineStatus()) return false;
        // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 versus
        // -0.0 counts as different; this matches the raw-bit view that hashCode uses.
        if (Double.compare(this.getTrackTotalMile(), other.getTrackTotalMile()) != 0) return false;
        if (Double.compare(this.getTrackTotalMileFull(), other.getTrackTotalMileFull()) != 0) return false;
        if (Double.compare(this.getTrackFullRate(), other.getTrackFullRate()) != 0) return false;
        if (this.getPositionalNum() != other.getPositionalNum()) return false;
        if (this.getPositionalPassNum() != other.getPositionalPassNum()) return false;
        if (Double.compare(this.getPositionalPassRate(), other.getPositionalPassRate()) != 0) return false;
        if (this.getDriftNum() != other.getDriftNum()) return false;
        if (this.getOverSpeedNum() != other.getOverSpeedNum()) return false;
        if (this.getFatigueDuration() != other.getFatigueDuration()) return false;
        // Reference fields use a null-aware test: two nulls are equal, and a null never equals a
        // non-null value.
        Object this$day = this.getDay();
        Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        Object this$plateColor = this.getPlateColor();
        Object other$plateColor = other.getPlateColor();
        if (this$plateColor == null ? other$plateColor != null : !this$plateColor.equals(other$plateColor))
            return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        Object this$monitorName = this.getMonitorName();
        Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$groupId = this.getGroupId();
        Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        Object this$groupName = this.getGroupName();
        Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        return true;
    }

    /**
     * A subclass that overrides this to test for its own type makes base and subclass instances
     * unequal both ways.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MonitorStatsInfo;
    }

    @Override
    public int hashCode() {
        // Mixes in every field that equals compares, using multiply by 59 then add, so instances
        // that are equal always produce equal hashes.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAccessStatus();
        result = result * PRIME + this.getOperation();
        result = result * PRIME + this.getUplineStatus();
        final long $trackTotalMile = Double.doubleToLongBits(this.getTrackTotalMile());
        // Each double becomes its 64 raw bits, folded to 32 by XOR-ing the high half into the low
        // half; 1.0 has bits 0x3FF0000000000000, so the fold yields 0x3FF00000.
        result = result * PRIME + (int) ($trackTotalMile >>> 32 ^ $trackTotalMile);
        final long $trackTotalMileFull = Double.doubleToLongBits(this.getTrackTotalMileFull());
        result = result * PRIME + (int) ($trackTotalMileFull >>> 32 ^ $trackTotalMileFull);
        final long $trackFullRate = Double.doubleToLongBits(this.getTrackFullRate());
        result = result * PRIME + (int) ($trackFullRate >>> 32 ^ $trackFullRate);
        result = result * PRIME + this.getPositionalNum();
        result = result * PRIME + this.getPositionalPassNum();
        final long $positionalPassRate = Double.doubleToLongBits(this.getPositionalPassRate());
        result = result * PRIME + (int) ($positionalPassRate >>> 32 ^ $positionalPassRate);
        result = result * PRIME + this.getDriftNum();
        result = result * PRIME + this.getOverSpeedNum();
        final long $fatigueDuration = this.getFatigueDuration();
        // The long is folded the same way without any bit conversion: a duration of 5 adds 5,
        // while 4294967296 (2^32) folds to 1.
        result = result * PRIME + (int) ($fatigueDuration >>> 32 ^ $fatigueDuration);
        Object $day = this.getDay();
        // A null reference contributes the constant 43 in place of a hash code.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        Object $plateColor = this.getPlateColor();
        result = result * PRIME + ($plateColor == null ? 43 : $plateColor.hashCode());
        Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in declaration order, and null references print as the text null through
        // string concatenation.
        return "MonitorStatsInfo(day=" + this.getDay() + ", monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", plateColor=" + this.getPlateColor() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", accessStatus=" + this.getAccessStatus() + ", operation=" + this.getOperation() + ", uplineStatus=" + this.getUplineStatus() + ", trackTotalMile=" + this.getTrackTotalMile() + ", trackTotalMileFull=" + this.getTrackTotalMileFull() + ", trackFullRate=" + this.getTrackFullRate() + ", positionalNum=" + this.getPositionalNum() + ", positionalPassNum=" + this.getPositionalPassNum() + ", positionalPassRate=" + this.getPositionalPassRate() + ", driftNum=" + this.getDriftNum() + ", overSpeedNum=" + this.getOverSpeedNum() + ", fatigueDuration=" + this.getFatigueDuration() + ")";
    }
}
