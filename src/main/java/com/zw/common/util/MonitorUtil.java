/*
 * Builds and caches two lookup tables of monitored objects in static fields shared across the JVM.
 * monitorInfoMap comes from MySQL config rows enriched with per-monitor Redis hashes.
 * subMonitorInfoMap comes from a join over customer-center tables for one client code. Both are
 * loaded lazily by class-synchronized methods on first use, and these methods do not reload them
 * once set. Other helpers map plate color codes to names and collect monitor ids from these maps,
 * a monthly MySQL table or Redis keys.
 */
package com.zw.common.util;

import com.zw.set.source.function.MysqlSourceBatchFunction;
import com.zw.stream.entity.f3.message.MonitorInfoOld;
import com.zw.stream.entity.subsection.SubMonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class MonitorUtil {
    /**
     * Stays null until initMonitorInfo finishes; keyed by monitor id.
     */
    public static Map<String, MonitorInfoOld> monitorInfoMap;
    public static Map<Long, SubMonitorInfo> subMonitorInfoMap;

    public static String getPlateColorStr(String plateColor) {
        String plateColorName = "";
        // A code outside the listed cases gives "", and a null plateColor throws
        // NullPointerException because switching on a String dereferences it.
        switch (plateColor) {
            case "1":
                plateColorName = "蓝色";
                break;
            case "2":
                plateColorName = "黄色";
                break;
            case "3":
                plateColorName = "黑色";
                break;
            case "4":
                plateColorName = "白色";
                break;
            case "5":
                plateColorName = "绿色";
                break;
            case "93":
                plateColorName = "黄绿色";
                break;
            case "94":
                plateColorName = "渐变绿色";
                break;
            case "9":
                plateColorName = "其他";
                break;
        }
        return plateColorName;
    }

    public static synchronized Map<String, MonitorInfoOld> getMonitorInfoMap(Map<String, String> params) throws Exception {
        // Both this method and initMonitorInfo synchronize on the class, so concurrent first calls
        // load the data only once.
        if (monitorInfoMap == null) {
            initMonitorInfo(params); // 监控对象
        }
        return monitorInfoMap;
    }

    public static synchronized void initMonitorInfo(Map<String, String> params) throws Exception {
        // The null check is repeated because initMonitorInfo is public and may be called directly.
        if (monitorInfoMap == null) {
            String sql = "SELECT c.vehicle_id monitorId,c.access_network accessNetwork FROM clbs.zw_m_config c WHERE c.flag = 1";
            Map<String, MonitorInfoOld> map = new HashMap<>();
            List<MonitorInfoOld> list = new MysqlSourceBatchFunction<>(params, sql, MonitorInfoOld.class).get();
            // A later row with the same monitorId replaces the earlier one.
            for (MonitorInfoOld m : list) {
                map.put(m.getMonitorId(), m);
            }
            AlarmEnv.initRedisEnv(params);
            // Redis results are keyed by the full Redis key, which handleData rebuilds as the
            // MONITOR_CONFIG_INFO prefix plus the monitor id.
            Map<String, Map<String, String>> monitorDetailMap = RedisClient.hGetAll(ConfKeys.MONITOR_CONFIG_INFO + "*", 10);
            handleData(map, monitorDetailMap);
            // The field is assigned only after both loads and the merge succeed, so a failure
            // leaves it null and the next call retries from scratch.
            monitorInfoMap = map;
        }
    }

    private static void handleData(Map<String, MonitorInfoOld> map, Map<String, Map<String, String>> monitorDetailMap) {
        if (MapUtils.isNotEmpty(monitorDetailMap)) {
            for (Map.Entry<String, MonitorInfoOld> entry : map.entrySet()) {
                String key = ConfKeys.MONITOR_CONFIG_INFO + entry.getKey();
                MonitorInfoOld m = entry.getValue();
                // Monitors with no Redis hash keep only their MySQL columns. For matched ones,
                // string fields are overwritten even when the hash lacks them, which sets them to
                // null.
                if (monitorDetailMap.containsKey(key)) {
                    Map<String, String> detail = monitorDetailMap.get(key);
                    m.setMonitorName(detail.get(ConfKeys.REDIS_10_MONITOR_NAME));
                    m.setGroupNames(detail.get(ConfKeys.REDIS_10_GROUP_NAME));
                    String plateColor = detail.get(ConfKeys.REDIS_10_PLATE_COLOR);
                    if (StringUtils.isNotBlank(plateColor)) {
                        // Numeric fields are parsed only when non-blank; a non-numeric value
                        // throws NumberFormatException, which aborts initMonitorInfo.
                        m.setPlateColor(Integer.valueOf(plateColor));
                        m.setPlateColorName(getPlateColorStr(plateColor));
                    }
                    String vehicleType = detail.get(ConfKeys.REDIS_10_VEHICLE_TYPE_NAME);
                    // When the vehicle type name is blank, the generic type name field is used
                    // instead.
                    if (StringUtils.isNotBlank(vehicleType)) {
                        m.setVehicleTypeName(detail.get(ConfKeys.REDIS_10_VEHICLE_TYPE_NAME));
                    } else {
                        m.setVehicleTypeName(detail.get(ConfKeys.REDIS_10_TYPE_NAME));
                    }

                    String monitorType = detail.get(ConfKeys.REDIS_10_MONITOR_TYPE);
                    if (StringUtils.isNotBlank(monitorType)) {
                        m.setMonitorType(Integer.valueOf(monitorType));
                    }
                    m.setProfessionalNames(detail.get(ConfKeys.REDIS_10_PROFESSIONAL_NAMES));
                    m.setOrganizationId(detail.get(ConfKeys.REDIS_10_ORG_ID));
                    m.setOrganizationName(detail.get(ConfKeys.REDIS_10_ORG_NAME));
                    String isStart = detail.get(ConfKeys.REDIS_10_IS_START);
                    if (StringUtils.isNotBlank(isStart)) {
                        m.setIsStart(Integer.valueOf(isStart));
                    }
                    m.setProvinceId(detail.get(ConfKeys.REDIS_10_PROVINCE_ID));
                    m.setCityId(detail.get(ConfKeys.REDIS_10_CITY_ID));
                    m.setProvince(detail.get(ConfKeys.REDIS_10_PROVINCE));
                    m.setCity(detail.get(ConfKeys.REDIS_10_CITY));
                    m.setCounty(detail.get(ConfKeys.REDIS_10_COUNTY));
                    m.setDeviceNumber(detail.get(ConfKeys.REDIS_10_DEVICE_NUMBER));
                    m.setTerminalManufacturer(detail.get(ConfKeys.REDIS_10_TERMINAL_MANUFACTURER));
                    String deviceType = detail.get(ConfKeys.REDIS_10_DEVICE_TYPE);
                    if (StringUtils.isNotBlank(deviceType)) {
                        m.setDeviceType(Integer.valueOf(deviceType));
                    }
                    m.setTerminalType(detail.get(ConfKeys.REDIS_10_TERMINAL_TYPE));
                }
            }
        }
    }

    public static MonitorInfoOld getMonitorInfo(String monitorId) {
        // This does not trigger loading: calling it before the map is set throws
        // NullPointerException, and an unknown id returns null.
        return monitorInfoMap.get(monitorId);
    }

    public static List<String> getMonitorIds(Map<String, String> params, DateTime gatherTime) throws Exception {
        // Returns a fresh list, so callers may change it without touching the cached map.
        return new ArrayList<>(getMonitorInfoMap(params).keySet());
    }

    public static List<Long> getSubMonitorIds(Map<String, String> params) throws Exception {
        return new ArrayList<>(getSubMonitorInfoMap(params).keySet());
    }

    /**
     * 从mysql读取midList
     *
     * @param params
     * @param gatherTime
     * @return
     * @throws Exception
     */
    private static List<String> loadMidFromMysql(Map<String, String> params, DateTime gatherTime) throws Exception {
        String sql = "SELECT MONITOR_ID FROM clbs.GATHER_STATUS_%s WHERE DAY = %d";
        // The table name takes the yyyyMM form of gatherTime, and DAY is matched against
        // gatherTime in epoch seconds.
        sql = String.format(sql, gatherTime.toString("yyyyMM"), gatherTime.getMillis() / 1000l);
        List<String> monitorIds = new MysqlSourceBatchFunction<>(params, sql, String.class).get();
        return monitorIds;
    }

    /**
     * 从redis读取midList
     *
     * @param params
     * @param gatherTime
     * @return
     */
    private static Set<String> loadMidFromRedis(Map<String, String> params, DateTime gatherTime) {
        AlarmEnv.initRedisEnv(params);
        long day = gatherTime.getMillis() / 1000l;
        // Matches keys shaped id|day|p for the given day in epoch seconds. The monitor id is the
        // part before the first |, so key m1|123|p yields m1, and the set drops duplicates.
        String pattern = "*\\|" + day + "\\|p";
        Set<String> redisKeys = RedisClient.getKeysByPattern(pattern, 1);

        Set<String> monitorIds = new HashSet<>();
        if (CollectionUtils.isNotEmpty(redisKeys)) {
            for (String key : redisKeys) {
                monitorIds.add(key.split("\\|")[0]);
            }
        }
        return monitorIds;
    }

    public static synchronized Map<Long, SubMonitorInfo> getSubMonitorInfoMap(Map<String, String> params) throws Exception {
        if (subMonitorInfoMap == null) {
            initSubMonitorInfo(params);
        }
        return subMonitorInfoMap;
    }

    public static synchronized void initSubMonitorInfo(Map<String, String> params) throws Exception {
        if (subMonitorInfoMap == null) {
            // The sub.client.code parameter must be present and an integer. When it is absent, the
            // default is the key text itself, which Integer.valueOf rejects with
            // NumberFormatException.
            Integer clientIdCode = Integer.valueOf(params.getOrDefault("sub.client.code", "sub.client.code"));
            String sql = "select a.monitor_id monitorId, mi.monitor_name monitorName, mi.vehicle_type vehicleType, a.platform_id PLATFORM_ID,api.name platformName, mi.organization_id organizationId,oi.name organizationName, " +
                    "mi.trans_type industryCategoryId,ica.name industryCategory, mi.plate_color plateColor,oi.trans_type entIndustryCategoryId, icb.name entIndustryCategory " +
                    "from `customer-center`.platform_bind_monitor a " +
                    "inner join `customer-center`.monitor_info mi on a.monitor_id = mi.monitor_id and a.client_info_id=mi.client_info_id and mi.client_info_id = %d " +
                    "left join `customer-center`.organization_info oi on mi.organization_id = oi.id and a.client_info_id=oi.client_info_id and oi.client_info_id = %d " +
                    "left join `customer-center`.access_platform_info api on a.platform_id = api.platform_id and a.client_info_id=api.client_info_id and api.client_info_id = %d " +
                    "left join `customer-center`.industry_category ica on mi.trans_type = ica.code and ica.flag = 1 " +
                    "left join `customer-center`.industry_category icb on oi.trans_type = icb.code and icb.flag = 1 " +
                    "where a.client_info_id = %d";
            // The same client code fills all four %d placeholders, restricting the base table and
            // each client-scoped join to one client.
            sql = String.format(sql, clientIdCode, clientIdCode, clientIdCode, clientIdCode);
            Map<Long, SubMonitorInfo> map = new HashMap<>();
            List<SubMonitorInfo> list = new MysqlSourceBatchFunction<>(params, sql, SubMonitorInfo.class).get();
            for (SubMonitorInfo m : list) {
                map.put(m.getMonitorId(), m);
            }
            // As with monitorInfoMap, the field is assigned only after the query and map building
            // complete.
            subMonitorInfoMap = map;
        }
    }


}
