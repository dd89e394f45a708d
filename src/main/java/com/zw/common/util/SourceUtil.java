/*
 * Builds Kafka consumer Properties from the job config map. It copies bootstrap servers and group
 * id, and gives the offset-reset policy a default.
 */
package com.zw.common.util;

import java.util.Map;
import java.util.Properties;

/**
 * 数据源工具类
 */
public class SourceUtil {

    private SourceUtil() {
    }

    /**
     * 根据配置生成kafka消费者参数
     *
     * @param params 配置
     * @return 消费者参数
     */
    public static Properties createConsumerProperties(Map<String, String> params) {
        Properties properties = new Properties();
        // Properties is a Hashtable, so a missing bootstrap.servers or group.id makes put throw
        // NullPointerException.
        properties.put("bootstrap.servers", params.get("bootstrap.servers"));
        properties.put("group.id", params.get("group.id"));
        // With earliest, a group with no committed offset starts from the oldest retained record.
        properties.put("auto.offset.reset", params.getOrDefault("auto.offset.reset", "earliest"));
        return properties;
    }
}
