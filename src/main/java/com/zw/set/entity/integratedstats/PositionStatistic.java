package com.zw.set.entity.integratedstats;

import java.io.Serializable;

import lombok.Data;

/**
 * @包名称:com.zw.set.entity.integratedstats
 * @说明:位置统计
 */
@Data
public class PositionStatistic implements Serializable {

    /**
     * 自动生成 序列化版本号
     */
    private static final long serialVersionUID = -8120707227533166615L;

    /**
     * 车辆Id
     */
    private String vehicleId;

    /**
     * 当天零点时刻时间戳
     */
    private Long day;

    /**
     * 当天地址
     */
    private String address;

    /**
     * 当天所有行政区域的更改次数
     */
    private Integer addCount = 0;

    /**
     * 经度
     */
    private String longitudeNorth;

    /**
     * 纬度
     */
    private String latitudeNorth;

    /**
     * 经度
     */
    private String longitudeSouth;


    /**
     * 纬度
     */
    private String latitudeSouth;
    /**
     * 经度
     */
    private String longitudeEast;
    /**
     * 纬度
     */
    private String latitudeEast;

    /**
     * 经度
     */
    private String longitudeWest;
    /**
     * 纬度
     */
    private String latitudeWest;


}
