/*
 * A serializable tyre type with no data fields, with accessors and equality from Lombok @Data.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

import lombok.Data;

/**
 * 轮胎信息
 */
@Data
public class TyreInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
