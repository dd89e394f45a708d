/*
 * Creates month-suffixed MySQL tables for each incoming batch record. For the configured client
 * id, each month in the record's create-table month list and each entry of its table map (key is a
 * base table name, value the DDL naming it), the DDL is rewritten to target a qualified,
 * month-suffixed name and run over one shared connection. A failing statement is logged and
 * skipped, so the rest still run. Afterwards the statement and connection are closed and one empty
 * string is emitted per input.
 */
package com.zw.set.transform.flatmap.subsection;

import com.zw.common.util.AlarmEnv;
import com.zw.set.entity.BatchStatsData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubCreateTablesFlatMap extends RichFlatMapFunction<Tuple2<String, BatchStatsData>, String> {
    private static final Logger log = LoggerFactory.getLogger(SubCreateTablesFlatMap.class);
    private static final long serialVersionUID = 8346608269624955709L;
    private Map<String, String> params;

    public SubCreateTablesFlatMap(Map<String, String> params){
        this.params = params;
    }

    @Override
    public void flatMap(Tuple2<String, BatchStatsData> input, Collector<String> out) throws Exception {
        BatchStatsData statsData = input.f1;
        Map<String, String> tables = statsData.getTables();
        List<String> monthList = statsData.getCreateTableMonthList();

        DataSource mysqlDataSource = AlarmEnv.getMysqlDataSource(params);
        Connection connection = mysqlDataSource.getConnection();
        Statement statement = connection.createStatement();

        // Only the sub.client.id parameter goes into the list, so the outer loop runs once, with
        // that value as the schema prefix.
        List<String> clientIdList = new ArrayList<>();
        clientIdList.add(params.get("sub.client.id"));

        if (CollectionUtils.isNotEmpty(clientIdList)) {
            for (String clientId : clientIdList) {
                for (String month : monthList) {
                    for (Map.Entry<String, String> entry : tables.entrySet()) {
                        // For client c, key stats and month m the target is c.stats_m;
                        // replaceFirst treats the key as a regular expression and replaces only
                        // its first match in the DDL.
                        String tableName = clientId + "." + entry.getKey() + "_" + month;
                        String sql = entry.getValue().replaceFirst(entry.getKey(), tableName);
                        try{
                            statement.execute(sql);
                            log.info("Success in building a table:" + " " + tableName);
                        }catch(Exception e){
                            log.info("建表语句异常："+sql);
                        }
                    }
                }
            }
        }

        statement.close();
        connection.close();
        log.info("完成自动建表！");
        out.collect("");
    }

    /**
     * Reads distinct client ids, trimmed, from oauth_client_details; on any query error it logs
     * and returns the ids read so far, possibly none.
     */
    private List<String> getClientIdList(Statement statement) {
        List<String> list = new ArrayList<>();
        try {
            ResultSet set = statement.executeQuery("select distinct client_id from `oauth-center`.oauth_client_details");
            while (set.next()) {
                list.add(set.getString("client_id").trim());
            }
        } catch (Exception e) {
            log.info("查询clientId异常！", e);
        }
        return list;
    }

}
