/*
 * Holds three Wi-Fi values as plain fields; Lombok @Data generates their accessors, equals,
 * hashCode and toString.
 */
package com.zw.stream.entity.positional.sensor;

import lombok.Data;

@Data
public class WifiMsg {
    private String version;
    private String mac;
    private Integer rssi;
}
