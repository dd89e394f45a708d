/*
 * Holds one enterprise's alarm response figures for a single month as a serializable value object:
 * the month, the enterprise id and name, the average response time, the response count, and an
 * extra integer r. The five-argument constructor fills every field except r, which only setR
 * assigns. equals and hashCode both read all six fields through the getters, so two instances
 * match only when every field matches, r included, and a null field equals only another null.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

/**
 * 企业应答排名（按月）
 */
public class EntResponseTopMonth implements Serializable {

    /**
     * Fixed stream version for Java serialization; serialized data reads back only into a class
     * declaring this same value.
     */
    private static final long serialVersionUID = -8396882917194912831L;

    /**
     * 月份
     */
    private String month;

    /**
     * 企业id
     */
    private Long enterpriseId;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 报警应答平均时效
     */
    private Integer responseAverageTime;

    /**
     * 报警应答次数
     */
    private Integer responseNum;

    /**
     * The constructor does not set this, so it stays null until setR is called; it still takes
     * part in equals, hashCode and toString.
     */
    private Integer r;

    /**
     * The only constructor, so every instance starts from these five values, any of which may be
     * null; nothing is checked or converted.
     */
    public EntResponseTopMonth(String month, Long enterpriseId, String enterpriseName, Integer responseAverageTime, Integer responseNum) {
        this.month = month;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.responseAverageTime = responseAverageTime;
        this.responseNum = responseNum;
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

    public Integer getResponseAverageTime() {
        return responseAverageTime;
    }

    public Integer getResponseNum() {
        return responseNum;
    }

    public Integer getR() {
        return r;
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

    public void setResponseAverageTime(Integer responseAverageTime) {
        this.responseAverageTime = responseAverageTime;
    }

    public void setResponseNum(Integer responseNum) {
        this.responseNum = responseNum;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    /**
     * Compares field by field with null-safe checks and returns false at the first mismatch; the
     * Integer and Long fields compare by value through equals, not by reference, so two separately
     * boxed 300s match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EntResponseTopMonth)) return false;
        final EntResponseTopMonth other = (EntResponseTopMonth) o;
        // Asking the other object as well keeps equals symmetric when a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$enterpriseId = this.getEnterpriseId();
        final Object other$enterpriseId = other.getEnterpriseId();
        if (this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId))
            return false;
        final Object this$responseAverageTime = this.getResponseAverageTime();
        final Object other$responseAverageTime = other.getResponseAverageTime();
        if (this$responseAverageTime == null ? other$responseAverageTime != null : !this$responseAverageTime.equals(other$responseAverageTime))
            return false;
        final Object this$responseNum = this.getResponseNum();
        final Object other$responseNum = other.getResponseNum();
        if (this$responseNum == null ? other$responseNum != null : !this$responseNum.equals(other$responseNum))
            return false;
        final Object this$r = this.getR();
        final Object other$r = other.getR();
        if (this$r == null ? other$r != null : !this$r.equals(other$r)) return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$enterpriseName = this.getEnterpriseName();
        final Object other$enterpriseName = other.getEnterpriseName();
        if (this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EntResponseTopMonth;
    }

    /**
     * Folds each field into a running int by multiplying by 59 and adding the field's hash, or 43
     * for null. With every field null the first two steps give 1*59+43=102, then 102*59+43=6061,
     * and later steps overflow and wrap. Because the fields are mutable, changing one after
     * storing the object in a hash-based set or map leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enterpriseId = this.getEnterpriseId();
        result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
        final Object $responseAverageTime = this.getResponseAverageTime();
        result = result * PRIME + ($responseAverageTime == null ? 43 : $responseAverageTime.hashCode());
        final Object $responseNum = this.getResponseNum();
        result = result * PRIME + ($responseNum == null ? 43 : $responseNum.hashCode());
        final Object $r = this.getR();
        result = result * PRIME + ($r == null ? 43 : $r.hashCode());
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $enterpriseName = this.getEnterpriseName();
        result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
        return result;
    }

    /**
     * Lists all six fields in declaration order, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "EntResponseTopMonth(month=" + this.getMonth() + ", enterpriseId=" + this.getEnterpriseId() + ", enterpriseName=" + this.getEnterpriseName() + ", responseAverageTime=" + this.getResponseAverageTime() + ", responseNum=" + this.getResponseNum() + ", r=" + this.getR() + ")";
    }
}
