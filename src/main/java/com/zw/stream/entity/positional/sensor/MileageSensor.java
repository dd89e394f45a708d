/*
 * Holds a mileage and a speed as primitive doubles on top of F3Sensor, with value-based equals and
 * hashCode that include the F3Sensor state, and a toString that prints only these two fields.
 */
package com.zw.stream.entity.positional.sensor;

public class MileageSensor
extends F3Sensor
{
private double mileage;
private double speed;

public boolean equals(Object o)
{
  if (o == this) {
    return true;
  }
  if (!(o instanceof MileageSensor)) {
    return false;
  }
  MileageSensor other = (MileageSensor)o;
  if (!other.canEqual(this)) {
    return false;
  }
  if (!super.equals(o)) {
    return false;
  }
  if (Double.compare(getMileage(), other.getMileage()) != 0) {
    return false;
  }
  if (Double.compare(getSpeed(), other.getSpeed()) != 0) {
    return false;
  }return true;
}

protected boolean canEqual(Object other)
{
  return other instanceof MileageSensor;
}

public int hashCode()
{
  // Each double is folded in by XOR-ing the high and low halves of its bit pattern after the
  // running result is multiplied by 59; 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
  int PRIME = 59;int result = super.hashCode();long $mileage = Double.doubleToLongBits(getMileage());result = result * 59 + (int)($mileage >>> 32 ^ $mileage);long $speed = Double.doubleToLongBits(getSpeed());result = result * 59 + (int)($speed >>> 32 ^ $speed);return result;
}

public double getMileage()
{
  return this.mileage;
}

public double getSpeed()
{
  return this.speed;
}

public void setMileage(double mileage)
{
  this.mileage = mileage;
}

public void setSpeed(double speed)
{
  this.speed = speed;
}

public String toString()
{
  return "MileageSensor(mileage=" + getMileage() + ", speed=" + getSpeed() + ")";
}
}
