/*
 * Holds a count and a list of StreamObd entries on top of F3Sensor, with value-based equals and
 * hashCode that cover the F3Sensor state, the count and the list.
 */
package com.zw.stream.entity.positional.sensor;

import java.util.List;

public class ObdData
extends F3Sensor
{
/**
 * Nothing here ties streamCount to the size of streamList; each is set on its own.
 */
private Integer streamCount;
/**
 * The list is stored and returned by reference, with no copy; equals and hashCode go through
 * List's element-by-element contract and StreamObd's own methods, so changing the list while the
 * object sits in a hash-based collection changes its hash.
 */
private List<StreamObd> streamList;

public boolean equals(Object o)
{
  if (o == this) {
    return true;
  }
  if (!(o instanceof ObdData)) {
    return false;
  }
  ObdData other = (ObdData)o;
  if (!other.canEqual(this)) {
    return false;
  }
  if (!super.equals(o)) {
    return false;
  }
  Object this$streamCount = getStreamCount();Object other$streamCount = other.getStreamCount();
  if (this$streamCount == null ? other$streamCount != null : !this$streamCount.equals(other$streamCount)) {
    return false;
  }
  Object this$streamList = getStreamList();Object other$streamList = other.getStreamList();return this$streamList == null ? other$streamList == null : this$streamList.equals(other$streamList);
}

protected boolean canEqual(Object other)
{
  return other instanceof ObdData;
}

public int hashCode()
{
  int PRIME = 59;int result = super.hashCode();Object $streamCount = getStreamCount();result = result * 59 + ($streamCount == null ? 43 : $streamCount.hashCode());Object $streamList = getStreamList();result = result * 59 + ($streamList == null ? 43 : $streamList.hashCode());return result;
}

public Integer getStreamCount()
{
  return this.streamCount;
}

public List<StreamObd> getStreamList()
{
  return this.streamList;
}

public void setStreamCount(Integer streamCount)
{
  this.streamCount = streamCount;
}

public void setStreamList(List<StreamObd> streamList)
{
  this.streamList = streamList;
}

public String toString()
{
  return "ObdData(streamCount=" + getStreamCount() + ", streamList=" + getStreamList() + ")";
}
}
