/*
 * Implements the MysqlService operations by handing each call straight to one MysqlDaoImpl that
 * the constructor builds from a DataSource. Every add method takes a subscribeDate string and a
 * list of report records, and two of them also take a reportDate. Each method passes its arguments
 * unchanged and in the same order to the dao method with the same name. Nothing here checks,
 * copies, filters or batches the lists, so empty, null or duplicate input reaches the dao exactly
 * as given. The only state is the single dao, which every call on one instance shares.
 */
package com.zw.common.util.service.impl;

import com.zw.common.util.dao.impl.MysqlDaoImpl;
import com.zw.common.util.service.MysqlService;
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

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

/**
 * Because the class implements Serializable, default serialization writes the non-transient
 * mysqlDao field along with the instance. Writing therefore succeeds only if the MysqlDaoImpl
 * object graph is itself serializable; otherwise ObjectOutputStream throws
 * NotSerializableException.
 */
public class MysqlServiceImpl implements MysqlService, Serializable {
    /**
     * Fixed version id for the serialized form. If this value changes, streams written with the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4953058766275957465L;

    /**
     * Assigned once in the constructor and never reassigned. Every method below works against this
     * same dao, so concurrent calls on one service all reach this one object.
     */
    private final MysqlDaoImpl mysqlDao;

    /**
     * Builds the service's own dao from the given DataSource. The declared SQLException lets a
     * failure during that construction reach the caller instead of being caught here, and in that
     * case no service instance is produced.
     */
    public MysqlServiceImpl(DataSource mysqlDataSource) throws SQLException{
        this.mysqlDao = new MysqlDaoImpl(mysqlDataSource);
    }

    /**
     * None of the methods in this class declares a checked exception, so the dao methods they call
     * can raise only unchecked ones. Those pass straight through to the caller, with no logging,
     * retry or wrapping here.
     */
    @Override
    public void addTerminalFailure(String subscribeDate,List<TerminalFailureQuery> value) {
        mysqlDao.addTerminalFailure(subscribeDate,value);
    }

    @Override
    public void addFalseAlarm(String subscribeDate,List<FalseAlarmQuery> value) {
        mysqlDao.addFalseAlarm(subscribeDate,value);
    }

    @Override
    public void addScheduledInfo(String subscribeDate,List<ScheduledReportDetail> lists) {
        mysqlDao.addScheduledInfo(subscribeDate,lists);
    }

    @Override
    public void addAttendanceDetail(String subscribeDate, List<AttendanceDetail> lists) {
        mysqlDao.addAttendanceDetail(subscribeDate,lists);
    }

    @Override
    public void addAttendanceDay(String subscribeDate, List<AttendanceDay> lists) {
        mysqlDao.addAttendanceDay(subscribeDate,lists);
    }

    @Override
    public void addLastPositional(String subscribeDate, List<LastLocationInfo> lists) {
        mysqlDao.addLastPositional(subscribeDate,lists);
    }

    @Override
    public void addLocationInterrupt(String subscribeDate, List<LocationInterruptDetail> lists) {
        mysqlDao.addLocationInterrupt(subscribeDate,lists);
    }

    @Override
    public void addOfflineDisplace(String subscribeDate, List<OfflineDisplaceDetail> lists) {
        mysqlDao.addOfflineDisplace(subscribeDate,lists);
    }

    @Override
    public void addLocationStats(String subscribeDate, List<LocationStatsDetail> lists) {
        mysqlDao.addLocationStats(subscribeDate,lists);
    }

    @Override
    public void addMsgIssueStats(String subscribeDate, List<MsgIssueStat> lists) {
        mysqlDao.addMsgIssueStats(subscribeDate,lists);
    }

    @Override
    public void addVideoPolling(String subscribeDate, List<VideoPollingStat> lists) {
        mysqlDao.addVideoPolling(subscribeDate,lists);
    }

    /**
     * Takes the same OfflineDisplaceDetail element type as addOfflineDisplace. Which of the two
     * methods is called, not what the list contains, decides which dao method receives the
     * records, so callers must choose the Cnt variant explicitly.
     */
    @Override
    public void addOfflineDisplaceCnt(String subscribeDate, List<OfflineDisplaceDetail> value) {
        mysqlDao.addOfflineDisplaceCnt(subscribeDate,value);
    }

    /**
     * Takes the same element type as addLocationInterrupt, so only the method name routes a list
     * to the Cnt dao call rather than the plain one.
     */
    @Override
    public void addLocationInterruptCnt(String subscribeDate, List<LocationInterruptDetail> value) {
        mysqlDao.addLocationInterruptCnt(subscribeDate,value);
    }

    @Override
    public void addMileageStats(String subscribeDate, List<MileageStatisticInfo> value) {
        mysqlDao.addMileageStats(subscribeDate,value);
    }

    @Override
    public void addVehicleMile(String subscribeDate, List<VehicleMileInfo> value) {
        mysqlDao.addVehicleMile(subscribeDate,value);
    }

    @Override
    public void addTravelReport(String subscribeDate, List<MileageReport> value) {
        mysqlDao.addTravelReport(subscribeDate,value);
    }

    @Override
    public void addParkingReport(String subscribeDate, List<ParkingInfo> value) {
        mysqlDao.addParkingReport(subscribeDate,value);
    }

    @Override
    public void addIntegratedStats(String subscribeDate, List<IntegratedStatisticsInfo> value) {
        mysqlDao.addIntegratedStats(subscribeDate,value);
    }

    @Override
    public void addWorkingInfo(String subscribeDate, List<WorkingInfo> value) {
        mysqlDao.addWorkingInfo(subscribeDate,value);
    }

    @Override
    public void addWorkingDetail(String subscribeDate, List<WorkingDetail> value) {
        mysqlDao.addWorkingDetail(subscribeDate,value);
    }

    @Override
    public void addTravelDetail(String subscribeDate, List<TravelDetail> value) {
        mysqlDao.addTravelDetail(subscribeDate,value);
    }

    /**
     * The monitor, org and area variants all accept List<OnlineMonthInfo>, so the compiler cannot
     * catch a list sent to the wrong one. For example, a list built for orgs but passed to
     * addMonitorOnlineMonth goes to mysqlDao.addMonitorOnlineMonth unchanged.
     */
    @Override
    public void addMonitorOnlineMonth(String subscribeDate, List<OnlineMonthInfo> value) {
        mysqlDao.addMonitorOnlineMonth(subscribeDate,value);
    }

    @Override
    public void addOrgOnlineMonth(String subscribeDate, List<OnlineMonthInfo> value) {
        mysqlDao.addOrgOnlineMonth(subscribeDate,value);
    }

    @Override
    public void addAreaOnlineMonth(String subscribeDate, List<OnlineMonthInfo> value) {
        mysqlDao.addAreaOnlineMonth(subscribeDate,value);
    }

    @Override
    public void addOutArea(String subscribeDate, List<OutAreaReport> value) {
        mysqlDao.addOutArea(subscribeDate,value);
    }

    @Override
    public void addHotSpot(String subscribeDate, List<PositionStatistic> value) {
        mysqlDao.addHotSpot(subscribeDate,value);
    }

    @Override
    public void addAccDetail(String subscribeDate, List<AccDetailData> value) {
        mysqlDao.addAccDetail(subscribeDate,value);
    }

    @Override
    public void addAccStats(String subscribeDate, List<AccStatsData> value) {
        mysqlDao.addAccStats(subscribeDate,value);
    }

    @Override
    public void addTrackFullDetail(String subscribeDate, List<TrackFullData> value) {
        mysqlDao.addTrackFullDetail(subscribeDate,value);
    }

    /**
     * Unlike most methods here, this one carries a second string, reportDate, which is forwarded
     * after subscribeDate. Swapping the two String arguments still compiles, so callers must keep
     * the order that matches the dao signature.
     */
    @Override
    public void addTrackFullMonitorMonth(String subscribeDate, String reportDate,List<TrackFullMonthData> value) {
        mysqlDao.addTrackFullMonitorMonth(subscribeDate, reportDate,value);
    }

    /**
     * Has the same argument shape and order as addTrackFullMonitorMonth and differs only in which
     * dao method it calls.
     */
    @Override
    public void addTrackFullOrgMonth(String subscribeDate, String reportDate,List<TrackFullMonthData> value) {
        mysqlDao.addTrackFullOrgMonth(subscribeDate, reportDate,value);
    }

    /**
     * The Tired, OverSpeed and LineDeviate groups each have monitor and org variants for day here,
     * and month variants further down, with one element type per group. For instance, a
     * List<TiredDay> given to addTiredMonitorMonth goes to mysqlDao.addTiredMonitorMonth, not to
     * the Day method, even though the element type is identical.
     */
    @Override
    public void addTiredMonitorDay(String subscribeDate, List<TiredDay> value) {
        mysqlDao.addTiredMonitorDay(subscribeDate, value);
    }

    @Override
    public void addTiredOrgDay(String subscribeDate, List<TiredDay> value) {
        mysqlDao.addTiredOrgDay(subscribeDate, value);
    }

    @Override
    public void addOverSpeedMonitorDay(String subscribeDate, List<OverSpeedDay> value) {
        mysqlDao.addOverSpeedMonitorDay(subscribeDate, value);
    }

    @Override
    public void addOverSpeedOrgDay(String subscribeDate, List<OverSpeedDay> value) {
        mysqlDao.addOverSpeedOrgDay(subscribeDate, value);
    }

    @Override
    public void addLineDeviateMonitorDay(String subscribeDate, List<LineDeviateDay> value) {
        mysqlDao.addLineDeviateMonitorDay(subscribeDate, value);
    }

    @Override
    public void addLineDeviateOrgDay(String subscribeDate, List<LineDeviateDay> value) {
        mysqlDao.addLineDeviateOrgDay(subscribeDate, value);
    }

    /**
     * Forwards AlarmReport records as given. Any filtering or deduplication by subscribeDate is
     * left to the dao.
     */
    @Override
    public void addAlarmReport(String subscribeDate, List<AlarmReport> value) {
        mysqlDao.addAlarmReport(subscribeDate, value);
    }

    /**
     * Month counterpart of addTiredMonitorDay. It reuses the TiredDay element type, so only the
     * method name separates daily from monthly records.
     */
    @Override
    public void addTiredMonitorMonth(String subscribeDate, List<TiredDay> value) {
        mysqlDao.addTiredMonitorMonth(subscribeDate,value);
    }

    @Override
    public void addTiredOrgMonth(String subscribeDate, List<TiredDay> value) {
        mysqlDao.addTiredOrgMonth(subscribeDate,value);
    }

    /**
     * Month counterpart of addOverSpeedMonitorDay with the same OverSpeedDay element type, routed
     * only by the method name.
     */
    @Override
    public void addOverSpeedMonitorMonth(String subscribeDate, List<OverSpeedDay> value) {
        mysqlDao.addOverSpeedMonitorMonth(subscribeDate,value);
    }

    @Override
    public void addOverSpeedOrgMonth(String subscribeDate, List<OverSpeedDay> value) {
        mysqlDao.addOverSpeedOrgMonth(subscribeDate,value);
    }

    /**
     * Month counterpart of addLineDeviateMonitorDay with the same LineDeviateDay element type,
     * routed only by the method name.
     */
    @Override
    public void addLineDeviateMonitorMonth(String subscribeDate, List<LineDeviateDay> value) {
        mysqlDao.addLineDeviateMonitorMonth(subscribeDate,value);
    }

    @Override
    public void addLineDeviateOrgMonth(String subscribeDate, List<LineDeviateDay> value) {
        mysqlDao.addLineDeviateOrgMonth(subscribeDate,value);
    }

    @Override
    public void addDynamicMonitor(String subscribeDate, List<DynamicMonitorInfo> value) {
        mysqlDao.addDynamicMonitor(subscribeDate,value);
    }

    @Override
    public void addMonitorInfoStats(String subscribeDate, List<MonitorStatsInfo> value) {
        mysqlDao.addMonitorInfoStats(subscribeDate,value);
    }

    @Override
    public void addOrgInfoStats(String subscribeDate, List<OrgStatsInfo> value) {
        mysqlDao.addOrgInfoStats(subscribeDate,value);
    }

    /**
     * Both addOrgInfoStats and this method take OrgStatsInfo lists. The method chosen, not the
     * list, decides whether the plain or the Month dao call receives the records.
     */
    @Override
    public void addOrgInfoStatsMonth(String subscribeDate, List<OrgStatsInfo> value) {
        mysqlDao.addOrgInfoStatsMonth(subscribeDate,value);
    }

    @Override
    public void addPassPointMonitorStats(String subscribeDate, List<PassPointStats> value) {
        mysqlDao.addPassPointMonitorStats(subscribeDate,value);
    }

    @Override
    public void addPassPointOrgStats(String subscribeDate, List<PassPointStats> value) {
        mysqlDao.addPassPointOrgStats(subscribeDate,value);
    }

    /**
     * The Day and Month platform-connection methods both take PlatConnectStatsInfo lists, so the
     * caller's choice of method is the only thing that separates the two dao calls.
     */
    @Override
    public void addPlatConnectStatsDay(String subscribeDate, List<PlatConnectStatsInfo> value) {
        mysqlDao.addPlatConnectStatsDay(subscribeDate,value);
    }

    @Override
    public void addPlatConnectStatsMonth(String subscribeDate, List<PlatConnectStatsInfo> value) {
        mysqlDao.addPlatConnectStatsMonth(subscribeDate,value);
    }

    @Override
    public void addFailureFlagStats(String subscribeDate, List<FailureFlagStats> value) {
        mysqlDao.addFailureFlagStats(subscribeDate,value);
    }

    @Override
    public void addViolationsAlarm(String subscribeDate, List<ViolationsAlarm> value) {
        mysqlDao.addViolationsAlarm(subscribeDate,value);
    }

    /**
     * Last forwarding method. Like the others it returns nothing, so a caller learns of a failure
     * only through an unchecked exception thrown from the dao.
     */
    @Override
    public void addHeatMap(String subscribeDate, List<HeatMapEntity> value) {
        mysqlDao.addHeatMap(subscribeDate,value);
    }
}
