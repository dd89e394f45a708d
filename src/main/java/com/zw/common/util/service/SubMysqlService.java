package com.zw.common.util.service;

import com.zw.set.entity.subsection.AccessPlatformLastStatus;
import com.zw.set.entity.subsection.AttendanceStatsDay;
import com.zw.set.entity.subsection.AttendanceStatsMonth;
import com.zw.set.entity.subsection.EntInspectSentriesStatsDay;
import com.zw.set.entity.subsection.EntInspectSentriesStatsMonth;
import com.zw.set.entity.subsection.EntResponseTopDay;
import com.zw.set.entity.subsection.EntRunningStatsDay;
import com.zw.set.entity.subsection.EntRunningStatsMonth;
import com.zw.set.entity.subsection.EntStatsDay;
import com.zw.set.entity.subsection.EntStatsMonth;
import com.zw.set.entity.subsection.IndStatsDay;
import com.zw.set.entity.subsection.IndStatsMonth;
import com.zw.set.entity.subsection.IndVehicleUplineStatsDay;
import com.zw.set.entity.subsection.IndVehicleUplineStatsMonth;
import com.zw.set.entity.subsection.LowerPlatPassTopStatsDay;
import com.zw.set.entity.subsection.PlatInspectSentriesStatsMonth;
import com.zw.set.entity.subsection.PlatRunningStatsDay;
import com.zw.set.entity.subsection.PlatRunningStatsMonth;
import com.zw.set.entity.subsection.TopStatsDay;
import com.zw.set.entity.subsection.TopStatsMonth;
import com.zw.set.entity.subsection.VehicleTypeStatsDay;
import com.zw.set.entity.subsection.WorkStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsDay;
import com.zw.set.entity.subsection.alarm.AlarmTypeStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsDay;
import com.zw.set.entity.subsection.alarm.EntAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.EntAlarmStatsMonthDetail;
import com.zw.set.entity.subsection.alarm.EntAlarmTopDay;
import com.zw.set.entity.subsection.alarm.EntAlarmUnhandleTopDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmBoardMonth;
import com.zw.set.entity.subsection.alarm.IncaAlarmDay;
import com.zw.set.entity.subsection.alarm.IncaAlarmHours;
import com.zw.set.entity.subsection.alarm.IncaAlarmMonth;
import com.zw.set.entity.subsection.alarm.IncaAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.IncaStatsDay;
import com.zw.set.entity.subsection.alarm.IncaStatsMonth;
import com.zw.set.entity.subsection.alarm.LowerPlatAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmHandleStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsDay;
import com.zw.set.entity.subsection.alarm.VehicleAlarmStatsMonth;
import com.zw.set.entity.subsection.alarm.VehicleAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHourAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleHundredAlarmTopDay;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmDay;
import com.zw.set.entity.subsection.alarm.VehicleTypeAlarmHours;
import com.zw.set.entity.subsection.alarm.VehicleWorkDay;
import com.zw.stream.entity.subsection.VehicleRunningStatsDay;
import com.zw.stream.entity.subsection.VehicleRunningStatsMonth;

import java.util.List;

/**
 * <p>
 * 北斗下分项目平台离线搜索接口
 * </p>
 *
 */
public interface SubMysqlService {

    /**
     * 社会车属性分布日统计入库接口
     * @param dataDate     表后缀
     * @param statsDataList    日统计列表
     */
    void addVehicleTypeStatsDay(String dataDate, String providerId, List<VehicleTypeStatsDay> statsDataList);

    /**
     * 省平台企业日统计表入库接口
     * @param dataDate     表后缀
     * @param statsDataList    日统计列表
     */
    void addEntStatsDay(String dataDate, String providerId, List<EntStatsDay> statsDataList);

    /**
     * 个体工商户/从业人员日统计表入库接口
     * @param dataDate     表后缀
     * @param statsDataList    日统计列表
     */
    void addIndStatsDay(String dataDate, String providerId, List<IndStatsDay> statsDataList);




    /**
     * 省平台企业月统计表入库接口
     * @param dataDate     表后缀
     * @param statsDataList    月统计列表
     */
    void addEntStatsMonth(String dataDate, String providerId, List<EntStatsMonth> statsDataList);


    /**
     * 个体工商户/从业人员月统计表入库接口
     * @param dataDate     表后缀
     * @param statsDataList    月统计列表
     */
    void addIndStatsMonth(String dataDate, String providerId, List<IndStatsMonth> statsDataList);

    /**
     * 入网车辆日运行情况统计表入库接口
     * @param dataDate     表后缀
     * @param uplineDetailList     上网记录明细
     */
    void addVehicleRunningStatsDay(String dataDate, String providerId, List<VehicleRunningStatsDay> uplineDetailList);

    /**
     * 平台运行情况日统计表入库接口
     * @param dataDate     表后缀
     * @param uplineDayList     上网记录明细
     */
    void addPlatRunningStatsDay(String dataDate, String providerId, List<PlatRunningStatsDay> uplineDayList);


    /**
     * 下级平台分项目接入情况表入库接口
     * @param dataDate     表后缀
     * @param platDayList     上网记录明细
     */
    void addPlatLastStatus(String dataDate, String providerId, List<AccessPlatformLastStatus> platDayList);

    /**
     * 平台运行情况月统计表入库接口
     * @param dataDate     表后缀
     * @param uplineBeforeDayList     上网记录明细
     */
    void addPlatRunningStatsMonth(String dataDate, String providerId, List<PlatRunningStatsMonth> uplineBeforeDayList);

    /**
     * 接入企业运行情况日统计表入库接口
     * @param dataDate     表后缀
     * @param uplineMonthList     上网记录明细
     */
    void addEntRunningStatsDay(String dataDate, String providerId, List<EntRunningStatsDay> uplineMonthList);

    /**
     * 下级平台流量情况出入库接口
     * @param dataDate     表后缀
     * @param platTopList  下级平台流量集合
     */
    void addLowerPlatPassTopDay(String dataDate, String providerId, List<LowerPlatPassTopStatsDay> platTopList);

    /**
     * 历史行政区域入网情况月统计表入库接口
     * @param dataDate     表后缀
     * @param beforeMonthList     上网记录明细
     */
    void addVehicleRunningStatsMonth(String dataDate, String providerId, List<VehicleRunningStatsMonth> beforeMonthList);


    /**
     * 接入企业运行情况月统计表入库接口
     * @param dataDate     表后缀
     * @param beforeDayEntList     上网记录明细
     */
    void addEntRunningStatsMonth(String dataDate, String providerId, List<EntRunningStatsMonth> beforeDayEntList);

    /**
     * 个体工商户及从业人员车辆上线率日统计表入库接口
     * @param dataDate     表后缀
     * @param indVehicleUplineStatsDayList     上网记录明细
     */
    void addIndVehicleUplineStatsDay(String dataDate, String providerId, List<IndVehicleUplineStatsDay> indVehicleUplineStatsDayList);

    /**
     * 个体工商户及从业人员车辆上线率月统计表入库接口
     * @param dataDate     表后缀
     * @param beforeDayEntList     上网记录明细
     */
    void addIndVehicleUplineStatsMonth(String dataDate, String providerId, List<IndVehicleUplineStatsMonth> beforeDayEntList);



    /**
     * 车辆不同类型报警逐小时统计表入库接口
     * @param dataDate     表后缀
     * @param list         逐小时统计集合
     */
    void addVehicleTypeAlarmHours(String dataDate, String providerId, List<VehicleTypeAlarmHours> list);

    /**
     * 车辆不同类型报警逐日统计表入库接口
     * @param dataDate     表后缀
     * @param list         逐日统计集合
     */
    void addVehicleTypeAlarmDay(String dataDate, String providerId, List<VehicleTypeAlarmDay> list);


    /**
     * 车辆报警逐日统计表入库接口
     * @param dataDate     表后缀
     * @param list         逐日统计集合
     */
    void addVehicleAlarmStatsDay(String dataDate, String providerId, List<VehicleAlarmStatsDay> list);

    /**
     * 车辆不同类型报警逐日统计表入库接口
     * @param dataDate     表后缀
     * @param list         逐日统计集合
     */
    void addVehicleAlarmTypeStatsDay(String dataDate, String providerId, List<VehicleAlarmStatsDay> list);

    /**
     * 车辆报警月统计表库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addVehicleAlarmStatsMonth(String dataDate, String providerId, List<VehicleAlarmStatsMonth> list);

    /**
     * 企业月统计详表库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addEntAlarmStatsMonthDetail(String dataDate, String providerId, List<EntAlarmStatsMonthDetail> list);


    /**
     * 企业月统计表库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addEntAlarmStatsMonth(String dataDate, String providerId, List<EntAlarmStatsMonth> list);

    /**
     * 全平台报警日统计表库接口
     * @param dataDate     表后缀
     * @param list         日统计集合
     */
    void addAlarmTypeStatsDay(String dataDate, String providerId, List<AlarmTypeStatsDay> list);

    /**
     * 全平台报警月统计表库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addAlarmTypeStatsMonth(String dataDate, String providerId, List<AlarmTypeStatsMonth> list);

    /**
     * 网关报警逐小时统计表入库接口
     * @param dataDate     表后缀
     * @param list         逐小时统计集合
     */
    void addIncaAlarmHours(String dataDate, String providerId, List<IncaAlarmHours> list);

    /**
     * 网关报警日统计表入库接口
     * @param dataDate     表后缀
     * @param list         日统计集合
     */
    void addIncaAlarmDay(String dataDate, String providerId, List<IncaAlarmDay> list);

    /**
     * 网关报警月统计表入库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addIncaAlarmMonth(String dataDate, String providerId, List<IncaAlarmMonth> list);

    /**
     * 网关报警月月统计表入库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addIncaAlarmStatsMonth(String dataDate, String providerId, List<IncaAlarmStatsMonth> list);

    /**
     * 车辆报警处理方式月统计表入库接口
     * @param dataDate     表后缀
     * @param list         月统计集合
     */
    void addVehicleAlarmHandleStatsMonth(String dataDate, String providerId, List<VehicleAlarmHandleStatsMonth> list);

    /**
     * 企业日处理方式统计表入库接口
     * @param dataDate     表后缀
     * @param list         企业日处理方式统计表集合
     */
    void addEntAlarmHandleStatsDay(String dataDate, String providerId, List<EntAlarmHandleStatsDay> list);

    /**
     * 企业月处理方式统计表入库接口
     * @param dataDate     表后缀
     * @param list         企业月处理方式统计表集合
     */

    void addEntAlarmHandleStatsMonth(String dataDate, String providerId, List<EntAlarmHandleStatsMonth> list);

    /**
     * 网关位置日统计详情表入库接口
     * @param dataDate     表后缀
     * @param list         网关位置日统计详情集合
     */
    void addIncaStatsDay(String dataDate, String providerId, List<IncaStatsDay> list);

    /**
     * 网关位置月统计详情表入库接口
     * @param dataDate     表后缀
     * @param list         网关位置月统计详情集合
     */
    void addIncaStatsMonth(String dataDate, String providerId, List<IncaStatsMonth> list);

    /**
     * 网关报警实时
     * @param dataDate     表后缀
     * @param list         网关报警实时表
     */
    void addIncaAlarmBoardDay(String dataDate, String providerId, List<IncaAlarmBoardDay> list);

    /**
     * 网关报警月统计月表
     * @param dataDate     表后缀
     * @param list         网关报警月统计集合
     */
    void addIncaAlarmBoardMonth(String dataDate, String providerId, List<IncaAlarmBoardMonth> list);

    /**
     * 车辆分时段运的运行日统计表
     * @param dataDate     表后缀
     * @param list         车辆分时段运的运行表
     */
    void addVehicleWorkDay(String dataDate, String providerId, List<VehicleWorkDay> list);

    /**
     * 车辆报警TOP 违规超过100次
     * @param dataDate     表后缀
     * @param list         车辆报警TOP集合
     */
    void addVehicleHundredAlarmTopDay(String dataDate, String providerId, List<VehicleHundredAlarmTopDay> list);

    /**
     * 车辆报警TOP20
     * @param dataDate     表后缀
     * @param list         车辆报警TOP集合
     */
    void addVehicleAlarmTopDay(String dataDate, String providerId, List<VehicleAlarmTopDay> list);

    /**
     * 企业报警TOP
     * @param dataDate     表后缀
     * @param list         企业报警TOP
     */
    void addEntAlarmTopDay(String dataDate, String providerId, List<EntAlarmTopDay> list);

    /**
     * 车辆未处理报警前10的企业统计日表入库接口
     * @param dataDate     表后缀
     * @param list         企业报警TOP
     */
    void addEntAlarmUnhandleTopDay(String dataDate, String providerId, List<EntAlarmUnhandleTopDay> list);

    /**
     * 车辆24小时超过200条报警TOP20
     * @param dataDate     表后缀
     * @param list         车辆报警TOP20
     */
    void addVehicleHourAlarmTopDay(String dataDate, String providerId, List<VehicleHourAlarmTopDay> list);

    /**
     * 下级平台报警TOP
     * @param dataDate     表后缀
     * @param list         下级平台报警TOP
     */
    void addLowerPlatAlarmTopDay(String dataDate, String providerId, List<LowerPlatAlarmTopDay> list);


    /**
     * 企业应答平台日统计表入库接口
     * @param dataDate     表后缀
     * @param list         企业应答平台离散记录
     */
    void addEntInspectSentriesStatsDayList(String dataDate, String providerId, List<EntInspectSentriesStatsDay> list);

    /**
     * 企业应答平台月统计表入库接口
     * @param dataDate     表后缀
     * @param list         企业应答平台月统计记录
     */
    void addEntInspectSentriesStatsMonthList(String dataDate, String providerId, List<EntInspectSentriesStatsMonth> list);

    /**
     * 下级平台应答企业月统计表入库接口
     * @param dataDate     表后缀
     * @param list         下级平台应答企业月统计表记录
     */
    void addPlatInspectSentriesStatsMonthList(String dataDate, String providerId, List<PlatInspectSentriesStatsMonth> list);

    /**
     * 企业响应率前10的企业TOP记录
     * @param dataDate     表后缀
     * @param list         企业响应率前10的企业TOP记录
     */
    void addEntResponseTopDayList(String dataDate, String providerId, List<EntResponseTopDay> list);


    /**
     * 各平台核心重点 企业 人员 车辆新增统计 记录
     * @param dataDate     表后缀
     * @param list         新增统计记录
     */
    void addTopStatsDayList(String dataDate, String providerId, List<TopStatsDay> list);

    /**
     * 月新增车辆，人员，企业TOP100
     * @param dataDate     表后缀
     * @param list         月新增TOP记录
     */
    void addTopStatsMonthList(String dataDate, String providerId, List<TopStatsMonth> list);


    /**
     * 考勤出勤情况日统计表
     * @param dataDate     表后缀
     * @param list         考勤出勤情况日统计表
     */
    void addAttendanceStatsDayList(String dataDate, String providerId, List<AttendanceStatsDay> list);

    /**
     * 出勤天数日统计表
     * @param dataDate     表后缀
     * @param list         出勤天数日统计记录
     */
    void addWorkStatsDayList(String dataDate, String providerId, List<WorkStatsDay> list);

    /**
     * 各平台企业人员考勤情况月统计表
     * @param dataDate     表后缀
     * @param list         考勤情况月统计记录
     */
    void addAttendanceStatsMonthList(String dataDate, String providerId, List<AttendanceStatsMonth> list);

}
