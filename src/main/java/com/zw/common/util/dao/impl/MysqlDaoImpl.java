/*
 * Writes precomputed report rows into MySQL tables in batches, one method per report kind, all
 * through one JdbcTemplate built from the DataSource given to the constructor. Every method
 * follows the same path. It builds an INSERT ... ON DUPLICATE KEY UPDATE statement and sometimes
 * splices a caller string into it with String.format. It then hands the statement to batchUpdate
 * with an anonymous BatchPreparedStatementSetter, whose getBatchSize is the list size and whose
 * setValues binds the i-th element's getters to the placeholders by position. Because of the
 * upsert clause, a second write that clashes on a unique key overwrites the listed columns instead
 * of adding to them, so rerunning a report replaces earlier figures. The class holds no state
 * beyond the template, so the methods impose no call order on each other.
 */
package com.zw.common.util.dao.impl;

import com.google.common.base.Joiner;
import com.zw.common.util.dao.MysqlDao;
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
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Implements the MysqlDao write operations; the template field is the only instance state.
 */
public class MysqlDaoImpl implements MysqlDao, Serializable {

    private static final long serialVersionUID = -3296010882474794124L;
    /**
     * Created once in the constructor and never reassigned, so every method writes through the
     * same DataSource.
     */
    private final JdbcTemplate mysqlTemplate;

    /**
     * JdbcTemplate's constructor checks that a DataSource is set, so passing null fails here
     * rather than at the first write.
     */
    public MysqlDaoImpl(DataSource mysqlDataSource) throws SQLException {
        this.mysqlTemplate = new JdbcTemplate(mysqlDataSource);
    }

    /**
     * Upserts one row per TerminalFailureQuery into TERMINAL_FAILURE_STATS_ followed by
     * tableSuffix; with a suffix of "X" the target is clbs.TERMINAL_FAILURE_STATS_X. DAY and
     * MONITOR_ID are the only inserted columns missing from the update list. On a clash they keep
     * their stored values and the other seven, FAILURE_NUM included, take the new ones.
     * FAILURE_NUM is replaced rather than summed: a stored 4 followed by a write of 2 leaves 2.
     */
    @Override
    public void addTerminalFailure(String tableSuffix, List<TerminalFailureQuery> list) {
        // Nine columns and nine placeholders. The setObject indexes in setValues must follow this
        // column order. Adding a column means adding a '?', a setObject call with the next index
        // and, if the column should change on a duplicate, an update clause.
        String sql = "INSERT INTO clbs.TERMINAL_FAILURE_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,DEVICE_NUMBER,TERMINAL_MANUFACTURER,ORG_NAME,DEVICE_TYPE,TERMINAL_TYPE,FAILURE_NUM) " +
                "VALUES(?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "DEVICE_NUMBER = VALUES(DEVICE_NUMBER)," +
                "TERMINAL_MANUFACTURER = VALUES(TERMINAL_MANUFACTURER)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "DEVICE_TYPE = VALUES(DEVICE_TYPE)," +
                "TERMINAL_TYPE = VALUES(TERMINAL_TYPE)," +
                "FAILURE_NUM = VALUES(FAILURE_NUM)";
        // batchUpdate asks getBatchSize for the row count and then calls setValues with i from 0
        // to size minus one. A list of 3 elements therefore produces three bound rows in one
        // statement batch, and an empty list produces no setValues calls at all.
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The list is read by index for every row, so it must not shrink between
                // getBatchSize and the last setValues call. A shorter list raises
                // IndexOutOfBoundsException partway through, and that exception leaves
                // batchUpdate.
                TerminalFailureQuery tf = list.get(i);
                // setObject passes each getter's value without an explicit SQL type, so the JDBC
                // driver chooses the type mapping from the Java class of the value.
                ps.setObject(1, tf.getDay());
                ps.setObject(2, tf.getMonitorId());
                ps.setObject(3, tf.getMonitorName());
                ps.setObject(4, tf.getDeviceNumber());
                ps.setObject(5, tf.getTerminalManufacturer());
                // ORG_NAME is filled from getOrganizationName, the one binding in this setter
                // whose getter name differs from its column.
                ps.setObject(6, tf.getOrganizationName());
                ps.setObject(7, tf.getDeviceType());
                ps.setObject(8, tf.getTerminalType());
                ps.setObject(9, tf.getFailureNum());
            }

            // The batch always covers the whole list; nothing here splits a large list into
            // smaller chunks.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts false-alarm counts into FALSE_ALARM_STATS_<tableSuffix>. DAY and DEAL_ID are
     * inserted but never updated. The five values TIRED through INTENSE_DRIVING are overwritten on
     * a duplicate, so a second write for the same day replaces the stored numbers: TIRED sent as 4
     * and then as 6 ends at 6, not 10.
     */
    @Override
    public void addFalseAlarm(String tableSuffix, List<FalseAlarmQuery> list) {
        // The nine placeholders line up with DAY, DEAL_ID, the two name columns and then the five
        // category columns, in that order.
        String sql = "INSERT INTO clbs.FALSE_ALARM_STATS_%s(DAY,DEAL_ID,DEAL_NAME,DEAL_ORG_NAME,TIRED,DISTRACTION,EXCEPTION,CRASH,INTENSE_DRIVING) " +
                "VALUES(?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "DEAL_NAME = VALUES(DEAL_NAME)," +
                "DEAL_ORG_NAME = VALUES(DEAL_ORG_NAME)," +
                "TIRED = VALUES(TIRED)," +
                "DISTRACTION = VALUES(DISTRACTION)," +
                "EXCEPTION = VALUES(EXCEPTION)," +
                "CRASH = VALUES(CRASH)," +
                "INTENSE_DRIVING = VALUES(INTENSE_DRIVING)";
        // String.format fills the single %s in the table name. tableSuffix therefore becomes part
        // of the SQL text rather than a bound parameter, so it has to be a valid fragment of a
        // table name.
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Positions 1 and 2 are the columns left out of the update clause; positions 3 to
                // 9 are the ones a duplicate rewrites.
                FalseAlarmQuery fa = list.get(i);
                ps.setObject(1, fa.getDay());
                ps.setObject(2, fa.getDealId());
                ps.setObject(3, fa.getDealName());
                ps.setObject(4, fa.getDealOrgName());
                ps.setObject(5, fa.getTired());
                ps.setObject(6, fa.getDistraction());
                ps.setObject(7, fa.getException());
                ps.setObject(8, fa.getCrash());
                ps.setObject(9, fa.getIntenseDriving());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts scheduled-work rows into SCHEDULED_REPORT_<tableSuffix>. MONITOR_ID,
     * SCHEDULED_INFO_ID and DAY are the three columns left out of the update list. On a clash they
     * stay as stored, while the names, ACTUAL_WORKING_PERIOD, both durations and
     * DAY_EFFECTIVE_MILEAGE are replaced.
     */
    @Override
    public void addScheduledInfo(String tableSuffix, List<ScheduledReportDetail> list) {
        // Ten columns; both durations sit next to each other at positions 8 and 9, with the actual
        // duration first and the required one second.
        String sql = "INSERT INTO clbs.SCHEDULED_REPORT_%s(MONITOR_ID,SCHEDULED_INFO_ID,DAY,MONITOR_NAME,GROUP_NAME,ASSIGNMENT_NAME,ACTUAL_WORKING_PERIOD,ACTUAL_WORKING_DURATION,"
                + "SHOULD_WORK_DURATION,DAY_EFFECTIVE_MILEAGE) VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ASSIGNMENT_NAME = VALUES(ASSIGNMENT_NAME)," +
                "ACTUAL_WORKING_PERIOD = VALUES(ACTUAL_WORKING_PERIOD)," +
                "ACTUAL_WORKING_DURATION = VALUES(ACTUAL_WORKING_DURATION)," +
                "SHOULD_WORK_DURATION = VALUES(SHOULD_WORK_DURATION)," +
                "DAY_EFFECTIVE_MILEAGE = VALUES(DAY_EFFECTIVE_MILEAGE)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The setter binds the monitor id and the schedule id before the day, following
                // this statement's column list rather than the DAY-first order used by several
                // other methods.
                ScheduledReportDetail sr = list.get(i);
                ps.setObject(1, sr.getMonitorId());
                ps.setObject(2, sr.getScheduledInfoId());
                ps.setObject(3, sr.getDay());
                ps.setObject(4, sr.getMonitorName());
                ps.setObject(5, sr.getGroupName());
                ps.setObject(6, sr.getAssignmentName());
                ps.setObject(7, sr.getActualWorkingPeriod());
                ps.setObject(8, sr.getActualWorkingDuration());
                ps.setObject(9, sr.getShouldWorkDuration());
                ps.setObject(10, sr.getDayEffectiveMileage());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts individual attendance spans into ATTENDANCE_DETAIL_<tableSuffix>. When an incoming
     * row clashes on a unique key, MONITOR_ID and START_WORK_TIME keep their stored values.
     * END_WORK_TIME, the three names, ACTUAL_WORK_DURATION and ACTUAL_WORK_MILE take the new ones.
     */
    @Override
    public void addAttendanceDetail(String tableSuffix, List<AttendanceDetail> list) {
        // Eight columns. END_WORK_TIME is the first entry of the update list even though it is the
        // third column, because the update list skips the first two columns.
        String sql = "INSERT INTO clbs.ATTENDANCE_DETAIL_%s(MONITOR_ID,START_WORK_TIME,END_WORK_TIME,MONITOR_NAME,ORG_NAME,GROUP_NAME,ACTUAL_WORK_DURATION,ACTUAL_WORK_MILE) "
                + "VALUES(?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "END_WORK_TIME = VALUES(END_WORK_TIME)," +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ACTUAL_WORK_DURATION = VALUES(ACTUAL_WORK_DURATION)," +
                "ACTUAL_WORK_MILE = VALUES(ACTUAL_WORK_MILE)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Start and end times are bound at positions 2 and 3, immediately after the
                // monitor id, matching the column order above.
                AttendanceDetail ad = list.get(i);
                ps.setObject(1, ad.getMonitorId());
                ps.setObject(2, ad.getStartWorkTime());
                ps.setObject(3, ad.getEndWorkTime());
                ps.setObject(4, ad.getMonitorName());
                ps.setObject(5, ad.getOrgName());
                ps.setObject(6, ad.getGroupName());
                ps.setObject(7, ad.getActualWorkDuration());
                ps.setObject(8, ad.getActualWorkMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts one daily attendance summary per element into ATTENDANCE_DAY_<tableSuffix>, across
     * 14 columns. Only MONITOR_ID and DAY are absent from the update list, and every duration,
     * mileage and absent or leave value is replaced on a duplicate. The caller must therefore send
     * complete daily values rather than increments.
     */
    @Override
    public void addAttendanceDay(String tableSuffix, List<AttendanceDay> list) {
        // Column names, placeholders and the highest setObject index must all come to 14. If they
        // do not match, the driver rejects the statement and JdbcTemplate rethrows that failure as
        // a DataAccessException.
        String sql = "INSERT INTO clbs.ATTENDANCE_DAY_%s(MONITOR_ID,DAY,MONITOR_NAME,ORG_NAME,GROUP_NAME,SHOULD_WORK_DURATION,ACTUAL_WORK_DURATION,TOTAL_MILE,WORK_MILE,"
                + "ACTUAL_WORK_MILE,WORK_ABSENT_NUM,WORK_ABSENT_DURATION,WORK_LEAVE_NUM,WORK_LEAVE_DURATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "SHOULD_WORK_DURATION = VALUES(SHOULD_WORK_DURATION)," +
                "ACTUAL_WORK_DURATION = VALUES(ACTUAL_WORK_DURATION)," +
                "TOTAL_MILE = VALUES(TOTAL_MILE)," +
                "WORK_MILE = VALUES(WORK_MILE)," +
                "ACTUAL_WORK_MILE = VALUES(ACTUAL_WORK_MILE)," +
                "WORK_ABSENT_NUM = VALUES(WORK_ABSENT_NUM)," +
                "WORK_ABSENT_DURATION = VALUES(WORK_ABSENT_DURATION)," +
                "WORK_LEAVE_NUM = VALUES(WORK_LEAVE_NUM)," +
                "WORK_LEAVE_DURATION = VALUES(WORK_LEAVE_DURATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Positions 6 and 7 carry the required and the actual duration, and 8 to 10 carry
                // the three mileage values. Positions 11 to 14 alternate between count and
                // duration for absence and then for leave.
                AttendanceDay ad = list.get(i);
                ps.setObject(1, ad.getMonitorId());
                ps.setObject(2, ad.getDay());
                ps.setObject(3, ad.getMonitorName());
                ps.setObject(4, ad.getOrgName());
                ps.setObject(5, ad.getGroupName());
                ps.setObject(6, ad.getShouldWorkDuration());
                ps.setObject(7, ad.getActualWorkDuration());
                ps.setObject(8, ad.getTotalMile());
                ps.setObject(9, ad.getWorkMile());
                ps.setObject(10, ad.getActualWorkMile());
                ps.setObject(11, ad.getWorkAbsentNum());
                ps.setObject(12, ad.getWorkAbsentDuration());
                ps.setObject(13, ad.getWorkLeaveNum());
                ps.setObject(14, ad.getWorkLeaveDuration());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts the last known location per day and monitor into the fixed table
     * LAST_VALID_LOCATION_OFFLINE. On a clash DAY and MONITOR_ID stay, and LAST_LOCATION,
     * LAST_TIME and LAST_SPEED are replaced. The most recent write wins even when its LAST_TIME is
     * earlier than the stored one, because the statement does not compare the two.
     */
    @Override
    public void addLastPositional(String tableSuffix, List<LastLocationInfo> list) {
        // No %s marker appears in this statement, so it is passed to batchUpdate as written.
        String sql = "INSERT INTO clbs.LAST_VALID_LOCATION_OFFLINE(DAY,MONITOR_ID,MONITOR_NAME,LAST_LOCATION,LAST_TIME,LAST_SPEED) " +
                "VALUES(?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "LAST_LOCATION = VALUES(LAST_LOCATION)," +
                "LAST_TIME = VALUES(LAST_TIME)," +
                "LAST_SPEED = VALUES(LAST_SPEED)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Six bindings in column order: day, monitor id, name, then location, time and
                // speed.
                LastLocationInfo li = list.get(i);
                ps.setObject(1, li.getDay());
                ps.setObject(2, li.getMonitorId());
                ps.setObject(3, li.getMonitorName());
                ps.setObject(4, li.getLastLocation());
                ps.setObject(5, li.getLastTime());
                ps.setObject(6, li.getLastSpeed());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts location-interrupt spans into LOCATION_INTERRUPT_DETAIL, a table name without a
     * suffix. START_TIME and MONITOR_ID lead the column list and are left out of the update
     * clause. END_TIME, INTERRUPT_TIME and both locations are replaced, so a span sent once with
     * one end and again with another keeps only the second end.
     */
    @Override
    public void addLocationInterrupt(String tableSuffix, List<LocationInterruptDetail> list) {
        // Ten columns. START_TIME comes first and END_TIME eighth; START_LOCATION and END_LOCATION
        // close the list.
        String sql = "INSERT INTO clbs.LOCATION_INTERRUPT_DETAIL(START_TIME,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,INTERRUPT_TIME,END_TIME,START_LOCATION,END_LOCATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "INTERRUPT_TIME = VALUES(INTERRUPT_TIME)," +
                "END_TIME = VALUES(END_TIME)," +
                "START_LOCATION = VALUES(START_LOCATION)," +
                "END_LOCATION = VALUES(END_LOCATION)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The same LocationInterruptDetail type feeds addLocationInterruptCnt, which reads
                // getDay and getInterrupt instead of the span fields bound here.
                LocationInterruptDetail ld = list.get(i);
                ps.setObject(1, ld.getStartTime());
                ps.setObject(2, ld.getMonitorId());
                ps.setObject(3, ld.getMonitorName());
                ps.setObject(4, ld.getPlateColor());
                ps.setObject(5, ld.getMonitorType());
                ps.setObject(6, ld.getGroupName());
                ps.setObject(7, ld.getInterruptTime());
                ps.setObject(8, ld.getEndTime());
                ps.setObject(9, ld.getStartLocation());
                ps.setObject(10, ld.getEndLocation());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts offline-displacement records into OFFLINE_DISPLACE_DETAIL, 15 columns. END_TIME
     * comes first and, together with MONITOR_ID, is left out of the update list. On a clash
     * START_TIME is one of the values rewritten and END_TIME is not, which is the reverse of the
     * interrupt spans above.
     */
    @Override
    public void addOfflineDisplace(String tableSuffix, List<OfflineDisplaceDetail> list) {
        // The placeholder count of 15 covers the names and type fields, the mileage, speed and
        // level, the status and process fields, the remark and both coordinate pairs.
        String sql = "INSERT INTO clbs.OFFLINE_DISPLACE_DETAIL(END_TIME,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,START_TIME,DISPLACE_MILE,SPEED,"
                + "LEVEL,DATA_STATUS,MONITOR_PROCESS,REMARK,END_LONLAT,START_LONLAT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "START_TIME = VALUES(START_TIME)," +
                "DISPLACE_MILE = VALUES(DISPLACE_MILE)," +
                "SPEED = VALUES(SPEED)," +
                "LEVEL = VALUES(LEVEL)," +
                "DATA_STATUS = VALUES(DATA_STATUS)," +
                "MONITOR_PROCESS = VALUES(MONITOR_PROCESS)," +
                "REMARK = VALUES(REMARK)," +
                "END_LONLAT = VALUES(END_LONLAT)," +
                "START_LONLAT = VALUES(START_LONLAT)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The same OfflineDisplaceDetail type also feeds addOfflineDisplaceCnt, which
                // reads only the day, the monitor id and the count.
                OfflineDisplaceDetail od = list.get(i);
                ps.setObject(1, od.getEndTime());
                ps.setObject(2, od.getMonitorId());
                ps.setObject(3, od.getMonitorName());
                ps.setObject(4, od.getPlateColor());
                ps.setObject(5, od.getMonitorType());
                ps.setObject(6, od.getGroupName());
                ps.setObject(7, od.getStartTime());
                ps.setObject(8, od.getDisplaceMile());
                ps.setObject(9, od.getSpeed());
                ps.setObject(10, od.getLevel());
                ps.setObject(11, od.getDataStatus());
                ps.setObject(12, od.getMonitorProcess());
                ps.setObject(13, od.getRemark());
                // End coordinates come before start coordinates in both the column list and the
                // setter, at positions 14 and 15; the two must keep the same pairing.
                ps.setObject(14, od.getEndLonlat());
                ps.setObject(15, od.getStartLonlat());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily location quality counts into LOCATION_STATS_DETAIL, the same table that
     * addOfflineDisplaceCnt and addLocationInterruptCnt write single columns into. A full row
     * written here also rewrites INTERRUPT and OFFLINE_DISPLACE. Calling this after those two
     * methods replaces their counts with the values in this list, while calling it first and them
     * afterwards keeps their counts.
     */
    @Override
    public void addLocationStats(String tableSuffix, List<LocationStatsDetail> list) {
        // Twelve columns: day, monitor id, four descriptive fields, then TOTAL, INVALID,
        // INTERRUPT, OFFLINE_DISPLACE, POS_VALID and POS_INVALID.
        String sql = "INSERT INTO clbs.LOCATION_STATS_DETAIL(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,TOTAL,INVALID,INTERRUPT,OFFLINE_DISPLACE,POS_VALID,POS_INVALID) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "TOTAL = VALUES(TOTAL)," +
                "INVALID = VALUES(INVALID)," +
                "INTERRUPT = VALUES(INTERRUPT)," +
                "OFFLINE_DISPLACE = VALUES(OFFLINE_DISPLACE)," +
                "POS_VALID = VALUES(POS_VALID)," +
                "POS_INVALID = VALUES(POS_INVALID)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                LocationStatsDetail ld = list.get(i);
                // DAY and MONITOR_ID are bound first here and in the two single-column writers, so
                // all three methods address a row by the same pair of values.
                ps.setObject(1, ld.getDay());
                ps.setObject(2, ld.getMonitorId());
                ps.setObject(3, ld.getMonitorName());
                ps.setObject(4, ld.getPlateColor());
                ps.setObject(5, ld.getMonitorType());
                ps.setObject(6, ld.getGroupName());
                ps.setObject(7, ld.getTotal());
                ps.setObject(8, ld.getInvalid());
                ps.setObject(9, ld.getInterrupt());
                ps.setObject(10, ld.getOfflineDisplace());
                ps.setObject(11, ld.getPosValid());
                // The counts are stored as supplied. Nothing here checks that POS_VALID plus
                // POS_INVALID equals TOTAL: 90, 10 and 100 are written as three independent
                // numbers.
                ps.setObject(12, ld.getPosInvalid());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts message-issue counts into ISSUE_MESSAGE_STATS_<tableSuffix>. Every counter, TOTAL
     * included, is taken from the element as given and replaced on a duplicate. Nothing here
     * checks that TOTAL equals SUCCESS plus FAIL; SUCCESS 7, FAIL 2 and TOTAL 10 are stored
     * unchanged.
     */
    @Override
    public void addMsgIssueStats(String tableSuffix, List<MsgIssueStat> list) {
        // Thirteen columns. After the overall SUCCESS and FAIL come the manual pair, then the
        // system pair, then TOTAL.
        String sql = "INSERT INTO clbs.ISSUE_MESSAGE_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,SUCCESS,FAIL,"
                + "MANUAL_ISSUE_SUCCESS,MANUAL_ISSUE_FAIL,SYSTEM_ISSUE_SUCCESS,SYSTEM_ISSUE_FAIL,TOTAL) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "SUCCESS = VALUES(SUCCESS)," +
                "FAIL = VALUES(FAIL)," +
                "MANUAL_ISSUE_SUCCESS = VALUES(MANUAL_ISSUE_SUCCESS)," +
                "MANUAL_ISSUE_FAIL = VALUES(MANUAL_ISSUE_FAIL)," +
                "SYSTEM_ISSUE_SUCCESS = VALUES(SYSTEM_ISSUE_SUCCESS)," +
                "SYSTEM_ISSUE_FAIL = VALUES(SYSTEM_ISSUE_FAIL)," +
                "TOTAL = VALUES(TOTAL)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Positions 7 and 8 are the overall results, 9 and 10 the manual ones, 11 and 12
                // the system ones, and 13 is TOTAL.
                MsgIssueStat mi = list.get(i);
                ps.setObject(1, mi.getDay());
                ps.setObject(2, mi.getMonitorId());
                ps.setObject(3, mi.getMonitorName());
                ps.setObject(4, mi.getPlateColor());
                ps.setObject(5, mi.getMonitorType());
                ps.setObject(6, mi.getGroupName());
                ps.setObject(7, mi.getSuccess());
                ps.setObject(8, mi.getFail());
                ps.setObject(9, mi.getManualIssueSuccess());
                ps.setObject(10, mi.getManualIssueFail());
                ps.setObject(11, mi.getSystemIssueSuccess());
                ps.setObject(12, mi.getSystemIssueFail());
                ps.setObject(13, mi.getTotal());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts video polling totals into VIDEO_POLLING_STATS_<tableSuffix>. TOTAL and SUCCESS are
     * both replaced on a duplicate, and no rate is derived here: a row with TOTAL 5 and SUCCESS 3
     * is stored as exactly those two numbers.
     */
    @Override
    public void addVideoPolling(String tableSuffix, List<VideoPollingStat> list) {
        String sql = "INSERT INTO clbs.VIDEO_POLLING_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,TOTAL,SUCCESS) "
                + "VALUES(?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "TOTAL = VALUES(TOTAL)," +
                "SUCCESS = VALUES(SUCCESS)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Eight bindings; the two counts come last, TOTAL at 7 and SUCCESS at 8.
                VideoPollingStat vp = list.get(i);
                ps.setObject(1, vp.getDay());
                ps.setObject(2, vp.getMonitorId());
                ps.setObject(3, vp.getMonitorName());
                ps.setObject(4, vp.getPlateColor());
                ps.setObject(5, vp.getMonitorType());
                ps.setObject(6, vp.getGroupName());
                ps.setObject(7, vp.getTotal());
                ps.setObject(8, vp.getSuccess());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Writes only the OFFLINE_DISPLACE count into LOCATION_STATS_DETAIL for each day and monitor.
     * If no clashing row exists, a new one is inserted that supplies only DAY, MONITOR_ID and
     * OFFLINE_DISPLACE. If one exists, only OFFLINE_DISPLACE changes, so names and other counts
     * written by addLocationStats survive.
     */
    @Override
    public void addOfflineDisplaceCnt(String tableSuffix, List<OfflineDisplaceDetail> list) {
        // The update list names a single column, which is what keeps every other column of an
        // existing row untouched.
        String sql = "INSERT INTO clbs.LOCATION_STATS_DETAIL(DAY,MONITOR_ID,OFFLINE_DISPLACE) "
                + "VALUES(?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "OFFLINE_DISPLACE = VALUES(OFFLINE_DISPLACE)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                OfflineDisplaceDetail od = list.get(i);
                // getDay is read from OfflineDisplaceDetail here, whereas addOfflineDisplace binds
                // getEndTime as its first value.
                ps.setObject(1, od.getDay());
                ps.setObject(2, od.getMonitorId());
                ps.setObject(3, od.getOfflineDisplace());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Counterpart of addOfflineDisplaceCnt for the INTERRUPT column of LOCATION_STATS_DETAIL. It
     * inserts a row holding only DAY, MONITOR_ID and INTERRUPT, or on a duplicate rewrites just
     * INTERRUPT and leaves OFFLINE_DISPLACE and the rest as stored. The two count writers can
     * therefore run in either order against the same day without overwriting each other.
     */
    @Override
    public void addLocationInterruptCnt(String tableSuffix, List<LocationInterruptDetail> list) {
        String sql = "INSERT INTO clbs.LOCATION_STATS_DETAIL(DAY,MONITOR_ID,INTERRUPT) "
                + "VALUES(?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "INTERRUPT = VALUES(INTERRUPT)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Only three getters are read from each element: day, monitor id and the interrupt
                // count.
                LocationInterruptDetail li = list.get(i);
                ps.setObject(1, li.getDay());
                ps.setObject(2, li.getMonitorId());
                ps.setObject(3, li.getInterrupt());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily mileage and fuel figures into MILEAGE_STATISTIC_<tableSuffix>, 16 columns.
     * MONITOR_ID and DAY are bound first and are the only columns not rewritten on a duplicate.
     * The start and end times and coordinates are replaced together, so a later write for the same
     * day fully supersedes an earlier one.
     */
    @Override
    public void addMileageStats(String tableSuffix, List<MileageStatisticInfo> list) {
        // Sixteen columns: mileage, sensor flag, names and GPS mileage, then tank, fuel amount and
        // spill, then start and end time, each followed by its longitude and latitude.
        String sql = "INSERT INTO clbs.MILEAGE_STATISTIC_%s(MONITOR_ID,DAY,MILEAGE,SENSOR_FLAG,MONITOR_NAME,GROUP_NAME,GPS_MILE,OIL_TANK,FUEL_AMOUNT,"
                + "FUEL_SPILL,START_TIME,START_LON,START_LAT,END_TIME,END_LON,END_LAT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MILEAGE = VALUES(MILEAGE)," +
                "SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "GPS_MILE = VALUES(GPS_MILE)," +
                "OIL_TANK = VALUES(OIL_TANK)," +
                "FUEL_AMOUNT = VALUES(FUEL_AMOUNT)," +
                "FUEL_SPILL = VALUES(FUEL_SPILL)," +
                "START_TIME = VALUES(START_TIME)," +
                "START_LON = VALUES(START_LON)," +
                "START_LAT = VALUES(START_LAT)," +
                "END_TIME = VALUES(END_TIME)," +
                "END_LON = VALUES(END_LON)," +
                "END_LAT = VALUES(END_LAT)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binding starts with the monitor id and then the day, the reverse of the
                // DAY-first order in the location and message methods above.
                MileageStatisticInfo mi = list.get(i);
                ps.setObject(1, mi.getMonitorId());
                ps.setObject(2, mi.getDay());
                ps.setObject(3, mi.getMileage());
                ps.setObject(4, mi.getSensorFlag());
                ps.setObject(5, mi.getMonitorName());
                ps.setObject(6, mi.getGroupName());
                ps.setObject(7, mi.getGpsMile());
                ps.setObject(8, mi.getOilTank());
                ps.setObject(9, mi.getFuelAmount());
                ps.setObject(10, mi.getFuelSpill());
                ps.setObject(11, mi.getStartTime());
                // Longitude precedes latitude for both points: the start at 12 and 13, the end at
                // 15 and 16.
                ps.setObject(12, mi.getStartLon());
                ps.setObject(13, mi.getStartLat());
                ps.setObject(14, mi.getEndTime());
                ps.setObject(15, mi.getEndLon());
                ps.setObject(16, mi.getEndLat());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts one monthly mileage value per vehicle into VEHICLE_MILE_MONTH. Here the argument
     * named tableSuffix is not a table suffix but the name of the column that receives the value.
     * For tableSuffix "C" the statement inserts into (..., MONITOR_NAME, C) and on a duplicate
     * sets C = VALUES(C), so the other columns of that row that this call does not name keep their
     * stored values.
     */
    @Override
    public void addVehicleMile(String tableSuffix, List<VehicleMileInfo> list) {
        // Three %s markers: one at the end of the column list and two in the last update clause.
        // The format call passes the same argument three times to fill them in that order.
        String sql = "INSERT INTO clbs.VEHICLE_MILE_MONTH(VEHICLE_ID,GROUP_ID,MONTH_DATE,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,MONITOR_NAME,%s) "
                + "VALUES(?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "%s = VALUES(%s)";
        // The statement's text changes with the column name, so each distinct tableSuffix is
        // prepared as a different SQL string.
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix, tableSuffix, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                VehicleMileInfo vi = list.get(i);
                ps.setObject(1, vi.getMonitorId());
                ps.setObject(2, vi.getGroupId());
                // VEHICLE_ID takes getMonitorId and MONTH_DATE takes getFirstDay. Position 8,
                // getTotalMile, is the value that lands in the column named by tableSuffix.
                ps.setObject(3, vi.getFirstDay());
                ps.setObject(4, vi.getGroupName());
                ps.setObject(5, vi.getPlateColorName());
                ps.setObject(6, vi.getVehicleType());
                ps.setObject(7, vi.getMonitorName());
                ps.setObject(8, vi.getTotalMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily travelled-distance rows, with device and sensor variants of mileage, time and
     * count, into TRAVLLED_DISTANCE_REPORT_<tableSuffix>. MONITOR_ID and DAY are kept on a clash
     * and the other 16 columns are replaced.
     */
    @Override
    public void addTravelReport(String tableSuffix, List<MileageReport> list) {
        // Eighteen columns. The three DEVICE_ columns and then the three SENSOR_ columns follow
        // SENSOR_FLAG, in the order mile, time, count.
        String sql = "INSERT INTO clbs.TRAVLLED_DISTANCE_REPORT_%s(MONITOR_ID,DAY,MONITOR_NAME,PLATE_COLOR,MILEAGE,OIL_WEAR,TRAVEL_TIME,TRAVEL_NUM,GROUP_NAME,ASSIGNMENT_NAME,"
                + "VEHICLE_TYPE,SENSOR_FLAG,DEVICE_MILE,DEVICE_TRAVEL_TIME,DEVICE_TRAVEL_NUM,SENSOR_MILE,SENSOR_TRAVEL_TIME,SENSOR_TRAVEL_NUM) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MILEAGE = VALUES(MILEAGE)," +
                "OIL_WEAR = VALUES(OIL_WEAR)," +
                "TRAVEL_TIME = VALUES(TRAVEL_TIME)," +
                "TRAVEL_NUM = VALUES(TRAVEL_NUM)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ASSIGNMENT_NAME = VALUES(ASSIGNMENT_NAME)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
                "DEVICE_MILE = VALUES(DEVICE_MILE)," +
                "DEVICE_TRAVEL_TIME = VALUES(DEVICE_TRAVEL_TIME)," +
                "DEVICE_TRAVEL_NUM = VALUES(DEVICE_TRAVEL_NUM)," +
                "SENSOR_MILE = VALUES(SENSOR_MILE)," +
                "SENSOR_TRAVEL_TIME = VALUES(SENSOR_TRAVEL_TIME)," +
                "SENSOR_TRAVEL_NUM = VALUES(SENSOR_TRAVEL_NUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                MileageReport mr = list.get(i);
                ps.setObject(1, mr.getMonitorId());
                ps.setObject(2, mr.getDay());
                ps.setObject(3, mr.getMonitorName());
                // Binding is by position, not by name. PLATE_COLOR takes getPlateColorName,
                // OIL_WEAR takes getTotalOilWearOne, GROUP_NAME takes getOrgName and
                // ASSIGNMENT_NAME takes getGroupName.
                ps.setObject(4, mr.getPlateColorName());
                ps.setObject(5, mr.getMileage());
                ps.setObject(6, mr.getTotalOilWearOne());
                ps.setObject(7, mr.getTravelTime());
                ps.setObject(8, mr.getTravelNum());
                ps.setObject(9, mr.getOrgName());
                ps.setObject(10, mr.getGroupName());
                ps.setObject(11, mr.getVehicleType());
                ps.setObject(12, mr.getSensorFlag());
                ps.setObject(13, mr.getDeviceMile());
                ps.setObject(14, mr.getDeviceTravelTime());
                ps.setObject(15, mr.getDeviceTravelNum());
                ps.setObject(16, mr.getSensorMile());
                ps.setObject(17, mr.getSensorTravelTime());
                ps.setObject(18, mr.getSensorTravelNum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily stop statistics into STOPPED_REPORT_<tableSuffix>, 19 columns holding overall,
     * device and sensor variants of stop mileage, time, count and location. Only MONITOR_ID and
     * DAY stay unchanged on a duplicate; the employee, phone and every stop figure are replaced.
     */
    @Override
    public void addParkingReport(String tableSuffix, List<ParkingInfo> list) {
        // The three groups of stop columns each run mile, time, num, location, except the overall
        // group, which runs time, num, location, mile.
        String sql = "INSERT INTO clbs.STOPPED_REPORT_%s(MONITOR_ID,DAY,MONITOR_NAME,ASSIGNMENT_NAME,EMPLOYEE,PHONE,STOP_TIME,STOP_NUM,STOP_LOCATION,STOP_MILE,SENSOR_FLAG,"
                + "DEVICE_STOP_MILE,DEVICE_STOP_TIME,DEVICE_STOP_NUM,DEVICE_STOP_LOCATION,SENSOR_STOP_MILE,SENSOR_STOP_TIME,SENSOR_STOP_NUM,SENSOR_STOP_LOCATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ASSIGNMENT_NAME = VALUES(ASSIGNMENT_NAME)," +
                "EMPLOYEE = VALUES(EMPLOYEE)," +
                "PHONE = VALUES(PHONE)," +
                "STOP_TIME = VALUES(STOP_TIME)," +
                "STOP_NUM = VALUES(STOP_NUM)," +
                "STOP_LOCATION = VALUES(STOP_LOCATION)," +
                "STOP_MILE = VALUES(STOP_MILE)," +
                "SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
                "DEVICE_STOP_MILE = VALUES(DEVICE_STOP_MILE)," +
                "DEVICE_STOP_TIME = VALUES(DEVICE_STOP_TIME)," +
                "DEVICE_STOP_NUM = VALUES(DEVICE_STOP_NUM)," +
                "DEVICE_STOP_LOCATION = VALUES(DEVICE_STOP_LOCATION)," +
                "SENSOR_STOP_MILE = VALUES(SENSOR_STOP_MILE)," +
                "SENSOR_STOP_TIME = VALUES(SENSOR_STOP_TIME)," +
                "SENSOR_STOP_NUM = VALUES(SENSOR_STOP_NUM)," +
                "SENSOR_STOP_LOCATION = VALUES(SENSOR_STOP_LOCATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                ParkingInfo pi = list.get(i);
                ps.setObject(1, pi.getMonitorId());
                ps.setObject(2 , pi.getDay());
                ps.setObject(3, pi.getMonitorName());
                ps.setObject(4, pi.getAssignmentName());
                // EMPLOYEE takes getProfessionalsName, and the three STOP_NUM columns take the
                // getStopNumber family of getters. These differences between column and getter
                // names matter when adding fields.
                ps.setObject(5, pi.getProfessionalsName());
                ps.setObject(6, pi.getPhone());
                ps.setObject(7, pi.getStopTime());
                ps.setObject(8, pi.getStopNumber());
                ps.setObject(9, pi.getStopLocation());
                ps.setObject(10, pi.getStopMile());
                ps.setObject(11, pi.getSensorFlag());
                ps.setObject(12, pi.getDeviceStopMile());
                ps.setObject(13, pi.getDeviceStopTime());
                ps.setObject(14, pi.getDeviceStopNumber());
                ps.setObject(15, pi.getDeviceStopLocation());
                ps.setObject(16, pi.getSensorStopMile());
                ps.setObject(17, pi.getSensorStopTime());
                ps.setObject(18, pi.getSensorStopNumber());
                ps.setObject(19, pi.getSensorStopLocation());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts the widest row in this class, 31 columns, into INTEGRATED_STATISTICS_<tableSuffix>.
     * Every column except MONITOR_ID and DAY is rewritten on a duplicate. FIRST_DATA_TIME is the
     * only value transformed before binding: the element's collection of first-data times is
     * joined into one comma-separated string.
     */
    @Override
    public void addIntegratedStats(String tableSuffix, List<IntegratedStatisticsInfo> list) {
        // When editing, check that there are 31 column names, 31 '?' and setObject indexes 1 to
        // 31. The VALUES list sits on the same line as the last column names and is easy to
        // overlook.
        String sql = "INSERT INTO clbs.INTEGRATED_STATISTICS_%s(MONITOR_ID,DAY,PLATE_NUMBER,GPS_MILE,TRAVEL_TIME,DOWN_TIME,OVER_SPEED_TIMES,TRAVEL_TIMES,"
                + "ALARM_TIMES,NIGHT_TRAVEL_MILE,FIRST_DATA_TIME,ONLINE_DURATION,ONLINE_COUNT,TRAVEL_MILE,DOWN_MILE,DOWN_TIMES,SENSOR_FLAG,DEVICE_MILE,DEVICE_TRAVEL_MILE,"
                + "DEVICE_TRAVEL_TIME,DEVICE_TRAVEL_TIMES,DEVICE_DOWN_MILE,DEVICE_DOWN_TIME,DEVICE_DOWN_TIMES,SENSOR_MILE,SENSOR_TRAVEL_MILE,SENSOR_TRAVEL_TIME,"
                + "SENSOR_TRAVEL_TIMES,SENSOR_DOWN_MILE,SENSOR_DOWN_TIME,SENSOR_DOWN_TIMES) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "PLATE_NUMBER = VALUES(PLATE_NUMBER)," +
                "GPS_MILE = VALUES(GPS_MILE)," +
                "TRAVEL_TIME = VALUES(TRAVEL_TIME)," +
                "DOWN_TIME = VALUES(DOWN_TIME)," +
                "OVER_SPEED_TIMES = VALUES(OVER_SPEED_TIMES)," +
                "TRAVEL_TIMES = VALUES(TRAVEL_TIMES)," +
                "ALARM_TIMES = VALUES(ALARM_TIMES)," +
                "NIGHT_TRAVEL_MILE = VALUES(NIGHT_TRAVEL_MILE)," +
                "FIRST_DATA_TIME = VALUES(FIRST_DATA_TIME)," +
                "ONLINE_DURATION = VALUES(ONLINE_DURATION)," +
                "ONLINE_COUNT = VALUES(ONLINE_COUNT)," +
                "TRAVEL_MILE = VALUES(TRAVEL_MILE)," +
                "DOWN_MILE = VALUES(DOWN_MILE)," +
                "DOWN_TIMES = VALUES(DOWN_TIMES)," +
                "SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
                "DEVICE_MILE = VALUES(DEVICE_MILE)," +
                "DEVICE_TRAVEL_MILE = VALUES(DEVICE_TRAVEL_MILE)," +
                "DEVICE_TRAVEL_TIME = VALUES(DEVICE_TRAVEL_TIME)," +
                "DEVICE_TRAVEL_TIMES = VALUES(DEVICE_TRAVEL_TIMES)," +
                "DEVICE_DOWN_MILE = VALUES(DEVICE_DOWN_MILE)," +
                "DEVICE_DOWN_TIME = VALUES(DEVICE_DOWN_TIME)," +
                "DEVICE_DOWN_TIMES = VALUES(DEVICE_DOWN_TIMES)," +
                "SENSOR_MILE = VALUES(SENSOR_MILE)," +
                "SENSOR_TRAVEL_MILE = VALUES(SENSOR_TRAVEL_MILE)," +
                "SENSOR_TRAVEL_TIME = VALUES(SENSOR_TRAVEL_TIME)," +
                "SENSOR_TRAVEL_TIMES = VALUES(SENSOR_TRAVEL_TIMES)," +
                "SENSOR_DOWN_MILE = VALUES(SENSOR_DOWN_MILE)," +
                "SENSOR_DOWN_TIME = VALUES(SENSOR_DOWN_TIME)," +
                "SENSOR_DOWN_TIMES = VALUES(SENSOR_DOWN_TIMES)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                IntegratedStatisticsInfo ii = list.get(i);
                ps.setObject(1, ii.getMonitorId());
                ps.setObject(2, ii.getDay());
                ps.setObject(3, ii.getPlateNumber());
                ps.setObject(4, ii.getGpsMile());
                ps.setObject(5, ii.getTravelTime());
                ps.setObject(6, ii.getDownTime());
                ps.setObject(7, ii.getOverSpeedTimes());
                ps.setObject(8, ii.getTravelTimes());
                ps.setObject(9, ii.getAlarmTimes());
                ps.setObject(10, ii.getNightTravelMile());
                // Guava's Joiner.on(",") joins the elements with no spaces, so three times a, b
                // and c become "a,b,c". Joiner throws NullPointerException if the collection
                // itself or any element is null, and that exception propagates out of batchUpdate.
                ps.setObject(11, Joiner.on(",").join(ii.getFirstDataTime()));
                ps.setObject(12, ii.getOnlineDuration());
                ps.setObject(13, ii.getOnlineCount());
                ps.setObject(14, ii.getTravelMile());
                ps.setObject(15, ii.getDownMile());
                ps.setObject(16, ii.getDownTimes());
                ps.setObject(17, ii.getSensorFlag());
                // Positions 18 to 24 are the DEVICE_ group and 25 to 31 the SENSOR_ group. Each
                // group runs mile, travel mile, travel time, travel times, down mile, down time,
                // down times.
                ps.setObject(18, ii.getDeviceMile());
                ps.setObject(19, ii.getDeviceTravelMile());
                ps.setObject(20, ii.getDeviceTravelTime());
                ps.setObject(21, ii.getDeviceTravelTimes());
                ps.setObject(22, ii.getDeviceDownMile());
                ps.setObject(23, ii.getDeviceDownTime());
                ps.setObject(24, ii.getDeviceDownTimes());
                ps.setObject(25, ii.getSensorMile());
                ps.setObject(26, ii.getSensorTravelMile());
                ps.setObject(27, ii.getSensorTravelTime());
                ps.setObject(28, ii.getSensorTravelTimes());
                ps.setObject(29, ii.getSensorDownMile());
                ps.setObject(30, ii.getSensorDownTime());
                ps.setObject(31, ii.getSensorDownTimes());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily working-time summaries into WORKING_REPORT_<tableSuffix>. The ONE and TWO
     * columns hold two parallel sets of work, stop, await and stop-move times. They are bound as
     * work, stop, await for ONE, then the same for TWO, then ORG_NAME, then the two stop-move
     * values at 11 and 12.
     */
    @Override
    public void addWorkingInfo(String tableSuffix, List<WorkingInfo> list) {
        // Twelve columns. The two STOP_MOVE_TIME columns come after ORG_NAME rather than next to
        // their ONE and TWO siblings, and the setter follows that placement.
        String sql = "INSERT INTO clbs.WORKING_REPORT_%s(MONITOR_ID,DAY,MONITOR_NAME,WORK_TIME_ONE,STOP_TIME_ONE,AWAIT_TIME_ONE,WORK_TIME_TWO,"
                + "STOP_TIME_TWO,AWAIT_TIME_TWO,ORG_NAME,STOP_MOVE_TIME_ONE,STOP_MOVE_TIME_TWO) VALUES(?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "WORK_TIME_ONE = VALUES(WORK_TIME_ONE)," +
                "STOP_TIME_ONE = VALUES(STOP_TIME_ONE)," +
                "AWAIT_TIME_ONE = VALUES(AWAIT_TIME_ONE)," +
                "WORK_TIME_TWO = VALUES(WORK_TIME_TWO)," +
                "STOP_TIME_TWO = VALUES(STOP_TIME_TWO)," +
                "AWAIT_TIME_TWO = VALUES(AWAIT_TIME_TWO)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "STOP_MOVE_TIME_ONE = VALUES(STOP_MOVE_TIME_ONE)," +
                "STOP_MOVE_TIME_TWO = VALUES(STOP_MOVE_TIME_TWO)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                WorkingInfo wi = list.get(i);
                ps.setObject(1, wi.getMonitorId());
                ps.setObject(2, wi.getDay());
                ps.setObject(3, wi.getMonitorName());
                ps.setObject(4, wi.getWorkTimeOne());
                ps.setObject(5, wi.getStopTimeOne());
                ps.setObject(6, wi.getAwaitTimeOne());
                ps.setObject(7, wi.getWorkTimeTwo());
                ps.setObject(8, wi.getStopTimeTwo());
                ps.setObject(9, wi.getAwaitTimeTwo());
                ps.setObject(10, wi.getOrgName());
                ps.setObject(11, wi.getStopMoveTimeOne());
                ps.setObject(12, wi.getStopMoveTimeTwo());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts working-state spans into WORKING_DETAIL_<tableSuffix>. MONITOR_ID, START_TIME,
     * SENSOR_SEQ and WORK_STATUS are excluded from the update list. On a clash those four stay as
     * stored and only MONITOR_NAME, END_TIME and DURATION are replaced.
     */
    @Override
    public void addWorkingDetail(String tableSuffix, List<WorkingDetail> list) {
        String sql = "INSERT INTO clbs.WORKING_DETAIL_%s(MONITOR_ID,START_TIME,SENSOR_SEQ,WORK_STATUS,MONITOR_NAME,END_TIME,DURATION) "
                + "VALUES(?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "END_TIME = VALUES(END_TIME)," +
                "DURATION = VALUES(DURATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The four columns not updated on a clash are bound first, at positions 1 to 4;
                // the three updatable ones follow at 5 to 7.
                WorkingDetail wd = list.get(i);
                ps.setObject(1, wd.getMonitorId());
                ps.setObject(2, wd.getStartTime());
                ps.setObject(3, wd.getSensorSeq());
                ps.setObject(4, wd.getWorkStatus());
                ps.setObject(5, wd.getMonitorName());
                ps.setObject(6, wd.getEndTime());
                ps.setObject(7, wd.getDuration());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts trip segments into TRAVEL_DETAIL_REPORT_<tableSuffix>. MONITOR_ID, SENSOR_FLAG and
     * START_TIME are not updated on a clash. END_TIME and the plate, mileage, duration, count, oil
     * and location fields are.
     */
    @Override
    public void addTravelDetail(String tableSuffix, List<TravelDetail> list) {
        // Fourteen columns. START_TIME and END_TIME at 3 and 4 are separate columns from
        // START_DATE_TIME and END_DATE_TIME at 7 and 8, each with its own getter.
        String sql = "INSERT INTO clbs.TRAVEL_DETAIL_REPORT_%s(MONITOR_ID,SENSOR_FLAG,START_TIME,END_TIME,PLATE_NUMBER,ACCUMULATED_GPS_MILE,START_DATE_TIME,END_DATE_TIME,"
                + "TRAVEL_TIME_STR,TRAVEL_NUM,TOTAL_GPS_MILE,TOTAL_OIL_WEAR_ONE,START_LOCATION,END_LOCATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "END_TIME = VALUES(END_TIME)," +
                "PLATE_NUMBER = VALUES(PLATE_NUMBER)," +
                "ACCUMULATED_GPS_MILE = VALUES(ACCUMULATED_GPS_MILE)," +
                "START_DATE_TIME = VALUES(START_DATE_TIME)," +
                "END_DATE_TIME = VALUES(END_DATE_TIME)," +
                "TRAVEL_TIME_STR = VALUES(TRAVEL_TIME_STR)," +
                "TRAVEL_NUM = VALUES(TRAVEL_NUM)," +
                "TOTAL_GPS_MILE = VALUES(TOTAL_GPS_MILE)," +
                "TOTAL_OIL_WEAR_ONE = VALUES(TOTAL_OIL_WEAR_ONE)," +
                "START_LOCATION = VALUES(START_LOCATION)," +
                "END_LOCATION = VALUES(END_LOCATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                TravelDetail td = list.get(i);
                ps.setObject(1, td.getMonitorId());
                ps.setObject(2, td.getSensorFlag());
                ps.setObject(3, td.getStartTime());
                ps.setObject(4, td.getEndTime());
                // Position 5, PLATE_NUMBER, is filled from getMonitorName; position 9,
                // TRAVEL_TIME_STR, takes getTravelTimeStr.
                ps.setObject(5, td.getMonitorName());
                ps.setObject(6, td.getAccumulatedGpsMile());
                ps.setObject(7, td.getStartDateTime());
                ps.setObject(8, td.getEndDateTime());
                ps.setObject(9, td.getTravelTimeStr());
                ps.setObject(10, td.getTravelNum());
                ps.setObject(11, td.getTotalGpsMile());
                ps.setObject(12, td.getTotalOilWearOne());
                ps.setObject(13, td.getStartLocation());
                ps.setObject(14, td.getEndLocation());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Same one-column-per-call pattern as addVehicleMile, for MONITOR_ONLINE_MONTH: tableSuffix
     * names the column that receives getMonitorOnlineCount. For tableSuffix "C" and an element
     * whose count is 12, the row gets C = 12. On a duplicate MONTH and MONITOR_ID, the columns
     * this statement does not name stay as stored.
     */
    @Override
    public void addMonitorOnlineMonth(String tableSuffix, List<OnlineMonthInfo> list) {
        String sql = "INSERT INTO clbs.MONITOR_ONLINE_MONTH(MONTH,MONITOR_ID,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,MONITOR_NAME,%s) "
                + "VALUES(?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "%s = VALUES(%s)";
        // Three copies of the same argument fill the %s in the column list and both %s in the
        // final update clause.
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix, tableSuffix, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                OnlineMonthInfo oi = list.get(i);
                ps.setObject(1, oi.getFirstDay());
                ps.setObject(2, oi.getMonitorId());
                // GROUP_NAME is filled from getOrgName and PLATE_COLOR from getPlateColorName;
                // MONTH at position 1 comes from getFirstDay.
                ps.setObject(3, oi.getOrgName());
                ps.setObject(4, oi.getPlateColorName());
                ps.setObject(5, oi.getVehicleType());
                ps.setObject(6, oi.getMonitorName());
                ps.setObject(7, oi.getMonitorOnlineCount());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Group-level variant writing into GROUP_ONLINE_MONTH. MONTH and GROUP_ID come from
     * getFirstDay and getOrgId, GROUP_NAME is refreshed on a duplicate, and the value at position
     * 4, getOrgOnlineCount, lands in the column named by tableSuffix.
     */
    @Override
    public void addOrgOnlineMonth(String tableSuffix, List<OnlineMonthInfo> list) {
        String sql = "INSERT INTO clbs.GROUP_ONLINE_MONTH(MONTH,GROUP_ID,GROUP_NAME,%s) "
                + "VALUES(?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "%s = VALUES(%s)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix, tableSuffix, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Reads different getters of the same OnlineMonthInfo type as
                // addMonitorOnlineMonth and addAreaOnlineMonth: the org id, the org name and the
                // org-level count.
                OnlineMonthInfo oi = list.get(i);
                ps.setObject(1, oi.getFirstDay());
                ps.setObject(2, oi.getOrgId());
                ps.setObject(3, oi.getOrgName());
                ps.setObject(4, oi.getOrgOnlineCount());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Area-level variant for AREA_ONLINE_MONTH. The row is addressed by MONTH plus the province,
     * city and county ids, the three names are refreshed on a duplicate, and getAreaOnlineCount
     * goes into the column named by tableSuffix.
     */
    @Override
    public void addAreaOnlineMonth(String tableSuffix, List<OnlineMonthInfo> list) {
        String sql = "INSERT INTO clbs.AREA_ONLINE_MONTH(MONTH,PROVINCE_ID,CITY_ID,COUNTY_ID,PROVINCE,CITY,COUNTY,%s) "
                + "VALUES(?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "PROVINCE = VALUES(PROVINCE)," +
                "CITY = VALUES(CITY)," +
                "COUNTY = VALUES(COUNTY)," +
                "%s = VALUES(%s)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix, tableSuffix, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The ids occupy positions 2 to 4 and the names 5 to 7, in province, city, county
                // order in both groups; the count is last at 8.
                OnlineMonthInfo oi = list.get(i);
                ps.setObject(1, oi.getFirstDay());
                ps.setObject(2, oi.getProvinceId());
                ps.setObject(3, oi.getCityId());
                ps.setObject(4, oi.getCountyId());
                ps.setObject(5, oi.getProvince());
                ps.setObject(6, oi.getCity());
                ps.setObject(7, oi.getCounty());
                ps.setObject(8, oi.getAreaOnlineCount());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts per-day out-of-area flags into LEAVE_AREA_TIME_REPORT_<tableSuffix>, the smallest
     * report row here. IS_OUT and LEAVE_AREA_TIME are both replaced on a duplicate, so a later
     * write with a different IS_OUT also replaces the stored LEAVE_AREA_TIME with whatever
     * getOutTime returns.
     */
    @Override
    public void addOutArea(String tableSuffix, List<OutAreaReport> list) {
        String sql = "INSERT INTO clbs.LEAVE_AREA_TIME_REPORT_%s(MONITOR_ID,DAY,IS_OUT,LEAVE_AREA_TIME) VALUES(?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "IS_OUT = VALUES(IS_OUT)," +
                "LEAVE_AREA_TIME = VALUES(LEAVE_AREA_TIME)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                OutAreaReport oa = list.get(i);
                ps.setObject(1, oa.getMonitorId());
                ps.setObject(2, oa.getDay());
                ps.setObject(3, oa.getIsOut());
                // LEAVE_AREA_TIME is filled from getOutTime, whose name differs from the column's.
                ps.setObject(4, oa.getOutTime());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts per-day position statistics into POSITION_STATISTIC_<tableSuffix>: an address, its
     * count and four boundary points. Each point is stored as a longitude followed by a latitude,
     * in north, south, east, west order. MONITOR_ID and DAY are kept on a clash and all ten other
     * columns are replaced.
     */
    @Override
    public void addHotSpot(String tableSuffix, List<PositionStatistic> list) {
        // Twelve columns. Placeholders 5 to 12 pair up as longitude and latitude for north, south,
        // east and west, in that order.
        String sql = "INSERT INTO clbs.POSITION_STATISTIC_%s(" +
                "MONITOR_ID,DAY,ADDRESS,ADDR_COUNT,LONGTITUDE_NORTH,LATITUDE_NORTH,LONGTITUDE_SOUTH,LATITUDE_SOUTH,LONGTITUDE_EAST,LATITUDE_EAST,LONGTITUDE_WEST,LATITUDE_WEST) " +
                "VALUES(?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ADDRESS = VALUES(ADDRESS)," +
                "ADDR_COUNT = VALUES(ADDR_COUNT)," +
                "LONGTITUDE_NORTH = VALUES(LONGTITUDE_NORTH)," +
                "LATITUDE_NORTH = VALUES(LATITUDE_NORTH)," +
                "LONGTITUDE_SOUTH = VALUES(LONGTITUDE_SOUTH)," +
                "LATITUDE_SOUTH = VALUES(LATITUDE_SOUTH)," +
                "LONGTITUDE_EAST = VALUES(LONGTITUDE_EAST)," +
                "LATITUDE_EAST = VALUES(LATITUDE_EAST)," +
                "LONGTITUDE_WEST = VALUES(LONGTITUDE_WEST)," +
                "LATITUDE_WEST = VALUES(LATITUDE_WEST)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                PositionStatistic p = list.get(i);
                // MONITOR_ID takes getVehicleId, and ADDR_COUNT at position 4 takes getAddCount.
                ps.setObject(1, p.getVehicleId());
                ps.setObject(2, p.getDay());
                ps.setObject(3, p.getAddress());
                ps.setObject(4, p.getAddCount());
                ps.setObject(5, p.getLongitudeNorth());
                ps.setObject(6, p.getLatitudeNorth());
                ps.setObject(7, p.getLongitudeSouth());
                ps.setObject(8, p.getLatitudeSouth());
                ps.setObject(9, p.getLongitudeEast());
                ps.setObject(10, p.getLatitudeEast());
                ps.setObject(11, p.getLongitudeWest());
                ps.setObject(12, p.getLatitudeWest());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts ACC on/off spans into the unsuffixed table ACC_STATS_DETAIL. MONITOR_ID and
     * OPEN_TIME are kept on a clash, while CLOSE_TIME, DURATION, MILE and the close coordinates
     * and location are replaced. A span written once with only opening data and again with closing
     * data therefore ends holding the closing values.
     */
    @Override
    public void addAccDetail(String tableSuffix, List<AccDetailData> list) {
        // Twelve columns. Open and close values alternate, longitude before latitude, then the two
        // location texts.
        String sql = "INSERT INTO clbs.ACC_STATS_DETAIL(MONITOR_ID,OPEN_TIME,CLOSE_TIME,MONITOR_NAME,DURATION,MILE,"
          + "OPEN_LONGITUDE,OPEN_LATITUDE,CLOSE_LONGITUDE,CLOSE_LATITUDE,OPEN_LOCATION,CLOSE_LOCATION) "
          + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?) " +
          "ON DUPLICATE KEY UPDATE " +
          "CLOSE_TIME = VALUES(CLOSE_TIME)," +
          "MONITOR_NAME = VALUES(MONITOR_NAME)," +
          "DURATION = VALUES(DURATION)," +
          "MILE = VALUES(MILE)," +
          "OPEN_LONGITUDE = VALUES(OPEN_LONGITUDE)," +
          "OPEN_LATITUDE = VALUES(OPEN_LATITUDE)," +
          "CLOSE_LONGITUDE = VALUES(CLOSE_LONGITUDE)," +
          "CLOSE_LATITUDE = VALUES(CLOSE_LATITUDE)," +
          "OPEN_LOCATION = VALUES(OPEN_LOCATION)," +
          "CLOSE_LOCATION = VALUES(CLOSE_LOCATION)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The open coordinates go to positions 7 and 8 and the close coordinates to 9 and
                // 10; the open location is 11 and the close location 12.
                AccDetailData ad = list.get(i);
                ps.setObject(1, ad.getMonitorId());
                ps.setObject(2, ad.getOpenTime());
                ps.setObject(3, ad.getCloseTime());
                ps.setObject(4, ad.getMonitorName());
                ps.setObject(5, ad.getDuration());
                ps.setObject(6, ad.getMile());
                ps.setObject(7, ad.getOpenLongitude());
                ps.setObject(8, ad.getOpenLatitude());
                ps.setObject(9, ad.getCloseLongitude());
                ps.setObject(10, ad.getCloseLatitude());
                ps.setObject(11, ad.getOpenLocation());
                ps.setObject(12, ad.getCloseLocation());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily ACC summaries into ACC_STATS_MONITOR_DAY_<tableSuffix>: OPEN_NUM, DURATION and
     * MILE per monitor and day. These are totals supplied by the caller, and a duplicate replaces
     * them: a day sent first with 3 opens and then with 4 ends at 4.
     */
    @Override
    public void addAccStats(String tableSuffix, List<AccStatsData> list) {
        String sql = "INSERT INTO clbs.ACC_STATS_MONITOR_DAY_%s(MONITOR_ID,DAY,MONITOR_NAME,ORG_NAME,GROUP_NAME,OPEN_NUM,DURATION,MILE) "
          + "VALUES(?,?,?,?,?,?,?,?) " +
          "ON DUPLICATE KEY UPDATE " +
          "MONITOR_NAME = VALUES(MONITOR_NAME)," +
          "ORG_NAME = VALUES(ORG_NAME)," +
          "GROUP_NAME = VALUES(GROUP_NAME)," +
          "OPEN_NUM = VALUES(OPEN_NUM)," +
          "DURATION = VALUES(DURATION)," +
          "MILE = VALUES(MILE)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Eight bindings; the three figures at 6 to 8 follow the monitor, org and group
                // names.
                AccStatsData as = list.get(i);
                ps.setObject(1, as.getMonitorId());
                ps.setObject(2, as.getDay());
                ps.setObject(3, as.getMonitorName());
                ps.setObject(4, as.getOrgName());
                ps.setObject(5, as.getGroupName());
                ps.setObject(6, as.getOpenNum());
                ps.setObject(7, as.getDuration());
                ps.setObject(8, as.getMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts track segments into MONITOR_TRACK_DETAIL, with START_TIME and MONITOR_ID leading the
     * column list as the two columns not rewritten on a clash. TRACK_TOTAL_MILE_FULL and
     * TRACK_TOTAL_MILE are stored side by side at positions 10 and 11, and no ratio between them
     * is computed here.
     */
    @Override
    public void addTrackFullDetail(String tableSuffix, List<TrackFullData> list) {
        String sql = "INSERT INTO clbs.MONITOR_TRACK_DETAIL(START_TIME,MONITOR_ID,END_TIME,MONITOR_NAME,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,START_LOCATION,"
                + "END_LOCATION,TRACK_TOTAL_MILE_FULL,TRACK_TOTAL_MILE) VALUES(?,?,?,?,?,?,?,?,?,?,?) " +
          "ON DUPLICATE KEY UPDATE " +
          "END_TIME = VALUES(END_TIME)," +
          "MONITOR_NAME = VALUES(MONITOR_NAME)," +
          "GROUP_NAME = VALUES(GROUP_NAME)," +
          "PLATE_COLOR = VALUES(PLATE_COLOR)," +
          "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
          "START_LOCATION = VALUES(START_LOCATION)," +
          "END_LOCATION = VALUES(END_LOCATION)," +
          "TRACK_TOTAL_MILE_FULL = VALUES(TRACK_TOTAL_MILE_FULL)," +
          "TRACK_TOTAL_MILE = VALUES(TRACK_TOTAL_MILE)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // START_TIME is bound before MONITOR_ID and END_TIME follows at position 3,
                // matching the column order.
                TrackFullData td = list.get(i);
                ps.setObject(1, td.getStartTime());
                ps.setObject(2, td.getMonitorId());
                ps.setObject(3, td.getEndTime());
                ps.setObject(4, td.getMonitorName());
                ps.setObject(5, td.getGroupName());
                ps.setObject(6, td.getPlateColor());
                ps.setObject(7, td.getVehicleType());
                ps.setObject(8, td.getStartLocation());
                ps.setObject(9, td.getEndLocation());
                ps.setObject(10, td.getTrackTotalMileFull());
                ps.setObject(11, td.getTrackTotalMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly per-monitor track mileage for MONITOR_TRACK_MONTH. columnOne and columnTwo name the
     * two columns that receive the full and the plain track mileage. The format call supplies six
     * values for six %s markers: columnOne and columnTwo for the column list, then columnOne twice
     * and columnTwo twice for the two update clauses. With "A" and "B" the statement ends
     * "...,A,B) ... A = VALUES(A),B = VALUES(B)".
     */
    @Override
    public void addTrackFullMonitorMonth(String columnOne, String columnTwo, List<TrackFullMonthData> list) {
        // Nine columns, the last two given by the caller; MONTH and MONITOR_ID are the only ones
        // not in the update list.
        String sql = "INSERT INTO clbs.MONITOR_TRACK_MONTH(MONTH,MONITOR_ID,MONITOR_NAME,GROUP_ID,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,%s,%s) "
                + "VALUES(?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "GROUP_ID = VALUES(GROUP_ID)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "%s = VALUES(%s)," +
                "%s = VALUES(%s)";
        mysqlTemplate.batchUpdate(String.format(sql, columnOne, columnTwo, columnOne, columnOne, columnTwo, columnTwo), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                TrackFullMonthData md = list.get(i);
                ps.setObject(1, md.getMonthTime());
                ps.setObject(2, md.getMonitorId());
                ps.setObject(3, md.getMonitorName());
                ps.setObject(4, md.getGroupId());
                ps.setObject(5, md.getGroupName());
                ps.setObject(6, md.getPlateColor());
                ps.setObject(7, md.getVehicleType());
                // Positions 8 and 9 land in columnOne and columnTwo respectively. Passing the
                // arguments in the other order swaps which stored column receives the full
                // mileage.
                ps.setObject(8, md.getTrackTotalMileFull());
                ps.setObject(9, md.getTrackTotalMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Group-level counterpart for GROUP_TRACK_MONTH with the same six-marker format. It writes
     * MONTH, GROUP_ID and GROUP_NAME, then the full and plain track mileage into the columns named
     * by columnOne and columnTwo. A duplicate refreshes only GROUP_NAME and those two columns,
     * leaving any other columns of the row as stored.
     */
    @Override
    public void addTrackFullOrgMonth(String columnOne, String columnTwo, List<TrackFullMonthData> list) {
        String sql = "INSERT INTO clbs.GROUP_TRACK_MONTH(MONTH,GROUP_ID,GROUP_NAME,%s,%s) "
                + "VALUES(?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "%s = VALUES(%s)," +
                "%s = VALUES(%s)";
        mysqlTemplate.batchUpdate(String.format(sql, columnOne, columnTwo, columnOne, columnOne, columnTwo, columnTwo), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                TrackFullMonthData md = list.get(i);
                ps.setObject(1, md.getMonthTime());
                ps.setObject(2, md.getGroupId());
                ps.setObject(3, md.getGroupName());
                // As in the monitor version, getTrackTotalMileFull goes to columnOne and
                // getTrackTotalMile to columnTwo.
                ps.setObject(4, md.getTrackTotalMileFull());
                ps.setObject(5, md.getTrackTotalMile());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily per-monitor TiredDay rows into TIRE_MONITOR_DAY_<tableSuffix>. CNT_SUM,
     * CNT_DAY, CNT_NIGHT and CNT_ACC are stored as given, with no check that the parts add up to
     * CNT_SUM, and TIRE_TIME follows them at position 12. MONITOR_ID and DAY are the columns kept
     * on a clash.
     */
    @Override
    public void addTiredMonitorDay(String tableSuffix, List<TiredDay> list) {
        String sql = "INSERT INTO clbs.TIRE_MONITOR_DAY_%s(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_DAY = VALUES(CNT_DAY)," +
                "CNT_NIGHT = VALUES(CNT_NIGHT)," +
                "CNT_ACC = VALUES(CNT_ACC)," +
                "TIRE_TIME = VALUES(TIRE_TIME)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The same TiredDay type is used by the org-day and both month methods, each
                // reading a different subset of its getters.
                TiredDay td = list.get(i);
                ps.setObject(1, td.getMonitorId());
                ps.setObject(2, td.getDay());
                ps.setObject(3, td.getMonitorName());
                ps.setObject(4, td.getOrgId());
                ps.setObject(5, td.getOrgName());
                ps.setObject(6, td.getPlateColor());
                ps.setObject(7, td.getVehicleType());
                ps.setObject(8, td.getCntSum());
                ps.setObject(9, td.getCntDay());
                ps.setObject(10, td.getCntNight());
                ps.setObject(11, td.getCntAcc());
                ps.setObject(12, td.getTireTime());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Org-level counterpart writing TiredDay elements into TIRE_ORG_DAY_<tableSuffix>. ORG_ID and
     * DAY lead the column list and are kept on a clash. CNT_MONITOR at position 8 is read from the
     * element like the other counts.
     */
    @Override
    public void addTiredOrgDay(String tableSuffix, List<TiredDay> list) {
        String sql = "INSERT INTO clbs.TIRE_ORG_DAY_%s(ORG_ID,DAY,ORG_NAME,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,CNT_MONITOR,TIRE_TIME) "
                + "VALUES(?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_DAY = VALUES(CNT_DAY)," +
                "CNT_NIGHT = VALUES(CNT_NIGHT)," +
                "CNT_ACC = VALUES(CNT_ACC)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)," +
                "TIRE_TIME = VALUES(TIRE_TIME)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // No monitor fields are read here; only the org id, the day, the org name and the
                // org-level figures.
                TiredDay td = list.get(i);
                ps.setObject(1, td.getOrgId());
                ps.setObject(2, td.getDay());
                ps.setObject(3, td.getOrgName());
                ps.setObject(4, td.getCntSum());
                ps.setObject(5, td.getCntDay());
                ps.setObject(6, td.getCntNight());
                ps.setObject(7, td.getCntAcc());
                ps.setObject(8, td.getCntMonitor());
                ps.setObject(9, td.getTireTime());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily per-monitor overspeed counts into OVERSPEED_MONITOR_DAY_<tableSuffix>: CNT_SUM
     * plus nine bucket counts whose names start CNT_P_. The buckets are bound at positions 9 to 17
     * in a fixed order: the three P_20 columns, then the P_50 columns, then the P_MAX columns,
     * each group running 5, 10, MAX.
     */
    @Override
    public void addOverSpeedMonitorDay(String tableSuffix, List<OverSpeedDay> list) {
        // Seventeen columns. CNT_P_MAX_5 and CNT_P_MAX_10 have no T_ in their names, unlike the
        // other seven buckets.
        String sql = "INSERT INTO clbs.OVERSPEED_MONITOR_DAY_%s(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,"
                + "CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)," +
                "CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
                "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
                "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)," +
                "CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
                "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)," +
                "CNT_P_MAX_5 = VALUES(CNT_P_MAX_5)," +
                "CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
                "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                OverSpeedDay od = list.get(i);
                ps.setObject(1, od.getMonitorId());
                ps.setObject(2, od.getDay());
                ps.setObject(3, od.getMonitorName());
                ps.setObject(4, od.getOrgId());
                ps.setObject(5, od.getOrgName());
                ps.setObject(6, od.getPlateColor());
                ps.setObject(7, od.getVehicleType());
                ps.setObject(8, od.getCntSum());
                // The getter names carry underscores mirroring the bucket columns; each getter
                // must stay paired with the column at the same position.
                ps.setObject(9, od.getCnt_p_20_t_5());
                ps.setObject(10, od.getCnt_p_20_t_10());
                ps.setObject(11, od.getCnt_p_20_t_max());
                ps.setObject(12, od.getCnt_p_50_t_5());
                ps.setObject(13, od.getCnt_p_50_t_10());
                ps.setObject(14, od.getCnt_p_50_t_max());
                ps.setObject(15, od.getCnt_p_max_5());
                ps.setObject(16, od.getCnt_p_max_10());
                ps.setObject(17, od.getCnt_p_max_t_max());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Org-level counterpart in OVERSPEED_ORG_DAY_<tableSuffix>. The nine buckets sit at positions
     * 5 to 13 and CNT_MONITOR comes last at 14, whereas the line-deviation org table places
     * CNT_MONITOR right after ORG_NAME.
     */
    @Override
    public void addOverSpeedOrgDay(String tableSuffix, List<OverSpeedDay> list) {
        String sql = "INSERT INTO clbs.OVERSPEED_ORG_DAY_%s(ORG_ID,DAY,ORG_NAME,CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,"
                + "CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,CNT_MONITOR) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)," +
                "CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
                "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
                "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)," +
                "CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
                "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)," +
                "CNT_P_MAX_5 = VALUES(CNT_P_MAX_5)," +
                "CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
                "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // ORG_ID and DAY at positions 1 and 2 are the only values not rewritten on a
                // duplicate.
                OverSpeedDay od = list.get(i);
                ps.setObject(1, od.getOrgId());
                ps.setObject(2, od.getDay());
                ps.setObject(3, od.getOrgName());
                ps.setObject(4, od.getCntSum());
                ps.setObject(5, od.getCnt_p_20_t_5());
                ps.setObject(6, od.getCnt_p_20_t_10());
                ps.setObject(7, od.getCnt_p_20_t_max());
                ps.setObject(8, od.getCnt_p_50_t_5());
                ps.setObject(9, od.getCnt_p_50_t_10());
                ps.setObject(10, od.getCnt_p_50_t_max());
                ps.setObject(11, od.getCnt_p_max_5());
                ps.setObject(12, od.getCnt_p_max_10());
                ps.setObject(13, od.getCnt_p_max_t_max());
                ps.setObject(14, od.getCntMonitor());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily per-monitor CNT_DEVIATE, CNT_FOLLOW and CNT_SUM into
     * LINE_DEVIATE_MONITOR_DAY_<tableSuffix>. CNT_SUM is stored as supplied: deviate 2, follow 1
     * and sum 3 are written as three separate values, and nothing here derives one from the
     * others.
     */
    @Override
    public void addLineDeviateMonitorDay(String tableSuffix, List<LineDeviateDay> list) {
        String sql = "INSERT INTO clbs.LINE_DEVIATE_MONITOR_DAY_%s(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
                "CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
                "CNT_SUM = VALUES(CNT_SUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Ten bindings; ORG_ID and ORG_NAME at 4 and 5 are refreshed on a duplicate like
                // the other descriptive fields.
                LineDeviateDay ld = list.get(i);
                ps.setObject(1, ld.getMonitorId());
                ps.setObject(2, ld.getDay());
                ps.setObject(3, ld.getMonitorName());
                ps.setObject(4, ld.getOrgId());
                ps.setObject(5, ld.getOrgName());
                ps.setObject(6, ld.getPlateColor());
                ps.setObject(7, ld.getVehicleType());
                ps.setObject(8, ld.getCntDeviate());
                ps.setObject(9, ld.getCntFollow());
                ps.setObject(10, ld.getCntSum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Org-level counterpart in LINE_DEVIATE_ORG_DAY_<tableSuffix>. ORG_ID and DAY address the row,
     * CNT_MONITOR comes right after ORG_NAME at position 4, and the three counts follow.
     */
    @Override
    public void addLineDeviateOrgDay(String tableSuffix, List<LineDeviateDay> list) {
        String sql = "INSERT INTO clbs.LINE_DEVIATE_ORG_DAY_%s(ORG_ID,DAY,ORG_NAME,CNT_MONITOR,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM) "
                + "VALUES(?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)," +
                "CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
                "CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
                "CNT_SUM = VALUES(CNT_SUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Seven bindings in column order; all five after the day are replaced on a
                // duplicate.
                LineDeviateDay ld = list.get(i);
                ps.setObject(1, ld.getOrgId());
                ps.setObject(2, ld.getDay());
                ps.setObject(3, ld.getOrgName());
                ps.setObject(4, ld.getCntMonitor());
                ps.setObject(5, ld.getCntDeviate());
                ps.setObject(6, ld.getCntFollow());
                ps.setObject(7, ld.getCntSum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily alarm summaries into ALARM_INFO_REPORT_<tableSuffix>, 24 columns. MONITOR_ID,
     * DAY and ALARM_TYPE are the columns kept on a clash. ALARM_TYPE and ALARM_NUM are read
     * through getAlarmHandle(), so every element needs a non-null handle. A null one throws
     * NullPointerException inside setValues, and that exception propagates out of batchUpdate.
     */
    @Override
    public void addAlarmReport(String tableSuffix, List<AlarmReport> list) {
        // Twenty-four columns. The speed summary MIN, MAX, TOTAL_SPEED, TOTAL_NUM comes before the
        // start and end triples of time, location and speed, which are followed by DURATION,
        // ALARM_SOURCE and the three _NUM columns.
        String sql = "INSERT INTO clbs.ALARM_INFO_REPORT_%s(MONITOR_ID,DAY,ALARM_TYPE,MONITOR_NAME,GROUP_NAME,EMPLOYEE,PLATE_COLOR,MONITOR_TYPE,ALARM_NUM,MIN_SPEED,MAX_SPEED,"
                + "TOTAL_SPEED,TOTAL_NUM,ALARM_START_TIME,ALARM_START_LOCATION,ALARM_START_SPEED,ALARM_END_TIME,ALARM_END_LOCATION,ALARM_END_SPEED,DURATION,ALARM_SOURCE,"
                + "PART_NUM,GLOBAL_NUM,PROCESSED_NUM) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "EMPLOYEE = VALUES(EMPLOYEE)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
                "ALARM_NUM = VALUES(ALARM_NUM)," +
                "MIN_SPEED = VALUES(MIN_SPEED)," +
                "MAX_SPEED = VALUES(MAX_SPEED)," +
                "TOTAL_SPEED = VALUES(TOTAL_SPEED)," +
                "TOTAL_NUM = VALUES(TOTAL_NUM)," +
                "ALARM_START_TIME = VALUES(ALARM_START_TIME)," +
                "ALARM_START_LOCATION = VALUES(ALARM_START_LOCATION)," +
                "ALARM_START_SPEED = VALUES(ALARM_START_SPEED)," +
                "ALARM_END_TIME = VALUES(ALARM_END_TIME)," +
                "ALARM_END_LOCATION = VALUES(ALARM_END_LOCATION)," +
                "ALARM_END_SPEED = VALUES(ALARM_END_SPEED)," +
                "DURATION = VALUES(DURATION)," +
                "ALARM_SOURCE = VALUES(ALARM_SOURCE)," +
                "PART_NUM = VALUES(PART_NUM)," +
                "GLOBAL_NUM = VALUES(GLOBAL_NUM)," +
                "PROCESSED_NUM = VALUES(PROCESSED_NUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                AlarmReport ar = list.get(i);
                ps.setObject(1, ar.getMonitorId());
                ps.setObject(2, ar.getDay());
                // ALARM_TYPE comes from the element's alarm handle rather than from the element
                // itself; ALARM_NUM at position 9 reads the same handle.
                ps.setObject(3, ar.getAlarmHandle().getAlarmType());
                ps.setObject(4, ar.getMonitorName());
                // GROUP_NAME takes getGroupNames and EMPLOYEE takes getProfessionalNames.
                // PART_NUM, GLOBAL_NUM and PROCESSED_NUM at 22 to 24 take getPart, getGlobal and
                // getProcessed.
                ps.setObject(5, ar.getGroupNames());
                ps.setObject(6, ar.getProfessionalNames());
                ps.setObject(7, ar.getPlateColorName());
                ps.setObject(8, ar.getMonitorType());
                ps.setObject(9, ar.getAlarmHandle().getAlarmNumber());
                ps.setObject(10, ar.getMinSpeed());
                ps.setObject(11, ar.getMaxSpeed());
                ps.setObject(12, ar.getTotalSpeed());
                ps.setObject(13, ar.getTotalNum());
                ps.setObject(14, ar.getAlarmStartTime());
                ps.setObject(15, ar.getAlarmStartLocation());
                ps.setObject(16, ar.getAlarmStartSpeed());
                ps.setObject(17, ar.getAlarmEndTime());
                ps.setObject(18, ar.getAlarmEndLocation());
                ps.setObject(19, ar.getAlarmEndSpeed());
                ps.setObject(20, ar.getDuration());
                ps.setObject(21, ar.getAlarmSource());
                ps.setObject(22, ar.getPart());
                ps.setObject(23, ar.getGlobal());
                ps.setObject(24, ar.getProcessed());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Writes the same TiredDay list twice, first into TIRE_MONITOR_MONTH and then into
     * TIRE_MONITOR_MONTH_BY_ORG, so each monthly monitor row also exists in a copy led by ORG_ID.
     * The two batchUpdate calls are separate and this method starts no transaction of its own. If
     * the second fails, the first table already holds the rows unless the caller wraps the call in
     * a transaction. DAY in both tables is filled from getMonth.
     */
    @Override
    public void addTiredMonitorMonth(String tableSuffix, List<TiredDay> list) {
        // Thirteen columns, with RANK between CNT_ACC and TIRE_TIME; MONITOR_ID and DAY are left
        // out of the update list.
        String sql1 = "INSERT INTO clbs.TIRE_MONITOR_MONTH(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,TIRE_TIME) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_DAY = VALUES(CNT_DAY)," +
                "CNT_NIGHT = VALUES(CNT_NIGHT)," +
                "CNT_ACC = VALUES(CNT_ACC)," +
                "RANK = VALUES(RANK)," +
                "TIRE_TIME = VALUES(TIRE_TIME)";
        // First batch. It completes, or throws, before the second statement is even built.
        mysqlTemplate.batchUpdate(sql1, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                TiredDay td = list.get(i);
                ps.setObject(1, td.getMonitorId());
                // The DAY column receives getMonth, not getDay, so the row is addressed by month.
                ps.setObject(2, td.getMonth());
                ps.setObject(3, td.getMonitorName());
                ps.setObject(4, td.getOrgId());
                ps.setObject(5, td.getOrgName());
                ps.setObject(6, td.getPlateColor());
                ps.setObject(7, td.getVehicleType());
                ps.setObject(8, td.getCntSum());
                ps.setObject(9, td.getCntDay());
                ps.setObject(10, td.getCntNight());
                ps.setObject(11, td.getCntAcc());
                ps.setObject(12, td.getRank());
                ps.setObject(13, td.getTireTime());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
        // The same 13 values as sql1 in a different order: ORG_ID and DAY first, then MONITOR_ID.
        // ORG_ID is not in this update list, unlike in sql1, so it keeps its inserted value on a
        // clash.
        String sql2 = "INSERT INTO clbs.TIRE_MONITOR_MONTH_BY_ORG(ORG_ID,DAY,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,TIRE_TIME) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_DAY = VALUES(CNT_DAY)," +
                "CNT_NIGHT = VALUES(CNT_NIGHT)," +
                "CNT_ACC = VALUES(CNT_ACC)," +
                "RANK = VALUES(RANK)," +
                "TIRE_TIME = VALUES(TIRE_TIME)";
        mysqlTemplate.batchUpdate(sql2, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The binding order mirrors sql2, so positions 1 and 3 swap roles compared with
                // the first setter: ORG_ID at 1 and MONITOR_ID at 3.
                TiredDay td = list.get(i);
                ps.setObject(1, td.getOrgId());
                ps.setObject(2, td.getMonth());
                ps.setObject(3, td.getMonitorId());
                ps.setObject(4, td.getMonitorName());
                ps.setObject(5, td.getOrgName());
                ps.setObject(6, td.getPlateColor());
                ps.setObject(7, td.getVehicleType());
                ps.setObject(8, td.getCntSum());
                ps.setObject(9, td.getCntDay());
                ps.setObject(10, td.getCntNight());
                ps.setObject(11, td.getCntAcc());
                ps.setObject(12, td.getRank());
                ps.setObject(13, td.getTireTime());
            }

            // Both batches report the same size because they walk the same list.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly org-level TiredDay rows into TIRE_ORG_MONTH. DAY takes getMonth, and RANK and
     * CNT_MONITOR at positions 8 and 9 come straight from the element. ORG_ID and DAY are kept on
     * a clash and everything else is replaced.
     */
    @Override
    public void addTiredOrgMonth(String tableSuffix, List<TiredDay> list) {
        String sql = "INSERT INTO clbs.TIRE_ORG_MONTH(ORG_ID,DAY,ORG_NAME,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,CNT_MONITOR,TIRE_TIME) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_DAY = VALUES(CNT_DAY)," +
                "CNT_NIGHT = VALUES(CNT_NIGHT)," +
                "CNT_ACC = VALUES(CNT_ACC)," +
                "RANK = VALUES(RANK)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)," +
                "TIRE_TIME = VALUES(TIRE_TIME)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Ten bindings; TIRE_TIME stays last, as in the monitor-level tables.
                TiredDay td = list.get(i);
                ps.setObject(1, td.getOrgId());
                ps.setObject(2, td.getMonth());
                ps.setObject(3, td.getOrgName());
                ps.setObject(4, td.getCntSum());
                ps.setObject(5, td.getCntDay());
                ps.setObject(6, td.getCntNight());
                ps.setObject(7, td.getCntAcc());
                ps.setObject(8, td.getRank());
                ps.setObject(9, td.getCntMonitor());
                ps.setObject(10, td.getTireTime());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Follows the pattern of addTiredMonitorMonth. The same OverSpeedDay list is written to
     * OVERSPEED_MONITOR_MONTH and then to OVERSPEED_MONITOR_MONTH_BY_ORG as two separate batches.
     * DAY is filled from getMonth, and RANK is last at position 18 in both.
     */
    @Override
    public void addOverSpeedMonitorMonth(String tableSuffix, List<OverSpeedDay> list) {
        // Eighteen columns: the day-table set plus RANK at the end.
        String sql1 = "INSERT INTO clbs.OVERSPEED_MONITOR_MONTH(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,"
                + "CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)," +
                "CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
                "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
                "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)," +
                "CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
                "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)," +
                "CNT_P_MAX_5 = VALUES(CNT_P_MAX_5)," +
                "CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
                "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)," +
                "RANK = VALUES(RANK)";
        mysqlTemplate.batchUpdate(sql1, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The nine bucket getters at 9 to 17 are the same ones used by the day method,
                // followed by getRank.
                OverSpeedDay od = list.get(i);
                ps.setObject(1, od.getMonitorId());
                ps.setObject(2, od.getMonth());
                ps.setObject(3, od.getMonitorName());
                ps.setObject(4, od.getOrgId());
                ps.setObject(5, od.getOrgName());
                ps.setObject(6, od.getPlateColor());
                ps.setObject(7, od.getVehicleType());
                ps.setObject(8, od.getCntSum());
                ps.setObject(9, od.getCnt_p_20_t_5());
                ps.setObject(10, od.getCnt_p_20_t_10());
                ps.setObject(11, od.getCnt_p_20_t_max());
                ps.setObject(12, od.getCnt_p_50_t_5());
                ps.setObject(13, od.getCnt_p_50_t_10());
                ps.setObject(14, od.getCnt_p_50_t_max());
                ps.setObject(15, od.getCnt_p_max_5());
                ps.setObject(16, od.getCnt_p_max_10());
                ps.setObject(17, od.getCnt_p_max_t_max());
                ps.setObject(18, od.getRank());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
        // The column order starts ORG_ID, DAY, MONITOR_ID, so relative to sql1 only MONITOR_ID and
        // ORG_ID trade places. ORG_ID is absent from this update list.
        String sql2 = "INSERT INTO clbs.OVERSPEED_MONITOR_MONTH_BY_ORG(ORG_ID,DAY,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,"
                + "CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)," +
                "CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
                "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
                "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)," +
                "CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
                "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)," +
                "CNT_P_MAX_5 = VALUES(CNT_P_MAX_5)," +
                "CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
                "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)," +
                "RANK = VALUES(RANK)";
        mysqlTemplate.batchUpdate(sql2, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // ORG_ID is bound at 1 and MONITOR_ID at 3, following sql2's column order.
                OverSpeedDay od = list.get(i);
                ps.setObject(1, od.getOrgId());
                ps.setObject(2, od.getMonth());
                ps.setObject(3, od.getMonitorId());
                ps.setObject(4, od.getMonitorName());
                ps.setObject(5, od.getOrgName());
                ps.setObject(6, od.getPlateColor());
                ps.setObject(7, od.getVehicleType());
                ps.setObject(8, od.getCntSum());
                ps.setObject(9, od.getCnt_p_20_t_5());
                ps.setObject(10, od.getCnt_p_20_t_10());
                ps.setObject(11, od.getCnt_p_20_t_max());
                ps.setObject(12, od.getCnt_p_50_t_5());
                ps.setObject(13, od.getCnt_p_50_t_10());
                ps.setObject(14, od.getCnt_p_50_t_max());
                ps.setObject(15, od.getCnt_p_max_5());
                ps.setObject(16, od.getCnt_p_max_10());
                ps.setObject(17, od.getCnt_p_max_t_max());
                ps.setObject(18, od.getRank());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly org-level overspeed rows into OVERSPEED_ORG_MONTH. DAY takes getMonth, the nine
     * buckets are bound at 5 to 13, and RANK and CNT_MONITOR follow at 14 and 15.
     */
    @Override
    public void addOverSpeedOrgMonth(String tableSuffix, List<OverSpeedDay> list) {
        String sql = "INSERT INTO clbs.OVERSPEED_ORG_MONTH(ORG_ID,DAY,ORG_NAME,CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,"
                + "CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK,CNT_MONITOR) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)," +
                "CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
                "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
                "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)," +
                "CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
                "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)," +
                "CNT_P_MAX_5 = VALUES(CNT_P_MAX_5)," +
                "CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
                "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)," +
                "RANK = VALUES(RANK)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Fifteen bindings. ORG_ID and DAY are the values not replaced on a clash.
                OverSpeedDay od = list.get(i);
                ps.setObject(1, od.getOrgId());
                ps.setObject(2, od.getMonth());
                ps.setObject(3, od.getOrgName());
                ps.setObject(4, od.getCntSum());
                ps.setObject(5, od.getCnt_p_20_t_5());
                ps.setObject(6, od.getCnt_p_20_t_10());
                ps.setObject(7, od.getCnt_p_20_t_max());
                ps.setObject(8, od.getCnt_p_50_t_5());
                ps.setObject(9, od.getCnt_p_50_t_10());
                ps.setObject(10, od.getCnt_p_50_t_max());
                ps.setObject(11, od.getCnt_p_max_5());
                ps.setObject(12, od.getCnt_p_max_10());
                ps.setObject(13, od.getCnt_p_max_t_max());
                ps.setObject(14, od.getRank());
                ps.setObject(15, od.getCntMonitor());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Writes the same LineDeviateDay list into LINE_DEVIATE_MONITOR_MONTH and then
     * LINE_DEVIATE_ORG_MONITOR_MONTH as two separate batches. Unlike the tired and overspeed month
     * tables, these use a MONTH column, filled from getMonth. RANK is last at 11 in both.
     */
    @Override
    public void addLineDeviateMonitorMonth(String tableSuffix, List<LineDeviateDay> list) {
        // Eleven columns; MONITOR_ID and MONTH are the two left out of the update list.
        String sql1 = "INSERT INTO clbs.LINE_DEVIATE_MONITOR_MONTH(MONITOR_ID,MONTH,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_ID = VALUES(ORG_ID)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
                "CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "RANK = VALUES(RANK)";
        mysqlTemplate.batchUpdate(sql1, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                LineDeviateDay ld = list.get(i);
                ps.setObject(1, ld.getMonitorId());
                ps.setObject(2, ld.getMonth());
                ps.setObject(3, ld.getMonitorName());
                ps.setObject(4, ld.getOrgId());
                ps.setObject(5, ld.getOrgName());
                ps.setObject(6, ld.getPlateColor());
                ps.setObject(7, ld.getVehicleType());
                ps.setObject(8, ld.getCntDeviate());
                ps.setObject(9, ld.getCntFollow());
                ps.setObject(10, ld.getCntSum());
                ps.setObject(11, ld.getRank());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
        // In the second statement ORG_ID, MONTH and MONITOR_ID lead and are all absent from the
        // update list. The remaining eight columns carry the same values as in sql1.
        String sql2 = "INSERT INTO clbs.LINE_DEVIATE_ORG_MONITOR_MONTH(ORG_ID,MONTH,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
                "CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "RANK = VALUES(RANK)";
        mysqlTemplate.batchUpdate(sql2, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // ORG_ID at 1 and MONITOR_ID at 3, swapped relative to the first setter.
                LineDeviateDay ld = list.get(i);
                ps.setObject(1, ld.getOrgId());
                ps.setObject(2, ld.getMonth());
                ps.setObject(3, ld.getMonitorId());
                ps.setObject(4, ld.getMonitorName());
                ps.setObject(5, ld.getOrgName());
                ps.setObject(6, ld.getPlateColor());
                ps.setObject(7, ld.getVehicleType());
                ps.setObject(8, ld.getCntDeviate());
                ps.setObject(9, ld.getCntFollow());
                ps.setObject(10, ld.getCntSum());
                ps.setObject(11, ld.getRank());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly org-level rows into LINE_DEVIATE_ORG_MONTH. ORG_ID and MONTH lead, CNT_MONITOR
     * follows ORG_NAME, and RANK is last at position 8.
     */
    @Override
    public void addLineDeviateOrgMonth(String tableSuffix, List<LineDeviateDay> list) {
        String sql = "INSERT INTO clbs.LINE_DEVIATE_ORG_MONTH(ORG_ID,MONTH,ORG_NAME,CNT_MONITOR,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK) "
                + "VALUES(?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "ORG_NAME = VALUES(ORG_NAME)," +
                "CNT_MONITOR = VALUES(CNT_MONITOR)," +
                "CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
                "CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
                "CNT_SUM = VALUES(CNT_SUM)," +
                "RANK = VALUES(RANK)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Eight bindings; everything after the month is replaced on a duplicate.
                LineDeviateDay ld = list.get(i);
                ps.setObject(1, ld.getOrgId());
                ps.setObject(2, ld.getMonth());
                ps.setObject(3, ld.getOrgName());
                ps.setObject(4, ld.getCntMonitor());
                ps.setObject(5, ld.getCntDeviate());
                ps.setObject(6, ld.getCntFollow());
                ps.setObject(7, ld.getCntSum());
                ps.setObject(8, ld.getRank());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily per-vid message and alarm counts into zw_s_orgnization_alarms, the only table
     * here with lower-case column names. time and vid lead the row. oid is also absent from the
     * update list, so a later write for a clashing row does not change its stored oid.
     */
    @Override
    public void addDynamicMonitor(String tableSuffix, List<DynamicMonitorInfo> list) {
        // Fifteen columns. After the position, status and message fields come alarm_handled,
        // alarm_all and then six alarm_* breakdown columns.
        String sql = "INSERT INTO clbs.zw_s_orgnization_alarms(time,vid,oid,pos_first,pos_last,device_status,msg_num,alarm_handled,alarm_all,alarm_speed,alarm_tired,"
                + "alarm_line,alarm_dawn,alarm_camera,alarm_other) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "pos_first = VALUES(pos_first)," +
                "pos_last = VALUES(pos_last)," +
                "device_status = VALUES(device_status)," +
                "msg_num = VALUES(msg_num)," +
                "alarm_handled = VALUES(alarm_handled)," +
                "alarm_all = VALUES(alarm_all)," +
                "alarm_speed = VALUES(alarm_speed)," +
                "alarm_tired = VALUES(alarm_tired)," +
                "alarm_line = VALUES(alarm_line)," +
                "alarm_dawn = VALUES(alarm_dawn)," +
                "alarm_camera = VALUES(alarm_camera)," +
                "alarm_other = VALUES(alarm_other)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                DynamicMonitorInfo di = list.get(i);
                ps.setObject(1, di.getTime());
                ps.setObject(2, di.getVid());
                ps.setObject(3, di.getOid());
                // pos_first and pos_last take getPosFirst and getPosLast. alarm_all at 9 is stored
                // as supplied next to the six breakdown values at 10 to 15; no sum is taken here.
                ps.setObject(4, di.getPosFirst());
                ps.setObject(5, di.getPosLast());
                ps.setObject(6, di.getDeviceStatus());
                ps.setObject(7, di.getMsgNum());
                ps.setObject(8, di.getAlarmHandled());
                ps.setObject(9, di.getAlarmAll());
                ps.setObject(10, di.getAlarmSpeed());
                ps.setObject(11, di.getAlarmTired());
                ps.setObject(12, di.getAlarmLine());
                ps.setObject(13, di.getAlarmDawn());
                ps.setObject(14, di.getAlarmCamera());
                ps.setObject(15, di.getAlarmOther());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts daily per-monitor statistics into MONITOR_INFO_STATS_<tableSuffix>, 18 columns.
     * Rates such as TRACK_FULL_RATE and POSITIONAL_PASS_RATE are bound from the element next to
     * the counts they sit beside and are not recomputed here. With POSITIONAL_NUM 200 and
     * POSITIONAL_PASS_NUM 190, POSITIONAL_PASS_RATE holds whatever the element carries.
     */
    @Override
    public void addMonitorInfoStats(String tableSuffix, List<MonitorStatsInfo> list) {
        // Eighteen columns. DAY comes first here, then MONITOR_ID; both are left out of the update
        // list.
        String sql = "INSERT INTO clbs.MONITOR_INFO_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,GROUP_ID,GROUP_NAME,ACCESS_STATUS,OPERATION,UPLINE_STATUS,"
                + "TRACK_TOTAL_MILE,TRACK_TOTAL_MILE_FULL,TRACK_FULL_RATE,POSITIONAL_NUM,POSITIONAL_PASS_NUM,POSITIONAL_PASS_RATE,DRIFT_NUM,OVER_SPEED_NUM,FATIGUE_DURATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                "GROUP_ID = VALUES(GROUP_ID)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ACCESS_STATUS = VALUES(ACCESS_STATUS)," +
                "OPERATION = VALUES(OPERATION)," +
                "UPLINE_STATUS = VALUES(UPLINE_STATUS)," +
                "TRACK_TOTAL_MILE = VALUES(TRACK_TOTAL_MILE)," +
                "TRACK_TOTAL_MILE_FULL = VALUES(TRACK_TOTAL_MILE_FULL)," +
                "TRACK_FULL_RATE = VALUES(TRACK_FULL_RATE)," +
                "POSITIONAL_NUM = VALUES(POSITIONAL_NUM)," +
                "POSITIONAL_PASS_NUM = VALUES(POSITIONAL_PASS_NUM)," +
                "POSITIONAL_PASS_RATE = VALUES(POSITIONAL_PASS_RATE)," +
                "DRIFT_NUM = VALUES(DRIFT_NUM)," +
                "OVER_SPEED_NUM = VALUES(OVER_SPEED_NUM)," +
                "FATIGUE_DURATION = VALUES(FATIGUE_DURATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                MonitorStatsInfo si = list.get(i);
                ps.setObject(1, si.getDay());
                ps.setObject(2, si.getMonitorId());
                ps.setObject(3, si.getMonitorName());
                ps.setObject(4, si.getPlateColor());
                ps.setObject(5, si.getGroupId());
                ps.setObject(6, si.getGroupName());
                // Positions 7 to 9 are the three status values, 10 to 12 the track mileage pair
                // and its rate, 13 to 15 the positional count pair and its rate.
                ps.setObject(7, si.getAccessStatus());
                ps.setObject(8, si.getOperation());
                ps.setObject(9, si.getUplineStatus());
                ps.setObject(10, si.getTrackTotalMile());
                ps.setObject(11, si.getTrackTotalMileFull());
                ps.setObject(12, si.getTrackFullRate());
                ps.setObject(13, si.getPositionalNum());
                ps.setObject(14, si.getPositionalPassNum());
                ps.setObject(15, si.getPositionalPassRate());
                ps.setObject(16, si.getDriftNum());
                ps.setObject(17, si.getOverSpeedNum());
                ps.setObject(18, si.getFatigueDuration());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Daily per-group statistics into GROUP_INFO_STATS_<tableSuffix>. DAY and GROUP_ID are kept on
     * a clash. MONITOR_NUM at position 3 comes before GROUP_NAME, so the binding order differs
     * from the usual id-then-name order.
     */
    @Override
    public void addOrgInfoStats(String tableSuffix, List<OrgStatsInfo> list) {
        String sql = "INSERT INTO clbs.GROUP_INFO_STATS_%s(DAY,GROUP_ID,MONITOR_NUM,GROUP_NAME,ACCESS_NUM,UPLINE_NUM,ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NUM = VALUES(MONITOR_NUM)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ACCESS_NUM = VALUES(ACCESS_NUM)," +
                "UPLINE_NUM = VALUES(UPLINE_NUM)," +
                "ACCESS_RATE = VALUES(ACCESS_RATE)," +
                "UPLINE_RATE = VALUES(UPLINE_RATE)," +
                "TRACK_FULL_RATE = VALUES(TRACK_FULL_RATE)," +
                "POSITIONAL_PASS_RATE = VALUES(POSITIONAL_PASS_RATE)," +
                "DRIFT_RATE = VALUES(DRIFT_RATE)," +
                "OVER_SPEED_NUM = VALUES(OVER_SPEED_NUM)," +
                "FATIGUE_DURATION = VALUES(FATIGUE_DURATION)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Rates at 7 to 11 are taken from the element; ACCESS_RATE and UPLINE_RATE are not
                // derived from ACCESS_NUM, UPLINE_NUM or MONITOR_NUM here.
                OrgStatsInfo oi = list.get(i);
                ps.setObject(1, oi.getDay());
                ps.setObject(2, oi.getGroupId());
                ps.setObject(3, oi.getMonitorNum());
                ps.setObject(4, oi.getGroupName());
                ps.setObject(5, oi.getAccessNum());
                ps.setObject(6, oi.getUplineNum());
                ps.setObject(7, oi.getAccessRate());
                ps.setObject(8, oi.getUplineRate());
                ps.setObject(9, oi.getTrackFullRate());
                ps.setObject(10, oi.getPositionalPassRate());
                ps.setObject(11, oi.getDriftRate());
                ps.setObject(12, oi.getOverSpeedNum());
                ps.setObject(13, oi.getFatigueDuration());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly version written to the unsuffixed GROUP_INFO_STATS_MONTH. It binds the same 13
     * values as addOrgInfoStats, with MONTH from getMonth in place of DAY at position 1.
     */
    @Override
    public void addOrgInfoStatsMonth(String tableSuffix, List<OrgStatsInfo> list) {
        String sql = "INSERT INTO clbs.GROUP_INFO_STATS_MONTH(MONTH,GROUP_ID,MONITOR_NUM,GROUP_NAME,ACCESS_NUM,UPLINE_NUM,ACCESS_RATE,UPLINE_RATE,TRACK_FULL_RATE,"
                + "POSITIONAL_PASS_RATE,DRIFT_RATE,OVER_SPEED_NUM,FATIGUE_DURATION) "
                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NUM = VALUES(MONITOR_NUM)," +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "ACCESS_NUM = VALUES(ACCESS_NUM)," +
                "UPLINE_NUM = VALUES(UPLINE_NUM)," +
                "ACCESS_RATE = VALUES(ACCESS_RATE)," +
                "UPLINE_RATE = VALUES(UPLINE_RATE)," +
                "TRACK_FULL_RATE = VALUES(TRACK_FULL_RATE)," +
                "POSITIONAL_PASS_RATE = VALUES(POSITIONAL_PASS_RATE)," +
                "DRIFT_RATE = VALUES(DRIFT_RATE)," +
                "OVER_SPEED_NUM = VALUES(OVER_SPEED_NUM)," +
                "FATIGUE_DURATION = VALUES(FATIGUE_DURATION)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Apart from position 1, every binding matches the daily setter index for index.
                OrgStatsInfo oi = list.get(i);
                ps.setObject(1, oi.getMonth());
                ps.setObject(2, oi.getGroupId());
                ps.setObject(3, oi.getMonitorNum());
                ps.setObject(4, oi.getGroupName());
                ps.setObject(5, oi.getAccessNum());
                ps.setObject(6, oi.getUplineNum());
                ps.setObject(7, oi.getAccessRate());
                ps.setObject(8, oi.getUplineRate());
                ps.setObject(9, oi.getTrackFullRate());
                ps.setObject(10, oi.getPositionalPassRate());
                ps.setObject(11, oi.getDriftRate());
                ps.setObject(12, oi.getOverSpeedNum());
                ps.setObject(13, oi.getFatigueDuration());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts pass counts per monitor, day and pass point into MONITOR_PASS_POINT_STATS.
     * MONITOR_ID, DAY and PASS_ID are not updated on a clash. PASS_NUM is replaced, not increased:
     * 5 followed by 2 for the same three values leaves 2.
     */
    @Override
    public void addPassPointMonitorStats(String tableSuffix, List<PassPointStats> list) {
        String sql = "INSERT INTO clbs.MONITOR_PASS_POINT_STATS(MONITOR_ID,DAY,PASS_ID,MONITOR_NAME,PASS_NAME,PASS_NUM) "
                + "VALUES(?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "PASS_NAME = VALUES(PASS_NAME)," +
                "PASS_NUM = VALUES(PASS_NUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Six bindings; the pass id at 3 precedes the two names.
                PassPointStats p = list.get(i);
                ps.setObject(1, p.getMonitorId());
                ps.setObject(2, p.getDay());
                ps.setObject(3, p.getPassId());
                ps.setObject(4, p.getMonitorName());
                ps.setObject(5, p.getPassName());
                ps.setObject(6, p.getPassNum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Group-level counterpart in GROUP_PASS_POINT_STATS, addressed by GROUP_ID, DAY and PASS_ID.
     * It reads getGroupId and getGroupName of the same PassPointStats type instead of the monitor
     * getters.
     */
    @Override
    public void addPassPointOrgStats(String tableSuffix, List<PassPointStats> list) {
        String sql = "INSERT INTO clbs.GROUP_PASS_POINT_STATS(GROUP_ID,DAY,PASS_ID,GROUP_NAME,PASS_NAME,PASS_NUM) "
                + "VALUES(?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "PASS_NAME = VALUES(PASS_NAME)," +
                "PASS_NUM = VALUES(PASS_NUM)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // The PASS_NAME and PASS_NUM bindings are identical to the monitor-level setter.
                PassPointStats p = list.get(i);
                ps.setObject(1, p.getGroupId());
                ps.setObject(2, p.getDay());
                ps.setObject(3, p.getPassId());
                ps.setObject(4, p.getGroupName());
                ps.setObject(5, p.getPassName());
                ps.setObject(6, p.getPassNum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts per-platform connection figures into PLAT_CONNECT_STATS_DAY_<tableSuffix>. DAY,
     * PLATFORM_ID and LINK_TYPE are left out of the update list. A clash on them replaces
     * PLATFORM_NAME and CREATE_TIME along with the online and interrupt figures. ONLINE_RATE is
     * stored as supplied rather than derived from the durations.
     */
    @Override
    public void addPlatConnectStatsDay(String tableSuffix, List<PlatConnectStatsInfo> list) {
        String sql = "INSERT INTO clbs.PLAT_CONNECT_STATS_DAY_%s(DAY,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,CREATE_TIME,ONLINE_DURATION,"
                + "INTERRUPT_NUM,INTERRUPT_DURATION,ONLINE_RATE) VALUES(?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                "CREATE_TIME = VALUES(CREATE_TIME)," +
                "ONLINE_DURATION = VALUES(ONLINE_DURATION)," +
                "INTERRUPT_NUM = VALUES(INTERRUPT_NUM)," +
                "INTERRUPT_DURATION = VALUES(INTERRUPT_DURATION)," +
                "ONLINE_RATE = VALUES(ONLINE_RATE)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Nine bindings in column order; LINK_TYPE at 3 sits between the platform id and
                // its name.
                PlatConnectStatsInfo pi = list.get(i);
                ps.setObject(1, pi.getDay());
                ps.setObject(2, pi.getPlatformId());
                ps.setObject(3, pi.getLinkType());
                ps.setObject(4, pi.getPlatformName());
                ps.setObject(5, pi.getCreateTime());
                ps.setObject(6, pi.getOnlineDuration());
                ps.setObject(7, pi.getInterruptNum());
                ps.setObject(8, pi.getInterruptDuration());
                ps.setObject(9, pi.getOnlineRate());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly version in PLAT_CONNECT_STATS_MONTH. MONTH from getMonth replaces DAY, and
     * STATS_DAYS at position 6 sits between CREATE_TIME and ONLINE_DURATION, which moves the
     * following four values up by one.
     */
    @Override
    public void addPlatConnectStatsMonth(String tableSuffix, List<PlatConnectStatsInfo> list) {
        String sql = "INSERT INTO clbs.PLAT_CONNECT_STATS_MONTH(MONTH,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME,CREATE_TIME,STATS_DAYS,ONLINE_DURATION,"
                + "INTERRUPT_NUM,INTERRUPT_DURATION,ONLINE_RATE) VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                "CREATE_TIME = VALUES(CREATE_TIME)," +
                "STATS_DAYS = VALUES(STATS_DAYS)," +
                "ONLINE_DURATION = VALUES(ONLINE_DURATION)," +
                "INTERRUPT_NUM = VALUES(INTERRUPT_NUM)," +
                "INTERRUPT_DURATION = VALUES(INTERRUPT_DURATION)," +
                "ONLINE_RATE = VALUES(ONLINE_RATE)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Ten bindings; MONTH, PLATFORM_ID and LINK_TYPE are the three not rewritten on a
                // clash.
                PlatConnectStatsInfo pi = list.get(i);
                ps.setObject(1, pi.getMonth());
                ps.setObject(2, pi.getPlatformId());
                ps.setObject(3, pi.getLinkType());
                ps.setObject(4, pi.getPlatformName());
                ps.setObject(5, pi.getCreateTime());
                ps.setObject(6, pi.getStatsDays());
                ps.setObject(7, pi.getOnlineDuration());
                ps.setObject(8, pi.getInterruptNum());
                ps.setObject(9, pi.getInterruptDuration());
                ps.setObject(10, pi.getOnlineRate());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts per-group daily counts for seven alarm categories into GROUP_FAILURE_ALARM_STATS.
     * DAY and GROUP_ID are kept on a clash, and each category column is replaced, from
     * LINE_DEVIATE at position 4 to FATIGUE at 10.
     */
    @Override
    public void addFailureFlagStats(String tableSuffix, List<FailureFlagStats> list) {
        String sql = "INSERT INTO clbs.GROUP_FAILURE_ALARM_STATS(DAY,GROUP_ID,GROUP_NAME,LINE_DEVIATE,NOT_FOLLOW_LINE,OUT_AREA,ENTER_AREA,OVER_SPEED,"
                + "DRIVER_IDENTITY,FATIGUE) VALUES(?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "GROUP_NAME = VALUES(GROUP_NAME)," +
                "LINE_DEVIATE = VALUES(LINE_DEVIATE)," +
                "NOT_FOLLOW_LINE = VALUES(NOT_FOLLOW_LINE)," +
                "OUT_AREA = VALUES(OUT_AREA)," +
                "ENTER_AREA = VALUES(ENTER_AREA)," +
                "OVER_SPEED = VALUES(OVER_SPEED)," +
                "DRIVER_IDENTITY = VALUES(DRIVER_IDENTITY)," +
                "FATIGUE = VALUES(FATIGUE)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Each category getter maps one-to-one onto the column of the same name, in the
                // order listed in the statement.
                FailureFlagStats fs = list.get(i);
                ps.setObject(1, fs.getDay());
                ps.setObject(2, fs.getGroupId());
                ps.setObject(3, fs.getGroupName());
                ps.setObject(4, fs.getLineDeviate());
                ps.setObject(5, fs.getNotFollowLine());
                ps.setObject(6, fs.getOutArea());
                ps.setObject(7, fs.getEnterArea());
                ps.setObject(8, fs.getOverSpeed());
                ps.setObject(9, fs.getDriverIdentity());
                ps.setObject(10, fs.getFatigue());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts violation alarms into VIOLATIONS_ALARM. MONITOR_ID, ALARM_START_TIME and ALARM_TYPE
     * are the columns not rewritten on a clash. When a clash occurs, DRIVER_ID, the names,
     * DRIVER_NUMBER, VEHICLE_TYPE, ALARM_NAME, ALARM_END_TIME and MILEAGE all take the new values.
     */
    @Override
    public void addViolationsAlarm(String tableSuffix, List<ViolationsAlarm> list) {
        String sql = "INSERT INTO clbs.VIOLATIONS_ALARM(MONITOR_ID,ALARM_START_TIME,ALARM_TYPE,DRIVER_ID,MONITOR_NAME,DRIVER_NAME,DRIVER_NUMBER,DRIVER_ORG_NAME,"
                + "VEHICLE_TYPE,MONITOR_ORG_NAME,ALARM_NAME,ALARM_END_TIME,MILEAGE) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "DRIVER_ID = VALUES(DRIVER_ID)," +
                "MONITOR_NAME = VALUES(MONITOR_NAME)," +
                "DRIVER_NAME = VALUES(DRIVER_NAME)," +
                "DRIVER_NUMBER = VALUES(DRIVER_NUMBER)," +
                "DRIVER_ORG_NAME = VALUES(DRIVER_ORG_NAME)," +
                "VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                "MONITOR_ORG_NAME = VALUES(MONITOR_ORG_NAME)," +
                "ALARM_NAME = VALUES(ALARM_NAME)," +
                "ALARM_END_TIME = VALUES(ALARM_END_TIME)," +
                "MILEAGE = VALUES(MILEAGE)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Thirteen bindings. The driver fields at 4 to 8 come before the vehicle type and
                // the monitor's org name.
                ViolationsAlarm va = list.get(i);
                ps.setObject(1, va.getMonitorId());
                ps.setObject(2, va.getAlarmStartTime());
                ps.setObject(3, va.getAlarmType());
                ps.setObject(4, va.getDriverId());
                ps.setObject(5, va.getMonitorName());
                ps.setObject(6, va.getDriverName());
                ps.setObject(7, va.getDriverNumber());
                ps.setObject(8, va.getDriverOrgName());
                ps.setObject(9, va.getVehicleType());
                ps.setObject(10, va.getMonitorOrgName());
                ps.setObject(11, va.getAlarmName());
                ps.setObject(12, va.getAlarmEndTime());
                ps.setObject(13, va.getMileage());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts heat map strengths into HEAT_MAP_GEOHASH. GEOHASH_KEY is the only column outside the
     * update list, and STRENGTH is replaced on a duplicate rather than added to: a key written
     * with 5 and later with 3 ends at 3.
     */
    @Override
    public void addHeatMap(String tableSuffix, List<HeatMapEntity> list) {
        String sql = "INSERT INTO clbs.HEAT_MAP_GEOHASH(GEOHASH_KEY,STRENGTH) VALUES(?,?) " +
                "ON DUPLICATE KEY UPDATE " +
                "STRENGTH = VALUES(STRENGTH)";
        mysqlTemplate.batchUpdate(String.format(sql, tableSuffix), new BatchPreparedStatementSetter() {

            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Two bindings per element: the key from getGeoHashKey and the strength from
                // getStrength.
                HeatMapEntity he = list.get(i);
                ps.setObject(1, he.getGeoHashKey());
                ps.setObject(2, he.getStrength());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }
}
