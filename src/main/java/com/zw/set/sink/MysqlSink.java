/*
 * Writes batches of computed report statistics to MySQL from a Flink stream. Each record pairs a
 * report-type key with a BatchStatsData holder. open builds one MysqlService per parallel instance
 * from the parameter map. invoke uses the key to choose which lists of the holder go to which
 * service writers, along with a table suffix, a day/month value or two extra values that select
 * the target. The heat-map branch also pushes a compressed JSON copy of its list to Redis, and
 * keys that match no case are dropped without a write or a log line.
 */
package com.zw.set.sink;

import com.alibaba.fastjson.JSON;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.RedisClient;
import com.zw.common.util.service.MysqlService;
import com.zw.common.util.service.impl.MysqlServiceImpl;
import com.zw.set.entity.BatchStatsData;
import com.zw.set.entity.lyxj.HeatMapEntity;
import com.zw.set.util.ZipUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Input f0 is the report-type key matched by the switch and f1 is the data. The key strings must
 * equal the case labels exactly, including letter case, because a Java string switch compares with
 * equals.
 */
public class MysqlSink extends RichSinkFunction<Tuple2<String, BatchStatsData>> {

    private static final long serialVersionUID = -3738550032981611572L;
    private static final Logger log = LoggerFactory.getLogger(MysqlSink.class);
    /**
     * Connection settings handed to AlarmEnv in open; they are kept as a field so they travel with
     * the serialized function to each parallel instance.
     */
    Map<String, String> params;
    /**
     * Created in open rather than in the constructor, so it is still null when the function is
     * serialized and shipped; invoke relies on open having run first.
     */
    MysqlService mysqlService;

    public MysqlSink(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void open(Configuration parameters) throws Exception {
        // One data source and service per parallel sink instance, reused for every record until
        // the task ends.
        DataSource mysqlDataSource = AlarmEnv.getMysqlDataSource(params);
        mysqlService = new MysqlServiceImpl(mysqlDataSource);
    }

    @Override
    public void invoke(Tuple2<String, BatchStatsData> value, Context context) throws Exception {
        // A null payload is logged with its key and skipped, so an empty batch never reaches any
        // writer.
        if (value.f1 == null) {
            log.info(value.f0 + "数据为空！跳过存储");
            return;
        }
        BatchStatsData data = value.f1;
        // There is no default branch, so an unknown key writes nothing and logs nothing. Within a
        // case the writes run in the listed order, and an exception from one stops the rest of
        // that case and propagates out of invoke.
        switch (value.f0) {
            case "TerminalFailure":
                // The terminal-failure data is held as a map. Only its values are written, copied
                // into a new list in the map's iteration order, and the keys are discarded.
                mysqlService.addTerminalFailure(data.getTableSuffix(), new ArrayList<>(data.getTerminalFailureQueryMap().values()));
                log.info("完成统计终端失效报表！");
                break;
            case "FalseAlarm":
                mysqlService.addFalseAlarm(data.getTableSuffix(), data.getFalseAlarmQueryList());
                log.info("完成统计报警误报报表！");
                break;
            case "ScheduledInfo":
                // Three writers share one suffix, and each gets its own list from the same holder.
                mysqlService.addScheduledInfo(data.getTableSuffix(), data.getScheduledReportList());
                mysqlService.addAttendanceDetail(data.getTableSuffix(), data.getAttendanceDetailList());
                mysqlService.addAttendanceDay(data.getTableSuffix(), data.getAttendanceDayList());
                log.info("完成统计对讲报表！");
                break;
            case "LastPositional":
                mysqlService.addLastPositional(data.getTableSuffix(), data.getLastLocationList());
                log.info("完成两客一危-最后在线位置报表！");
                break;
            case "LocationInterrupt":
                mysqlService.addLocationInterrupt(data.getTableSuffix(), data.getLocationInterruptDetailList());
                log.info("完成两客一危-定位中断明细报表！");
                break;
            case "OfflineDisplace":
                mysqlService.addOfflineDisplace(data.getTableSuffix(), data.getOfflineDisplaceDetailList());
                log.info("完成两客一危-离线位移明细报表！");
                break;
            case "LocationStats":
                mysqlService.addLocationStats(data.getTableSuffix(), data.getLocationStatsDetailList());
                log.info("完成两客一危-定位明细统计（有效/无效）报表！");
                break;
            case "MsgIssueStats":
                mysqlService.addMsgIssueStats(data.getTableSuffix(), data.getMsgIssueStatList());
                log.info("完成两客一危-消息下发统计报表！");
                break;
            case "VideoPolling":
                mysqlService.addVideoPolling(data.getTableSuffix(), data.getVideoPollingStatList());
                log.info("完成两客一危-视频巡检统计报表！");
                break;
            case "OfflineDisplaceCnt":
                // The Cnt variants read the same detail list as the plain OfflineDisplace and
                // LocationInterrupt cases but go through a different writer, so the key alone
                // decides which one runs.
                mysqlService.addOfflineDisplaceCnt(data.getTableSuffix(), data.getOfflineDisplaceDetailList());
                log.info("完成两客一危-离线位移明细统计报表！");
                break;
            case "LocationInterruptCnt":
                mysqlService.addLocationInterruptCnt(data.getTableSuffix(), data.getLocationInterruptDetailList());
                log.info("完成两客一危-定位中断明细统计报表！");
                break;
            case "MileageStats":
                mysqlService.addMileageStats(data.getTableSuffix(), data.getMileageStatList());
                log.info("完成里程统计报表！");
                break;
            case "VehicleMile":
                // VehicleMile and the monthly online report select their target by the day/month
                // value rather than by the table suffix.
                mysqlService.addVehicleMile(data.getDayMonth(), data.getVehicleMileInfoList());
                log.info("完成车辆里程统计报表！");
                break;
            case "TravelReport":
                mysqlService.addTravelReport(data.getTableSuffix(), data.getTravelReportList());
                log.info("完成行驶统计报表！");
                break;
            case "ParkingReport":
                mysqlService.addParkingReport(data.getTableSuffix(), data.getParkingInfoList());
                log.info("完成停止统计报表！");
                break;
            case "IntegratedStats":
                mysqlService.addIntegratedStats(data.getTableSuffix(), data.getIntegratedStatsList());
                log.info("完成综合统计报表！");
                break;
            case "WorkingReport":
                mysqlService.addWorkingInfo(data.getTableSuffix(), data.getWorkingInfoList());
                mysqlService.addWorkingDetail(data.getTableSuffix(), data.getWorkingDetailList());
                log.info("完成工时统计报表！");
                break;
            case "TravelDetail":
                mysqlService.addTravelDetail(data.getTableSuffix(), data.getTravelDetailList());
                log.info("完成行驶明细统计报表！");
                break;
            case "OnlineMonthReport":
                mysqlService.addMonitorOnlineMonth(data.getDayMonth(), data.getMonitorOnlineList());
                mysqlService.addOrgOnlineMonth(data.getDayMonth(), data.getOrgOnlineList());
                mysqlService.addAreaOnlineMonth(data.getDayMonth(), data.getAreaOnlineList());
                log.info("完成上线率月统计报表！");
                break;
            case "OutAreaReport":
                mysqlService.addOutArea(data.getTableSuffix(), data.getOutAreaList());
                log.info("完成出区划累计时长统计报表！");
                break;
            case "HotSpotStats":
                mysqlService.addHotSpot(data.getTableSuffix(), data.getHotSpotList());
                log.info("完成城市轨迹分布图统计报表！");
                break;
            case "AccStats":
                mysqlService.addAccDetail(data.getTableSuffix(), data.getAccDetailList());
                mysqlService.addAccStats(data.getTableSuffix(), data.getAccStatsList());
                log.info("完成ACC统计报表！");
                break;
            case "TrackFull":
                mysqlService.addTrackFullDetail(data.getTableSuffix(), data.getTrackFullDetailList());
                // The two month writers take other1 and other2 instead of the suffix, while the
                // detail writer above uses the suffix, so one record can reach differently
                // selected targets.
                mysqlService.addTrackFullMonitorMonth(data.getOther1(), data.getOther2(), data.getTrackFullMonitorMonthList());
                mysqlService.addTrackFullOrgMonth(data.getOther1(), data.getOther2(), data.getTrackFullOrgMonthList());
                log.info("完成轨迹完整率统计报表！");
                break;
            case "SiChuanTired":
                mysqlService.addTiredMonitorDay(data.getTableSuffix(), data.getTiredMonitorDayList());
                mysqlService.addTiredOrgDay(data.getTableSuffix(), data.getTiredOrgDayList());
                log.info("完成四川缺失报表-日（疲劳）统计报表！");
                break;
            case "SiChuanOverSpeed":
                mysqlService.addOverSpeedMonitorDay(data.getTableSuffix(), data.getOverSpeedMonitorDayList());
                mysqlService.addOverSpeedOrgDay(data.getTableSuffix(), data.getOverSpeedOrgDayList());
                log.info("完成四川缺失报表-日（超速）统计报表！");
                break;
            case "SiChuanLineDeviate":
                mysqlService.addLineDeviateMonitorDay(data.getTableSuffix(), data.getLineDeviateMonitorDayList());
                mysqlService.addLineDeviateOrgDay(data.getTableSuffix(), data.getLineDeviateOrgDayList());
                log.info("完成四川缺失报表-日（路线偏离）统计报表！");
                break;
            case "AlarmReport":
                mysqlService.addAlarmReport(data.getTableSuffix(), data.getAlarmReportList());
                log.info("完成报警统计报表！");
                break;
            case "SiChuanTiredMonth":
                // The monthly Sichuan cases feed the day-named getters into the month writers;
                // only the key decides whether the daily or the monthly writers receive those
                // lists.
                mysqlService.addTiredMonitorMonth(data.getTableSuffix(), data.getTiredMonitorDayList());
                mysqlService.addTiredOrgMonth(data.getTableSuffix(), data.getTiredOrgDayList());
                log.info("完成四川缺失报表-月（疲劳）统计报表！");
                break;
            case "SiChuanOverSpeedMonth":
                mysqlService.addOverSpeedMonitorMonth(data.getTableSuffix(), data.getOverSpeedMonitorDayList());
                mysqlService.addOverSpeedOrgMonth(data.getTableSuffix(), data.getOverSpeedOrgDayList());
                log.info("完成四川缺失报表-月（超速）统计报表！");
                break;
            case "SiChuanLineDeviateMonth":
                mysqlService.addLineDeviateMonitorMonth(data.getTableSuffix(), data.getLineDeviateMonitorDayList());
                mysqlService.addLineDeviateOrgMonth(data.getTableSuffix(), data.getLineDeviateOrgDayList());
                log.info("完成四川缺失报表-月（路线偏离）统计报表！");
                break;
            case "DynamicMonitor":
                mysqlService.addDynamicMonitor(data.getTableSuffix(), data.getDynamicMonitorList());
                log.info("完成动态监控统计报表！");
                break;
            case "MonitorInfoStats":
                mysqlService.addMonitorInfoStats(data.getTableSuffix(), data.getMonitorStatsList());
                log.info("完成车辆信息统计日报表！");
                break;
            case "OrgInfoStatsDay":
                mysqlService.addOrgInfoStats(data.getTableSuffix(), data.getOrgStatsDayList());
                log.info("完成企业信息统计日报表！");
                break;
            case "OrgInfoStatsMonth":
                // The daily and monthly organisation stats read the same list, and so do the two
                // PlatConnect cases below; the key alone chooses the writer.
                mysqlService.addOrgInfoStatsMonth(data.getTableSuffix(), data.getOrgStatsDayList());
                log.info("完成企业信息统计月报表！");
                break;
            case "PassPointStats":
                mysqlService.addPassPointMonitorStats(data.getTableSuffix(), data.getPassPointMonitorStatsList());
                mysqlService.addPassPointOrgStats(data.getTableSuffix(), data.getPassPointOrgStatsList());
                log.info("完成途经点统计报表！");
                break;
            case "PlatConnectStatsDay":
                mysqlService.addPlatConnectStatsDay(data.getTableSuffix(), data.getPlatConnectStatsList());
                log.info("完成平台连接情况日报表！");
                break;
            case "PlatConnectStatsMonth":
                mysqlService.addPlatConnectStatsMonth(data.getTableSuffix(), data.getPlatConnectStatsList());
                log.info("完成平台连接情况月报表！");
                break;
            case "FailureFlagStats":
                mysqlService.addFailureFlagStats(data.getTableSuffix(), data.getFailureFlagStatsList());
                log.info("完成报警漏报报表！");
                break;
            case "ViolationsAlarm":
                mysqlService.addViolationsAlarm(data.getTableSuffix(), data.getViolationsAlarmDayList());
                log.info("完成违规异常及告警统计报表！");
                break;
            case "HeatMapStats":
                List<HeatMapEntity> heatMapEntityList = data.getHeatMapEntityList();
                // The list is written to MySQL before the emptiness check, so the writer receives
                // it even when it is empty or null.
                mysqlService.addHeatMap(data.getTableSuffix(), heatMapEntityList);
                // Only a non-empty list refreshes the cache, so an empty batch leaves any earlier
                // heatMapCache value in place.
                if (CollectionUtils.isNotEmpty(heatMapEntityList)) {
                    // Serializes the list to JSON with fastjson, compresses it with ZipUtil and
                    // stores the result under the fixed key heatMapCache, passing 14 as the third
                    // argument of setString.
                    String compress = ZipUtil.compress(JSON.toJSONString(heatMapEntityList));
                    RedisClient.setString("heatMapCache", compress, 14);
                }
                log.info("完成热力图统计！");
                break;
        }
    }
}
