/*
 * Holds connection figures for one platform. The boxed fields are ids and names, a Long create
 * time, an Integer link type, a Long day, a Long month and a Long online start time. The primitive
 * fields are int counters for online duration, interruption count and interruption duration, a
 * double online rate and an int stats-day count. The primitives start at zero and can never be
 * null, while the boxed fields start null. Equality and hashing cover all twelve fields, taking
 * the five primitives first and the boxed values after, and toString lists them in declaration
 * order.
 */
package com.zw.set.entity.platconnectstats;

import java.io.Serializable;

/**
 * 平台在线率统计
 */
public class PlatConnectStatsInfo implements Serializable {
    /**
     * A fixed serialization id keeps instances written by one build readable by another. Changing
     * it makes reading earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4021152688882542173L;

    private Long day;
    private String platformId;
    private String platformName;
    private Long createTime;
    private Integer linkType;
    /**
     * A primitive int with an explicit zero start, so a new instance reports 0 and the setter
     * cannot store null. The same holds for the two counters below.
     */
    private int onlineDuration = 0;
    private int interruptNum = 0;
    private int interruptDuration = 0;
    /**
     * Starts at 0.0. Equals compares it with Double.compare and hashCode hashes its bit pattern,
     * so both agree on what counts as the same rate.
     */
    private double onlineRate = 0D;
    private Long month;
    /**
     * Has no initialiser, but as an int field it still starts at 0, like the explicitly zeroed
     * counters above.
     */
    private int statsDays;
    /**
     * Boxed, so it stays null until set, unlike the primitive counters, and a null here makes two
     * otherwise identical instances unequal to one where it is set.
     */
    private Long onlineStartTime;

    public Long getDay() {
        return day;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public int getOnlineDuration() {
        return onlineDuration;
    }

    public int getInterruptNum() {
        return interruptNum;
    }

    public int getInterruptDuration() {
        return interruptDuration;
    }

    public double getOnlineRate() {
        return onlineRate;
    }

    public Long getMonth() {
        return month;
    }

    public int getStatsDays() {
        return statsDays;
    }

    public Long getOnlineStartTime() {
        return onlineStartTime;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setOnlineDuration(int onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setInterruptNum(int interruptNum) {
        this.interruptNum = interruptNum;
    }

    public void setInterruptDuration(int interruptDuration) {
        this.interruptDuration = interruptDuration;
    }

    public void setOnlineRate(double onlineRate) {
        this.onlineRate = onlineRate;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    public void setStatsDays(int statsDays) {
        this.statsDays = statsDays;
    }

    public void setOnlineStartTime(Long onlineStartTime) {
        this.onlineStartTime = onlineStartTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlatConnectStatsInfo)) return false;
        PlatConnectStatsInfo other = (PlatConnectStatsInfo) o;
        // Letting the other object veto the comparison keeps equals symmetric if a subclass
        // narrows canEqual to its own type.
        if (!other.canEqual((Object) this)) return false;
        if (this.getOnlineDuration() != other.getOnlineDuration()) return false;
        if (this.getInterruptNum() != other.getInterruptNum()) return false;
        if (this.getInterruptDuration() != other.getInterruptDuration()) return false;
        // Double.compare is used rather than ==, so a NaN rate equals another NaN and 0.0 differs
        // from -0.0. This matches the bit-pattern hash below; with ==, two NaN rates would hash
        // alike yet never be equal.
        if (Double.compare(this.getOnlineRate(), other.getOnlineRate()) != 0) return false;
        if (this.getStatsDays() != other.getStatsDays()) return false;
        Object this$day = this.getDay();
        Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$linkType = this.getLinkType();
        Object other$linkType = other.getLinkType();
        if (this$linkType == null ? other$linkType != null : !this$linkType.equals(other$linkType))
            return false;
        Object this$month = this.getMonth();
        Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        Object this$onlineStartTime = this.getOnlineStartTime();
        Object other$onlineStartTime = other.getOnlineStartTime();
        if (this$onlineStartTime == null ? other$onlineStartTime != null : !this$onlineStartTime.equals(other$onlineStartTime))
            return false;
        Object this$platformId = this.getPlatformId();
        Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        Object this$platformName = this.getPlatformName();
        Object other$platformName = other.getPlatformName();
        if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only its own type.
     * Otherwise a base instance and a subclass instance could be equal in one direction only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlatConnectStatsInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getOnlineDuration();
        result = result * PRIME + this.getInterruptNum();
        result = result * PRIME + this.getInterruptDuration();
        long $onlineRate = Double.doubleToLongBits(this.getOnlineRate());
        // The shift binds tighter than the XOR, so the high 32 bits are shifted down and XORed
        // with the whole long, and the cast keeps the low 32 bits. A rate of 0.0 has all-zero bits
        // and so adds 0 at this step.
        result = result * PRIME + (int) ($onlineRate >>> 32 ^ $onlineRate);
        result = result * PRIME + this.getStatsDays();
        Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $linkType = this.getLinkType();
        result = result * PRIME + ($linkType == null ? 43 : $linkType.hashCode());
        Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        Object $onlineStartTime = this.getOnlineStartTime();
        result = result * PRIME + ($onlineStartTime == null ? 43 : $onlineStartTime.hashCode());
        Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        Object $platformName = this.getPlatformName();
        result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PlatConnectStatsInfo(day=" + this.getDay() + ", platformId=" + this.getPlatformId() + ", platformName=" + this.getPlatformName() + ", createTime=" + this.getCreateTime() + ", linkType=" + this.getLinkType() + ", onlineDuration=" + this.getOnlineDuration() + ", interruptNum=" + this.getInterruptNum() + ", interruptDuration=" + this.getInterruptDuration() + ", onlineRate=" + this.getOnlineRate() + ", month=" + this.getMonth() + ", statsDays=" + this.getStatsDays() + ", onlineStartTime=" + this.getOnlineStartTime() + ")";
    }
}
