/*
 * Declares the write operations for the report tables. Each method receives a destination table
 * name chosen by the caller and a list of entity rows of one report type, and returns nothing.
 * Several report families come in pairs or trios that share an element type, such as per-monitor
 * and per-organization rows, or daily and monthly rows, so one computed list can be sent to
 * different tables through different methods. The two track-full monthly methods are the only ones
 * that take a prefix and a month suffix as separate arguments. No method declares checked
 * exceptions, so a write failure can reach callers only as an unchecked exception.
 */
package com.zw.common.util.dao;

import com.zw.set.entity.accstatsreport.AccDetailData;
import com.zw.set.entity.accstatsreport.AccStatsData;
import com.zw.set.entity.alarmreport.AlarmReport;
import com.zw.set.entity.cardangerous.LastLocationInfo;
import com.zw.set.entity.cardangerous.LocationInterruptDetail;
import com.zw.set.entity.cardangerous.LocationStatsDetail;
import com.zw.set.entity.cardangerous.MsgIssueStat;
import com.zw.set.entity.cardangerous.OfflineDisplaceDetail;
import com.zw.set.entity.cardangerous.VideoPollingStat;
import com.zw.set.entity.dynamicmonitor.DynamicMonitorInfo;
import com.zw.set.entity.failureflagstats.FailureFlagStats;
import com.zw.set.entity.falsealarm.FalseAlarmQuery;
import com.zw.set.entity.integratedstats.IntegratedStatisticsInfo;
import com.zw.set.entity.integratedstats.PositionStatistic;
import com.zw.set.entity.kunlunbd.ViolationsAlarm;
import com.zw.set.entity.lyxj.HeatMapEntity;
import com.zw.set.entity.mileagestatistic.MileageStatisticInfo;
import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.entity.monitorinfostats.MonitorStatsInfo;
import com.zw.set.entity.onlinemonthreport.OnlineMonthInfo;
import com.zw.set.entity.orginfostats.OrgStatsInfo;
import com.zw.set.entity.outareareport.OutAreaReport;
import com.zw.set.entity.parkingreport.ParkingInfo;
import com.zw.set.entity.passpointstats.PassPointStats;
import com.zw.set.entity.platconnectstats.PlatConnectStatsInfo;
import com.zw.set.entity.scheduled.AttendanceDay;
import com.zw.set.entity.scheduled.AttendanceDetail;
import com.zw.set.entity.scheduled.ScheduledReportDetail;
import com.zw.set.entity.sichuan.LineDeviateDay;
import com.zw.set.entity.sichuan.OverSpeedDay;
import com.zw.set.entity.sichuan.TiredDay;
import com.zw.set.entity.terminalfailure.TerminalFailureQuery;
import com.zw.set.entity.trackfull.TrackFullData;
import com.zw.set.entity.trackfull.TrackFullMonthData;
import com.zw.set.entity.travelreport.MileageReport;
import com.zw.set.entity.vehiclemilereport.VehicleMileInfo;
import com.zw.set.entity.workingreport.WorkingDetail;
import com.zw.set.entity.workingreport.WorkingInfo;

import java.util.List;

/**
 * 各表写入
 */
public interface MysqlDao {

    /*终端故障*/
    void addTerminalFailure(String tableName, List<TerminalFailureQuery> filtered);

    /*假报警*/
    void addFalseAlarm(String tableName, List<FalseAlarmQuery> filtered);

    /*计划上报 各子报表*/
    void addScheduledInfo(String tableName, List<ScheduledReportDetail> scheduledList);

    /**
     * Attendance detail rows of the scheduled-report family, written to a table named separately
     * from the scheduled detail table.
     */
    void addAttendanceDetail(String tableName, List<AttendanceDetail> attendanceDetails);

    /**
     * Per-day attendance rows use their own element type, so a detail list cannot be passed here.
     */
    void addAttendanceDay(String tableName, List<AttendanceDay> attendanceDays);

    /*断电续传*/
    void addLastPositional(String tableName, List<LastLocationInfo> list);

    /**
     * Takes the same LocationInterruptDetail type as addLocationInterruptCnt, so one list of
     * interruption details can feed both methods.
     */
    void addLocationInterrupt(String tableName, List<LocationInterruptDetail> locationInterruptList);

    /**
     * Shares OfflineDisplaceDetail with addOfflineDisplaceCnt, so the same rows can be written to
     * both target tables.
     */
    void addOfflineDisplace(String tableName, List<OfflineDisplaceDetail> offlineDisplaceList);

    /**
     * Location statistics rows of the same family, each with its own table name argument.
     */
    void addLocationStats(String tableName, List<LocationStatsDetail> locationStatsDetails);

    /**
     * Message issue statistics use MsgIssueStat rows and their own table.
     */
    void addMsgIssueStats(String tableName, List<MsgIssueStat> msgIssueStatsList);

    /**
     * Video polling statistics use VideoPollingStat rows and their own table.
     */
    void addVideoPolling(String tableName, List<VideoPollingStat> videoPollingStatsList);

    /*离线位移统计报表*/
    void addOfflineDisplaceCnt(String tableName, List<OfflineDisplaceDetail> list);

    /**
     * The first argument is named tableprefix here, though it is a single string like the table
     * name in the neighbouring methods.
     */
    void addLocationInterruptCnt(String tableprefix,List<LocationInterruptDetail> locationInterruptList);

    /*里程统计*/
    void addMileageStats(String tableName, List<MileageStatisticInfo> lists);

    /*车辆里程报表*/
    void addVehicleMile(String tableName, List<VehicleMileInfo> vehicleMileDays);

    /*行驶报表*/
    void addTravelReport(String tableName, List<MileageReport> mileageReports);

    /*停车报表*/
    void addParkingReport(String tableName, List<ParkingInfo> parkingInfos);

    /*综合统计*/
    void addIntegratedStats(String tableName, List<IntegratedStatisticsInfo> infos);

    /*工况报表*/
    void addWorkingInfo(String tableName, List<WorkingInfo> workingInfos);

    /**
     * Working detail rows use a separate type from WorkingInfo, so the summary and detail lists
     * are written through separate calls.
     */
    void addWorkingDetail(String tableName, List<WorkingDetail> workingDetails);

    /*行驶路程报表*/
    void addTravelDetail(String tableName, List<TravelDetail> travelDetails);

    /*在线月报*/
    void addMonitorOnlineMonth(String tableName, List<OnlineMonthInfo> onlineMonthList);

    /**
     * Same OnlineMonthInfo element type as the monitor and area methods, so the method chosen, not
     * the row type, decides the grouping level of the target table.
     */
    void addOrgOnlineMonth(String tableName, List<OnlineMonthInfo> onlineMonthList);

    /**
     * Area-level monthly online rows, again using OnlineMonthInfo.
     */
    void addAreaOnlineMonth(String tableName, List<OnlineMonthInfo> onlineMonthList);

    /*出区域报表*/
    void addOutArea(String tableName, List<OutAreaReport> outAreaList);

    //典型热点
    void addHotSpot(String tableName, List<PositionStatistic> statisticList);

    /*acc*/
    void addAccDetail(String tableName,List<AccDetailData> accDetailDatas);

    /**
     * ACC statistics rows use AccStatsData, distinct from the detail type above.
     */
    void addAccStats(String tableName,List<AccStatsData> accStatsDatas);

    /*轨迹完整率综合*/
    void addTrackFullDetail(String tableName,List<TrackFullData> records);

    /**
     * Table prefix and month suffix arrive as two strings, so the caller chooses the month each
     * batch of monitor rows is written under.
     */
    void addTrackFullMonitorMonth(String tablePrefix,String monthSuffix, List<TrackFullMonthData> records);

    /**
     * Organization-level counterpart that takes the same prefix and month pair and the same
     * TrackFullMonthData element type.
     */
    void addTrackFullOrgMonth(String tablePrefix,String monthSuffix, List<TrackFullMonthData> records);

    /*疲劳驾驶*/
    void addTiredMonitorDay(String tableName,List<TiredDay> records);

    /**
     * Organization daily rows reuse TiredDay, the same type as the monitor daily method.
     */
    void addTiredOrgDay(String tableName,List<TiredDay> records);

    /*超速报警*/
    void addOverSpeedMonitorDay(String tableName,List<OverSpeedDay> records);

    /**
     * Organization daily rows reuse OverSpeedDay, the same type as the monitor daily method.
     */
    void addOverSpeedOrgDay(String tableName,List<OverSpeedDay> records);

    /*偏离路线*/
    void addLineDeviateMonitorDay(String tableName,List<LineDeviateDay> records);

    /**
     * Organization daily rows reuse LineDeviateDay, the same type as the monitor daily method.
     */
    void addLineDeviateOrgDay(String tableName,List<LineDeviateDay> records);

    /*报警统计*/
    void addAlarmReport(String tableName,List<AlarmReport> records);

    /*疲劳驾驶月报*/
    void addTiredMonitorMonth(String tableName,List<TiredDay> records);

    /**
     * Monthly rows use the TiredDay type of the daily methods, so daily and monthly lists share
     * one class.
     */
    void addTiredOrgMonth(String tableName,List<TiredDay> records);

    /*超速报警*/
    void addOverSpeedMonitorMonth(String tableName,List<OverSpeedDay> records);

    /**
     * Monthly organization rows also use the OverSpeedDay type.
     */
    void addOverSpeedOrgMonth(String tableName,List<OverSpeedDay> records);

    /*偏离路线*/
    void addLineDeviateMonitorMonth(String tableName,List<LineDeviateDay> records);

    /**
     * Monthly organization rows also use the LineDeviateDay type.
     */
    void addLineDeviateOrgMonth(String tableName,List<LineDeviateDay> records);

    /*动态监控*/
    void addDynamicMonitor(String tableName, List<DynamicMonitorInfo> dynamicMonitorInfos);

    /*下级平台互联互通信息统计*/
    void addMonitorInfoStats(String tableName, List<MonitorStatsInfo> list);

    /**
     * 企业互联互通情况统计
     */
    void addOrgInfoStats(String tableName, List<OrgStatsInfo> stats);

    /*企业互联互通情况统计月*/
    void addOrgInfoStatsMonth(String tableName, List<OrgStatsInfo> stats);

    /*下级平台车辆信息转发监控情况统计*/
    void addPassPointMonitorStats(String tableName, List<PassPointStats> list);

    /**
     * Shares PassPointStats with the monitor method, so the target table alone separates the
     * monitor and organization levels.
     */
    void addPassPointOrgStats(String tableName, List<PassPointStats> list);

    /*平台对接率统计 天*/
    void addPlatConnectStatsDay(String tableName, List<PlatConnectStatsInfo> statsList);

    /*平台对接率统计 月*/
    void addPlatConnectStatsMonth(String tableName, List<PlatConnectStatsInfo> statsList);
    /*故障*/
    void addFailureFlagStats(String tableName, List<FailureFlagStats> failureFlagStats);

    /*平台合作率检测信息*/
    void addViolationsAlarm(String tableName, List<ViolationsAlarm> data);

    //热点分析
    void addHeatMap(String tableName, List<HeatMapEntity> heatMapEntities);
}
