/*
 * Rolls the batch's daily industry alarm rows up into monthly totals per area, industry and alarm
 * type at province, city and county level. It stores the resulting list on the shared
 * BatchStatsData and emits it once, tagged "IncaAlarmStatsMonth". Daily rows are first grouped by
 * area, industry and alarm type and summed. Each group's sum is then added into three records
 * whose area codes are derived from the group's area code.
 */
package com.zw.set.transform.flatmap.subsection.alarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.alarm.IncaAlarmDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncaAlarmStatsMonthFlatMap
        extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -1209222812742905680L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(IncaAlarmStatsMonthFlatMap.class);

    public IncaAlarmStatsMonthFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始行业类别报警类型月统计！(细分)");
        BatchStatsData statsData = input.f1;
        String month = statsData.getMonthStr();

        // 行业类别具体报警类型月统计数据
        List<IncaAlarmDay> incaAlarmDayList = statsData.getIncaAlarmDayList();
        // The grouping key is areaId_industryId_alarmType. Splitting it on underscores below
        // relies on none of those parts containing an underscore, and on the alarm type being
        // numeric.
        Map<String, List<IncaAlarmDay>> allAlarmList = incaAlarmDayList.stream()
                .collect(Collectors.groupingBy(v -> v.getAreaId() + "_" + v.getIndustryCategoryId() + "_" + v.getAlarmType()));
        Map<String, IncaAlarmMonth> dataMap = new HashMap<>();

        for (Map.Entry<String, List<IncaAlarmDay>> entry : allAlarmList.entrySet()) {
            String[] key = entry.getKey().split("_");
            String areaId = key[0];
            String indId = key[1];
            Integer alarmType = Integer.parseInt(key[2]);
            List<IncaAlarmDay> list = entry.getValue();
            // This sums every daily row of the group, so a month of daily totals 3, 0 and 5 gives
            // 8.
            Integer alarmTotal = list.stream().mapToInt(IncaAlarmDay::getAlarmTotal).sum();

            // Several counties of one city add into the same city and province records, so
            // counties 123456 and 123457 both feed city 123400 and province 120000. The area code
            // must have at least four characters.
            String provinceId = areaId.substring(0, 2) + "0000";
            // The industry name is taken from the first daily row of whichever group creates the
            // record; later groups only add to its total.
            IncaAlarmMonth provinceAlarmMonth = dataMap.computeIfAbsent(month + "_" + provinceId + "_" + indId + "_" + alarmType,
                    v -> new IncaAlarmMonth(month, provinceId, indId, alarmType, list.get(0).getIndustryCategory()));

            provinceAlarmMonth.setAlarmTotal(provinceAlarmMonth.getAlarmTotal() + alarmTotal);

            String cityId = areaId.substring(0, 4) + "00";
            IncaAlarmMonth cityAlarmMonth = dataMap.computeIfAbsent(month + "_" + cityId + "_" + indId + "_" + alarmType,
                    v -> new IncaAlarmMonth(month, cityId, indId, alarmType, list.get(0).getIndustryCategory()));

            cityAlarmMonth.setAlarmTotal(cityAlarmMonth.getAlarmTotal() + alarmTotal);

            IncaAlarmMonth countyAlarmMonth = dataMap.computeIfAbsent(month + "_" + areaId + "_" + indId + "_" + alarmType,
                    v -> new IncaAlarmMonth(month, areaId, indId, alarmType, list.get(0).getIndustryCategory()));

            countyAlarmMonth.setAlarmTotal(countyAlarmMonth.getAlarmTotal() + alarmTotal);
        }
        // The list order follows HashMap iteration and is not sorted by area or alarm type.
        List<IncaAlarmMonth> saveInfo1 = new ArrayList<>(dataMap.values());
        statsData.setIncaAlarmMonthList(saveInfo1);

        out.collect(Tuple2.of("IncaAlarmStatsMonth", statsData));
    }
}
