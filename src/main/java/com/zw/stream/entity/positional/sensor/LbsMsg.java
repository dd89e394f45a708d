/*
 * Mutable holder for one message: a time string plus integer readings, each nullable because boxed
 * types are used and none is initialised.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field.
 */
@Data
@ToString
public class LbsMsg {
    private String time;
    private Integer MCC;
    private Integer MNC;
    private Integer LAC;
    private Integer CI;
    private Integer RSSI;
    private Integer channelNum;
    private Integer stationNum;
    private Integer c1;
    private Integer c2;
    private Integer power;
    private Integer minLevel;
    private Integer dbm;
    private Integer rxqfull;
    private Integer tch;
    private Integer ta;
    private Integer rxqsub;
}
