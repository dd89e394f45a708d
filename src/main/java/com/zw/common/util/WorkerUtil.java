/*
 * Realtime-job helpers that share no state except the tag registry. The registry holds Flink
 * side-output tags keyed by string ID; a tag must be registered with initTagData before getTagData
 * returns it, and unknown IDs give null. Other helpers flag a message as reissued, and load client
 * IDs from Redis.
 */
package com.zw.common.util;

import com.zw.stream.entity.f3.message.MsgDesc;
import com.zw.stream.entity.f3.message.RecordEntity;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.api.java.utils.ParameterTool;
import org.apache.flink.util.OutputTag;

/**
 * 实时作业工具类
 */
public class WorkerUtil {

    /**
     * 补传判定：定位时间落后系统时间超过5分钟（秒）
     */
    private static final long REISSUE_DURATION = 300L;

    /**
     * Static and concurrent, so one registry is shared by every caller in the JVM. computeIfAbsent
     * keeps the first tag created for a repeated ID.
     */
    private static final Map<String, OutputTag<Tuple2<Long, RecordEntity>>> TAG_MAP = new ConcurrentHashMap<>();

    private WorkerUtil() {
    }

    /**
     * 初始化旁路输出标签
     *
     * @param tagIds 标签ID
     */
    public static void initTagData(Set<String> tagIds) {
        for (String tagId : tagIds) {
            // The anonymous subclass ({}) keeps the generic type argument, which lets Flink
            // extract the Tuple2 element type of the side output.
            TAG_MAP.computeIfAbsent(tagId, id -> new OutputTag<Tuple2<Long, RecordEntity>>(id) {
            });
        }
    }

    /**
     * 获取旁路输出标签
     *
     * @param tagId 标签ID
     * @return 标签
     */
    public static OutputTag<Tuple2<Long, RecordEntity>> getTagData(String tagId) {
        return TAG_MAP.get(tagId);
    }

    /**
     * 补传数据标记：终端标记为补传，或定位时间落后系统时间超过5分钟的数据，消息描述标记为补传
     *
     * @param sysTime 系统时间（秒）
     * @param vtime   定位时间（秒）
     * @param desc    消息描述
     * @param reissue 终端补传标记
     */
    public static void filterPositionalData(Long sysTime, Long vtime, MsgDesc desc, Integer reissue) {
        // Either condition is enough. A null time skips the age check. Example: sysTime 1000 and
        // vtime 650 give 350 > 300, so the message is marked; a gap of exactly 300 is not. This
        // method never sets reissue back to 0.
        if (Objects.equals(reissue, 1)
                || (sysTime != null && vtime != null && sysTime - vtime > REISSUE_DURATION)) {
            desc.setReissue(1);
        }
    }

    /**
     * 获取客户服务中的客户ID（Redis 13号库 CLIENT_SERVICE）
     *
     * @param paramTool 配置
     * @return 客户ID
     */
    public static Set<String> getClientIds(ParameterTool paramTool) {
        // The Redis client is initialized from the job parameters before the read. The result is a
        // mutable copy of the field names of the CLIENT_SERVICE hash in database 13.
        AlarmEnv.initRedisEnv(paramTool.toMap());
        return new HashSet<>(RedisClient.hgetAll("CLIENT_SERVICE", 13).keySet());
    }
}
