/*
 * Static helpers that build JDBC data sources for MySQL and TDengine from a flat string config
 * map, and set up the shared Redis client from the same map. Each method reads fixed keys with a
 * mysql., taos. or redis. prefix. A key missing from the map reads as null and is passed on to the
 * setter as null.
 */
package com.zw.common.util;

import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;

/**
 * 运行环境：MySQL、TDengine数据源及Redis连接
 */
public class AlarmEnv {

    /**
     * Private constructor, because the class holds only static methods.
     */
    private AlarmEnv() {
    }

    /**
     * MySQL数据源（mysql.driverClassName、mysql.url、mysql.username、mysql.password）
     *
     * @param params 配置
     * @return 数据源
     */
    public static DataSource getMysqlDataSource(Map<String, String> params) {
        // DriverManagerDataSource opens a new physical connection on every getConnection call and
        // does no pooling.
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setDriverClassName(params.get("mysql.driverClassName"));
        dataSource.setUrl(params.get("mysql.url"));
        dataSource.setUsername(params.get("mysql.username"));
        dataSource.setPassword(params.get("mysql.password"));
        return dataSource;
    }

    /**
     * TDengine数据源（taos.driverClassName、taos.url、taos.username、taos.password）
     *
     * @param params 配置
     * @return 数据源
     */
    public static DataSource getTDengineSimpleDataSource(Map<String, String> params) throws Exception {
        SimpleDriverDataSource dataSource = new SimpleDriverDataSource();
        // The driver class is loaded by name and checked as a java.sql.Driver. A missing class
        // throws ClassNotFoundException, a class that is not a driver throws ClassCastException,
        // and both propagate to the caller.
        dataSource.setDriverClass(Class.forName(params.get("taos.driverClassName")).asSubclass(java.sql.Driver.class));
        dataSource.setUrl(params.get("taos.url"));
        dataSource.setUsername(params.get("taos.username"));
        dataSource.setPassword(params.get("taos.password"));
        return dataSource;
    }

    /**
     * 初始化Redis哨兵连接池（redis.sentinels、redis.password）
     *
     * @param params 配置
     */
    public static void initRedisEnv(Map<String, String> params) {
        String password = params.get("redis.password");
        // A blank password (empty or whitespace only) is passed as null instead of an empty
        // string. The instance returned by getInstance is not kept here.
        RedisClient.getInstance(params.get("redis.sentinels"), StringUtils.isBlank(password) ? null : password);
    }
}
