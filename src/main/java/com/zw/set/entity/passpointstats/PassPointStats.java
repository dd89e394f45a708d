/*
 * Holds one counted row: a Long day and a Long pass count, alongside ids and names for a pass, a
 * monitor and a group. Only the default constructor exists, so all eight fields start null and are
 * filled one at a time through setters. The equals, hashCode and toString methods read the fields
 * back through the getters, so all three see the same eight values.
 */
package com.zw.set.entity.passpointstats;

import java.io.Serializable;

public class PassPointStats implements Serializable {
    /**
     * A fixed serialization id keeps instances written by one build readable by another. Changing
     * it makes reading previously serialized rows fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2864009392991740050L;

    /**
     * Boxed, so an unset day stays null, and equals treats null and any number as different.
     */
    private Long day;
    private String passId;
    private String passName;
    /**
     * Boxed Long, so null and 0 are distinct. A row whose passNum is 0 does not equal one where
     * passNum was never set, and the two also hash differently.
     */
    private Long passNum;
    private String monitorId;
    private String monitorName;
    private String groupId;
    private String groupName;

    public Long getDay() {
        return day;
    }

    public String getPassId() {
        return passId;
    }

    public String getPassName() {
        return passName;
    }

    public Long getPassNum() {
        return passNum;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public void setPassNum(Long passNum) {
        this.passNum = passNum;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PassPointStats)) return false;
        PassPointStats other = (PassPointStats) o;
        // Calling canEqual on the other object, not on this one, keeps equality symmetric when a
        // subclass narrows canEqual to its own type.
        if (!other.canEqual((Object) this)) return false;
        Object this$day = this.getDay();
        Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        Object this$passNum = this.getPassNum();
        Object other$passNum = other.getPassNum();
        if (this$passNum == null ? other$passNum != null : !this$passNum.equals(other$passNum))
            return false;
        Object this$passId = this.getPassId();
        Object other$passId = other.getPassId();
        if (this$passId == null ? other$passId != null : !this$passId.equals(other$passId)) return false;
        Object this$passName = this.getPassName();
        Object other$passName = other.getPassName();
        if (this$passName == null ? other$passName != null : !this$passName.equals(other$passName)) return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId))
            return false;
        Object this$monitorName = this.getMonitorName();
        Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$groupId = this.getGroupId();
        Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        Object this$groupName = this.getGroupName();
        Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only instances of
     * itself. Otherwise a base row and a subclass row could be equal in one direction only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PassPointStats;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        Object $passNum = this.getPassNum();
        result = result * PRIME + ($passNum == null ? 43 : $passNum.hashCode());
        Object $passId = this.getPassId();
        result = result * PRIME + ($passId == null ? 43 : $passId.hashCode());
        Object $passName = this.getPassName();
        result = result * PRIME + ($passName == null ? 43 : $passName.hashCode());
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

    @Override
    public String toString() {
        return "PassPointStats(day=" + this.getDay() + ", passId=" + this.getPassId() + ", passName=" + this.getPassName() + ", passNum=" + this.getPassNum() + ", monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ")";
    }
}
