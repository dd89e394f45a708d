/*
 * A serializable OBD stream type with no data fields, with accessors and equality from Lombok
 * @Data.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

import lombok.Data;

/**
 * OBD数据流
 */
@Data
public class StreamObd implements Serializable {

    private static final long serialVersionUID = 1L;
}
