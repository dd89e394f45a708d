/*
 * Prepares what a later step needs to create tables: SQL text for each listed table, read from
 * bundled files, and three yyyyMM month suffixes. No SQL is run here. The map and the list go into
 * one BatchStatsData, emitted as a single element.
 */
package com.zw.set.source.subsection;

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
 * 自动建表
 */
public class SubCreateTablesSource implements Source<Tuple2<String, BatchStatsData>> {

    private static final Logger log = LoggerFactory.getLogger(SubCreateTablesSource.class);


    @Override
    public DataStream<Tuple2<String, BatchStatsData>> load(Map<String, String> params, StreamExecutionEnvironment env) throws Exception {
        log.info("开始自动建表！");

        BatchStatsData statsData = new BatchStatsData();

        String str = FileHelper.loadJsonStrFromFile("subTableCodeMysql.properties");
        // The list file holds one table name per line, and each name is also the name of a file
        // under subtables/.
        String[] tableNames = str.split("\n");
        Map<String, String> tables = new HashMap<>();
        for (String tableName : tableNames) {
            // A name whose SQL file cannot be loaded is logged and skipped, so one gap does not
            // stop the rest; the map key drops the _MYSQL marker, so FOO_MYSQL is stored as FOO.
            try {
                String sql = FileHelper.loadJsonStrFromFile("subtables/" + tableName);
                tables.put(tableName.replace("_MYSQL", ""), sql);
            } catch (Exception e) {
                log.info("表：" + tableName + " 没有找到对应sql文件！");
            }
        }

        //生成分区表的月份后缀
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        // One Calendar is moved in place, first back one month and then forward two, which gives
        // last and next month around the current clock rather than source.advance.day. Calendar
        // carries the year, so in January last month is the previous December.
        Calendar calendar = Calendar.getInstance();
        //今月
        Date thisMonth = calendar.getTime();
        //上月
        calendar.add(Calendar.MONTH, -1);
        Date lastMonth = calendar.getTime();
        //下月
        calendar.add(Calendar.MONTH, 2);
        Date nextMonth = calendar.getTime();

        List<String> createTableMonthList = new ArrayList<>();
        createTableMonthList.add(dateFormat.format(lastMonth));
        createTableMonthList.add(dateFormat.format(thisMonth));
        createTableMonthList.add(dateFormat.format(nextMonth));

        statsData.setTables(tables);
        statsData.setCreateTableMonthList(createTableMonthList);


        return env.fromElements(Tuple2.of("CrateTables", statsData));
    }
}
