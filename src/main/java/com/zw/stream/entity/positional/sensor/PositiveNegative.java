/*
 * Holds one winch sensor reading of state, phase direction, speed and winch timing as a Lombok
 * data object whose equals and hashCode also compare the inherited F3Sensor fields.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PositiveNegative extends F3Sensor {
    private Integer state;      //下车状态标记 0-下车，1-上车
    private Long direction;     //平台识别与设备的正反相位关系 0-正相，1-反相
    private Long speed;         //下车车速（km/h）
    private Double winchTime;
    private Long winchCounter;  //绞盘操作计数
    private Long winchRotateTime;//绞盘旋转时间
}
