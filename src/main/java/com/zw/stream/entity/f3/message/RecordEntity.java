/*
 * Bundles one positional record with its message data and message description, plus two
 * Integer-to-Long maps and an alarm key. Both maps start as empty HashMaps, so callers can add
 * entries without a null check, but the setters may replace them with null or a shared map. The
 * getters hand out the live maps, so changes made through them alter this entity.
 */
package com.zw.stream.entity.f3.message;

import com.zw.stream.entity.positional.Positional;

import java.util.HashMap;
import java.util.Map;

public class RecordEntity {

    private Positional positional;
    private MsgData msgData;
    private MsgDesc desc;
    private Map<Integer, Long> forwardInfoMap = new HashMap<>();
    private Map<Integer, Long> deviceStartTimeMap = new HashMap<>();
    private String alarmKey;

    public RecordEntity() {

    }
    /**
     * Leaves the two maps as fresh empty HashMaps and alarmKey null.
     */
    public RecordEntity(Positional positional, MsgData msgData, MsgDesc desc) {
        this.positional = positional;
        this.msgData = msgData;
        this.desc = desc;
    }

    /**
     * Leaves positional null, which toString handles by printing null.
     */
    public RecordEntity(MsgData msgData, MsgDesc desc) {
        this.msgData = msgData;
        this.desc = desc;
    }

    public Positional getPositional() {
        return positional;
    }

    public void setPositional(Positional positional) {
        this.positional = positional;
    }

    public MsgDesc getDesc() {
        return desc;
    }

    public void setDesc(MsgDesc desc) {
        this.desc = desc;
    }

    public Map<Integer, Long> getForwardInfoMap() {
        return forwardInfoMap;
    }

    public void setForwardInfoMap(Map<Integer, Long> forwardInfoMap) {
        this.forwardInfoMap = forwardInfoMap;
    }

    public String getAlarmKey() {
        return alarmKey;
    }

    public void setAlarmKey(String alarmKey) {
        this.alarmKey = alarmKey;
    }

    public Map<Integer, Long> getDeviceStartTimeMap() {
        return deviceStartTimeMap;
    }

    public void setDeviceStartTimeMap(Map<Integer, Long> deviceStartTimeMap) {
        this.deviceStartTimeMap = deviceStartTimeMap;
    }

    public MsgData getMsgData() {
        return msgData;
    }

    public void setMsgData(MsgData msgData) {
        this.msgData = msgData;
    }

    @Override
    public String toString() {
        // Shows only the positional's monitor id and vtime joined by ||, or positional=null when
        // none is set; message data, description, maps and alarm key never appear. A monitor id 7
        // with vtime 100 prints as RecordEntity{positional=7||100}.
        return "RecordEntity{" +
                "positional=" + (positional == null ? null : positional.getMonitorId() + "||" + positional.getVtime()) +
                '}';
    }
}
