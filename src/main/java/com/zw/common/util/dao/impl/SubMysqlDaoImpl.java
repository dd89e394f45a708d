/*
 * Writes lists of statistics rows into per-client MySQL schemas through one JdbcTemplate built
 * from the injected DataSource. Each add method builds an INSERT ... ON DUPLICATE KEY UPDATE text
 * and fills its schema qualifier with clientId through String.format. It then passes the statement
 * to batchUpdate, whose anonymous setter binds element i's getters to the placeholders in column
 * order and reports list.size() as the batch size. A conflicting row has its listed columns
 * replaced by the incoming values, except in four methods that add the incoming ALARM_TOTAL to the
 * stored one. The template is the only shared state, and the methods impose no call order, though
 * several of them write different columns of the same industry-category tables.
 */
package com.zw.common.util.dao.impl;

import com.zw.common.util.dao.SubMysqlDao;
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
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 分表dao实现
 */
public class SubMysqlDaoImpl implements SubMysqlDao, Serializable {

    /**
     * Fixes the serialization version so the stream form does not depend on an ID computed from
     * the class shape.
     */
    private static final long serialVersionUID = -254070933155034855L;

    /**
     * The one template every add method goes through. For each call it takes a connection from the
     * DataSource, or the one bound to a surrounding Spring transaction. It also turns SQLException
     * into Spring's unchecked DataAccessException, so no add method declares a checked exception.
     */
    private final JdbcTemplate mysqlTemplate;


    /**
     * Spring's JdbcTemplate(DataSource) constructor checks its DataSource at once and throws
     * IllegalArgumentException for null. A missing pool therefore fails when this object is built,
     * not on the first insert.
     */
    public SubMysqlDaoImpl(DataSource mysqlDataSource) throws SQLException {
        this.mysqlTemplate = new JdbcTemplate(mysqlDataSource);
    }

    /**
     * Upserts VehicleTypeStatsDay rows into VEHICLE_TYPE_STATS_DAY in the schema named by
     * clientId. DAY and MONITOR_ID are inserted but left out of the update list, so on a
     * duplicate-key conflict those two stay as stored and the other eleven columns take the
     * incoming values. For example, a stored PLATE_COLOR of 1 that collides with an item carrying
     * 2 ends as 2; nothing is merged or summed.
     */
    @Override
    public void addVehicleTypeStatsDay(String tableSuffix, String clientId, List<VehicleTypeStatsDay> list) {
        // The %s is a schema qualifier, not a JDBC parameter. Placeholders can bind only values,
        // never identifiers, so the name is spliced into the text before the statement is
        // prepared. VALUES(col) in the update clause means the value this row tried to insert,
        // which refreshes each column without binding it a second time.
        String sql = "INSERT INTO %s.VEHICLE_TYPE_STATS_DAY" +
                " (DAY,MONITOR_ID,VEHICLE_TYPE,PLATFORM_ID,PLATFORM_NAME," +
                    " ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY_ID," +
                    " INDUSTRY_CATEGORY,PLATE_COLOR,ENT_INDUSTRY_CATEGORY_ID," +
                    "ENT_INDUSTRY_CATEGORY,MONITOR_NAME)" +
                " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " VEHICLE_TYPE = VALUES(VEHICLE_TYPE)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "PLATFORM_NAME = VALUES(PLATFORM_NAME),"+
                    " ENTERPRISE_ID = VALUES(ENTERPRISE_ID)," +
                    "ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "INDUSTRY_CATEGORY_ID = VALUES(INDUSTRY_CATEGORY_ID)," +
                    " INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY)," +
                    "PLATE_COLOR = VALUES(PLATE_COLOR)," +
                    "ENT_INDUSTRY_CATEGORY_ID = VALUES(ENT_INDUSTRY_CATEGORY_ID)," +
                    " ENT_INDUSTRY_CATEGORY = VALUES(ENT_INDUSTRY_CATEGORY)," +
                    "MONITOR_NAME = VALUES(MONITOR_NAME)";


        // Formats with clientId alone, so a clientId of c1 gives INSERT INTO
        // c1.VEHICLE_TYPE_STATS_DAY and the table name takes no suffix. batchUpdate prepares the
        // text once, calls the setter for each index and sends all rows as one JDBC batch.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            // The template calls this once for each index i from 0 to getBatchSize() minus 1
            // before it executes the batch. The index is a list position, so the list must keep
            // its size until batchUpdate returns.
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Each placeholder is bound by its 1-based position, so the setObject calls below
                // must follow the column list exactly. If a column is added to the SQL and the
                // later bindings are not renumbered, every later value shifts into the wrong
                // column.
                VehicleTypeStatsDay vd = list.get(i);
                // setObject leaves the SQL type to the driver, which infers it from the Java type
                // each getter returns.
                ps.setObject(1, vd.getDay());
                ps.setObject(2, vd.getMonitorId());
                ps.setObject(3, vd.getVehicleType());
                ps.setObject(4, vd.getPlatformId());
                ps.setObject(5, vd.getPlatformName());
                ps.setObject(6, vd.getEnterpriseId());
                ps.setObject(7, vd.getEnterpriseName());
                ps.setObject(8, vd.getIndustryCategoryId());
                ps.setObject(9, vd.getIndustryCategory());
                ps.setObject(10, vd.getPlateColor());
                ps.setObject(11, vd.getEntIndustryCategoryId());
                ps.setObject(12, vd.getEntIndustryCategory());
                // Position 13 pairs with MONITOR_NAME, the last column; the thirteen bindings
                // match the thirteen placeholders one for one.
                ps.setObject(13, vd.getMonitorName());
            }

            // Reports list.size() as the row count. With an empty list the setter is never called.
            // A null list fails with NullPointerException as soon as the template asks for this
            // size.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts EntStatsDay rows into ENT_TYPE_STATS_DAY. DAY, ENTERPRISE_ID and VEHICLE_TYPE are
     * inserted but never rewritten. On a conflict, PLATFORM_NAME, PLATFORM_ID, ENTERPRISE_NAME,
     * INDUSTRY_CATEGORY and MONITOR_NUM take the incoming values, so a stored MONITOR_NUM of 10
     * followed by an item of 3 ends as 3, not 13.
     */
    @Override
    public void addEntStatsDay(String tableSuffix, String clientId, List<EntStatsDay> list) {

        // In this table PLATFORM_NAME is listed before PLATFORM_ID, the reverse of the vehicle
        // table above, and the bindings keep that order.
        String sql = "INSERT INTO %s.ENT_TYPE_STATS_DAY" +
                " (DAY,ENTERPRISE_ID,VEHICLE_TYPE,PLATFORM_NAME,PLATFORM_ID," +
                    "ENTERPRISE_NAME,INDUSTRY_CATEGORY,MONITOR_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?)" +
                "  ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME),"+
                    " INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY)," +
                    "MONITOR_NUM = VALUES(MONITOR_NUM)";


        // Only clientId fills the format, so the target is always that schema's
        // ENT_TYPE_STATS_DAY, and every list element uses the same prepared statement.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Positions 1 to 8 follow the column list: day, enterprise id, vehicle type, then
                // platform name at 4 before platform id at 5, enterprise name, category and
                // MONITOR_NUM.
                EntStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getVehicleType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getPlatformId());
                ps.setObject(6, data.getEnterpriseName());
                ps.setObject(7, data.getIndustryCategory());
                ps.setObject(8, data.getMonitorNum());

            }

            // One batch entry for each element; an empty list binds no rows.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts IndStatsDay rows into INDUSTRY_CATEGORY_STATS_DAY, which addIndVehicleUplineStatsDay
     * and addIncaStatsDay also write. All three insert DAY, INDUSTRY_CATEGORY_ID and PLATFORM_ID,
     * and on a conflict each rewrites only its own columns. This call refreshes INDUSTRY_CATEGORY,
     * MONITOR_NUM and PLATFORM_NAME, so on a collision it leaves UPLINE_NUM and ALARM_VEHICLE_NUM
     * as the other methods stored them.
     */
    @Override
    public void addIndStatsDay(String tableSuffix, String clientId, List<IndStatsDay> list) {

        // The placeholders follow DAY, INDUSTRY_CATEGORY_ID, PLATFORM_ID, INDUSTRY_CATEGORY,
        // MONITOR_NUM, PLATFORM_NAME; the platform name comes last here, unlike in the enterprise
        // tables.
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_DAY" +
                " (DAY,INDUSTRY_CATEGORY_ID,PLATFORM_ID," +
                    " INDUSTRY_CATEGORY,MONITOR_NUM,PLATFORM_NAME)" +
                " VALUES(?,?,?,?,?,?)" +
                "  ON DUPLICATE KEY UPDATE" +
                    "  INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY),"
                                                                +
                                                                "MONITOR_NUM =" +
                                                                " VALUES(MONITOR_NUM),"
                                                                +
                                                                "PLATFORM_NAME" +
                                                                " = " +
                                                                "VALUES(PLATFORM_NAME)";

        // Same schema-only formatting as the other methods: clientId becomes the qualifier of
        // INDUSTRY_CATEGORY_STATS_DAY.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // The three identifying values come first so they line up with the first three
                // placeholders; the category name, count and platform name follow.
                IndStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getMonitorNum());
                ps.setObject(6, data.getPlatformName());

            }

            // The batch size is the list length, so each element becomes exactly one upsert.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Monthly version of addEntStatsDay for ENT_TYPE_STATS_MONTH. MONTH, ENTERPRISE_ID and
     * VEHICLE_TYPE are inserted and never changed by the update clause. Writing a month again with
     * MONITOR_NUM 12 over a stored 10 leaves 12, because the clause copies values rather than
     * adding them.
     */
    @Override
    public void addEntStatsMonth(String tableSuffix, String clientId, List<EntStatsMonth> list) {
        // MONTH takes the place of DAY; otherwise the columns keep the daily table's order, with
        // the platform name before the platform id.
        String sql = "INSERT INTO %s.ENT_TYPE_STATS_MONTH" +
                " (MONTH,ENTERPRISE_ID,VEHICLE_TYPE,PLATFORM_NAME," +
                    " PLATFORM_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "MONITOR_NUM)" +
                " VALUES(?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME),"+
                    " INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY)," +
                    "MONITOR_NUM = VALUES(MONITOR_NUM)";


        // The statement text is rebuilt and formatted on every call; clientId is the only input
        // that changes it.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Position 1 carries getMonth where the daily method passes getDay; the other
                // seven bindings are the same as in the daily setter.
                EntStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getVehicleType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getPlatformId());
                ps.setObject(6, data.getEnterpriseName());
                ps.setObject(7, data.getIndustryCategory());
                ps.setObject(8, data.getMonitorNum());

            }

            // Returns the list size, so the month batch has exactly one row per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts IndStatsMonth rows into INDUSTRY_CATEGORY_STATS_MONTH, which
     * addIndVehicleUplineStatsMonth and addIncaStatsMonth also write. MONTH, INDUSTRY_CATEGORY_ID
     * and PLATFORM_ID are insert-only. A conflict refreshes INDUSTRY_CATEGORY, MONITOR_NUM and
     * PLATFORM_NAME and leaves UPLINE_NUM and ALARM_VEHICLE_NUM as the other methods stored them.
     */
    @Override
    public void addIndStatsMonth(String tableSuffix, String clientId, List<IndStatsMonth> list) {
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_MONTH" +
                " (MONTH,INDUSTRY_CATEGORY_ID,PLATFORM_ID," +
                    " INDUSTRY_CATEGORY,MONITOR_NUM,PLATFORM_NAME)" +
                " VALUES(?,?,?,?,?,?)" +
                "  ON DUPLICATE KEY UPDATE" +
                    "  INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY),"
                                                                +
                                                                "MONITOR_NUM =" +
                                                                " VALUES(MONITOR_NUM),"
                                                                +
                                                                "PLATFORM_NAME" +
                                                                " = " +
                                                                "VALUES(PLATFORM_NAME)";

        // Fills the single %s with clientId; the table name stays fixed.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds MONTH, category id, platform id, category name, MONITOR_NUM and platform
                // name, in the order of the six columns.
                IndStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getMonitorNum());
                ps.setObject(6, data.getPlatformName());

            }

            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }


    /**
     * Upserts per-monitor daily running figures into VEHICLE_RUNNING_STATS_DAY. Only DAY and
     * MONITOR_ID stay fixed on a conflict. The twelve other columns, covering mileage, positioning
     * counts, online duration and descriptive fields, are overwritten, so each element must carry
     * the full day's values rather than an increment.
     */
    @Override
    public void addVehicleRunningStatsDay(String tableSuffix, String clientId,
                                          List<VehicleRunningStatsDay> list) {

        // TRACK_TOTAL_MILE_FULL comes right after TRACK_TOTAL_MILE, and POSITIONAL_FAIL_NUM right
        // after POSITIONAL_NUM; the setter keeps these pairs in the same order.
        String sql = "INSERT INTO %s.VEHICLE_RUNNING_STATS_DAY" +
                " (DAY,MONITOR_ID," +
                    "TRACK_TOTAL_MILE,TRACK_TOTAL_MILE_FULL,"
                    +
                    "POSITIONAL_NUM,POSITIONAL_FAIL_NUM," +
                    "ONLINE_DURATION,MONITOR_NAME,PLATFORM_ID," +
                    "PLATFORM_NAME," +
                " ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY,"
                    +
                    "PLATE_COLOR)" +
                " VALUES " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " TRACK_TOTAL_MILE =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE)," +
                    "TRACK_TOTAL_MILE_FULL =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE_FULL)," +
                    "POSITIONAL_NUM =" +
                    " VALUES(POSITIONAL_NUM)," +
                    " POSITIONAL_FAIL_NUM = " +
                    "VALUES" +
                    "(POSITIONAL_FAIL_NUM)," +
                    "ONLINE_DURATION = " +
                    "VALUES" +
                    "(ONLINE_DURATION)," +
                    "MONITOR_NAME = VALUES(MONITOR_NAME),"
                    +
                    " PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "ENTERPRISE_ID = VALUES(ENTERPRISE_ID),"
                    +
                    " ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "INDUSTRY_CATEGORY = " +
                    "VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "PLATE_COLOR = " +
                    "VALUES(PLATE_COLOR)";


        // Formats with clientId only; the same prepared statement serves every element.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Fourteen bindings, one per column: identifiers at 1 and 2, measurements at 3 to
                // 7, descriptive fields at 8 to 14.
                VehicleRunningStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getTrackTotalMile());
                ps.setObject(4, data.getTrackTotalMileFull());
                ps.setObject(5, data.getPositionalNum());
                ps.setObject(6, data.getPositionalFailNum());
                ps.setObject(7, data.getOnlineDuration());
                ps.setObject(8, data.getMonitorName());
                ps.setObject(9, data.getPlatformId());
                ps.setObject(10, data.getPlatformName());
                ps.setObject(11, data.getEnterpriseId());
                ps.setObject(12, data.getEnterpriseName());
                ps.setObject(13, data.getIndustryCategory());
                // PLATE_COLOR is the last column and so the last binding; it is also the last
                // column in the update list.
                ps.setObject(14, data.getPlateColor());

            }

            // Batch size is the list length; zero elements send nothing to bind.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }


    /**
     * Upserts PlatRunningStatsDay rows into PLAT_RUNNING_STATS_DAY. DAY, PLATFORM_ID and LINK_TYPE
     * are inserted but left out of the update. On a conflict, the platform name, STATS_DAY, online
     * duration, interrupt count, interrupt time and access time are replaced with the incoming
     * values.
     */
    @Override
    public void addPlatRunningStatsDay(String tableSuffix, String clientId,
                                       List<PlatRunningStatsDay> list) {

        // ACCESS_TIME is the last column in this daily table, while the monthly table lists it
        // fifth; each setter follows its own SQL.
        String sql = "INSERT INTO %s.PLAT_RUNNING_STATS_DAY" +
                " (DAY,PLATFORM_ID," +
                    "LINK_TYPE,PLATFORM_NAME,"
                    +
                    "STATS_DAY,ONLINE_DURATION,"
                    +
                    "INTERRUPT_NUM,INTERRUPT_TIME," +
                    "ACCESS_TIME)" +
                " VALUES " +
                "(?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = " +
                    "VALUES(PLATFORM_NAME)," +
                    "STATS_DAY = VALUES(STATS_DAY),"
                    +
                    " ONLINE_DURATION = VALUES" +
                    "(ONLINE_DURATION)," +
                    "INTERRUPT_NUM = " +
                    "VALUES" +
                    "(INTERRUPT_NUM)," +
                    "INTERRUPT_TIME = " +
                    "VALUES" +
                    "(INTERRUPT_TIME)," +
                    " ACCESS_TIME = VALUES" +
                    "(ACCESS_TIME)";


        // Schema-only formatting; a clientId of c1 targets c1.PLAT_RUNNING_STATS_DAY.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Positions 1 to 3 carry the values that are only inserted, and positions 4 to 9
                // the values the update clause refreshes.
                PlatRunningStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getLinkType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getStatsDay());
                ps.setObject(6, data.getOnlineDuration());
                ps.setObject(7, data.getInterruptNum());
                ps.setObject(8, data.getInterruptTime());
                ps.setObject(9, data.getAccessTime());

            }

            // One upsert per element of the list.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts AccessPlatformLastStatus rows into PLAT_LAST_STATUS, where LINK_STATUS is the only
     * column a conflict rewrites. Rows are added to the batch in index order, so when two elements
     * collide, the later element's status is the one that remains.
     */
    @Override
    public void addPlatLastStatus(String tableSuffix, String clientId,
                                       List<AccessPlatformLastStatus> list) {

        // Four columns and four placeholders; DAY, PLATFORM_ID and LINK_TYPE are only inserted.
        String sql = "INSERT INTO %s.PLAT_LAST_STATUS" +
                " (DAY,PLATFORM_ID," +
                    "LINK_TYPE,LINK_STATUS)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " LINK_STATUS = " +
                    "VALUES(LINK_STATUS)";


        // Formats with clientId; the update clause itself has no placeholder, so each row needs
        // exactly four bindings.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds day, platform id, link type and status in column order.
                AccessPlatformLastStatus data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getLinkType());
                ps.setObject(4, data.getLinkStatus());

            }

            // Returns the list size as the number of status rows.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts monthly platform running figures into PLAT_RUNNING_STATS_MONTH. MONTH, PLATFORM_ID
     * and LINK_TYPE are insert-only, and the six remaining columns, including ACCESS_TIME and
     * STATS_DAY, are replaced on a conflict.
     */
    @Override
    public void addPlatRunningStatsMonth(String tableSuffix, String clientId,
                                         List<PlatRunningStatsMonth> list) {
        // ACCESS_TIME is fifth, before STATS_DAY, so binding 5 is getAccessTime and binding 6 is
        // getStatsDay, unlike the daily method's order.
        String sql = "INSERT INTO %s.PLAT_RUNNING_STATS_MONTH" +
                " (MONTH,PLATFORM_ID,LINK_TYPE,PLATFORM_NAME," +
                    " ACCESS_TIME,STATS_DAY,ONLINE_DURATION," +
                    "INTERRUPT_NUM,INTERRUPT_TIME)" +
                " VALUES (?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "ACCESS_TIME = VALUES(ACCESS_TIME),"
                                                                            +
                                                                            "STATS_DAY =" +
                                                                            " VALUES(STATS_DAY),"
                                                                            +
                                                                            " ONLINE_DURATION =" +
                                                                            " VALUES" +
                                                                            "(ONLINE_DURATION),"
                                                                            +
                                                                            "INTERRUPT_NUM" +
                                                                            " = VALUES" +
                                                                            "(INTERRUPT_NUM)," +
                                                                            "INTERRUPT_TIME = " +
                                                                            "VALUES" +
                                                                            "(INTERRUPT_TIME)";


        // Formats with clientId alone and runs the whole list as one batch.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Nine bindings in column order; the interrupt count and time close the list at 8
                // and 9.
                PlatRunningStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getLinkType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getAccessTime());
                ps.setObject(6, data.getStatsDay());
                ps.setObject(7, data.getOnlineDuration());
                ps.setObject(8, data.getInterruptNum());
                ps.setObject(9, data.getInterruptTime());

            }

            // One batch entry per monthly platform element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }


    /**
     * Upserts EntRunningStatsDay rows into ENT_RUNNING_STATS_DAY. DAY and ENTERPRISE_ID are the
     * only columns the update leaves alone; the other eleven, covering counts, mileage, online
     * duration and names, are overwritten with the batch values.
     */
    @Override
    public void addEntRunningStatsDay(String tableSuffix, String clientId,
                                      List<EntRunningStatsDay> list) {
        // After ONLINE_DURATION the columns run UPLINE_NUM, TRACK_TOTAL_MILE_FULL,
        // TRACK_TOTAL_MILE, POSITIONAL_NUM, POSITIONAL_FAIL_NUM, with the full mileage before the
        // plain one; bindings 9 to 13 repeat that order.
        String sql = "INSERT INTO %s.ENT_RUNNING_STATS_DAY" +
                " (DAY,ENTERPRISE_ID,PLATFORM_NAME,PLATFORM_ID," +
                    "ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "MONITOR_NUM,ONLINE_DURATION," +
                    " UPLINE_NUM,TRACK_TOTAL_MILE_FULL," +
                    "TRACK_TOTAL_MILE,POSITIONAL_NUM," +
                    "POSITIONAL_FAIL_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "ONLINE_DURATION" +
                    " = " +
                    "VALUES" +
                    "(ONLINE_DURATION)," +
                    " UPLINE_NUM =" +
                    " VALUES" +
                    "(UPLINE_NUM)," +
                    "TRACK_TOTAL_MILE_FULL" +
                    " = " +
                    "VALUES" +
                    "(TRACK_TOTAL_MILE_FULL)," +
                    " TRACK_TOTAL_MILE =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE)," +
                    " POSITIONAL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_NUM)," +
                    "POSITIONAL_FAIL_NUM" +
                    " = " +
                    "VALUES" +
                    "(POSITIONAL_FAIL_NUM)";


        // Schema-only formatting; the statement is prepared once for the batch.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Platform name is bound at 3 and platform id at 4, matching this table's column
                // order.
                EntRunningStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getPlatformName());
                ps.setObject(4, data.getPlatformId());
                ps.setObject(5, data.getEnterpriseName());
                ps.setObject(6, data.getIndustryCategory());
                ps.setObject(7, data.getMonitorNum());
                ps.setObject(8, data.getOnlineDuration());
                ps.setObject(9, data.getUplineNum());
                ps.setObject(10, data.getTrackTotalMileFull());
                ps.setObject(11, data.getTrackTotalMile());
                ps.setObject(12, data.getPositionalNum());
                ps.setObject(13, data.getPositionalFailNum());

            }

            // Returns the list length as the batch size.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts LowerPlatPassTopStatsDay rows into LOWER_PLAT_PASS_TOP_DAY. DAY and PLATFORM_ID stay
     * fixed on a conflict, while the platform name and eight count, duration and mileage columns
     * are replaced.
     */
    @Override
    public void addLowerPlatPassTopDay(String tableSuffix, String clientId,
                                       List<LowerPlatPassTopStatsDay> list) {
        // Eleven columns: two identifiers, the platform name, then enterprise and monitor counts,
        // online duration, upline count, two mileages and two positioning counts.
        String sql = "INSERT INTO %s.LOWER_PLAT_PASS_TOP_DAY" +
                " (DAY,PLATFORM_ID,PLATFORM_NAME,ENTERPRISE_NUM," +
                    "MONITOR_NUM," +
                    " ONLINE_DURATION,UPLINE_NUM,TRACK_TOTAL_MILE_FULL,"
                                                                    +
                                                                   "TRACK_TOTAL_MILE,"
                                                                    +
                                                                    "POSITIONAL_NUM," +
                                                                    "POSITIONAL_FAIL_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "ENTERPRISE_NUM =" +
                    " VALUES" +
                    "(ENTERPRISE_NUM)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    " ONLINE_DURATION =" +
                    " VALUES" +
                    "(ONLINE_DURATION)," +
                    "UPLINE_NUM =" +
                    " VALUES(UPLINE_NUM)," +
                    " TRACK_TOTAL_MILE_FULL =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE_FULL)," +
                    " TRACK_TOTAL_MILE =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE)," +
                    "POSITIONAL_NUM =" +
                    " VALUES(POSITIONAL_NUM)," +
                    " POSITIONAL_FAIL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_FAIL_NUM)";


        // Formats with clientId; every element runs through the same statement.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Bindings 1 to 11 follow the column list, with the full mileage at 8 before the
                // plain mileage at 9.
                LowerPlatPassTopStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getPlatformName());
                ps.setObject(4, data.getEnterpriseNum());
                ps.setObject(5, data.getMonitorNum());
                ps.setObject(6, data.getOnlineDuration());
                ps.setObject(7, data.getUplineNum());
                ps.setObject(8, data.getTrackTotalMileFull());
                ps.setObject(9, data.getTrackTotalMile());
                ps.setObject(10, data.getPositionalNum());
                ps.setObject(11, data.getPositionalFailNum());

            }

            // Batch size equals the element count.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }


    /**
     * Upserts VehicleRunningStatsMonth rows into VEHICLE_RUNNING_STATS_MONTH. MONTH and MONITOR_ID
     * are kept on a conflict, and all fourteen other columns, including UPLINE_DAY and
     * PLATE_COLOR, are overwritten.
     */
    @Override
    public void addVehicleRunningStatsMonth(String tableSuffix, String clientId,
                                            List<VehicleRunningStatsMonth> list) {
        // Sixteen columns and sixteen placeholders; STATS_DAY, ONLINE_DURATION and UPLINE_DAY sit
        // between the industry category and the mileage columns.
        String sql = "INSERT INTO %s.VEHICLE_RUNNING_STATS_MONTH" +
                " (MONTH,MONITOR_ID,MONITOR_NAME,PLATFORM_ID," +
                    "PLATFORM_NAME," +
                    " ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "STATS_DAY," +
                    "ONLINE_DURATION," +
                    "UPLINE_DAY," +
                    "TRACK_TOTAL_MILE_FULL," +
                    " TRACK_TOTAL_MILE,POSITIONAL_NUM," +
                    "POSITIONAL_FAIL_NUM,PLATE_COLOR)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME =" +
                    " VALUES" +
                    "(MONITOR_NAME)," +
                    "PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    " ENTERPRISE_ID =" +
                    " VALUES" +
                    "(ENTERPRISE_ID)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    " STATS_DAY =" +
                    " VALUES" +
                    "(STATS_DAY)," +
                    "ONLINE_DURATION =" +
                    " VALUES" +
                    "(ONLINE_DURATION)," +
                    "UPLINE_DAY =" +
                    " VALUES" +
                    "(UPLINE_DAY)," +
                    " TRACK_TOTAL_MILE_FULL =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE_FULL)," +
                    " TRACK_TOTAL_MILE =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE)," +
                    " POSITIONAL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_NUM)," +
                    " POSITIONAL_FAIL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_FAIL_NUM)," +
                    " PLATE_COLOR =" +
                    " VALUES" +
                    "(PLATE_COLOR)";


        // Schema-only formatting with clientId, one batch for the whole list.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds in column order, with identifiers first and plate colour last at 16.
                VehicleRunningStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getMonitorName());
                ps.setObject(4, data.getPlatformId());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getEnterpriseId());
                ps.setObject(7, data.getEnterpriseName());
                ps.setObject(8, data.getIndustryCategory());
                // The STATS_DAY column is filled from getStatDay, not getStatsDay as in the other
                // monthly setters.
                ps.setObject(9, data.getStatDay());
                ps.setObject(10, data.getOnlineDuration());
                ps.setObject(11, data.getUplineDay());
                ps.setObject(12, data.getTrackTotalMileFull());
                ps.setObject(13, data.getTrackTotalMile());
                ps.setObject(14, data.getPositionalNum());
                ps.setObject(15, data.getPositionalFailNum());
                ps.setObject(16, data.getPlateColor());

            }

            // Returns list.size(), one upsert per monthly vehicle element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }


    /**
     * Upserts monthly enterprise running figures into ENT_RUNNING_STATS_MONTH. MONTH and
     * ENTERPRISE_ID are insert-only, and twelve columns are replaced on a conflict.
     */
    @Override
    public void addEntRunningStatsMonth(String tableSuffix, String clientId,
                                        List<EntRunningStatsMonth> list) {
        // Unlike the daily enterprise table, PLATFORM_ID comes before PLATFORM_NAME, and
        // UPLINE_NUM and MONITOR_NUM come last, so bindings 13 and 14 are the upline and monitor
        // counts.
        String sql = "INSERT INTO %s.ENT_RUNNING_STATS_MONTH" +
                " (MONTH,ENTERPRISE_ID,PLATFORM_ID,PLATFORM_NAME," +
                    "ENTERPRISE_NAME," +
                    " INDUSTRY_CATEGORY,STATS_DAY,ONLINE_DURATION,"
                                                                  +
                                                                  "TRACK_TOTAL_MILE_FULL,"
                                                                  + "TRACK_TOTAL_MILE," +
                                                                  "POSITIONAL_NUM," +
                                                                  "POSITIONAL_FAIL_NUM," +
                                                                  "UPLINE_NUM,MONITOR_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    " STATS_DAY =" +
                    " VALUES" +
                    "(STATS_DAY)," +
                    "ONLINE_DURATION =" +
                    " VALUES" +
                    "(ONLINE_DURATION)," +
                    " TRACK_TOTAL_MILE_FULL =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE_FULL)," +
                    " TRACK_TOTAL_MILE =" +
                    " VALUES" +
                    "(TRACK_TOTAL_MILE)," +
                    " POSITIONAL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_NUM)," +
                    " POSITIONAL_FAIL_NUM =" +
                    " VALUES" +
                    "(POSITIONAL_FAIL_NUM)," +
                    "UPLINE_NUM =" +
                    " VALUES(UPLINE_NUM)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)";


        // Formats with clientId; the table name carries no suffix.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Platform id at 3 and platform name at 4 follow this table's order, which is the
                // reverse of the daily setter's.
                EntRunningStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getEnterpriseName());
                ps.setObject(6, data.getIndustryCategory());
                ps.setObject(7, data.getStatsDay());
                ps.setObject(8, data.getOnlineDuration());
                ps.setObject(9, data.getTrackTotalMileFull());
                ps.setObject(10, data.getTrackTotalMile());
                ps.setObject(11, data.getPositionalNum());
                ps.setObject(12, data.getPositionalFailNum());
                ps.setObject(13, data.getUplineNum());
                ps.setObject(14, data.getMonitorNum());

            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Writes only UPLINE_NUM into INDUSTRY_CATEGORY_STATS_DAY, the table that addIndStatsDay and
     * addIncaStatsDay also fill. A row first created here gets UPLINE_NUM and the three
     * identifying columns, and this statement sets none of the other columns.
     */
    @Override
    public void addIndVehicleUplineStatsDay(String tableSuffix, String clientId,
                                            List<IndVehicleUplineStatsDay> list) {
        // Four columns only; a conflict changes nothing but UPLINE_NUM, so the names and counts
        // written by the other methods are kept.
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_DAY" +
                " (DAY,INDUSTRY_CATEGORY_ID,PLATFORM_ID,UPLINE_NUM)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " UPLINE_NUM = VALUES" +
                    "(UPLINE_NUM)";

        // Same schema-only formatting as addIndStatsDay, so both statements reach the same table
        // in the same schema.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds the three identifying values and the upline count.
                IndVehicleUplineStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getUplineNum());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Monthly version of the upline writer: only UPLINE_NUM in INDUSTRY_CATEGORY_STATS_MONTH
     * changes on a conflict. The category name, monitor count and alarm vehicle count set by
     * addIndStatsMonth and addIncaStatsMonth are left as stored.
     */
    @Override
    public void addIndVehicleUplineStatsMonth(String tableSuffix, String clientId,
                                            List<IndVehicleUplineStatsMonth> list) {
        // MONTH, INDUSTRY_CATEGORY_ID and PLATFORM_ID are inserted here just as in the other two
        // writers of this table.
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_MONTH" +
                " (MONTH,INDUSTRY_CATEGORY_ID,PLATFORM_ID,UPLINE_NUM)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " UPLINE_NUM = VALUES" +
                    "(UPLINE_NUM)";

        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Four bindings in column order.
                IndVehicleUplineStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getUplineNum());

            }

            // Returns the list size.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Accumulates alarm counts for each HOURS and VEHICLE_TYPE in VEHICLE_TYPE_ALARM_HOURS. Unlike
     * the overwriting methods, a conflict adds the incoming total to the stored one, so each batch
     * must hold only alarms not yet counted; sending the same list twice doubles those totals.
     */
    @Override
    public void addVehicleTypeAlarmHours(String tableSuffix, String clientId,
                                         List<VehicleTypeAlarmHours> list) {

        // The trailing ? in ALARM_TOTAL + ? is a fourth parameter, separate from the three in
        // VALUES, which is why the count is bound twice. Example: a stored 5 and an item of 3 give
        // 8; with no stored row the insert writes 3 and the fourth value is not used.
        String sql = "INSERT INTO %s.VEHICLE_TYPE_ALARM_HOURS" +
                " (HOURS,VEHICLE_TYPE,ALARM_TOTAL)" +
                " VALUES " +
                "(?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL = " +
                    "ALARM_TOTAL + ?";


        // Formats with clientId; each row needs four bindings although only three columns are
        // listed.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds the hour, vehicle type and count for the insert.
                VehicleTypeAlarmHours data = list.get(i);
                ps.setObject(1, data.getHours());
                ps.setObject(2, data.getVehicleType());
                ps.setObject(3, data.getAlarmTotal());
                // A second copy of the same total, used only by the increment in the update
                // clause.
                ps.setObject(4, data.getAlarmTotal());

            }

            // One accumulating upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });

    }

    /**
     * Daily version of addVehicleTypeAlarmHours for VEHICLE_TYPE_ALARM_DAY with the same additive
     * rule. Two batches for the same day and vehicle type carrying 4 and 6 leave ALARM_TOTAL at
     * 10.
     */
    @Override
    public void addVehicleTypeAlarmDay(String tableSuffix, String clientId,
                                       List<VehicleTypeAlarmDay> list) {

        // DAY and VEHICLE_TYPE are only inserted; ALARM_TOTAL grows by the fourth parameter when a
        // row collides.
        String sql = "INSERT INTO %s.VEHICLE_TYPE_ALARM_DAY" +
                " (DAY,VEHICLE_TYPE,ALARM_TOTAL)" +
                " VALUES " +
                "(?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL = " +
                    "ALARM_TOTAL + ?";


        // Schema-only formatting, as in the hourly method.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds the day, vehicle type and count, then the count again for the increment.
                VehicleTypeAlarmDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getVehicleType());
                ps.setObject(3, data.getAlarmTotal());
                // Needed because the increment placeholder cannot reuse the third parameter;
                // leaving it unbound makes the statement fail.
                ps.setObject(4, data.getAlarmTotal());

            }

            // Batch size equals the list length.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });

    }

    /**
     * Upserts VehicleAlarmStatsDay rows into VEHICLE_ALARM_STATS_DAY. DAY and MONITOR_ID are
     * insert-only, and ALARM_TOTAL, ALARM_HANDLE_NUM and KILOMETERS_ALARM_TOTAL are replaced, not
     * summed, so the values passed must be full-day figures.
     */
    @Override
    public void addVehicleAlarmStatsDay(String tableSuffix, String clientId,
                                        List<VehicleAlarmStatsDay> list) {

        // Five columns: two identifiers followed by the three counts the update clause refreshes.
        String sql = "INSERT INTO %s.VEHICLE_ALARM_STATS_DAY" +
                " (DAY,MONITOR_ID," +
                    "ALARM_TOTAL,ALARM_HANDLE_NUM,"
                    +
                    "KILOMETERS_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_HANDLE_NUM =" +
                    " VALUES" +
                    "(ALARM_HANDLE_NUM)," +
                    "KILOMETERS_ALARM_TOTAL" +
                    " = " +
                    "VALUES" +
                    "(KILOMETERS_ALARM_TOTAL)";

        // Formats with clientId; the whole list runs as one batch.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds day, monitor, total, handled count and per-kilometre total in column
                // order.
                VehicleAlarmStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getAlarmTotal());
                ps.setObject(4, data.getAlarmHandleNum());
                ps.setObject(5, data.getKilometersAlarmTotal());

            }

            // Returns list.size().
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Takes the same VehicleAlarmStatsDay list type as addVehicleAlarmStatsDay but writes
     * VEHICLE_ALARM_TYPE_STATS_DAY, adding ALARM_TYPE as an insert-only column. DAY, MONITOR_ID
     * and ALARM_TYPE stay fixed on a conflict while the three counts are overwritten.
     */
    @Override
    public void addVehicleAlarmTypeStatsDay(String tableSuffix, String clientId,
                                        List<VehicleAlarmStatsDay> list) {

        // Six columns; the extra ALARM_TYPE at position 3 moves every count one place later than
        // in the per-monitor table.
        String sql = "INSERT INTO %s.VEHICLE_ALARM_TYPE_STATS_DAY" +
                " (DAY,MONITOR_ID,ALARM_TYPE," +
                    "ALARM_TOTAL,ALARM_HANDLE_NUM,"
                    +
                    "KILOMETERS_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_HANDLE_NUM =" +
                    " VALUES" +
                    "(ALARM_HANDLE_NUM)," +
                    "KILOMETERS_ALARM_TOTAL" +
                    " = " +
                    "VALUES" +
                    "(KILOMETERS_ALARM_TOTAL)";

        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Reads getAlarmType from the same entity type the per-monitor method uses; here
                // it is bound at 3, so each element's alarm type becomes part of the inserted row.
                VehicleAlarmStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getAlarmTotal());
                ps.setObject(5, data.getAlarmHandleNum());
                ps.setObject(6, data.getKilometersAlarmTotal());
            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts VehicleAlarmStatsMonth rows into VEHICLE_ALARM_STATS_MONTH, with MONTH, MONITOR_ID
     * and ALARM_TYPE insert-only. The platform, enterprise and category fields and both alarm
     * totals are overwritten on a conflict.
     */
    @Override
    public void addVehicleAlarmStatsMonth(String tableSuffix, String clientId,
                                          List<VehicleAlarmStatsMonth> list) {

        // PLATFORM_NAME is listed before PLATFORM_ID, so binding 4 is the name and binding 5 the
        // id.
        String sql = "INSERT INTO %s.VEHICLE_ALARM_STATS_MONTH" +
                " (MONTH,MONITOR_ID,ALARM_TYPE,PLATFORM_NAME," +
                    "PLATFORM_ID," +
                    " ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "ALARM_TOTAL,KILOMETERS_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    "ENTERPRISE_ID =" +
                    " VALUES" +
                    "(ENTERPRISE_ID)," +
                    " ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    " KILOMETERS_ALARM_TOTAL =" +
                    " VALUES" +
                    "(KILOMETERS_ALARM_TOTAL)";

        // Formats with clientId and batches the whole list.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Ten bindings in column order; the two alarm totals close the row at 9 and 10.
                VehicleAlarmStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getPlatformId());
                ps.setObject(6, data.getEnterpriseId());
                ps.setObject(7, data.getEnterpriseName());
                ps.setObject(8, data.getIndustryCategory());
                ps.setObject(9, data.getAlarmTotal());
                ps.setObject(10, data.getKilometersAlarmTotal());

            }

            // Returns the list size.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }


    /**
     * Upserts EntAlarmStatsMonthDetail rows into ENT_ALARM_STATS_MONTH_DETAIL. MONTH,
     * ENTERPRISE_ID and ALARM_TYPE are insert-only, and the other six columns, ending with
     * ALARM_TOTAL and ALARM_VEHICLE_NUM, are replaced.
     */
    @Override
    public void addEntAlarmStatsMonthDetail(String tableSuffix, String clientId,
                                            List<EntAlarmStatsMonthDetail> list) {

        // Nine columns and nine placeholders, with platform name before platform id.
        String sql = "INSERT INTO %s.ENT_ALARM_STATS_MONTH_DETAIL" +
                " (MONTH,ENTERPRISE_ID,ALARM_TYPE,PLATFORM_NAME," +
                    " PLATFORM_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "ALARM_TOTAL,ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME),"+
                    " INDUSTRY_CATEGORY = VALUES(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL = VALUES(ALARM_TOTAL)," +
                                                   "ALARM_VEHICLE_NUM = VALUES" +
                                                   "(ALARM_VEHICLE_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds in column order; positions 8 and 9 are the alarm total and the alarm
                // vehicle count.
                EntAlarmStatsMonthDetail data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getPlatformId());
                ps.setObject(6, data.getEnterpriseName());
                ps.setObject(7, data.getIndustryCategory());
                ps.setObject(8, data.getAlarmTotal());
                ps.setObject(9, data.getAlarmVehicleNum());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts EntAlarmStatsMonth rows into ENT_ALARM_STATS_MONTH, one of the widest statements
     * here: 29 columns, of which only MONTH and ENTERPRISE_ID are left out of the update. On a
     * conflict, all 27 descriptive, summary and per-category alarm columns are replaced by the
     * incoming values.
     */
    @Override
    public void addEntAlarmStatsMonth(String tableSuffix, String clientId,
                                      List<EntAlarmStatsMonth> list) {

        // The VALUES clause is written as 13 placeholders plus 16, 29 in all. Adding a
        // per-category column means extending the column list, this count, the update clause and
        // the setter together.
        String sql = "INSERT INTO %s.ENT_ALARM_STATS_MONTH" +
                " (MONTH,ENTERPRISE_ID,ENTERPRISE_NAME,PLATFORM_ID," +
                    " PLATFORM_NAME,INDUSTRY_CATEGORY,MONITOR_NUM,"
                                                         +
                                                         "STATS_DAY,ALARM_TOTAL,"
                                                         + "ALARM_VEHICLE_NUM," +
                                                         "SPEED_ALARM,FATIGUED_ALARM," +
                                                         "CRASH_RISK,DISTRACTION," +
                                                         "VIOLATION_ABNORMAL,"+
                                                         "OTHER,OUT_AREA,POWER_DOWN," +
                                                         "ILLEGAL_START," +
                                                         "NO_SAFETY_BELT,NO_HELMET," +
                                                         "DRIVER_MISMATCHING," +
                                                         "EXPIRED_DOCUMENTS," +
                                                         "START_CARS,DEAD_ZONE," +
                                                         "UNAUTHORIZED_DRIVE," +
                                                         "NOT_EXAMINED," +
                                                         "OVERTIME_WORK,STANCE)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID),"+
                                                         "PLATFORM_NAME = VALUES" +
                                                         "(PLATFORM_NAME)," +
                                                         " INDUSTRY_CATEGORY = VALUES" +
                                                         "(INDUSTRY_CATEGORY),"+
                                                         "MONITOR_NUM = VALUES" +
                                                         "(MONITOR_NUM)," +
                                                         "STATS_DAY = VALUES(STATS_DAY),"
                                                         +
                                                         " ALARM_TOTAL = VALUES" +
                                                         "(ALARM_TOTAL)," +
                                                         "ALARM_VEHICLE_NUM = " +
                                                         "VALUES" +
                                                         "(ALARM_VEHICLE_NUM)," +
                                                         "SPEED_ALARM = VALUES(SPEED_ALARM)," +
                                                         " FATIGUED_ALARM = VALUES" +
                                                         "(FATIGUED_ALARM)," +
                                                         "CRASH_RISK = VALUES(CRASH_RISK)," +
                                                         "DISTRACTION = VALUES" +
                                                         "(DISTRACTION)," +
                                                         " VIOLATION_ABNORMAL = VALUES" +
                                                         "(VIOLATION_ABNORMAL)," +
                                                         "OTHER = VALUES(OTHER),"+
                                                         "OUT_AREA = VALUES(OUT_AREA)," +
                                                         " POWER_DOWN = VALUES" +
                                                         "(POWER_DOWN)," +
                                                         "ILLEGAL_START = VALUES" +
                                                         "(ILLEGAL_START)," +
                                                         "NO_SAFETY_BELT = VALUES" +
                                                         "(NO_SAFETY_BELT)," +
                                                         " NO_HELMET = VALUES" +
                                                         "(NO_HELMET)," +
                                                         "DRIVER_MISMATCHING = VALUES" +
                                                         "(DRIVER_MISMATCHING)," +
                                                         "EXPIRED_DOCUMENTS = VALUES" +
                                                         "(EXPIRED_DOCUMENTS)," +
                                                         " START_CARS = VALUES" +
                                                         "(START_CARS)," +
                                                         "DEAD_ZONE = VALUES(DEAD_ZONE),"
                                                         +
                                                         "UNAUTHORIZED_DRIVE = VALUES" +
                                                         "(UNAUTHORIZED_DRIVE)," +
                                                         " NOT_EXAMINED = VALUES" +
                                                         "(NOT_EXAMINED)," +
                                                         "OVERTIME_WORK = VALUES" +
                                                         "(OVERTIME_WORK)," +
                                                         "STANCE = VALUES(STANCE)";


        // Formats with clientId only; the long text is built on every call.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Bindings 1 to 10 carry identifiers, names and summary counts; 11 to 29 carry the
                // per-category alarm counts in column order, from SPEED_ALARM to STANCE.
                EntAlarmStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getPlatformId());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getIndustryCategory());
                ps.setObject(7, data.getMonitorNum());
                ps.setObject(8, data.getStatsDay());
                ps.setObject(9, data.getAlarmTotal());
                ps.setObject(10, data.getAlarmVehicleNum());
                ps.setObject(11, data.getSpeedAlarm());
                ps.setObject(12, data.getFatiguedAlarm());
                ps.setObject(13, data.getCrashRisk());
                ps.setObject(14, data.getDistraction());
                ps.setObject(15, data.getViolationAbnormal());
                ps.setObject(16, data.getOther());
                ps.setObject(17, data.getOutArea());
                ps.setObject(18, data.getPowerDown());
                ps.setObject(19, data.getIllegalStart());
                ps.setObject(20, data.getNoSafetyBelt());
                ps.setObject(21, data.getNoHelmet());
                ps.setObject(22, data.getDriverMismatching());
                ps.setObject(23, data.getExpiredDocuments());
                ps.setObject(24, data.getStartCars());
                ps.setObject(25, data.getDeadZone());
                ps.setObject(26, data.getUnauthorizedDrive());
                ps.setObject(27, data.getNotExamined());
                ps.setObject(28, data.getOvertimeWork());
                ps.setObject(29, data.getStance());

            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts AlarmTypeStatsDay rows into ALARM_TYPE_STATS_DAY. DAY and ALARM_TYPE are
     * insert-only, and ALARM_TOTAL and ALARM_VEHICLE_NUM are replaced, not added, on a conflict.
     */
    @Override
    public void addAlarmTypeStatsDay(String tableSuffix, String clientId,
                                     List<AlarmTypeStatsDay> list) {

        // Four columns, four placeholders, two of them refreshed.
        String sql = "INSERT INTO %s.ALARM_TYPE_STATS_DAY" +
                " (DAY,ALARM_TYPE,ALARM_TOTAL,ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_VEHICLE_NUM =" +
                    " VALUES(ALARM_VEHICLE_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds day, alarm type, total and vehicle count in column order.
                AlarmTypeStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getAlarmType());
                ps.setObject(3, data.getAlarmTotal());
                ps.setObject(4, data.getAlarmVehicleNum());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Monthly version for ALARM_TYPE_STATS_MONTH: MONTH and ALARM_TYPE are fixed, and the two
     * counts are overwritten. A stored total of 50 and an item of 7 therefore leave 7.
     */
    @Override
    public void addAlarmTypeStatsMonth(String tableSuffix, String clientId,
                                       List<AlarmTypeStatsMonth> list) {

        // Same four-column layout as the daily table, with MONTH in place of DAY.
        String sql = "INSERT INTO %s.ALARM_TYPE_STATS_MONTH" +
                " (MONTH,ALARM_TYPE,ALARM_TOTAL,ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_VEHICLE_NUM =" +
                    " VALUES(ALARM_VEHICLE_NUM)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds month, alarm type, total and vehicle count.
                AlarmTypeStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getAlarmType());
                ps.setObject(3, data.getAlarmTotal());
                ps.setObject(4, data.getAlarmVehicleNum());

            }

            // Returns list.size().
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Accumulates hourly alarm totals for each INDUSTRY_CATEGORY_ID and ALARM_TYPE in
     * INCA_ALARM_HOURS. On a conflict INDUSTRY_CATEGORY is overwritten, but ALARM_TOTAL is
     * increased by the incoming value, so a stored 10 and an item of 4 leave 14.
     */
    @Override
    public void addIncaAlarmHours(String tableSuffix, String clientId,
                                  List<IncaAlarmHours> list) {

        // Five columns in VALUES plus the increment placeholder make six parameters per row.
        String sql = "INSERT INTO %s.INCA_ALARM_HOURS" +
                " (HOURS,INDUSTRY_CATEGORY_ID,ALARM_TYPE,"
                                                                     +
                                                                     "INDUSTRY_CATEGORY,"
                                                                     + "ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL = ALARM_TOTAL + ?";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds hour, category id, alarm type, category name and total for the insert.
                IncaAlarmHours data = list.get(i);
                ps.setObject(1, data.getHours());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getAlarmTotal());
                // The sixth parameter, the increment added to an existing ALARM_TOTAL; it has no
                // effect when the row is new.
                ps.setObject(6, data.getAlarmTotal());


            }

            // One accumulating upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Accumulates daily alarm totals in INCA_ALARM_DAY, with AREA_ID as an extra insert-only
     * column beside DAY, INDUSTRY_CATEGORY_ID and ALARM_TYPE. As in the hourly method, a conflict
     * adds to ALARM_TOTAL, so each list must hold only new counts.
     */
    @Override
    public void addIncaAlarmDay(String tableSuffix, String clientId,
                                List<IncaAlarmDay> list) {

        // Six columns plus the increment placeholder give seven parameters.
        String sql = "INSERT INTO %s.INCA_ALARM_DAY" +
                " (DAY,AREA_ID,INDUSTRY_CATEGORY_ID,"
                                                           + "ALARM_TYPE," +
                                                            "INDUSTRY_CATEGORY,"
                                                           + "ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL = ALARM_TOTAL + ?";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds day, area, category id, alarm type, category name and total in column
                // order.
                IncaAlarmDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getAreaId());
                ps.setObject(3, data.getIndustryCategoryId());
                ps.setObject(4, data.getAlarmType());
                ps.setObject(5, data.getIndustryCategory());
                ps.setObject(6, data.getAlarmTotal());
                // The seventh parameter repeats the total for ALARM_TOTAL + ?; without it the
                // statement cannot execute.
                ps.setObject(7, data.getAlarmTotal());


            }

            // Returns the list size.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Monthly table for the same dimensions as addIncaAlarmDay, but ALARM_TOTAL is overwritten
     * rather than increased, so each element must carry the whole month's total. A stored 40 and
     * an item of 5 leave 5.
     */
    @Override
    public void addIncaAlarmMonth(String tableSuffix, String clientId,
                                  List<IncaAlarmMonth> list) {

        // MONTH, AREA_ID, INDUSTRY_CATEGORY_ID and ALARM_TYPE are insert-only; the category name
        // and total are refreshed.
        String sql = "INSERT INTO %s.INCA_ALARM_MONTH" +
                " (MONTH,AREA_ID,INDUSTRY_CATEGORY_ID,ALARM_TYPE," +
                    "INDUSTRY_CATEGORY," +
                    "ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL =" +
                    " VALUES(ALARM_TOTAL)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Six bindings and no increment copy, since the update uses VALUES(ALARM_TOTAL).
                IncaAlarmMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getAreaId());
                ps.setObject(3, data.getIndustryCategoryId());
                ps.setObject(4, data.getAlarmType());
                ps.setObject(5, data.getIndustryCategory());
                ps.setObject(6, data.getAlarmTotal());


            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts IncaAlarmStatsMonth rows into INCA_ALARM_STATS_MONTH. MONTH, AREA_ID and
     * INDUSTRY_CATEGORY_ID are insert-only, and the other 23 columns, covering stats days, monitor
     * count, totals and per-category alarm counts, are replaced on a conflict.
     */
    @Override
    public void addIncaAlarmStatsMonth(String tableSuffix, String clientId,
                                       List<IncaAlarmStatsMonth> list) {

        // The 26 columns run from the three identifiers through STATS_DAY and MONITOR_NUM to the
        // per-category counts; this table has no name or platform columns.
        String sql = "INSERT INTO %s.INCA_ALARM_STATS_MONTH" +
                " (MONTH,AREA_ID,INDUSTRY_CATEGORY_ID," +
                    "STATS_DAY,MONITOR_NUM," +
                    " ALARM_TOTAL,ALARM_VEHICLE_NUM,SPEED_ALARM,"
                                                                +
                                                                "FATIGUED_ALARM,"
                                                                + "CRASH_RISK,DISTRACTION"
                                                                +
                                                                ",VIOLATION_ABNORMAL," +
                                                                "OTHER," +
                                                                "OUT_AREA,POWER_DOWN," +
                                                                "ILLEGAL_START," +
                                                                "NO_SAFETY_BELT," +
                                                                "NO_HELMET," +
                                                                "DRIVER_MISMATCHING," +
                                                                "EXPIRED_DOCUMENTS," +
                                                                "START_CARS,DEAD_ZONE," +
                                                                "UNAUTHORIZED_DRIVE," +
                                                                "NOT_EXAMINED," +
                                                                "OVERTIME_WORK,STANCE)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " STATS_DAY = VALUES" +
                    "(STATS_DAY)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    " ALARM_VEHICLE_NUM =" +
                    " VALUES" +
                    "(ALARM_VEHICLE_NUM)," +
                    "SPEED_ALARM = " +
                    "VALUES" +
                    "(SPEED_ALARM)," +
                    "FATIGUED_ALARM = " +
                    "VALUES" +
                    "(FATIGUED_ALARM)," +
                    "CRASH_RISK = VALUES" +
                    "(CRASH_RISK)," +
                    "DISTRACTION = " +
                    "VALUES" +
                    "(DISTRACTION)," +
                    "VIOLATION_ABNORMAL =" +
                    " VALUES" +
                    "(VIOLATION_ABNORMAL)," +
                    "OTHER = VALUES" +
                    "(OTHER)," +
                    "OUT_AREA = VALUES" +
                    "(OUT_AREA)," +
                    "POWER_DOWN = " +
                    "VALUES" +
                    "(POWER_DOWN)," +
                    "ILLEGAL_START =" +
                    " VALUES" +
                    "(ILLEGAL_START)," +
                    "NO_SAFETY_BELT = " +
                    "VALUES" +
                    "(NO_SAFETY_BELT)," +
                    "NO_HELMET = " +
                    "VALUES" +
                    "(NO_HELMET)," +
                    "DRIVER_MISMATCHING =" +
                    " VALUES" +
                    "(DRIVER_MISMATCHING)," +
                    " EXPIRED_DOCUMENTS =" +
                    " VALUES" +
                    "(EXPIRED_DOCUMENTS)," +
                    "START_CARS = VALUES" +
                    "(START_CARS)," +
                    "DEAD_ZONE = VALUES" +
                    "(DEAD_ZONE)," +
                    "UNAUTHORIZED_DRIVE =" +
                    " VALUES" +
                    "(UNAUTHORIZED_DRIVE)," +
                    " NOT_EXAMINED = " +
                    "VALUES" +
                    "(NOT_EXAMINED)," +
                    "OVERTIME_WORK =" +
                    " VALUES" +
                    "(OVERTIME_WORK)," +
                    "STANCE = VALUES" +
                    "(STANCE)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Positions 1 to 7 carry identifiers and summary figures; 8 to 26 carry the
                // per-category counts from SPEED_ALARM to STANCE, in the same order as the column
                // list.
                IncaAlarmStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getAreaId());
                ps.setObject(3, data.getIndustryCategoryId());
                ps.setObject(4, data.getStatsDay());
                ps.setObject(5, data.getMonitorNum());
                ps.setObject(6, data.getAlarmTotal());
                ps.setObject(7, data.getAlarmVehicleNum());
                ps.setObject(8, data.getSpeedAlarm());
                ps.setObject(9, data.getFatiguedAlarm());
                ps.setObject(10, data.getCrashRisk());
                ps.setObject(11, data.getDistraction());
                ps.setObject(12, data.getViolationAbnormal());
                ps.setObject(13, data.getOther());
                ps.setObject(14, data.getOutArea());
                ps.setObject(15, data.getPowerDown());
                ps.setObject(16, data.getIllegalStart());
                ps.setObject(17, data.getNoSafetyBelt());
                ps.setObject(18, data.getNoHelmet());
                ps.setObject(19, data.getDriverMismatching());
                ps.setObject(20, data.getExpiredDocuments());
                ps.setObject(21, data.getStartCars());
                ps.setObject(22, data.getDeadZone());
                ps.setObject(23, data.getUnauthorizedDrive());
                ps.setObject(24, data.getNotExamined());
                ps.setObject(25, data.getOvertimeWork());
                ps.setObject(26, data.getStance());


            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts VehicleAlarmHandleStatsMonth rows into VEHICLE_ALARM_HANDLE_STATS_MONTH. MONTH and
     * MONITOR_ID are insert-only, and the nine other columns, including ALARM_NUM and
     * ALARM_HANDLE_NUM, are overwritten.
     */
    @Override
    public void addVehicleAlarmHandleStatsMonth(String tableSuffix, String clientId,
                                                List<VehicleAlarmHandleStatsMonth> list) {

        // Eleven columns, with platform name before platform id; the stats days and the two alarm
        // counts close the list.
        String sql = "INSERT INTO %s.VEHICLE_ALARM_HANDLE_STATS_MONTH" +
                " (MONTH,MONITOR_ID,MONITOR_NAME,PLATFORM_NAME," +
                    "PLATFORM_ID," +
                    " ENTERPRISE_ID,ENTERPRISE_NAME,INDUSTRY_CATEGORY," +
                    "STATS_DAY,ALARM_NUM," +
                    "ALARM_HANDLE_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME =" +
                    " VALUES" +
                    "(MONITOR_NAME)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    " ENTERPRISE_ID =" +
                    " VALUES" +
                    "(ENTERPRISE_ID)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "STATS_DAY =" +
                    " VALUES" +
                    "(STATS_DAY)," +
                    "ALARM_NUM =" +
                    " VALUES" +
                    "(ALARM_NUM)," +
                    "ALARM_HANDLE_NUM" +
                    " = " +
                    "VALUES" +
                    "(ALARM_HANDLE_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds in column order, so 4 is the platform name and 5 the platform id.
                VehicleAlarmHandleStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getMonitorName());
                ps.setObject(4, data.getPlatformName());
                ps.setObject(5, data.getPlatformId());
                ps.setObject(6, data.getEnterpriseId());
                ps.setObject(7, data.getEnterpriseName());
                ps.setObject(8, data.getIndustryCategory());
                ps.setObject(9, data.getStatsDay());
                ps.setObject(10, data.getAlarmNum());
                ps.setObject(11, data.getAlarmHandleNum());
            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntAlarmHandleStatsDay rows into ENT_ALARM_HANDLE_STATS_DAY. DAY and ENTERPRISE_ID
     * are insert-only, and the enterprise name and five counts are replaced on a conflict.
     */
    @Override
    public void addEntAlarmHandleStatsDay(String tableSuffix, String clientId,
                                          List<EntAlarmHandleStatsDay> list) {

        // Eight columns: the two identifiers, the name, then monitor, alarm vehicle, alarm,
        // handled and handled-vehicle counts.
        String sql = "INSERT INTO %s.ENT_ALARM_HANDLE_STATS_DAY" +
                " (DAY,ENTERPRISE_ID,ENTERPRISE_NAME,MONITOR_NUM," +
                    "ALARM_VEHICLE_NUM," +
                    "ALARM_NUM,ALARM_HANDLE_NUM," +
                    "ALARM_HANDLE_VEHICLE_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "ALARM_VEHICLE_NUM =" +
                    " VALUES" +
                    "(ALARM_VEHICLE_NUM)," +
                    "ALARM_NUM =" +
                    " VALUES" +
                    "(ALARM_NUM)," +
                    "ALARM_HANDLE_NUM =" +
                    " VALUES" +
                    "(ALARM_HANDLE_NUM)," +
                    "ALARM_HANDLE_VEHICLE_NUM" +
                    " = " +
                    "VALUES" +
                    "(ALARM_HANDLE_VEHICLE_NUM)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds the eight values in column order.
                EntAlarmHandleStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getMonitorNum());
                ps.setObject(5, data.getAlarmVehicleNum());
                ps.setObject(6, data.getAlarmNum());
                ps.setObject(7, data.getAlarmHandleNum());
                ps.setObject(8, data.getAlarmHandleVehicleNum());
            }

            // Returns list.size().
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntAlarmHandleStatsMonth rows into ENT_ALARM_HANDLE_STATS_MONTH. MONTH and
     * ENTERPRISE_ID are insert-only, and the ten remaining columns are overwritten on a conflict.
     */
    @Override
    public void addEntAlarmHandleStatsMonth(String tableSuffix, String clientId,
                                            List<EntAlarmHandleStatsMonth> list) {

        // Here PLATFORM_ID comes before PLATFORM_NAME, and the alarm-monitor counts close the list
        // at positions 11 and 12.
        String sql = "INSERT INTO %s.ENT_ALARM_HANDLE_STATS_MONTH" +
                " (MONTH,ENTERPRISE_ID,ENTERPRISE_NAME,PLATFORM_ID," +
                    "PLATFORM_NAME,INDUSTRY_CATEGORY,MONITOR_NUM,"
                                                                   +
                                                                    "STATS_DAY," +
                                                                    "ALARM_NUM," +
                                                                    "ALARM_HANDLE_NUM," +
                                                                    "ALARM_MONITOR_NUM," +
                                                                    "ALARM_HANDLE_MONITOR_NUM)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "PLATFORM_ID =" +
                    " VALUES" +
                    "(PLATFORM_ID)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    " INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "STATS_DAY =" +
                    " VALUES" +
                    "(STATS_DAY)," +
                    "ALARM_NUM =" +
                    " VALUES" +
                    "(ALARM_NUM)," +
                    "ALARM_HANDLE_NUM =" +
                    " VALUES" +
                    "(ALARM_HANDLE_NUM)," +
                    "ALARM_MONITOR_NUM =" +
                    " VALUES" +
                    "(ALARM_MONITOR_NUM)," +
                    "ALARM_HANDLE_MONITOR_NUM" +
                    " = VALUES" +
                    "(ALARM_HANDLE_MONITOR_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Twelve bindings follow the column order.
                EntAlarmHandleStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getPlatformId());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getIndustryCategory());
                ps.setObject(7, data.getMonitorNum());
                ps.setObject(8, data.getStatsDay());
                ps.setObject(9, data.getAlarmNum());
                ps.setObject(10, data.getAlarmHandleNum());
                ps.setObject(11, data.getAlarmMonitorNum());
                ps.setObject(12, data.getAlarmHandleMonitorNum());
            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Third writer of INDUSTRY_CATEGORY_STATS_DAY: it inserts the same three identifying columns
     * and, on a conflict, refreshes only INDUSTRY_CATEGORY and ALARM_VEHICLE_NUM. MONITOR_NUM,
     * PLATFORM_NAME and UPLINE_NUM, set by the other two writers, stay as stored.
     */
    @Override
    public void addIncaStatsDay(String tableSuffix, String clientId,
                                List<IncaStatsDay> list) {

        // Five columns; the category name is written here too, so both this method and
        // addIndStatsDay update it.
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_DAY" +
                " (DAY,INDUSTRY_CATEGORY_ID,PLATFORM_ID," +
                    " INDUSTRY_CATEGORY,ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY = " +
                    "VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_VEHICLE_NUM =" +
                    " VALUES" +
                    "(ALARM_VEHICLE_NUM)";


        // Formats with clientId, reaching the same table as the other two writers.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds the three identifiers, the category name and the alarm vehicle count.
                IncaStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getAlarmVehicleNum());

            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Monthly version for INDUSTRY_CATEGORY_STATS_MONTH, but narrower than the daily one. It
     * neither inserts nor updates INDUSTRY_CATEGORY and refreshes only ALARM_VEHICLE_NUM, so the
     * category name comes only from addIndStatsMonth.
     */
    @Override
    public void addIncaStatsMonth(String tableSuffix, String clientId,
                                  List<IncaStatsMonth> list) {

        // Four columns: MONTH, INDUSTRY_CATEGORY_ID, PLATFORM_ID and the alarm vehicle count.
        String sql = "INSERT INTO %s.INDUSTRY_CATEGORY_STATS_MONTH" +
                " (MONTH,INDUSTRY_CATEGORY_ID,PLATFORM_ID,"
                                                         + "ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_VEHICLE_NUM = " +
                    "VALUES" +
                    "(ALARM_VEHICLE_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Four bindings in column order.
                IncaStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getPlatformId());
                ps.setObject(4, data.getAlarmVehicleNum());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts IncaAlarmBoardDay rows into INCA_ALARM_BOARD_DAY. DAY, INDUSTRY_CATEGORY_ID and
     * ALARM_TYPE are insert-only, and the category name and ALARM_TOTAL are overwritten. This
     * differs from INCA_ALARM_DAY, whose total is increased.
     */
    @Override
    public void addIncaAlarmBoardDay(String tableSuffix, String clientId,
                                     List<IncaAlarmBoardDay> list) {

        // Five columns, no increment parameter.
        String sql = "INSERT INTO %s.INCA_ALARM_BOARD_DAY" +
                " (DAY,INDUSTRY_CATEGORY_ID,ALARM_TYPE," +
                    "INDUSTRY_CATEGORY,ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY = " +
                    "VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL = VALUES" +
                    "(ALARM_TOTAL)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds day, category id, alarm type, category name and total.
                IncaAlarmBoardDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getAlarmTotal());

            }

            // Returns list.size().
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Monthly version for INCA_ALARM_BOARD_MONTH, also overwriting ALARM_TOTAL; a stored 30 and an
     * item of 12 leave 12.
     */
    @Override
    public void addIncaAlarmBoardMonth(String tableSuffix, String clientId,
                                       List<IncaAlarmBoardMonth> list) {

        // Same five-column layout as the daily table, with MONTH in place of DAY.
        String sql = "INSERT INTO %s.INCA_ALARM_BOARD_MONTH" +
                " (MONTH,INDUSTRY_CATEGORY_ID,ALARM_TYPE," +
                    "INDUSTRY_CATEGORY,ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " INDUSTRY_CATEGORY = " +
                    "VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "ALARM_TOTAL = VALUES" +
                    "(ALARM_TOTAL)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds in column order.
                IncaAlarmBoardMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getIndustryCategoryId());
                ps.setObject(3, data.getAlarmType());
                ps.setObject(4, data.getIndustryCategory());
                ps.setObject(5, data.getAlarmTotal());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });

    }

    /**
     * Upserts VehicleWorkDay rows into VEHICLE_WORK_DAY. DAY and MONITOR_ID are insert-only, and
     * ALARM_TOTAL, WORK_TIME and HOUR_ALARM_TOTAL are replaced as given. Any ratio between them is
     * computed before this call, not here.
     */
    @Override
    public void addVehicleWorkDay(String tableSuffix, String clientId,
                                  List<VehicleWorkDay> list) {

        // Five columns and five placeholders.
        String sql = "INSERT INTO %s.VEHICLE_WORK_DAY" +
                " (DAY,MONITOR_ID,ALARM_TOTAL,WORK_TIME," +
                    "HOUR_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "WORK_TIME =" +
                    " VALUES" +
                    "(WORK_TIME)," +
                    "HOUR_ALARM_TOTAL =" +
                    " VALUES(HOUR_ALARM_TOTAL)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds day, monitor, alarm total, work time and hourly alarm total.
                VehicleWorkDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getAlarmTotal());
                ps.setObject(4, data.getWorkTime());
                ps.setObject(5, data.getHourAlarmTotal());

            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts VehicleHundredAlarmTopDay rows into VEHICLE_HUNDRED_ALARM_TOP_DAY. DAY and
     * MONITOR_ID are insert-only, and the five descriptive columns and KILOMETERS_ALARM_TOTAL are
     * overwritten. Each entry is stored as one row; no ranking happens in this method.
     */
    @Override
    public void addVehicleHundredAlarmTopDay(String tableSuffix, String clientId,
                                             List<VehicleHundredAlarmTopDay> list) {
        // This table has an INDUSTRY_CATEGORY column, while the two other vehicle top tables below
        // use INDUSTRY_CATEGORY_CODE.
        String sql = "INSERT INTO %s.VEHICLE_HUNDRED_ALARM_TOP_DAY" +
                " (DAY,MONITOR_ID,MONITOR_NAME,ENTERPRISE_NAME," +
                    "PLATFORM_NAME," +
                    "PLATE_COLOR,INDUSTRY_CATEGORY," +
                    "KILOMETERS_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME =" +
                    " VALUES" +
                    "(MONITOR_NAME)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    " PLATE_COLOR =" +
                    " VALUES" +
                    "(PLATE_COLOR)," +
                    "INDUSTRY_CATEGORY =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY)," +
                    "KILOMETERS_ALARM_TOTAL" +
                    " =" +
                    " VALUES" +
                    "(KILOMETERS_ALARM_TOTAL)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Eight bindings in column order; the per-kilometre alarm total is last.
                VehicleHundredAlarmTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getMonitorName());
                ps.setObject(4, data.getEnterpriseName());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getPlateColor());
                ps.setObject(7, data.getIndustryCategory());
                ps.setObject(8, data.getKilometersAlarmTotal());

            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts VehicleAlarmTopDay rows into VEHICLE_ALARM_TOP_DAY with DAY and MONITOR_ID fixed on
     * a conflict. The descriptive columns, INDUSTRY_CATEGORY_CODE and ALARM_TOTAL are replaced by
     * the incoming values.
     */
    @Override
    public void addVehicleAlarmTopDay(String tableSuffix, String clientId,
                                      List<VehicleAlarmTopDay> list) {
        // Position 7 is INDUSTRY_CATEGORY_CODE, fed from getIndustryCategoryCode, not the category
        // name used by the hundred-kilometre table.
        String sql = "INSERT INTO %s.VEHICLE_ALARM_TOP_DAY" +
                " (DAY,MONITOR_ID,MONITOR_NAME,ENTERPRISE_NAME," +
                    "PLATFORM_NAME," +
                    "PLATE_COLOR,INDUSTRY_CATEGORY_CODE," +
                    "ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME =" +
                    " VALUES" +
                    "(MONITOR_NAME)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    " PLATE_COLOR =" +
                    " VALUES" +
                    "(PLATE_COLOR)," +
                    "INDUSTRY_CATEGORY_CODE" +
                    " =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY_CODE)," +
                    "ALARM_TOTAL =" +
                    " VALUES(ALARM_TOTAL)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds the eight values in column order.
                VehicleAlarmTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getMonitorName());
                ps.setObject(4, data.getEnterpriseName());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getPlateColor());
                ps.setObject(7, data.getIndustryCategoryCode());
                ps.setObject(8, data.getAlarmTotal());

            }

            // Returns list.size().
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntAlarmTopDay rows into ENT_ALARM_TOP_DAY. DAY and ENTERPRISE_ID are insert-only,
     * and the name, monitor and upline counts, alarm total and alarm vehicle count are
     * overwritten.
     */
    @Override
    public void addEntAlarmTopDay(String tableSuffix, String clientId,
                                  List<EntAlarmTopDay> list) {

        // Seven columns and seven placeholders.
        String sql = "INSERT INTO %s.ENT_ALARM_TOP_DAY" +
                " (DAY,ENTERPRISE_ID,ENTERPRISE_NAME,MONITOR_NUM," +
                    "UPLINE_NUM," +
                    " ALARM_TOTAL,ALARM_VEHICLE_NUM)" +
                " VALUES (?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "UPLINE_NUM = VALUES" +
                    "(UPLINE_NUM)," +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_VEHICLE_NUM" +
                    " =" +
                    " VALUES(ALARM_VEHICLE_NUM)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds in column order, ending with the alarm vehicle count at 7.
                EntAlarmTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getMonitorNum());
                ps.setObject(5, data.getUplineNum());
                ps.setObject(6, data.getAlarmTotal());
                ps.setObject(7, data.getAlarmVehicleNum());

            }

            // One upsert per element.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntAlarmUnhandleTopDay rows into ENT_ALARM_UNHANDLE_TOP_DAY. DAY and ENTERPRISE_ID
     * are insert-only, and the seven other columns are replaced. ALARM_HANDLE_RATE is stored
     * exactly as passed; this method does not derive it from the handled and total counts.
     */
    @Override
    public void addEntAlarmUnhandleTopDay(String tableSuffix, String clientId,
                                          List<EntAlarmUnhandleTopDay> list) {

        // Nine columns: identifiers, name, monitor and upline counts, then total, handled,
        // unhandled and rate.
        String sql = "INSERT INTO %s.ENT_ALARM_UNHANDLE_TOP_DAY" +
                " (DAY,ENTERPRISE_ID,ENTERPRISE_NAME,MONITOR_NUM," +
                    "UPLINE_NUM," +
                    " ALARM_TOTAL,ALARM_HANDLE_NUM," +
                    "ALARM_UNHANDLE_NUM,ALARM_HANDLE_RATE)" +
                " VALUES (?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "MONITOR_NUM =" +
                    " VALUES" +
                    "(MONITOR_NUM)," +
                    "UPLINE_NUM = VALUES" +
                    "(UPLINE_NUM)," +
                    " ALARM_TOTAL =" +
                    " VALUES" +
                    "(ALARM_TOTAL)," +
                    "ALARM_HANDLE_NUM = " +
                    "VALUES" +
                    "(ALARM_HANDLE_NUM)," +
                    "ALARM_UNHANDLE_NUM" +
                    " =" +
                    " VALUES" +
                    "(ALARM_UNHANDLE_NUM)," +
                    "ALARM_HANDLE_RATE =" +
                    " VALUES" +
                    "(ALARM_HANDLE_RATE)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql,clientId), new BatchPreparedStatementSetter()
        {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException
            {
                // Binds the nine values in column order; the rate is last.
                EntAlarmUnhandleTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getMonitorNum());
                ps.setObject(5, data.getUplineNum());
                ps.setObject(6, data.getAlarmTotal());
                ps.setObject(7, data.getAlarmHandleNum());
                ps.setObject(8, data.getAlarmUnhandleNum());
                ps.setObject(9, data.getAlarmHandleRate());

            }

            // Batch size is the list length.
            @Override
            public int getBatchSize()
            {
                return list.size();
            }
        });
    }

    /**
     * Upserts VehicleHourAlarmTopDay rows into VEHICLE_HOUR_ALARM_TOP_DAY, with the same layout as
     * VEHICLE_ALARM_TOP_DAY except that HOUR_ALARM_TOTAL replaces ALARM_TOTAL. DAY and MONITOR_ID
     * are fixed on a conflict, and the other six columns are overwritten.
     */
    @Override
    public void addVehicleHourAlarmTopDay(String tableSuffix, String clientId,
                                          List<VehicleHourAlarmTopDay> list) {
        // Eight columns; INDUSTRY_CATEGORY_CODE is at position 7 and the hourly total at 8.
        String sql = "INSERT INTO %s.VEHICLE_HOUR_ALARM_TOP_DAY" +
                " (DAY,MONITOR_ID,MONITOR_NAME,ENTERPRISE_NAME," +
                    "PLATFORM_NAME," +
                    "PLATE_COLOR,INDUSTRY_CATEGORY_CODE," +
                    "HOUR_ALARM_TOTAL)" +
                " VALUES (?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME =" +
                    " VALUES" +
                    "(MONITOR_NAME)," +
                    "ENTERPRISE_NAME =" +
                    " VALUES" +
                    "(ENTERPRISE_NAME)," +
                    "PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    " PLATE_COLOR =" +
                    " VALUES" +
                    "(PLATE_COLOR)," +
                    "INDUSTRY_CATEGORY_CODE" +
                    " =" +
                    " VALUES" +
                    "(INDUSTRY_CATEGORY_CODE)," +
                    "HOUR_ALARM_TOTAL =" +
                    " VALUES(HOUR_ALARM_TOTAL)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds in column order.
                VehicleHourAlarmTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getMonitorName());
                ps.setObject(4, data.getEnterpriseName());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getPlateColor());
                ps.setObject(7, data.getIndustryCategoryCode());
                ps.setObject(8, data.getHourAlarmTotal());

            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts LowerPlatAlarmTopDay rows into LOWER_PLAT_ALARM_TOP_DAY. DAY and PLATFORM_ID are
     * insert-only, and the platform name, ALARM_TOTAL and ALARM_DATA are replaced on a conflict.
     */
    @Override
    public void addLowerPlatAlarmTopDay(String tableSuffix, String clientId,
                                        List<LowerPlatAlarmTopDay> list) {
        // Five columns; ALARM_DATA receives whatever object getAlarmData returns, and the driver
        // converts it.
        String sql = "INSERT INTO %s.LOWER_PLAT_ALARM_TOP_DAY" +
                " (DAY,PLATFORM_ID,PLATFORM_NAME,ALARM_TOTAL,ALARM_DATA)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME =" +
                    " VALUES" +
                    "(PLATFORM_NAME)," +
                    "ALARM_TOTAL =" +
                    " VALUES(ALARM_TOTAL)," +
                    "ALARM_DATA = VALUES" +
                    "(ALARM_DATA)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds day, platform id, name, total and data.
                LowerPlatAlarmTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getPlatformName());
                ps.setObject(4, data.getAlarmTotal());
                ps.setObject(5, data.getAlarmData());

            }

            // Returns list.size().
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntInspectSentriesStatsDay rows into ENT_INSPECT_SENTRIES_STATS_DAY. DAY and
     * ENTERPRISE_ID are insert-only. The name, average response time and the three response-count
     * bands are overwritten on a conflict.
     */
    @Override
    public void addEntInspectSentriesStatsDayList(String tableSuffix, String clientId,
                                                  List<EntInspectSentriesStatsDay> list) {
        // Seven columns: identifiers, name, average time, then the short, middle and long counts.
        String sql = "INSERT INTO %s.ENT_INSPECT_SENTRIES_STATS_DAY" +
                " (DAY,ENTERPRISE_ID,ENTERPRISE_NAME," +
                    "RESPONSE_AVERAGE_TIME,RESPONSE_NUM_SHORT,RESPONSE_NUM_MIDDLE,RESPONSE_NUM_LONG)" +
                " VALUES (?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "RESPONSE_AVERAGE_TIME = VALUES(RESPONSE_AVERAGE_TIME)," +
                    "RESPONSE_NUM_SHORT = VALUES(RESPONSE_NUM_SHORT),"+
                    " RESPONSE_NUM_MIDDLE = VALUES(RESPONSE_NUM_MIDDLE)," +
                    "RESPONSE_NUM_LONG = VALUES(RESPONSE_NUM_LONG)";


        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds in column order, with the three band counts at 5, 6 and 7.
                EntInspectSentriesStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getResponseAverageTime());
                ps.setObject(5, data.getResponseNumShort());
                ps.setObject(6, data.getResponseNumMiddle());
                ps.setObject(7, data.getResponseNumLong());
            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntInspectSentriesStatsMonth rows into ENT_INSPECT_SENTRIES_STATS_MONTH. MONTH and
     * ENTERPRISE_ID are insert-only, and the twelve other columns, covering platform fields,
     * inspection and reply counts and response figures, are replaced on a conflict.
     */
    @Override
    public void addEntInspectSentriesStatsMonthList(String tableSuffix, String clientId,
                                                    List<EntInspectSentriesStatsMonth> list) {
        // Fourteen columns; the five inspection counts come between the platform fields and the
        // response figures.
        String sql = "INSERT INTO %s.ENT_INSPECT_SENTRIES_STATS_MONTH" +
                " (MONTH,ENTERPRISE_ID,ENTERPRISE_NAME," +
                    "PLATFORM_ID,PLATFORM_NAME,INSPECT_SENTRIES_NUM,REPLY_NUM,EXACT_NUM,VALID_NUM,EXACT_VALID_NUM," +
                    "RESPONSE_AVERAGE_TIME,RESPONSE_NUM_SHORT,RESPONSE_NUM_MIDDLE,RESPONSE_NUM_LONG)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "PLATFORM_ID = VALUES(PLATFORM_ID)," +
                    "PLATFORM_NAME = VALUES(PLATFORM_NAME),"+
                    " INSPECT_SENTRIES_NUM = VALUES(INSPECT_SENTRIES_NUM)," +
                    "REPLY_NUM = VALUES(REPLY_NUM),"+
                    "EXACT_NUM = VALUES(EXACT_NUM),"+
                    " VALID_NUM = VALUES(VALID_NUM)," +
                    "EXACT_VALID_NUM = VALUES(EXACT_VALID_NUM)," +
                    "RESPONSE_AVERAGE_TIME = VALUES(RESPONSE_AVERAGE_TIME),"+
                    " RESPONSE_NUM_SHORT = VALUES(RESPONSE_NUM_SHORT)," +
                    "RESPONSE_NUM_MIDDLE = VALUES(RESPONSE_NUM_MIDDLE)," +
                    "RESPONSE_NUM_LONG = VALUES(RESPONSE_NUM_LONG)";

        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Fourteen bindings follow the column list, from month at 1 to the long-response
                // count at 14.
                EntInspectSentriesStatsMonth data = list.get(i);

                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getPlatformId());
                ps.setObject(5, data.getPlatformName());
                ps.setObject(6, data.getInspectSentriesNum());
                ps.setObject(7, data.getReplyNum());
                ps.setObject(8, data.getExactNum());
                ps.setObject(9, data.getValidNum());
                ps.setObject(10, data.getExactValidNum());
                ps.setObject(11, data.getResponseAverageTime());
                ps.setObject(12, data.getResponseNumShort());
                ps.setObject(13, data.getResponseNumMiddle());
                ps.setObject(14, data.getResponseNumLong());
            }

            // Batch size is the list length.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts PlatInspectSentriesStatsMonth rows into PLAT_INSPECT_SENTRIES_STATS_MONTH. MONTH and
     * PLATFORM_ID are insert-only, and the platform name, the five inspection counts and the
     * average response time are overwritten.
     */
    @Override
    public void addPlatInspectSentriesStatsMonthList(String tableSuffix, String clientId,
                                                     List<PlatInspectSentriesStatsMonth> list) {

        // Nine columns; unlike the enterprise table there are no response-band counts.
        String sql = "INSERT INTO %s.PLAT_INSPECT_SENTRIES_STATS_MONTH" +
                " (MONTH,PLATFORM_ID,PLATFORM_NAME," +
                    "INSPECT_SENTRIES_NUM,REPLY_NUM,EXACT_NUM,VALID_NUM,EXACT_VALID_NUM,RESPONSE_AVERAGE_TIME)" +
                " VALUES (?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " PLATFORM_NAME = VALUES(PLATFORM_NAME)," +
                    "INSPECT_SENTRIES_NUM = VALUES(INSPECT_SENTRIES_NUM)," +
                    "REPLY_NUM = VALUES(REPLY_NUM)," +
                    " EXACT_NUM = VALUES(EXACT_NUM)," +
                    "VALID_NUM = VALUES(VALID_NUM)," +
                    "EXACT_VALID_NUM = VALUES(EXACT_VALID_NUM)," +
                    " RESPONSE_AVERAGE_TIME = VALUES(RESPONSE_AVERAGE_TIME)";

        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds the nine values in column order.
                PlatInspectSentriesStatsMonth data = list.get(i);

                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getPlatformId());
                ps.setObject(3, data.getPlatformName());
                ps.setObject(4, data.getInspectSentriesNum());
                ps.setObject(5, data.getReplyNum());
                ps.setObject(6, data.getExactNum());
                ps.setObject(7, data.getValidNum());
                ps.setObject(8, data.getExactValidNum());
                ps.setObject(9, data.getResponseAverageTime());
            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts EntResponseTopDay rows into ENT_RESPONSE_TOP_DAY. DAY and ENTERPRISE_ID are
     * insert-only, and the name, average response time and response count are replaced on a
     * conflict.
     */
    @Override
    public void addEntResponseTopDayList(String tableSuffix, String clientId,
                                         List<EntResponseTopDay> list) {

        // Five columns and five placeholders.
        String sql = "INSERT INTO %s.ENT_RESPONSE_TOP_DAY" +
                " (DAY,ENTERPRISE_ID,ENTERPRISE_NAME," +
                    "RESPONSE_AVERAGE_TIME,RESPONSE_NUM)" +
                " VALUES (?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " ENTERPRISE_NAME = VALUES(ENTERPRISE_NAME)," +
                    "RESPONSE_AVERAGE_TIME = VALUES(RESPONSE_AVERAGE_TIME)," +
                    "RESPONSE_NUM = VALUES(RESPONSE_NUM)";


        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds day, enterprise id, name, average time and count.
                EntResponseTopDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getEnterpriseId());
                ps.setObject(3, data.getEnterpriseName());
                ps.setObject(4, data.getResponseAverageTime());
                ps.setObject(5, data.getResponseNum());
            }

            // Returns list.size().
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts TopStatsDay rows into TOP_STATS_DAY. DAY, TOP_TYPE and RANK are insert-only, and
     * DATA is the only column a conflict rewrites. Writing rank 1 of a type again for the same day
     * replaces that entry's DATA and keeps the rank.
     */
    @Override
    public void addTopStatsDayList(String tableSuffix, String clientId,
                                   List<TopStatsDay> list) {
        // Four columns; DATA is stored as whatever object getData returns.
        String sql = "INSERT INTO %s.TOP_STATS_DAY" +
                " (DAY,TOP_TYPE,RANK,DATA)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " DATA = VALUES(DATA)";

        // Schema-only formatting with clientId.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds day, type, rank and data in column order.
                TopStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getTopType());
                ps.setObject(3, data.getRank());
                ps.setObject(4, data.getData());
            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Monthly version for TOP_STATS_MONTH with the same rule: MONTH, TOP_TYPE and RANK stay fixed,
     * and only DATA is replaced.
     */
    @Override
    public void addTopStatsMonthList(String tableSuffix, String clientId,
                                     List<TopStatsMonth> list) {
        // Same four-column layout with MONTH in place of DAY.
        String sql = "INSERT INTO %s.TOP_STATS_MONTH" +
                " (MONTH,TOP_TYPE,RANK,DATA)" +
                " VALUES (?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " DATA = VALUES(DATA)";

        // Formats with clientId only.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds month, type, rank and data.
                TopStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getTopType());
                ps.setObject(3, data.getRank());
                ps.setObject(4, data.getData());
            }

            // Batch size is the list length.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts AttendanceStatsDay rows into a suffixed ATTENDANCE_STATS_DAY table. DAY, MONITOR_ID
     * and ORG_ID are insert-only, and twelve columns, covering names, deduction, the attendance
     * counters and SIGN_IN_STATUS, are overwritten on a conflict.
     */
    @Override
    public void addAttendanceStatsDayList(String tableSuffix, String clientId,
                                          List<AttendanceStatsDay> list) {
        // This text has two %s: the first takes the schema and the second is appended to the table
        // name after an underscore.
        String sql = "INSERT INTO %s.ATTENDANCE_STATS_DAY_%s" +
                " (DAY,MONITOR_ID,ORG_ID," +
                    "MONITOR_NAME,ORG_NAME,PERSON_NAME,VEHICLE_TYPE_NAME,PERSON_TYPE_NAME," +
                    "DEDUCTION,LATE,EARLY,ABSENCE,RECESS,TRANSFER,SIGN_IN_STATUS)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME = VALUES(MONITOR_NAME)," +
                    "ORG_NAME = VALUES(ORG_NAME)," +
                    "PERSON_NAME = VALUES(PERSON_NAME),"+
                    " VEHICLE_TYPE_NAME = VALUES(VEHICLE_TYPE_NAME)," +
                    "PERSON_TYPE_NAME = VALUES(PERSON_TYPE_NAME),"+
                    "DEDUCTION = VALUES(DEDUCTION),"+
                                                                "LATE = VALUES(LATE),"
                                                                +
                                                                "EARLY = VALUES(EARLY),"+
                                                                "ABSENCE = VALUES(ABSENCE),"+
                                                                " RECESS = VALUES(RECESS)," +
                    "TRANSFER = VALUES(TRANSFER),"+
                                                                "SIGN_IN_STATUS = VALUES" +
                                                                "(SIGN_IN_STATUS)";

        // Arguments are filled in order, clientId then tableSuffix, so clientId c1 and suffix 7
        // give INSERT INTO c1.ATTENDANCE_STATS_DAY_7. Swapping them would put the suffix in the
        // schema position.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId, tableSuffix), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Fifteen bindings in column order: identifiers at 1 to 3, names at 4 to 8,
                // counters at 9 to 14, sign-in status at 15.
                AttendanceStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getOrgId());
                ps.setObject(4, data.getMonitorName());
                ps.setObject(5, data.getOrgName());
                ps.setObject(6, data.getPersonName());
                ps.setObject(7, data.getVehicleTypeName());
                ps.setObject(8, data.getPersonTypeName());
                ps.setObject(9, data.getDeduction());
                ps.setObject(10, data.getLate());
                ps.setObject(11, data.getEarly());
                ps.setObject(12, data.getAbsence());
                ps.setObject(13, data.getRecess());
                ps.setObject(14, data.getTransfer());
                ps.setObject(15, data.getSignInStatus());
            }

            // One upsert per element, all into the same suffixed table.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts WorkStatsDay rows into a suffixed WORK_STATS_DAY table. DAY, MONITOR_ID and ORG_ID
     * are insert-only, and the names, alarm, fuel, water, mileage, work time and sign-in status
     * are replaced on a conflict.
     */
    @Override
    public void addWorkStatsDayList(String tableSuffix, String clientId,
                                    List<WorkStatsDay> list) {
        // As in the attendance method, the second %s takes tableSuffix and completes the table
        // name after WORK_STATS_DAY_.
        String sql = "INSERT INTO %s.WORK_STATS_DAY_%s" +
                " (DAY,MONITOR_ID,ORG_ID," +
                    "MONITOR_NAME,ORG_NAME,PERSON_NAME,VEHICLE_TYPE_NAME,PERSON_TYPE_NAME," +
                    "ALARM,WORK_FUEL,WORK_WATER,WORK_MILE,WORK_TIME,SIGN_IN_STATUS)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME = VALUES(MONITOR_NAME)," +
                    "ORG_NAME = VALUES(ORG_NAME)," +
                    "PERSON_NAME = VALUES(PERSON_NAME),"+
                    " VEHICLE_TYPE_NAME = VALUES(VEHICLE_TYPE_NAME)," +
                    "PERSON_TYPE_NAME = VALUES(PERSON_TYPE_NAME),"+
                    "ALARM = VALUES(ALARM),"+
                    " WORK_FUEL = VALUES(WORK_FUEL)," +
                    "WORK_WATER = VALUES(WORK_WATER)," +
                    "WORK_MILE = VALUES(WORK_MILE),"+
                    " WORK_TIME = VALUES(WORK_TIME)," +
                    "SIGN_IN_STATUS = VALUES" +
                    "(SIGN_IN_STATUS)";


        // clientId fills the schema and tableSuffix the table suffix, in that order; every element
        // goes to the one table this produces.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId, tableSuffix), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Fourteen bindings; the five work measures sit at 9 to 13 before SIGN_IN_STATUS.
                WorkStatsDay data = list.get(i);
                ps.setObject(1, data.getDay());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getOrgId());
                ps.setObject(4, data.getMonitorName());
                ps.setObject(5, data.getOrgName());
                ps.setObject(6, data.getPersonName());
                ps.setObject(7, data.getVehicleTypeName());
                ps.setObject(8, data.getPersonTypeName());
                ps.setObject(9, data.getAlarm());
                ps.setObject(10, data.getWorkFuel());
                ps.setObject(11, data.getWorkWater());
                ps.setObject(12, data.getWorkMile());
                ps.setObject(13, data.getWorkTime());
                ps.setObject(14, data.getSignInStatus());
            }

            // Batch size is the list length.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    /**
     * Upserts AttendanceStatsMonth rows into ATTENDANCE_STATS_MONTH. MONTH, MONITOR_ID and ORG_ID
     * are insert-only, and fourteen columns, including SCORE, QUALIFIED and the planned and actual
     * work days, are overwritten. Unlike the daily attendance method, its single %s takes clientId
     * only, so the table name has no suffix.
     */
    @Override
    public void addAttendanceStatsMonthList(String tableSuffix, String clientId,
                                            List<AttendanceStatsMonth> list) {
        // Seventeen columns; SCORE and QUALIFIED come before the counters, and the two work-day
        // figures close the list.
        String sql = "INSERT INTO %s.ATTENDANCE_STATS_MONTH" +
                " (MONTH,MONITOR_ID,ORG_ID,MONITOR_NAME,ORG_NAME," +
                    "PERSON_NAME,VEHICLE_TYPE_NAME,PERSON_TYPE_NAME,SCORE," +
                    "QUALIFIED," +
                    "LATE,EARLY,ABSENCE,RECESS," +
                    "TRANSFER,PLAN_WORK_DAY,ACTUAL_WORK_DAY)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
                " ON DUPLICATE KEY UPDATE" +
                    " MONITOR_NAME = VALUES(MONITOR_NAME)," +
                    "ORG_NAME = VALUES(ORG_NAME)," +
                    "PERSON_NAME = VALUES(PERSON_NAME),"+
                    " VEHICLE_TYPE_NAME = VALUES(VEHICLE_TYPE_NAME)," +
                    "PERSON_TYPE_NAME = VALUES(PERSON_TYPE_NAME),"+
                    "SCORE = VALUES(SCORE),"+
                    " QUALIFIED = VALUES(QUALIFIED)," +
                    "LATE = VALUES(LATE)," +
                    "EARLY = VALUES(EARLY),"+
                    " ABSENCE = VALUES(ABSENCE)," +
                    "RECESS = VALUES(RECESS)," +
                    "TRANSFER = VALUES(TRANSFER),"+
                    " PLAN_WORK_DAY = VALUES(PLAN_WORK_DAY)," +
                    "ACTUAL_WORK_DAY = VALUES" +
                    "(ACTUAL_WORK_DAY)";


        // Formats with clientId alone, so a clientId of c1 targets c1.ATTENDANCE_STATS_MONTH.
        this.mysqlTemplate.batchUpdate(String.format(sql, clientId), new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                // Binds the seventeen values in column order, with the planned work days at 16 and
                // the actual work days at 17.
                AttendanceStatsMonth data = list.get(i);
                ps.setObject(1, data.getMonth());
                ps.setObject(2, data.getMonitorId());
                ps.setObject(3, data.getOrgId());
                ps.setObject(4, data.getMonitorName());
                ps.setObject(5, data.getOrgName());
                ps.setObject(6, data.getPersonName());
                ps.setObject(7, data.getVehicleTypeName());
                ps.setObject(8, data.getPersonTypeName());
                ps.setObject(9, data.getScore());
                ps.setObject(10, data.getQualified());
                ps.setObject(11, data.getLate());
                ps.setObject(12, data.getEarly());
                ps.setObject(13, data.getAbsence());
                ps.setObject(14, data.getRecess());
                ps.setObject(15, data.getTransfer());
                ps.setObject(16, data.getPlanWorkDay());
                ps.setObject(17, data.getActualWorkDay());
            }

            // One upsert per element.
            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }


}
