/*
 * Gathers the CREATE statements for per-month tables and the three months to create them for, then
 * emits both in one record tagged "CrateTables". Table names are read one per line from
 * tableCodeMysql.properties, and each name's statement is read from tables/<name>. The months are
 * last, current and next month by the system clock, each formatted as yyyyMM.
 */
package com.zw.set.source;

import com.zw.common.source.Source;
import com.zw.common.util.FileHelper;
import com.zw.set.entity.BatchStatsData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建月份的表
 */
public class CrateTablesSource implements Source<Tuple2<String, BatchStatsData>> {
    private static final Logger log = LoggerFactory.getLogger(CrateTablesSource.class);

    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始自动建表！");
        BatchStatsData statsData = new BatchStatsData();

        // 1.获取所有需要建表名
        String str = FileHelper.loadJsonStrFromFile("tableCodeMysql.properties");
        // The split is on "\n" only, so each line of the list file is taken as one table name
        // exactly as written.
        String[] tableNames = str.split("\n");

        // 存放表名及其对应创建sql语句
        Map<String, String> tables = new HashMap<>();
        for (String tableName : tableNames) {
            try {
                String sql = FileHelper.loadJsonStrFromFile("tables/" + tableName);
                // The map key drops "_MYSQL" from the name, so a line ORDERS_MYSQL is keyed as
                // ORDERS while its file is still read under the full name. A name with no
                // statement file is logged and left out of the map.
                tables.put(tableName.replace("_MYSQL", ""), sql);
            } catch (Exception e) {
                log.info("表：" + tableName + " 没有找到对应sql文件！");
            }
        }

        // 2.获取需要建表的月份(上个月、这个月、下个月)
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        // Unlike the other sources, these months come from the current clock, not from
        // source.advance.day.
        Calendar calendar = Calendar.getInstance();
        // 获取当前月份
        Date thisMonth = calendar.getTime();
        // 获取上一个月
        calendar.add(Calendar.MONTH, -1);
        Date lastMonth = calendar.getTime();
        // 获取下一个月
        calendar.add(Calendar.MONTH, 2);
        Date nextMonth = calendar.getTime();
        // 保存以上三个月份
        List<String> createTableMonthList = new ArrayList<>();
        createTableMonthList.add(dateFormat.format(lastMonth));
        createTableMonthList.add(dateFormat.format(thisMonth));
        // The list order is last, current, next.
        createTableMonthList.add(dateFormat.format(nextMonth));

        statsData.setTables(tables);
        statsData.setCreateTableMonthList(createTableMonthList);
        return env.fromElements(Tuple2.of("CrateTables", statsData));
    }
}
