/*
 * Carries seven values: ids and names for a monitor, a pass and a group, plus a Long pass time.
 * Every field is boxed or a String, so each one starts null until its setter is called, and
 * nothing checks that any field is set. The equals, hashCode and toString methods all read the
 * fields through the getters. Because of that, the three stay consistent only while each of them
 * covers the same seven fields.
 */
package com.zw.set.entity.passpointstats;

import java.io.Serializable;

/**
 * 过车统计详情
 */
public class PassPointDetail implements Serializable {
    /**
     * A fixed serialization id lets an instance written by one build be read by another. Changing
     * this value makes reading earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8877887275091397730L;

    private String monitorId;
    /**
     * Boxed, so an unset time stays null rather than 0, and equals and hashCode treat null as its
     * own value, distinct from any number.
     */
    private Long passTime;
    private String monitorName;
    private String passId;
    private String passName;
    private String groupId;
    private String groupName;

    public String getMonitorId() {
        return monitorId;
    }

    public Long getPassTime() {
        return passTime;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getPassId() {
        return passId;
    }

    public String getPassName() {
        return passName;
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

    public void setPassTime(Long passTime) {
        this.passTime = passTime;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPassName(String passName) {
        this.passName = passName;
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
        if (!(o instanceof PassPointDetail)) return false;
        PassPointDetail other = (PassPointDetail) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain PassPointDetail instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$passTime = this.getPassTime();
        Object other$passTime = other.getPassTime();
        if (this$passTime == null ? other$passTime != null : !this$passTime.equals(other$passTime))
            return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId))
            return false;
        Object this$monitorName = this.getMonitorName();
        Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$passId = this.getPassId();
        Object other$passId = other.getPassId();
        if (this$passId == null ? other$passId != null : !this$passId.equals(other$passId)) return false;
        Object this$passName = this.getPassName();
        Object other$passName = other.getPassName();
        if (this$passName == null ? other$passName != null : !this$passName.equals(other$passName)) return false;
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
     * A subclass that adds fields to equals should override this to accept only its own type.
     * Otherwise a base instance and a subclass instance could compare equal one way but not the
     * other.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PassPointDetail;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $passTime = this.getPassTime();
        result = result * PRIME + ($passTime == null ? 43 : $passTime.hashCode());
        Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        Object $passId = this.getPassId();
        result = result * PRIME + ($passId == null ? 43 : $passId.hashCode());
        Object $passName = this.getPassName();
        result = result * PRIME + ($passName == null ? 43 : $passName.hashCode());
        Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PassPointDetail(monitorId=" + this.getMonitorId() + ", passTime=" + this.getPassTime() + ", monitorName=" + this.getMonitorName() + ", passId=" + this.getPassId() + ", passName=" + this.getPassName() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ")";
    }
}
