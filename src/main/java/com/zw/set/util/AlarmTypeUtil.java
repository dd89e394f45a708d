/*
 * Holds fixed groups of alarm type codes as static sets for membership checks, one set per
 * category named in its Javadoc.
 */
package com.zw.set.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 报警类型分组
 */
public class AlarmTypeUtil {

    /**
     * Private, so the class is used only through its static sets.
     */
    private AlarmTypeUtil() {
    }

    /**
     * 设备异常：GNSS模块故障、天线未接/短路、主电源欠压/掉电、LCD故障、TTS故障、摄像头故障、IC卡模块故障
     */
    public static final Set<Integer> deviceException = new HashSet<>(Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12));

    /**
     * 疲劳驾驶
     */
    public static final Set<Integer> fatigueException = new HashSet<>(Arrays.asList(2, 79));

    /**
     * 超速
     */
    public static final Set<Integer> overSpeedException = new HashSet<>(Arrays.asList(1, 67, 76, 164));
}
