/*
 * Enriches terminal failure records with vehicle details in a Flink job. flatMap caches the latest
 * "TerminalFailure" and "MonitorInfo" tuples. Once both are present, it copies name, device and
 * organization fields from each matching vehicle into the failure records and emits the failure
 * tuple.
 */
package com.zw.set.transform.flatmap;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.terminalfailure.TerminalFailureQuery;
import com.zw.stream.entity.f3.message.MonitorInfoOld;

import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;

/**
 * 终端故障日报FlatMap
 **/
public class TerminalFailureFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -8509056799026974109L;

    /**
     * Latest cached tuples. Once both are set, every further input reruns the enrichment and emits
     * again.
     */
    private Tuple2<String, BatchStatsData> TerminalFailureData;
    private Tuple2<String, BatchStatsData> monitorInfoData;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> tuple2, Collector<Tuple2<String, BatchStatsData>> collector) throws Exception {
        switch (tuple2.f0) {
            case "TerminalFailure":
                this.TerminalFailureData = tuple2;
                break;
            case "MonitorInfo":
                this.monitorInfoData = tuple2;
                break;
            default:
        }

        if (TerminalFailureData != null && monitorInfoData != null) {
            // 终端故障详情统计类
            Map<String, TerminalFailureQuery> terminalFailureMap = TerminalFailureData.f1.getTerminalFailureQueryMap();
            // 基础车辆信息类
            Map<String, MonitorInfoOld> monitorInfoMap = monitorInfoData.f1.getMonitorInfoOldMap();

            terminalFailureMap.forEach((k, v) -> {
                // Records whose key has no vehicle entry are left unchanged but are still emitted.
                if (monitorInfoMap.containsKey(k)) {
                    MonitorInfoOld m = monitorInfoMap.get(k);

                    v.setMonitorName(m.getMonitorName());
                    v.setDeviceNumber(m.getDeviceNumber());
                    v.setTerminalManufacturer(m.getTerminalManufacturer());
                    v.setOrganizationName(m.getOrganizationName());
                    v.setDeviceType(m.getDeviceType());
                    v.setTerminalType(m.getTerminalType());
                }
            });
            // 返回数据
            collector.collect(Tuple2.of(TerminalFailureData.f0, TerminalFailureData.f1));
        }
    }
}
