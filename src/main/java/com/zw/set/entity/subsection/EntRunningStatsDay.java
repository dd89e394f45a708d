/*
 * Holds one enterprise's operating statistics for a single day as a serializable value object. It
 * records the day, the enterprise and platform identity, the industry category, the
 * monitored-object count, the online duration, the upline count, two mileage figures kept as text,
 * and the positioning and positioning-failure counts. An instance is either built empty and filled
 * through the setters or built in one step with the thirteen-argument constructor. equals and
 * hashCode read all thirteen fields through the getters, so two rows match only when every field
 * matches, and a null equals only another null.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

/**
 * @Description 企业运行统计表 以day为收录实体
 */
public class EntRunningStatsDay implements Serializable {
    /**
     * Fixed stream version for Java serialization; data written under this value reads back only
     * into a class declaring the same one.
     */
    private static final long serialVersionUID = 945360992217198606L;
    /**
     * 日期
     */
    private String day;
    /**
     * 企业id
     */
    private Long enterpriseId;
    /**
     * 平台名称
     */
    private String platformName;
    /**
     * 平台id
     */
    private Long platformId;
    /**
     * 企业名称
     */
    private String enterpriseName;
    /**
     * 行业类别
     */
    private String industryCategory;
    /**
     * 监控对象数
     */
    private Integer monitorNum;
    /**
     * 上线时长
     */
    private Integer onlineDuration;
    /**
     * 上线次数
     */
    private Integer uplineNum;
    /**
     * 轨迹总里程（完整）
     */
    private String trackTotalMileFull;
    /**
     * 轨迹总里程
     */
    private String trackTotalMile;
    /**
     * 定位次数
     */
    private Integer positionalNum;
    /**
     * 定位失败次数
     */
    private Integer positionalFailNum;

    /**
     * Leaves all thirteen fields null, for callers that fill the object through the setters one
     * field at a time.
     */
    public EntRunningStatsDay() {
    }

    /**
     * Arguments are taken by position, and several neighbours share a type: platformName,
     * platformId, enterpriseName and industryCategory; monitorNum, onlineDuration and uplineNum;
     * the two mileage strings; and the two positioning counts. Swapping two of them still compiles
     * and silently stores values in the wrong fields.
     */
    public EntRunningStatsDay(String day, Long enterpriseId, String platformName, Long platformId, String enterpriseName, String industryCategory, Integer monitorNum, Integer onlineDuration, Integer uplineNum, String trackTotalMileFull, String trackTotalMile, Integer positionalNum, Integer positionalFailNum) {
        this.day = day;
        this.enterpriseId = enterpriseId;
        this.platformName = platformName;
        this.platformId = platformId;
        this.enterpriseName = enterpriseName;
        this.industryCategory = industryCategory;
        this.monitorNum = monitorNum;
        this.onlineDuration = onlineDuration;
        this.uplineNum = uplineNum;
        this.trackTotalMileFull = trackTotalMileFull;
        this.trackTotalMile = trackTotalMile;
        this.positionalNum = positionalNum;
        this.positionalFailNum = positionalFailNum;
    }

    public String getDay() {
        return day;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public Integer getMonitorNum() {
        return monitorNum;
    }

    public Integer getOnlineDuration() {
        return onlineDuration;
    }

    public Integer getUplineNum() {
        return uplineNum;
    }

    /**
     * Mileage is held as a String, so any parsing, rounding or unit handling is left to the
     * caller; this returns the text exactly as stored.
     */
    public String getTrackTotalMileFull() {
        return trackTotalMileFull;
    }

    public String getTrackTotalMile() {
        return trackTotalMile;
    }

    public Integer getPositionalNum() {
        return positionalNum;
    }

    public Integer getPositionalFailNum() {
        return positionalFailNum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setMonitorNum(Integer monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setOnlineDuration(Integer onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setUplineNum(Integer uplineNum) {
        this.uplineNum = uplineNum;
    }

    public void setTrackTotalMileFull(String trackTotalMileFull) {
        this.trackTotalMileFull = trackTotalMileFull;
    }

    public void setTrackTotalMile(String trackTotalMile) {
        this.trackTotalMile = trackTotalMile;
    }

    public void setPositionalNum(Integer positionalNum) {
        this.positionalNum = positionalNum;
    }

    /**
     * Stores the count as given; no setter in this class checks a value against another field, so
     * the caller alone keeps counts and totals consistent.
     */
    public void setPositionalFailNum(Integer positionalFailNum) {
        this.positionalFailNum = positionalFailNum;
    }

    /**
     * Checks the seven numeric fields first and then the six strings, stopping at the first
     * difference. This order only changes how soon a mismatch is found, not the result, and the
     * Long and Integer fields compare by value through equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EntRunningStatsDay)) return false;
        final EntRunningStatsDay other = (EntRunningStatsDay) o;
        // Letting the other object veto the match keeps equals symmetric when a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$enterpriseId = this.getEnterpriseId();
        final Object other$enterpriseId = other.getEnterpriseId();
        if (this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId))
            return false;
        final Object this$platformId = this.getPlatformId();
        final Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        final Object this$monitorNum = this.getMonitorNum();
        final Object other$monitorNum = other.getMonitorNum();
        if (this$monitorNum == null ? other$monitorNum != null : !this$monitorNum.equals(other$monitorNum))
            return false;
        final Object this$onlineDuration = this.getOnlineDuration();
        final Object other$onlineDuration = other.getOnlineDuration();
        if (this$onlineDuration == null ? other$onlineDuration != null : !this$onlineDuration.equals(other$onlineDuration))
            return false;
        final Object this$uplineNum = this.getUplineNum();
        final Object other$uplineNum = other.getUplineNum();
        if (this$uplineNum == null ? other$uplineNum != null : !this$uplineNum.equals(other$uplineNum))
            return false;
        final Object this$positionalNum = this.getPositionalNum();
        final Object other$positionalNum = other.getPositionalNum();
        if (this$positionalNum == null ? other$positionalNum != null : !this$positionalNum.equals(other$positionalNum))
            return false;
        final Object this$positionalFailNum = this.getPositionalFailNum();
        final Object other$positionalFailNum = other.getPositionalFailNum();
        if (this$positionalFailNum == null ? other$positionalFailNum != null : !this$positionalFailNum.equals(other$positionalFailNum))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        // day is compared as text, so two strings naming the same date in different formats count
        // as different rows.
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$platformName = this.getPlatformName();
        final Object other$platformName = other.getPlatformName();
        if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
            return false;
        final Object this$enterpriseName = this.getEnterpriseName();
        final Object other$enterpriseName = other.getEnterpriseName();
        if (this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName))
            return false;
        final Object this$industryCategory = this.getIndustryCategory();
        final Object other$industryCategory = other.getIndustryCategory();
        if (this$industryCategory == null ? other$industryCategory != null : !this$industryCategory.equals(other$industryCategory))
            return false;
        final Object this$trackTotalMileFull = this.getTrackTotalMileFull();
        final Object other$trackTotalMileFull = other.getTrackTotalMileFull();
        // The mileage strings compare character by character, so 12.5 and 12.50 are unequal here
        // even though they denote the same number.
        if (this$trackTotalMileFull == null ? other$trackTotalMileFull != null : !this$trackTotalMileFull.equals(other$trackTotalMileFull))
            return false;
        final Object this$trackTotalMile = this.getTrackTotalMile();
        final Object other$trackTotalMile = other.getTrackTotalMile();
        if (this$trackTotalMile == null ? other$trackTotalMile != null : !this$trackTotalMile.equals(other$trackTotalMile))
            return false;
        return true;
    }

    /**
     * Returns true for this class and its subclasses; a subclass that adds fields can override it
     * to return false for base instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EntRunningStatsDay;
    }

    /**
     * Folds the fields in the same order that equals checks them: each step multiplies the running
     * value by 59 and adds the field's hash, or 43 for null. Leading ids of 1L and 2L give
     * (1*59+1)*59+2=3542 before the remaining fields are folded in, and int overflow wraps. Equal
     * objects therefore hash equally, but changing a field through a setter after putting the
     * object in a hash-based set or map strands it under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enterpriseId = this.getEnterpriseId();
        result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
        final Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        final Object $monitorNum = this.getMonitorNum();
        result = result * PRIME + ($monitorNum == null ? 43 : $monitorNum.hashCode());
        final Object $onlineDuration = this.getOnlineDuration();
        result = result * PRIME + ($onlineDuration == null ? 43 : $onlineDuration.hashCode());
        final Object $uplineNum = this.getUplineNum();
        result = result * PRIME + ($uplineNum == null ? 43 : $uplineNum.hashCode());
        final Object $positionalNum = this.getPositionalNum();
        result = result * PRIME + ($positionalNum == null ? 43 : $positionalNum.hashCode());
        final Object $positionalFailNum = this.getPositionalFailNum();
        result = result * PRIME + ($positionalFailNum == null ? 43 : $positionalFailNum.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $platformName = this.getPlatformName();
        result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
        final Object $enterpriseName = this.getEnterpriseName();
        result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
        final Object $industryCategory = this.getIndustryCategory();
        result = result * PRIME + ($industryCategory == null ? 43 : $industryCategory.hashCode());
        final Object $trackTotalMileFull = this.getTrackTotalMileFull();
        result = result * PRIME + ($trackTotalMileFull == null ? 43 : $trackTotalMileFull.hashCode());
        final Object $trackTotalMile = this.getTrackTotalMile();
        result = result * PRIME + ($trackTotalMile == null ? 43 : $trackTotalMile.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with a null field shown as the word null, so no
     * field is left out of log output.
     */
    @Override
    public String toString() {
        return "EntRunningStatsDay(day=" + this.getDay() + ", enterpriseId=" + this.getEnterpriseId() + ", platformName=" + this.getPlatformName() + ", platformId=" + this.getPlatformId() + ", enterpriseName=" + this.getEnterpriseName() + ", industryCategory=" + this.getIndustryCategory() + ", monitorNum=" + this.getMonitorNum() + ", onlineDuration=" + this.getOnlineDuration() + ", uplineNum=" + this.getUplineNum() + ", trackTotalMileFull=" + this.getTrackTotalMileFull() + ", trackTotalMile=" + this.getTrackTotalMile() + ", positionalNum=" + this.getPositionalNum() + ", positionalFailNum=" + this.getPositionalFailNum() + ")";
    }
}
