/*
 * Runs the sub-stream flow end to end and checks the rows it writes for day D. The setup order
 * matters: SubTestData.run with only params goes first, forklift tables other than gps and alarm
 * are emptied, customer-center data is seeded, the client service is written to Redis, and the
 * static params and the graph are placed on the server before runSubStream is called.
 */
package com.zw.common.server;

import com.zw.common.util.AlarmEnv;
import com.zw.common.util.RedisClient;
import com.zw.set.source.subsection.SubTestData;
import com.zw.support.TestHosts;

import java.lang.reflect.Field;
import java.util.Map;

import org.apache.flink.api.java.utils.ParameterTool;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import redis.clients.jedis.Jedis;

import static com.zw.set.source.subsection.SubTestData.D;
import static com.zw.set.source.subsection.SubTestData.DB;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 细分项目实时流：经哨兵读 Redis 13 号库的客户服务后，在一次执行中运行 sub-stream.json 各作业的第一个数据源
 * （各数据源在建图时读取，按月分表须先建好）
 */
class SubStreamTest {

    /**
     * The test fails if the run takes longer than 300 seconds.
     */
    @Test
    @Timeout(300)
    void subStreamRunsTheSingleSourceJobsInOneExecution() throws Exception {
        Map<String, String> params = SubTestData.params();
        SubTestData.run(params);
        // Lists every table in the forklift schema except gps and alarm and deletes all their rows
        // while keeping the tables, so the counts below come only from this run.
        DB.queryForList("SELECT table_name FROM information_schema.tables WHERE table_schema = 'forklift' AND table_name NOT IN ('gps','alarm')",
                String.class).forEach(t -> DB.update("DELETE FROM forklift." + t));
        SubTestData.customerCenter();
        AlarmEnv.initRedisEnv(params);
        try (Jedis jedis = RedisClient.getJedis(13)) {
            jedis.hset("CLIENT_SERVICE", "forklift", "10038");
        }
        TestHosts.clearCaches();
        // The parameters are set on both static fields, once as a map and once as a ParameterTool.
        StreamingLoadServer.paramsMap = params;
        StreamingLoadServer.params = ParameterTool.fromMap(params);
        StreamingLoadServer server = new StreamingLoadServer();
        // graphEntity is written through reflection, so the server runs the sub-stream.json graph
        // that the test loaded.
        Field graph = StreamingLoadServer.class.getDeclaredField("graphEntity");
        graph.setAccessible(true);
        graph.set(server, FlowChartManage.join("setflow/sub-stream.json", null));

        server.runSubStream(ParameterTool.fromArgs(new String[0]));

        // Expects 3 vehicle-type rows and 4 platform running rows for D.
        assertEquals(3, DB.queryForObject("SELECT COUNT(*) FROM forklift.VEHICLE_TYPE_STATS_DAY WHERE DAY = ?", Integer.class, D));
        assertEquals(4, DB.queryForObject("SELECT COUNT(*) FROM forklift.PLAT_RUNNING_STATS_DAY WHERE DAY = ?", Integer.class, D));
    }
}
