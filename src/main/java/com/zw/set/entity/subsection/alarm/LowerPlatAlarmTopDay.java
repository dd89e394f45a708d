/*
 * Serializable row for one platform on one day, with an alarm total and alarm details held in a
 * single string. Lombok @Data supplies its accessors.
 */
package com.zw.set.entity.subsection.alarm;

import lombok.Data;

import java.io.Serializable;

@Data
public class LowerPlatAlarmTopDay implements Serializable {

    private static final long serialVersionUID = 6557014715351149539L;

    private String day;

    private Long platformId;

    private String platformName;

    private Integer alarmTotal;

    private String alarmData;

    /**
     * Neither constructor sets r, so it stays null until setR is called.
     */
    private Integer r;

    public LowerPlatAlarmTopDay(){

    }

    public LowerPlatAlarmTopDay(String day, Long platformId, String platformName, Integer alarmTotal, String alarmData) {
        this.day = day;
        this.platformId = platformId;
        this.platformName = platformName;
        this.alarmTotal = alarmTotal;
        this.alarmData = alarmData;
    }
}
