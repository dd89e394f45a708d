package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * LiquidMass 油量传感器实体类
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class LiquidMass extends F3Sensor {
    /**
     * 传感器类型
     */
    private Integer type;
    /**
     * 基础探头高度值
     */
    private Integer adHeight;

    /**
     * 油温值 °C
     */
    private Double oilTem;

    /**
     * 环境温度值 °C
     */
    private Double envTem;

    /**
     * 加入油量
     */
    private Double add;
    /**
     * 泄漏油量
     */
    private Double del;

    /**
     * 油位体积(容量) L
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
