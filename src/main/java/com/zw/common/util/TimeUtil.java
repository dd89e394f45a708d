/*
 * Joda-Time helpers. One gives a past day's local midnight, the other renders a millisecond
 * duration as an hours, minutes and seconds string.
 */
package com.zw.common.util;

import org.joda.time.DateTime;

/**
 * 时间工具类
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 统计日期：当天零点往前推 advanceDay 天
     *
     * @param advanceDay 提前天数（1 表示昨天）
     * @return 统计日零点
     */
    public static DateTime initTime(int advanceDay) {
        // withMillisOfDay(0) truncates to midnight in the default time zone before the days are
        // subtracted, so initTime(0) is today's midnight.
        return DateTime.now().withMillisOfDay(0).minusDays(advanceDay);
    }

    /**
     * 毫秒时长转为可读字符串，例如 1小时2分3秒
     *
     * @param millis 毫秒
     * @return 时长字符串
     */
    public static String timeMillisToString(long millis) {
        // Sub-second remainders are cut off. Example: 3723500 ms gives 3723 s, hours 1, minutes 2,
        // seconds 3, shown as 1小时2分3秒. 45000 ms gives only 45秒, and 3600000 ms gives 1小时0分0秒.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds % 60).append("秒");
        return sb.toString();
    }
}
