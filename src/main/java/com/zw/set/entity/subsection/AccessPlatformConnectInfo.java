/*
 * A mutable, serializable record of one platform's access details: link time, platform id and
 * name, link type, link status and source type. Setters fill it one field at a time. Equality and
 * hashing use all six fields, with null treated as equal to null. toString prints every field, so
 * records can be compared in logs.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

/**
 * @description 平台接入信息
 */
public class AccessPlatformConnectInfo implements Serializable {

    /**
     * A fixed value keeps the serialized form stable across recompiles. Changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3790153312615135999L;

    // 接入时间
    private String linkTime;
    // 平台id
    private Long platformId;
    // 平台名称
    private String platformName;
    // 连接方式
    private Integer linkType;
    // 连接状态
    private Integer linkStatus;
    // 数据源类型
    private Integer sourceType;

    public String getLinkTime() {
        return linkTime;
    }

    public Long getPlatformId() {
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

    public void setLinkTime(String linkTime) {
        this.linkTime = linkTime;
    }

    public void setPlatformId(Long platformId) {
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

    /**
     * Returns true only when all six fields match, using equals rather than ==. Because of that,
     * boxed Integer and Long values outside the small cached range still compare by value.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AccessPlatformConnectInfo)) return false;
        final AccessPlatformConnectInfo other = (AccessPlatformConnectInfo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality with a plain instance, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual(this)) return false;
        final Object this$platformId = this.getPlatformId();
        final Object other$platformId = other.getPlatformId();
        // The null check comes first so that two nulls count as equal and a null field never
        // causes a NullPointerException.
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        final Object this$linkType = this.getLinkType();
        final Object other$linkType = other.getLinkType();
        if (this$linkType == null ? other$linkType != null : !this$linkType.equals(other$linkType)) return false;
        final Object this$linkStatus = this.getLinkStatus();
        final Object other$linkStatus = other.getLinkStatus();
        if (this$linkStatus == null ? other$linkStatus != null : !this$linkStatus.equals(other$linkStatus))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$linkTime = this.getLinkTime();
        final Object other$linkTime = other.getLinkTime();
        if (this$linkTime == null ? other$linkTime != null : !this$linkTime.equals(other$linkTime)) return false;
        final Object this$platformName = this.getPlatformName();
        final Object other$platformName = other.getPlatformName();
        if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AccessPlatformConnectInfo;
    }

    /**
     * Folds each field into the result as result * 59 + fieldHash, with 43 standing in for a null
     * field. With every field null: 1 → 102 → 6061 → …, and int overflow silently wraps. Equal
     * objects always get equal hashes, but changing a field after putting the object in a HashSet
     * or HashMap key breaks later lookups.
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
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $linkTime = this.getLinkTime();
        result = result * PRIME + ($linkTime == null ? 43 : $linkTime.hashCode());
        final Object $platformName = this.getPlatformName();
        result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
        return result;
    }

    /**
     * Null fields print as the text "null".
     */
    public String toString() {
        return "AccessPlatformConnectInfo(linkTime=" + this.getLinkTime() + ", platformId=" + this.getPlatformId() + ", platformName=" + this.getPlatformName() + ", linkType=" + this.getLinkType() + ", linkStatus=" + this.getLinkStatus() + ", sourceType=" + this.getSourceType() + ")";
    }
}
