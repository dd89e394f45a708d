/*
 * Serializable per-day record for one enterprise's average response time and response count, plus
 * an extra r value. Lombok generates accessors, equals and hashCode, and the constructors are
 * written by hand.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 日 企业响应排行
 */
@Data
public class EntResponseTopDay implements Serializable{

    private static final long serialVersionUID = -5530506017681521079L;

    private String day;
    private Long enterpriseId;
    private String enterpriseName;
    /**
     * 平均响应时间
     */
    private Integer responseAverageTime;
    /**
     * 响应数
     */
    private Integer responseNum;
    /**
     * Neither constructor sets r, so it stays null until its setter is called.
     */
    private Integer r;

    /**
     * Declaring the five-argument constructor stops Lombok from adding a no-argument one, so this
     * one is written out by hand.
     */
    public EntResponseTopDay() {
    }

    public EntResponseTopDay(String day, Long enterpriseId, String enterpriseName, Integer responseAverageTime, Integer responseNum) {
        this.day = day;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.responseAverageTime = responseAverageTime;
        this.responseNum = responseNum;
    }
}
