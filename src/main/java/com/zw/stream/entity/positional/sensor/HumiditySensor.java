package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 湿度
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class HumiditySensor extends F3Sensor {
    /**
     * 高精度计算，保留两位小数（rh）
     */
    private Double humidity;
    /**
     * 单位秒
     */
    private Long outTime;
    /**
     * 报警类型
     * • 0：无报警
     * • 1：TH通道超上限报警
     * • 2：TH通道超下限报警
     */
    private Integer alarmType;
}
