/*
 * Reads one day of GPS rows from clbs.gps over JDBC and returns them as a stream of Flink Rows,
 * not as a tagged summary record. The window is from the gather time, inclusive, to one day later,
 * exclusive. Connection settings come from the taos.* parameters. getRowTypeInfo supplies the
 * column types the input format uses to build each Row, so its order must match the SELECT list.
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.TimeUtil;

import java.sql.Timestamp;
import java.util.Map;

import org.apache.flink.api.java.typeutils.RowTypeInfo;
import org.apache.flink.connector.jdbc.JdbcInputFormat;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.apache.flink.types.Row;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取位置拆解
 *
 */
public class PositionalSetSource implements Source<Row> {
    private static final Logger log = LoggerFactory.getLogger(PositionalSetSource.class);

    @Override
    public DataStream<Row> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始扫描位置信息！");

        // This call sits outside any try, so a missing or non-numeric source.advance.day makes
        // load throw instead of returning a stream.
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
        String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");

        String sql = "SELECT ts,monitor_id,monitor_name plateNumber,status,alarm,lon longitude,lat latitude," +
                "alt height, dir angle,speed,mileage gpsMile,address formattedAddress,invalid,metrics,metrics_values, " +
                "group_name assignmentName,org_id groupId,city reserve,province,vehicle_type, " +
                "original_lon originalLongitude,original_lat originalLatitude,location_status,work_status " +
                "FROM clbs.gps WHERE ts >= '%s' AND ts < '%s'";
        // The lower bound is inclusive and the upper bound exclusive, so a row stamped exactly at
        // the next day's start belongs to the next day's run.
        sql = String.format(sql, startTime, endTime);

        String driverClass = params.get("taos.driverClassName");
        String user = params.get("taos.username");
        String password = params.get("taos.password");
        // The credentials are passed as user and password query parameters appended to taos.url.
        String url = params.get("taos.url") + "?user=" + user + "&password=" + password;
        JdbcInputFormat source = JdbcInputFormat.buildJdbcInputFormat()
                .setDrivername(driverClass)
                .setDBUrl(url)
                .setQuery(sql)
                .setRowTypeInfo(getRowTypeInfo()).finish();

        // The rows are read when the job runs this input, not during load.
        return env.createInput(source);
    }

    /**
     * Gives one type per selected column in SELECT order, 24 in all. Index 0 is the Timestamp ts,
     * 1 and 2 are String, and 3 and 4 (status, alarm) are Long. Indices 5 to 10 and 20 to 21 are
     * Double, 12 (invalid) and 22 (location status) are Integer, and the rest are String. Adding
     * or moving a column in the query needs the same change here.
     */
    private RowTypeInfo getRowTypeInfo() {
        return new RowTypeInfo(RowTypeInfo.of(Timestamp.class), RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), // 0~2
                RowTypeInfo.of(Long.class), RowTypeInfo.of(Long.class), RowTypeInfo.of(Double.class), RowTypeInfo.of(Double.class), // 3~6
                RowTypeInfo.of(Double.class), RowTypeInfo.of(Double.class), RowTypeInfo.of(Double.class), RowTypeInfo.of(Double.class), // 7~10
                RowTypeInfo.of(String.class), RowTypeInfo.of(Integer.class), RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), // 11~14
                RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), RowTypeInfo.of(String.class), // 15~19
                RowTypeInfo.of(Double.class), RowTypeInfo.of(Double.class), RowTypeInfo.of(Integer.class), RowTypeInfo.of(String.class)); // 20~23
    }
}
