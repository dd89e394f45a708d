/*
 * Holds one set of load readings as a mutable bean on top of F3Sensor: twelve boxed fields, each
 * with a plain getter and setter, plus value-based equals, hashCode and toString. equals and
 * hashCode both start from the F3Sensor results and then walk the same twelve fields in
 * declaration order, so the two stay consistent only while any field added here is added to both.
 * toString lists only the fields declared here.
 */
package com.zw.stream.entity.positional.sensor;

public class LoadInfo
  extends F3Sensor
{
  /**
   * Every field is boxed, so null stands for a value that was never set; equals treats two nulls
   * as equal and hashCode folds a null in as 43.
   */
  private Integer unit;
  private Integer status;
  /**
   * The four reservedItem fields take full part in equals and hashCode, so two objects that differ
   * only there are not equal.
   */
  private Integer reservedItem1;
  private Integer countNum;
  private Integer reservedItem2;
  /**
   * The Double fields compare through Double.equals, which matches bit patterns: NaN equals NaN,
   * while 0.0 and -0.0 are unequal and hash differently.
   */
  private Double loadWeight;
  private Double weight;
  private Double weightAd;
  private Integer reservedItem3;
  private Double originalAd;
  private Integer reservedItem4;
  private Double floatAd;
  
  /**
   * Checks run cheapest first: identity, then type, then the other side's canEqual, then the
   * F3Sensor state, then each field in declaration order, returning false at the first mismatch.
   */
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadInfo)) {
      return false;
    }
    LoadInfo other = (LoadInfo)o;
    // Asking the other object whether it accepts this one lets a subclass that narrows canEqual
    // refuse to equal a plain LoadInfo, so a.equals(b) and b.equals(a) agree.
    if (!other.canEqual(this)) {
      return false;
    }
    // Passing the same object on keeps the inherited fields part of equality; without this, two
    // readings with different F3Sensor state but the same load fields would compare equal.
    if (!super.equals(o)) {
      return false;
    }
    Object this$unit = getUnit();Object other$unit = other.getUnit();
    if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) {
      return false;
    }
    Object this$status = getStatus();Object other$status = other.getStatus();
    if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
      return false;
    }
    Object this$reservedItem1 = getReservedItem1();Object other$reservedItem1 = other.getReservedItem1();
    if (this$reservedItem1 == null ? other$reservedItem1 != null : !this$reservedItem1.equals(other$reservedItem1)) {
      return false;
    }
    Object this$countNum = getCountNum();Object other$countNum = other.getCountNum();
    if (this$countNum == null ? other$countNum != null : !this$countNum.equals(other$countNum)) {
      return false;
    }
    Object this$reservedItem2 = getReservedItem2();Object other$reservedItem2 = other.getReservedItem2();
    if (this$reservedItem2 == null ? other$reservedItem2 != null : !this$reservedItem2.equals(other$reservedItem2)) {
      return false;
    }
    Object this$loadWeight = getLoadWeight();Object other$loadWeight = other.getLoadWeight();
    if (this$loadWeight == null ? other$loadWeight != null : !this$loadWeight.equals(other$loadWeight)) {
      return false;
    }
    Object this$weight = getWeight();Object other$weight = other.getWeight();
    if (this$weight == null ? other$weight != null : !this$weight.equals(other$weight)) {
      return false;
    }
    Object this$weightAd = getWeightAd();Object other$weightAd = other.getWeightAd();
    if (this$weightAd == null ? other$weightAd != null : !this$weightAd.equals(other$weightAd)) {
      return false;
    }
    Object this$reservedItem3 = getReservedItem3();Object other$reservedItem3 = other.getReservedItem3();
    if (this$reservedItem3 == null ? other$reservedItem3 != null : !this$reservedItem3.equals(other$reservedItem3)) {
      return false;
    }
    Object this$originalAd = getOriginalAd();Object other$originalAd = other.getOriginalAd();
    if (this$originalAd == null ? other$originalAd != null : !this$originalAd.equals(other$originalAd)) {
      return false;
    }
    Object this$reservedItem4 = getReservedItem4();Object other$reservedItem4 = other.getReservedItem4();
    if (this$reservedItem4 == null ? other$reservedItem4 != null : !this$reservedItem4.equals(other$reservedItem4)) {
      return false;
    }
    Object this$floatAd = getFloatAd();Object other$floatAd = other.getFloatAd();return this$floatAd == null ? other$floatAd == null : this$floatAd.equals(other$floatAd);
  }
  
  /**
   * A subclass that adds its own fields to equals can override this to test for its own type,
   * which stops a plain LoadInfo from matching it.
   */
  protected boolean canEqual(Object other)
  {
    return other instanceof LoadInfo;
  }
  
  public int hashCode()
  {
    // Starts from the F3Sensor hash and, for each field in the order equals checks them,
    // multiplies by 59 and adds the field's hash or 43 for null; int overflow simply wraps. For
    // example, with a parent hash of 0, unit set to 2 and status null, after two steps the result
    // is (0*59+2)*59+43 = 161, and each of the ten remaining nulls again applies *59+43.
    int PRIME = 59;int result = super.hashCode();Object $unit = getUnit();result = result * 59 + ($unit == null ? 43 : $unit.hashCode());Object $status = getStatus();result = result * 59 + ($status == null ? 43 : $status.hashCode());Object $reservedItem1 = getReservedItem1();result = result * 59 + ($reservedItem1 == null ? 43 : $reservedItem1.hashCode());Object $countNum = getCountNum();result = result * 59 + ($countNum == null ? 43 : $countNum.hashCode());Object $reservedItem2 = getReservedItem2();result = result * 59 + ($reservedItem2 == null ? 43 : $reservedItem2.hashCode());Object $loadWeight = getLoadWeight();result = result * 59 + ($loadWeight == null ? 43 : $loadWeight.hashCode());Object $weight = getWeight();result = result * 59 + ($weight == null ? 43 : $weight.hashCode());Object $weightAd = getWeightAd();result = result * 59 + ($weightAd == null ? 43 : $weightAd.hashCode());Object $reservedItem3 = getReservedItem3();result = result * 59 + ($reservedItem3 == null ? 43 : $reservedItem3.hashCode());Object $originalAd = getOriginalAd();result = result * 59 + ($originalAd == null ? 43 : $originalAd.hashCode());Object $reservedItem4 = getReservedItem4();result = result * 59 + ($reservedItem4 == null ? 43 : $reservedItem4.hashCode());Object $floatAd = getFloatAd();result = result * 59 + ($floatAd == null ? 43 : $floatAd.hashCode());return result;
  }
  
  public Integer getUnit()
  {
    return this.unit;
  }
  
  public Integer getStatus()
  {
    return this.status;
  }
  
  public Integer getReservedItem1()
  {
    return this.reservedItem1;
  }
  
  public Integer getCountNum()
  {
    return this.countNum;
  }
  
  public Integer getReservedItem2()
  {
    return this.reservedItem2;
  }
  
  public Double getLoadWeight()
  {
    return this.loadWeight;
  }
  
  public Double getWeight()
  {
    return this.weight;
  }
  
  public Double getWeightAd()
  {
    return this.weightAd;
  }
  
  public Integer getReservedItem3()
  {
    return this.reservedItem3;
  }
  
  public Double getOriginalAd()
  {
    return this.originalAd;
  }
  
  public Integer getReservedItem4()
  {
    return this.reservedItem4;
  }
  
  public Double getFloatAd()
  {
    return this.floatAd;
  }
  
  public void setUnit(Integer unit)
  {
    this.unit = unit;
  }
  
  public void setStatus(Integer status)
  {
    this.status = status;
  }
  
  public void setReservedItem1(Integer reservedItem1)
  {
    this.reservedItem1 = reservedItem1;
  }
  
  public void setCountNum(Integer countNum)
  {
    this.countNum = countNum;
  }
  
  public void setReservedItem2(Integer reservedItem2)
  {
    this.reservedItem2 = reservedItem2;
  }
  
  public void setLoadWeight(Double loadWeight)
  {
    this.loadWeight = loadWeight;
  }
  
  public void setWeight(Double weight)
  {
    this.weight = weight;
  }
  
  public void setWeightAd(Double weightAd)
  {
    this.weightAd = weightAd;
  }
  
  public void setReservedItem3(Integer reservedItem3)
  {
    this.reservedItem3 = reservedItem3;
  }
  
  public void setOriginalAd(Double originalAd)
  {
    this.originalAd = originalAd;
  }
  
  public void setReservedItem4(Integer reservedItem4)
  {
    this.reservedItem4 = reservedItem4;
  }
  
  public void setFloatAd(Double floatAd)
  {
    this.floatAd = floatAd;
  }
  
  /**
   * Only the twelve fields declared here appear; inherited F3Sensor state is not printed, and null
   * fields print as the text null.
   */
  public String toString()
  {
    return "LoadInfo(unit=" + getUnit() + ", status=" + getStatus() + ", reservedItem1=" + getReservedItem1() + ", countNum=" + getCountNum() + ", reservedItem2=" + getReservedItem2() + ", loadWeight=" + getLoadWeight() + ", weight=" + getWeight() + ", weightAd=" + getWeightAd() + ", reservedItem3=" + getReservedItem3() + ", originalAd=" + getOriginalAd() + ", reservedItem4=" + getReservedItem4() + ", floatAd=" + getFloatAd() + ")";
  }
}
