/*
 * Builds two daily enterprise ranking lists from the day's per-enterprise alarm handling stats,
 * adds each enterprise's online count from the running stats, and stores both lists on the shared
 * BatchStatsData. It then emits that object once, tagged "EntAlarmTopDay". One record of each kind
 * is made per enterprise in the handling stats; enterprises found only in the running stats get
 * none.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntRunningStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntAlarmTopDayFlatMap
        extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 3751201744179959573L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(EntAlarmTopDayFlatMap.class);

    public EntAlarmTopDayFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计企业报警统计看板日表！(细分)");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();

        List<EntAlarmHandleStatsDay> entAlarmHandleStatsDayList = statsData.getEntAlarmHandleStatsDayList();
        List<EntRunningStatsDay> entRunningStatsDayList = statsData.getEntRunningStatsDayList();
        // Collectors.toMap throws IllegalStateException if two rows share an enterprise id, so
        // each input list must hold at most one row per enterprise.
        Map<Long, EntAlarmHandleStatsDay> entAlarmHandleStatsDayMap = entAlarmHandleStatsDayList.stream()
                .collect(Collectors.toMap(EntAlarmHandleStatsDay::getEnterpriseId, v -> v));
        Map<Long, EntRunningStatsDay> entRunningStatsDayMap = entRunningStatsDayList.stream()
                .collect(Collectors.toMap(EntRunningStatsDay::getEnterpriseId, v -> v));
        List<EntAlarmTopDay> saveInfo1 = new ArrayList<>();
        List<EntAlarmUnhandleTopDay> saveInfo2 = new ArrayList<>();

        // Iterating the handling-stats map means only enterprises with handling stats produce
        // ranking records.
        for (Map.Entry<Long, EntAlarmHandleStatsDay> entry : entAlarmHandleStatsDayMap.entrySet()) {
            Long entId = entry.getKey();
            EntAlarmHandleStatsDay ead = entry.getValue();

            EntAlarmTopDay et = new EntAlarmTopDay(day, entId, ead.getEnterpriseName(), ead.getMonitorNum(), ead.getAlarmNum(), ead.getAlarmVehicleNum());
            // The handle rate is handled alarms divided by total alarms, rounded half-up to two
            // decimals, so 2 of 3 gives 0.67. It stays 0 when there are no alarms, which avoids
            // dividing by zero.
            double alarmHandleRate = 0;
            if (ead.getAlarmNum() > 0) {
                alarmHandleRate = new BigDecimal(ead.getAlarmHandleNum()).divide(new BigDecimal(ead.getAlarmNum()), 2, RoundingMode.HALF_UP).doubleValue();
            }
            // The unhandled count is alarms minus handled, so 10 alarms with 7 handled give 3.
            EntAlarmUnhandleTopDay eut = new EntAlarmUnhandleTopDay(day, entId, ead.getEnterpriseName(), ead.getMonitorNum(),
                    ead.getAlarmNum(), ead.getAlarmHandleNum(), ead.getAlarmNum() - ead.getAlarmHandleNum(), alarmHandleRate);

            // An enterprise missing from the running stats keeps whatever online count the
            // constructors set.
            EntRunningStatsDay erd = entRunningStatsDayMap.get(entId);
            if (erd != null) {
                et.setUplineNum(erd.getUplineNum());
                eut.setUplineNum(erd.getUplineNum());
            }
            saveInfo1.add(et);
            saveInfo2.add(eut);
        }
        statsData.setEntAlarmTopDayList(saveInfo1);
        statsData.setEntAlarmUnhandleTopDayList(saveInfo2);

        // Emits the same statsData object, now holding both lists, as the single output record.
        out.collect(Tuple2.of("EntAlarmTopDay", statsData));
    }
}
