/*
 * Wraps a list of TyreInfo entries in one serializable bean, with accessors from Lombok @Data.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 轮胎信息
 */
@Data
public class TyreInfos implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 轮胎信息集合
     */
    private List<TyreInfo> list;
}
