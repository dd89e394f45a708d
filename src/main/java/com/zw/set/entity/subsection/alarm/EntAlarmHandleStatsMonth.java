/*
 * Holds one month's alarm-handling statistics for one enterprise on one platform, as a mutable
 * Serializable value object. Values arrive through the twelve-argument constructor or the setters.
 * alarmHandleRate is the only field the constructor leaves out, so callers must call
 * setAlarmHandleRate afterwards or it stays null. equals and hashCode compare all thirteen fields,
 * and toString prints them all.
 */
package com.zw.set.entity.subsection.alarm;

import java.io.Serializable;

/**
 * Every field takes part in equals and hashCode, so changing any field through a setter changes
 * the hash. An instance changed after it is stored in a HashSet or used as a HashMap key can no
 * longer be found there.
 */
public class EntAlarmHandleStatsMonth implements Serializable{
	/**
	 * A fixed serialVersionUID keeps streams written earlier readable while the class stays
	 * compatible. Changing this number makes already serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1613443338354546933L;
	/**
	 * month is an opaque String. Nothing here checks its format, and equals compares it character
	 * by character, so two spellings of the same month count as different records.
	 */
	private String month;
	private Long enterpriseId;
	private String enterpriseName;
	private Long platformId;
	private String platformName;
	private String industryCategory;
	/** 企业监控总数 */
	private Integer monitorNum;
	
	/** 统计天数 */
	private Integer statsDay;
	/** 平台月累计预警数 */
	private Integer alarmNum;
	/**
	 * The counts are boxed Integers, so null means a value was never set, which is different from
	 * zero. equals treats two nulls as equal, and hashCode maps null to 43.
	 */
	private Integer alarmHandleNum;
	private Integer alarmMonitorNum;
	private Integer alarmHandleMonitorNum;
	/** 平台月平均预警处理率 */
	private Double alarmHandleRate;
	
	/**
	 * Leaves every field null, including the counts and the rate, until setters fill them.
	 */
	public EntAlarmHandleStatsMonth() {}
	
	/**
	 * Six Integer parameters sit next to each other. Swapping two of them still compiles and
	 * silently stores counts in the wrong fields, so callers must keep this exact order.
	 * alarmHandleRate is not a parameter and stays null.
	 */
	public EntAlarmHandleStatsMonth(String month, Long enterpriseId, String enterpriseName, Long platformId,
			String platformName, String industryCategory, Integer monitorNum,
			Integer statsDay,
			Integer alarmNum,
			Integer alarmHandleNum,
			Integer alarmMonitorNum,
			Integer alarmHandleMonitorNum) {
		this.month = month;
		this.enterpriseId = enterpriseId;
		this.enterpriseName = enterpriseName;
		this.platformId = platformId;
		this.platformName = platformName;
		this.industryCategory = industryCategory;
		this.monitorNum = monitorNum;
		
		this.statsDay = statsDay;
		this.alarmNum = alarmNum;
		this.alarmHandleNum = alarmHandleNum;
		this.alarmMonitorNum = alarmMonitorNum;
		this.alarmHandleMonitorNum = alarmHandleMonitorNum;
	}

	public String getMonth() {
		return month;
	}

	public Long getEnterpriseId() {
		return enterpriseId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public Long getPlatformId() {
		return platformId;
	}

	public String getPlatformName() {
		return platformName;
	}

	public String getIndustryCategory() {
		return industryCategory;
	}

	public Integer getMonitorNum() {
		return monitorNum;
	}

	public Integer getStatsDay() {
		return statsDay;
	}

	public Integer getAlarmNum() {
		return alarmNum;
	}

	public Integer getAlarmHandleNum() {
		return alarmHandleNum;
	}

	public Integer getAlarmMonitorNum() {
		return alarmMonitorNum;
	}

	public Integer getAlarmHandleMonitorNum() {
		return alarmHandleMonitorNum;
	}

	/**
	 * Returns null when no setter has run, because neither constructor assigns this field.
	 */
	public Double getAlarmHandleRate() {
		return alarmHandleRate;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setPlatformId(Long platformId) {
		this.platformId = platformId;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public void setIndustryCategory(String industryCategory) {
		this.industryCategory = industryCategory;
	}

	public void setMonitorNum(Integer monitorNum) {
		this.monitorNum = monitorNum;
	}

	public void setStatsDay(Integer statsDay) {
		this.statsDay = statsDay;
	}

	public void setAlarmNum(Integer alarmNum) {
		this.alarmNum = alarmNum;
	}

	public void setAlarmHandleNum(Integer alarmHandleNum) {
		this.alarmHandleNum = alarmHandleNum;
	}

	public void setAlarmMonitorNum(Integer alarmMonitorNum) {
		this.alarmMonitorNum = alarmMonitorNum;
	}

	public void setAlarmHandleMonitorNum(Integer alarmHandleMonitorNum) {
		this.alarmHandleMonitorNum = alarmHandleMonitorNum;
	}

	/**
	 * The rate is stored as given, with no range check and no recomputation from alarmNum or
	 * alarmHandleNum. Keeping it consistent with the counts is up to the caller.
	 */
	public void setAlarmHandleRate(Double alarmHandleRate) {
		this.alarmHandleRate = alarmHandleRate;
	}

	/**
	 * Compares fields one by one and returns false at the first mismatch, using null-safe equality
	 * for each. For the Double rate, Double.equals treats NaN as equal to NaN and 0.0 as different
	 * from -0.0, unlike the == operator.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof EntAlarmHandleStatsMonth)) return false;
		EntAlarmHandleStatsMonth other = (EntAlarmHandleStatsMonth) o;
		// Asking other whether it accepts this keeps equality symmetric. A subclass that overrides
		// canEqual to reject this type makes both a.equals(b) and b.equals(a) return false.
		if (!other.canEqual((Object) this)) return false;
		Object this$enterpriseId = this.getEnterpriseId();
		Object other$enterpriseId = other.getEnterpriseId();
		if (this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId))
			return false;
		Object this$platformId = this.getPlatformId();
		Object other$platformId = other.getPlatformId();
		if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
			return false;
		Object this$monitorNum = this.getMonitorNum();
		Object other$monitorNum = other.getMonitorNum();
		if (this$monitorNum == null ? other$monitorNum != null : !this$monitorNum.equals(other$monitorNum))
			return false;
		Object this$statsDay = this.getStatsDay();
		Object other$statsDay = other.getStatsDay();
		if (this$statsDay == null ? other$statsDay != null : !this$statsDay.equals(other$statsDay)) return false;
		Object this$alarmNum = this.getAlarmNum();
		Object other$alarmNum = other.getAlarmNum();
		if (this$alarmNum == null ? other$alarmNum != null : !this$alarmNum.equals(other$alarmNum)) return false;
		Object this$alarmHandleNum = this.getAlarmHandleNum();
		Object other$alarmHandleNum = other.getAlarmHandleNum();
		if (this$alarmHandleNum == null ? other$alarmHandleNum != null
				: !this$alarmHandleNum.equals(other$alarmHandleNum))
			return false;
		Object this$alarmMonitorNum = this.getAlarmMonitorNum();
		Object other$alarmMonitorNum = other.getAlarmMonitorNum();
		if (this$alarmMonitorNum == null ? other$alarmMonitorNum != null
				: !this$alarmMonitorNum.equals(other$alarmMonitorNum))
			return false;
		Object this$alarmHandleMonitorNum = this.getAlarmHandleMonitorNum();
		Object other$alarmHandleMonitorNum = other.getAlarmHandleMonitorNum();
		if (this$alarmHandleMonitorNum == null ? other$alarmHandleMonitorNum != null
				: !this$alarmHandleMonitorNum.equals(other$alarmHandleMonitorNum))
			return false;
		Object this$alarmHandleRate = this.getAlarmHandleRate();
		Object other$alarmHandleRate = other.getAlarmHandleRate();
		if (this$alarmHandleRate == null ? other$alarmHandleRate != null
				: !this$alarmHandleRate.equals(other$alarmHandleRate))
			return false;
		Object this$month = this.getMonth();
		Object other$month = other.getMonth();
		if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
		Object this$enterpriseName = this.getEnterpriseName();
		Object other$enterpriseName = other.getEnterpriseName();
		if (this$enterpriseName == null ? other$enterpriseName != null
				: !this$enterpriseName.equals(other$enterpriseName))
			return false;
		Object this$platformName = this.getPlatformName();
		Object other$platformName = other.getPlatformName();
		if (this$platformName == null ? other$platformName != null : !this$platformName.equals(other$platformName))
			return false;
		Object this$industryCategory = this.getIndustryCategory();
		Object other$industryCategory = other.getIndustryCategory();
		if (this$industryCategory == null ? other$industryCategory != null
				: !this$industryCategory.equals(other$industryCategory))
			return false;
		return true;
	}

	/**
	 * Subclasses that add fields to equals must override this to accept only their own type.
	 * Otherwise a base instance could compare equal to a subclass instance.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof EntAlarmHandleStatsMonth;
	}

	@Override
	public int hashCode() {
		// Folds each field into result as result * 59 + fieldHash, in the same field order equals
		// uses. With every field null, the first step gives 1 * 59 + 43 = 102 and the second gives
		// 102 * 59 + 43 = 6061. Later steps overflow int and wrap around, which is harmless for a
		// hash.
		int PRIME = 59;
		int result = 1;
		Object $enterpriseId = this.getEnterpriseId();
		// A null field adds the constant 43 instead of calling hashCode on null. This keeps
		// hashCode consistent with equals, which treats two nulls as equal.
		result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
		Object $platformId = this.getPlatformId();
		result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
		Object $monitorNum = this.getMonitorNum();
		result = result * PRIME + ($monitorNum == null ? 43 : $monitorNum.hashCode());
		Object $statsDay = this.getStatsDay();
		result = result * PRIME + ($statsDay == null ? 43 : $statsDay.hashCode());
		Object $alarmNum = this.getAlarmNum();
		result = result * PRIME + ($alarmNum == null ? 43 : $alarmNum.hashCode());
		Object $alarmHandleNum = this.getAlarmHandleNum();
		result = result * PRIME + ($alarmHandleNum == null ? 43 : $alarmHandleNum.hashCode());
		Object $alarmMonitorNum = this.getAlarmMonitorNum();
		result = result * PRIME + ($alarmMonitorNum == null ? 43 : $alarmMonitorNum.hashCode());
		Object $alarmHandleMonitorNum = this.getAlarmHandleMonitorNum();
		result = result * PRIME + ($alarmHandleMonitorNum == null ? 43 : $alarmHandleMonitorNum.hashCode());
		Object $alarmHandleRate = this.getAlarmHandleRate();
		result = result * PRIME + ($alarmHandleRate == null ? 43 : $alarmHandleRate.hashCode());
		Object $month = this.getMonth();
		result = result * PRIME + ($month == null ? 43 : $month.hashCode());
		Object $enterpriseName = this.getEnterpriseName();
		result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
		Object $platformName = this.getPlatformName();
		result = result * PRIME + ($platformName == null ? 43 : $platformName.hashCode());
		Object $industryCategory = this.getIndustryCategory();
		result = result * PRIME + ($industryCategory == null ? 43 : $industryCategory.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as the text null and adds no quotes. A name that
		// contains a comma or a parenthesis therefore makes this output ambiguous to parse, so it
		// is only suited to logs.
		return "EntAlarmHandleStatsMonth(month=" + this.getMonth() + ", enterpriseId=" + this.getEnterpriseId()
				+ ", enterpriseName=" + this.getEnterpriseName() + ", platformId=" + this.getPlatformId()
				+ ", platformName=" + this.getPlatformName() + ", industryCategory=" + this.getIndustryCategory()
				+ ", monitorNum=" + this.getMonitorNum() + ", statsDay="
				+ this.getStatsDay() + ", alarmNum=" + this.getAlarmNum()
				+ ", alarmHandleNum=" + this.getAlarmHandleNum() + ", alarmMonitorNum=" + this.getAlarmMonitorNum()
				+ ", alarmHandleMonitorNum=" + this.getAlarmHandleMonitorNum() + ", alarmHandleRate="
				+ this.getAlarmHandleRate() + ")";
	}
}
