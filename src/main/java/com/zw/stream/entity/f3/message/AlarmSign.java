/*
 * A serializable alarm-sign type with no data fields, with equals, hashCode and toString from
 * Lombok @Data.
 */
package com.zw.stream.entity.f3.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 报警标识
 */
@Data
public class AlarmSign implements Serializable {

    private static final long serialVersionUID = 1L;
}
