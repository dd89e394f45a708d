package com.zw.stream.entity.positional.sensor;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality covers inherited F3Sensor fields too. Boxed types let an absent value stay null, so
 * check before unboxing.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SimCard extends F3Sensor {
    private Double dayRealValue;    //当日实时用量（M）
    private Double monthRealValue;  //当月实时用量（M）
    /**
     * The three state fields share one code table; a value outside 0x00-0x03 is not rejected here.
     */
    private Integer hourState;      //当前实时用量状态 0x00-正常,0x01-小时告警,0x02-天告警,0x03-月告警
    private Integer dayState;       //当前当日用量状态 0x00-正常,0x01-小时告警,0x02-天告警,0x03-月告警
    private Integer monthState;     //当前当月用量状态 0x00-正常,0x01-小时告警,0x02-天告警,0x03-月告警
    private String iccid;           //SIM卡ICCID
    private String imsi;            //国际识别码
    private String imei;            //IMEI
    private Double correctFactor;   //校正系数
    private Double earlyWarnFactor; //预警系数
    private Double monthThreshold;  //月门限值
    private Double dayThreshold;    //日门限值
    private Double hourThreshold;   //小时门限值
}
