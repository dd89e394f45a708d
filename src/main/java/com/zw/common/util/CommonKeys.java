/*
 * Kafka message type codes held in immutable lists. The positional-status list is the receive list
 * without 49160, so any add or remove throws UnsupportedOperationException.
 */
package com.zw.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 公共常量：kafka消息类型
 */
public class CommonKeys {

    /**
     * Private constructor, because the class holds only constants.
     */
    private CommonKeys() {
    }

    /**
     * 接收的全部消息类型：0x0200位置、0x1400状态、0xC002监控对象状态、0xC008删除状态、0xC009平台消息
     */
    public static final List<Integer> COMMON_RECEIVE_TYPES =
            Collections.unmodifiableList(Arrays.asList(512, 5120, 49154, 49160, 49161));

    /**
     * 实时定位统计需要的消息类型
     */
    public static final List<Integer> POSITIONAL_STATUS_TYPES =
            Collections.unmodifiableList(Arrays.asList(512, 5120, 49154, 49161));
}
