/*
 * Holds four Double readings on top of F3Sensor as a Serializable mutable bean, with value-based
 * equals and hashCode that take in the F3Sensor state first and then the four fields in
 * declaration order; toString prints only the four fields.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

public class OilExpend
  extends F3Sensor
  implements Serializable
{
  /**
   * Java serialization checks this against the value stored in a stream, so changing it makes
   * earlier serialized OilExpend data unreadable.
   */
  private static final long serialVersionUID = 2745635121425553843L;
  /**
   * All four fields are boxed Doubles compared with Double.equals, so a null matches only null,
   * NaN matches NaN, and 0.0 does not match -0.0.
   */
  private Double allExpend;
  private Double oilTem;
  private Double momentExpend;
  private Double deltaTime;
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OilExpend)) {
      return false;
    }
    OilExpend other = (OilExpend)o;
    if (!other.canEqual(this)) {
      return false;
    }
    // Includes the inherited state; without it, two objects with different F3Sensor values but the
    // same four readings would be equal.
    if (!super.equals(o)) {
      return false;
    }
    Object this$allExpend = getAllExpend();Object other$allExpend = other.getAllExpend();
    if (this$allExpend == null ? other$allExpend != null : !this$allExpend.equals(other$allExpend)) {
      return false;
    }
    Object this$oilTem = getOilTem();Object other$oilTem = other.getOilTem();
    if (this$oilTem == null ? other$oilTem != null : !this$oilTem.equals(other$oilTem)) {
      return false;
    }
    Object this$momentExpend = getMomentExpend();Object other$momentExpend = other.getMomentExpend();
    if (this$momentExpend == null ? other$momentExpend != null : !this$momentExpend.equals(other$momentExpend)) {
      return false;
    }
    Object this$deltaTime = getDeltaTime();Object other$deltaTime = other.getDeltaTime();return this$deltaTime == null ? other$deltaTime == null : this$deltaTime.equals(other$deltaTime);
  }
  
  protected boolean canEqual(Object other)
  {
    return other instanceof OilExpend;
  }
  
  public int hashCode()
  {
    // Folds in the F3Sensor hash, then each field as result*59 plus its hash, or 43 when null.
    // With a parent hash of 0 and all four fields null the steps give 43, 2580, 152263 and finally
    // 8983560.
    int PRIME = 59;int result = super.hashCode();Object $allExpend = getAllExpend();result = result * 59 + ($allExpend == null ? 43 : $allExpend.hashCode());Object $oilTem = getOilTem();result = result * 59 + ($oilTem == null ? 43 : $oilTem.hashCode());Object $momentExpend = getMomentExpend();result = result * 59 + ($momentExpend == null ? 43 : $momentExpend.hashCode());Object $deltaTime = getDeltaTime();result = result * 59 + ($deltaTime == null ? 43 : $deltaTime.hashCode());return result;
  }
  
  public Double getAllExpend()
  {
    return this.allExpend;
  }
  
  public Double getOilTem()
  {
    return this.oilTem;
  }
  
  public Double getMomentExpend()
  {
    return this.momentExpend;
  }
  
  public Double getDeltaTime()
  {
    return this.deltaTime;
  }
  
  public void setAllExpend(Double allExpend)
  {
    this.allExpend = allExpend;
  }
  
  public void setOilTem(Double oilTem)
  {
    this.oilTem = oilTem;
  }
  
  public void setMomentExpend(Double momentExpend)
  {
    this.momentExpend = momentExpend;
  }
  
  public void setDeltaTime(Double deltaTime)
  {
    this.deltaTime = deltaTime;
  }
  
  public String toString()
  {
    return "OilExpend(allExpend=" + getAllExpend() + ", oilTem=" + getOilTem() + ", momentExpend=" + getMomentExpend() + ", deltaTime=" + getDeltaTime() + ")";
  }
}
