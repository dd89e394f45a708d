package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备自检
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class TerminalCheck extends F3Sensor {
    private Integer alarmSign;  //报警标识：0-正常，1-报警 [断电报警、剪线报警、车辆边界超出][无用，也不需要显示]
    private Long airPressure;   //大气压力值
    /**
     * Flag senses differ: 0 means valid here but means off for accState.
     */
    private Integer voltageValid;//电压数据有效性 0-有效，1-无效
    private Integer accState;   //主机 ACC 状态 0-ACC 关，1-ACC 开
    private Integer state;      //主机工作状态 0-缺省，1-正常，2-过热告警，3-断电，4-断线，5-关闭
    private Double locationPrecision;//车辆位置精度
    private Double vh;         // 高电平脉宽（ms）[没用，也不需要显示]
    private Double vl;         // 低电平脉宽（ms）[没用，也不需要显示]
    private Double startValue; // 启动门限值 0-1023 [没用，也不需要显示]
    private Double stopValue;  // 关闭门限值 0-1023 [没用，也不需要显示]
    private Integer model;      // 车辆型号，用车辆型号后四位来标示(0起点) [没用，也不需要显示]
    private Integer firmwareVersion;//固件版本号 [没用，也不需要显示]
}
