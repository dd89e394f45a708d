/*
 * Collapses one batch's false-alarm rows into a single tally row per handler and sends the same
 * tuple on, with the tally list in place of the raw rows. Each row's type string is scanned for
 * the digits 1, 2, 3, 4 and 6, and each digit found adds one to its own counter on that handler's
 * tally. A null or empty list ends the call with a log line and no output.
 */
package com.zw.set.transform.flatmap.falsealarm;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.falsealarm.FalseAlarmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 报警误报报表FlatMap：按处理人统计当日各风险类型的误报数
 * 风险类型：1 疲劳、2 分心、3 异常、4 碰撞、6 激烈驾驶；一条风险可含多个类型，每个类型各计一次
 */
public class FalseAlarmStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(FalseAlarmStatsFlatMap.class);

    private static final long serialVersionUID = 3081579215062294719L;

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        List<FalseAlarmQuery> list = input.f1.getFalseAlarmQueryList();
        if (CollectionUtils.isNotEmpty(list)) {
            Long day = input.f1.getDay();
            Map<String, FalseAlarmQuery> map = new HashMap<>();
            for (FalseAlarmQuery q : list) {
                // One tally per deal id: the first row seen for an id supplies the names and the
                // batch day, and later rows with the same id only add counts.
                FalseAlarmQuery stat = map.computeIfAbsent(q.getDealId(), k -> {
                    FalseAlarmQuery fa = new FalseAlarmQuery();
                    fa.setDay(day);
                    fa.setDealId(q.getDealId());
                    fa.setDealName(q.getDealName());
                    fa.setDealOrgName(q.getDealOrgName());
                    return fa;
                });
                // 与查询条件 type LIKE '%n%' 一致
                String type = q.getType();
                // The checks are independent substring tests, so a type "1,4" adds one to tired
                // and one to crash, while a type with none of the five digits is grouped but
                // counts nothing.
                if (type.contains("1")) {
                    stat.setTired(stat.getTired() + 1);
                }
                if (type.contains("2")) {
                    stat.setDistraction(stat.getDistraction() + 1);
                }
                if (type.contains("3")) {
                    stat.setException(stat.getException() + 1);
                }
                if (type.contains("4")) {
                    stat.setCrash(stat.getCrash() + 1);
                }
                if (type.contains("6")) {
                    stat.setIntenseDriving(stat.getIntenseDriving() + 1);
                }
            }
            // The raw rows are dropped here, and the tally order follows HashMap iteration, which
            // is not defined.
            input.f1.setFalseAlarmQueryList(new ArrayList<>(map.values()));
            out.collect(input);
        } else {
            log.info("报警误报报表无源数据，跳过计算！");
        }
    }
}
