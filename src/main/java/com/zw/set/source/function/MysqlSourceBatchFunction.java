/*
 * Runs one SQL query against the MySQL data source that AlarmEnv builds from the job parameters,
 * and maps each result row onto a bean of the given class by matching column names to property
 * names. The caller gets the complete list of rows back at once.
 */
package com.zw.set.source.function;

import com.zw.common.util.AlarmEnv;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class MysqlSourceBatchFunction<T>{

    String sql;

    Map<String, String> params;

    Class<T> c ;

    /**
     * The params are handed to AlarmEnv on every get call; the sql is run exactly as given, so
     * callers format any values into it beforehand.
     */
    public MysqlSourceBatchFunction(Map<String, String> params, String sql, Class<T> c) {
        this.params = params;
        this.sql = sql;
        this.c = c;
    }

    /**
     * Builds a new data source and template on each call; an empty result gives an empty list.
     */
    public List<T> get() throws Exception {
        DataSource mysqlDataSource = AlarmEnv.getMysqlDataSource(params);

        JdbcTemplate mysqlTemplate = new JdbcTemplate(mysqlDataSource);

        return mysqlTemplate.query(sql,new BeanPropertyRowMapper<T>(c));
    }
}
