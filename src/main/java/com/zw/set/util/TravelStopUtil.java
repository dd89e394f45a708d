/*
 * Splits a time-ordered series of positions for one monitor into alternating driving and parked
 * segments, describing each as a TravelDetail. A TravelProcessCache carries state between points:
 * the segment start, the previous point, the current state and a count of consecutive points that
 * contradict it. initCache seeds it from the first point, and processByPositional feeds each point
 * to process, which may close a segment. The caller closes the last open segment with
 * getTravelDetail, as getDetailList does for a whole list. The flogKey flag picks which mileage
 * and speed fields are read throughout.
 */
package com.zw.set.util;

import com.zw.set.entity.mileagestatistic.TravelDetail;
import com.zw.set.entity.mileagestatistic.TravelProcessCache;
import com.zw.stream.entity.positional.PositionalOld;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.DateTime;

/**
 * @Description: 行车停车相关处理 工具类
 */
public class TravelStopUtil {

    private static final String comma = ",";

    /**
     * Joda-Time pattern for the start and end date strings built in getTravelDetail.
     */
    private static String DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * 行车转停车 需要改变的状态次数
     */
    public static final int TRAVEL_CHANGE_STOP_MAX_TIMES = 5;

    /**
     * 停车转行车 需要改变的状态次数
     */
    public static final int STOP_CHANGE_TRAVEL_TIMES = 3;

    /**
     * 行车与停车区分速度
     */
    public static final double DISTINGUISH_SPEED = 5;


    /**
     * 相邻两点间隔时间阈值（毫秒）
     */
    public static final long DUR_5_MIN = 5 * 60 * 1000L;


    /**
     * 判断 是否行车状态
     */
    public static boolean checkIsTravel(Double speed) {
        // The comparison is strictly greater, so a speed of exactly 5 counts as parked; callers
        // pass getSpeed results, which are never null.
        return speed > DISTINGUISH_SPEED;
    }


    /**
     * The list must be non-empty and sorted by time. The first point is also fed through process,
     * but it is compared with itself, so the gap is zero, the state agrees and nothing is emitted
     * for it. Segments closed by gaps or state changes are collected in order. The still-open
     * segment from the cache's start point to the last point is then always appended, so the
     * result has at least one entry.
     */
    public static List<TravelDetail> getDetailList(List<PositionalOld> positionalList, boolean flogKey) {
        TravelProcessCache cache = initCache(flogKey, positionalList.get(0));
        List<TravelDetail> tdList = new ArrayList<>();
        for (PositionalOld p : positionalList) {
            TravelDetail td = processByPositional(flogKey, cache, p);
            if (td != null) {
                tdList.add(td);
            }
        }
        TravelDetail tdEnd = getTravelDetail(cache.getFirstP(), positionalList.get(positionalList.size() - 1), flogKey, cache.getIsTravel());
        tdList.add(tdEnd);
        return tdList;
    }


    public static TravelDetail processByPositional(boolean flogKey, TravelProcessCache cache, PositionalOld p) {
        cache.setCurP(p);
        return process(cache, flogKey);
    }

    /**
     * All three pointers start at the first point, and the starting state comes from that point's
     * speed alone, without waiting for confirmation.
     */
    public static TravelProcessCache initCache(boolean flogKey, PositionalOld p) {
        TravelProcessCache cache = new TravelProcessCache();
        cache.setFirstP(p);
        cache.setPrevP(p);
        cache.setCurP(p);
        cache.setIsTravel(checkIsTravel(getSpeed(p, flogKey)));
        return cache;
    }


    /**
     * 判断处理行车停车逻辑
     * 1）当前为停车状态时，连续三个点为行车速度则转为行车状态；
     * 2）当前为行车状态时，连续五个点为停车速度则转为停车状态；
     *
     * @param flogKey 取总里程标识（取对应字段）
     */
    public static TravelDetail process(TravelProcessCache cache, boolean flogKey) {
        //因为数据是按时间排序的，所以这里默认第一个是时间最小的
        PositionalOld firstP = cache.getFirstP();
        // Works on local copies of the cached fields and writes them all back in updateCache, so
        // every branch leaves the cache consistent.
        boolean isTravel = cache.getIsTravel();
        int diffStateCnt = cache.getDiffStateCnt();
        PositionalOld prevP = cache.getPrevP();
        PositionalOld curP = cache.getCurP();
        TravelDetail res = null;

        // vtime is in seconds, as getTravelDetail multiplies it by 1000 for milliseconds. A gap
        // over 300 s, for example vtimes 1000 and 1301, exceeds DUR_5_MIN and breaks the series.
        boolean durationGt5Min = Math.abs(prevP.getVtime() - curP.getVtime()) * 1000L > DUR_5_MIN;
        //判断是否当前点与上一个点的间隔时间 大于 5分钟
        if (durationGt5Min) {
            // The running segment ends at the point before the gap. A new one opens at the current
            // point with a state taken from its own speed, and any pending state-change count is
            // discarded.
            res = getTravelDetail(firstP, prevP, flogKey, isTravel);
            diffStateCnt = 0;
            firstP = curP;
            // 遇到时间差大于5分钟的直接初始化成开始点
            isTravel = checkIsTravel(getSpeed(curP, flogKey));
        } else if (isDifferentBySpeedAndState(isTravel, getSpeed(curP, flogKey))) {
            // 与之前 行车状态判断相反，则记录 变化次数
            if (diffStateCnt == 0) {
                // 第一次发现变化的时候，要记录这两个点，要不之后要用
                recordChangePointPos(cache, prevP, curP);
            }
            // 发现有变化的时候，变化次数累加（diffCnt += 1）
            diffStateCnt += 1;

            // 如果变化次数大于等于 5次(之前状态为行车) 或者 3次（之前状态为停车），则开始状态判断，处理行车停车。
            if (isCanChangeState(isTravel, diffStateCnt)) {
                // Reached only after an unbroken run of contradicting points. While driving,
                // speeds 3, 2, 4, 1, 0 get here on the fifth point; while parked, three points
                // above 5 are enough. An agreeing point in between resets the count through the
                // last branch.
                diffStateCnt = 0;
                // The closed segment ends at changeNextP, the first contradicting point, recorded
                // when the count left 0. The new segment starts at that same point, so the two
                // share a boundary and the change is dated from where it began, not from the point
                // that confirmed it.
                res = getTravelDetail(firstP, cache.getChangeNextP(), flogKey, isTravel);
                // 初始化为目标状态开始点
                firstP = cache.getChangeNextP();
                // 然后反转状态
                isTravel = !isTravel;
            }

        } else {
            // 如果行车状态与之前运动状态一致，则重置变化次数
            diffStateCnt = 0;
        }
        // prevP advances to the current point in every case, so the next gap is measured from
        // here; the result stays null unless a segment was closed.
        updateCache(cache, firstP, isTravel, diffStateCnt, curP);
        return res;
    }

    private static void updateCache(TravelProcessCache cache, PositionalOld firstP, boolean isTravel, int diffStateCnt, PositionalOld curP) {
        cache.setFirstP(firstP);
        cache.setIsTravel(isTravel);
        cache.setDiffStateCnt(diffStateCnt);
        cache.setPrevP(curP);
        cache.setDiffStateCnt(diffStateCnt);
    }

    /**
     * Stores the pair of points around the first contradicting reading; process later uses
     * changeNextP as the boundary of a confirmed state change.
     */
    private static void recordChangePointPos(TravelProcessCache cache, PositionalOld prevP, PositionalOld curP) {
        cache.setChangePrevP(prevP);
        cache.setChangeNextP(curP);
    }

    /**
     * 判断是否可以转换行车状态
     */
    public static boolean isCanChangeState(boolean nowIsTravel, int diffStateCnt) {
        // The thresholds are asymmetric: leaving the driving state takes 5 contradicting points,
        // while leaving the parked state takes 3.
        return (nowIsTravel && diffStateCnt >= TRAVEL_CHANGE_STOP_MAX_TIMES)
                || (!nowIsTravel && diffStateCnt >= STOP_CHANGE_TRAVEL_TIMES);
    }

    /**
     * 判断行车状态 和速度是否是不同 的
     */
    public static boolean isDifferentBySpeedAndState(boolean nowIsTravel, double speed) {
        // True exactly when the state implied by the speed differs from nowIsTravel, that is,
        // nowIsTravel != checkIsTravel(speed).
        return (nowIsTravel && !checkIsTravel(speed)) || (!nowIsTravel && checkIsTravel(speed));
    }


    /**
     * Mileage and fuel are end reading minus start reading, and times are converted from vtime
     * seconds to milliseconds. For example, start vtime 1000 and end 1600 give a travel time of
     * 600000 ms, shown as 10分. The monitor id comes from the start point, and locations are
     * longitude,latitude strings.
     */
    public static TravelDetail getTravelDetail(PositionalOld startP, PositionalOld endP, boolean flogKey, boolean isTravel) {
        TravelDetail td = new TravelDetail();
        td.setMonitorId(startP.getMonitorId());
        td.setStartLocation(startP.getLongitude() + comma + startP.getLatitude());
        td.setEndLocation(endP.getLongitude() + comma + endP.getLatitude());
        td.setTotalGpsMile(getMile(flogKey, endP) - getMile(flogKey, startP));
        td.setTravelState(isTravel);
        td.setStartTime(startP.getVtime() * 1000L);
        td.setEndTime(endP.getVtime() * 1000L);
        td.setStartDateTime(new DateTime(startP.getVtime() * 1000L).toString(DATA_FORMAT));
        td.setEndDateTime(new DateTime(endP.getVtime() * 1000L).toString(DATA_FORMAT));
        td.setTotalOilWearOne(calTotalOilWearOne(startP, endP));
        td.setTravelTime((endP.getVtime() - startP.getVtime()) * 1000L);
        td.setTravelTimeStr(formatDuring(td.getTravelTime()));
        return td;
    }


    /**
     * Reads total mileage when flogKey is set, otherwise GPS mileage. The value is rounded to one
     * decimal half-up through its decimal string, so 12.35 becomes 12.4, and a missing value
     * counts as 0.
     */
    public static Double getMile(boolean flogKey, PositionalOld positional) {
        Double gpsMile;
        if (flogKey) {
            gpsMile = positional.getMileageTotal();
        } else {
            gpsMile = positional.getGpsMile();
        }
        if (gpsMile != null) {
            BigDecimal bigDecimal = new BigDecimal(gpsMile.toString());
            gpsMile = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
        } else {
            gpsMile = 0d;
        }
        return gpsMile;

    }

    /**
     * Chooses the field by flogKey in the same way as getMile; a missing speed becomes 0 and so
     * reads as parked.
     */
    public static Double getSpeed(PositionalOld positional, boolean flogKey) {
        Double speed;
        if (flogKey) {
            speed = positional.getMileageSpeed();
        } else {
            speed = positional.getSpeed();
        }
        if (speed == null) {
            speed = 0d;
        }
        return speed;
    }


    private static double calTotalOilWearOne(PositionalOld startP, PositionalOld endP) {
        return BigDecimal.valueOf(NumberUtils.toDouble(endP.getTotalOilwearOne())
                - NumberUtils.toDouble(startP.getTotalOilwearOne())).setScale(2, RoundingMode.HALF_UP).doubleValue();

    }


    /**
     * 将毫秒时长格式化为 X天X小时X分X秒
     */
    private static String formatDuring(Long millisecond) {
        // Splits the duration into days, hours, minutes and seconds and drops the zero parts:
        // 90061000 ms gives 1天1小时1分1秒, and 3600000 gives 1小时. Sub-second and negative durations
        // leave every part at or below zero, so "0" is returned.
        long days = millisecond / (1000 * 60 * 60 * 24);
        long hours = (millisecond % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millisecond % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millisecond % (1000 * 60)) / 1000;
        StringBuilder timeBuilder = new StringBuilder();
        if (days > 0) {
            timeBuilder.append(days).append("天");
        }
        if (hours > 0) {
            timeBuilder.append(hours).append("小时");
        }
        if (minutes > 0) {
            timeBuilder.append(minutes).append("分");
        }
        if (seconds > 0) {
            timeBuilder.append(seconds).append("秒");
        }
        String timeStr = timeBuilder.toString();
        if (StringUtils.isNotEmpty(timeStr)) {
            return timeStr;
        }
        return "0";
    }



}
