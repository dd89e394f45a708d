/*
 * Serializable per-day record, with Lombok-generated accessors, equality and toString, holding a
 * monitored object's id, day, out flag and out time.
 */
package com.zw.set.entity.outareareport;

import lombok.Data;

import java.io.Serializable;

@Data
public class OutAreaReport implements Serializable {

    private static final long serialVersionUID = 1873177985360456109L;

    /**
     * 车辆id
     */
    private String monitorId;

    /**
     * 当前日期
     */
    private Long day;

    /**
     * 岗点
     */
    private Integer isOut;

    /**
     * 出岗时间
     */
    private Long outTime;


}
