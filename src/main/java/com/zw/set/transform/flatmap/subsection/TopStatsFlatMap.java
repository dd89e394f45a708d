/*
 * Turns one batch of statistics into ranked dashboard rows, nine daily categories and nine monthly
 * ones, and sends the batch on with those rows attached. flatMap reads each source list from the
 * incoming BatchStatsData. For the daily boards it keeps rows whose day equals the batch day,
 * sorts them, and takes the top five or ten. For the monthly boards it first merges rows by
 * platform, enterprise or monitor and then ranks the merged rows the same way. Each ranked row
 * gets a 1-based rank and is stored as a JSON string inside a TopStatsDay or TopStatsMonth with a
 * category code. Both result lists are written back onto the same batch object, which is emitted
 * under the key "TopStats".
 */
package com.zw.set.transform.flatmap.subsection;

import com.alibaba.fastjson.JSONObject;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntResponseTopDay;
import com.zw.set.entity.subsection.EntResponseTopMonth;
import com.zw.set.entity.subsection.EntRunningStatsMonth;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsDay;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsMonth;
import com.zw.set.entity.subsection.TopStatsDay;
import com.zw.set.entity.subsection.TopStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmTopMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopMonth;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopDay;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopMonth;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopMonth;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopMonth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Flink flat-map stage that takes and returns the same (key, BatchStatsData) pair type and emits
 * exactly one record per input.
 */
public class TopStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    /**
     * Flink serializes function instances to ship them to task slots, so this id keeps serialized
     * instances compatible.
     */
    private static final long serialVersionUID = -4597618116798054261L;
    /**
     * Job parameters passed in at construction; flatMap does not read them.
     */
    private final Map<String, String> params;
    private final static Logger log = LoggerFactory.getLogger(TopStatsFlatMap.class);

    public TopStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 组装看板统计数据
     */
    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        // Message text reads roughly "start dashboard statistics report (subdivided)".
        log.info("开始看板统计报表！(细分)");
        // Only f1 is used; the incoming key in f0 is discarded, and the output key is fixed.
        BatchStatsData statsData = input.f1;
        // The day string filters every daily ranking; the month string is stamped on every monthly
        // row but filters nothing.
        String day = statsData.getDayStr();
        String month = statsData.getMonthStr();

        // saveInfo1 gathers daily rows and saveInfo2 gathers monthly rows; within each list, the
        // category code (0 to 8) tells the boards apart.
        List<TopStatsDay> saveInfo1 = new ArrayList<>();
        List<TopStatsMonth> saveInfo2 = new ArrayList<>();
        //day
        List<LowerPlatPassTopStatsDay> list1 = statsData.getLowerPlatPassTopDayStatsDayList();
        // Pass rate is (positionalNum − positionalFailNum) / positionalNum, rounded to 4 places
        // HALF_UP. For example, 200 positions with 3 failures give 197/200 = 0.9850. A platform
        // with zero positions scores 0 instead of dividing by zero. Rates are sorted highest first
        // and only the top five are kept.
        List<LowerPlatPassTopStatsDay> result1 = list1.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(v -> v.getPositionalNum() == 0 ? 0D : new BigDecimal(v.getPositionalNum() - v.getPositionalFailNum()).divide(new BigDecimal(v.getPositionalNum()), 4, RoundingMode.HALF_UP).doubleValue(), Comparator.reverseOrder())).limit(5L).collect(Collectors.toList());
        for (int i = 0; i < result1.size(); i++) {
            LowerPlatPassTopStatsDay obj = result1.get(i);
            Integer rank = i + 1;
            // setR changes the element inside statsData's own list, so the rank also stays on that
            // shared object after this loop.
            obj.setR(rank);
            // The JSON is built right after setR, so it captures this board's rank. A later
            // ranking that resets r on the same object does not change strings already stored.
            TopStatsDay data = new TopStatsDay(day, 0, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<LowerPlatAlarmTopDay> list2 = statsData.getLowerPlatAlarmTopDayList();
        // Stream sorting is stable, so platforms with equal alarm totals keep their order from the
        // source list.
        List<LowerPlatAlarmTopDay> result2 = list2.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(LowerPlatAlarmTopDay::getAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result2.size(); i++) {
            LowerPlatAlarmTopDay obj = result2.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 1, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<EntAlarmTopDay> list3 = statsData.getEntAlarmTopDayList();
        // Enterprises for the batch day are ranked by total alarms, highest first, top ten, under
        // category 2.
        List<EntAlarmTopDay> result3 = list3.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(EntAlarmTopDay::getAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result3.size(); i++) {
            EntAlarmTopDay obj = result3.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 2, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<EntAlarmUnhandleTopDay> list4 = statsData.getEntAlarmUnhandleTopDayList();
        // Ranks by the raw count of unhandled alarms, highest first, under category 3.
        List<EntAlarmUnhandleTopDay> result4 = list4.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(EntAlarmUnhandleTopDay::getAlarmUnhandleNum, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result4.size(); i++) {
            EntAlarmUnhandleTopDay obj = result4.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 3, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        // This reads the same list as board 3, so an enterprise on both boards has its r
        // overwritten here. The board-3 JSON strings were already built and keep the old rank.
        List<EntAlarmUnhandleTopDay> list5 = statsData.getEntAlarmUnhandleTopDayList();
        // The unhandled ratio is unhandled / total as a double. For example, 3 unhandled out of 12
        // gives 0.25. Zero alarms scores 0 instead of dividing by zero.
        List<EntAlarmUnhandleTopDay> result5 = list5.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(v -> v.getAlarmTotal() == 0 ? 0D : v.getAlarmUnhandleNum() * 1.0D / v.getAlarmTotal(), Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result5.size(); i++) {
            EntAlarmUnhandleTopDay obj = result5.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 4, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<EntResponseTopDay> list6 = statsData.getEntResponseTopDayList();
        // Rows with an average response time of zero or less are dropped. The rest sort in
        // ascending order, so the shortest time gets rank 1.
        List<EntResponseTopDay> result6 = list6.stream().filter(v -> Objects.equals(v.getDay(), day) && v.getResponseAverageTime() > 0).sorted(Comparator.comparing(EntResponseTopDay::getResponseAverageTime, Comparator.naturalOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result6.size(); i++) {
            EntResponseTopDay obj = result6.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 5, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<VehicleAlarmTopDay> list7 = statsData.getVehicleAlarmTopDayList();
        // Vehicles are ranked by total alarms for the batch day, highest first, top ten, under
        // category 6.
        List<VehicleAlarmTopDay> result7 = list7.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing(VehicleAlarmTopDay::getAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result7.size(); i++) {
            VehicleAlarmTopDay obj = result7.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 6, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<VehicleHundredAlarmTopDay> list8 = statsData.getVehicleHundredAlarmTopDayList();
        // The per-distance alarm figure is a string and is parsed for comparison. A value that is
        // not numeric makes Double.parseDouble throw NumberFormatException and fails the whole
        // record.
        List<VehicleHundredAlarmTopDay> result8 = list8.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing((VehicleHundredAlarmTopDay v) -> Double.parseDouble(v.getKilometersAlarmTotal()), Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result8.size(); i++) {
            VehicleHundredAlarmTopDay obj = result8.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 7, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        List<VehicleHourAlarmTopDay> list9 = statsData.getVehicleHourAlarmTopDayList();
        // Same parsing and ordering as category 7, but on the hourly alarm figure, under category
        // 8.
        List<VehicleHourAlarmTopDay> result9 = list9.stream().filter(v -> Objects.equals(v.getDay(), day)).sorted(Comparator.comparing((VehicleHourAlarmTopDay v) -> Double.parseDouble(v.getHourAlarmTotal()), Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result9.size(); i++) {
            VehicleHourAlarmTopDay obj = result9.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsDay data = new TopStatsDay(day, 8, rank, JSONObject.toJSONString(obj));
            saveInfo1.add(data);
        }
        //month
        List<EntRunningStatsMonth> entRunningStatsMonthList = statsData.getEntRunningStatsMonthList();
        // The monthly platform pass board is built from enterprise monthly running rows grouped by
        // platform id, not from the daily pass list.
        Map<Long, List<EntRunningStatsMonth>> platRunningMap = entRunningStatsMonthList.stream().collect(Collectors.groupingBy(EntRunningStatsMonth::getPlatformId));
        List<LowerPlatPassTopStatsMonth> list10 = new ArrayList<>();
        for (Map.Entry<Long, List<EntRunningStatsMonth>> entry : platRunningMap.entrySet()) {
            Long platId = entry.getKey();
            List<EntRunningStatsMonth> ermList = entry.getValue();
            // groupingBy only creates a group for a key it has met, so each group has at least one
            // row. Name fields are taken from that first row.
            EntRunningStatsMonth first = ermList.get(0);
            Integer monitorNum = ermList.stream().mapToInt(EntRunningStatsMonth::getMonitorNum).sum();
            Integer uplineNum = ermList.stream().mapToInt(EntRunningStatsMonth::getUplineNum).sum();
            // Counts distinct enterprise ids on the platform by grouping and taking the number of
            // groups.
            Integer enterpriseNum = ermList.stream().collect(Collectors.groupingBy(EntRunningStatsMonth::getEnterpriseId)).size();
            Integer onlineDuration = ermList.stream().mapToInt(EntRunningStatsMonth::getOnlineDuration).sum();
            // Mileage arrives as strings. Each is parsed and summed as a double, then rounded to 2
            // places HALF_UP through BigDecimal.
            double trackTotalMileFull = ermList.stream().mapToDouble(v -> Double.parseDouble(v.getTrackTotalMileFull())).sum();
            trackTotalMileFull = new BigDecimal(trackTotalMileFull).setScale(2, RoundingMode.HALF_UP).doubleValue();
            double trackTotalMile = ermList.stream().mapToDouble(v -> Double.parseDouble(v.getTrackTotalMile())).sum();
            trackTotalMile = new BigDecimal(trackTotalMile).setScale(2, RoundingMode.HALF_UP).doubleValue();
            Integer positionalNum = ermList.stream().mapToInt(EntRunningStatsMonth::getPositionalNum).sum();
            Integer positionalFailNum = ermList.stream().mapToInt(EntRunningStatsMonth::getPositionalFailNum).sum();
            // The platform's monthly pass totals are rebuilt from the summed counts, not by
            // averaging daily rates.
            LowerPlatPassTopStatsMonth lm = new LowerPlatPassTopStatsMonth(month, platId, first.getPlatformName(), monitorNum, uplineNum, enterpriseNum, onlineDuration, trackTotalMileFull, trackTotalMile, positionalNum, positionalFailNum);
            list10.add(lm);
        }
        // The pass rate uses the summed counts. For example, rows of 100/0 failures and 300/30
        // failures give 370/400 = 0.9250, not the mean of 1.0 and 0.9. The top five go to category
        // 0.
        List<LowerPlatPassTopStatsMonth> result10 = list10.stream().sorted(Comparator.comparing(v -> v.getPositionalNum() == 0 ? 0D : new BigDecimal(v.getPositionalNum() - v.getPositionalFailNum()).divide(new BigDecimal(v.getPositionalNum()), 4, RoundingMode.HALF_UP).doubleValue(), Comparator.reverseOrder())).limit(5L).collect(Collectors.toList());
        for (int i = 0; i < result10.size(); i++) {
            LowerPlatPassTopStatsMonth obj = result10.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 0, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        // Every row of the daily platform alarm list is grouped here, not only those for the batch
        // day.
        Map<Long, List<LowerPlatAlarmTopDay>> lowerTopDayMap = list2.stream().collect(Collectors.groupingBy(LowerPlatAlarmTopDay::getPlatformId));
        List<LowerPlatAlarmTopMonth> list11 = new ArrayList<>();
        for (Map.Entry<Long, List<LowerPlatAlarmTopDay>> entry : lowerTopDayMap.entrySet()) {
            Long platId = entry.getKey();
            List<LowerPlatAlarmTopDay> ermList = entry.getValue();
            LowerPlatAlarmTopDay first = ermList.get(0);
            Integer alarmTotal = ermList.stream().mapToInt(LowerPlatAlarmTopDay::getAlarmTotal).sum();
            // Each row's alarm detail string is parsed into a JSONObject, and all of them are kept
            // as a list on the monthly row.
            List<JSONObject> alarmDataList = ermList.stream().map(v -> JSONObject.parseObject(v.getAlarmData())).collect(Collectors.toList());
            LowerPlatAlarmTopMonth lm = new LowerPlatAlarmTopMonth(month, platId, first.getPlatformName(), alarmTotal, alarmDataList);
            list11.add(lm);
        }
        List<LowerPlatAlarmTopMonth> result11 = list11.stream().sorted(Comparator.comparing(LowerPlatAlarmTopMonth::getAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result11.size(); i++) {
            LowerPlatAlarmTopMonth obj = result11.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 1, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        List<EntAlarmHandleStatsMonth> alarmHandleStatsMonthList = statsData.getEntAlarmHandleStatsMonthList();
        // The handle rate is filled in on every element first, because the unhandled-rate board
        // below sorts on it and both unhandled boards copy it.
        for (EntAlarmHandleStatsMonth ehm : alarmHandleStatsMonthList) {
            double alarmHandleRate = 0D;
            if (ehm.getAlarmNum() > 0D) {
                // Rate is handled / total at 2 places HALF_UP. For example, 7 handled of 9 alarms
                // gives 0.78. Zero alarms leaves the rate at 0.
                alarmHandleRate = new BigDecimal(ehm.getAlarmHandleNum()).divide(new BigDecimal(ehm.getAlarmNum()), 2, RoundingMode.HALF_UP).doubleValue();
            }
            ehm.setAlarmHandleRate(alarmHandleRate);
        }
        // Collectors.toMap throws IllegalStateException on a repeated key. The running list must
        // therefore hold at most one row per enterprise id.
        Map<Long, Integer> entMonthUplineNumMap = entRunningStatsMonthList.stream().collect(Collectors.toMap(EntRunningStatsMonth::getEnterpriseId, EntRunningStatsMonth::getUplineNum));
        // Ranks enterprises by monthly alarm count, highest first. Each winner is copied into an
        // EntAlarmTopMonth that adds the upline count from the running map.
        List<EntAlarmHandleStatsMonth> result12 = alarmHandleStatsMonthList.stream().sorted(Comparator.comparing(EntAlarmHandleStatsMonth::getAlarmNum, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result12.size(); i++) {
            EntAlarmHandleStatsMonth obj = result12.get(i);
            // The upline count is null when the enterprise has no running row.
            Integer uplineNum = entMonthUplineNumMap.get(obj.getEnterpriseId());
            EntAlarmTopMonth eat = new EntAlarmTopMonth(month, obj.getEnterpriseId(), obj.getEnterpriseName(), obj.getMonitorNum(), uplineNum, obj.getAlarmMonitorNum(), obj.getAlarmNum());
            Integer rank = i + 1;
            eat.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 2, rank, JSONObject.toJSONString(eat));
            saveInfo2.add(data);
        }
        // The unhandled count is alarmNum − alarmHandleNum, sorted highest first. The same
        // difference is worked out again below for the output row.
        List<EntAlarmHandleStatsMonth> result13 = alarmHandleStatsMonthList.stream().sorted(Comparator.comparing((v) -> v.getAlarmNum() - v.getAlarmHandleNum(), Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result13.size(); i++) {
            EntAlarmHandleStatsMonth obj = result13.get(i);
            Integer uplineNum = entMonthUplineNumMap.get(obj.getEnterpriseId());
            Integer alarmUnhandleNum = obj.getAlarmNum() - obj.getAlarmHandleNum();
            EntAlarmUnhandleTopMonth eut = new EntAlarmUnhandleTopMonth(month, obj.getEnterpriseId(), obj.getEnterpriseName(), obj.getMonitorNum(), uplineNum, obj.getAlarmNum(), obj.getAlarmHandleNum(), alarmUnhandleNum, obj.getAlarmHandleRate());
            Integer rank = i + 1;
            eut.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 3, rank, JSONObject.toJSONString(eut));
            saveInfo2.add(data);
        }
        // Ranks by 1 − handle rate. For example, a rate of 0.78 scores 0.22. Enterprises with no
        // alarms score 0 and sink to the bottom.
        List<EntAlarmHandleStatsMonth> result14 = alarmHandleStatsMonthList.stream().sorted(Comparator.comparing((EntAlarmHandleStatsMonth v) -> v.getAlarmNum() > 0 ? 1D - v.getAlarmHandleRate() : 0D, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result14.size(); i++) {
            EntAlarmHandleStatsMonth obj = result14.get(i);
            Integer uplineNum = entMonthUplineNumMap.get(obj.getEnterpriseId());
            Integer alarmUnhandleNum = obj.getAlarmNum() - obj.getAlarmHandleNum();
            EntAlarmUnhandleTopMonth eut = new EntAlarmUnhandleTopMonth(month, obj.getEnterpriseId(), obj.getEnterpriseName(), obj.getMonitorNum(), uplineNum, obj.getAlarmNum(), obj.getAlarmHandleNum(), alarmUnhandleNum, obj.getAlarmHandleRate());
            Integer rank = i + 1;
            eut.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 4, rank, JSONObject.toJSONString(eut));
            saveInfo2.add(data);
        }
        // Daily response rows from the whole list are grouped by enterprise id to build monthly
        // averages.
        Map<Long, List<EntResponseTopDay>> responseTopDayMap = list6.stream().collect(Collectors.groupingBy(EntResponseTopDay::getEnterpriseId));
        List<EntResponseTopMonth> list15 = new ArrayList<>();
        for (Map.Entry<Long, List<EntResponseTopDay>> entry : responseTopDayMap.entrySet()) {
            Long entId = entry.getKey();
            List<EntResponseTopDay> ertList = entry.getValue();
            EntResponseTopDay first = ertList.get(0);
            int responseNum = ertList.stream().mapToInt(EntResponseTopDay::getResponseNum).sum();
            // Total response time is each day's average weighted by that day's response count. For
            // example, 10 × 4 plus 20 × 1 gives 60 over 5 responses.
            int responseTime = ertList.stream().mapToInt(v -> v.getResponseAverageTime() * v.getResponseNum()).sum();
            int responseAverageTime = 0;
            if (responseNum > 0) {
                // Divides to a whole number HALF_UP. Continuing the example, 60/5 gives 12. With
                // no responses the average stays 0.
                responseAverageTime = new BigDecimal(responseTime).divide(new BigDecimal(responseNum), 0, RoundingMode.HALF_UP).intValue();
            }
            EntResponseTopMonth lm = new EntResponseTopMonth(month, entId, first.getEnterpriseName(), responseAverageTime, responseNum);
            list15.add(lm);
        }
        // As on the daily board, zero averages are dropped and the fastest enterprise ranks first.
        List<EntResponseTopMonth> result15 = list15.stream().filter(v -> v.getResponseAverageTime() > 0).sorted(Comparator.comparing(EntResponseTopMonth::getResponseAverageTime, Comparator.naturalOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result15.size(); i++) {
            EntResponseTopMonth obj = result15.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 5, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        // Daily vehicle alarm rows are grouped by monitor id. Descriptive fields come from the
        // first row in each group, and only the totals are summed.
        Map<Long, List<VehicleAlarmTopDay>> vehicleAlarmTopDayMap = list7.stream().collect(Collectors.groupingBy(VehicleAlarmTopDay::getMonitorId));
        List<VehicleAlarmTopMonth> list16 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleAlarmTopDay>> entry : vehicleAlarmTopDayMap.entrySet()) {
            Long mId = entry.getKey();
            List<VehicleAlarmTopDay> ertList = entry.getValue();
            VehicleAlarmTopDay first = ertList.get(0);
            int alarmTotal = ertList.stream().mapToInt(VehicleAlarmTopDay::getAlarmTotal).sum();
            // The monthly row keeps the first row's monitor, enterprise, platform, plate colour
            // and industry code along with the summed total.
            VehicleAlarmTopMonth vt = new VehicleAlarmTopMonth(month, mId, first.getMonitorName(), first.getEnterpriseName(), first.getPlatformName(), first.getPlateColor(), first.getIndustryCategoryCode(), alarmTotal);
            list16.add(vt);
        }
        List<VehicleAlarmTopMonth> result16 = list16.stream().sorted(Comparator.comparing(VehicleAlarmTopMonth::getAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result16.size(); i++) {
            VehicleAlarmTopMonth obj = result16.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 6, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        // Per-distance figures are parsed, summed as doubles and stored back as a string through
        // Double.toString. That string is parsed again for sorting.
        Map<Long, List<VehicleHundredAlarmTopDay>> vehicleHundredAlarmTopDayMap = list8.stream().collect(Collectors.groupingBy(VehicleHundredAlarmTopDay::getMonitorId));
        List<VehicleHundredAlarmTopMonth> list17 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleHundredAlarmTopDay>> entry : vehicleHundredAlarmTopDayMap.entrySet()) {
            Long mId = entry.getKey();
            List<VehicleHundredAlarmTopDay> ertList = entry.getValue();
            VehicleHundredAlarmTopDay first = ertList.get(0);
            double kilometersAlarmTotal = ertList.stream().mapToDouble(v -> Double.parseDouble(v.getKilometersAlarmTotal())).sum();
            VehicleHundredAlarmTopMonth vht = new VehicleHundredAlarmTopMonth(month, mId, first.getMonitorName(), first.getEnterpriseName(), first.getPlatformName(), first.getPlateColor(), first.getIndustryCategory(), Double.toString(kilometersAlarmTotal));
            list17.add(vht);
        }
        // The month string values are parsed back to doubles so the ranking compares numbers
        // rather than text.
        List<VehicleHundredAlarmTopMonth> result17 = list17.stream().sorted(Comparator.comparing((VehicleHundredAlarmTopMonth v) -> Double.parseDouble(v.getKilometersAlarmTotal()), Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result17.size(); i++) {
            VehicleHundredAlarmTopMonth obj = result17.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 7, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        // Hourly figures are parsed and summed. Unlike category 7, the total is passed to the
        // monthly row as a double.
        Map<Long, List<VehicleHourAlarmTopDay>> vehicleHourAlarmTopDayMap = list9.stream().collect(Collectors.groupingBy(VehicleHourAlarmTopDay::getMonitorId));
        List<VehicleHourAlarmTopMonth> list18 = new ArrayList<>();
        for (Map.Entry<Long, List<VehicleHourAlarmTopDay>> entry : vehicleHourAlarmTopDayMap.entrySet()) {
            Long mId = entry.getKey();
            List<VehicleHourAlarmTopDay> ertList = entry.getValue();
            VehicleHourAlarmTopDay first = ertList.get(0);
            double hourAlarmTotal = ertList.stream().mapToDouble(v -> Double.parseDouble(v.getHourAlarmTotal())).sum();
            VehicleHourAlarmTopMonth vht = new VehicleHourAlarmTopMonth(month, mId, first.getMonitorName(), first.getEnterpriseName(), first.getPlatformName(), first.getPlateColor(), first.getIndustryCategoryCode(), hourAlarmTotal);
            list18.add(vht);
        }
        // The hourly alarm total is read through its getter and sorted in reverse natural order,
        // so the largest value ranks first.
        List<VehicleHourAlarmTopMonth> result18 = list18.stream().sorted(Comparator.comparing(VehicleHourAlarmTopMonth::getHourAlarmTotal, Comparator.reverseOrder())).limit(10L).collect(Collectors.toList());
        for (int i = 0; i < result18.size(); i++) {
            VehicleHourAlarmTopMonth obj = result18.get(i);
            Integer rank = i + 1;
            obj.setR(rank);
            TopStatsMonth data = new TopStatsMonth(month, 8, rank, JSONObject.toJSONString(obj));
            saveInfo2.add(data);
        }
        // Both setters replace whatever lists the batch held before. The same mutated object is
        // then emitted instead of a copy.
        statsData.setTopStatsDayList(saveInfo1);
        statsData.setTopStatsMonthList(saveInfo2);
        // Every input produces exactly one output with the fixed key "TopStats", even when every
        // ranking is empty.
        out.collect(Tuple2.of("TopStats", statsData));
    }
}
