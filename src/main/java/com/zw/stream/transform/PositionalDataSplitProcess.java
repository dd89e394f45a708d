/*
 * Routes parsed records into two side outputs by message type, using tags that WorkerUtil looks up
 * for the keys "0" and "1". Location-type messages (512, 49154) go to tag "0"; 5120 and 49161 go
 * to tag "1". Nothing is ever emitted on the main output, so consumers must read the side outputs.
 */
package com.zw.stream.transform;

import com.zw.common.util.WorkerUtil;
import com.zw.stream.entity.f3.message.MsgDesc;
import com.zw.stream.entity.f3.message.RecordEntity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.streaming.api.functions.ProcessFunction;
import org.apache.flink.util.Collector;

/**
 * @description: 定位信息和普通数据处理
 **/
public class PositionalDataSplitProcess extends ProcessFunction<Tuple2<Long, RecordEntity>, Tuple2<Long, RecordEntity>> {
    /**
     * The two tag keys that processElement looks up; both must be initialised before any element
     * arrives.
     */
    private static final Set<String> functionSet = new HashSet<>(Arrays.asList("0", "1"));

    /**
     * Initialises the tags where the operator is built, so the returned operator's side outputs
     * can be looked up with the same tags.
     */
    PositionalDataSplitProcess() {
        // 初始化所有标签数据
        WorkerUtil.initTagData(functionSet);
    }

    /**
     * Repeats the initialisation when each task opens, so the tag lookup is also ready where
     * elements are processed.
     */
    @Override
    public void open(Configuration parameters) throws Exception {
        // 初始化所有标签数据
        WorkerUtil.initTagData(functionSet);
    }

    @Override
    public void processElement(Tuple2<Long, RecordEntity> value, ProcessFunction<Tuple2<Long, RecordEntity>, Tuple2<Long, RecordEntity>>.Context ctx, Collector<Tuple2<Long, RecordEntity>> out) throws Exception {
        // Records with no entity, or whose desc has no msgId, are dropped. A null desc would throw
        // instead.
        if (value.f1 == null) {
            return;
        }
        MsgDesc msgDesc = value.f1.getDesc();
        Integer msgId = msgDesc.getMsgId();
        if (msgId == null) {
            return;
        }
        // Any msgId not listed here, for example 49160, is dropped without a log.
        switch (msgId) {
            case 512:
            case 49154:
                // 定位数据
                ctx.output(WorkerUtil.getTagData("0"), value);
                break;
            case 5120:
            case 49161:
                ctx.output(WorkerUtil.getTagData("1"), value);
                break;
        }
    }
}
