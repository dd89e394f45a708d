/*
 * Declares the writes for the split statistics tables. Every method takes a table prefix, a date
 * or month string and a list of rows, so the destination is given as two caller-supplied parts
 * rather than one finished name. The rows cover vehicle, enterprise, platform and alarm statistics
 * at hourly, daily and monthly grain. Each report mostly has its own entity type, but
 * VehicleAlarmStatsDay feeds two methods. The two vehicle running methods take types from the
 * com.zw.stream entity package; all other element types come from com.zw.set. All methods return
 * void and declare no checked exceptions, so failures surface only as unchecked exceptions.
 */
package com.zw.common.util.dao;

import com.zw.set.entity.subsection.AccessPlatformLastStatus;
import com.zw.set.entity.subsection.AttendanceStatsDay;
import com.zw.set.entity.subsection.AttendanceStatsMonth;
import com.zw.set.entity.subsection.EntInspectSentriesStatsDay;
import com.zw.set.entity.subsection.EntInspectSentriesStatsMonth;
import com.zw.set.entity.subsection.EntResponseTopDay;
import com.zw.set.entity.subsection.EntRunningStatsDay;
import com.zw.set.entity.subsection.EntRunningStatsMonth;
import com.zw.set.entity.subsection.EntStatsDay;
import com.zw.set.entity.subsection.EntStatsMonth;
import com.zw.set.entity.subsection.IndStatsDay;
import com.zw.set.entity.subsection.IndStatsMonth;
import com.zw.set.entity.subsection.IndVehicleUplineStatsDay;
import com.zw.set.entity.subsection.IndVehicleUplineStatsMonth;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsDay;
import com.zw.set.entity.subsection.PlatInspectSentriesStatsMonth;
import com.zw.set.entity.subsection.PlatRunningStatsDay;
import com.zw.set.entity.subsection.PlatRunningStatsMonth;
import com.zw.set.entity.subsection.TopStatsDay;
import com.zw.set.entity.subsection.TopStatsMonth;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.WorkStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonthDetail;
import com.zw.set.entity.subsection.alarm.EntAlarmTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardMonth;
import com.zw.set.entity.subsection.alarm.IncaAlarmDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmHours;
import com.zw.set.entity.subsection.alarm.IncaAlarmMonth;
import com.zw.set.entity.subsection.alarm.IncaAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.IncaStatsDay;
import com.zw.set.entity.subsection.alarm.IncaStatsMonth;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmDay;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmHours;
import com.zw.set.entity.subsection.alarm.VehicleWorkDay;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;
import com.zw.stream.entity.subsection.VehicleRunningStatsMonth;

import java.util.List;

/**
 * 分库分表
 */
public interface SubMysqlDao {

    //车辆数、企业数、及用户数日报表
    void addVehicleTypeStatsDay(String statsTablePrefix, String dateSuffix, List<VehicleTypeStatsDay> stats);

    /**
     * Takes EntStatsDay rows under the general stats prefix; the list parameter is named
     * snglStats.
     */
    void addEntStatsDay(String statsTablePrefix, String dateSuffix, List<EntStatsDay> snglStats);

    /**
     * Daily IndStatsDay rows under the same prefix and date arguments.
     */
    void addIndStatsDay(String statsTablePrefix, String dateSuffix, List<IndStatsDay> indStatsDays);

    //车辆数、企业数、及用户数月报表
    void addEntStatsMonth(String statsTablePrefix, String monthSuffix, List<EntStatsMonth> snglStats);

    /**
     * Monthly counterpart of addIndStatsDay, though its second argument is named dateSuffix rather
     * than monthSuffix as in addEntStatsMonth.
     */
    void addIndStatsMonth(String statsTablePrefix, String dateSuffix, List<IndStatsMonth> indStatsMonths);

    //车辆企业运行情况日报表
    void addVehicleRunningStatsDay(String runningStatsTablePrefix, String dateSuffix, List<VehicleRunningStatsDay> runningStatsDays);

    /**
     * Platform daily running rows, under the running-stats prefix rather than the general stats
     * prefix.
     */
    void addPlatRunningStatsDay(String runningStatsTablePrefix, String dateSuffix, List<PlatRunningStatsDay> runningStatsDays);

    /**
     * AccessPlatformLastStatus rows go under the running-stats prefix and date, beside the daily
     * platform running rows.
     */
    void addPlatLastStatus(String runningStatsTablePrefix, String dateSuffix, List<AccessPlatformLastStatus> list);

    //车辆企业运行情况月报表
    void addPlatRunningStatsMonth(String runningStatsTablePrefix, String dateSuffix, List<PlatRunningStatsMonth> runningStatsMonths);

    /**
     * Enterprise daily running rows; the list is named runningDays and holds EntRunningStatsDay.
     */
    void addEntRunningStatsDay(String runningStatsTablePrefix, String dateSuffix, List<EntRunningStatsDay> runningDays);

    /**
     * Daily top list of LowerPlatPassTopStatsDay rows, written under the general stats prefix.
     */
    void addLowerPlatPassTopDay(String statsTablePrefix,String dateSuffix, List<LowerPlatPassTopStatsDay> stats);

    /**
     * Uses VehicleRunningStatsMonth from the com.zw.stream package, matching the daily vehicle
     * running method.
     */
    void addVehicleRunningStatsMonth(String runningStatsTablePrefix, String dateSuffix, List<VehicleRunningStatsMonth> runningStatsMonths);

    /**
     * Enterprise monthly running rows under the running-stats prefix.
     */
    void addEntRunningStatsMonth(String runningStatsTablePrefix, String dateSuffix, List<EntRunningStatsMonth> runningMonths);

    //独立车辆接入统计日报表
    void addIndVehicleUplineStatsDay(String statsTablePrefix, String dateSuffix, List<IndVehicleUplineStatsDay> stats);

    /**
     * Monthly counterpart of the daily upline write; the list is named snglStats but holds
     * IndVehicleUplineStatsMonth rows.
     */
    void addIndVehicleUplineStatsMonth(String statsTablePrefix, String dateSuffix, List<IndVehicleUplineStatsMonth> snglStats);

    /**
     * Hourly alarm rows by vehicle type, still addressed by a date string.
     */
    void addVehicleTypeAlarmHours(String prefix, String date, List<VehicleTypeAlarmHours> vehicleTypeAlarmHours);

    /**
     * Daily alarm rows by vehicle type, with a separate element type from the hourly rows.
     */
    void addVehicleTypeAlarmDay(String prefix, String date, List<VehicleTypeAlarmDay> vehicleTypeAlarmDays);

    /**
     * Takes VehicleAlarmStatsDay, the same type as addVehicleAlarmTypeStatsDay, so one list can be
     * written through either method.
     */
    void addVehicleAlarmStatsDay(String prefix, String date, List<VehicleAlarmStatsDay> vehicleAlarmStatsDays);

    /**
     * Reuses VehicleAlarmStatsDay, so the method called, not the row type, decides the target
     * table.
     */
    void addVehicleAlarmTypeStatsDay(String prefix, String date, List<VehicleAlarmStatsDay> vehicleAlarmStatsDays);

    /**
     * Monthly vehicle alarm rows with their own type.
     */
    void addVehicleAlarmStatsMonth(String prefix, String date, List<VehicleAlarmStatsMonth> vehicleAlarmStatsMonths);

    /**
     * Enterprise monthly alarm detail rows, a separate type from the EntAlarmStatsMonth rows of
     * the next method.
     */
    void addEntAlarmStatsMonthDetail(String prefix, String date, List<EntAlarmStatsMonthDetail> entAlarmStatsMonthDetails);

    /**
     * Enterprise monthly alarm summary rows.
     */
    void addEntAlarmStatsMonth(String prefix, String date, List<EntAlarmStatsMonth> entAlarmStatsMonths);


    /**
     * Daily rows grouped by alarm type.
     */
    void addAlarmTypeStatsDay(String prefix, String date, List<AlarmTypeStatsDay> alarmTypeStatsDays);

    /**
     * Monthly rows grouped by alarm type.
     */
    void addAlarmTypeStatsMonth(String prefix, String date, List<AlarmTypeStatsMonth> alarmTypeStatsMonths);

    /**
     * Hourly rows of IncaAlarmHours, addressed by a date string like the daily method.
     */
    void addIncaAlarmHours(String prefix, String date, List<IncaAlarmHours> incaAlarmHours);

    /**
     * Daily IncaAlarmDay rows.
     */
    void addIncaAlarmDay(String prefix, String date, List<IncaAlarmDay> incaAlarmDays);

    /**
     * Monthly IncaAlarmMonth rows, distinct from the IncaAlarmStatsMonth rows below.
     */
    void addIncaAlarmMonth(String prefix, String date, List<IncaAlarmMonth> incaAlarmMonths);

    /**
     * Monthly IncaAlarmStatsMonth rows, a separate type and call from addIncaAlarmMonth.
     */
    void addIncaAlarmStatsMonth(String prefix, String date, List<IncaAlarmStatsMonth> incaAlarmStatsMonths);

    /**
     * The list parameter name begins with a capital letter but is an ordinary parameter.
     */
    void addVehicleAlarmHandleStatsMonth(String prefix, String date, List<VehicleAlarmHandleStatsMonth> VehicleAlarmHandleStatsMonths);

    /**
     * Daily enterprise alarm handling rows.
     */
    void addEntAlarmHandleStatsDay(String prefix, String date, List<EntAlarmHandleStatsDay> stats);

    /**
     * Monthly enterprise alarm handling rows.
     */
    void addEntAlarmHandleStatsMonth(String prefix, String date, List<EntAlarmHandleStatsMonth> stats);

    /**
     * Daily IncaStatsDay rows.
     */
    void addIncaStatsDay(String prefix, String date, List<IncaStatsDay> stats);

    /**
     * Monthly IncaStatsMonth rows.
     */
    void addIncaStatsMonth(String prefix, String date, List<IncaStatsMonth> stats);

    /**
     * Daily alarm board rows.
     */
    void addIncaAlarmBoardDay(String prefix, String date, List<IncaAlarmBoardDay> alarmBoardDays);

    /**
     * Monthly alarm board rows, a separate type from the daily board.
     */
    void addIncaAlarmBoardMonth(String prefix, String date, List<IncaAlarmBoardMonth> alarmBoardMonths);

    /**
     * Daily VehicleWorkDay rows under the alarm prefix arguments.
     */
    void addVehicleWorkDay(String prefix, String date, List<VehicleWorkDay> stats);

    /**
     * Daily top list of VehicleHundredAlarmTopDay rows.
     */
    void addVehicleHundredAlarmTopDay(String prefix, String date, List<VehicleHundredAlarmTopDay> stats);

    /**
     * Daily top list of VehicleAlarmTopDay rows.
     */
    void addVehicleAlarmTopDay(String prefix, String date, List<VehicleAlarmTopDay> stats);

    /**
     * Daily top list of EntAlarmTopDay rows.
     */
    void addEntAlarmTopDay(String prefix, String date, List<EntAlarmTopDay> stats);

    /**
     * Daily top list of EntAlarmUnhandleTopDay rows.
     */
    void addEntAlarmUnhandleTopDay(String prefix, String date, List<EntAlarmUnhandleTopDay> stats);

    /**
     * Daily top list of VehicleHourAlarmTopDay rows.
     */
    void addVehicleHourAlarmTopDay(String prefix, String date, List<VehicleHourAlarmTopDay> stats);

    /**
     * Daily top list of LowerPlatAlarmTopDay rows.
     */
    void addLowerPlatAlarmTopDay(String prefix, String date, List<LowerPlatAlarmTopDay> stats);

    /**
     * Daily enterprise inspect-sentries rows; this and the following methods end in List.
     */
    void addEntInspectSentriesStatsDayList(String prefix, String date, List<EntInspectSentriesStatsDay> stats);

    /**
     * Monthly enterprise inspect-sentries rows.
     */
    void addEntInspectSentriesStatsMonthList(String prefix, String date, List<EntInspectSentriesStatsMonth> stats);

    /**
     * Monthly platform inspect-sentries rows; no daily platform counterpart is declared here.
     */
    void addPlatInspectSentriesStatsMonthList(String prefix, String date, List<PlatInspectSentriesStatsMonth> stats);

    /**
     * Daily EntResponseTopDay rows.
     */
    void addEntResponseTopDayList(String prefix, String date, List<EntResponseTopDay> stats);

    /**
     * Daily TopStatsDay rows.
     */
    void addTopStatsDayList(String prefix, String date, List<TopStatsDay> stats);

    /**
     * Monthly TopStatsMonth rows.
     */
    void addTopStatsMonthList(String prefix, String date, List<TopStatsMonth> stats);

    /**
     * Daily AttendanceStatsDay rows.
     */
    void addAttendanceStatsDayList(String prefix, String date, List<AttendanceStatsDay> stats);

    /**
     * Daily WorkStatsDay rows.
     */
    void addWorkStatsDayList(String prefix, String date, List<WorkStatsDay> stats);

    /**
     * Monthly AttendanceStatsMonth rows, the monthly counterpart of the daily attendance write.
     */
    void addAttendanceStatsMonthList(String prefix, String date, List<AttendanceStatsMonth> stats);
}
