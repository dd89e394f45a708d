/*
 * Loads one day of alarm rows from TDengine and groups them by monitor id. The day runs from the
 * start time computed from "source.advance.day" to 24 hours later. The first getTDAlarmMap caches
 * the result in a static map keyed by that day and queries monitor ids in batches of
 * "load.max.num". The overload with an explicit id list and getSubTDAlarmMap issue a single query
 * and never consult the cache. Alarm timestamps are divided by 1000 before they are returned.
 */
package com.zw.stream.util;

import com.zw.common.util.MonitorUtil;
import com.zw.common.util.TimeUtil;
import com.zw.set.source.function.TDengineSourceBatchFunction;
import com.zw.stream.entity.alarm.AlarmSourceEntity;
import com.zw.stream.entity.subsection.SubAlarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmUtil {
    private static final Logger log = LoggerFactory.getLogger(AlarmUtil.class);

    /**
     * Per-day cache shared by every caller in the JVM. It is replaced whole on a miss, so it holds
     * at most one day, and the explicit-list overload clears it.
     */
    private static Map<String, Map<String, List<AlarmSourceEntity>>> alarmMap = new HashMap<>();

    /**
     * @description: 获取当天实时报警信息
     * @param: [params]
     * @return: java.util.Map<java.lang.String, java.util.List < com.zw.stream.entity.alarm.AlarmSourceEntity>>
     **/
    public static Map<String, List<AlarmSourceEntity>> getTDAlarmMap(Map<String, String> params) throws Exception {
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String day = gatherTime.toString("yyyyMMdd");
        if (alarmMap.get(day) != null) {
            log.info("已读取过当天报警数据。直接返回");
        } else {
            log.info("未读取过当天报警数据。查询TDengine");
            List<String> monitorIdList = MonitorUtil.getMonitorIds(params, gatherTime);
            // Dropping the old map here discards any previous day before the new day is stored.
            alarmMap = new HashMap<>();
            String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
            String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
            // Batch size for the IN clause. For example, with 5 monitor ids and maxNum 2, queries
            // run after ids 2, 4 and 5, so batches hold 2, 2 and 1 ids.
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            int num = 0;
            StringBuilder mids = new StringBuilder();
            TDengineSourceBatchFunction<AlarmSourceEntity> function = new TDengineSourceBatchFunction<>(params, AlarmSourceEntity.class);
            Map<String, List<AlarmSourceEntity>> map = new HashMap<>();
            for (int i = 0; i < monitorIdList.size(); i++) {
                mids.append("'").append(monitorIdList.get(i)).append("',");
                num++;
                // The second condition flushes the final partial batch. An empty id list runs no
                // query and caches an empty map for the day.
                if (num >= maxNum || i == monitorIdList.size() - 1) {
                    String sql = "SELECT monitor_id monitorId,alarm_start_time alarmStartTime,alarm_type alarmtype,monitor_name monitorName,speed,alarm_end_time alarmEndTime,alarm_start_location alarmStartLocation,alarm_end_location alarmEndLocation,alarm_source alarmSource,push_type pushType,handle_status status,`max_speed` speedTop,speed_limit speedLimit,severity,`duration` speedTime,handle_type handleType FROM clbs.alarm WHERE alarm_start_time >= '%s' AND alarm_start_time < '%s' AND monitor_id IN (%s)";
                    // Drops the trailing comma left by the append loop.
                    sql = String.format(sql, startTime, endTime, mids.substring(0, mids.length() - 1));
                    function.setSql(sql);
                    List<AlarmSourceEntity> list = function.get();
                    for (AlarmSourceEntity a : list) {
                        // Both start and end times are divided by 1000. A null end time would
                        // throw here.
                        a.setAlarmStartTime(a.getAlarmStartTime() / 1000);
                        a.setAlarmEndTime(a.getAlarmEndTime() / 1000);
                        map.computeIfAbsent(a.getMonitorId(), v -> new ArrayList<>()).add(a);
                    }
                    // Resets the batch buffer and counter so the next batch starts empty.
                    mids.delete(0, mids.length());
                    num = 0;
                }
            }
            alarmMap.put(day, map);
        }
        return alarmMap.get(day);
    }

    /**
     * Uncached load for a caller-supplied id list in one query, selecting extra driver, mileage,
     * vehicle type and description columns. An empty list makes the substring call below throw.
     */
    public static Map<String, List<AlarmSourceEntity>> getTDAlarmMap(Map<String, String> params, List<String> midList) throws Exception {
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        // Resets the shared day cache even though this overload neither reads nor fills it.
        alarmMap = new HashMap<>();
        String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
        String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
        StringBuilder mids = new StringBuilder();
        TDengineSourceBatchFunction<AlarmSourceEntity> function = new TDengineSourceBatchFunction<>(params, AlarmSourceEntity.class);
        Map<String, List<AlarmSourceEntity>> map = new HashMap<>();
        for (String s : midList) {
            mids.append("'").append(s).append("',");
        }
        String sql = "SELECT monitor_id monitorId,alarm_start_time alarmStartTime,alarm_type alarmtype,monitor_name monitorName,speed,alarm_end_time alarmEndTime" +
                ",alarm_start_location alarmStartLocation,alarm_end_location alarmEndLocation,alarm_source alarmSource,push_type pushType,handle_status status,`max_speed` speedTop" +
                ",speed_limit speedLimit,severity,`duration` speedTime,handle_type handleType" +
                ",zd_driver_id zdDriverId,zd_driver_name zdDriverName,zd_driver_job_number zdDriverJobNumber,zd_driver_org_id zdDriverOrgId,zd_driver_org_name zdDriverOrgName" +
                ",mileage,vehicle_type vehicleType,description FROM clbs.alarm WHERE alarm_start_time >= '%s' AND alarm_start_time < '%s' AND monitor_id IN (%s)";
        sql = String.format(sql, startTime, endTime, mids.substring(0, mids.length() - 1));
        function.setSql(sql);
        List<AlarmSourceEntity> list = function.get();
        for (AlarmSourceEntity a : list) {
            a.setAlarmStartTime(a.getAlarmStartTime() / 1000);
            a.setAlarmEndTime(a.getAlarmEndTime() / 1000);
            map.computeIfAbsent(a.getMonitorId(), v -> new ArrayList<>()).add(a);
        }
        return map;
    }

    /**
     * Maps 0 and 1 to the two source labels; null and any other value give an empty string.
     */
    public static String getAlarmSourceName(Integer alarmSource) {
        if (alarmSource == null) {
            return "";
        }
        switch (alarmSource) {
            case 0:
                return "终端报警";
            case 1:
                return "平台报警";
            default:
                return "";
        }
    }

    /**
     * Loads sub-client alarms from the "<sub.client.id>.alarm" table, with "forklift" as the
     * default prefix. Only the start time is divided by 1000, and an empty id list throws when the
     * trailing comma is cut.
     */
    public static Map<Long, List<SubAlarm>> getSubTDAlarmMap(Map<String, String> params, List<Long> midList) throws Exception {
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
        String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
        StringBuilder mids = new StringBuilder();
        TDengineSourceBatchFunction<SubAlarm> function = new TDengineSourceBatchFunction<>(params, SubAlarm.class);
        Map<Long, List<SubAlarm>> map = new HashMap<>();
        for (Long s : midList) {
            mids.append("'").append(s).append("',");
        }
        String clientId = params.getOrDefault("sub.client.id", "forklift");
        String tableName = clientId + ".alarm";
        String sql = "SELECT alarm_start_time alarmStartTime,monitor_id monitorId, ALARM_TYPE alarmType,status,organization_id enterpriseId,platform_id platformId FROM %s WHERE alarm_start_time >= '%s' AND alarm_start_time < '%s' AND monitor_id IN (%s)";
        sql = String.format(sql, tableName, startTime, endTime, mids.substring(0, mids.length() - 1));
        function.setSql(sql);
        List<SubAlarm> list = function.get();
        for (SubAlarm a : list) {
            a.setAlarmStartTime(a.getAlarmStartTime() / 1000);
            map.computeIfAbsent(a.getMonitorId(), v -> new ArrayList<>()).add(a);
        }
        return map;
    }
}
