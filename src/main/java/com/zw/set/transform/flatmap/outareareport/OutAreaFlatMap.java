/*
 * Marks, for one day's batch, which monitors reported positions outside their own province.
 * flatMap pairs each position list with its monitor info by key, getOutAreaInfo filters and
 * compares the points, and the reports are stored on the batch. The batch's position and monitor
 * maps are cleared before it is emitted under the key "OutAreaReport". Position lists with no
 * matching monitor, and monitors that yield no report, are skipped; position objects are modified
 * in place.
 */
package com.zw.set.transform.flatmap.outareareport;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.outareareport.OutAreaReport;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控对象出区划累计时长聚合算子
 */
public class OutAreaFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(OutAreaFlatMap.class);
    private static final long serialVersionUID = -3708832226916055566L;
    private final Map<String, String> params;

    public OutAreaFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> tuple, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计出区划累计时长统计报表！");
        BatchStatsData statsData = tuple.f1;
        Long day = statsData.getDay();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap(); //监控对象信息
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<OutAreaReport> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()){
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null){
                continue;
            }
            OutAreaReport oa = getOutAreaInfo(m, entry.getValue());
            if (oa == null) {
                continue;
            }
            oa.setDay(day);
            saveInfo.add(oa);
        }
        // The batch is emitted even when no report was produced, carrying an empty list.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setOutAreaList(saveInfo);
        out.collect(Tuple2.of("OutAreaReport", statsData));
    }

    private OutAreaReport getOutAreaInfo(MonitorInfoOld m, List<PositionalOld> pList) {
        // 只对类型为0且有归属省份的监控对象判定出区划状态
        Integer monitorType = m.getMonitorType();
        String monitorProvince = m.getProvince();
        if (Objects.equals(monitorType, 0) && StringUtils.isNotBlank(monitorProvince)){
            List<PositionalOld> validData = new ArrayList<>();
            for (PositionalOld p : pList){
                Double longitude = p.getLongitude();
                Double latitude = p.getLatitude();
                long vTime = p.getVtime();
                String locationProvince = p.getProvince();
                // A zero longitude, latitude or timestamp counts as missing, so such a point is
                // dropped just like a null one.
                if (longitude == null || latitude == null || 0 == longitude || 0 == latitude || vTime == 0 || StringUtils.isBlank(locationProvince)){
                    continue;
                }
                p.setVtime(vTime);
                p.setProvince(locationProvince);
                validData.add(p);
            }
            // Traditional-script names for Hong Kong and Macau are rewritten to their simplified
            // forms so they can equal the monitor's province string; other names pass unchanged.
            for (PositionalOld p : validData){
                String prov = p.getProvince();
                if (Objects.equals(prov, "香港特別行政區")){
                    prov = "香港特别行政区";
                } else if (Objects.equals(prov, "澳門特別行政區")){
                    prov = "澳门特别行政区";
                }
                p.setProvince(prov);
            }
            // If no point survives filtering there is nothing to compare, so the monitor gets no
            // report.
            if (validData.size() == 0) {
                return null;
            }
            OutAreaReport outAreaReport = new OutAreaReport();
            outAreaReport.setMonitorId(m.getMonitorId());
            Predicate eqPre = object -> {
                if (object instanceof PositionalOld) {
                    PositionalOld value = (PositionalOld) object;
                    return !Objects.equals(value.getProvince(), monitorProvince);
                }
                return false;
            };
            // isOut is 1 when at least one valid point's province differs from the monitor's, else
            // 0.
            if (CollectionUtils.exists(validData, eqPre)) {
                outAreaReport.setIsOut(1);
            } else {
                outAreaReport.setIsOut(0);
            }
            List<PositionalOld> outList = validData.stream().filter(p -> !Objects.equals(p.getProvince(), monitorProvince)).collect(Collectors.toList());
            // outTime is the timestamp of the last out-of-province point in list order, or 0 if
            // there is none. Points at home at t=100 and elsewhere at t=200 and t=300 give 300.
            outAreaReport.setOutTime(outList.isEmpty() ? 0L : outList.get(outList.size() - 1).getVtime());
            return outAreaReport;
        } else {
            return null;
        }
    }
}
