/*
 * Turns one batch's GPS points into ACC "on" segments for each monitor, then rolls those segments
 * up into one daily summary per monitor. flatMap takes each monitor's point list and its monitor
 * info and passes them to getAccInfo. getAccInfo reads the ACC bit point by point and opens,
 * extends or closes a working record through handleOpenStatus and handleCloseStatus.
 * handleBasicData works out mileage and duration and keeps a finished segment. Both the detail
 * list and the summary list are set on the same BatchStatsData, which is emitted with its input
 * maps cleared.
 */
package com.zw.set.transform.flatmap.accstatsreport;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.accstatsreport.AccDetailData;
import com.zw.set.entity.accstatsreport.AccStatsData;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * @Description ACC报表处理
 */
public class AccStatsFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(AccStatsFlatMap.class);

    private static final long serialVersionUID = 3888155740701030264L;

    private final Map<String, String> params;

    public AccStatsFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计ACC统计报表！");
        BatchStatsData statsData = input.f1;
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();

        // saveInfo holds every monitor's segments in one flat list for the detail report. map
        // keeps the same segments grouped by monitor id for the summaries built below. A monitor
        // with no info entry, or with no kept segment, is left out of both.
        List<AccDetailData> saveInfo = new ArrayList<>();
        Map<String, List<AccDetailData>> map = new HashMap<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld m = monitorInfoMap.get(entry.getKey());
            if (m == null) {
                continue;
            }
            List<AccDetailData> list = getAccInfo(m, entry.getValue());
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            map.put(m.getMonitorId(), list);
            saveInfo.addAll(list);
        }
        statsData.setAccDetailList(saveInfo);

        Long day = statsData.getDay();
        List<AccStatsData> statsList = new ArrayList<>();
        for (List<AccDetailData> list : map.values()) {
            // Index 0 always exists because empty lists never enter map. Name, organization and
            // group come from the first segment, since handleBasicData fills them from the same
            // monitor info on every segment.
            AccDetailData firstData = list.get(0);
            AccStatsData ad = new AccStatsData();
            ad.setMonitorId(firstData.getMonitorId());
            ad.setDay(day);
            ad.setMonitorName(firstData.getMonitorName());
            ad.setOrgName(firstData.getOrgName());
            ad.setGroupName(firstData.getGroupName());
            // Example: segments lasting 120 and 300 with mileage 0.2 and 1.5 give openNum 2,
            // duration 420 and mile 1.7.
            ad.setOpenNum(list.size());
            ad.setDuration(list.stream().mapToLong(AccDetailData::getDuration).sum());
            ad.setMile(list.stream().mapToDouble(AccDetailData::getMile).sum());
            statsList.add(ad);
        }
        statsData.setAccStatsList(statsList);

        //处理结束，去除数据不再需要传递
        statsData.setPositionalMap(null);
        // Only the result lists travel on in the emitted object, tagged "AccStats".
        statsData.setMonitorInfoOldMap(null);
        out.collect(Tuple2.of("AccStats", statsData));
    }

    /**
     * Walks the points in list order with one working record, so the list must already be sorted
     * by vtime. A segment is kept when an off point follows an open record, when the time since
     * the last on point reaches the gap limit, or when the list ends while a segment is open.
     */
    private List<AccDetailData> getAccInfo(MonitorInfoOld m, List<PositionalOld> pList) {
        List<AccDetailData> accDetailList = new ArrayList<>();
        AccDetailData accDetailData = new AccDetailData();
        for (int i = 0; i < pList.size(); i++) {
            PositionalOld p = pList.get(i);
            int acc = 0;
            if (p.getStatus() != null) {
                Long decimalStatus = p.getStatus();
                String binaryStatus = Long.toBinaryString(decimalStatus);
                // The last binary digit is the lowest status bit, so acc is 1 for an odd status
                // and 0 for an even one. A null status counts as off.
                acc = Integer.parseInt(binaryStatus.substring(binaryStatus.length() - 1));
            }
            //若上一个ACC状态对应的时间与当前ACC状态间隔超过6分钟（此时上一个ACC关闭消息被吞），则将上一报告保存
            if (accDetailData.getLastTime() != null && (p.getVtime() - accDetailData.getLastTime()) >= 360) {
                handleBasicData(accDetailData, m, accDetailList);
                accDetailData = new AccDetailData();
            }
            //遍历各GPS点，当状态为开启时，更新状态开启的信息；当状态为关闭时，更新状态关闭信息，同时保存完整报告；若报告已开启，无关闭信息，则保存当前报告（临时性）
            //若第一个状态消息为关闭状态，则不处理
            if (acc == 1) {
                accDetailData.setLastTime(p.getVtime());
                if (accDetailData.getOpenTime() == null) {
                    handleOpenStatus(accDetailData, p);
                }
                //状态开启的基础上，ACC钥匙状态的关闭，必然要更新最后一次状态关闭的信息
                handleCloseStatus(accDetailData, p);
                // A segment still open at the final point is kept as it stands, ending at that
                // point.
                if (i == pList.size() - 1) {
                    handleBasicData(accDetailData, m, accDetailList);
                }
            } else {
                //若状态为关闭但之前的开启ACC钥匙状态未收到对应关闭消息，则最后一次状态关闭的信息为当前消息附带的信息
                if (accDetailData.getOpenTime() != null) {
                    handleCloseStatus(accDetailData, p);
                    handleBasicData(accDetailData, m, accDetailList);
                    accDetailData = new AccDetailData();
                }
            }
        }
        return accDetailList;
    }

    /**
     * 关闭时保存结果添加通用内容，新建之后不修改的部分的一些基本信息
     *
     * @param accDetailData
     * @param m
     */
    private void handleBasicData(AccDetailData accDetailData, MonitorInfoOld m, List<AccDetailData> accDetailList) {
        // Mileage goes through its string form, so the subtraction uses the decimal digits rather
        // than binary doubles. Both open and close mileage must already be set. Example: open
        // 100.04 and close 100.26 give 0.22, which rounds half-up to 0.2.
        BigDecimal openMile = new BigDecimal(accDetailData.getOpenMile().toString());
        BigDecimal closeMile = new BigDecimal(accDetailData.getCloseMile().toString());
        // 里程精度1位小数
        double mile = closeMile.subtract(openMile).setScale(1, RoundingMode.HALF_UP).doubleValue();
        String vehicleType = m.getVehicleTypeName();
        // A segment with no mileage gain after rounding is dropped, unless the vehicle type equals
        // one of the two names listed.
        if (Objects.equals(vehicleType, "气吊车") || Objects.equals(vehicleType, "高架车") || mile > 0) {
            accDetailData.setMile(mile);
            accDetailData.setMonitorId(m.getMonitorId());
            accDetailData.setMonitorName(m.getMonitorName());
            accDetailData.setOrgName(m.getOrganizationName());
            accDetailData.setGroupName(m.getGroupNames());
            accDetailData.setDuration(accDetailData.getCloseTime() - accDetailData.getOpenTime());
            // The list receives a separate bean filled by property copy, not the working record
            // itself.
            AccDetailData saveData = new AccDetailData();
            BeanUtils.copyProperties(accDetailData, saveData);
            accDetailList.add(saveData);
        }
    }

    /**
     * 处理状态开启信息
     *
     * @param accDetailData
     * @param p
     */
    private void handleOpenStatus(AccDetailData accDetailData, PositionalOld p) {
        // Coordinates keep any earlier value when the point has none, while location and mileage
        // are set even when they are null.
        accDetailData.setOpenTime(p.getVtime());
        if (p.getLongitude() != null) {
            accDetailData.setOpenLongitude(p.getLongitude());
        }
        if (p.getLatitude() != null) {
            accDetailData.setOpenLatitude(p.getLatitude());
        }
        accDetailData.setOpenLocation(p.getFormattedAddress());
        accDetailData.setOpenMile(p.getGpsMile());
    }

    /**
     * 处理状态关闭信息
     *
     * @param accDetailData
     * @param p
     */
    private void handleCloseStatus(AccDetailData accDetailData, PositionalOld p) {
        // Called on every on-point and on the closing off-point, so the latest call decides where
        // the segment ends.
        accDetailData.setCloseTime(p.getVtime());
        if (p.getLongitude() != null) {
            accDetailData.setCloseLongitude(p.getLongitude());
        }
        if (p.getLatitude() != null) {
            accDetailData.setCloseLatitude(p.getLatitude());
        }
        accDetailData.setCloseLocation(p.getFormattedAddress());
        accDetailData.setCloseMile(p.getGpsMile());
    }
}
