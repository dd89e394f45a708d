/*
 * Acts as a Flink source that reads TDengine once: when the job starts run, it queries the data
 * source AlarmEnv builds from the parameters, maps every row onto the bean class, and emits the
 * whole result as one list element. Because run returns right after that single emit, the source
 * then finishes on its own, and cancel has nothing to stop.
 */
package com.zw.set.source.function;

import com.zw.common.util.AlarmEnv;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.flink.streaming.api.functions.source.SourceFunction;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class TDengineSourceFunction<T> implements SourceFunction<List<T>> {

    private static final long serialVersionUID = 8423588710188750540L;

    String sql;

    Map<String, String> params;

    Class<T> c ;

    public TDengineSourceFunction(Map<String, String> params, String sql, Class<T> c) {
        this.params = params;
        this.sql = sql;
        this.c = c;
    }

    /**
     * An empty query result is still emitted, as an empty list.
     */
    @Override
    public void run(SourceContext<List<T>> sourceContext) throws Exception {
        DataSource taosDataSource = AlarmEnv.getTDengineSimpleDataSource(params);

        JdbcTemplate taosTemplate = new JdbcTemplate(taosDataSource);

        List<T> list = taosTemplate.query(sql,new BeanPropertyRowMapper<T>(c));

        sourceContext.collect(list);
    }

    @Override
    public void cancel() {
    }
}
