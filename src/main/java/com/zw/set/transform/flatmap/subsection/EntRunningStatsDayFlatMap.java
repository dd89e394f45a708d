/*
 * Turns a batch of per-vehicle daily running records into two roll-ups on the shared
 * BatchStatsData: first one row per enterprise for the batch day, then one row per platform built
 * from those enterprise rows. flatMap reads the day string, the per-enterprise monitor tuples, the
 * running monitor info and the vehicle list. It writes both result lists back onto the same
 * BatchStatsData and emits it once under the key "EntRunningStatsDay". The platform step reads the
 * enterprise list the first step produced, so the two loops must stay in this order.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.subsection.EntRunningStatsDay;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsDay;
import com.zw.stream.entity.subsection.SubMonitorInfo;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
    企业运行统计日表、下级平台数据合格率统计日表
 */
public class EntRunningStatsDayFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -930967147935301666L;
    private final Map<String, String> params;
    private static final Logger log = LoggerFactory.getLogger(EntRunningStatsDayFlatMap.class);

    public EntRunningStatsDayFlatMap(Map<String, String> params){
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计企业运行统计日表、下级平台数据合格率统计日表！(细分)");
        BatchStatsData statsData = input.f1;
        String day = statsData.getDayStr();
        Map<Long,Tuple2<Integer,Integer>> entMonitorNumStatMap = statsData.getEntMonitorNumStatMap();
        Map<Long,SubMonitorInfo> runSubMonitorInfoMap = statsData.getRunSubMonitorInfoMap();
        List<VehicleRunningStatsDay> list = statsData.getVehicleRunningStatsDayList();

        List<EntRunningStatsDay> saveInfo = new ArrayList<>();
        // Only records whose day equals the batch day are kept; groupingBy throws
        // NullPointerException if any kept record has a null enterprise id.
        Map<Long, List<VehicleRunningStatsDay>> statMap = list.stream().filter(v-> Objects.equals(v.getDay(),day))
                .collect(Collectors.groupingBy(VehicleRunningStatsDay::getEnterpriseId));
        for (Map.Entry<Long, List<VehicleRunningStatsDay>> entry : statMap.entrySet()) {
            List<VehicleRunningStatsDay> statList = entry.getValue();
            // Names, platform and the monitor used for the industry lookup all come from the last
            // record of the group, so vehicles that disagree on these fields yield whichever came
            // last in the list.
            VehicleRunningStatsDay vd = statList.get(statList.size()-1);
            SubMonitorInfo mi = runSubMonitorInfoMap.get(vd.getMonitorId());
            String industryCategory = "";
            // Industry category stays empty when that one monitor has no running info; the group's
            // other vehicles are not consulted.
            if(mi!=null) industryCategory = mi.getIndustryCategory();
            Tuple2<Integer,Integer> t2 = entMonitorNumStatMap.get(vd.getEnterpriseId());
            Integer monitorNum = 0;
            // Monitor count is the second element of the enterprise's tuple, or 0 when the
            // enterprise has no entry.
            if(t2!=null) monitorNum = t2.f1;
            Integer onlineDuration = statList.stream().mapToInt(VehicleRunningStatsDay::getOnlineDuration).sum();
            // Counts distinct monitors, so a vehicle with several records on the day adds one.
            Integer uplineNum = (int) statList.stream().map(VehicleRunningStatsDay::getMonitorId).distinct().count();
            // Mileage strings are parsed as double, summed in BigDecimal and rounded away from
            // zero to two places, e.g. "1.231" + "2.5" sums to 3.731 and becomes "3.74"; a
            // non-numeric string throws NumberFormatException and fails the whole batch.
            BigDecimal mileFull = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMileFull()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMileFull = mileFull.setScale(2, RoundingMode.UP).toString();
            BigDecimal mile = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMile()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMile = mile.setScale(2, RoundingMode.UP).toString();
            Integer positionalNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalNum).sum();
            Integer positionalFailNum = statList.stream().mapToInt(VehicleRunningStatsDay::getPositionalFailNum).sum();

            EntRunningStatsDay data = new EntRunningStatsDay(day,vd.getEnterpriseId(),vd.getPlatformName(),
                    vd.getPlatformId(),vd.getEnterpriseName(),industryCategory,monitorNum,onlineDuration,uplineNum,
                    trackTotalMileFull,trackTotalMile,positionalNum,positionalFailNum);
            saveInfo.add(data);
        }
        statsData.setEntRunningStatsDayList(saveInfo);

        List<LowerPlatPassTopStatsDay> saveInfo2 = new ArrayList<>();
        // Each enterprise appears once in saveInfo, so every platform group holds distinct
        // enterprises and enterpriseNum equals the group size.
        Map<Long, List<EntRunningStatsDay>> platStats = saveInfo.stream().collect(Collectors.groupingBy(EntRunningStatsDay::getPlatformId));
        for (Map.Entry<Long, List<EntRunningStatsDay>> entry : platStats.entrySet()) {
            List<EntRunningStatsDay> statList = entry.getValue();
            EntRunningStatsDay first = statList.get(0);
            Integer enterpriseNum = (int) statList.stream().map(EntRunningStatsDay::getEnterpriseId).distinct().count();
            Integer monitorNum = statList.stream().mapToInt(EntRunningStatsDay::getMonitorNum).sum();
            Integer onlineDuration = statList.stream().mapToInt(EntRunningStatsDay::getOnlineDuration).sum();
            // Upline count is the sum of the per-enterprise distinct counts, not recounted from
            // vehicles.
            Integer uplineNum = statList.stream().mapToInt(EntRunningStatsDay::getUplineNum).sum();
            // Re-parses the already rounded enterprise strings, so rounding compounds: two
            // enterprises with raw 1.001 each store "1.01", giving a platform total of "2.02"
            // where a raw sum of 2.002 would round to "2.01".
            BigDecimal mileFull = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMileFull()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMileFull = mileFull.setScale(2, RoundingMode.UP).toString();
            BigDecimal mile = statList.stream().map(v-> BigDecimal.valueOf(Double.parseDouble(v.getTrackTotalMile()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            String trackTotalMile = mile.setScale(2, RoundingMode.UP).toString();
            Integer positionalNum = statList.stream().mapToInt(EntRunningStatsDay::getPositionalNum).sum();
            Integer positionalFailNum = statList.stream().mapToInt(EntRunningStatsDay::getPositionalFailNum).sum();

            LowerPlatPassTopStatsDay data = new LowerPlatPassTopStatsDay(day,first.getPlatformId(),
                    first.getPlatformName(),enterpriseNum,monitorNum,onlineDuration,uplineNum,
                    trackTotalMileFull,trackTotalMile,positionalNum,positionalFailNum);
            saveInfo2.add(data);
        }
        statsData.setLowerPlatPassTopDayStatsDayList(saveInfo2);
        // The emitted object is the input's BatchStatsData itself, now carrying both lists for
        // downstream operators.
        out.collect(Tuple2.of("EntRunningStatsDay",statsData));
    }

}
