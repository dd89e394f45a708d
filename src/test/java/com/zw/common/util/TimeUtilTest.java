/*
 * Checks TimeUtil: initTime(n) is local midnight n days back, a rerun day turned into an offset
 * and back lands on the same date, and millisecond durations print as hours, minutes and seconds.
 */
package com.zw.common.util;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TimeUtilTest {

    @Test
    void initTimeIsMidnightDaysBack() {
        DateTime today = DateTime.now().withMillisOfDay(0);
        assertEquals(today, TimeUtil.initTime(0));
        // Forty days back crosses at least one month boundary, and the result must still be
        // midnight exactly 40 calendar days before today.
        DateTime day = TimeUtil.initTime(40);
        assertEquals(0, day.getMillisOfDay());
        assertEquals(40, Days.daysBetween(day, today).getDays());
    }

    @Test
    void rerunDayRoundTripsThroughAdvanceDay() {
        // Runner 按 |今天 - 重跑日| 写入 source.advance.day，各数据源再由 initTime 还原统计日
        DateTime rerunDay = DateTime.now().withMillisOfDay(0).minusMonths(2).withDayOfMonth(1);
        // For a rerun day two months back, daysBetween is negative, so abs turns it into the
        // positive offset that initTime takes.
        int advanceDay = Math.abs(Days.daysBetween(DateTime.now().withMillisOfDay(0), rerunDay).getDays());
        DateTime gatherTime = TimeUtil.initTime(advanceDay);
        assertEquals(rerunDay, gatherTime);
        assertEquals(rerunDay.toString("yyyyMM"), gatherTime.toString("yyyyMM"));
        assertEquals("DAY1", "DAY" + gatherTime.toString("d"));
    }

    @Test
    void durationsReadAsHoursMinutesSeconds() {
        // 3723000 ms is 3723 s, or 1 h 2 min 3 s. 5999 ms drops the part-second and omits the
        // empty hours and minutes. 3600000 ms keeps zero minutes and seconds once hours are
        // present.
        assertEquals("1小时2分3秒", TimeUtil.timeMillisToString(3723000L));
        assertEquals("5秒", TimeUtil.timeMillisToString(5999L));
        assertEquals("1小时0分0秒", TimeUtil.timeMillisToString(3600000L));
    }
}
