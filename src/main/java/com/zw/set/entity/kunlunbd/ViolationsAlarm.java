/*
 * Holds one alarm record for a monitored target: the target, its driver and their organizations,
 * the alarm's type and name, its start and end times, and a mileage value. An instance is built
 * only through the full-argument constructor and can then be changed through plain setters. equals
 * and hashCode compare all fourteen fields by value, and each treats null as a legitimate value.
 * canEqual lets subclasses keep equality symmetric, and the class is Serializable so records can
 * be written out and read back with the stored version number.
 */
package com.zw.set.entity.kunlunbd;

import java.io.Serializable;

/**
 * 实体: 监控告警
 *
 **/
public class ViolationsAlarm implements Serializable {

    /**
     * 自动生成 序列化版本号
     */
    private static final long serialVersionUID = 6013597015648998389L;

    /**
     * 监控ID
     */
    private String monitorId;


    /**
     * 开始时间
     */
    private Long alarmStartTime;


    /**
     * 告警类型
     */
    private Integer alarmType;


    /**
     * 司机id
     */
    private String driverId;

    /**
     * 监控名称
     */
    private String monitorName;


    /**
     * 司机名称
     */
    private String driverName;


    /**
     * 司机号(工号)
     */
    private String driverNumber;

    /**
     * 司机所属组织Id
     */
    private String driverOrgId;


    /**
     * 司机所属组织名称
     */
    private String driverOrgName;


    /**
     * 车辆类型
     */
    private String vehicleType;


    /**
     * 监控所属组织名称
     */
    private String monitorOrgName;

    /**
     * 告警名称
     */
    private String alarmName;


    /**
     * 结束时间
     */
    private Long alarmEndTime;


    /**
     * 里程值
     */
    private Double mileage;


    /**
     * This is the only constructor, and declaring it removes Java's implicit no-argument
     * constructor, so every instance needs all fourteen values supplied in this exact order.
     * Arguments are stored as given with no null checks or validation. The boxed alarmType,
     * alarmStartTime, alarmEndTime and mileage may therefore be null, and equals, hashCode and
     * toString all tolerate that.
     */
    public ViolationsAlarm(String monitorId, Long alarmStartTime, Integer alarmType, String driverId,
                           String monitorName, String driverName, String driverNumber,
                           String driverOrgId, String driverOrgName, String vehicleType, String monitorOrgName, String alarmName, Long alarmEndTime, Double mileage) {
        // Fields are assigned in parameter order. Many neighbouring parameters are Strings, for
        // example driverName and driverNumber, so a caller that swaps two of them compiles cleanly
        // and silently stores the values in the wrong fields.
        this.monitorId = monitorId;
        this.alarmStartTime = alarmStartTime;
        this.alarmType = alarmType;
        this.driverId = driverId;
        this.monitorName = monitorName;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.driverOrgId = driverOrgId;
        this.driverOrgName = driverOrgName;
        this.vehicleType = vehicleType;
        this.monitorOrgName = monitorOrgName;
        this.alarmName = alarmName;
        this.alarmEndTime = alarmEndTime;
        this.mileage = mileage;
    }


    /**
     * The getters return the fields directly. equals, hashCode and toString read every value
     * through these getters rather than the fields, so a subclass that overrides a getter also
     * changes how instances compare, hash and print.
     */
    public String getMonitorId() {
        return monitorId;
    }

    public Long getAlarmStartTime() {
        return alarmStartTime;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getDriverOrgId() {
        return driverOrgId;
    }

    public String getDriverOrgName() {
        return driverOrgName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getMonitorOrgName() {
        return monitorOrgName;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Long getAlarmEndTime() {
        return alarmEndTime;
    }

    public Double getMileage() {
        return mileage;
    }

    /**
     * The setters replace values without any validation. Every field takes part in hashCode, so
     * changing any of them on an instance already stored in a HashSet, or used as a HashMap key,
     * leaves it in the wrong bucket and makes later lookups miss it.
     */
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setAlarmStartTime(Long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDriverOrgId(String driverOrgId) {
        this.driverOrgId = driverOrgId;
    }

    public void setDriverOrgName(String driverOrgName) {
        this.driverOrgName = driverOrgName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setMonitorOrgName(String monitorOrgName) {
        this.monitorOrgName = monitorOrgName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmEndTime(Long alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    /**
     * Checks run cheapest first: identity, then the type test, then the reverse canEqual call,
     * then the fourteen fields. The first mismatching field returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ViolationsAlarm)) return false;
        ViolationsAlarm other = (ViolationsAlarm) o;
        // The check is asked of the other object with this as the argument. If a subclass
        // overrides canEqual to accept only its own type, a base instance and a subclass instance
        // compare unequal in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Each field follows the same null-safe rule: null equals only null, and otherwise the
        // boxed value's equals decides. So two records with alarmStartTime null match each other,
        // while null against 0L does not.
        final Object this$alarmStartTime = this.getAlarmStartTime();
        final Object other$alarmStartTime = other.getAlarmStartTime();
        if (this$alarmStartTime == null ? other$alarmStartTime != null : !this$alarmStartTime.equals(other$alarmStartTime))
            return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$alarmEndTime = this.getAlarmEndTime();
        final Object other$alarmEndTime = other.getAlarmEndTime();
        if (this$alarmEndTime == null ? other$alarmEndTime != null : !this$alarmEndTime.equals(other$alarmEndTime))
            return false;
        // Double.equals compares bit patterns, so two NaN mileages count as equal while 0.0 and
        // -0.0 do not, unlike the == operator on primitives.
        final Object this$mileage = this.getMileage();
        final Object other$mileage = other.getMileage();
        if (this$mileage == null ? other$mileage != null : !this$mileage.equals(other$mileage)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$driverId = this.getDriverId();
        final Object other$driverId = other.getDriverId();
        if (this$driverId == null ? other$driverId != null : !this$driverId.equals(other$driverId)) return false;
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$driverName = this.getDriverName();
        final Object other$driverName = other.getDriverName();
        if (this$driverName == null ? other$driverName != null : !this$driverName.equals(other$driverName))
            return false;
        final Object this$driverNumber = this.getDriverNumber();
        final Object other$driverNumber = other.getDriverNumber();
        if (this$driverNumber == null ? other$driverNumber != null : !this$driverNumber.equals(other$driverNumber))
            return false;
        final Object this$driverOrgId = this.getDriverOrgId();
        final Object other$driverOrgId = other.getDriverOrgId();
        if (this$driverOrgId == null ? other$driverOrgId != null : !this$driverOrgId.equals(other$driverOrgId))
            return false;
        final Object this$driverOrgName = this.getDriverOrgName();
        final Object other$driverOrgName = other.getDriverOrgName();
        if (this$driverOrgName == null ? other$driverOrgName != null : !this$driverOrgName.equals(other$driverOrgName))
            return false;
        final Object this$vehicleType = this.getVehicleType();
        final Object other$vehicleType = other.getVehicleType();
        if (this$vehicleType == null ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
            return false;
        final Object this$monitorOrgName = this.getMonitorOrgName();
        final Object other$monitorOrgName = other.getMonitorOrgName();
        if (this$monitorOrgName == null ? other$monitorOrgName != null : !this$monitorOrgName.equals(other$monitorOrgName))
            return false;
        final Object this$alarmName = this.getAlarmName();
        final Object other$alarmName = other.getAlarmName();
        if (this$alarmName == null ? other$alarmName != null : !this$alarmName.equals(other$alarmName)) return false;
        // This is reached only when all fourteen fields matched under the null-safe rule.
        return true;
    }

    /**
     * This returns true for this class and any subclass. A subclass adding its own state would
     * override it so equals can reject mixed comparisons.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ViolationsAlarm;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = result * 59 + fieldHash, with 43 used for null, over
        // the same fields equals compares, so equal objects always get equal hashes. For example,
        // when every field is null, the first two steps give 1 * 59 + 43 = 102 and then 102 * 59 +
        // 43 = 6061. Later steps overflow int and wrap silently, which is harmless because a hash
        // only needs to be consistent.
        final int PRIME = 59;
        int result = 1;
        final Object $alarmStartTime = this.getAlarmStartTime();
        result = result * PRIME + ($alarmStartTime == null ? 43 : $alarmStartTime.hashCode());
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $alarmEndTime = this.getAlarmEndTime();
        result = result * PRIME + ($alarmEndTime == null ? 43 : $alarmEndTime.hashCode());
        final Object $mileage = this.getMileage();
        result = result * PRIME + ($mileage == null ? 43 : $mileage.hashCode());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $driverId = this.getDriverId();
        result = result * PRIME + ($driverId == null ? 43 : $driverId.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $driverName = this.getDriverName();
        result = result * PRIME + ($driverName == null ? 43 : $driverName.hashCode());
        final Object $driverNumber = this.getDriverNumber();
        result = result * PRIME + ($driverNumber == null ? 43 : $driverNumber.hashCode());
        final Object $driverOrgId = this.getDriverOrgId();
        result = result * PRIME + ($driverOrgId == null ? 43 : $driverOrgId.hashCode());
        final Object $driverOrgName = this.getDriverOrgName();
        result = result * PRIME + ($driverOrgName == null ? 43 : $driverOrgName.hashCode());
        final Object $vehicleType = this.getVehicleType();
        result = result * PRIME + ($vehicleType == null ? 43 : $vehicleType.hashCode());
        final Object $monitorOrgName = this.getMonitorOrgName();
        result = result * PRIME + ($monitorOrgName == null ? 43 : $monitorOrgName.hashCode());
        final Object $alarmName = this.getAlarmName();
        result = result * PRIME + ($alarmName == null ? 43 : $alarmName.hashCode());
        // The result depends on field order, so two records whose values sit in different fields
        // usually hash differently even when the same values appear.
        return result;
    }

    @Override
    public String toString() {
        // This prints every field in constructor order through the getters, and null values appear
        // as the text "null". Driver names and numbers are included, so the whole record appears
        // wherever this string is logged.
        return "ViolationsAlarm(monitorId=" + this.getMonitorId() + ", alarmStartTime=" + this.getAlarmStartTime() + ", alarmType=" + this.getAlarmType() + ", driverId=" + this.getDriverId() + ", monitorName=" + this.getMonitorName() + ", driverName=" + this.getDriverName() + ", driverNumber=" + this.getDriverNumber() + ", driverOrgId=" + this.getDriverOrgId() + ", driverOrgName=" + this.getDriverOrgName() + ", vehicleType=" + this.getVehicleType() + ", monitorOrgName=" + this.getMonitorOrgName() + ", alarmName=" + this.getAlarmName() + ", alarmEndTime=" + this.getAlarmEndTime() + ", mileage=" + this.getMileage() + ")";
    }
}
