/*
 * Builds a Flink stream of plain Kafka message values for one topic. load reads the topic name
 * from the parameters, builds consumer properties through SourceUtil, logs both, and registers a
 * KafkaSource that decodes each record value as a string. The stream carries no event-time
 * watermarks.
 */
package com.zw.stream.source;

import com.zw.common.source.Source;
import com.zw.common.util.SourceUtil;

import java.util.Map;
import java.util.Properties;

import org.apache.flink.api.common.eventtime.WatermarkStrategy;
import org.apache.flink.api.common.serialization.SimpleStringSchema;
import org.apache.flink.connector.kafka.source.KafkaSource;
import org.apache.flink.streaming.api.datastream.DataStreamSource;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KafkaSimpleStringSource implements Source<String> {
    private static final Logger log = LoggerFactory.getLogger(KafkaSimpleStringSource.class);

    @Override
    public DataStreamSource<String> load(Map<String, String> params, StreamExecutionEnvironment env) {
        String inputTopic = params.get("kafka.input.topic");
        Properties kafkaProperties = SourceUtil.createConsumerProperties(params);
        log.info("kafka.input.topic:" + inputTopic);
        log.info("kafka.params:" + kafkaProperties);
        // With noWatermarks, any event-time windows downstream never fire on this stream, so
        // timing has to come from processing time or be added later.
        return env.fromSource(getKafkaSource(inputTopic, kafkaProperties), WatermarkStrategy.noWatermarks(), "Kafka Source");
    }

    /**
     * Only the record value is deserialized; keys, headers and offsets are dropped.
     */
    private KafkaSource<String> getKafkaSource(String inputTopic, Properties kafkaProperties) {
        return KafkaSource.<String>builder().setProperties(kafkaProperties).setTopics(inputTopic)
                .setValueOnlyDeserializer(new SimpleStringSchema())
                .build();
    }

    private Properties createProducerProperties(Map<String, String> params) {
        Properties properties = new Properties();
        properties.put("bootstrap.servers", params.get("bootstrap.servers"));
        properties.put("key.serializer", params.get("key.serializer"));
        properties.put("value.serializer", params.get("value.serializer"));
        return properties;
    }
}
