/*
 * A serializable set of risk settings for one client and alarm type: client id, alarm type, risk
 * type and two threshold levels. Setters fill it, and no constructor is declared apart from the
 * default one. Equality, hashing and toString use all five fields, so two settings that differ
 * only in a threshold are different values.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

/**
 * @description 风险参数
 */
public class AlarmRiskParam implements Serializable {

    /**
     * A fixed value keeps instances serialized earlier readable after the class is recompiled. A
     * mismatch causes InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = -2212264481503526915L;

    // 企业id
    private Long clientInfoId;
    // 报警类型
    private Integer alarmType;

    // 风险类型
    private Integer riskType;
    // 一级阈值
    private Integer oneLevel;
    // 二级阈值
    private Integer twoLevel;

    public Long getClientInfoId() {
        return clientInfoId;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Integer getRiskType() {
        return riskType;
    }

    public Integer getOneLevel() {
        return oneLevel;
    }

    public Integer getTwoLevel() {
        return twoLevel;
    }

    public void setClientInfoId(Long clientInfoId) {
        this.clientInfoId = clientInfoId;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setRiskType(Integer riskType) {
        this.riskType = riskType;
    }

    public void setOneLevel(Integer oneLevel) {
        this.oneLevel = oneLevel;
    }

    public void setTwoLevel(Integer twoLevel) {
        this.twoLevel = twoLevel;
    }

    /**
     * Checks clientInfoId, alarmType, riskType, oneLevel and twoLevel in that order and stops at
     * the first mismatch. Integers are compared with equals, so two separately boxed 500 values
     * still match.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AlarmRiskParam)) return false;
        final AlarmRiskParam other = (AlarmRiskParam) o;
        // The other object's canEqual must accept this one as well. A subclass overriding canEqual
        // can therefore keep equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$clientInfoId = this.getClientInfoId();
        final Object other$clientInfoId = other.getClientInfoId();
        if (this$clientInfoId == null ? other$clientInfoId != null : !this$clientInfoId.equals(other$clientInfoId))
            return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$riskType = this.getRiskType();
        final Object other$riskType = other.getRiskType();
        if (this$riskType == null ? other$riskType != null : !this$riskType.equals(other$riskType)) return false;
        final Object this$oneLevel = this.getOneLevel();
        final Object other$oneLevel = other.getOneLevel();
        if (this$oneLevel == null ? other$oneLevel != null : !this$oneLevel.equals(other$oneLevel)) return false;
        final Object this$twoLevel = this.getTwoLevel();
        final Object other$twoLevel = other.getTwoLevel();
        if (this$twoLevel == null ? other$twoLevel != null : !this$twoLevel.equals(other$twoLevel)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AlarmRiskParam;
    }

    /**
     * Hash is built as result * 59 + fieldHash for each field, with 43 for null. For example,
     * clientInfoId = 7L and the rest null gives 1*59+7 = 66, then 66*59+43 = 3937, and so on.
     * Overflow wraps without error.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $clientInfoId = this.getClientInfoId();
        result = result * PRIME + ($clientInfoId == null ? 43 : $clientInfoId.hashCode());
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $riskType = this.getRiskType();
        result = result * PRIME + ($riskType == null ? 43 : $riskType.hashCode());
        final Object $oneLevel = this.getOneLevel();
        result = result * PRIME + ($oneLevel == null ? 43 : $oneLevel.hashCode());
        final Object $twoLevel = this.getTwoLevel();
        result = result * PRIME + ($twoLevel == null ? 43 : $twoLevel.hashCode());
        return result;
    }

    /**
     * Every field is printed, and null ones appear as "null".
     */
    public String toString() {
        return "AlarmRiskParam(clientInfoId=" + this.getClientInfoId() + ", alarmType=" + this.getAlarmType() + ", riskType=" + this.getRiskType() + ", oneLevel=" + this.getOneLevel() + ", twoLevel=" + this.getTwoLevel() + ")";
    }
}
