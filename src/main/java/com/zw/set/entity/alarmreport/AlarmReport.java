package com.zw.set.entity.alarmreport;

import lombok.Data;

import java.io.Serializable;

/**
 * 警报综合统计表报表，注意毫秒单位都要转换成秒保存
 */
@Data
public class AlarmReport implements Serializable {
    /**
     * The fixed serialVersionUID lets stored or transmitted AlarmReport objects deserialize after
     * compatible field changes. Changing it makes existing serialized copies fail with
     * InvalidClassException. Times and duration are held in seconds, so millisecond values are
     * divided by 1000 before being set.
     */
    private static final long serialVersionUID = -7696722344352422716L;

    //监控对象id
    private String monitorId;
    //日期，精确到每天零点
    private Long day;
    //报警类型
    private Integer alarmType;

    //监控对象名称
    private String monitorName;
    //所属单位组，多个逗号隔开
    private String groupNames;
    //所属从业单位，多个逗号隔开
    private String professionalNames;
    //车牌颜色名称
    private String plateColorName;
    //监控对象类型
    private Integer monitorType;

    //报警发生次数
    private Integer alarmNumber;

    //公里
    //最低速度
    private Double minSpeed;
    //最高速度
    private Double maxSpeed;
    //合计
    private Double totalSpeed;

    //次数
    //总次数
    private Integer totalNum;

    //起始
    //开始时间，单位秒
    private Long alarmStartTime;
    //开始位置
    private String alarmStartLocation;
    //开始速度
    private Double alarmStartSpeed;

    //结束
    //结束时间，单位秒
    private Long alarmEndTime;
    //结束地点
    private String alarmEndLocation;
    //结束速度
    private Double alarmEndSpeed;

    //持续时间，单位秒
    private Long duration;

    //来源
    private String alarmSource;

    //处理情况
    private AlarmHandle alarmHandle;

    //是全局还是部分报警
    private Integer part;

    //报警类型id，-1全部报警，-2部分报警，-3全局报警
    private Integer global;

    //是否处理，null 全部，1已处理，2未处理
    private Integer processed;

}
