/*
 * Adds counts, an abnormal value and two Long lists to the inherited channel fields;
 * Lombok-generated equality also compares the parent's fields.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class CirIoCheckSensor extends F3Sensor {

    private Integer ioCount;
    private Integer abnormal;
    private Integer ioBitCount;
    private List<Long> statusList;
    private List<Long> abnormalList;
}
