/*
 * Runs the first job of setflow/stream.json end to end. Four JSON messages go into a fresh Kafka
 * topic, and the job's source and transform classes are built by reflection from the names in the
 * JobEntity. Sinks on side outputs "0" and "1" turn each record into a summary string held in
 * static queues. The job runs asynchronously until four entries arrive or 60 seconds pass, and is
 * then cancelled. The second test calls KafkaStrToRecord.flatMap directly with a collecting
 * Collector to check which messages yield no record.
 */
package com.zw.stream.transform;

import com.zw.common.entity.JobEntity;
import com.zw.common.server.FlowChartManage;
import com.zw.common.source.Source;
import com.zw.common.transform.Transform;
import com.zw.common.util.CommonKeys;
import com.zw.common.util.WorkerUtil;
import com.zw.stream.entity.f3.message.RecordEntity;
import com.zw.support.TestHosts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.core.execution.JobClient;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.datastream.SingleOutputStreamOperator;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.apache.flink.streaming.api.functions.sink.SinkFunction;
import org.apache.flink.util.Collector;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 实时流作业（setflow/stream.json）：从本机 Kafka 订阅F3消息，解析为定位数据并按消息类型拆分到旁路输出 "0"、"1"
 */
class PositionalTransformTest {

    /**
     * Static and concurrent because Flink runs serialized copies of the sink on its own threads,
     * while the test thread polls the queue sizes.
     */
    private static final Queue<String> TAG_0 = new ConcurrentLinkedQueue<>();
    private static final Queue<String> TAG_1 = new ConcurrentLinkedQueue<>();

    /**
     * Monitor entry template where %d is the monitor id; its clientId equals the one given in the
     * second test's params.
     */
    private static final String MONITOR = "{\"clientId\":\"forklift\",\"monitorId\":%d,\"monitorName\":\"川A12345\",\"plateColor\":2,"
            + "\"accessPlatform\":{\"platformId\":1,\"platformName\":\"平台A\"}}";

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void streamJobParsesAndSplitsMessagesFromTopic() throws Exception {
        // A fresh topic and consumer group for each run, so messages from earlier runs are not
        // read.
        String topic = "f3-test-" + System.currentTimeMillis();
        Map<String, String> params = TestHosts.params("kafka.input.topic", topic, "group.id", topic, "data.flow.json.file", "stream.json");
        Properties producerProps = new Properties();
        producerProps.putAll(Map.of("bootstrap.servers", params.get("bootstrap.servers"),
                "key.serializer", params.get("key.serializer"), "value.serializer", params.get("value.serializer")));
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(producerProps)) {
            // Expected routing: the 512 position and the 49154 status that has a status field go
            // to "0". The 5120 status without one and the raw 49161 message go to "1".
            for (String msg : new String[]{position(101, "240601120000"), status(49154, 102, ",\"status\":1"),
                    status(5120, 103, ""), "{\"desc\":{\"msgId\":49161,\"platformId\":7},\"data\":{\"msgBody\":{\"a\":1}}}"}) {
                // get() waits for each send, so all four messages are in the topic, in order,
                // before the job starts.
                producer.send(new ProducerRecord<>(topic, msg)).get();
            }
        }
        TAG_0.clear();
        TAG_1.clear();
        JobEntity job = FlowChartManage.join("setflow/stream.json", null).getJobs()[0];
        // Parallelism 1 keeps one source and one sink per tag, so each queue fills in one order
        // that the list assertions can compare.
        StreamExecutionEnvironment env = StreamExecutionEnvironment.getExecutionEnvironment().setParallelism(1);
        DataStream source = ((Source) Class.forName(job.getJobSource().get(0)).getDeclaredConstructor().newInstance()).load(params, env);
        SingleOutputStreamOperator<Tuple2<Long, RecordEntity>> split = (SingleOutputStreamOperator) ((Transform) Class
                .forName(job.getJobTransform().get(0)).getDeclaredConstructor().newInstance()).transform(source, params);
        split.getSideOutput(WorkerUtil.getTagData("0")).addSink(new TagSink("0"));
        split.getSideOutput(WorkerUtil.getTagData("1")).addSink(new TagSink("1"));
        JobClient client = env.executeAsync("PositionalStreamTest");
        try {
            // Polls for up to 600 × 100 ms = 60 s until all four summaries have arrived.
            for (int i = 0; i < 600 && TAG_0.size() + TAG_1.size() < 4; i++) {
                Thread.sleep(100);
            }
        } finally {
            // Cancelled in finally, so the running job stops whether or not the wait finished.
            client.cancel().get();
        }
        // The gpsTime 240601120000 matches 2024-06-01 12:00:00, taken here in seconds. Status
        // messages carry only the desc sysTime 240601120005, hence vtime + 5.
        long vtime = org.joda.time.DateTime.parse("2024-06-01T12:00:00").getMillis() / 1000;
        assertEquals(List.of("101:512:" + vtime + ":null", "102:49154:" + (vtime + 5) + ":1"), new ArrayList<>(TAG_0));
        // The 49161 message has no monitor list. Its key is the desc platformId 7, and it has no
        // positional data, so time and status print null.
        assertEquals(List.of("103:5120:" + (vtime + 5) + ":null", "7:49161:null:null"), new ArrayList<>(TAG_1));
    }

    @Test
    void unknownTypesEmptyMonitorsAndStatusWithoutStatusAreDropped() {
        // clientId is given as a JSON array holding MONITOR's clientId.
        Map<String, String> params = Map.of("data.flow.json.file", "stream.json", "clientId", "[\"forklift\"]");
        // Built with CommonKeys.POSITIONAL_STATUS_TYPES, while the second check below uses the
        // constructor without a type set.
        KafkaStrToRecord positional = new KafkaStrToRecord(params, CommonKeys.POSITIONAL_STATUS_TYPES);
        // 49160 只被全部类型接收并记录日志，999 为未知类型
        assertEquals(0, collect(positional, status(49160, 1, ",\"status\":1")).size());
        assertEquals(0, collect(new KafkaStrToRecord(params), status(49160, 1, ",\"status\":1")).size());
        assertEquals(0, collect(positional, status(999, 1, ",\"status\":1")).size());
        // 监控对象为空
        assertEquals(0, collect(positional, position(101, "240601120000").replaceAll("\\[.*]", "[]")).size());
        assertEquals(0, collect(positional, status(49154, 1, ",\"status\":1").replaceAll("\\[.*]", "[]")).size());
        // 0xC002 没有状态时丢弃，0x1400 不需要状态
        assertEquals(0, collect(positional, status(49154, 1, "")).size());
        // The 5120 status passes without a status field and is keyed by its monitor id 1.
        assertEquals(List.of(1L), collect(positional, status(5120, 1, "")));
    }

    /**
     * 收集旁路输出：监控对象ID:消息类型:定位时间:监控对象状态
     */
    private static final class TagSink implements SinkFunction<Tuple2<Long, RecordEntity>> {
        private final String tag;

        TagSink(String tag) {
            this.tag = tag;
        }

        @Override
        public void invoke(Tuple2<Long, RecordEntity> t, Context context) {
            // Records without positional data print null for both time and status.
            Integer status = t.f1.getPositional() == null ? null : t.f1.getPositional().getMonitorStatus();
            Long vtime = t.f1.getPositional() == null ? null : t.f1.getPositional().getVtime();
            ("0".equals(tag) ? TAG_0 : TAG_1).add(t.f0 + ":" + t.f1.getDesc().getMsgId() + ":" + vtime + ":" + status);
        }
    }

    private static String position(long monitorId, String gpsTime) {
        return "{\"desc\":{\"msgId\":512,\"sysTime\":240601120005},\"data\":{\"gpsInfo\":{\"gpsTime\":\"" + gpsTime
                + "\",\"sysTime\":\"240601120005\",\"latitude\":30.657,\"longitude\":104.066,\"reissue\":0},\"monitorInfos\":["
                + String.format(MONITOR, monitorId) + "]}}";
    }

    private static String status(int msgId, long monitorId, String status) {
        return "{\"desc\":{\"msgId\":" + msgId + ",\"sysTime\":240601120005},\"data\":{\"monitorInfos\":["
                + String.format(MONITOR, monitorId) + "]" + status + "}}";
    }

    /**
     * Runs flatMap on the calling thread and returns the f0 key of each emitted record in emit
     * order. An empty list means the message was dropped.
     */
    private static List<Long> collect(KafkaStrToRecord function, String msg) {
        List<Long> keys = new ArrayList<>();
        function.flatMap(msg, new Collector<Tuple2<Long, RecordEntity>>() {
            @Override
            public void collect(Tuple2<Long, RecordEntity> record) {
                keys.add(record.f0);
            }

            @Override
            public void close() {
            }
        });
        return keys;
    }
}
