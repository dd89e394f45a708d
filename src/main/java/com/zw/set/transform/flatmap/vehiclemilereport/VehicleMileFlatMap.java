/*
 * Computes a total driven mileage per monitor for the monthly vehicle mileage report. flatMap
 * pairs each monitor's positions with its info and calls calculation to sum the GPS mileage gained
 * during driving stretches. It builds one VehicleMileInfo per monitor, stamped with the batch
 * month, and skips monitors without info. The input maps are cleared before the batch is emitted
 * under "VehicleMile".
 */
package com.zw.set.transform.flatmap.vehiclemilereport;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.vehiclemilereport.VehicleMileInfo;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 车辆里程统计报表FlatMap
 */
public class VehicleMileFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -8672049256607794378L;

    private final Map<String, String> params;

    private static final Logger log = LoggerFactory.getLogger(VehicleMileFlatMap.class);

    public VehicleMileFlatMap(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<Tuple2<String, BatchStatsData>> out) throws Exception {
        log.info("开始统计车辆里程统计报表！");
        BatchStatsData statsData = input.f1;
        Long month = statsData.getMonth();
        Map<String, MonitorInfoOld> monitorInfoMap = statsData.getMonitorInfoOldMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<VehicleMileInfo> saveInfo = new ArrayList<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            MonitorInfoOld mi = monitorInfoMap.get(entry.getKey());
            if (mi == null) {
                continue;
            }
            List<PositionalOld> pList = entry.getValue();
            // A monitor with no driving stretch still gets a row, with a total of 0.0.
            Double totalMile = calculation(pList);

            VehicleMileInfo vi = new VehicleMileInfo();
            vi.setMonitorId(mi.getMonitorId());
            vi.setGroupId(mi.getOrganizationId());
            vi.setFirstDay(month);
            vi.setGroupName(mi.getOrganizationName());
            vi.setPlateColorName(mi.getPlateColorName());
            vi.setVehicleType(mi.getVehicleTypeName());
            vi.setMonitorName(mi.getMonitorName());
            vi.setTotalMile(totalMile);
            saveInfo.add(vi);
        }
        statsData.setPositionalMap(null);
        statsData.setMonitorInfoOldMap(null);
        statsData.setVehicleMileInfoList(saveInfo);

        out.collect(Tuple2.of("VehicleMile", statsData));
    }


    /**
     * 计算行驶数据的总里程
     *
     * @param pList 已处理的数据
     */
    private double calculation(List<PositionalOld> pList) {

        // 当前里程 行驶期间开始数据的里程
        Double gpsMile = 0.0;
        // 开始时间 ACC开始时间
        long beginTime = 0;
        //总里程
        double totalMile = 0.0;

        //有效里程
        Double validGpsMile = 0.0;

        /**
         * ACC状态(从末尾取第一位)： 0为OFF，1为ON；
         * 使用当前数据 判断ACC状态
         * 如果ACC状态为ON 且 速度大于0 获取开始时间  获取开始里程
         * 迭代ACC状态 为ON 且 速度大于0 使用当前行 里程 计算
         */
        int size = pList.size();
        // A stretch opens at the first point with ACC on and speed above 0, which sets beginTime
        // and the start mileage. validGpsMile follows the latest such point, and the first
        // non-moving point closes the stretch by adding validGpsMile minus the start. For mileages
        // 100 and 105 (both moving) followed by 108 (stopped), the stretch adds 5, not 8.
        for (int i = 0; i < size; i++) {
            PositionalOld p = pList.get(i);
            Long status = p.getStatus();
            // Points without a status are skipped, including the last one.
            if (status == null) {
                continue;
            }
            String binaryStatus = Long.toBinaryString(status);
            // The last binary digit is the lowest bit of status: status 3 ("11") is ACC on, and
            // status 2 ("10") is ACC off.
            int accStatus = Integer.parseInt(binaryStatus.substring(binaryStatus.length() - 1)); // ACC状态
            Double speed = p.getSpeed(); // 速度

            // 最后数据如果有开始时间 进行里程计算
            if (i == size - 1 && beginTime != 0) {
                p = pList.get(i);
                // 有速度判断就使用当前数据去更新最后一个有效里程值
                if (speed > 0) {
                    validGpsMile = p.getGpsMile();
                }
                //计算行驶期间里程
                double gpsMileSum = validGpsMile - gpsMile;
                //汇总到总里程
                totalMile = totalMile + gpsMileSum;
                continue;
            }
            Double lGpsMile = p.getGpsMile();
            if (accStatus > 0 && speed > 0) {
                if (beginTime == 0) {  //开始时间为0 是行驶开始的数据 设置里程、时间
                    beginTime = p.getVtime();
                    gpsMile = lGpsMile;
                }
                validGpsMile = lGpsMile; //获取有效里程
            } else {
                if (beginTime != 0) {
                    //计算行驶期间里程
                    double gpsMileSum = validGpsMile - gpsMile;
                    // This stop-point value is overwritten at the next stretch's first moving
                    // point before it is used again.
                    validGpsMile = lGpsMile;
                    //汇总到总里程
                    totalMile = totalMile + gpsMileSum;
                    gpsMile = 0D;
                    // A beginTime of 0 is the marker for "no stretch open", so a point whose vtime
                    // is 0 would not register as an open stretch.
                    beginTime = 0;
                }
            }
        }

        // new BigDecimal takes the exact binary value of the double before rounding to 2 decimals,
        // so a sum near 5.126 becomes 5.13.
        return new BigDecimal(totalMile).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
