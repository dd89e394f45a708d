/*
 * Loads schedule definitions from MySQL and indexes them in memory. getScheduledInfo and
 * getAllScheduledInfo each run one grouped query through MysqlSourceBatchFunction, yielding one
 * ScheduledInfo per schedule with its linked monitor ids joined into peopleIds.
 * handleScheduledItemData groups schedule items by schedule id. handleScheduledData then attaches
 * those item lists to the schedules and, in one overload, also builds lookup maps. The item map
 * must therefore be built before handleScheduledData is called.
 */
package com.zw.set.util;

import com.zw.set.entity.scheduled.ScheduledInfo;
import com.zw.set.entity.scheduled.ScheduledItemInfo;
import com.zw.set.source.function.MysqlSourceBatchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 定时提交相关处理 工具类
 */
public class ScheduledUtil {

    /**
     * Item query template: %s takes a comma-separated list of quoted schedule ids, and only rows
     * with flag 1 come back. Ordering by schedule id then start_time keeps each schedule's items
     * in start order, which handleScheduledItemData preserves when grouping.
     */
    public static final String QUERY_SQL = "SELECT scheduled_info_id AS scheduledInfoId," +
            "start_time AS startTime," +
            "end_time AS endTime " +
            "FROM clbs.zw_m_scheduled_item_info " +
            " WHERE scheduled_info_id IN (%s) " +
            "AND flag = 1 " +
            "ORDER BY scheduled_info_id,start_time";


    /**
     * 查询定时信息，及定时提交的监控对象信息
     */
    public static List<ScheduledInfo> getScheduledInfo(Map<String, String> params, Set<String> scheduledIdSet) throws Exception {
        // Builds the IN list: ids {a, b} give 'a','b', with a trailing comma that is cut off
        // below. The set's iteration order decides the sequence, which does not matter for IN.
        StringBuilder sb = new StringBuilder();
        // 转义引号和反斜杠，避免拼接进 SQL 时被注入
        scheduledIdSet.forEach(v -> sb.append("'").append(v.replace("\\", "\\\\").replace("'", "''")).append("'").append(","));
        // An empty set leaves no comma, so lastIndexOf returns -1 and substring(0, -1) throws;
        // callers must pass at least one id.
        int lastNum = sb.lastIndexOf(",");
        String scheduledIdStr = sb.substring(0, lastNum);
        // Returns one row per schedule. The INNER JOINs keep only schedules with at least one
        // active link (psi.flag = 1) whose monitor also has an active config row (mc.flag = 1),
        // and GROUP_CONCAT DISTINCT joins those monitor ids into peopleIds without repeats.
        String sql1 = "SELECT si.id,si.scheduled_name scheduledName," +
                "GROUP_CONCAT(DISTINCT psi.monitor_id SEPARATOR ',')" +
                " peopleIds " +
                " FROM clbs.zw_m_scheduled_info si " +
                "INNER JOIN clbs.zw_m_monitor_scheduled_info psi " +
                "ON si.id = psi.scheduled_info_id AND psi.flag = 1 " +
                "INNER JOIN clbs.zw_m_config mc " +
                "ON psi.monitor_id = mc.vehicle_id AND mc.flag = 1 " +
                "WHERE si.id IN (%s) " +
                "GROUP BY si.id";
        sql1 = String.format(sql1, scheduledIdStr);
        return new MysqlSourceBatchFunction<ScheduledInfo>(params, sql1, ScheduledInfo.class).get();
    }


    /**
     * 查询所有定时信息，及定时提交的监控对象信息
     */
    public static List<ScheduledInfo> getAllScheduledInfo(Map<String, String> params) throws Exception {
        // Uses the same join and grouping as getScheduledInfo but has no id filter, and it also
        // reads each schedule's start and end dates.
        String sql1 = "SELECT si.id,si.scheduled_name scheduledName,si.start_date startDate,si.end_date endDate," +
                " GROUP_CONCAT(DISTINCT psi.monitor_id SEPARATOR ',')" +
                " peopleIds " +
                " FROM clbs.zw_m_scheduled_info si " +
                "INNER JOIN clbs.zw_m_monitor_scheduled_info psi " +
                "ON si.id = psi.scheduled_info_id AND psi.flag = 1 " +
                "INNER JOIN clbs.zw_m_config mc " +
                "ON psi.monitor_id = mc.vehicle_id AND mc.flag = 1 " +
                "GROUP BY si.id";
        return new MysqlSourceBatchFunction<ScheduledInfo>(params, sql1, ScheduledInfo.class).get();
    }


    /**
     * 处理 定时提交的 详细信息
     */
    public static Map<String, List<ScheduledItemInfo>> handleScheduledItemData(List<ScheduledItemInfo> infoList) {
        // Groups items by schedule id, keeping input order inside each list: items for s1, s2, s1
        // give {s1: [first, third], s2: [second]}. An empty input gives an empty map.
        Map<String, List<ScheduledItemInfo>> itemMap = new HashMap<>();
        infoList.forEach(v -> {
            List<ScheduledItemInfo> list = itemMap.computeIfAbsent(v.getScheduledInfoId(), k -> new ArrayList<>());
            list.add(v);
        });
        return itemMap;
    }


    /**
     * Attaches each schedule's items, puts the schedule under its id in scheduledMap (replacing
     * any earlier entry) and builds the reverse index peopleScheduledMap from monitor id to
     * schedule ids; both maps are filled in place. A schedule with no entry in itemMap gets a null
     * item list. peopleIds must be non-null: "m1,m2" on schedule s1 appends s1 to the lists of m1
     * and m2, so a monitor in several schedules collects every id in input order.
     */
    public static void handleScheduledData(List<ScheduledInfo> infoList, Map<String, List<ScheduledItemInfo>> itemMap,
                                           Map<String, ScheduledInfo> scheduledMap,
                                           Map<String, List<String>> peopleScheduledMap) {
        infoList.forEach(v -> {
            String sid = v.getId();
            v.setItemInfoList(itemMap.get(sid));
            scheduledMap.put(sid, v);
            String[] peopleIdsArr = v.getPeopleIds().split(",");
            for (String pid : peopleIdsArr) {
                peopleScheduledMap.computeIfAbsent(pid, k -> new ArrayList<>()).add(sid);
            }
        });
    }

    /**
     * Only attaches item lists and builds no lookup maps; schedules without items again receive
     * null.
     */
    public static void handleScheduledData(List<ScheduledInfo> infoList, Map<String, List<ScheduledItemInfo>> itemMap) {
        infoList.forEach(v -> {
            String sid = v.getId();
            v.setItemInfoList(itemMap.get(sid));
        });
    }
}
