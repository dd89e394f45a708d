/*
 * Keys a Flink stream of PositionalOld records by monitor id, so every record for one monitor
 * reaches the same keyed operator instance.
 */
package com.zw.common.util;

import com.zw.stream.entity.positional.PositionalOld;

import org.apache.flink.api.java.functions.KeySelector;

public class PositionalSelector implements KeySelector<PositionalOld, String> {
    private static final long serialVersionUID = 3816923792560166193L;

    @Override
    public String getKey(PositionalOld value) throws Exception {
        return value.getMonitorId();
    }
}
