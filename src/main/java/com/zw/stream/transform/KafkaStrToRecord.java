/*
 * Turns raw JSON strings from Kafka into (id, RecordEntity) pairs for downstream keyed processing.
 * flatMap parses a Message, drops any message whose msgId is not in the accepted type list, and
 * then handles it by msgId. Location messages and status messages expand into one record per
 * Positional, keyed by monitor id. Platform messages become a single record keyed by platform id.
 * Any parse or processing exception is logged, and that input yields nothing, so one bad message
 * never fails the job.
 */
package com.zw.stream.transform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zw.common.util.CommonKeys;
import com.zw.common.util.WorkerUtil;
import com.zw.stream.entity.f3.message.Message;
import com.zw.stream.entity.f3.message.MsgData;
import com.zw.stream.entity.f3.message.MsgDesc;
import com.zw.stream.entity.f3.message.RecordEntity;
import com.zw.stream.entity.positional.Positional;
import com.zw.stream.util.PositionalUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KafkaStrToRecord extends RichFlatMapFunction<String, Tuple2<Long, RecordEntity>> {
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Defaults to the common type list; the two-argument constructor replaces it, for example with
     * the positional/status subset.
     */
    private List<Integer> receiveDataTypes = CommonKeys.COMMON_RECEIVE_TYPES;
    private Map<String, String> params;
    private String dataFlowJsonFile;

    /**
     * Parsed from the "clientId" parameter as a JSON array of strings. If the parameter is absent
     * or not valid JSON, the constructor fails before the job starts.
     */
    private Set<String> clientIds;

    @Override
    public void open(Configuration parameters) throws Exception {
        if (dataFlowJsonFile.contains("alarm")) {
        }
    }

    /**
     * Reads the flow file name and client ids eagerly, so the params map must hold
     * "data.flow.json.file" and "clientId" at construction time.
     */
    public KafkaStrToRecord(Map<String, String> params) {
        this.params = params;
        dataFlowJsonFile = params.get("data.flow.json.file");
        clientIds =
                JSONObject.parseObject(params.get("clientId"), new TypeReference<Set<String>>() {
                });
    }

    /**
     * Same as the single-argument constructor, but restricts accepted msgIds to the given list.
     */
    public KafkaStrToRecord(Map<String, String> params, List<Integer> receiveDataTypes) {
        this.receiveDataTypes = receiveDataTypes;
        this.params = params;
        dataFlowJsonFile = params.get("data.flow.json.file");
        clientIds =
                JSONObject.parseObject(params.get("clientId"), new TypeReference<Set<String>>() {
                });
    }

    @Override
    public void flatMap(String value, Collector<Tuple2<Long, RecordEntity>> out) {
        try {
            Message message = JSON.parseObject(value, Message.class);
            // A message without a desc throws here; the catch block logs it and the message is
            // skipped.
            Integer msgId = message.getDesc().getMsgId();
            // The msgId must pass this filter and also match a case below, or nothing is emitted.
            if (!receiveDataTypes.contains(msgId)) {
                return;
            }
            switch (msgId) {
                // Location report: the data payload is reparsed as MsgData and expanded into one
                // Positional per monitor entry.
                case 512:
                    MsgData positionalData = JSON.parseObject(message.getData().toString(), MsgData.class);
                    // Null or empty payloads are skipped quietly, without logging.
                    if (positionalData == null) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(positionalData.getMonitorInfos())) {
                        return;
                    }
                    List<Positional> list_512 = PositionalUtil.getT808Positional(positionalData);
                    for (Positional positional : list_512) {
                        // Called for each positional before its reissue flag is overwritten with
                        // the one from the message desc.
                        WorkerUtil.filterPositionalData(positional.getSysTime(), positional.getVtime(), message.getDesc(), positional.getReissue());
                        positional.setReissue(message.getDesc().getReissue());
                        // A positional with no monitor id ends the whole message with return, not
                        // continue, so later positionals in the same message are also dropped.
                        if (positional.getMonitorId() == null) {
                            log.error("监控对象名称：【" + message.getDesc().getMonitorName() + "】未找到对应数据");
                            return;
                        }
                        // The shared desc is stamped with the current positional's clientId before
                        // the record is built from it.
                        message.getDesc().setClientId(positional.getClientId());
                        out.collect(new Tuple2<>(positional.getMonitorId(), new RecordEntity(positional, positionalData, message.getDesc())));
                    }
                    break;
                // Status messages also need a desc sysTime, because it is passed in as the
                // timestamp when the positionals are built.
                case 5120:
                case 49154:
                    MsgData statusMsgData = JSON.parseObject(message.getData().toString(), MsgData.class);
                    if (statusMsgData == null) {
                        return;
                    }
                    MsgDesc msgDesc = message.getDesc();
                    if (CollectionUtils.isEmpty(statusMsgData.getMonitorInfos()) || msgDesc.getSysTime() == null) {
                        return;
                    }
                    // Type 49154 must also carry a status object; 5120 may omit it.
                    if (Objects.equals(msgId, 49154) && statusMsgData.getStatus() == null) {
                        return;
                    }
                    List<Positional> monitorStatusPositionals =
                            PositionalUtil.getMonitorStatusPositional(statusMsgData, msgDesc.getSysTime());
                    for (Positional positional : monitorStatusPositionals) {
                        // Unlike the 512 branch, the monitor-id check runs before the filter call,
                        // and a missing id again aborts the rest of the message.
                        if (positional.getMonitorId() == null) {
                            log.error("监控对象名称：【" + message.getDesc().getMonitorName() + "】未找到对应数据");
                            return;
                        }
                        WorkerUtil.filterPositionalData(positional.getSysTime(), positional.getVtime(), message.getDesc(), positional.getReissue());
                        positional.setReissue(message.getDesc().getReissue());
                        message.getDesc().setClientId(positional.getClientId());
                        out.collect(new Tuple2<>(positional.getMonitorId(), new RecordEntity(positional, statusMsgData, msgDesc)));
                    }
                    break;
                // Recognised but only logged; no record is emitted.
                case 49160:
                    log.info("0XC008：删除监控对象状态信息");
                    break;
                case 49161:
                    // No null check on the parsed payload here; a null payload throws, and the
                    // catch below logs and skips it.
                    MsgData platformMsgData = JSON.parseObject(message.getData().toString(), MsgData.class);
                    if (platformMsgData.getMsgBody() == null) {
                        return;
                    }
                    // Keyed by platform id instead of monitor id, and built without a Positional.
                    out.collect(new Tuple2<>(message.getDesc().getPlatformId(), new RecordEntity(platformMsgData, message.getDesc())));
                    break;
            }
        } catch (Exception e) {
            // Catches every exception so that a malformed message costs only itself.
            log.error("解析kafka数据异常。", e);
        }
    }
}
