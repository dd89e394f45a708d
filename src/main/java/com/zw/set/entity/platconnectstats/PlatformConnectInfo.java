/*
 * Records one connection event for a platform. It holds a Long link time, the platform id and
 * name, and three Integer codes for link type, link status and source type. All six fields are
 * boxed or Strings, so each starts null until set. The equals, hashCode and toString methods read
 * the fields through the getters. Equals and hashCode handle the four numeric fields before the
 * two strings.
 */
package com.zw.set.entity.platconnectstats;

import java.io.Serializable;

/**
 * 平台上下线
 */
public class PlatformConnectInfo implements Serializable {
    /**
     * A fixed serialization id lets an event written by one build be read by another. Changing it
     * makes earlier serialized events fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -5157154415142005598L;

    private Long linkTime;
    private String platformId;
    private String platformName;
    /**
     * Boxed Integer, as are the two codes below. Equals therefore compares them by value through
     * Integer.equals, and a null code differs from 0.
     */
    private Integer linkType;
    private Integer linkStatus;
    private Integer sourceType;

    public Long getLinkTime() {
        return linkTime;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getLinkStatus() {
        return linkStatus;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setLinkTime(Long linkTime) {
        this.linkTime = linkTime;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLinkStatus(Integer linkStatus) {
        this.linkStatus = linkStatus;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlatformConnectInfo)) return false;
        PlatformConnectInfo other = (PlatformConnectInfo) o;
        // Deferring to the other object's canEqual keeps equality symmetric if a subclass
        // overrides canEqual to refuse base instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$linkTime = this.getLinkTime();
        Object other$linkTime = other.getLinkTime();
        if (this$linkTime == null ? other$linkTime != null : !this$linkTime.equals(other$linkTime))
            return false;
        Object this$linkType = this.getLinkType();
        Object other$linkType = other.getLinkType();
        if (this$linkType == null ? other$linkType != null : !this$linkType.equals(other$linkType))
            return false;
        Object this$linkStatus = this.getLinkStatus();
        Object other$linkStatus = other.getLinkStatus();
        if (this$linkStatus == null ? other$linkStatus != null : !this$linkStatus.equals(other$linkStatus))
            return false;
        Object this$sourceType = this.getSourceType();
        Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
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
     * Otherwise a base event and a subclass event could compare equal one way but not the other.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlatformConnectInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $linkTime = this.getLinkTime();
        result = result * PRIME + ($linkTime == null ? 43 : $linkTime.hashCode());
        Object $linkType = this.getLinkType();
        result = result * PRIME + ($linkType == null ? 43 : $linkType.hashCode());
        Object $linkStatus = this.getLinkStatus();
        result = result * PRIME + ($linkStatus == null ? 43 : $linkStatus.hashCode());
        Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        Object $platformName = this.getPlatformName();
        result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PlatformConnectInfo(linkTime=" + this.getLinkTime() + ", platformId=" + this.getPlatformId() + ", platformName=" + this.getPlatformName() + ", linkType=" + this.getLinkType() + ", linkStatus=" + this.getLinkStatus() + ", sourceType=" + this.getSourceType() + ")";
    }
}
