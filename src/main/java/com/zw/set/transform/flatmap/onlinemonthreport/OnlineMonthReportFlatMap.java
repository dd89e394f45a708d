/*
 * Counts, for each monitor, how many ten-minute slots of one day hold a position, and turns that
 * count into online minutes for a monthly report. flatMap keeps only monitors that have both
 * positions and monitor info, and builds one record for each. It then sums the minutes per
 * organization and per province-and-city key. The three lists are stored on the batch, the
 * position and monitor maps are cleared, and the batch is emitted once under the tag
 * "OnlineMonthReport".
 */
package com.zw.set.transform.flatmap.onlinemonthreport;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.onlinemonthreport.OnlineMonthInfo;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnlineMonthReportFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    
    private static final Logger log = LoggerFactory.getLogger(OnlineMonthReportFlatMap.class);
    private static final long serialVersionUID = -5412349004170599727L;
    private final Map<String, String> params;

    //时间片步长（秒）
    private final Integer TIME_STEP = 600;


    public OnlineMonthReportFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计上线率月统计报表！");

        BatchStatsData statsData = input.f1;

        //当月第一天0点
        Long firstDay = statsData.getMonth();
        //统计每天0点
        Long day = statsData.getDay();

        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();

        List<OnlineMonthInfo> monitorSaveInfo = new ArrayList<>();

        // Iterating positions means a monitor without positions gets no record, and positions
        // without matching monitor info are dropped.
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld monitorInfo = monitorInfoMap.get(entry.getKey());
            if (monitorInfo == null) {
                continue;
            }

            Integer onlineCount = getMonitorOnlineInfo(entry.getValue(), day);

            OnlineMonthInfo onlineInfo = new OnlineMonthInfo();
            onlineInfo.setFirstDay(firstDay);
            onlineInfo.setMonitorId(monitorInfo.getMonitorId());
            onlineInfo.setMonitorName(monitorInfo.getMonitorName());
            onlineInfo.setPlateColorName(monitorInfo.getPlateColorName());
            onlineInfo.setVehicleType(monitorInfo.getVehicleTypeName());
            onlineInfo.setMonitorOnlineCount(onlineCount);
            onlineInfo.setOrgId(monitorInfo.getOrganizationId());
            onlineInfo.setOrgName(monitorInfo.getOrganizationName());
            onlineInfo.setProvinceId(monitorInfo.getProvinceId());
            String cityId = monitorInfo.getCityId();

            // The first two characters become the city id and the next two the county id, e.g.
            // "0312" gives "03" and "12"; the code needs at least four characters.
            if (StringUtils.isNotBlank(cityId)) {
                onlineInfo.setCityId(cityId.substring(0, 2));
                onlineInfo.setCountyId(cityId.substring(2, 4));
            }

            onlineInfo.setProvince(monitorInfo.getProvince());
            onlineInfo.setCity(monitorInfo.getCity());
            onlineInfo.setCounty(monitorInfo.getCounty());

            monitorSaveInfo.add(onlineInfo);
        }

        statsData.setMonitorOnlineList(monitorSaveInfo);

        Map<String, List<OnlineMonthInfo>> orgMap = monitorSaveInfo.stream().collect(Collectors.groupingBy(OnlineMonthInfo::getOrgId));
        List<OnlineMonthInfo> orgSaveInfo = new ArrayList<>();

        for (List<OnlineMonthInfo> list : orgMap.values()) {
            // Names come from the group's last member; the count sums the members' minutes, e.g.
            // 30 and 50 give 80.
            OnlineMonthInfo last = list.get(list.size() - 1);

            OnlineMonthInfo orgOnlineInfo = new OnlineMonthInfo();
            orgOnlineInfo.setFirstDay(firstDay);
            orgOnlineInfo.setOrgId(last.getOrgId());
            orgOnlineInfo.setOrgName(last.getOrgName());

            orgOnlineInfo.setOrgOnlineCount(list.stream().mapToInt(OnlineMonthInfo::getMonitorOnlineCount).sum());

            orgSaveInfo.add(orgOnlineInfo);
        }
        statsData.setOrgOnlineList(orgSaveInfo);

        // Only records with both ids are grouped, and the key joins just province and city, so
        // counties of one city merge and take the last member's county fields.
        Map<String, List<OnlineMonthInfo>> areaMap = monitorSaveInfo.stream().filter(info -> StringUtils.isNotBlank(info.getProvinceId()) && StringUtils.isNotBlank(info.getCityId())).collect(Collectors.groupingBy(info -> info.getProvinceId() + "_" + info.getCityId()));
        List<OnlineMonthInfo> areaSaveInfo = new ArrayList<>();
        for (List<OnlineMonthInfo> list : areaMap.values()) {
            OnlineMonthInfo last = list.get(list.size() - 1);

            OnlineMonthInfo areaOnlineInfo = new OnlineMonthInfo();
            areaOnlineInfo.setFirstDay(firstDay);
            areaOnlineInfo.setProvinceId(last.getProvinceId());
            areaOnlineInfo.setCityId(last.getCityId());
            areaOnlineInfo.setCountyId(last.getCountyId());
            areaOnlineInfo.setProvince(last.getProvince());
            areaOnlineInfo.setCity(last.getCity());
            areaOnlineInfo.setCounty(last.getCounty());
            areaOnlineInfo.setAreaOnlineCount(list.stream().mapToInt(OnlineMonthInfo::getMonitorOnlineCount).sum());
            areaSaveInfo.add(areaOnlineInfo);
        }
        statsData.setAreaOnlineList(areaSaveInfo);

        // Cleared only after all three lists are built from them.
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        out.collect(Tuple2.of("OnlineMonthReport", statsData));
    }

    private Integer getMonitorOnlineInfo(List<PositionalOld> list, Long day) {
        //计算10分钟为步长的时间片上线率
        return calculationOnlineRate(list, day);
    }


    /**
     * Points are checked in list order against a threshold that starts at the day start, in
     * seconds. A point below it is skipped; any other point counts one slot and moves the
     * threshold to the start of the following ten-minute slot.
     */
    private Integer calculationOnlineRate(List<PositionalOld> positionals, Long day) {
        int count = 0;
        Long tmpTime = day;

        for (PositionalOld p : positionals) {
            long vTime = p.getVtime();
            if (p.getVtime() < tmpTime) {
                continue;
            }
            count += 1;
            //考虑一种特殊情况：
            // 比如 有两条定位时间7：40 和  7:55   这时候如果下一个时间片是用8:00，而不是（7:40时间片+10min=7：50）
            DateTime date = new DateTime(vTime * 1000L);
            // Flooring the minute to a multiple of ten keeps slots clock-aligned: 7:40 sets 7:50,
            // so 7:55 still counts and sets 8:00, while 7:43 then 7:48 counts once.
            date = date.withSecondOfMinute(0).withMinuteOfHour(date.get(DateTimeFieldType.minuteOfHour()) / 10 * 10).plusSeconds(TIME_STEP);
            tmpTime = date.getMillis() / 1000L;
        }

        // Each slot stands for 10 minutes, so three slots return 30.
        return count * 10;
    }


}
