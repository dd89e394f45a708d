/*
 * Counts positional records per monitor id in memory and writes the totals to MySQL in one batch
 * when the sink closes. open builds a JdbcTemplate from the mysql settings in
 * StreamingLoadServer.paramsMap. invoke only increments counters in countMap, and close upserts
 * every entry, so nothing reaches the database until close runs.
 */
package com.zw.set.sink;

import com.zw.common.server.StreamingLoadServer;
import com.zw.stream.entity.positional.PositionalOld;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.configuration.Configuration;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class TestSink extends RichSinkFunction<PositionalOld> {

    private static final long serialVersionUID = 4930301853922721562L;
    public JdbcTemplate mysqlTemplate;
    /**
     * Keyed by monitor id. Each parallel instance keeps its own map, so its counts cover only the
     * records that instance received.
     */
    public Map<String, CountData> countMap = new HashMap<>();

    @Override
    public void open(Configuration parameters) throws Exception {
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setDriverClassName("com.mysql.jdbc.Driver");
        dataSource.setUrl(StreamingLoadServer.paramsMap.get("mysql.url"));
        dataSource.setUsername(StreamingLoadServer.paramsMap.get("mysql.username"));
        dataSource.setPassword(StreamingLoadServer.paramsMap.get("mysql.password"));
        this.mysqlTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public void close() throws Exception {
        List<CountData> list = new ArrayList<>(countMap.values());
        // For an existing MONITOR_ID row, NUM is replaced by this instance's total rather than
        // added to it.
        String sql = "INSERT INTO clbs.MONITOR_COUNT(MONITOR_ID,NUM) VALUES(?,?) ON DUPLICATE KEY UPDATE NUM = VALUES(NUM)";
        mysqlTemplate.batchUpdate(sql, new BatchPreparedStatementSetter() {
            @Override
            public void setValues(PreparedStatement ps, int i) throws SQLException {
                CountData cd = list.get(i);
                ps.setObject(1, cd.getMonitorId());
                ps.setObject(2, cd.getNum());
            }

            @Override
            public int getBatchSize() {
                return list.size();
            }
        });
    }

    @Override
    public void invoke(PositionalOld value, Context context) throws Exception {
        // computeIfAbsent creates a zero counter on the first record for an id. The id is copied
        // in once, and each record then adds one, so three records for one id give NUM 3.
        CountData data = countMap.computeIfAbsent(value.getMonitorId(), v -> new CountData());
        if (data.getMonitorId() == null) {
            data.setMonitorId(value.getMonitorId());
        }
        data.setNum(data.getNum() + 1);
    }

    static class CountData {
        private String monitorId;
        /**
         * Starts at 0 so the first increment yields 1.
         */
        private Integer num = 0;

        public String getMonitorId() {
            return monitorId;
        }

        public void setMonitorId(String monitorId) {
            this.monitorId = monitorId;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }

}
