/*
 * Carries one row of counts of seven alarm kinds for a given day and group as a mutable,
 * serializable bean. The counts are boxed Longs, so a count that was never set stays null rather
 * than reading as zero, and any code that sums them has to handle null. equals, canEqual and
 * hashCode are value-based over all ten fields and compare them in the same order: day, the seven
 * counts, then group id and name. When a field is added, those three methods and toString each
 * need it added by hand.
 */
package com.zw.set.entity.failureflagstats;

import java.io.Serializable;

/**
 * 故障标志统计实体类
 */
public class FailureFlagStats implements Serializable{
    /**
     * A fixed serial version keeps earlier serialized instances readable after the class is
     * recompiled, where Java would otherwise derive a new UID and reject them.
     */
    private static final long serialVersionUID = -4603849965811160668L;
    /**
     * 日期
     */
    private Long day;
    /**
     * 小组id
     */
    private String groupId;
    /**
     * 所属小组名称
     */
    private String groupName;
    /**
     * 偏离路线总数
     */
    private Long lineDeviate;
    /**
     * 不按路线行驶总数
     */
    private Long notFollowLine;
    /**
     * 驶出区域总数
     */
    private Long outArea;
    /**
     * 进入区域总数
     */
    private Long enterArea;
    /**
     * 超速总数
     */
    private Long overSpeed;
    /**
     * 司机身份异常总数
     */
    private Long driverIdentity;
    /**
     * 疲劳驾驶总数
     */
    private Long fatigue;

    public Long getDay() {
        return day;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getLineDeviate() {
        return lineDeviate;
    }

    public Long getNotFollowLine() {
        return notFollowLine;
    }

    public Long getOutArea() {
        return outArea;
    }

    public Long getEnterArea() {
        return enterArea;
    }

    public Long getOverSpeed() {
        return overSpeed;
    }

    public Long getDriverIdentity() {
        return driverIdentity;
    }

    public Long getFatigue() {
        return fatigue;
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

    /**
     * Setters store the value as given, null included; nothing here limits a count's range or
     * sign.
     */
    public void setLineDeviate(Long lineDeviate) {
        this.lineDeviate = lineDeviate;
    }

    public void setNotFollowLine(Long notFollowLine) {
        this.notFollowLine = notFollowLine;
    }

    public void setOutArea(Long outArea) {
        this.outArea = outArea;
    }

    public void setEnterArea(Long enterArea) {
        this.enterArea = enterArea;
    }

    public void setOverSpeed(Long overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setDriverIdentity(Long driverIdentity) {
        this.driverIdentity = driverIdentity;
    }

    public void setFatigue(Long fatigue) {
        this.fatigue = fatigue;
    }

    /**
     * Each field pair matches only when both are null or equal by Long or String equals, so a null
     * count and 0L are different. Long equality compares values rather than references, so large
     * counts outside the boxed-Long cache still match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FailureFlagStats)) return false;
        final FailureFlagStats other = (FailureFlagStats) o;
        // The reverse check lets a subclass that overrides canEqual refuse equality in both
        // directions, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$lineDeviate = this.getLineDeviate();
        final Object other$lineDeviate = other.getLineDeviate();
        if (this$lineDeviate == null ? other$lineDeviate != null : !this$lineDeviate.equals(other$lineDeviate))
            return false;
        final Object this$notFollowLine = this.getNotFollowLine();
        final Object other$notFollowLine = other.getNotFollowLine();
        if (this$notFollowLine == null ? other$notFollowLine != null : !this$notFollowLine.equals(other$notFollowLine))
            return false;
        final Object this$outArea = this.getOutArea();
        final Object other$outArea = other.getOutArea();
        if (this$outArea == null ? other$outArea != null : !this$outArea.equals(other$outArea)) return false;
        final Object this$enterArea = this.getEnterArea();
        final Object other$enterArea = other.getEnterArea();
        if (this$enterArea == null ? other$enterArea != null : !this$enterArea.equals(other$enterArea)) return false;
        final Object this$overSpeed = this.getOverSpeed();
        final Object other$overSpeed = other.getOverSpeed();
        if (this$overSpeed == null ? other$overSpeed != null : !this$overSpeed.equals(other$overSpeed)) return false;
        final Object this$driverIdentity = this.getDriverIdentity();
        final Object other$driverIdentity = other.getDriverIdentity();
        if (this$driverIdentity == null ? other$driverIdentity != null : !this$driverIdentity.equals(other$driverIdentity))
            return false;
        final Object this$fatigue = this.getFatigue();
        final Object other$fatigue = other.getFatigue();
        if (this$fatigue == null ? other$fatigue != null : !this$fatigue.equals(other$fatigue)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        return true;
    }

    /**
     * A subclass that adds fields to equality would override this to accept only its own type, so
     * that a base instance never equals one of its instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FailureFlagStats;
    }

    /**
     * Uses the same fields and order as equals, multiplying by 59 and adding 43 for null. For
     * example, a null day gives 1*59+43 = 102, and a lineDeviate of 5 then gives 102*59+5 = 6023,
     * since Long's hash of a small non-negative value is the value itself. A null count adds 43
     * where 0L adds 0, which matches equals treating them as different. Overflow wraps silently,
     * and changing any field changes the hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $lineDeviate = this.getLineDeviate();
        result = result * PRIME + ($lineDeviate == null ? 43 : $lineDeviate.hashCode());
        final Object $notFollowLine = this.getNotFollowLine();
        result = result * PRIME + ($notFollowLine == null ? 43 : $notFollowLine.hashCode());
        final Object $outArea = this.getOutArea();
        result = result * PRIME + ($outArea == null ? 43 : $outArea.hashCode());
        final Object $enterArea = this.getEnterArea();
        result = result * PRIME + ($enterArea == null ? 43 : $enterArea.hashCode());
        final Object $overSpeed = this.getOverSpeed();
        result = result * PRIME + ($overSpeed == null ? 43 : $overSpeed.hashCode());
        final Object $driverIdentity = this.getDriverIdentity();
        result = result * PRIME + ($driverIdentity == null ? 43 : $driverIdentity.hashCode());
        final Object $fatigue = this.getFatigue();
        result = result * PRIME + ($fatigue == null ? 43 : $fatigue.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    /**
     * Null fields print as the text "null", so the string suits logging rather than parsing.
     */
    @Override
    public String toString() {
        return "FailureFlagStats(day=" + this.getDay() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", lineDeviate=" + this.getLineDeviate() + ", notFollowLine=" + this.getNotFollowLine() + ", outArea=" + this.getOutArea() + ", enterArea=" + this.getEnterArea() + ", overSpeed=" + this.getOverSpeed() + ", driverIdentity=" + this.getDriverIdentity() + ", fatigue=" + this.getFatigue() + ")";
    }
}
