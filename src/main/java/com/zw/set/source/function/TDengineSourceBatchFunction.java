/*
 * Runs SQL queries against a TDengine data source and maps each result row onto a bean of the
 * given class by column name. The data source is built on the first get and kept for later calls,
 * so one instance can run several statements, changing the query through setSql between them.
 */
package com.zw.set.source.function;

import com.zw.common.util.AlarmEnv;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class TDengineSourceBatchFunction<T>{

    String sql;

    Map<String, String> params;

    Class<T> c ;

    /**
     * Stays null until the first get, then is reused by every later call on this instance.
     */
    DataSource taosDataSource = null;

    public TDengineSourceBatchFunction(Map<String, String> params, String sql, Class<T> c) {
        this.params = params;
        this.sql = sql;
        this.c = c;
    }

    /**
     * Leaves sql null, so setSql must be called before get.
     */
    public TDengineSourceBatchFunction(Map<String, String> params,  Class<T> c){
        this.params = params;
        this.c = c;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * Only the data source is cached; a new JdbcTemplate and row mapper are made on each call.
     */
    public List<T> get() throws Exception {
        if(taosDataSource == null){
            taosDataSource = AlarmEnv.getTDengineSimpleDataSource(params);
        }

        JdbcTemplate taosTemplate = new JdbcTemplate(taosDataSource);

        return taosTemplate.query(sql,new BeanPropertyRowMapper<T>(c));
    }
}
