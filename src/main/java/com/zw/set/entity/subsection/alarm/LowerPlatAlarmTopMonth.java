/*
 * Monthly counterpart of the daily per-platform alarm row, holding its alarm details as a list of
 * fastjson JSONObject entries instead of a string.
 */
package com.zw.set.entity.subsection.alarm;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class LowerPlatAlarmTopMonth implements Serializable {

    private static final long serialVersionUID = -7938232066272073200L;

    private String month;

    private Long platformId;

    private String platformName;

    private Integer alarmTotal;

    private List<JSONObject> alarmData;

    private Integer r;

    /**
     * This is the only constructor, so there is no no-arg form; the list reference is stored as
     * passed, and r stays null until setR is called.
     */
    public LowerPlatAlarmTopMonth(String month, Long platformId, String platformName, Integer alarmTotal, List<JSONObject> alarmData) {
        this.month = month;
        this.platformId = platformId;
        this.platformName = platformName;
        this.alarmTotal = alarmTotal;
        this.alarmData = alarmData;
    }
}
