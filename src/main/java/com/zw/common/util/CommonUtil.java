/*
 * Shared statistics helpers, each an independent static method. One reads from Redis database 10
 * whether a monitored object has a mileage sensor. Others compute great-circle distance in meters,
 * pick the later or earlier of two HH:mm strings, and drop out-of-order or mileage-regressing
 * position records from a list in place.
 */
package com.zw.common.util;

import com.zw.stream.entity.positional.PositionalOld;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 统计公共工具类
 */
public class CommonUtil {

    /**
     * 地球半径（米）
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 监控对象配置信息中的里程传感器绑定字段（Redis 10号库），值为1表示已绑定
     */
    private static final String MILE_SENSOR_FIELD = "mileSensor";

    /**
     * Private constructor, because the class holds only static methods.
     */
    private CommonUtil() {
    }

    /**
     * 监控对象是否绑定了里程传感器
     *
     * @param monitorId 监控对象ID
     * @return 是否绑定
     */
    public static boolean checkHaveMileSensor(String monitorId) {
        // The hash key is the MONITOR_CONFIG_INFO prefix plus the ID. Because the literal "1"
        // comes first in Objects.equals, a missing field (null) reads as not bound instead of
        // throwing.
        return Objects.equals("1", RedisClient.getHashField(ConfKeys.MONITOR_CONFIG_INFO + monitorId, MILE_SENSOR_FIELD, 10));
    }

    /**
     * 两个经纬度之间的距离（米）
     *
     * @param lon1 经度1
     * @param lat1 纬度1
     * @param lon2 经度2
     * @param lat2 纬度2
     * @return 距离（米）
     */
    public static Double getDistance(Double lon1, Double lat1, Double lon2, Double lat2) {
        // Haversine formula. The Double arguments are unboxed here and at 218, so a null
        // coordinate throws NullPointerException.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Here a is the latitude difference and b the longitude difference in radians, and s is
        // the central angle. Example: two equator points one degree of longitude apart give s ≈
        // 0.017453 rad, times 6378137 m ≈ 111319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * 比较两个时间（HH:mm），返回较晚的
     */
    public static String compareTimeBig(String time, String other) {
        // A blank side loses to the other. If both are blank, other is returned, and it may be
        // null.
        if (StringUtils.isBlank(time)) {
            return other;
        }
        if (StringUtils.isBlank(other)) {
            return time;
        }
        // Plain string order matches time order only for zero-padded HH:mm. For example, 09:30 vs
        // 10:05 gives 10:05, but an unpadded 9:30 would sort after 10:05. On a tie, time is
        // returned.
        return time.compareTo(other) >= 0 ? time : other;
    }

    /**
     * 比较两个时间（HH:mm），返回较早的
     */
    public static String compareTimeSmall(String time, String other) {
        if (StringUtils.isBlank(time)) {
            return other;
        }
        if (StringUtils.isBlank(other)) {
            return time;
        }
        // Same ordering rule as compareTimeBig, reversed, and on a tie time is returned.
        return time.compareTo(other) <= 0 ? time : other;
    }

    /**
     * 异常位置数据过滤：去掉定位时间重复或倒退、里程回退的数据（保留第一条）
     *
     * @param list 按时间排序的位置数据
     */
    public static void positionalInfoAbnormalFilter(List<PositionalOld> list) {
        // The variable last is the most recently kept record, not simply the previous element, so
        // every record is checked against the last accepted point.
        PositionalOld last = null;
        Iterator<PositionalOld> iterator = list.iterator();
        while (iterator.hasNext()) {
            PositionalOld p = iterator.next();
            // A record is dropped when its vtime is not strictly later than the last kept one, or
            // when both gpsMile values exist and it is lower. Example: kept vtime 100 with mile
            // 50. Then vtime 100 is dropped, vtime 110 with mile 49 is dropped, and vtime 120 with
            // mile 50 is kept. The first element is always kept.
            if (last != null && (p.getVtime() <= last.getVtime()
                    || (p.getGpsMile() != null && last.getGpsMile() != null && p.getGpsMile() < last.getGpsMile()))) {
                // Removal goes through the iterator so the loop stays valid. The list must support
                // removal, or this throws UnsupportedOperationException.
                iterator.remove();
                continue;
            }
            last = p;
        }
    }
}
