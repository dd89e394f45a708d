/*
 * Holds one enterprise's alarm statistics for a month: the enterprise, its platform and industry,
 * how many vehicles are monitored, and alarm counts per alarm type. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and because an explicit constructor exists, no
 * no-argument constructor is generated.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

import lombok.Data;

/**
 * 企业月报表实体类
 *
 */
@Data
public class EntAlarmStatsMonth implements Serializable {
	/**
	 * Fixed so that serialized instances stay compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 6618675244450759511L;
	private String month;
    private Long enterpriseId;
    private String enterpriseName;
    private Long platformId;
    private String platformName;
    private String industryCategory;
    private Integer monitorNum;
    private Integer statsDay;
    /**
     * Starts at 0, but the constructor replaces it with the passed value, which can be null.
     */
    private Integer alarmTotal=0;
    /**
     * Has no default, so it stays null unless set, unlike the zeroed counters.
     */
    private Integer alarmVehicleNum;
    private Integer speedAlarm=0;
    private Integer fatiguedAlarm=0;
    private Integer crashRisk=0;
    private Integer distraction=0;
    private Integer violationAbnormal=0;
    private Integer other=0;

    /**
     * These counters also start at 0, so a type with no alarms reads 0 rather than null.
     */
    private Integer outArea=0;
    private Integer powerDown=0;
    private Integer illegalStart=0;
    private Integer noSafetyBelt=0;
    private Integer noHelmet=0;
    private Integer driverMismatching=0;
    private Integer expiredDocuments=0;
    private Integer startCars=0;
    private Integer deadZone=0;
    private Integer unauthorizedDrive=0;
    private Integer notExamined=0;
    private Integer overtimeWork=0;
    private Integer stance=0;

    /**
     * 构造函数
     * @param month
     * @param enterpriseId
     * @param enterpriseName
     * @param platformId
     * @param platformName
     * @param industryCategory
     * @param monitorNum
     * @param statsDay
     * @param alarmTotal
     * @param alarmVehicleNum
     */
    public EntAlarmStatsMonth(String month, Long enterpriseId, String enterpriseName, Long platformId, String platformName, String industryCategory, Integer monitorNum, Integer statsDay, Integer alarmTotal, Integer alarmVehicleNum) {
        // Sets only the ten identity and summary fields, so every per-type counter keeps its zero
        // default.
        this.month = month;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.platformId = platformId;
        this.platformName = platformName;
        this.industryCategory = industryCategory;
        this.monitorNum = monitorNum;
        this.statsDay = statsDay;
        this.alarmTotal = alarmTotal;
        this.alarmVehicleNum = alarmVehicleNum;
    }

    
}
