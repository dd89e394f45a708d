/*
 * Produces a dynamic monitoring row per monitor from the batch's positions and alarms.
 * getDynamicMonitor takes the monitor id and time span from the first and last positions. It then
 * sorts each alarm type into a category counter, marks device abnormality, and tallies alarms,
 * handled alarms and SMS sends. Rows are built by walking the position map, so alarms of monitors
 * without positions are ignored. Both source maps are then nulled and the rows are set on the same
 * record, which is emitted under the key "DynamicMonitor".
 */
package com.zw.set.transform.flatmap.dynamicmonitor;

import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.dynamicmonitor.DynamicMonitorInfo;
import com.zw.set.util.AlarmTypeUtil;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.positional.PositionalOld;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 动态监控报表
 */
public class DynamicMonitorFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>,
        Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = 7823440860207019183L;

    private final Map<String, String> params;

    public DynamicMonitorFlatMap(Map<String, String> params) {
        this.params = params;
    }

    private static final Logger log = LoggerFactory.getLogger(DynamicMonitorFlatMap.class);

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input,
                        Collector<Tuple2<String, BatchStatsData>> out) throws Exception {

        log.info("开始统计动态监控报表！");

        BatchStatsData statsData = input.f1;
        Long day = statsData.getDay();
        Map<String, List<AlarmSourceEntity>> alarmMap = statsData.getAlarmMap();
        Map<String, List<PositionalOld>> positionalMap = statsData.getPositionalMap();
        List<DynamicMonitorInfo> saveInfo = new ArrayList<>();
        DynamicMonitorInfo di;
        // Alarms are looked up by the position map key; a monitor without alarms gets null here,
        // which getDynamicMonitor treats as having no alarms.
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            di = getDynamicMonitor(entry.getValue(), alarmMap.get(entry.getKey()), day);
            // Null is returned only for an empty or null position list, and such a monitor gets no
            // row.
            if (di == null) {
                continue;
            }
            saveInfo.add(di);
        }

        statsData.setPositionalMap(null);
        statsData.setAlarmMap(null);
        statsData.setDynamicMonitorList(saveInfo);
        out.collect(Tuple2.of("DynamicMonitor", statsData));

    }

    /**
     * posFirst and posLast are taken by place in the list, not by comparing vtime, so they are the
     * earliest and latest fixes only if pList is in time order.
     */
    private DynamicMonitorInfo getDynamicMonitor(List<PositionalOld> pList,
                                                 List<AlarmSourceEntity> aList, Long day) {

        if (CollectionUtils.isEmpty(pList)) {
            return null;
        }

        DynamicMonitorInfo di = new DynamicMonitorInfo();
        di.setTime(day);
        PositionalOld first = pList.get(0), last = pList.get(pList.size() - 1);
        di.setVid(first.getMonitorId());
        di.setPosFirst(first.getVtime());
        di.setPosLast(last.getVtime());
        // The organization comes from the last position, while the monitor id comes from the
        // first.
        di.setOid(last.getGroupId());
        boolean flag;
        if (CollectionUtils.isNotEmpty(aList)) {
            for (AlarmSourceEntity a : aList) {
                // flag is reset for each alarm and stays true only for types listed in the switch;
                // it decides whether the alarm reaches the total, handled and SMS counts.
                flag = true;
                switch (a.getAlarmType()) {
                    case 0:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 31:
                    case 2011:
                    case 2012:
                    case 2111:
                    case 2112:
                    case 2211:
                    case 2212:
                        // Each counter is updated by reading its current value and adding one, so
                        // it must start at a non-null value in DynamicMonitorInfo.
                        di.setAlarmOther(di.getAlarmOther() + 1); //其他
                        break;
                    case 1:
                    case 164:
                        di.setAlarmSpeed(di.getAlarmSpeed() + 1);// 超速报警
                        break;
                    case 2:
                        di.setAlarmTired(di.getAlarmTired() + 1); //疲劳驾驶
                        break;
                    case 23:
                        di.setAlarmLine(di.getAlarmLine() + 1); //偏离路线
                        break;
                    case 77:
                    case 7702:
                    case 7703:
                        di.setAlarmDawn(di.getAlarmDawn() + 1);
                        break;
                    case 12611:
                    case 12612:
                    case 12613:
                    case 12614:
                    case 12615:
                    case 12616:
                    case 12617:
                    case 12618:
                    case 12619:
                    case 12620:
                    case 12621:
                    case 12622:
                    case 12623:
                    case 12624:
                    case 12625:
                    case 12626:
                    case 12627:
                    case 12628:
                    case 12629:
                    case 12630:
                    case 12631:
                    case 12632:
                    case 12633:
                    case 12634:
                    case 12635:
                    case 12636:
                    case 12637:
                    case 12638:
                    case 12639:
                    case 12640:
                    case 12641:
                    case 12642:
                        di.setAlarmCamera(di.getAlarmCamera() + 1);// 摄像头异常
                        break;
                    // A type with no case adds to no category and, with flag false, to none of the
                    // totals.
                    default:
                        flag = false;
                        break;
                }
                // This check runs for every alarm, listed or not, so a device-exception type
                // outside the switch still sets the status. Once the status is set to 1, it is
                // never reset for this monitor.
                if (AlarmTypeUtil.deviceException.contains(a.getAlarmType())) {
                    di.setDeviceStatus(1); //设备异常
                }
                // Example: three listed alarms, two with status 1, one of which has handle type
                // "下发短信", give alarmAll 3, alarmHandled 2 and msgNum 1.
                if (flag) {
                    di.setAlarmAll(di.getAlarmAll() + 1); //报警总数
                    if (Objects.equals(a.getStatus(), 1)) {
                        di.setAlarmHandled(di.getAlarmHandled() + 1); //报警处置总数
                        if (Objects.equals(a.getHandleType(), "下发短信")) {
                            di.setMsgNum(di.getMsgNum() + 1);//下发短信数量
                        }
                    }
                }
            }
        }

        return di;
    }

}
