/*
 * A serializable bean for one platform's last connection state on a day: day, platform id, link
 * type and link status. It can be built empty and filled by setters, or filled at once through the
 * four-argument constructor. Two instances are equal only when all four fields are equal.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

public class AccessPlatformLastStatus implements Serializable {

    private static final long serialVersionUID = 5569644140207023674L;

    // 日时间
    private String day;
    // 平台id
    private Long platformId;
    // 连接方式
    private Integer linkType;
    // 连接状态
    private Integer linkStatus;

    /**
     * Leaves every field null, so the fields are then set one by one through the setters.
     */
    public AccessPlatformLastStatus() {
    }

    /**
     * Arguments are assigned in order: day, platformId, linkType, linkStatus. linkType and
     * linkStatus are both Integer, so swapping them still compiles but produces wrong data.
     */
    public AccessPlatformLastStatus(String day, Long platformId, Integer linkType, Integer linkStatus) {
        this.day = day;
        this.platformId = platformId;
        this.linkType = linkType;
        this.linkStatus = linkStatus;
    }

    public String getDay() {
        return day;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getLinkStatus() {
        return linkStatus;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLinkStatus(Integer linkStatus) {
        this.linkStatus = linkStatus;
    }

    /**
     * Compares platformId, linkType, linkStatus and then day. A null field matches only another
     * null field.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AccessPlatformLastStatus)) return false;
        final AccessPlatformLastStatus other = (AccessPlatformLastStatus) o;
        if (!other.canEqual(this)) return false;
        final Object this$platformId = this.getPlatformId();
        final Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        final Object this$linkType = this.getLinkType();
        final Object other$linkType = other.getLinkType();
        if (this$linkType == null ? other$linkType != null : !this$linkType.equals(other$linkType)) return false;
        final Object this$linkStatus = this.getLinkStatus();
        final Object other$linkStatus = other.getLinkStatus();
        if (this$linkStatus == null ? other$linkStatus != null : !this$linkStatus.equals(other$linkStatus))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AccessPlatformLastStatus;
    }

    /**
     * Each field is folded in as result * 59 + hash, with 43 used for null. With all four fields
     * null: 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 = 357642, 357642*59+43 = 21100921. A field
     * changed after the object is used as a hash key leaves it unreachable under its old hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        final Object $linkType = this.getLinkType();
        result = result * PRIME + ($linkType == null ? 43 : $linkType.hashCode());
        final Object $linkStatus = this.getLinkStatus();
        result = result * PRIME + ($linkStatus == null ? 43 : $linkStatus.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        return result;
    }

    public String toString() {
        return "AccessPlatformLastStatus(day=" + this.getDay() + ", platformId=" + this.getPlatformId() + ", linkType=" + this.getLinkType() + ", linkStatus=" + this.getLinkStatus() + ")";
    }
}
