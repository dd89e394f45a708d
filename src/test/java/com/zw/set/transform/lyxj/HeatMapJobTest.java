/*
 * Seeds schedule hm-s for monitor hm-1 with two daily windows and lists it in the Redis db 1 set
 * for the stats day. It then plants signal readings in clbs.gps. Each test resets the earlier map
 * through seedBefore, runs HeatMapStats, and reads the hm-a, hm-b and hm-c strengths from
 * HEAT_MAP_GEOHASH as one row. Without a cache, hm-a becomes (20 + 10) / 2 = 15 from the MySQL
 * value. With a cached 40 it becomes (20 + 40) / 2 = 30, so the cache is used instead of MySQL's
 * 10.
 */
package com.zw.set.transform.lyxj;

import com.alibaba.fastjson.JSON;
import com.zw.set.entity.lyxj.HeatMapEntity;
import com.zw.set.util.ZipUtil;
import com.zw.support.MainSeed;
import com.zw.support.TestHosts;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import redis.clients.jedis.Jedis;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 热力图作业：当日排班时段内的信号强度按 geohash 取平均，再与之前的热力图（Redis 14号库 heatMapCache，无则 MySQL）平均；
 * 结果写入 MySQL 并压缩存入缓存
 */
class HeatMapJobTest {

    private static Map<String, String> params;
    private static JdbcTemplate mysql;

    @BeforeAll
    static void seed() throws Exception {
        params = MainSeed.params();
        mysql = TestHosts.mysql(params);
        DateTime day = MainSeed.day();
        mysql.update("DELETE FROM clbs.gps WHERE monitor_id = 'hm-1'");
        mysql.update("DELETE FROM clbs.zw_m_monitor_scheduled_info WHERE scheduled_info_id = 'hm-s'");
        mysql.update("DELETE FROM clbs.zw_m_scheduled_item_info WHERE scheduled_info_id = 'hm-s'");
        // REPLACE rewrites the 'hm-s' row when the class runs again. Its dates span ten days on
        // each side of the stats day, so the schedule covers that day.
        mysql.update("REPLACE INTO clbs.zw_m_scheduled_info(id,scheduled_name,start_date,end_date) VALUES ('hm-s','巡检',?,?)",
                day.minusDays(10).toDate(), day.plusDays(10).toDate());
        mysql.update("INSERT INTO clbs.zw_m_monitor_scheduled_info(scheduled_info_id,monitor_id) VALUES ('hm-s','hm-1')");
        mysql.update("INSERT INTO clbs.zw_m_scheduled_item_info(scheduled_info_id,start_time,end_time) VALUES ('hm-s','08:00','12:00'),('hm-s','14:00','18:00')");
        MainSeed.monitor(params, "hm-1");
        try (Jedis jedis = MainSeed.redis(params, 1)) {
            // Deleting first leaves hm-s as the set's only member.
            jedis.del("scheduled_" + MainSeed.daySec());
            jedis.sadd("scheduled_" + MainSeed.daySec(), "hm-s");
        }
        String insert = "INSERT INTO clbs.gps(ts,monitor_id,geo_hash_key,signal_strength) VALUES (?,'hm-1',?,?)";
        mysql.update(insert, day.plusHours(9).toDate(), "hm-a", 20);
        mysql.update(insert, day.plusHours(17).toDate(), "hm-b", 5);
        // 19:00 lies outside both 08:00-12:00 and 14:00-18:00, so hm-b averages only the 5 and
        // stays 5.
        mysql.update(insert, day.plusHours(19).toDate(), "hm-b", 50);
        mysql.update(insert, day.plusHours(10).toDate(), "hm-c", 0);
    }

    @Test
    void withoutCacheAveragesWithMysqlAndStoresCache() throws Exception {
        seedBefore(null);

        TestHosts.runJobs(params, "setflow/main.json", "HeatMapStats");

        assertEquals("15,5,0", strengths());
        try (Jedis jedis = MainSeed.redis(params, 14)) {
            // The cache holds compressed bytes as a string; getBytes with ISO-8859-1 turns each
            // char back into one byte before uncompressing.
            String json = ZipUtil.uncompress(jedis.get("heatMapCache").getBytes(StandardCharsets.ISO_8859_1), "utf-8");
            List<HeatMapEntity> cached = JSON.parseArray(json, HeatMapEntity.class);
            // get() throws if hm-a is missing from the cached list.
            assertEquals(15, cached.stream().filter(h -> "hm-a".equals(h.getGeoHashKey())).findFirst().get().getStrength());
        }
    }

    @Test
    void cacheTakesPrecedenceOverMysql() throws Exception {
        seedBefore(ZipUtil.compress(JSON.toJSONString(Collections.singletonList(new HeatMapEntity("hm-a", 40)))));

        TestHosts.runJobs(params, "setflow/main.json", "HeatMapStats");

        assertEquals("30,5,0", strengths());
    }

    /**
     * 之前的热力图：MySQL 中 hm-a 为 10；cache 为空时删去 Redis 缓存
     */
    private static void seedBefore(String cache) {
        mysql.update("DELETE FROM clbs.HEAT_MAP_GEOHASH WHERE GEOHASH_KEY LIKE 'hm-%'");
        // hm-a's earlier strength is 10; hm-b and hm-c have no earlier value to average with.
        mysql.update("INSERT INTO clbs.HEAT_MAP_GEOHASH(GEOHASH_KEY,STRENGTH) VALUES ('hm-a',10)");
        try (Jedis jedis = MainSeed.redis(params, 14)) {
            // Deleted every time, so a cache written by the other test's job run cannot feed this
            // one.
            jedis.del("heatMapCache");
            if (cache != null) {
                jedis.set("heatMapCache", cache);
            }
        }
    }

    private static String strengths() {
        // Pivots the three keys into one row; MAX(IF(..., 0)) gives 0 for a key that has no row.
        return MainSeed.values(mysql, "SELECT MAX(IF(GEOHASH_KEY = 'hm-a', STRENGTH, 0)),MAX(IF(GEOHASH_KEY = 'hm-b', STRENGTH, 0)),"
                + "MAX(IF(GEOHASH_KEY = 'hm-c', STRENGTH, 0)) FROM clbs.HEAT_MAP_GEOHASH");
    }
}
