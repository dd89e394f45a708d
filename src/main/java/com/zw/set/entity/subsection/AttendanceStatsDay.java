/*
 * A serializable per-day attendance record for one monitored subject within an organization. It
 * holds ids and names, vehicle and person type names, a deduction value, late, early, absence,
 * recess and transfer values, and a sign-in status. It can be built empty and filled by setters,
 * or built at once through the fifteen-argument constructor. Equality and hashing use all fifteen
 * fields, and toString prints all of them. Unlike the other beans here, day is a Long rather than
 * a String.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

/**
 * @description 考勤日统计
 */
public class AttendanceStatsDay implements Serializable {

    /**
     * A fixed value keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 6811626220719153924L;

    // 日期
    private Long day;
    // 主体id
    private Long monitorId;
    // 组织id
    private Long orgId;
    // 主体名称
    private String monitorName;
    // 组织名称
    private String orgName;
    // 人员名称
    private String personName;
    // 车辆类型
    private String vehicleTypeName;
    // 人员类型
    private String personTypeName;
    // 扣除
    private Integer deduction;

    // 迟到
    private Integer late;
    // 早退
    private Integer early;
    // 缺勤
    private Integer absence;
    // 休息
    private Integer recess;
    // 调动
    private Integer transfer;
    // 签到状态
    private Integer signInStatus;

    /**
     * Leaves all fifteen fields null, so they are then filled through the setters.
     */
    public AttendanceStatsDay() {
    }

    /**
     * Arguments are assigned strictly in declaration order. Many neighbours share a type, such as
     * the five Strings and the seven Integers from deduction to signInStatus. Swapping late and
     * early, for example, compiles cleanly but stores wrong values, so call sites must follow this
     * exact order.
     */
    public AttendanceStatsDay(Long day, Long monitorId, Long orgId, String monitorName, String orgName, String personName, String vehicleTypeName, String personTypeName, Integer deduction, Integer late, Integer early, Integer absence, Integer recess, Integer transfer, Integer signInStatus) {
        this.day = day;
        this.monitorId = monitorId;
        this.orgId = orgId;
        this.monitorName = monitorName;
        this.orgName = orgName;
        this.personName = personName;
        this.vehicleTypeName = vehicleTypeName;
        this.personTypeName = personTypeName;
        this.deduction = deduction;
        this.late = late;
        this.early = early;
        this.absence = absence;
        this.recess = recess;
        this.transfer = transfer;
        this.signInStatus = signInStatus;
    }

    public Long getDay() {
        return day;
    }

    public Long getMonitorId() {
        return monitorId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPersonName() {
        return personName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public Integer getDeduction() {
        return deduction;
    }

    public Integer getLate() {
        return late;
    }

    public Integer getEarly() {
        return early;
    }

    public Integer getAbsence() {
        return absence;
    }

    public Integer getRecess() {
        return recess;
    }

    public Integer getTransfer() {
        return transfer;
    }

    public Integer getSignInStatus() {
        return signInStatus;
    }

    /**
     * Any setter changes the result of equals and hashCode, because every field takes part in
     * both. Do not change an instance while it is a HashMap key or a HashSet element.
     */
    public void setDay(Long day) {
        this.day = day;
    }

    public void setMonitorId(Long monitorId) {
        this.monitorId = monitorId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public void setDeduction(Integer deduction) {
        this.deduction = deduction;
    }

    public void setLate(Integer late) {
        this.late = late;
    }

    public void setEarly(Integer early) {
        this.early = early;
    }

    public void setAbsence(Integer absence) {
        this.absence = absence;
    }

    public void setRecess(Integer recess) {
        this.recess = recess;
    }

    public void setTransfer(Integer transfer) {
        this.transfer = transfer;
    }

    public void setSignInStatus(Integer signInStatus) {
        this.signInStatus = signInStatus;
    }

    /**
     * Two records are equal only if all fifteen fields are equal. The ten numeric fields are
     * checked first and the five strings last. That order affects only how soon a mismatch ends
     * the check, not the result.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AttendanceStatsDay)) return false;
        final AttendanceStatsDay other = (AttendanceStatsDay) o;
        // The other side's canEqual must accept this object, so a subclass that narrows canEqual
        // still keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        // A null day equals only another null day. The ternary avoids calling equals on null.
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$deduction = this.getDeduction();
        final Object other$deduction = other.getDeduction();
        if (this$deduction == null ? other$deduction != null : !this$deduction.equals(other$deduction)) return false;
        final Object this$late = this.getLate();
        final Object other$late = other.getLate();
        if (this$late == null ? other$late != null : !this$late.equals(other$late)) return false;
        final Object this$early = this.getEarly();
        final Object other$early = other.getEarly();
        if (this$early == null ? other$early != null : !this$early.equals(other$early)) return false;
        final Object this$absence = this.getAbsence();
        final Object other$absence = other.getAbsence();
        if (this$absence == null ? other$absence != null : !this$absence.equals(other$absence)) return false;
        final Object this$recess = this.getRecess();
        final Object other$recess = other.getRecess();
        if (this$recess == null ? other$recess != null : !this$recess.equals(other$recess)) return false;
        final Object this$transfer = this.getTransfer();
        final Object other$transfer = other.getTransfer();
        if (this$transfer == null ? other$transfer != null : !this$transfer.equals(other$transfer)) return false;
        final Object this$signInStatus = this.getSignInStatus();
        final Object other$signInStatus = other.getSignInStatus();
        if (this$signInStatus == null ? other$signInStatus != null : !this$signInStatus.equals(other$signInStatus))
            return false;
        // String fields are compared by content, so records built from different String instances
        // with the same text are still equal.
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$personName = this.getPersonName();
        final Object other$personName = other.getPersonName();
        if (this$personName == null ? other$personName != null : !this$personName.equals(other$personName))
            return false;
        final Object this$vehicleTypeName = this.getVehicleTypeName();
        final Object other$vehicleTypeName = other.getVehicleTypeName();
        if (this$vehicleTypeName == null ? other$vehicleTypeName != null : !this$vehicleTypeName.equals(other$vehicleTypeName))
            return false;
        final Object this$personTypeName = this.getPersonTypeName();
        final Object other$personTypeName = other.getPersonTypeName();
        if (this$personTypeName == null ? other$personTypeName != null : !this$personTypeName.equals(other$personTypeName))
            return false;
        // Reached only when none of the fifteen comparisons found a difference.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass can override it to refuse equality
     * with a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AttendanceStatsDay;
    }

    /**
     * Combines all fifteen fields in the same order equals checks them, as result * 59 +
     * fieldHash, with 43 for null. For example, day = 5L and monitorId = null gives 1*59+5 = 64,
     * then 64*59+43 = 3819, and so on for the remaining thirteen fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $day = this.getDay();
        // Long.hashCode mixes the high and low 32 bits. Small day values such as 5 therefore hash
        // to themselves.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $deduction = this.getDeduction();
        result = result * PRIME + ($deduction == null ? 43 : $deduction.hashCode());
        final Object $late = this.getLate();
        result = result * PRIME + ($late == null ? 43 : $late.hashCode());
        final Object $early = this.getEarly();
        result = result * PRIME + ($early == null ? 43 : $early.hashCode());
        final Object $absence = this.getAbsence();
        result = result * PRIME + ($absence == null ? 43 : $absence.hashCode());
        final Object $recess = this.getRecess();
        result = result * PRIME + ($recess == null ? 43 : $recess.hashCode());
        final Object $transfer = this.getTransfer();
        result = result * PRIME + ($transfer == null ? 43 : $transfer.hashCode());
        final Object $signInStatus = this.getSignInStatus();
        result = result * PRIME + ($signInStatus == null ? 43 : $signInStatus.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $personName = this.getPersonName();
        result = result * PRIME + ($personName == null ? 43 : $personName.hashCode());
        final Object $vehicleTypeName = this.getVehicleTypeName();
        result = result * PRIME + ($vehicleTypeName == null ? 43 : $vehicleTypeName.hashCode());
        final Object $personTypeName = this.getPersonTypeName();
        result = result * PRIME + ($personTypeName == null ? 43 : $personTypeName.hashCode());
        // Repeated multiplication overflows int for almost any input. The value wraps silently,
        // which is harmless because only equality of hashes matters.
        return result;
    }

    /**
     * Builds one line with every field in declaration order. Null fields appear as "null" instead
     * of raising an error.
     */
    public String toString() {
        return "AttendanceStatsDay(day=" + this.getDay() + ", monitorId=" + this.getMonitorId() + ", orgId=" + this.getOrgId() + ", monitorName=" + this.getMonitorName() + ", orgName=" + this.getOrgName() + ", personName=" + this.getPersonName() + ", vehicleTypeName=" + this.getVehicleTypeName() + ", personTypeName=" + this.getPersonTypeName() + ", deduction=" + this.getDeduction() + ", late=" + this.getLate() + ", early=" + this.getEarly() + ", absence=" + this.getAbsence() + ", recess=" + this.getRecess() + ", transfer=" + this.getTransfer() + ", signInStatus=" + this.getSignInStatus() + ")";
    }
}
