package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * @description:wifi、jt/t808在线data
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class WifisData extends F3Sensor {


    /**
     * 参数版本
     */
    private Integer paramVersion;

    /**
     * 终端版本信息
     */
    private String terminalVersion;

    /**
     * 电量
     */
    private Integer electricity;

    /**
     * 信号强度
     */
    private Integer csq;

    /**
     * WiFi个数
     */
    private Integer count;

    /**
     * wifi信息集合
     */
    private List<WifiMsg> wifiMsg;
}
