/*
 * Holds one month's alarm statistics for one area and one industry category: six header values
 * (month, area, category id and name, monitored-object count, day count) plus 21 Integer alarm
 * counters. The constructor fills the header, and every counter starts at 0 until a setter changes
 * it. Callers read and write the fields only through the getters and setters. equals, hashCode and
 * toString all cover the same 27 fields, so two instances with matching header and counters are
 * interchangeable as map keys or set members.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

public class IncaAlarmStatsMonth implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles, as long as
     * the field layout stays compatible; changing it makes earlier serialized data fail to
     * deserialize.
     */
    private static final long serialVersionUID = -49118962864485943L;

    /*
    头部字段

     */
    private String month;//月份
    private String areaId;//地区ID
    private String industryCategoryId;//行业类别ID
    private String industryCategory;//行业类别
    /**
     * monitorNum and statsDay are boxed Integers taken straight from the constructor, so they may
     * be null; nothing here checks that they are positive.
     */
    private Integer monitorNum;//监控对象
    private Integer statsDay;//统计天数


    /**
     * Every counter is initialised to 0 rather than left null, so a freshly constructed instance
     * prints and compares as all zeros. A counter only becomes null if a caller passes null to its
     * setter. alarmTotal and alarmVehicleNum are separate fields; nothing in this class derives
     * either one from the per-type counters.
     */
    private Integer alarmTotal = 0;//总体报警(个)
    private Integer alarmVehicleNum = 0;//报警车辆(辆)
    private Integer speedAlarm = 0;//超速报警
    private Integer fatiguedAlarm = 0;//疲劳报警
    private Integer crashRisk = 0;//碰撞风险
    private Integer distraction = 0;//分心报警
    private Integer violationAbnormal = 0;//异常违规
    private Integer other = 0;//其他报警
    private Integer outArea = 0;//越界报警
    private Integer powerDown = 0;//电源掉电
    private Integer illegalStart = 0;//非法启动
    private Integer noSafetyBelt = 0;//未系安全带
    private Integer noHelmet = 0;//未戴安全帽
    private Integer driverMismatching = 0;//驾驶员不匹配
    private Integer expiredDocuments = 0;//证件到期
    private Integer startCars = 0;//车辆启动
    private Integer deadZone = 0;//盲区报警
    private Integer unauthorizedDrive = 0;//未授权出车
    private Integer notExamined = 0;//未考勤
    private Integer overtimeWork = 0;//超时作业
    private Integer stance = 0;//站姿

    /**
     * No no-argument constructor is declared, so every instance is created through this one with
     * all six header values. The counters are left at their 0 initial values. Arguments are stored
     * as given, with no null or range checks.
     */
    public IncaAlarmStatsMonth(String month, String areaId, String industryCategoryId, String industryCategory, Integer monitorNum, Integer statsDay) {
        this.month = month;
        this.areaId = areaId;
        this.industryCategoryId = industryCategoryId;
        this.industryCategory = industryCategory;
        this.monitorNum = monitorNum;
        this.statsDay = statsDay;
    }

    public String getMonth() {
        return month;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getIndustryCategoryId() {
        return industryCategoryId;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public Integer getMonitorNum() {
        return monitorNum;
    }

    public Integer getStatsDay() {
        return statsDay;
    }

    /**
     * Counter getters return the boxed Integer as stored, so unboxing into an int throws
     * NullPointerException if the counter was set to null.
     */
    public Integer getAlarmTotal() {
        return alarmTotal;
    }

    public Integer getAlarmVehicleNum() {
        return alarmVehicleNum;
    }

    public Integer getSpeedAlarm() {
        return speedAlarm;
    }

    public Integer getFatiguedAlarm() {
        return fatiguedAlarm;
    }

    public Integer getCrashRisk() {
        return crashRisk;
    }

    public Integer getDistraction() {
        return distraction;
    }

    public Integer getViolationAbnormal() {
        return violationAbnormal;
    }

    public Integer getOther() {
        return other;
    }

    public Integer getOutArea() {
        return outArea;
    }

    public Integer getPowerDown() {
        return powerDown;
    }

    public Integer getIllegalStart() {
        return illegalStart;
    }

    public Integer getNoSafetyBelt() {
        return noSafetyBelt;
    }

    public Integer getNoHelmet() {
        return noHelmet;
    }

    public Integer getDriverMismatching() {
        return driverMismatching;
    }

    public Integer getExpiredDocuments() {
        return expiredDocuments;
    }

    public Integer getStartCars() {
        return startCars;
    }

    public Integer getDeadZone() {
        return deadZone;
    }

    public Integer getUnauthorizedDrive() {
        return unauthorizedDrive;
    }

    public Integer getNotExamined() {
        return notExamined;
    }

    public Integer getOvertimeWork() {
        return overtimeWork;
    }

    public Integer getStance() {
        return stance;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setIndustryCategoryId(String industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setMonitorNum(Integer monitorNum) {
        this.monitorNum = monitorNum;
    }

    public void setStatsDay(Integer statsDay) {
        this.statsDay = statsDay;
    }

    /**
     * alarmTotal is stored as given. Nothing here keeps it equal to the sum of speedAlarm,
     * fatiguedAlarm and the other per-type counters, so a caller that changes one must update the
     * total itself.
     */
    public void setAlarmTotal(Integer alarmTotal) {
        this.alarmTotal = alarmTotal;
    }

    /**
     * The vehicle count is independent of the alarm counts. One vehicle can raise many alarms, so
     * this value may be lower than alarmTotal, and no setter here links the two.
     */
    public void setAlarmVehicleNum(Integer alarmVehicleNum) {
        this.alarmVehicleNum = alarmVehicleNum;
    }

    public void setSpeedAlarm(Integer speedAlarm) {
        this.speedAlarm = speedAlarm;
    }

    public void setFatiguedAlarm(Integer fatiguedAlarm) {
        this.fatiguedAlarm = fatiguedAlarm;
    }

    public void setCrashRisk(Integer crashRisk) {
        this.crashRisk = crashRisk;
    }

    public void setDistraction(Integer distraction) {
        this.distraction = distraction;
    }

    public void setViolationAbnormal(Integer violationAbnormal) {
        this.violationAbnormal = violationAbnormal;
    }

    public void setOther(Integer other) {
        this.other = other;
    }

    public void setOutArea(Integer outArea) {
        this.outArea = outArea;
    }

    public void setPowerDown(Integer powerDown) {
        this.powerDown = powerDown;
    }

    public void setIllegalStart(Integer illegalStart) {
        this.illegalStart = illegalStart;
    }

    public void setNoSafetyBelt(Integer noSafetyBelt) {
        this.noSafetyBelt = noSafetyBelt;
    }

    public void setNoHelmet(Integer noHelmet) {
        this.noHelmet = noHelmet;
    }

    public void setDriverMismatching(Integer driverMismatching) {
        this.driverMismatching = driverMismatching;
    }

    public void setExpiredDocuments(Integer expiredDocuments) {
        this.expiredDocuments = expiredDocuments;
    }

    public void setStartCars(Integer startCars) {
        this.startCars = startCars;
    }

    public void setDeadZone(Integer deadZone) {
        this.deadZone = deadZone;
    }

    public void setUnauthorizedDrive(Integer unauthorizedDrive) {
        this.unauthorizedDrive = unauthorizedDrive;
    }

    public void setNotExamined(Integer notExamined) {
        this.notExamined = notExamined;
    }

    public void setOvertimeWork(Integer overtimeWork) {
        this.overtimeWork = overtimeWork;
    }

    public void setStance(Integer stance) {
        this.stance = stance;
    }

    /**
     * Value equality over all 27 fields, with Integer counters and header numbers compared first
     * and the four String fields last. The comparison stops at the first field that differs.
     * Because every compared field has a public setter, changing an instance after it has been
     * stored in a HashSet or used as a HashMap key changes its equality and hash, and the
     * collection can no longer find it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IncaAlarmStatsMonth)) return false;
        final IncaAlarmStatsMonth other = (IncaAlarmStatsMonth) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to reject plain instances of this class. Without the check, base.equals(sub)
        // could be true while sub.equals(base) is false.
        if (!other.canEqual(this)) return false;
        final Object this$monitorNum = this.getMonitorNum();
        final Object other$monitorNum = other.getMonitorNum();
        // Each field check is null-aware: two nulls match, a null and a non-null never match, and
        // otherwise Integer.equals compares the values. For example, a counter of 0 on one side
        // and null on the other makes the objects unequal.
        if (this$monitorNum == null ? other$monitorNum != null : !this$monitorNum.equals(other$monitorNum))
            return false;
        final Object this$statsDay = this.getStatsDay();
        final Object other$statsDay = other.getStatsDay();
        if (this$statsDay == null ? other$statsDay != null : !this$statsDay.equals(other$statsDay)) return false;
        final Object this$alarmTotal = this.getAlarmTotal();
        final Object other$alarmTotal = other.getAlarmTotal();
        if (this$alarmTotal == null ? other$alarmTotal != null : !this$alarmTotal.equals(other$alarmTotal))
            return false;
        final Object this$alarmVehicleNum = this.getAlarmVehicleNum();
        final Object other$alarmVehicleNum = other.getAlarmVehicleNum();
        if (this$alarmVehicleNum == null ? other$alarmVehicleNum != null : !this$alarmVehicleNum.equals(other$alarmVehicleNum))
            return false;
        final Object this$speedAlarm = this.getSpeedAlarm();
        final Object other$speedAlarm = other.getSpeedAlarm();
        if (this$speedAlarm == null ? other$speedAlarm != null : !this$speedAlarm.equals(other$speedAlarm))
            return false;
        final Object this$fatiguedAlarm = this.getFatiguedAlarm();
        final Object other$fatiguedAlarm = other.getFatiguedAlarm();
        if (this$fatiguedAlarm == null ? other$fatiguedAlarm != null : !this$fatiguedAlarm.equals(other$fatiguedAlarm))
            return false;
        final Object this$crashRisk = this.getCrashRisk();
        final Object other$crashRisk = other.getCrashRisk();
        if (this$crashRisk == null ? other$crashRisk != null : !this$crashRisk.equals(other$crashRisk)) return false;
        final Object this$distraction = this.getDistraction();
        final Object other$distraction = other.getDistraction();
        if (this$distraction == null ? other$distraction != null : !this$distraction.equals(other$distraction))
            return false;
        final Object this$violationAbnormal = this.getViolationAbnormal();
        final Object other$violationAbnormal = other.getViolationAbnormal();
        if (this$violationAbnormal == null ? other$violationAbnormal != null : !this$violationAbnormal.equals(other$violationAbnormal))
            return false;
        final Object this$other = this.getOther();
        final Object other$other = other.getOther();
        if (this$other == null ? other$other != null : !this$other.equals(other$other)) return false;
        final Object this$outArea = this.getOutArea();
        final Object other$outArea = other.getOutArea();
        if (this$outArea == null ? other$outArea != null : !this$outArea.equals(other$outArea)) return false;
        final Object this$powerDown = this.getPowerDown();
        final Object other$powerDown = other.getPowerDown();
        if (this$powerDown == null ? other$powerDown != null : !this$powerDown.equals(other$powerDown)) return false;
        final Object this$illegalStart = this.getIllegalStart();
        final Object other$illegalStart = other.getIllegalStart();
        if (this$illegalStart == null ? other$illegalStart != null : !this$illegalStart.equals(other$illegalStart))
            return false;
        final Object this$noSafetyBelt = this.getNoSafetyBelt();
        final Object other$noSafetyBelt = other.getNoSafetyBelt();
        if (this$noSafetyBelt == null ? other$noSafetyBelt != null : !this$noSafetyBelt.equals(other$noSafetyBelt))
            return false;
        final Object this$noHelmet = this.getNoHelmet();
        final Object other$noHelmet = other.getNoHelmet();
        if (this$noHelmet == null ? other$noHelmet != null : !this$noHelmet.equals(other$noHelmet)) return false;
        final Object this$driverMismatching = this.getDriverMismatching();
        final Object other$driverMismatching = other.getDriverMismatching();
        if (this$driverMismatching == null ? other$driverMismatching != null : !this$driverMismatching.equals(other$driverMismatching))
            return false;
        final Object this$expiredDocuments = this.getExpiredDocuments();
        final Object other$expiredDocuments = other.getExpiredDocuments();
        if (this$expiredDocuments == null ? other$expiredDocuments != null : !this$expiredDocuments.equals(other$expiredDocuments))
            return false;
        final Object this$startCars = this.getStartCars();
        final Object other$startCars = other.getStartCars();
        if (this$startCars == null ? other$startCars != null : !this$startCars.equals(other$startCars)) return false;
        final Object this$deadZone = this.getDeadZone();
        final Object other$deadZone = other.getDeadZone();
        if (this$deadZone == null ? other$deadZone != null : !this$deadZone.equals(other$deadZone)) return false;
        final Object this$unauthorizedDrive = this.getUnauthorizedDrive();
        final Object other$unauthorizedDrive = other.getUnauthorizedDrive();
        if (this$unauthorizedDrive == null ? other$unauthorizedDrive != null : !this$unauthorizedDrive.equals(other$unauthorizedDrive))
            return false;
        final Object this$notExamined = this.getNotExamined();
        final Object other$notExamined = other.getNotExamined();
        if (this$notExamined == null ? other$notExamined != null : !this$notExamined.equals(other$notExamined))
            return false;
        final Object this$overtimeWork = this.getOvertimeWork();
        final Object other$overtimeWork = other.getOvertimeWork();
        if (this$overtimeWork == null ? other$overtimeWork != null : !this$overtimeWork.equals(other$overtimeWork))
            return false;
        final Object this$stance = this.getStance();
        final Object other$stance = other.getStance();
        if (this$stance == null ? other$stance != null : !this$stance.equals(other$stance)) return false;
        // The String fields are compared after the numeric ones. This order affects only how early
        // a mismatch is found, not the result.
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$areaId = this.getAreaId();
        final Object other$areaId = other.getAreaId();
        if (this$areaId == null ? other$areaId != null : !this$areaId.equals(other$areaId)) return false;
        final Object this$industryCategoryId = this.getIndustryCategoryId();
        final Object other$industryCategoryId = other.getIndustryCategoryId();
        if (this$industryCategoryId == null ? other$industryCategoryId != null : !this$industryCategoryId.equals(other$industryCategoryId))
            return false;
        final Object this$industryCategory = this.getIndustryCategory();
        final Object other$industryCategory = other.getIndustryCategory();
        if (this$industryCategory == null ? other$industryCategory != null : !this$industryCategory.equals(other$industryCategory))
            return false;
        // Reached only when all 27 fields matched, either both null or equal by value.
        return true;
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the other object so that
     * subclasses can opt out of being equal to this type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof IncaAlarmStatsMonth;
    }

    /**
     * Combines the same 27 fields that equals uses, in the same order, so equal objects always
     * produce equal hashes. Each step multiplies the running result by 59 and adds the field's
     * hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $monitorNum = this.getMonitorNum();
        // Integer.hashCode is the int value itself. For example, with monitorNum 10 and statsDay
        // 30 the first two steps give 1*59+10 = 69, then 69*59+30 = 4101. A null monitorNum would
        // give 1*59+43 = 102 instead.
        result = result * PRIME + ($monitorNum == null ? 43 : $monitorNum.hashCode());
        final Object $statsDay = this.getStatsDay();
        result = result * PRIME + ($statsDay == null ? 43 : $statsDay.hashCode());
        final Object $alarmTotal = this.getAlarmTotal();
        result = result * PRIME + ($alarmTotal == null ? 43 : $alarmTotal.hashCode());
        final Object $alarmVehicleNum = this.getAlarmVehicleNum();
        result = result * PRIME + ($alarmVehicleNum == null ? 43 : $alarmVehicleNum.hashCode());
        final Object $speedAlarm = this.getSpeedAlarm();
        result = result * PRIME + ($speedAlarm == null ? 43 : $speedAlarm.hashCode());
        final Object $fatiguedAlarm = this.getFatiguedAlarm();
        result = result * PRIME + ($fatiguedAlarm == null ? 43 : $fatiguedAlarm.hashCode());
        final Object $crashRisk = this.getCrashRisk();
        result = result * PRIME + ($crashRisk == null ? 43 : $crashRisk.hashCode());
        final Object $distraction = this.getDistraction();
        result = result * PRIME + ($distraction == null ? 43 : $distraction.hashCode());
        final Object $violationAbnormal = this.getViolationAbnormal();
        result = result * PRIME + ($violationAbnormal == null ? 43 : $violationAbnormal.hashCode());
        final Object $other = this.getOther();
        result = result * PRIME + ($other == null ? 43 : $other.hashCode());
        final Object $outArea = this.getOutArea();
        result = result * PRIME + ($outArea == null ? 43 : $outArea.hashCode());
        final Object $powerDown = this.getPowerDown();
        result = result * PRIME + ($powerDown == null ? 43 : $powerDown.hashCode());
        final Object $illegalStart = this.getIllegalStart();
        result = result * PRIME + ($illegalStart == null ? 43 : $illegalStart.hashCode());
        final Object $noSafetyBelt = this.getNoSafetyBelt();
        result = result * PRIME + ($noSafetyBelt == null ? 43 : $noSafetyBelt.hashCode());
        final Object $noHelmet = this.getNoHelmet();
        result = result * PRIME + ($noHelmet == null ? 43 : $noHelmet.hashCode());
        final Object $driverMismatching = this.getDriverMismatching();
        result = result * PRIME + ($driverMismatching == null ? 43 : $driverMismatching.hashCode());
        final Object $expiredDocuments = this.getExpiredDocuments();
        result = result * PRIME + ($expiredDocuments == null ? 43 : $expiredDocuments.hashCode());
        final Object $startCars = this.getStartCars();
        result = result * PRIME + ($startCars == null ? 43 : $startCars.hashCode());
        final Object $deadZone = this.getDeadZone();
        result = result * PRIME + ($deadZone == null ? 43 : $deadZone.hashCode());
        final Object $unauthorizedDrive = this.getUnauthorizedDrive();
        result = result * PRIME + ($unauthorizedDrive == null ? 43 : $unauthorizedDrive.hashCode());
        final Object $notExamined = this.getNotExamined();
        result = result * PRIME + ($notExamined == null ? 43 : $notExamined.hashCode());
        final Object $overtimeWork = this.getOvertimeWork();
        result = result * PRIME + ($overtimeWork == null ? 43 : $overtimeWork.hashCode());
        final Object $stance = this.getStance();
        result = result * PRIME + ($stance == null ? 43 : $stance.hashCode());
        final Object $month = this.getMonth();
        // String fields contribute String.hashCode, which depends only on the characters, so equal
        // month or area strings hash the same.
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $areaId = this.getAreaId();
        result = result * PRIME + ($areaId == null ? 43 : $areaId.hashCode());
        final Object $industryCategoryId = this.getIndustryCategoryId();
        result = result * PRIME + ($industryCategoryId == null ? 43 : $industryCategoryId.hashCode());
        final Object $industryCategory = this.getIndustryCategory();
        result = result * PRIME + ($industryCategory == null ? 43 : $industryCategory.hashCode());
        // The repeated multiplications overflow int for realistic inputs and wrap silently. This
        // is harmless because only consistency with equals matters, not the magnitude.
        return result;
    }

    /**
     * Lists the header fields first and then every counter in declaration order, each as
     * name=value. Null fields print as "null", so an unset header value or a counter set to null
     * is visible in logs.
     */
    @Override
    public String toString() {
        return "IncaAlarmStatsMonth(month=" + this.getMonth() + ", areaId=" + this.getAreaId() + ", industryCategoryId=" + this.getIndustryCategoryId() + ", industryCategory=" + this.getIndustryCategory() + ", monitorNum=" + this.getMonitorNum() + ", statsDay=" + this.getStatsDay() + ", alarmTotal=" + this.getAlarmTotal() + ", alarmVehicleNum=" + this.getAlarmVehicleNum() + ", speedAlarm=" + this.getSpeedAlarm() + ", fatiguedAlarm=" + this.getFatiguedAlarm() + ", crashRisk=" + this.getCrashRisk() + ", distraction=" + this.getDistraction() + ", violationAbnormal=" + this.getViolationAbnormal() + ", other=" + this.getOther() + ", outArea=" + this.getOutArea() + ", powerDown=" + this.getPowerDown() + ", illegalStart=" + this.getIllegalStart() + ", noSafetyBelt=" + this.getNoSafetyBelt() + ", noHelmet=" + this.getNoHelmet() + ", driverMismatching=" + this.getDriverMismatching() + ", expiredDocuments=" + this.getExpiredDocuments() + ", startCars=" + this.getStartCars() + ", deadZone=" + this.getDeadZone() + ", unauthorizedDrive=" + this.getUnauthorizedDrive() + ", notExamined=" + this.getNotExamined() + ", overtimeWork=" + this.getOvertimeWork() + ", stance=" + this.getStance() + ")";
    }
}
