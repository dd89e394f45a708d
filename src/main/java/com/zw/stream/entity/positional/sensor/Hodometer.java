package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 里程计
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class Hodometer extends F3Sensor {
    /**
     * 里程计相位:对应表中的PhaseID值，取值0~7
     */
    private Integer hodometerphase;
    /**
     * 累积里程：表内实日里程
     */
    private Long hodometerNumber;

    /**
     * 起始时间：yyyy年mm月dd日 hh时mm分ss秒，例如：2000年10月2日1时20分1秒
     */
    private String startTime;

    /***
     * 终止时间：yyyy年mm月dd日 hh时mm分ss秒，例如：2000年10月2日1时20分1秒
     */
    private String endTime;

    /***
     * 里程计数据整理的时长（终止时间-起始时间）：单位秒
     */
    private Integer hodometerDuration;

    /***
     * 行驶时长：单位秒
     */
    private Integer runDuration;

    /***
     * 行驶里程：单位Km
     */
    private Double runMileage;

    /***
     * 怠速次数：1次
     */
    private Integer idlingCount;

    /***
     * 怠速时间：单位秒
     */
    private Integer idlingTime;

    /***
     * 整体油耗：xxx.xx，单位升
     */
    private Double allOilMouse;

    /***
     * 行驶油耗：xxx.xx，单位升
     */
    private Double runOilMouse;

    /***
     * 怠速油耗：xxx.xx，单位升
     */
    private Double idlingOilMouse;

    /***
     * 加速次数：单位次
     */
    private Integer speedUpCount;

    /***
     * 减速次数：单位次
     */
    private Integer speedCutCount;

    /***
     * 转向次数：单位次
     */
    private Integer wheelCount;

    /***
     * 刹车次数：单位次
     */
    private Integer brakeCount;

    /***
     * 离合次数：单位次
     */
    private Integer clutchCount;

    /***
     * 预留
     */
    private String reserve;

}
