/*
 * A serializable VIN type with no data fields, with accessors and equality from Lombok @Data.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

import lombok.Data;

/**
 * VIN数据
 */
@Data
public class VinData implements Serializable {

    private static final long serialVersionUID = 1L;
}
