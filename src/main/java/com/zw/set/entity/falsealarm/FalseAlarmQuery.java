/*
 * Holds one row of false-alarm tallies for a day, identified by dealId, dealName, dealOrgName and
 * a type string, with five int counters for alarm kinds. Unlike the Long counts in the stats
 * beans, the counters are primitives that start at zero, so they are never null and an instance
 * built without setters reports zero for each. equals and hashCode are value-based over all ten
 * fields, with the counters compared first.
 */
package com.zw.set.entity.falsealarm;

import java.io.Serializable;

/**
 * 虚警统计实体类
 */
public class FalseAlarmQuery implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized instances readable after the class is
     * recompiled.
     */
    private static final long serialVersionUID = -6968827487695006991L;

    private Long day;

    private String dealId;

    private String dealName;

    private String dealOrgName;

    private String type;

    /**
     * Each counter starts at zero. The setters replace the value rather than add to it, so code
     * that accumulates counts must read, add and set.
     */
    private int tired = 0;

    private int distraction = 0;

    private int exception = 0;

    private int crash = 0;

    private int intenseDriving = 0;

    public Long getDay() {
        return day;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealName() {
        return dealName;
    }

    public String getDealOrgName() {
        return dealOrgName;
    }

    public String getType() {
        return type;
    }

    public int getTired() {
        return tired;
    }

    public int getDistraction() {
        return distraction;
    }

    public int getException() {
        return exception;
    }

    public int getCrash() {
        return crash;
    }

    public int getIntenseDriving() {
        return intenseDriving;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public void setDealOrgName(String dealOrgName) {
        this.dealOrgName = dealOrgName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTired(int tired) {
        this.tired = tired;
    }

    public void setDistraction(int distraction) {
        this.distraction = distraction;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public void setCrash(int crash) {
        this.crash = crash;
    }

    public void setIntenseDriving(int intenseDriving) {
        this.intenseDriving = intenseDriving;
    }

    /**
     * The int counters are compared first with a direct != because that is cheaper. The boxed and
     * String fields follow and are compared null-safely, where null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FalseAlarmQuery)) return false;
        final FalseAlarmQuery other = (FalseAlarmQuery) o;
        // The reverse canEqual check keeps equality symmetric if a subclass overrides canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getTired() != other.getTired()) return false;
        if (this.getDistraction() != other.getDistraction()) return false;
        if (this.getException() != other.getException()) return false;
        if (this.getCrash() != other.getCrash()) return false;
        if (this.getIntenseDriving() != other.getIntenseDriving()) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$dealId = this.getDealId();
        final Object other$dealId = other.getDealId();
        if (this$dealId == null ? other$dealId != null : !this$dealId.equals(other$dealId)) return false;
        final Object this$dealName = this.getDealName();
        final Object other$dealName = other.getDealName();
        if (this$dealName == null ? other$dealName != null : !this$dealName.equals(other$dealName)) return false;
        final Object this$dealOrgName = this.getDealOrgName();
        final Object other$dealOrgName = other.getDealOrgName();
        if (this$dealOrgName == null ? other$dealOrgName != null : !this$dealOrgName.equals(other$dealOrgName))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FalseAlarmQuery;
    }

    /**
     * Counters are added directly as their own hash. With all five at zero the value runs 1, 59,
     * 3481, 205379, 12117361, 714924299. The next step, 714924299*59+43 for a null day, exceeds
     * the int range and wraps, which Java int arithmetic allows. A null object field adds 43.
     * Mutating any field after the object is put in a hash-based collection makes it unfindable
     * there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getTired();
        result = result * PRIME + this.getDistraction();
        result = result * PRIME + this.getException();
        result = result * PRIME + this.getCrash();
        result = result * PRIME + this.getIntenseDriving();
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $dealId = this.getDealId();
        result = result * PRIME + ($dealId == null ? 43 : $dealId.hashCode());
        final Object $dealName = this.getDealName();
        result = result * PRIME + ($dealName == null ? 43 : $dealName.hashCode());
        final Object $dealOrgName = this.getDealOrgName();
        result = result * PRIME + ($dealOrgName == null ? 43 : $dealOrgName.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        return result;
    }

    /**
     * Null object fields print as "null", and the counters always print as numbers.
     */
    @Override
    public String toString() {
        return "FalseAlarmQuery(day=" + this.getDay() + ", dealId=" + this.getDealId() + ", dealName=" + this.getDealName() + ", dealOrgName=" + this.getDealOrgName() + ", type=" + this.getType() + ", tired=" + this.getTired() + ", distraction=" + this.getDistraction() + ", exception=" + this.getException() + ", crash=" + this.getCrash() + ", intenseDriving=" + this.getIntenseDriving() + ")";
    }
}
