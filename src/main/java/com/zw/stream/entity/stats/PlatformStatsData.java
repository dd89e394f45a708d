/*
 * Holds per-platform statistics on top of StatsData, with Lombok generating accessors and an
 * equals/hashCode that also compares the superclass fields. Counters start at zero and maps and
 * sets start empty, so callers can increment or add without null checks. The three Set-valued
 * fields are marked serialize=false for fastjson, so JSON output carries only the counts and count
 * maps, not the sets of Long ids.
 */
package com.zw.stream.entity.stats;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @description:平台数据统计
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class PlatformStatsData extends StatsData implements Serializable {

    /**
     * Fixed so Java serialization stays compatible. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4265477049080458017L;
    /**
     * 平台id
     */
    private Long platformId;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 设备上线数量
     */
    private Integer uplineNum = 0;
    /**
     * 设备总在线时长
     */
    private Long onlineDuration = 0L;

    /**
     * 位置数据量
     */
    private Integer positionalNum = 0;

    /**
     * 位置数据异常数量
     */
    private Integer positionalFailNum = 0;
    /**
     * 位置数据合格率
     */
    private Double positionalFpy = 0d;

    /**
     * 告警信息
     * key 报警类型 value 告警数量
     */
    private Map<Integer, Integer> alarmData = new HashMap<>();

    /**
     * 告警信息
     * key 行业类型 value 告警数量
     */
    private Map<String, Integer> indCateAlarmData = new HashMap<>();

    /**
     * 行业上下线
     */
    private Map<String, Integer> indCateUpLineData = new HashMap<>();

    /**
     * 全部告警数量
     */
    private Integer alarmTotal = 0;

    /**
     * 设备上线数量set
     */
    @JSONField(serialize = false)
    private Set<Long> uplineNumSet = new HashSet<>();

    /**
     * 行业-设备上线数量Set
     */
    @JSONField(serialize = false)
    private Map<String, Set<Long>> indCateUplineDataSet = new HashMap<>();

    /**
     * 行业-设备告警数量Set
     */
    @JSONField(serialize = false)
    private Map<String, Set<Long>> indCateAlarmDataSet = new HashMap<>();

}
