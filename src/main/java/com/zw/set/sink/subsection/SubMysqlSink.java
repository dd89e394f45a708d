/*
 * Writes batches of computed statistics from a Flink stream into MySQL report tables. Each element
 * pairs a string key with a BatchStatsData holder. open builds the database service once per sink
 * instance, and invoke, which Flink calls only after open, uses the key to pick which lists in the
 * holder to write. Every write passes the holder's table suffix and client id along with one list,
 * so one element can fill several tables. Lists in the holder that the chosen key does not name
 * are ignored.
 */
package com.zw.set.sink.subsection;

import com.zw.common.util.AlarmEnv;
import com.zw.common.util.service.SubMysqlService;
import com.zw.common.util.service.impl.SubMysqlServiceImpl;
import com.zw.set.entity.BatchStatsData;

import java.util.Map;

import javax.sql.DataSource;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;
import org.apache.flink.streaming.api.functions.sink.SinkFunction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按统计类型将批量统计数据分别写入MySQL对应的报表
 **/

public class SubMysqlSink extends RichSinkFunction<Tuple2<String, BatchStatsData>> {
	/**
	 * Fixed serialization id, since Flink serializes the sink function to ship it to the task
	 * instances.
	 */
	private static final long serialVersionUID = -6120746893280277598L;
	private static final Logger log = LoggerFactory.getLogger(SubMysqlSink.class);
	/**
	 * Connection settings handed to AlarmEnv.getMysqlDataSource in open; as a non-transient field
	 * they travel with the serialized function, so the map must be serializable.
	 */
	Map<String, String> params;
	/**
	 * Null until open runs. It is built there on each instance rather than in the constructor, so
	 * the service and its DataSource are never serialized with the function.
	 */
	SubMysqlService mysqlService;

	/**
	 * Only stores the settings; no connection is made until open.
	 */
	public SubMysqlSink(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public void open(Configuration parameters) throws Exception {
		// The DataSource comes from the stored settings; a failure here propagates out of open, so
		// this instance never reaches invoke.
		DataSource mysqlDataSource = AlarmEnv.getMysqlDataSource(params);
		// One service wraps the DataSource and is reused by every later invoke call on this
		// instance.
		this.mysqlService = new SubMysqlServiceImpl(mysqlDataSource);
	}

	@Override
	public void invoke(Tuple2<String, BatchStatsData> value, SinkFunction.Context context) throws Exception {
		// A missing holder is logged with its key and dropped, so no table is written for it. The
		// key itself is not checked, and a null key would make the String switch throw
		// NullPointerException.
		if (value.f1 == null) {
			log.info(value.f0 + "数据为空！跳过存储");
			return;
		}
		BatchStatsData batchStatsData = value.f1;
		// The key picks the set of tables. There is no default branch, so an unknown key writes
		// nothing and logs nothing. Within a case the calls run in the order written; if one
		// throws, the rest of that case and its completion log are skipped and the exception
		// leaves invoke.
		switch (value.f0) {
			case "VehicleTypeStatsDay":
				mysqlService.addVehicleTypeStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleTypeStatsDayList());
				log.info("完成统计车辆类型每日明细报表！(细分)");
				break;
			// For example, ("EntIndStatsDay", data) makes two calls, addEntStatsDay and then
			// addIndStatsDay, both with data.getTableSuffix() and data.getClientId(), one with the
			// enterprise list and one with the industry list.
			case "EntIndStatsDay":
				mysqlService.addEntStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntStatsDayList());
				mysqlService.addIndStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIndStatsDayList());
				log.info("完成统计企业类型车辆数统计日表、行业类别车辆数统计日表！(细分)");
				break;
			case "EntIndStatsMonth":
				mysqlService.addEntStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntStatsMonthList());
				mysqlService.addIndStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIndStatsMonthList());
				log.info("完成统计企业类型车辆数统计月表、行业类别车辆数统计月表！(细分)");
				break;
			case "VehicleRunningStatsDay":
				mysqlService.addVehicleRunningStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleRunningStatsDayList());
				log.info("完成统计车辆运行统计日报表！(细分)");
				break;
			// Besides the daily platform rows, this key also writes the access platforms'
			// last-status list from the same holder.
			case "PlatRunningStatsDay":
				mysqlService.addPlatRunningStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getPlatRunningStatsDayList());
				mysqlService.addPlatLastStatus(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getAccessPlatformLastStatusList());
				log.info("完成统计平台运行统计日报表！(细分)");
				break;
			case "PlatRunningStatsMonth":
				mysqlService.addPlatRunningStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getPlatRunningStatsMonthList());
				log.info("完成统计平台运行统计月报表！(细分)");
				break;
			// The daily enterprise running key also carries the lower-platform pass-rate top list,
			// which is written second.
			case "EntRunningStatsDay":
				mysqlService.addEntRunningStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntRunningStatsDayList());
				mysqlService.addLowerPlatPassTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getLowerPlatPassTopDayStatsDayList());
				log.info("完成统计企业运行统计日报表、下级平台数据合格率统计日表！(细分)");
				break;
			case "VehicleRunningStatsMonth":
				mysqlService.addVehicleRunningStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleRunningStatsMonthList());
				log.info("完成统计车辆运行 统计月报表！(细分)");
				break;
			case "EntRunningStatsMonth":
				mysqlService.addEntRunningStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntRunningStatsMonthList());
				log.info("完成统计企业运行统计月报表！(细分)");
				break;
			case "IndVehicleUplineStatsDay":
				mysqlService.addIndVehicleUplineStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIndVehicleUplineStatsDayList());
				log.info("完成行业类别车辆数统计日报表！(细分)");
				break;
			case "IndVehicleUplineStatsMonth":
				mysqlService.addIndVehicleUplineStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIndVehicleUplineStatsMonthList());
				log.info("完成行业类别车辆数统计月报表！(细分)");
				break;
			// Hourly vehicle-type alarms and the industry hourly alarms are written together under
			// one key.
			case "VehicleTypeAlarmHours":
				mysqlService.addVehicleTypeAlarmHours(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleTypeAlarmHoursList());
				mysqlService.addIncaAlarmHours(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmHoursList());
				log.info("完成车辆类型报警小时报表！(细分)");
				break;
			// Three daily tables come from this key, in order: vehicle-type alarms, industry
			// alarms, then industry stats.
			case "VehicleTypeAlarmDay":
				mysqlService.addVehicleTypeAlarmDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleTypeAlarmDayList());
				mysqlService.addIncaAlarmDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmDayList());
				mysqlService.addIncaStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaStatsDayList());
				log.info("完成车辆类型报警天报表！(细分)");
				break;
			// Four daily vehicle alarm lists are written, ending with the alarm top list; the
			// completion log follows only once all four calls have returned.
			case "VehicleAlarmStatsDay":
				mysqlService.addVehicleAlarmStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleAlarmStatsDayList());
				mysqlService.addVehicleAlarmTypeStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleAlarmTypeStatsDayList());
				mysqlService.addVehicleHundredAlarmTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleHundredAlarmTopDayList());
				mysqlService.addVehicleAlarmTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleAlarmTopDayList());
				log.info("完成车辆报警天报表！(细分)");
				break;
			case "VehicleAlarmStatsMonth":
				mysqlService.addVehicleAlarmStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleAlarmStatsMonthList());
				mysqlService.addVehicleAlarmHandleStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleAlarmHandleStatsMonthList());
				log.info("完成车辆报警月报表！(细分)");
				break;
			// Although the key names only the monthly detail, this case also writes the enterprise
			// monthly totals and two industry monthly lists.
			case "EntAlarmStatsMonthDetail":
				mysqlService.addEntAlarmStatsMonthDetail(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmStatsMonthDetailList());
				mysqlService.addEntAlarmStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmStatsMonthList());
				mysqlService.addIncaAlarmStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmStatsMonthList());
				mysqlService.addIncaStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaStatsMonthList());
				log.info("完成企业报警明细月报表！(细分)");
				break;
			// This single key covers the day and month alarm-type tables, the industry alarm
			// boards for day and month, and the lower-platform alarm top list, five writes in all.
			case "AlarmTypeStats":
				mysqlService.addAlarmTypeStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getAlarmTypeStatsDayList());
				mysqlService.addAlarmTypeStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getAlarmTypeStatsMonthList());
				mysqlService.addIncaAlarmBoardDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmBoardDayList());
				mysqlService.addIncaAlarmBoardMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmBoardMonthList());
				mysqlService.addLowerPlatAlarmTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getLowerPlatAlarmTopDayList());
				log.info("完成平台报警报表！(细分)");
				break;
			// This key writes only the industry alarm month list; the industry alarm statistics
			// month list is written under "EntAlarmStatsMonthDetail" instead.
			case "IncaAlarmStatsMonth":
				mysqlService.addIncaAlarmMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getIncaAlarmMonthList());
				log.info("完成行业类别报警类型月报表！(细分)");
				break;
			case "EntAlarmHandleStatsDay":
				mysqlService.addEntAlarmHandleStatsDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmHandleStatsDayList());
				log.info("完成企业报警处理日报表！(细分)");
				break;
			case "EntAlarmHandleStatsMonth":
				mysqlService.addEntAlarmHandleStatsMonth(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmHandleStatsMonthList());
				log.info("完成企业报警处理月报表！(细分)");
				break;
			// Daily work rows are followed by the vehicle hour-alarm top list from the same
			// holder.
			case "VehicleWorkDay":
				mysqlService.addVehicleWorkDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleWorkDayList());
				mysqlService.addVehicleHourAlarmTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getVehicleHourAlarmTopDayList());
				log.info("完成车辆作业日报表！(细分)");
				break;
			case "EntAlarmTopDay":
				mysqlService.addEntAlarmTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmTopDayList());
				mysqlService.addEntAlarmUnhandleTopDay(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntAlarmUnhandleTopDayList());
				log.info("完成企业报警统计看板日报表！(细分)");
				break;
			// Four inspection-related lists share this key: enterprise day and month, platform
			// month, and the enterprise response top list.
			case "InspectSentriesStats":
				mysqlService.addEntInspectSentriesStatsDayList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntInspectSentriesStatsDayList());
				mysqlService.addEntInspectSentriesStatsMonthList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntInspectSentriesStatsMonthList());
				mysqlService.addPlatInspectSentriesStatsMonthList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getPlatInspectSentriesStatsMonthList());
				mysqlService.addEntResponseTopDayList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getEntResponseTopDayList());
				log.info("完成查岗相关统计报表！(细分)");
				break;
			// Day and month board statistics share this key, so neither is written without the
			// other.
			case "TopStats":
				mysqlService.addTopStatsDayList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getTopStatsDayList());
				mysqlService.addTopStatsMonthList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getTopStatsMonthList());
				log.info("完成看板相关统计报表！(细分)");
				break;
			// Daily attendance and daily work lists are written together; the monthly attendance
			// list has its own key below.
			case "AttendanceStatsDay":
				mysqlService.addAttendanceStatsDayList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getAttendanceStatsDayList());
				mysqlService.addWorkStatsDayList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getWorkStatsDayList());
				log.info("完成考勤相关统计日报表！(细分)");
				break;
			// Last recognized key; any key not listed above falls out of the switch with no write.
			case "AttendanceStatsMonth":
				mysqlService.addAttendanceStatsMonthList(batchStatsData.getTableSuffix(), batchStatsData.getClientId(), batchStatsData.getAttendanceStatsMonthList());
				log.info("完成考勤相关统计月报表！(细分)");
				break;
		}
	}
}
