/*
 * Builds test params from streamingload.properties, with ports taken from the environment and
 * key/value overrides applied on top. runJobs runs named jobs of a flow chart through Runner in
 * batch mode. Before each run it clears the static caches in MonitorUtil, PositionalUtil and
 * AlarmUtil, so data from an earlier test is not reused. params and mysql must come first, because
 * runJobs sets the global StreamingLoadServer.paramsMap from the map it is given.
 */
package com.zw.support;

import com.zw.common.entity.GraphEntity;
import com.zw.common.entity.JobEntity;
import com.zw.common.server.FlowChartManage;
import com.zw.common.server.Runner;
import com.zw.common.server.StreamingLoadServer;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.FileHelper;
import com.zw.common.util.MonitorUtil;
import com.zw.stream.util.AlarmUtil;
import com.zw.stream.util.PositionalUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试用：本机服务（scripts/hosts.sh 启动）的配置，以及按流程图运行作业
 */
public final class TestHosts {

    private TestHosts() {
    }

    /**
     * streamingload.properties 的配置；环境变量 MYSQL_PORT、SENTINEL_PORT、KAFKA_PORT 可改端口（同 scripts/hosts.sh）
     */
    public static Map<String, String> params(String... overrides) throws Exception {
        Map<String, String> params = new HashMap<>(FileHelper.loadPropsFromFile("streamingload.properties").toMap());
        String mysqlPort = System.getenv("MYSQL_PORT");
        if (mysqlPort != null) {
            // Only the literal ":3306/" is replaced, so a URL without it keeps its port. taos.url
            // gets the same replacement, so both URLs point at the same port.
            params.put("mysql.url", params.get("mysql.url").replace(":3306/", ":" + mysqlPort + "/"));
            params.put("taos.url", params.get("taos.url").replace(":3306/", ":" + mysqlPort + "/"));
        }
        String sentinelPort = System.getenv("SENTINEL_PORT");
        if (sentinelPort != null) {
            params.put("redis.sentinels", "127.0.0.1:" + sentinelPort);
        }
        String kafkaPort = System.getenv("KAFKA_PORT");
        if (kafkaPort != null) {
            params.put("bootstrap.servers", "127.0.0.1:" + kafkaPort);
        }
        // Overrides are name/value pairs applied after the environment ports, so they can replace
        // those too. A trailing odd name is ignored, and a repeated name keeps its last value.
        for (int i = 0; i + 1 < overrides.length; i += 2) {
            params.put(overrides[i], overrides[i + 1]);
        }
        return params;
    }

    public static JdbcTemplate mysql(Map<String, String> params) {
        return new JdbcTemplate(AlarmEnv.getMysqlDataSource(params));
    }

    /**
     * 按程序的方式运行流程图中的指定作业（离线模式），运行前清空按天缓存的监控对象、位置与报警
     */
    public static void runJobs(Map<String, String> params, String flowFile, String... jobNames) throws Exception {
        clearCaches();
        GraphEntity graph = FlowChartManage.join(flowFile, null);
        List<String> names = Arrays.asList(jobNames);
        // Keeps the named jobs in the order the flow chart lists them, not in the order of
        // jobNames.
        graph.setJobs(Arrays.stream(graph.getJobs()).filter(j -> names.contains(j.getJobName())).toArray(JobEntity[]::new));
        // A name that is misspelled or absent gives fewer jobs than names and fails here. A name
        // passed twice also fails, because each job is kept only once.
        if (graph.getJobs().length != jobNames.length) {
            throw new IllegalArgumentException("流程图 " + flowFile + " 中缺少作业：" + names);
        }
        // The global params are replaced before prepareRunBatch starts the run.
        StreamingLoadServer.paramsMap = params;
        Runner.prepareRunBatch(graph);
    }

    /**
     * Resets the per-day state so each run reloads monitors, positions and alarms.
     */
    public static void clearCaches() throws Exception {
        MonitorUtil.monitorInfoMap = null;
        MonitorUtil.subMonitorInfoMap = null;
        for (Class<?> c : new Class<?>[]{PositionalUtil.class, AlarmUtil.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static Map fields are cleared, since f.get(null) reads only static fields.
                // Fields of other types are left as they are.
                if (Map.class.isAssignableFrom(f.getType()) && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    ((Map<?, ?>) f.get(null)).clear();
                }
            }
        }
    }
}
