/*
 * Serializable base for sensor readings: channel id, high/low alarm and an unusual flag defaulting
 * to 0; Lombok generates accessors, equals, hashCode and toString.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;

import java.io.Serializable;

@Data
public class F3Sensor implements Serializable {
    private static final long serialVersionUID = -8154535576389383037L;

    public final static int UNUSUAL_ZERO = 0;
    public final static int UNUSUAL_ONE = 1;

    // 通道ID
    private Integer id;
    // 高低报警
    private Integer highLow;
    // 传感器是否异常: 0-非异常 1-异常
    private Integer unusual = UNUSUAL_ZERO;

}
