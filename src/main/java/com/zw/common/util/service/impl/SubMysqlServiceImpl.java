/*
 * Exposes one write operation per statistics record type (day, month, hour, top-N, alarm,
 * inspection, attendance and work) and forwards each call, unchanged, to a single SubMysqlDaoImpl
 * built from the given DataSource. Data goes from the caller to a service method, then to the DAO
 * method of the same name, with the same table suffix, client id and list. Nothing is filtered,
 * copied, converted or returned on the way. The one DAO is the only shared state, so every method
 * writes through the same object. That object must exist before any write, because the DAO field
 * is set only in the constructor.
 */
package com.zw.common.util.service.impl;

import com.zw.common.util.dao.impl.SubMysqlDaoImpl;
import com.zw.common.util.service.SubMysqlService;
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

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

/**
 * Holds no logic of its own: each interface method is a one-line delegation, so what happens on an
 * empty, null or duplicate-filled list is whatever the matching DAO method does, and no argument
 * is checked here.
 */
public class SubMysqlServiceImpl implements SubMysqlService, Serializable {

	/**
	 * Fixed explicitly so the serialized form of this class keeps the same identifier across
	 * recompiles while its fields stay the same; without it Java derives a value from the class
	 * structure.
	 */
	private static final long serialVersionUID = -7282468701980434551L;
	/**
	 * Final and assigned once in the constructor, so every write method uses the same DAO instance
	 * for the life of this service; pointing at another database means building a new service
	 * object.
	 */
	private final SubMysqlDaoImpl mysqlDao;

	/**
	 * Creates the DAO eagerly from the DataSource; an SQLException from the DAO constructor
	 * propagates out, so a service object only comes into being once its DAO was created.
	 */
	public SubMysqlServiceImpl(DataSource mysqlDataSource) throws SQLException {
		this.mysqlDao = new SubMysqlDaoImpl(mysqlDataSource);
	}

	/**
	 * Like every method below, passes tableSuffix, clientId and list by reference in the same
	 * order; with no try/catch, an unchecked exception from the DAO reaches the caller as is, and
	 * since the signature declares no checked exceptions, none can escape.
	 */
	@Override
	public void addVehicleTypeStatsDay(String tableSuffix, String clientId, List<VehicleTypeStatsDay> list) {
		mysqlDao.addVehicleTypeStatsDay(tableSuffix, clientId, list);
	}

	/**
	 * Day and month variants of the same subject (EntStatsDay here, EntStatsMonth below) are
	 * separate methods with their own element types, so a caller picks the period by which method
	 * it calls, not by a flag.
	 */
	@Override
	public void addEntStatsDay(String tableSuffix, String clientId, List<EntStatsDay> list) {
		mysqlDao.addEntStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addIndStatsDay(String tableSuffix, String clientId, List<IndStatsDay> list) {
		mysqlDao.addIndStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addEntStatsMonth(String tableSuffix, String clientId, List<EntStatsMonth> list) {
		mysqlDao.addEntStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIndStatsMonth(String tableSuffix, String clientId, List<IndStatsMonth> list) {
		mysqlDao.addIndStatsMonth(tableSuffix, clientId, list);
	}

	/**
	 * VehicleRunningStatsDay and its month counterpart come from the com.zw.stream entity package
	 * rather than com.zw.set like the other types here; the delegation is identical all the same.
	 */
	@Override
	public void addVehicleRunningStatsDay(String tableSuffix, String clientId, List<VehicleRunningStatsDay> list) {
		mysqlDao.addVehicleRunningStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addPlatRunningStatsDay(String tableSuffix, String clientId, List<PlatRunningStatsDay> list) {
		mysqlDao.addPlatRunningStatsDay(tableSuffix, clientId, list);
	}

	/**
	 * Takes AccessPlatformLastStatus rows, the one element type here whose name carries no
	 * statistics period; the service treats it like the rest and hands the whole list to the DAO
	 * in one call.
	 */
	@Override
	public void addPlatLastStatus(String tableSuffix, String clientId, List<AccessPlatformLastStatus> list) {
		mysqlDao.addPlatLastStatus(tableSuffix, clientId, list);
	}

	@Override
	public void addPlatRunningStatsMonth(String tableSuffix, String clientId, List<PlatRunningStatsMonth> list) {
		mysqlDao.addPlatRunningStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addEntRunningStatsDay(String tableSuffix, String clientId, List<EntRunningStatsDay> list) {
		mysqlDao.addEntRunningStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addLowerPlatPassTopDay(String tableSuffix, String clientId, List<LowerPlatPassTopStatsDay> list) {
		mysqlDao.addLowerPlatPassTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleRunningStatsMonth(String tableSuffix, String clientId, List<VehicleRunningStatsMonth> list) {
		mysqlDao.addVehicleRunningStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addEntRunningStatsMonth(String tableSuffix, String clientId, List<EntRunningStatsMonth> list) {
		mysqlDao.addEntRunningStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIndVehicleUplineStatsDay(String tableSuffix, String clientId, List<IndVehicleUplineStatsDay> list) {
		mysqlDao.addIndVehicleUplineStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addIndVehicleUplineStatsMonth(String tableSuffix, String clientId, List<IndVehicleUplineStatsMonth> list) {
		mysqlDao.addIndVehicleUplineStatsMonth(tableSuffix, clientId, list);
	}

	/**
	 * Hour-level alarm writes (this one and addIncaAlarmHours) use the same single-call delegation
	 * as the day and month ones; the granularity shows only in the element type and the DAO method
	 * chosen.
	 */
	@Override
	public void addVehicleTypeAlarmHours(String tableSuffix, String clientId, List<VehicleTypeAlarmHours> list) {
		mysqlDao.addVehicleTypeAlarmHours(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleTypeAlarmDay(String tableSuffix, String clientId, List<VehicleTypeAlarmDay> list) {
		mysqlDao.addVehicleTypeAlarmDay(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleAlarmStatsDay(String tableSuffix, String clientId, List<VehicleAlarmStatsDay> list) {
		mysqlDao.addVehicleAlarmStatsDay(tableSuffix, clientId, list);
	}

	/**
	 * Accepts the same VehicleAlarmStatsDay element type as addVehicleAlarmStatsDay but calls a
	 * different DAO method, so one list could be passed to either; which DAO method runs is
	 * decided only by the service method the caller picks.
	 */
	@Override
	public void addVehicleAlarmTypeStatsDay(String tableSuffix, String clientId, List<VehicleAlarmStatsDay> list) {
		mysqlDao.addVehicleAlarmTypeStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleAlarmStatsMonth(String tableSuffix, String clientId, List<VehicleAlarmStatsMonth> list) {
		mysqlDao.addVehicleAlarmStatsMonth(tableSuffix, clientId, list);
	}

	/**
	 * Detail and summary month records for enterprise alarms are written by two separate calls;
	 * this class puts no order between them, so any order they need has to come from the caller.
	 */
	@Override
	public void addEntAlarmStatsMonthDetail(String tableSuffix, String clientId, List<EntAlarmStatsMonthDetail> list) {
		mysqlDao.addEntAlarmStatsMonthDetail(tableSuffix, clientId, list);
	}

	@Override
	public void addEntAlarmStatsMonth(String tableSuffix, String clientId, List<EntAlarmStatsMonth> list) {
		mysqlDao.addEntAlarmStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addAlarmTypeStatsDay(String tableSuffix, String clientId, List<AlarmTypeStatsDay> list) {
		mysqlDao.addAlarmTypeStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addAlarmTypeStatsMonth(String tableSuffix, String clientId, List<AlarmTypeStatsMonth> list) {
		mysqlDao.addAlarmTypeStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmHours(String tableSuffix, String clientId, List<IncaAlarmHours> list) {
		mysqlDao.addIncaAlarmHours(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmDay(String tableSuffix, String clientId, List<IncaAlarmDay> list) {
		mysqlDao.addIncaAlarmDay(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmMonth(String tableSuffix, String clientId, List<IncaAlarmMonth> list) {
		mysqlDao.addIncaAlarmMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmStatsMonth(String tableSuffix, String clientId, List<IncaAlarmStatsMonth> list) {
		mysqlDao.addIncaAlarmStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleAlarmHandleStatsMonth(String tableSuffix, String clientId, List<VehicleAlarmHandleStatsMonth> list) {
		mysqlDao.addVehicleAlarmHandleStatsMonth(tableSuffix, clientId, list);
	}

	/**
	 * The enterprise alarm-handling day and month writers are independent calls too; neither
	 * derives the other, so month rows are written only when the caller supplies them itself.
	 */
	@Override
	public void addEntAlarmHandleStatsDay(String tableSuffix, String clientId, List<EntAlarmHandleStatsDay> list) {
		mysqlDao.addEntAlarmHandleStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addEntAlarmHandleStatsMonth(String tableSuffix, String clientId, List<EntAlarmHandleStatsMonth> list) {
		mysqlDao.addEntAlarmHandleStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaStatsDay(String tableSuffix, String clientId, List<IncaStatsDay> list) {
		mysqlDao.addIncaStatsDay(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaStatsMonth(String tableSuffix, String clientId, List<IncaStatsMonth> list) {
		mysqlDao.addIncaStatsMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmBoardDay(String tableSuffix, String clientId, List<IncaAlarmBoardDay> list) {
		mysqlDao.addIncaAlarmBoardDay(tableSuffix, clientId, list);
	}

	@Override
	public void addIncaAlarmBoardMonth(String tableSuffix, String clientId, List<IncaAlarmBoardMonth> list) {
		mysqlDao.addIncaAlarmBoardMonth(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleWorkDay(String tableSuffix, String clientId, List<VehicleWorkDay> list) {
		mysqlDao.addVehicleWorkDay(tableSuffix, clientId, list);
	}

	/**
	 * The ranking writers that follow each take their own ranking type; nothing is sorted or cut
	 * to a length here, so the order and size of each list are exactly what the caller built.
	 */
	@Override
	public void addVehicleHundredAlarmTopDay(String tableSuffix, String clientId, List<VehicleHundredAlarmTopDay> list) {
		mysqlDao.addVehicleHundredAlarmTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleAlarmTopDay(String tableSuffix, String clientId, List<VehicleAlarmTopDay> list) {
		mysqlDao.addVehicleAlarmTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addEntAlarmTopDay(String tableSuffix, String clientId, List<EntAlarmTopDay> list) {
		mysqlDao.addEntAlarmTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addEntAlarmUnhandleTopDay(String tableSuffix, String clientId, List<EntAlarmUnhandleTopDay> list) {
		mysqlDao.addEntAlarmUnhandleTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addVehicleHourAlarmTopDay(String tableSuffix, String clientId, List<VehicleHourAlarmTopDay> list) {
		mysqlDao.addVehicleHourAlarmTopDay(tableSuffix, clientId, list);
	}

	@Override
	public void addLowerPlatAlarmTopDay(String tableSuffix, String clientId, List<LowerPlatAlarmTopDay> list) {
		mysqlDao.addLowerPlatAlarmTopDay(tableSuffix, clientId, list);
	}

	/**
	 * The signature wraps across lines but the body is the same single delegation; from here on
	 * the names end in List on both the service and DAO side, and each call must name a DAO method
	 * that exists with a matching parameter list or this class will not compile.
	 */
	@Override
	public void addEntInspectSentriesStatsDayList(String tableSuffix, String clientId,
			List<EntInspectSentriesStatsDay> list) {
		mysqlDao.addEntInspectSentriesStatsDayList(tableSuffix, clientId, list);
	}

	@Override
	public void addEntInspectSentriesStatsMonthList(String tableSuffix, String clientId,
			List<EntInspectSentriesStatsMonth> list) {
		mysqlDao.addEntInspectSentriesStatsMonthList(tableSuffix, clientId, list);
	}

	@Override
	public void addPlatInspectSentriesStatsMonthList(String tableSuffix, String clientId,
			List<PlatInspectSentriesStatsMonth> list) {
		mysqlDao.addPlatInspectSentriesStatsMonthList(tableSuffix, clientId, list);
	}

	@Override
	public void addEntResponseTopDayList(String tableSuffix, String clientId, List<EntResponseTopDay> list) {
		mysqlDao.addEntResponseTopDayList(tableSuffix, clientId, list);
	}

	/**
	 * TopStatsDay and TopStatsMonth follow the day/month split used throughout; both reach the DAO
	 * with the caller's clientId untouched, so which client the rows belong to rests entirely on
	 * what the caller passes.
	 */
	@Override
	public void addTopStatsDayList(String tableSuffix, String clientId, List<TopStatsDay> list) {
		mysqlDao.addTopStatsDayList(tableSuffix, clientId, list);
	}

	@Override
	public void addTopStatsMonthList(String tableSuffix, String clientId, List<TopStatsMonth> list) {
		mysqlDao.addTopStatsMonthList(tableSuffix, clientId, list);
	}

	@Override
	public void addAttendanceStatsDayList(String tableSuffix, String clientId, List<AttendanceStatsDay> list) {
		mysqlDao.addAttendanceStatsDayList(tableSuffix, clientId, list);
	}

	@Override
	public void addWorkStatsDayList(String tableSuffix, String clientId, List<WorkStatsDay> list) {
		mysqlDao.addWorkStatsDayList(tableSuffix, clientId, list);
	}

	@Override
	public void addAttendanceStatsMonthList(String tableSuffix, String clientId, List<AttendanceStatsMonth> list) {
		mysqlDao.addAttendanceStatsMonthList(tableSuffix, clientId, list);
	}
}
