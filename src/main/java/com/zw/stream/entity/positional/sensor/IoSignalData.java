package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * IO信号量
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class IoSignalData extends F3Sensor {

    /**
     * 通道序号为0、通道0状态：
     * • 0：无信号
     * • 1：开启信号
     */
    private Integer signal0;

    /**
     * 通道序号为1、通道1状态：
     * • 0：无信号
     * • 1：开启信号
     */
    private Integer signal1;

    /**
     * 通道序号为2、通道2状态：
     * • 0：无信号
     * • 1：开启信号
     */
    private Integer signal2;

    /**
     * 通道序号为3、通道3状态：
     * • 0：无信号
     * • 1：开启信号
     */
    private Integer signal3;
}
