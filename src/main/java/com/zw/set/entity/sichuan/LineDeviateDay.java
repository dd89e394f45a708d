/*
 * Carries one row of ranked counts as a plain mutable bean. It holds text identifiers for a
 * monitor and its organisation, a nullable plate colour and vehicle type, nullable Long day and
 * month keys, four int counters and an int rank. Every value goes in and out only through its
 * setter and getter, and nothing is computed inside. Equality, hashing and the text form all cover
 * the full set of thirteen fields, so two rows match only when every counter, key and name agrees.
 */
package com.zw.set.entity.sichuan;

import java.io.Serializable;

/**
 *@Description 路线偏移排行实体类
 **/
public class LineDeviateDay implements Serializable {
    /**
     * Fixed serialization id. Changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3951415452315055236L;

    private String monitorId;
    /**
     * Boxed, so an unset day stays null rather than 0. equals and hashCode treat null as a value
     * of its own.
     */
    private Long day;
    private String monitorName;
    private String orgId;
    private String orgName;
    private Integer plateColor;
    private String vehicleType;
    /**
     * The counters and rank are primitives. A row built without their setters holds 0 in each and
     * compares equal to one where 0 was set explicitly.
     */
    private int cntSum;
    private int cntDeviate;
    private int cntFollow;
    private int cntMonitor;
    private Long month;
    private int rank;

    public String getMonitorId() {
        return monitorId;
    }

    public Long getDay() {
        return day;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getCntSum() {
        return cntSum;
    }

    public int getCntDeviate() {
        return cntDeviate;
    }

    public int getCntFollow() {
        return cntFollow;
    }

    public int getCntMonitor() {
        return cntMonitor;
    }

    public Long getMonth() {
        return month;
    }

    public int getRank() {
        return rank;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Setters store the value as given with no range check, so negative counts or ranks are kept
     * unchanged.
     */
    public void setCntSum(int cntSum) {
        this.cntSum = cntSum;
    }

    public void setCntDeviate(int cntDeviate) {
        this.cntDeviate = cntDeviate;
    }

    public void setCntFollow(int cntFollow) {
        this.cntFollow = cntFollow;
    }

    public void setCntMonitor(int cntMonitor) {
        this.cntMonitor = cntMonitor;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Returns true only when o is a LineDeviateDay that accepts this one through canEqual and all
     * thirteen fields match. The five int fields are compared first with !=, then the eight object
     * fields with null-aware equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LineDeviateDay)) return false;
        final LineDeviateDay other = (LineDeviateDay) o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual to refuse plain instances.
        if (!other.canEqual(this)) return false;
        if (this.getCntSum() != other.getCntSum()) return false;
        if (this.getCntDeviate() != other.getCntDeviate()) return false;
        if (this.getCntFollow() != other.getCntFollow()) return false;
        if (this.getCntMonitor() != other.getCntMonitor()) return false;
        if (this.getRank() != other.getRank()) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        // Two nulls match and a single null fails; otherwise Long.equals compares values, which ==
        // would not do for boxed Longs outside the small cache.
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$plateColor = this.getPlateColor();
        final Object other$plateColor = other.getPlateColor();
        if (this$plateColor == null ? other$plateColor != null : !this$plateColor.equals(other$plateColor))
            return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$vehicleType = this.getVehicleType();
        final Object other$vehicleType = other.getVehicleType();
        if (this$vehicleType == null ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
            return false;
        return true;
    }

    /**
     * Hook used by equals. A subclass that adds fields must override it to accept only its own
     * type, together with equals and hashCode.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LineDeviateDay;
    }

    /**
     * Every field is mutable, so changing one after the row is put in a HashSet or used as a
     * HashMap key changes its hash and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        // Each field is folded in as result*59+fieldHash, in the same order as equals, so equal
        // rows give equal hashes; int overflow wraps silently. Example: cntSum 3 then cntDeviate 1
        // gives 1*59+3=62, then 62*59+1=3659.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCntSum();
        result = result * PRIME + this.getCntDeviate();
        result = result * PRIME + this.getCntFollow();
        result = result * PRIME + this.getCntMonitor();
        result = result * PRIME + this.getRank();
        final Object $day = this.getDay();
        // A null object field adds the constant 43. A value whose own hash is 43 mixes in the same
        // way, but equals still tells the two apart.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $plateColor = this.getPlateColor();
        result = result * PRIME + ($plateColor == null ? 43 : $plateColor.hashCode());
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $vehicleType = this.getVehicleType();
        result = result * PRIME + ($vehicleType == null ? 43 : $vehicleType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order as LineDeviateDay(name=value, ...). Null fields
        // appear as the text null.
        return "LineDeviateDay(monitorId=" + this.getMonitorId() + ", day=" + this.getDay() + ", monitorName=" + this.getMonitorName() + ", orgId=" + this.getOrgId() + ", orgName=" + this.getOrgName() + ", plateColor=" + this.getPlateColor() + ", vehicleType=" + this.getVehicleType() + ", cntSum=" + this.getCntSum() + ", cntDeviate=" + this.getCntDeviate() + ", cntFollow=" + this.getCntFollow() + ", cntMonitor=" + this.getCntMonitor() + ", month=" + this.getMonth() + ", rank=" + this.getRank() + ")";
    }
}
