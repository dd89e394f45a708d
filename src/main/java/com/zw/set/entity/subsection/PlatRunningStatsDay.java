/*
 * Serializable per-platform daily record; Lombok gives accessors, equality, an empty constructor
 * and an all-args constructor taking fields in declaration order.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class PlatRunningStatsDay implements Serializable {


    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible class
     * changes.
     */
    private static final long serialVersionUID = 348748488076556437L;
    private String day;

    private Long platformId;

    private Integer linkType;

    private String platformName;

    private Long accessTime;

    private Integer statsDay;

    private Integer onlineDuration;

    private Integer interruptNum;

    private Integer interruptTime;
}
