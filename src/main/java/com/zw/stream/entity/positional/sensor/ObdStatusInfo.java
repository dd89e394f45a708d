/*
 * Holds one snapshot of vehicle status values, a Double speed and ten Integer readings, as a
 * Serializable mutable bean with a getter and setter per field. Unlike the other sensor types here
 * it has no F3Sensor parent, so equals and hashCode rest only on these eleven fields, checked and
 * folded in declaration order. Every field is boxed and may be null, which equals treats as
 * matching only another null.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

public class ObdStatusInfo
implements Serializable
{
/**
 * Java serialization compares this value with the one recorded in the stream, so changing it makes
 * previously serialized ObdStatusInfo data fail to deserialize with InvalidClassException.
 */
private static final long serialVersionUID = -8268580209544261387L;
/**
 * obdSpeed is the only Double here and is compared with Double.equals, so NaN equals NaN while 0.0
 * and -0.0 differ.
 */
private Double obdSpeed;
/**
 * The remaining ten fields are Integer; none of the setters checks a range, so any value,
 * including negatives or null, is stored as given.
 */
private Integer gearStatus;
private Integer acceleratorPedalValue;
private Integer brakePedalValue;
private Integer engineSpeed;
private Integer steeringWheelAngle;
private Integer airStatus;
private Integer heaterStatus;
private Integer clutchStatus;
private Integer absStatus;
private Integer clearanceLampStatus;

public Double getObdSpeed()
{
  return this.obdSpeed;
}

public Integer getGearStatus()
{
  return this.gearStatus;
}

public Integer getAcceleratorPedalValue()
{
  return this.acceleratorPedalValue;
}

public Integer getBrakePedalValue()
{
  return this.brakePedalValue;
}

public Integer getEngineSpeed()
{
  return this.engineSpeed;
}

public Integer getSteeringWheelAngle()
{
  return this.steeringWheelAngle;
}

public Integer getAirStatus()
{
  return this.airStatus;
}

public Integer getHeaterStatus()
{
  return this.heaterStatus;
}

public Integer getClutchStatus()
{
  return this.clutchStatus;
}

public Integer getAbsStatus()
{
  return this.absStatus;
}

public Integer getClearanceLampStatus()
{
  return this.clearanceLampStatus;
}

public void setObdSpeed(Double obdSpeed)
{
  this.obdSpeed = obdSpeed;
}

public void setGearStatus(Integer gearStatus)
{
  this.gearStatus = gearStatus;
}

public void setAcceleratorPedalValue(Integer acceleratorPedalValue)
{
  this.acceleratorPedalValue = acceleratorPedalValue;
}

public void setBrakePedalValue(Integer brakePedalValue)
{
  this.brakePedalValue = brakePedalValue;
}

public void setEngineSpeed(Integer engineSpeed)
{
  this.engineSpeed = engineSpeed;
}

public void setSteeringWheelAngle(Integer steeringWheelAngle)
{
  this.steeringWheelAngle = steeringWheelAngle;
}

public void setAirStatus(Integer airStatus)
{
  this.airStatus = airStatus;
}

public void setHeaterStatus(Integer heaterStatus)
{
  this.heaterStatus = heaterStatus;
}

public void setClutchStatus(Integer clutchStatus)
{
  this.clutchStatus = clutchStatus;
}

public void setAbsStatus(Integer absStatus)
{
  this.absStatus = absStatus;
}

public void setClearanceLampStatus(Integer clearanceLampStatus)
{
  this.clearanceLampStatus = clearanceLampStatus;
}

/**
 * With no parent state to compare, it goes straight from the identity, type and canEqual checks to
 * the eleven fields, stopping at the first mismatch.
 */
public boolean equals(Object o)
{
  if (o == this) {
    return true;
  }
  if (!(o instanceof ObdStatusInfo)) {
    return false;
  }
  ObdStatusInfo other = (ObdStatusInfo)o;
  // The reverse canEqual call keeps equality symmetric when a subclass narrows canEqual to its own
  // type.
  if (!other.canEqual(this)) {
    return false;
  }
  Object this$obdSpeed = getObdSpeed();Object other$obdSpeed = other.getObdSpeed();
  if (this$obdSpeed == null ? other$obdSpeed != null : !this$obdSpeed.equals(other$obdSpeed)) {
    return false;
  }
  Object this$gearStatus = getGearStatus();Object other$gearStatus = other.getGearStatus();
  if (this$gearStatus == null ? other$gearStatus != null : !this$gearStatus.equals(other$gearStatus)) {
    return false;
  }
  Object this$acceleratorPedalValue = getAcceleratorPedalValue();Object other$acceleratorPedalValue = other.getAcceleratorPedalValue();
  if (this$acceleratorPedalValue == null ? other$acceleratorPedalValue != null : !this$acceleratorPedalValue.equals(other$acceleratorPedalValue)) {
    return false;
  }
  Object this$brakePedalValue = getBrakePedalValue();Object other$brakePedalValue = other.getBrakePedalValue();
  if (this$brakePedalValue == null ? other$brakePedalValue != null : !this$brakePedalValue.equals(other$brakePedalValue)) {
    return false;
  }
  Object this$engineSpeed = getEngineSpeed();Object other$engineSpeed = other.getEngineSpeed();
  if (this$engineSpeed == null ? other$engineSpeed != null : !this$engineSpeed.equals(other$engineSpeed)) {
    return false;
  }
  Object this$steeringWheelAngle = getSteeringWheelAngle();Object other$steeringWheelAngle = other.getSteeringWheelAngle();
  if (this$steeringWheelAngle == null ? other$steeringWheelAngle != null : !this$steeringWheelAngle.equals(other$steeringWheelAngle)) {
    return false;
  }
  Object this$airStatus = getAirStatus();Object other$airStatus = other.getAirStatus();
  if (this$airStatus == null ? other$airStatus != null : !this$airStatus.equals(other$airStatus)) {
    return false;
  }
  Object this$heaterStatus = getHeaterStatus();Object other$heaterStatus = other.getHeaterStatus();
  if (this$heaterStatus == null ? other$heaterStatus != null : !this$heaterStatus.equals(other$heaterStatus)) {
    return false;
  }
  Object this$clutchStatus = getClutchStatus();Object other$clutchStatus = other.getClutchStatus();
  if (this$clutchStatus == null ? other$clutchStatus != null : !this$clutchStatus.equals(other$clutchStatus)) {
    return false;
  }
  Object this$absStatus = getAbsStatus();Object other$absStatus = other.getAbsStatus();
  if (this$absStatus == null ? other$absStatus != null : !this$absStatus.equals(other$absStatus)) {
    return false;
  }
  Object this$clearanceLampStatus = getClearanceLampStatus();Object other$clearanceLampStatus = other.getClearanceLampStatus();return this$clearanceLampStatus == null ? other$clearanceLampStatus == null : this$clearanceLampStatus.equals(other$clearanceLampStatus);
}

/**
 * Returns true for this class and any subclass unless the subclass overrides it; a subclass that
 * adds fields to equals can narrow it so it never matches a plain ObdStatusInfo.
 */
protected boolean canEqual(Object other)
{
  return other instanceof ObdStatusInfo;
}

public int hashCode()
{
  int PRIME = 59;
  // Starts at 1 rather than a parent hash because the only superclass is Object, whose identity
  // hash would make equal objects hash differently.
  int result = 1;
  // Each field, in the order equals checks them, multiplies the running value by 59 and adds its
  // hash or 43 for null, with int overflow wrapping. With all eleven fields null the first steps
  // give 1*59+43 = 102, then 102*59+43 = 6061; with gearStatus set to 3 the second step gives
  // 102*59+3 = 6021 instead.
  Object $obdSpeed = getObdSpeed();result = result * 59 + ($obdSpeed == null ? 43 : $obdSpeed.hashCode());Object $gearStatus = getGearStatus();result = result * 59 + ($gearStatus == null ? 43 : $gearStatus.hashCode());Object $acceleratorPedalValue = getAcceleratorPedalValue();result = result * 59 + ($acceleratorPedalValue == null ? 43 : $acceleratorPedalValue.hashCode());Object $brakePedalValue = getBrakePedalValue();result = result * 59 + ($brakePedalValue == null ? 43 : $brakePedalValue.hashCode());Object $engineSpeed = getEngineSpeed();result = result * 59 + ($engineSpeed == null ? 43 : $engineSpeed.hashCode());Object $steeringWheelAngle = getSteeringWheelAngle();result = result * 59 + ($steeringWheelAngle == null ? 43 : $steeringWheelAngle.hashCode());Object $airStatus = getAirStatus();result = result * 59 + ($airStatus == null ? 43 : $airStatus.hashCode());Object $heaterStatus = getHeaterStatus();result = result * 59 + ($heaterStatus == null ? 43 : $heaterStatus.hashCode());Object $clutchStatus = getClutchStatus();result = result * 59 + ($clutchStatus == null ? 43 : $clutchStatus.hashCode());Object $absStatus = getAbsStatus();result = result * 59 + ($absStatus == null ? 43 : $absStatus.hashCode());Object $clearanceLampStatus = getClearanceLampStatus();result = result * 59 + ($clearanceLampStatus == null ? 43 : $clearanceLampStatus.hashCode());return result;
}

public String toString()
{
  // Every field is printed by name, with nulls shown as the text null.
  return "ObdStatusInfo(obdSpeed=" + getObdSpeed() + ", gearStatus=" + getGearStatus() + ", acceleratorPedalValue=" + getAcceleratorPedalValue() + ", brakePedalValue=" + getBrakePedalValue() + ", engineSpeed=" + getEngineSpeed() + ", steeringWheelAngle=" + getSteeringWheelAngle() + ", airStatus=" + getAirStatus() + ", heaterStatus=" + getHeaterStatus() + ", clutchStatus=" + getClutchStatus() + ", absStatus=" + getAbsStatus() + ", clearanceLampStatus=" + getClearanceLampStatus() + ")";
}
}
