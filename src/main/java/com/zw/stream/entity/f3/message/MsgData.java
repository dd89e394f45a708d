/*
 * Bundles one message's GPS record, its monitors, the raw JSON body and a status value, with
 * Lombok accessors.
 */
package com.zw.stream.entity.f3.message;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.util.List;

/** 接入消息体 */
@Data
public class MsgData implements MsgBean {

    private GpsInfo gpsInfo;

    private List<MonitorInfo> monitorInfos;

    private JSONObject msgBody;

    private Integer status;
}
