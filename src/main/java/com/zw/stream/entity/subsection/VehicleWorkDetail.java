/*
 * Serializable Lombok bean that pairs a monitor id with a work time value.
 */
package com.zw.stream.entity.subsection;

import java.io.Serializable;

import lombok.Data;

@Data
public class VehicleWorkDetail implements Serializable {

	private static final long serialVersionUID = -5150038788450227446L;
  
	private Long monitorId;

	private Long workTime;

}
