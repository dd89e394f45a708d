/*
 * Reads one day of GPS rows from TDengine and builds Positional records from T808 position and
 * monitor-status messages. The query methods put a half-open time window and a quoted IN list of
 * monitor ids into a SELECT. They derive vtime in seconds from ts, strip brackets and quotes from
 * group names, unpack the parallel metrics arrays through handleSensorData and group rows by
 * monitor id. The single-argument getTDPositionalMap caches that result per day in a static map.
 * getT808Positional fills one shared Positional from GpsInfo and its sensor lists, then copies it
 * once for each MonitorInfo after stamping device fields. filterPositional keeps only rows that
 * pass checkValid.
 */
package com.zw.stream.util;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.ConverterUtil;
import com.zw.common.util.MonitorUtil;
import com.zw.common.util.TimeUtil;
import com.zw.set.source.function.TDengineSourceBatchFunction;
import com.zw.stream.entity.f3.message.GpsInfo;
import com.zw.stream.entity.f3.message.MonitorInfo;
import com.zw.stream.entity.f3.message.MsgData;
import com.zw.stream.entity.positional.Positional;
import com.zw.stream.entity.positional.PositionalOld;
import com.zw.stream.entity.positional.sensor.CirIoCheckSensor;
import com.zw.stream.entity.positional.sensor.ElectricityCheck;
import com.zw.stream.entity.positional.sensor.Hodometer;
import com.zw.stream.entity.positional.sensor.HumiditySensor;
import com.zw.stream.entity.positional.sensor.IoSignalData;
import com.zw.stream.entity.positional.sensor.LiquidMass;
import com.zw.stream.entity.positional.sensor.LoadInfo;
import com.zw.stream.entity.positional.sensor.MileageSensor;
import com.zw.stream.entity.positional.sensor.OilExpend;
import com.zw.stream.entity.positional.sensor.PositiveNegative;
import com.zw.stream.entity.positional.sensor.TempSensor;
import com.zw.stream.entity.positional.sensor.TerminalCheck;
import com.zw.stream.entity.positional.sensor.WarningInfo;
import com.zw.stream.entity.positional.sensor.WorkHourSensor;
import com.zw.stream.entity.subsection.SubPositional;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * All members are static. positionalMap is the only mutable state, and only the single-argument
 * getTDPositionalMap writes it, so every caller of that overload shares the same cache.
 */
public class PositionalUtil {
    private static final Logger log = LoggerFactory.getLogger(PositionalUtil.class);

    /**
     * Pattern for the 14-digit timestamps formed by prefixing "20" to a device time string;
     * DateUtils.parseDate uses it in getT808Positional and getMonitorStatusPositional.
     */
    private static final String DATE_FORMAT_ALL = "yyyyMMddHHmmss";
    /**
     * Day cache: the key is the gather day as yyyyMMdd and the value is that day's rows grouped by
     * monitor id. It is replaced by a new map on each cache miss, so it holds at most one day at a
     * time.
     */
    private static Map<String, Map<String, List<PositionalOld>>> positionalMap = new HashMap<>();

    /**
     * 获取td上的位置数据
     * @return key:mid; value List
     * @throws Exception
     */
    public static Map<String, List<PositionalOld>> getTDPositionalMap(Map<String, String> params) throws Exception {
        // The gather time comes from TimeUtil.initTime with the configured advance-day count. Its
        // yyyyMMdd form is the cache key, so two calls that resolve to the same day share one
        // load.
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String day = gatherTime.toString("yyyyMMdd");
        // On a hit nothing is queried. The map returned is the cached instance itself, so changes
        // a caller makes to it are seen by later calls for the same day.
        if(positionalMap.get(day) != null){
            log.info("已读取过当天位置数据。直接返回");
        }else {
            log.info("未读取过当天位置数据。查询TDengine");
            List<String> monitorIdList = MonitorUtil.getMonitorIds(params, gatherTime);
            // Replacing the whole map before filling drops the previous day, so only the day being
            // loaded remains.
            positionalMap = new HashMap<>();
            // The window is [startTime, endTime), one day long: the SQL uses >= and <, so a row
            // stamped exactly at endTime belongs to the next window.
            String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
            String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
            // 查询最大数量
            int maxNum = Integer.parseInt(params.get("load.max.num"));
            // num counts the ids in the current batch. When it reaches load.max.num, or the last
            // id has been appended, one query runs and the batch resets. Example with load.max.num
            // = 2 and five ids: queries run at i = 1, 3 and 4, carrying 2, 2 and 1 ids.
            int num = 0;
            StringBuilder mids = new StringBuilder();
            // One query helper is reused for every batch; calling setSql before each get switches
            // the statement.
            TDengineSourceBatchFunction<PositionalOld> function = new TDengineSourceBatchFunction<>(params, PositionalOld.class);
            // Collects rows from all batches under their monitor id. It is put into the cache only
            // after every batch has run, so an exception midway leaves the cache without this day
            // and the next call queries again.
            Map<String, List<PositionalOld>> map = new HashMap<>();
            // An empty monitor list runs no query and caches an empty map for the day.
            for(int i = 0; i < monitorIdList.size(); i++){
                // Each id is wrapped in single quotes and followed by a comma; the trailing comma
                // is cut when the SQL is formatted.
                mids.append("'").append(monitorIdList.get(i)).append("',");
                // ++num runs before the comparison, so num equals the batch size including the id
                // just appended.
                if(++num >= maxNum || i == monitorIdList.size() - 1){
                    // The aliases map TDengine columns onto PositionalOld property names, for
                    // example lon to longitude, mileage to gpsMile and city to reserve.
                    String sql = "SELECT ts,monitor_id,monitor_name plateNumber,status,alarm,lon longitude,lat latitude,alt height, dir angle,speed,mileage gpsMile,address formattedAddress,invalid,metrics,metrics_values, group_name assignmentName,org_id groupId,city reserve,province,vehicle_type, original_lon originalLongitude,original_lat originalLatitude,location_status,work_status FROM clbs.gps WHERE ts >= '%s' AND ts < '%s' AND monitor_id IN (%s)";
                    sql = String.format(sql, startTime, endTime, mids.substring(0, mids.length() - 1));
                    function.setSql(sql);
                    List<PositionalOld> list = function.get();
                    for (PositionalOld p : list) {
                        if(p.getAssignmentName() != null){
                            // Removes every '[', ']' and single quote, so a stored value like
                            // ['A','B'] becomes A,B.
                            p.setAssignmentName(p.getAssignmentName().replaceAll("[\\[\\]']", ""));
                        }
                        // ts is in milliseconds; integer division gives whole seconds, so 1500 ms
                        // becomes 1.
                        p.setVtime(p.getTs().getTime() / 1000);
                        // vtimeStr must be set before handleSensorData, which prints it when the
                        // metrics fail to parse.
                        p.setVtimeStr(ConverterUtil.convertUnixToDatetime(p.getVtime()));
                        handleSensorData(p);
                        // Rows are appended in the order the query returns them.
                        map.computeIfAbsent(p.getMonitorId(), v -> new ArrayList<>()).add(p);
                    }
                    // Empties the id buffer and counter so the next batch starts fresh.
                    mids.delete(0, mids.length());
                    num = 0;
                }
            }
            positionalMap.put(day, map);
        }
        return positionalMap.get(day);
    }

    /**
     * 获取td上的位置数据
     * @return key:mid; value List
     * @throws Exception
     */
    public static Map<String, List<PositionalOld>> getTDPositionalMap(Map<String, String> params, List<String> midList) throws Exception {
        // Uses the same one-day window as the cached overload but bypasses the cache: each call
        // queries TDengine for exactly the given ids.
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
        String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
        return queryPositional(params, midList, startTime, endTime);
    }

    public static Map<String, List<PositionalOld>> getTDPositionalMap(Map<String, String> params, List<String> midList, Long startTime, Long endTime) throws Exception {
        // startTime and endTime are epoch milliseconds, formatted in the JVM default time zone
        // because no zone is passed; the end bound stays exclusive in the SQL.
        String start = DateFormatUtils.format(startTime, "yyyy-MM-dd HH:mm:ss");
        String end = DateFormatUtils.format(endTime, "yyyy-MM-dd HH:mm:ss");
        return queryPositional(params, midList, start, end);
    }

    public static Map<String, List<PositionalOld>> queryPositional(Map<String, String> params, List<String> midList, String startTime, String endTime) throws Exception {
        // 查询td
        StringBuilder mids = new StringBuilder();
        // Unlike the cached overload, all ids go into one query with no batching by load.max.num.
        TDengineSourceBatchFunction<PositionalOld> function = new TDengineSourceBatchFunction<>(params, PositionalOld.class);
        Map<String, List<PositionalOld>> map = new HashMap<>();
        // Each id is quoted and followed by a comma, as in the cached overload.
        for (String s : midList) {
            mids.append("'").append(s).append("',");
        }

        // Selects the same columns as the cached query plus signal_strength and geo_hash_key, so
        // rows from this path carry two more fields.
        String sql = "SELECT ts,monitor_id,monitor_name plateNumber,status,alarm,lon longitude,lat latitude,alt height, dir angle,speed,mileage gpsMile,address formattedAddress,invalid,metrics,metrics_values, group_name assignmentName,org_id groupId,city reserve,province,vehicle_type, original_lon originalLongitude,original_lat originalLatitude,location_status,work_status, signal_strength,geo_hash_key FROM clbs.gps WHERE ts >= '%s' AND ts < '%s' AND monitor_id IN (%s)";
        // midList must hold at least one id: cutting the trailing comma with substring(0, length -
        // 1) throws StringIndexOutOfBoundsException on an empty builder.
        sql = String.format(sql, startTime, endTime, mids.substring(0, mids.length() - 1));
        function.setSql(sql);
        List<PositionalOld> list = function.get();
        // Each row gets the same post-processing as in the cached overload: group-name cleanup,
        // vtime in seconds, the formatted time, then the metrics unpacking.
        for (PositionalOld p : list) {
            if(p.getAssignmentName() != null){
                p.setAssignmentName(p.getAssignmentName().replaceAll("[\\[\\]']", ""));
            }
            p.setVtime(p.getTs().getTime() / 1000);
            p.setVtimeStr(ConverterUtil.convertUnixToDatetime(p.getVtime()));
            handleSensorData(p);
            map.computeIfAbsent(p.getMonitorId(), v -> new ArrayList<>()).add(p);
        }
        return map;
    }

    /**
     * 按指标名称解析传感器指标内容
     * @param p
     */
    private static void handleSensorData(PositionalOld p) {
        // metrics holds a JSON array of metric names, and metricsValues holds a JSON array of
        // values at the same positions. The name at index i selects which PositionalOld field
        // receives value i.
        String metrics = p.getMetrics();
        String metricsValues = p.getMetricsValues();
        // Without a metrics string the row keeps only its column values.
        if(metrics != null){
            JSONArray metricsArr;
            JSONArray metricsValuesArr;
            // A parse failure of either array is logged, and the method returns before any field
            // is set.
            try {
                 metricsArr = new JSONArray(metrics);
                 metricsValuesArr = new JSONArray(metricsValues);
            }catch (Exception e){
                log.info("监控对象：" + p.getPlateNumber() + " 定位时间： " + p.getVtimeStr() + " +传感器数据解析异常");
                return;
            }
            // Arrays of unequal length are skipped entirely, because the positions cannot be
            // paired. Example: names ["MILEAGE_TOTAL","SATELLITE_NUMBER"] with values [1200.5, 9]
            // set mileageTotal to 1200.5 and satelliteNumber to "9".
            if(metricsArr.length() == metricsValuesArr.length()){
                for(int i = 0; i < metricsArr.length(); i++){
                    String v = metricsArr.getString(i);
                    switch (v){
                        // String-typed fields take toString() of the value, so a number 9 becomes
                        // "9"; checkValid later parses satelliteNumber back into an int.
                        case "SATELLITE_NUMBER":
                            p.setSatelliteNumber(metricsValuesArr.get(i).toString());
                            break;
                        case "TOTAL_OILWEAR_ONE":
                            p.setTotalOilwearOne(metricsValuesArr.get(i).toString());
                            break;
                        case "OIL_TANK_TEMPERATURE_ONE":
                            p.setOiltankTemperatureOne(metricsValuesArr.get(i).toString());
                            break;
                        case "FUEL_AMOUNT_ONE":
                            p.setFuelAmountOne(metricsValuesArr.get(i).toString());
                            break;
                        case "FUEL_SPILL_ONE":
                            p.setFuelSpillOne(metricsValuesArr.get(i).toString());
                            break;
                        case "OIL_TANK_ONE":
                            p.setOilTankOne(metricsValuesArr.get(i).toString());
                            break;
                        case "TOTAL_OILWEAR_TWO":
                            p.setTotalOilwearTwo(metricsValuesArr.get(i).toString());
                            break;
                        case "OIL_TANK_TEMPERATURE_TWO":
                            p.setOiltankTemperatureTwo(metricsValuesArr.get(i).toString());
                            break;
                        case "FUEL_AMOUNT_TWO":
                            p.setFuelAmountTwo(metricsValuesArr.get(i).toString());
                            break;
                        case "FUEL_SPILL_TWO":
                            p.setFuelSpillTwo(metricsValuesArr.get(i).toString());
                            break;
                        case "OIL_TANK_TWO":
                            p.setOilTankTwo(metricsValuesArr.get(i).toString());
                            break;
                        // Numeric fields use the typed getters of org.json, which throw
                        // JSONException when a value cannot be converted. These calls sit outside
                        // the try above, so that exception reaches the caller.
                        case "MILEAGE_SPEED":
                            p.setMileageSpeed(metricsValuesArr.getDouble(i));
                            break;
                        case "MILEAGE_TOTAL":
                            p.setMileageTotal(metricsValuesArr.getDouble(i));
                            break;
                        case "WORK_INSPECTION_METHOD_ONE":
                            p.setWorkInspectionMethodOne(metricsValuesArr.getInt(i));
                            break;
                        case "WORKING_POSITION_ONE":
                            p.setWorkingPositionOne(metricsValuesArr.getInt(i));
                            break;
                        case "CONTINUE_TIME_ONE":
                            p.setContinueTimeOne(metricsValuesArr.getLong(i));
                            break;
                        case "FLUCTUATE_VALUE_ONE":
                            p.setFluctuateValueOne(metricsValuesArr.getDouble(i));
                            break;
                        case "CHECK_DATA_ONE":
                            p.setCheckDataOne(metricsValuesArr.getDouble(i));
                            break;
                        case "WORK_INSPECTION_METHOD_TWO":
                            p.setWorkInspectionMethodTwo(metricsValuesArr.getInt(i));
                            break;
                        case "WORKING_POSITION_TWO":
                            p.setWorkingPositionTwo(metricsValuesArr.getInt(i));
                            break;
                        case "CONTINUE_TIME_TWO":
                            p.setContinueTimeTwo(metricsValuesArr.getLong(i));
                            break;
                        case "FLUCTUATE_VALUE_TWO":
                            p.setFluctuateValueTwo(metricsValuesArr.getDouble(i));
                            break;
                        case "CHECK_DATA_TWO":
                            p.setCheckDataTwo(metricsValuesArr.getDouble(i));
                            break;
                        // Unknown metric names are skipped.
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 解析T808位置消息，按监控对象拆分出位置数据
     *
     * @param msgData
     * @return
     */
    public static List<Positional> getT808Positional(MsgData msgData) throws ParseException {
        // gpsInfo must be non-null. Everything in the GPS payload goes into the single pos object,
        // which is copied once per bound monitor at the end.
        GpsInfo gpsInfo = msgData.getGpsInfo();

        Positional pos = new Positional();
        pos.setReissue(gpsInfo.getReissue()); // 补传
        // 纬度
        pos.setLatitude(gpsInfo.getLatitude());
        // 经度
        pos.setLongitude(gpsInfo.getLongitude());
        // 海拔
        pos.setAltitude(gpsInfo.getAltitude());

        // 里程传感器
        MileageSensor mileSen = gpsInfo.getMileage();
        // The mileage sensor is optional; without it the three mile-sensor fields stay unset.
        if (mileSen != null) {
            pos.setMileSenSpeed(mileSen.getSpeed());
            pos.setMileSenMileage(mileSen.getMileage());
            pos.setMileSenUnusual(mileSen.getUnusual());
        }

        // 方向
        pos.setDirection(gpsInfo.getDirection());
        // 格式化时间yyyyMMddHHmmss
        String vtimeYmdhms = "20" + gpsInfo.getGpsTime();
        // The device time gets a "20" prefix to fit the yyyyMMddHHmmss pattern. vtime is epoch
        // seconds from parsing in the default time zone, and vtimeYmdhms holds the same 14 digits
        // as a long. A string that does not fit the pattern makes parseDate throw ParseException,
        // which this method declares.
        pos.setVtime(DateUtils.parseDate(vtimeYmdhms, DATE_FORMAT_ALL).getTime() / 1000);
        pos.setVtimeYmdhms(NumberUtils.toLong(vtimeYmdhms));
        // 报警
        pos.setAlarm(gpsInfo.getAlarm());
        // 状态
        pos.setStatus(gpsInfo.getStatus());
        // 空压机状态
        pos.setAirCompStatus(gpsInfo.getAirCompStatus());
        // 仪表盘信息
        pos.setObd(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getObd()));
        // 轮胎信息
        pos.setTyreInfos(gpsInfo.getTyreInfos() != null ? gpsInfo.getTyreInfos().toString() : null);
        // 定位状态
        pos.setLocationStatus(gpsInfo.getLocationStatus());
        // GPS速度
        pos.setGpsSpeed(gpsInfo.getGpsSpeed());
        // GPS大油箱油量
        pos.setGpsOil(gpsInfo.getGpsOil());
        // GPS里程
        pos.setGpsMileage(gpsInfo.getGpsMileage());
        // 记录仪速度
        pos.setGrapherSpeed(gpsInfo.getGrapherSpeed());
        // 流水号Seq
        pos.setMsgSn(gpsInfo.getMsgSn());

        // ACC
        pos.setAcc(gpsInfo.getAcc());
        // 定位模式
        pos.setLocationPattern(gpsInfo.getLocationPattern());
        // 卫星数
        pos.setSatellitesNumber(gpsInfo.getSatellitesNumber());
        // 运营状态
        pos.setOperationStatus(gpsInfo.getOperationStatus());
        // 油路状态
        pos.setOilWayStatus(gpsInfo.getOilWayStatus());
        // 电路状态
        pos.setCircuitryStatus(gpsInfo.getCircuitryStatus());
        // 车门锁
        pos.setCarDoorLock(gpsInfo.getCarDoorLock());
        // 行驶状态
        pos.setTravelStatus(gpsInfo.getTravelStatus());
        // 持续时间
        pos.setDurationTime(gpsInfo.getDurationTime());
        // 电池电量
        pos.setBatteryElec(gpsInfo.getBatteryElec());

        // 网络制式
        pos.setSignalType(gpsInfo.getSignalType());
        // WIFI信号强度
        pos.setWifiSignalStrength(gpsInfo.getWifiSignalStrength());
        // 终端版本
        pos.setTerminalVersion(gpsInfo.getTerminalVersion());
        // 设备消息
        pos.setDeviceMessage(gpsInfo.getDeviceMessage());

        // AttachInfo附加字段
        pos.setAttachInfo(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getAttachInfo()));

        // LBS数据
        pos.setLbsData(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getLbs()));
        // WIFI数据
        pos.setWifisData(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getWifis()));
        // 驾驶告警
        pos.setDriveWarn(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getDriveWarn()));
        // 异常驾驶告警
        pos.setUnusualDriveWarn(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getUnusualDriveWarn()));
        // obd数据
        pos.setObd(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getObd()));
        // 设备状态数据
        pos.setMonitorStatus(gpsInfo.getMonitorStatus());
        // 轮胎数据
        pos.setTyreInfos(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getTyreInfos()));
        // 蓝牙数据
        pos.setBluetoothList(gpsInfo.getBluetoothList());
        // sim卡数据
        pos.setSimCardData1A(com.alibaba.fastjson.JSON.toJSONString(gpsInfo.getSimCard()));

        // The upload time follows the same "20" prefix and parsing as the position time, giving
        // sysTime in seconds and sysTimeymdhms as digits.
        String systime = "20" + gpsInfo.getSysTime();
        Long uploadTime =  DateUtils.parseDate(systime, DATE_FORMAT_ALL).getTime() / 1000;
        pos.setSysTime(uploadTime);
        pos.setSysTimeymdhms(NumberUtils.toLong(systime));

        // 电池电量
        pos.setBatteryElec(gpsInfo.getBatteryElec());
        // 电池电压
        pos.setBatteryVoltage(gpsInfo.getBatteryVoltage() == null ? 0 : gpsInfo.getBatteryVoltage());

        // 信号强度
        pos.setSignalStrength(gpsInfo.getSignalStrength());
        // 终端版本
        pos.setTerminalVersion(gpsInfo.getTerminalVersion());
        // 定位类型Type
        pos.setLocationType(gpsInfo.getLocationPattern());
        // 原始纬度
        pos.setOriginalLatitude(gpsInfo.getOriginalLatitude());
        // 原始经度
        pos.setOriginalLongitude(gpsInfo.getOriginalLongitude());
        // durationType
        pos.setDurationType(gpsInfo.getDurationType());
        // 数据是否有效
        pos.setValid(gpsInfo.getValid());

        // 提取附加信息中的属性数据
        List<JSONObject> attachInfo = gpsInfo.getAttachInfo();
        // Attach-info entries are applied after the direct fields, so an id 48 entry there
        // overrides the signal strength copied from GpsInfo above.
        if (CollectionUtils.isNotEmpty(attachInfo)) {
            setT808Attrs(attachInfo, pos);
        }

        // 41-4E 液位传感器数据
        List<LiquidMass> liquidMass = gpsInfo.getLiquidMass();
        // The liquid list is checked only for null; an empty list loops zero times.
        if (liquidMass != null) {
            setT808LiquidMass(liquidMass, pos);
        }

        // 45-46 预留字段
        List<OilExpend> oilExpend = gpsInfo.getOilExpend();
        // The sensor lists below each write fields keyed by their sensor id; a list that is null
        // or empty leaves those fields unset.
        if (oilExpend != null && !oilExpend.isEmpty()) {
            setT808OilExpend(oilExpend, pos);
        }
        // 21-25 温度传感器数据
        List<TempSensor> temperatureSensor = gpsInfo.getTemperature();
        if (temperatureSensor != null && !temperatureSensor.isEmpty()) {
            setT808TemperatureSensor(temperatureSensor, pos);
        }
        // 26-29 湿度传感器数据
        List<HumiditySensor> tempHumiditySensor = gpsInfo.getTemphumidity();
        if (tempHumiditySensor != null && !tempHumiditySensor.isEmpty()) {
            setT808HumiditySensor(tempHumiditySensor, pos);
        }
        // IO信号数据
        List<IoSignalData> ioSignalSensor = gpsInfo.getIoSignal();
        if (ioSignalSensor != null && !ioSignalSensor.isEmpty()) {
            setT808IoSignalSensorSensor(ioSignalSensor, pos);
        }
        // 正负压
        PositiveNegative positiveNegative = gpsInfo.getPositiveNegative();
        if (positiveNegative != null) {
            setT808PositiveNegativeSensor(positiveNegative, pos);
        }
        // 80-81 预留字段
        List<WorkHourSensor> workHourSensor = gpsInfo.getWorkHour();
        if (workHourSensor != null && !workHourSensor.isEmpty()) {
            setF3WorkExpend(workHourSensor, pos);
        }
        // The terminal self-check and the current data are stored whole, as fastjson strings.
        TerminalCheck terminalcheck = gpsInfo.getTerminalcheck();
        if (terminalcheck != null) {
            setTerminalCheckData(terminalcheck, pos);
        }
        // 电流数据
        ElectricityCheck electricityCheck = gpsInfo.getElecData();
        if (electricityCheck != null) {
            setElectricityCheckData(electricityCheck, pos);
        }

        // Rewrites the warning JSON only when the unusual flag is present and not 1; otherwise the
        // value serialized earlier stays.
        if (gpsInfo.getDriveWarn() != null) {
            WarningInfo wi = gpsInfo.getDriveWarn();
            Integer unusual = wi.getUnusual();
            if (Objects.nonNull(unusual) && unusual != 1) {
                pos.setDriveWarn(com.alibaba.fastjson.JSON.toJSONString(wi));
            }
        }
        if (gpsInfo.getUnusualDriveWarn() != null) {
            WarningInfo wi = gpsInfo.getUnusualDriveWarn();
            Integer unusual = wi.getUnusual();
            if (Objects.nonNull(unusual) && unusual != 1) {
                pos.setUnusualDriveWarn(com.alibaba.fastjson.JSON.toJSONString(wi));
            }
        }
        // IO检测数据
        List<CirIoCheckSensor> cirIoCheckData = gpsInfo.getCirIoCheck();
        // The IO check and load lists are checked with CollectionUtils, so null and empty lists
        // are both skipped.
        if(CollectionUtils.isNotEmpty(cirIoCheckData)){
            setT808IO(cirIoCheckData, pos);
        }
        // 装载信息
        List<LoadInfo> loadInfos = gpsInfo.getLoadInfos();
        if(CollectionUtils.isNotEmpty(loadInfos)){
            setLoadInfo(loadInfos, pos);
        }
        // 叉车工时传感器
        Hodometer hodometer = gpsInfo.getHodometer();
        // When hodometerphase is present, the hodometer JSON replaces the serialized obd value;
        // otherwise obd keeps the JSON of gpsInfo.getObd().
        if (hodometer != null) {
            Integer hodometerphase = hodometer.getHodometerphase();
            if (hodometerphase != null) {
                pos.setObd(com.alibaba.fastjson.JSON.toJSONString(hodometer));
            }
        }
        // List<Position> position设备信息-分离出设备信息
        List<Positional> positionals = new ArrayList<>();
        // getMonitorInfos must be non-null; an empty list gives an empty result.
        List<MonitorInfo> monitorInfos = msgData.getMonitorInfos();
        // pos is reused on every pass. getPositionByDevice assigns each device field it handles on
        // every call, including the platform fields it clears to null, so one monitor's values do
        // not carry into the next copy.
        for (MonitorInfo monitorInfo : monitorInfos) {
            Positional monitorPositional = new Positional();
            // 设备信息注入到position中
            getPositionByDevice(monitorInfo,pos);
            // 位置信息注入到monitorPositional
            BeanUtils.copyProperties(pos, monitorPositional);
            // 过滤对象id
            if (StringUtils.isNotBlank(monitorPositional.getClientId())) {
                // Copies without a non-blank clientId are dropped, so the result can be shorter
                // than monitorInfos.
                positionals.add(monitorPositional);
            }
        }
        return positionals;
    }

    //注入透传信息
    private static void setT808Attrs(List<JSONObject> attachInfo, Positional positional) {
        // Each entry has an integer "id" that selects which keys are read. Null entries are
        // skipped and unknown ids are ignored. An entry without an id makes the switch throw
        // NullPointerException when it unboxes the Integer.
        for (JSONObject gpsAttr : attachInfo) {
            if (gpsAttr == null) {
                continue;
            }
            Integer attrId = gpsAttr.getInteger("id");
            switch (attrId) {
                case 1:
                    // Mileage is stored only when its string form is numeric; any other value
                    // leaves the field unchanged.
                    if (NumberUtils.isNumber(gpsAttr.getString("mileage"))) {
                        positional.setAttachInfoMileage(gpsAttr.getDouble("mileage"));
                    }
                    break;
                case 3:
                    positional.setAttachInfoSpeed(gpsAttr.getDouble("speed"));
                    break;
                case 37:
                    // signalState is stored as-is. It is also passed with 9 to
                    // ConverterUtil.binaryWithOne, and that result is stored as a string in the
                    // air-condition status.
                    if (gpsAttr.getLong("signalState") != null) {
                        Long signalState = gpsAttr.getLong("signalState");
                        positional.setAirConditionStatus("" + ConverterUtil.binaryWithOne(signalState, 9));
                        positional.setAttachInfoSignalState(signalState);
                    }
                    break;
                case 48:
                    // Overrides the signal strength set from GpsInfo; if the key is missing,
                    // fastjson's getInteger gives null and that null is stored.
                    positional.setSignalStrength(gpsAttr.getInteger("signalIntensity"));
                    break;
                case 49:
                    if (gpsAttr.getInteger("GNSSNumber") != null) {
                        positional.setAttachInfoGNSSNumber(gpsAttr.getInteger("GNSSNumber"));
                    }
                    break;
                case 51:
                    positional.setAttachInfoRoadType(gpsAttr.getInteger("roadType"));
                    positional.setAttachInfoRoadLimitSpeed(gpsAttr.getInteger("roadLimitSpeed"));
                    break;
                case 229:
                    // The obd object is serialized back to a string only when the entry contains
                    // it.
                    JSONObject obdData = gpsAttr.getJSONObject("obdData");
                    if (obdData != null) {
                        positional.setAttachInfoObdData(obdData.toJSONString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //注入IO信号数据
    private static void setT808IoSignalSensorSensor(List<IoSignalData> ioSignalSensors, Positional positional) {
        // The whole list is stored as one JSON string, with no filtering on the unusual flag.
        positional.setIoSignalData(com.alibaba.fastjson.JSON.toJSONString(ioSignalSensors));
    }

    //注入IO检测数据 145、146
    private static void setT808IO(List<CirIoCheckSensor> cirIoCheckData, Positional positional) {
        // Only ids 0x91 and 0x92 are kept. Entries with a null id are skipped, and a later entry
        // with the same id overwrites an earlier one.
        for (CirIoCheckSensor cirIoCheckSensor : cirIoCheckData) {
            Integer id = cirIoCheckSensor.getId();
            if (id != null) {
                if (id == 0x91) {
                    positional.setCirIoData91(com.alibaba.fastjson.JSON.toJSONString(cirIoCheckSensor));
                } else if (id == 0x92) {
                    positional.setCirIoData92(com.alibaba.fastjson.JSON.toJSONString(cirIoCheckSensor));
                }
            }
        }
    }

    //注入正负压
    private static void setT808PositiveNegativeSensor(PositiveNegative positiveNegative, Positional positional) {
        // Nothing is stored when the unusual flag equals 1.
        if (1 == positiveNegative.getUnusual()) {
            return;
        }
        positional.setPositiveNegative(com.alibaba.fastjson.JSON.toJSONString(positiveNegative));
    }

    //注入湿度信息 38 ~ 41
    private static void setT808HumiditySensor(List<HumiditySensor> humiditySensors, Positional positional) {
        // Entries with unusual == 1 are skipped. Ids 0x26 to 0x29 each go to their own field as
        // JSON, other ids are dropped, and a repeated id keeps the last entry.
        for (HumiditySensor humiditySensor : humiditySensors) {
            if (1 == humiditySensor.getUnusual()) {
                continue;
            }
            int sensorId = humiditySensor.getId();
            String data = com.alibaba.fastjson.JSON.toJSONString(humiditySensor);
            switch (sensorId) {
                case 0x26:
                    positional.setHumiData26(data);
                    break;
                case 0x27:
                    positional.setHumiData27(data);
                    break;
                case 0x28:
                    positional.setHumiData28(data);
                    break;
                case 0x29:
                    positional.setHumiData29(data);
                    break;
                default:
                    break;
            }
        }
    }

    //注入温度信息 33 ~ 37
    private static void setT808TemperatureSensor(List<TempSensor> temperatureSensors, Positional positional) {
        // Same rules as the humidity loop, for ids 0x21 to 0x25: unusual == 1 skipped, other ids
        // dropped, last duplicate wins.
        for (TempSensor temperaureSensor : temperatureSensors) {
            if (1 == temperaureSensor.getUnusual()) {
                continue;
            }
            int sensorId = temperaureSensor.getId();
            String data = com.alibaba.fastjson.JSON.toJSONString(temperaureSensor);
            switch (sensorId) {
                case 0x21:
                    positional.setTempData21(data);
                    break;
                case 0x22:
                    positional.setTempData22(data);
                    break;
                case 0x23:
                    positional.setTempData23(data);
                    break;
                case 0x24:
                    positional.setTempData24(data);
                    break;
                case 0x25:
                    positional.setTempData25(data);
                    break;
                default:
                    break;
            }
        }
    }

    //注入油传感器信息 65-78
    private static void setT808LiquidMass(List<LiquidMass> liquidMassList, Positional positional) {
        // Ids 0x41 to 0x44 store the LiquidMass object itself, while 0x47 to 0x4E store its JSON
        // string. The JSON is built for every kept entry, even when the object branch does not use
        // it. Ids 0x45 and 0x46 fall to default here; setT808OilExpend stores those from the
        // OilExpend list.
        for (LiquidMass liquidMass : liquidMassList) {
            int oilId = liquidMass.getId();
            if (1 == liquidMass.getUnusual()) {
                continue;
            }
            String data = com.alibaba.fastjson.JSON.toJSONString(liquidMass);
            switch (oilId) {
                case 0x41:
                    positional.setLiquidData41(liquidMass);
                    break;
                case 0x42:
                    positional.setLiquidData42(liquidMass);
                    break;
                case 0x43:
                    positional.setLiquidData43(liquidMass);
                    break;
                case 0x44:
                    positional.setLiquidData44(liquidMass);
                    break;
                case 0x47:
                    positional.setLiquidData47(data);
                    break;
                case 0x48:
                    positional.setLiquidData48(data);
                    break;
                case 0x49:
                    positional.setLiquidData49(data);
                    break;
                case 0x4a:
                    positional.setLiquidData4A(data);
                    break;
                case 0x4b:
                    positional.setLiquidData4B(data);
                    break;
                case 0x4c:
                    positional.setLiquidData4C(data);
                    break;
                case 0x4d:
                    positional.setLiquidData4D(data);
                    break;
                case 0x4e:
                    positional.setLiquidData4E(data);
                    break;
                default:
                    break;
            }
        }
    }

    //注入sensor信息 45-46预留油量信息
    private static void setT808OilExpend(List<OilExpend> oilExpends, Positional positional) {
        // Only ids 0x45 and 0x46 are stored, as objects rather than JSON; entries with unusual ==
        // 1 are skipped.
        for (OilExpend oilExpend : oilExpends) {
            if (1 == oilExpend.getUnusual()) {
                continue;
            }
            int oilId = oilExpend.getId();
            switch (oilId) {
                case 0x45:
                    positional.setOilExpendData45(oilExpend);
                    break;
                case 0x46:
                    positional.setOilExpendData46(oilExpend);
                    break;
                default:
                    break;
            }
        }
    }

    //注入工时信息 Work传感器
    private static void setF3WorkExpend(List<WorkHourSensor> workHourSensors, Positional positional) {
        // Ids 0x80 and 0x81 are stored as JSON; entries with unusual == 1 and other ids are
        // skipped.
        for (WorkHourSensor workHourSensor : workHourSensors) {
            if (1 == workHourSensor.getUnusual()) {
                continue;
            }
            int workId = workHourSensor.getId();
            String data = com.alibaba.fastjson.JSON.toJSONString(workHourSensor);
            switch (workId) {
                case 0x80:
                    positional.setWorkData80(data);
                    break;
                case 0x81:
                    positional.setWorkData81(data);
                    break;
                default:
                    break;
            }
        }
    }

    //注入终端自检信息
    private static void setTerminalCheckData(TerminalCheck terminalcheck, Positional positional) {
        positional.setTerminalCheck(com.alibaba.fastjson.JSON.toJSONString(terminalcheck));
    }

    //注入电流信息
    private static void setElectricityCheckData(ElectricityCheck electricityCheck, Positional positional) {
        positional.setElecData(com.alibaba.fastjson.JSON.toJSONString(electricityCheck));
    }

    //注入装载传感器信息 112-113
    private static void setLoadInfo(List<LoadInfo> loadInfos, Positional positional) {
        // The other sensor loops drop only unusual == 1, but this keeps only entries whose flag is
        // exactly 0. Of those, ids 0x70 and 0x71 go to their own fields as JSON.
        List<LoadInfo> loadObj = loadInfos.stream().filter(load -> load.getUnusual() == 0).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(loadObj)){
            for (LoadInfo loadInfo : loadObj) {
                switch (loadInfo.getId()){
                    case 0x70:
                        positional.setLoadData70(com.alibaba.fastjson.JSON.toJSONString(loadInfo));
                        break;
                    case 0x71:
                        positional.setLoadData71(com.alibaba.fastjson.JSON.toJSONString(loadInfo));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取设备信息>分离出设备信息
     * @param monitorInfo
     * @param positional
     */
    private static void getPositionByDevice(MonitorInfo monitorInfo, Positional positional){

        // Copies the identity, grouping, organization and vehicle attributes of one monitor onto
        // the shared Positional that getT808Positional reuses for every monitor.
        positional.setMonitorId(monitorInfo.getMonitorId());
        positional.setMonitorType(monitorInfo.getMonitorType());
        positional.setDeviceNumber(monitorInfo.getDeviceNumber());
        positional.setDeviceId(monitorInfo.getDeviceId());
        positional.setMonitorName(monitorInfo.getMonitorName());
        positional.setGroupIds(monitorInfo.getGroupIds());
        positional.setGroupNames(monitorInfo.getGroupNames());
        positional.setSimCardNumber(monitorInfo.getSimCardNumber());
        positional.setOrganizationId(monitorInfo.getOrganizationId());
        positional.setOrganizationName(monitorInfo.getOrganizationName());
        positional.setProfessionalIds(monitorInfo.getProfessionalIds());
        positional.setProfessionalNames(monitorInfo.getProfessionalNames());
        positional.setPlateColor(monitorInfo.getPlateColor());
        positional.setClientId(monitorInfo.getClientId());

        positional.setDeviceType(monitorInfo.getDeviceType());
        // Reverses the monitor id text and pads it on the right with '0' to 20 characters. For id
        // 12345 the result is 54321 followed by fifteen zeros. Longer strings are not truncated,
        // and monitorId must be non-null.
        String reverseMonitorId = StringUtils.rightPad(StringUtils.reverse(monitorInfo.getMonitorId().toString()), 20, "0");
        positional.setReverseMonitorId(reverseMonitorId);
        positional.setAliases(monitorInfo.getAliases());
        positional.setOrgIndustryCategoryId(monitorInfo.getOrganizationTransType());
        positional.setVehIndustryCategoryId(monitorInfo.getMonitorTransType());
        positional.setOrganizationZone(monitorInfo.getOrganizationZone());

        // Platform fields are set to null when absent, because the same Positional is reused for
        // each MonitorInfo and would otherwise keep the previous monitor's platform.
        if(monitorInfo.getAccessPlatform() != null){
            positional.setPlatformId(monitorInfo.getAccessPlatform().getPlatformId());
            positional.setPlatformName(monitorInfo.getAccessPlatform().getPlatformName());
        } else {
            positional.setPlatformId(null);
            positional.setPlatformName(null);
        }

        // 车辆类型
        positional.setVehicleType(monitorInfo.getVehicleType());
        positional.setVehicleTypeName(monitorInfo.getVehicleTypeName());
    }

    /**
     * 根据监控对象状态消息构建位置数据
     */
    public static List<Positional> getMonitorStatusPositional(MsgData msgData,Long sysTime) throws Exception {
        // Builds a minimal record for each monitor from a status message: identity, organization,
        // platform and vehicle-type fields, with no coordinates.
        List<Positional> positionals = new ArrayList<>();

        List<MonitorInfo> monitorInfos = msgData.getMonitorInfos();
        // sysTime gets the "20" prefix to form the 14-digit pattern. It is parsed once, outside
        // the loop, so every record gets the same value for both vtime and sysTime.
        String sysTimeStr = "20" + sysTime;
        Long vtime = DateUtils.parseDate(sysTimeStr, DATE_FORMAT_ALL).getTime() / 1000;
        for (MonitorInfo monitorInfo : monitorInfos) {
            Positional positional = new Positional();
            positional.setClientId(monitorInfo.getClientId());
            positional.setVtime(vtime);
            positional.setMonitorStatus(msgData.getStatus());
            positional.setMonitorId(monitorInfo.getMonitorId());
            positional.setMonitorName(monitorInfo.getMonitorName());
            positional.setOrganizationId(monitorInfo.getOrganizationId());
            positional.setOrganizationName(monitorInfo.getOrganizationName());
            positional.setPlateColor(monitorInfo.getPlateColor());
            positional.setOrgIndustryCategoryId(monitorInfo.getOrganizationTransType());
            positional.setVehIndustryCategoryId(monitorInfo.getMonitorTransType());
            positional.setOrganizationZone(monitorInfo.getOrganizationZone());
            positional.setSysTime(vtime);
            positional.setSysTimeymdhms(NumberUtils.toLong(sysTimeStr));

            // A fresh Positional is made on each pass, so platform fields simply stay unset when
            // the monitor has no access platform.
            if(monitorInfo.getAccessPlatform() != null){
                positional.setPlatformId(monitorInfo.getAccessPlatform().getPlatformId());
                positional.setPlatformName(monitorInfo.getAccessPlatform().getPlatformName());
            }
            // 车辆类型
            positional.setVehicleType(monitorInfo.getVehicleType());
            positional.setVehicleTypeName(monitorInfo.getVehicleTypeName());
            // 过滤对象id
            if (StringUtils.isNotBlank(positional.getClientId())) {
                // Records without a non-blank clientId are left out.
                positionals.add(positional);
            }
        }
        return positionals;
    }

    /**
     * 位置数据过滤逻辑
     * @param positionalMap
     * @return
     */
    public static Map<String, List<PositionalOld>> filterPositional(Map<String, List<PositionalOld>> positionalMap){
        // The parameter shadows the static cache field; only the argument is read, and a new map
        // with the same keys is returned. A monitor whose rows all fail checkValid stays as a key
        // with an empty list.
        Map<String, List<PositionalOld>> filterMap = new HashMap<>();
        for (Map.Entry<String, List<PositionalOld>> entry : positionalMap.entrySet()) {
            List<PositionalOld> result = entry.getValue().stream().filter(PositionalUtil::checkValid).collect(Collectors.toList());
            filterMap.put(entry.getKey(), result);
        }
        return filterMap;
    }

    /**
     * 位置数据过滤逻辑
     * @return
     */
    public static boolean checkValid(PositionalOld p){
        // A row is valid only with a numeric satellite count of at least 3 and locationStatus
        // equal to 1. Examples: "5" with status 1 passes, "2" fails, and a null count fails
        // because isNumber rejects it.
        if(NumberUtils.isNumber(p.getSatelliteNumber())){
            return Integer.parseInt(p.getSatelliteNumber()) >= 3 && Objects.equals(p.getLocationStatus(), 1);
        }
        return false;
    }

    public static Map<Long, List<SubPositional>> getSubTDPositionalMap(Map<String, String> params, List<Long> midList) throws Exception {
        // Uses the same one-day window as getTDPositionalMap, but returns SubPositional rows keyed
        // by Long monitor id, with no caching.
        DateTime gatherTime = TimeUtil.initTime(Integer.parseInt(params.get("source.advance.day")));
        String startTime = gatherTime.toString("yyyy-MM-dd HH:mm:ss");
        String endTime = gatherTime.plusDays(1).toString("yyyy-MM-dd HH:mm:ss");
        return querySubPositional(params, midList, startTime, endTime);
    }


    public static Map<Long, List<SubPositional>> querySubPositional(Map<String, String> params, List<Long> midList, String startTime, String endTime) throws Exception {
        // 查询td
        StringBuilder mids = new StringBuilder();
        // All ids go into one query, as in queryPositional.
        TDengineSourceBatchFunction<SubPositional> function = new TDengineSourceBatchFunction<>(params, SubPositional.class);
        Map<Long, List<SubPositional>> map = new HashMap<>();
        // The Long ids are quoted like strings. midList must be non-empty, because the
        // trailing-comma cut below throws on an empty builder.
        for (Long s : midList) {
            mids.append("'").append(s).append("',");
        }
        // The table is <sub.client.id>.gps, defaulting to forklift.gps when the parameter is
        // absent; the value is inserted into the FROM clause.
        String clientId = params.getOrDefault("sub.client.id", "forklift");
        String tableName = clientId + ".gps";
        // Unlike queryPositional, columns are selected without aliases, and no metrics columns are
        // read.
        String sql = "SELECT ts, monitor_id, monitor_name, group_ids, group_names, organization_id, organization_name, device_type,professionals_name, plate_color, sim_card, reissue, create_time,sys_time, mile_sen_mileage, mile_sen_speed, mile_sen_unusual, gps_speed, grapher_speed, gps_mileage,gps_oil, direction, latitude, longitude, altitude, address, city, province, status, original_latitude,original_longitude, satellites_number, location_type, location_pattern, acc, location_status,operation_status, oil_way_status, circuitry_status, car_door_lock, travel_status, air_comp_status,alarm, duration_time, battery_elec, signal_type, signal_strength, wifi_signal_strength, battery_voltage,terminal_version, device_message, attach_info, positive_negative, io_signal_data, lbs_data, wifis_data,drive_warn, unusual_drive_warn, elec_data, obd, monitor_status, tyre_infos, bluetooth_list, terminalcheck,temp_data_21, temp_data_22, temp_data_23, temp_data_24, temp_data_25, humi_data_26, humi_data_27,humi_data_28, humi_data_29, humi_data_2a, liquid_data_41, liquid_data_42,liquid_data_43, liquid_data_44, oil_expend_data_45, oil_expend_data_46, liquid_data_47, liquid_data_48, liquid_data_49,liquid_data_4a, liquid_data_4b, liquid_data_4c, liquid_data_4d, liquid_data_4e, load_data_70,load_data_71, cir_io_data_91, cir_io_data_92, device_number, sim_card_data_1a,aliases, valid, msg_sn FROM %s WHERE ts >= '%s' AND ts < '%s' AND monitor_id IN (%s)";
        sql = String.format(sql,  tableName, startTime, endTime, mids.substring(0, mids.length() - 1));
        function.setSql(sql);
        List<SubPositional> list = function.get();
        for (SubPositional p : list) {
            // Only vtime is derived here, in whole seconds; these rows get no group-name cleanup
            // or sensor unpacking.
            p.setVtime(p.getTs().getTime() / 1000);
            map.computeIfAbsent(p.getMonitorId(), v -> new ArrayList<>()).add(p);
        }
        return map;
    }

}
