/*
 * Mutable, serializable accumulator for one monitor's scheduled-work statistics: current business
 * period bounds, first and last valid times and mileages, and running totals for working time,
 * mileage, absences and leave. Apart from init, every method is a plain accessor, so all
 * computation happens in the callers. init clears only the per-period fields, so one instance can
 * move on to the next period while totals, counters, point and statEnd keep their values.
 */
package com.zw.set.entity.scheduled;

import java.io.Serializable;

public class ScheduledStatInfo  implements Serializable {

    private static final long serialVersionUID = 7808126778536034895L;

    /** 业务时间周期 */
    private Long startTime;

    /**
     * End of the period that starts at startTime; init clears both together.
     */
    private Long endTime;

    /** 有效或异常的首个时间 */
    private Long firstTime;

    /** 有效或异常的最后时间 */
    private Long lastTime;

    /**
     * Kept apart from firstMile; init does not clear it, so it survives from one period to the
     * next.
     */
    private Double workFirstMile;

    /** 工作日首个里程 */
    private Double firstMile;

    /**
     * Kept apart from lastMile and, like workFirstMile, not cleared by init.
     */
    private Double workLastMile;

    /** 工作日最后里程 */
    private Double lastMile;

    /** 上面业务时间周期的下标 */
    private int point = 0;

    /** 上班时段计划信息 */
    private ScheduledItemInfo itemInfo;

    /** 上班时段是否已经统计到最后 */
    private boolean statEnd = false;

    /** 实际上班时间 字符串拼接 */
    private StringBuilder actualWorkingPeriod = new StringBuilder();

    /** 实际上班时长 毫秒 */
    private long actualWorkingDuration = 0;

    /** 应上班时长 毫秒 */
    private long shouldWorkDuration = 0;

    /**
     * Primitive and starting at 0, so unlike the nullable mileage fields it can never be null;
     * init does not reset it.
     */
    private double workMileage = 0d;

    /** 当天有效里程 */
    private double dayEffectiveMileage = 0d;

    /** 缺卡次数 */
    private Integer workAbsentNum = 0;

    /** 缺卡时长 */
    private Long workAbsentDuration = 0L;

    /** 请假次数 */
    private Integer workLeaveNum = 0;

    /** 请假时长 */
    private Long workLeaveDuration = 0L;

    /** 请假开始时间 */
    private Long workLeaveFirstTime;

    /** 当前状态 */
    private Integer nowWorkStatus;


    /**
     * Relies on field initializers: point 0, statEnd false, an empty builder, zero totals and
     * counters; itemInfo, nowWorkStatus, workLeaveFirstTime and all time and mileage fields start
     * null.
     */
    public ScheduledStatInfo() {
    }


    /**
     * 描述：重置第一次和最后一次时间里程
     */
    public void init() {
        // Resets exactly these six fields; workFirstMile, workLastMile, point, itemInfo, statEnd,
        // the period builder, every total and counter and the leave start time are left untouched.
        this.startTime = null;
        this.endTime = null;
        this.firstTime = null;
        this.lastTime = null;
        this.firstMile = null;
        this.lastMile = null;
    }

    public Long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Long firstTime) {
        this.firstTime = firstTime;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public Double getFirstMile() {
        return firstMile;
    }

    public void setFirstMile(Double firstMile) {
        this.firstMile = firstMile;
    }

    public Double getLastMile() {
        return lastMile;
    }

    public void setLastMile(Double lastMile) {
        this.lastMile = lastMile;
    }


    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getPoint() {
        return point;
    }

    /**
     * Stores any int as given; nothing here checks it against the number of periods.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public ScheduledItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ScheduledItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * Returns the live builder, not a copy, so text a caller appends goes straight into this
     * object's period string.
     */
    public StringBuilder getActualWorkingPeriod() {
        return actualWorkingPeriod;
    }

    /**
     * Replaces the builder outright; passing null makes later getActualWorkingPeriod calls return
     * null.
     */
    public void setActualWorkingPeriod(StringBuilder actualWorkingPeriod) {
        this.actualWorkingPeriod = actualWorkingPeriod;
    }

    public long getActualWorkingDuration() {
        return actualWorkingDuration;
    }

    public void setActualWorkingDuration(long actualWorkingDuration) {
        this.actualWorkingDuration = actualWorkingDuration;
    }

    public long getShouldWorkDuration() {
        return shouldWorkDuration;
    }

    public void setShouldWorkDuration(long shouldWorkDuration) {
        this.shouldWorkDuration = shouldWorkDuration;
    }

    public double getDayEffectiveMileage() {
        return dayEffectiveMileage;
    }

    public void setDayEffectiveMileage(double dayEffectiveMileage) {
        this.dayEffectiveMileage = dayEffectiveMileage;
    }

    public boolean isStatEnd() {
        return statEnd;
    }

    /**
     * Starts false and is not touched by init, so once set true it stays true until set again.
     */
    public void setStatEnd(boolean statEnd) {
        this.statEnd = statEnd;
    }

    public Double getWorkFirstMile() {
        return workFirstMile;
    }

    public void setWorkFirstMile(Double workFirstMile) {
        this.workFirstMile = workFirstMile;
    }

    public Double getWorkLastMile() {
        return workLastMile;
    }

    public void setWorkLastMile(Double workLastMile) {
        this.workLastMile = workLastMile;
    }

    public double getWorkMileage() {
        return workMileage;
    }

    public void setWorkMileage(double workMileage) {
        this.workMileage = workMileage;
    }

    public Integer getWorkAbsentNum() {
        return workAbsentNum;
    }

    /**
     * Although the count starts at 0, this accepts null, after which getWorkAbsentNum returns
     * null.
     */
    public void setWorkAbsentNum(Integer workAbsentNum) {
        this.workAbsentNum = workAbsentNum;
    }

    public Long getWorkAbsentDuration() {
        return workAbsentDuration;
    }

    public void setWorkAbsentDuration(Long workAbsentDuration) {
        this.workAbsentDuration = workAbsentDuration;
    }

    public Integer getWorkLeaveNum() {
        return workLeaveNum;
    }

    public void setWorkLeaveNum(Integer workLeaveNum) {
        this.workLeaveNum = workLeaveNum;
    }

    public Long getWorkLeaveDuration() {
        return workLeaveDuration;
    }

    public void setWorkLeaveDuration(Long workLeaveDuration) {
        this.workLeaveDuration = workLeaveDuration;
    }

    /**
     * Null until first set; nothing in this class assigns a default status.
     */
    public Integer getNowWorkStatus() {
        return nowWorkStatus;
    }

    public void setNowWorkStatus(Integer nowWorkStatus) {
        this.nowWorkStatus = nowWorkStatus;
    }

    public Long getWorkLeaveFirstTime() {
        return workLeaveFirstTime;
    }

    /**
     * Stays null until set and survives init.
     */
    public void setWorkLeaveFirstTime(Long workLeaveFirstTime) {
        this.workLeaveFirstTime = workLeaveFirstTime;
    }
}
