/*
 * Wraps the base-station entries of one LBS fix in a list field, with accessors from Lombok @Data.
 */
package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * LBS定位数据
 */
@Data
public class LbsData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 基站信息集合
     */
    private List<LbsMsg> lbsMsg;
}
