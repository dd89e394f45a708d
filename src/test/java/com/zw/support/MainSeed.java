/*
 * Test helpers that fix the statistics day at ADVANCE_DAY and derive its epoch seconds, month
 * start and yyyyMM suffix from it. They also build params with the monthly tables created and seed
 * monitors in MySQL and in Redis db 10. params runs the CreateTables job, so call it before any
 * helper that writes to the monthly tables.
 */
package com.zw.support;

import com.zw.common.util.AlarmEnv;
import com.zw.common.util.ConfKeys;
import com.zw.common.util.RedisClient;
import com.zw.common.util.TimeUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.springframework.jdbc.core.JdbcTemplate;
import redis.clients.jedis.Jedis;

/**
 * 测试用：主项目作业的统计日、建表、监控对象与结果行
 */
public final class MainSeed {

    /**
     * 统计日：今天零点往前 3 天
     */
    public static final int ADVANCE_DAY = 3;

    private MainSeed() {
    }

    public static DateTime day() {
        return TimeUtil.initTime(ADVANCE_DAY);
    }

    public static long daySec() {
        return day().getMillis() / 1000;
    }

    /**
     * 统计日所在月第一天零点（秒）
     */
    public static long monthSec() {
        // Example: for a day in mid-month, dayOfMonth().withMinimumValue() moves it to the 1st of
        // that month and keeps its time of day.
        return day().dayOfMonth().withMinimumValue().getMillis() / 1000;
    }

    public static String suffix() {
        return day().toString("yyyyMM");
    }

    /**
     * 统计日为 ADVANCE_DAY 的配置，并建好按月分表
     */
    public static Map<String, String> params(String... overrides) throws Exception {
        // The default advance goes first and the overrides are copied in after it, so
        // TestHosts.params applies them later and an override of source.advance.day wins. For
        // example, params("a","b") builds [source.advance.day, 3, a, b].
        String[] all = Arrays.copyOf(new String[]{"source.advance.day", String.valueOf(ADVANCE_DAY)}, 2 + overrides.length);
        System.arraycopy(overrides, 0, all, 2, overrides.length);
        Map<String, String> params = TestHosts.params(all);
        TestHosts.runJobs(params, "setflow/main.json", "CreateTables");
        return params;
    }

    /**
     * 一行各列的值，按列序以逗号连接
     */
    public static String values(JdbcTemplate mysql, String sql, Object... args) {
        // queryForMap needs exactly one row and keeps the column order. A NULL column appears as
        // "null" in the joined string.
        return mysql.queryForMap(sql, args).values().stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    public static Jedis redis(Map<String, String> params, int db) {
        // The Redis environment is set up from params before getJedis is called. The caller owns
        // the returned Jedis and must close it.
        AlarmEnv.initRedisEnv(params);
        return RedisClient.getJedis(db);
    }

    /**
     * 监控对象：clbs.zw_m_config 一行，及 Redis 10号库配置哈希（字段、值成对，可无）
     */
    public static void monitor(Map<String, String> params, String id, String... fields) {
        JdbcTemplate mysql = TestHosts.mysql(params);
        // REPLACE lets the same id be seeded again without a duplicate-key error.
        mysql.update("REPLACE INTO clbs.zw_m_config(vehicle_id,access_network,flag) VALUES (?,1,1)", id);
        try (Jedis jedis = redis(params, 10)) {
            // Deleting first drops fields left by an earlier seed, so the hash holds only the
            // given pairs.
            jedis.del(ConfKeys.MONITOR_CONFIG_INFO + id);
            Map<String, String> hash = new HashMap<>();
            // Fields come in name/value pairs. A trailing name with no value is ignored.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                hash.put(fields[i], fields[i + 1]);
            }
            // With no pairs, nothing is written and the config key stays absent.
            if (!hash.isEmpty()) {
                jedis.hset(ConfKeys.MONITOR_CONFIG_INFO + id, hash);
            }
        }
    }
}
