/*
 * Holds one day's figures for one industry category on one platform: monitored-object count,
 * upline count and the number of vehicles that raised alarms. The constructor fixes the day,
 * category id, platform id and category name. The platform name and the two counts are filled
 * later through setters, and the alarm-vehicle count starts at 0. equals, hashCode and toString
 * cover all eight fields.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

public class IncaStatsDay implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances compatible across recompiles while the
     * field layout stays the same.
     */
    private static final long serialVersionUID = 8501578195529178083L;
    /*
    类别报警统计字段
     */
    private String day;//日时间
    private String industryCategoryId;//行业类别ID
    /**
     * platformId is a boxed Long, so it can be null; equals and hashCode handle that case.
     */
    private Long platformId;//组织ID
    private String platformName;//组织名称
    private String industryCategory;//行业类别
    private Integer monitorNum;//监控对象个数
    private Integer uplineNum;//上线数

    /**
     * This is the only count with a default. monitorNum and uplineNum stay null until their
     * setters run, while alarmVehicleNum reads as 0.
     */
    private Integer alarmVehicleNum = 0;//报警车辆数量


    /**
     * Only four of the eight fields are set here. platformName is not taken by the constructor and
     * stays null until setPlatformName is called, and then it appears in toString and affects
     * equality.
     */
    public IncaStatsDay(String day, String industryCategoryId, Long platformId, String industryCategory) {
        this.day = day;
        this.industryCategoryId = industryCategoryId;
        this.platformId = platformId;
        this.industryCategory = industryCategory;
    }

    public String getDay() {
        return day;
    }

    public String getIndustryCategoryId() {
        return industryCategoryId;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public Integer getMonitorNum() {
        return monitorNum;
    }

    public Integer getUplineNum() {
        return uplineNum;
    }

    public Integer getAlarmVehicleNum() {
        return alarmVehicleNum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIndustryCategoryId(String industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setMonitorNum(Integer monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setUplineNum(Integer uplineNum) {
        this.uplineNum = uplineNum;
    }

    public void setAlarmVehicleNum(Integer alarmVehicleNum) {
        this.alarmVehicleNum = alarmVehicleNum;
    }

    /**
     * Compares all eight fields with null-aware checks, numeric fields before strings, and uses
     * canEqual for symmetry with subclasses. Since setters can change every compared field,
     * mutating an instance held in a hash-based collection makes it unfindable there.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IncaStatsDay)) return false;
        final IncaStatsDay other = (IncaStatsDay) o;
        if (!other.canEqual(this)) return false;
        final Object this$platformId = this.getPlatformId();
        final Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        final Object this$monitorNum = this.getMonitorNum();
        final Object other$monitorNum = other.getMonitorNum();
        if (this$monitorNum == null ? other$monitorNum != null : !this$monitorNum.equals(other$monitorNum))
            return false;
        final Object this$uplineNum = this.getUplineNum();
        final Object other$uplineNum = other.getUplineNum();
        if (this$uplineNum == null ? other$uplineNum != null : !this$uplineNum.equals(other$uplineNum))
            return false;
        final Object this$alarmVehicleNum = this.getAlarmVehicleNum();
        final Object other$alarmVehicleNum = other.getAlarmVehicleNum();
        if (this$alarmVehicleNum == null ? other$alarmVehicleNum != null : !this$alarmVehicleNum.equals(other$alarmVehicleNum))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$industryCategoryId = this.getIndustryCategoryId();
        final Object other$industryCategoryId = other.getIndustryCategoryId();
        if (this$industryCategoryId == null ? other$industryCategoryId != null : !this$industryCategoryId.equals(other$industryCategoryId))
            return false;
        final Object this$platformName = this.getPlatformName();
        final Object other$platformName = other.getPlatformName();
        if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
            return false;
        final Object this$industryCategory = this.getIndustryCategory();
        final Object other$industryCategory = other.getIndustryCategory();
        if (this$industryCategory == null ? other$industryCategory != null : !this$industryCategory.equals(other$industryCategory))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IncaStatsDay;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $platformId = this.getPlatformId();
        // Long.hashCode folds the high and low 32 bits together, so a small positive id hashes to
        // itself. For example, platformId 5 gives 1*59+5 = 64, and if monitorNum is still null the
        // next step gives 64*59+43 = 3819.
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        final Object $monitorNum = this.getMonitorNum();
        result = result * PRIME + ($monitorNum == null ? 43 : $monitorNum.hashCode());
        final Object $uplineNum = this.getUplineNum();
        result = result * PRIME + ($uplineNum == null ? 43 : $uplineNum.hashCode());
        final Object $alarmVehicleNum = this.getAlarmVehicleNum();
        result = result * PRIME + ($alarmVehicleNum == null ? 43 : $alarmVehicleNum.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $industryCategoryId = this.getIndustryCategoryId();
        result = result * PRIME + ($industryCategoryId == null ? 43 : $industryCategoryId.hashCode());
        final Object $platformName = this.getPlatformName();
        result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
        final Object $industryCategory = this.getIndustryCategory();
        result = result * PRIME + ($industryCategory == null ? 43 : $industryCategory.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order. Fields not yet set, such as platformName,
     * monitorNum and uplineNum right after construction, appear as "null".
     */
    @Override
    public String toString() {
        return "IncaStatsDay(day=" + this.getDay() + ", industryCategoryId=" + this.getIndustryCategoryId() + ", platformId=" + this.getPlatformId() + ", platformName=" + this.getPlatformName() + ", industryCategory=" + this.getIndustryCategory() + ", monitorNum=" + this.getMonitorNum() + ", uplineNum=" + this.getUplineNum() + ", alarmVehicleNum=" + this.getAlarmVehicleNum() + ")";
    }
}
