/*
 * Builds heat map data by pairing two inputs that arrive separately: a record tagged
 * "HeatMapStats", which gives the scheduled time window, and one tagged "PositionalInfo", which
 * gives the monitor ids. Both are held in instance fields, so work starts only after each has
 * arrived, and any later input recomputes with the latest pair. Positions for the window are
 * fetched in batches of ids, and every point with a geohash key and a non-zero signal strength is
 * averaged per key. The averages are blended with earlier results taken from Redis or MySQL, set
 * on the HeatMapStats record and emitted.
 */
package com.zw.set.transform.flatmap.lyxj;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.RedisClient;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.lyxj.HeatMapEntity;
import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.set.util.ZipUtil;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.util.PositionalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeatMapFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(HeatMapFlatMap.class);

    private static final long serialVersionUID = 5644777799597175270L;

    private final Map<String, String> params;

    private final String formatAll = "yyyy-MM-dd HH:mm:ss";

    private final String formatDay = "yyyy-MM-dd";

    private final String formatMonth = "yyyyMM";

    private final String formatHour = "HH:mm:ss";

    /**
     * Holds the latest HeatMapStats input. Nothing in this class clears it, so it stays paired
     * with every later PositionalInfo input.
     */
    private Tuple2<String, BatchStatsData> scheduledData;

    private Tuple2<String, BatchStatsData> positionalData;

    public HeatMapFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        switch (input.f0) {
            case "HeatMapStats":
                scheduledData = input;
                break;
            case "PositionalInfo":
                positionalData = input;
                break;
            default:
                break;
        }
        if (scheduledData != null && positionalData != null) {
            Long startTime = scheduledData.f1.getScheduledEarliestTime();
            Long endTime = scheduledData.f1.getScheduledLatestTime();
            // Positions cannot be fetched without both ends of the scheduled window, so nothing is
            // emitted in that case.
            if (startTime == null || endTime == null) {
                return;
            }

            List<String> midList = positionalData.f1.getMidList();
            List<String> outMidList = new ArrayList<>();
            // Ids are queried in groups of at most load.max.num. With 5 ids and a value of 2, the
            // queries cover [a,b], then [c,d], then [e], and the i == size-1 check forces that
            // last short group. A missing or non-numeric setting throws NumberFormatException.
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            int num = 0;
            List<HeatMapEntity> heatMapEntityList = new ArrayList<>();
            for (int i = 0; i < midList.size(); i++) {
                outMidList.add(midList.get(i));
                num++;
                if (num >= maxNum || i == midList.size() - 1) {
                    Map<String, List<PositionalOld>> positionalMap = PositionalUtil.getTDPositionalMap(params,
                            outMidList, startTime, endTime);

                    heatMapEntityList.addAll(getHeatMapData(positionalMap));
                    // The buffer and the counter are reset after each query so that the next group
                    // starts empty.
                    outMidList.clear();
                    num = 0;
                }
            }

            // Points are grouped by geohash key across all batches and monitors, and
            // IntSummaryStatistics gives the mean strength for each key.
            Map<String, IntSummaryStatistics> resultMap = heatMapEntityList.stream()
                    .collect(Collectors.groupingBy(HeatMapEntity::getGeoHashKey,
                            Collectors.summarizingInt(HeatMapEntity::getStrength)));

            List<HeatMapEntity> saveList = new ArrayList<>();
            // If no point passed the filter in getHeatMapData, this map is empty and nothing is
            // emitted for this input.
            if (MapUtils.isNotEmpty(resultMap)) {
                // RoundingMode.UP rounds away from zero, so an average of 3.2 becomes 4, while an
                // exact 3.0 stays 3.
                for (Map.Entry<String, IntSummaryStatistics> entry : resultMap.entrySet()) {
                    //平均值向上取整
                    saveList.add(new HeatMapEntity(entry.getKey(),
                            BigDecimal.valueOf(entry.getValue().getAverage()).setScale(0, RoundingMode.UP).intValue()));
                }

                List<HeatMapEntity> beforeData;
                try {
                    beforeData = getBeforeData();
                } catch (Exception e) {
                    // If reading the earlier data fails, the error is logged and the run continues
                    // with only the new averages.
                    beforeData = new ArrayList<>();
                    log.info("查询之前统计的热力图数据异常！", e);

                }
                if (CollectionUtils.isNotEmpty(beforeData)) {
                    // Earlier entries and the new averages are pooled and averaged again per key,
                    // so the new run counts as one sample beside each earlier row with the same
                    // key. For example, an earlier 40 and a new 45 give 42.5, which rounds up to
                    // 43. Keys found on only one side keep their value.
                    beforeData.addAll(saveList);
                    resultMap = beforeData.stream()
                            .collect(Collectors.groupingBy(HeatMapEntity::getGeoHashKey,
                                    Collectors.summarizingInt(HeatMapEntity::getStrength)));
                    saveList = new ArrayList<>();
                    for (Map.Entry<String, IntSummaryStatistics> entry : resultMap.entrySet()) {
                        //平均值向上取整
                        saveList.add(new HeatMapEntity(entry.getKey(),
                                BigDecimal.valueOf(entry.getValue().getAverage()).setScale(0, RoundingMode.UP).intValue()));
                    }
                }
                scheduledData.f1.setHeatMapEntityList(saveList);
                out.collect(Tuple2.of(scheduledData.f0, scheduledData.f1));
            }
        }
    }

    private List<HeatMapEntity> getHeatMapData(Map<String, List<PositionalOld>> positionalMap) {
        List<HeatMapEntity> heatMapEntityList = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            List<PositionalOld> positionalOldList = entry.getValue();
            for (PositionalOld p : positionalOldList) {
                // Points with a blank geohash key or a strength of 0 are dropped and never count
                // toward an average.
                if (StringUtils.isNotBlank(p.getGeoHashKey()) && p.getSignalStrength() != 0) {
                    heatMapEntityList.add(new HeatMapEntity(p.getGeoHashKey(), p.getSignalStrength()));
                }
            }
        }
        return heatMapEntityList;
    }

    private List<HeatMapEntity> getBeforeData() throws Exception {
        // A cached compressed string is tried first; if the value is blank or missing, the code
        // falls back to the whole HEAT_MAP_GEOHASH table in MySQL.
        String str = RedisClient.get("heatMapCache", 14);
        List<HeatMapEntity> heatMapEntityList;
        if (StringUtils.isNotBlank(str)) {
            // ISO-8859-1 maps each char from 0 to 255 to a single byte, which turns the string
            // back into the compressed bytes before they are decoded as UTF-8 JSON.
            String uncompress = ZipUtil.uncompress(str.getBytes(StandardCharsets.ISO_8859_1), "utf-8");
            heatMapEntityList = JSONObject.parseArray(uncompress, HeatMapEntity.class);
        } else {
            String sql = "SELECT GEOHASH_KEY geoHashKey,STRENGTH strength FROM clbs.HEAT_MAP_GEOHASH";
            heatMapEntityList = new MysqlSourceBatchFunction<>(params, sql, HeatMapEntity.class).get();
        }

        return heatMapEntityList;
    }
}
