package com.zw.set.entity.subsection;

import lombok.Data;

import java.io.Serializable;

//排班记录
@Data
public class ShiftRecord implements Serializable {

    /**
     * Fixed so that serialized records stay readable after the class changes. Altering it makes
     * older serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6750684066118969810L;

    /**
     * Unlike VehicleTypeStatsDay, the day here is held as a Long, not a String.
     */
    private Long day;

    //车辆id
    private Long monitorId;
    //企业ID
    private Long orgId;
    //车牌号
    private String monitorName;

    //企业名称
    private String orgName;
    //司机
    private String personName;
    //车辆类型
    private String vehicleTypeName;
    //司机类型
    private String personTypeName;
    //签到状态 参见SignInStateEnum
    private Integer signInState;

    //签退 参见SignOutStateEnum
    private Integer signOutState;

    //早退 分钟
    private Long earlyTime;
    //晚到  分钟
    private Long lateTime;

    //班次状态
    //排班状态: 1完成排班,2迟到,早退,3停驶,4迟到早退停驶
    private Integer shiftStatus;

    //报警次数
    private Integer alarmTimes;

    //41号柴油
    private Double liquidExpend41;
    //42号柴油
    private Double liquidExpend42;

    //43号柴油
    private Double liquidExpend43;
    //44号柴油
    private Double liquidExpend44;
    //工作里程
    private Double workMile;
    //工作时长
    private Long workTime;

    // 排班时车辆当天车辆营运模式(1营运，2停运，3其他（检修、店内）3种状态)
    private Integer modeType;
}
