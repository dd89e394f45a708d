/*
 * A JDBC driver for jdbc:tdengine-standin: URLs that opens the same host and port through the
 * MariaDB driver and wraps connections, statements and result sets in proxies. Calling getLong on
 * a timestamp column of a wrapped result set returns epoch milliseconds, or 0 when the value is
 * NULL.
 */
package com.zw.stub.tdengine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * TDengine 替身 JDBC 驱动（本机无 TDengine 时使用，不是 TDengine 的驱动）。
 * <p>
 * URL 形如 {@code jdbc:tdengine-standin://host:port/}，连接交给同地址的 MariaDB（{@code jdbc:mariadb://host:port/}），
 * TDengine 的表以同名表建在 MariaDB 中（见 schema.sql）。与 TDengine 驱动一样，时间戳列按 long 读取时返回毫秒时间戳；
 * 其余调用原样转交 MariaDB。
 */
public class TDengineStandInDriver implements Driver {

    private static final String PREFIX = "jdbc:tdengine-standin:";

    static {
        try {
            DriverManager.registerDriver(new TDengineStandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection connection = DriverManager.getConnection("jdbc:mariadb:" + url.substring(PREFIX.length()), info);
        return wrap(Connection.class, connection);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * 包装连接、语句与结果集：返回的语句、结果集继续包装，结果集的 getLong 遇到时间戳列返回毫秒
     */
    @SuppressWarnings("unchecked")
    private static <T> T wrap(Class<T> type, T target) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (type == ResultSet.class && method.getName().equals("getLong") && isTimestamp((ResultSet) target, args[0])) {
                Timestamp ts = args[0] instanceof Integer
                        ? ((ResultSet) target).getTimestamp((Integer) args[0])
                        : ((ResultSet) target).getTimestamp((String) args[0]);
                return ts == null ? 0L : ts.getTime();
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (result instanceof ResultSet) {
                return wrap(ResultSet.class, (ResultSet) result);
            }
            if (result instanceof Statement && method.getReturnType().isInterface()) {
                return wrap((Class<Statement>) method.getReturnType(), (Statement) result);
            }
            return result;
        };
        return (T) Proxy.newProxyInstance(TDengineStandInDriver.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static boolean isTimestamp(ResultSet rs, Object column) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        int index = column instanceof Integer ? (Integer) column : rs.findColumn((String) column);
        int type = meta.getColumnType(index);
        return type == Types.TIMESTAMP || type == Types.TIMESTAMP_WITH_TIMEZONE;
    }
}
