/*
 * Pairs a geohash key with an integer strength; Lombok generates the accessors, equals, hashCode
 * and toString.
 */
package com.zw.set.entity.lyxj;

import lombok.Data;

@Data
public class HeatMapEntity


{

    public HeatMapEntity(String geohash, Integer strength)
    {
        this.geoHashKey = geohash;
        this.strength = strength;
    }
    public HeatMapEntity()
    {

    }

    private String geoHashKey;
    private Integer strength;
}
