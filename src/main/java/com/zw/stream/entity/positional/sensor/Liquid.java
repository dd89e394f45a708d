package com.zw.stream.entity.positional.sensor;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * Liquid 液量传感器实体类
 **/
@Data
@ToString
public class Liquid implements Serializable {
    /**
     * Keep this value fixed: changing it makes objects serialized earlier fail to deserialize with
     * an InvalidClassException, even if the fields still match.
     */
    private static final long serialVersionUID = -8293835722494158071L;

    /**
     * 基础探头高度值
     */
    private Integer adHeight;

    /**
     * 油温值 °C
     */
    private Integer oilTem;

    /**
     * 环境温度值 °C
     */
    private Integer envTem;

    /**
     * 累计加油值
     */
    private Double add;

    /**
     * 累计漏油值
     */
    private Double del;

    /**
     * 油位体积 L
     */
    private Double capacity;

    /**
     * 油位百分比 %
     */
    private Double percentage;

    /**
     * 油位高度 mm
     */
    private Double height;
}
