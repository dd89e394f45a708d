/*
 * Loads the configuration, picks a flow chart and runs it in one of four ways. run parses the
 * arguments, and loadProperties reads the base property file plus, for a named profile, an
 * override file. loadProperties also loads the GraphEntity from a folder chosen by runTime.mode,
 * and the settings are copied into the static paramsMap that Runner and every stage read.
 * runTime.mode and runTime.project then select streaming or batch, main or sub project. The
 * streaming paths build one checkpointed env, let Runner add every open job and execute once; the
 * batch paths leave environment creation and execution to Runner and always end the JVM with exit
 * code 0 or 1.
 */
package com.zw.common.server;

import com.alibaba.fastjson.JSON;
import com.zw.common.entity.GraphEntity;
import com.zw.common.util.AlarmEnv;
import com.zw.common.util.FileHelper;
import com.zw.common.util.PositionalSelector;
import com.zw.common.util.RedisClient;
import com.zw.common.util.TimeUtil;
import com.zw.common.util.WorkerUtil;
import com.zw.set.sink.TestSink;
import com.zw.stream.entity.positional.PositionalOld;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.flink.api.common.RuntimeExecutionMode;
import org.apache.flink.api.common.functions.MapFunction;
import org.apache.flink.api.java.typeutils.RowTypeInfo;
import org.apache.flink.api.java.utils.ParameterTool;
import org.apache.flink.connector.jdbc.JdbcInputFormat;
import org.apache.flink.contrib.streaming.state.EmbeddedRocksDBStateBackend;
import org.apache.flink.runtime.state.StateBackend;
import org.apache.flink.runtime.state.hashmap.HashMapStateBackend;
import org.apache.flink.streaming.api.CheckpointingMode;
import org.apache.flink.streaming.api.environment.CheckpointConfig;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.apache.flink.types.Row;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 启动类
 */
public class StreamingLoadServer {

    private static final Logger log = LoggerFactory.getLogger(StreamingLoadServer.class);
    /**
     * 所有参数 params
     */
    public static ParameterTool params;
    /**
     * 所有参数 paramstMap
     */
    public static Map<String, String> paramsMap = new HashMap<>();
    /**
     * env
     */
    public static StreamExecutionEnvironment env;
    /**
     * 所有子任务信息
     */
    private GraphEntity graphEntity;

    /**
     * Reads three columns over JDBC for a fixed time window, maps each row to a PositionalOld,
     * keys the stream and writes to TestSink. It uses a local environment rather than the shared
     * env, and the URL and credentials come from paramsMap, so run must have filled it first.
     */
    public void test(String[] args) {
        String url = paramsMap.get("taos.url");
        StreamExecutionEnvironment env = StreamExecutionEnvironment.getExecutionEnvironment();
        JdbcInputFormat source = JdbcInputFormat.buildJdbcInputFormat()
                .setDrivername("com.taosdata.jdbc.TSDBDriver")
                .setDBUrl(url)
                .setQuery("SELECT ts,monitor_id,group_name FROM clbs.gps WHERE ts >= '2023-06-18 00:00:00' AND ts < '2023-06-19 00:00:00'")
                .setRowTypeInfo(new RowTypeInfo(
                        RowTypeInfo.of(Timestamp.class),
                        RowTypeInfo.of(String.class),
                        RowTypeInfo.of(String.class)
                ))
                .setUsername(paramsMap.get("taos.username"))
                .setPassword(paramsMap.get("taos.password"))
                .finish();
        env
                .createInput(source)
                .map(
                        new MapFunction<Row, PositionalOld>() {
                            @Override
                            public PositionalOld map(Row value) throws Exception {
                                PositionalOld p = new PositionalOld();
                                // The field indexes follow the RowTypeInfo order: the timestamp
                                // first, then the two strings.
                                p.setTs((Timestamp) value.getFieldAs(0));
                                p.setMonitorId((String) value.getFieldAs(1));
                                p.setGroupName((String) value.getFieldAs(2));
                                return p;
                            }
                        }
                )
                .keyBy(new PositionalSelector())
                .addSink(new TestSink());

        try {
            env
                    .execute();
        } catch (Exception e) {
            // The failure is logged without the exception and is not rethrown.
            log.info("运行异常");
        }
    }

    /**
     * 主流程
     *
     * @param args 入参信息
     */
    public void run(String[] args) {
        log.info("Start running StreamingLoad.");

        try {
            //解析入参
            ParameterTool argsParams = ParameterTool.fromArgs(args);
            //初始化参数
            params = loadProperties(argsParams);
            //获取总参数
            paramsMap.putAll(params.toMap());

            // 获取项目类型配置：1 为主项目，其他为子项目
            String runTimeProject = params.get("runTime.project", "1");
            // 获取流/批运行配置
            String runTimeMode = params.get("runTime.mode", "STREAMING");

            // STREAMING and STREAM both go to the streaming paths, though loadProperties picks the
            // streamflow folder only for the exact value STREAMING. Any other mode is logged, and
            // the method returns without running anything.
            switch (runTimeMode) {
                case "STREAMING":
                case "STREAM":
                    //执行主项目程序，否则执行子项目程序（子项目初始化Redis信息）
                    if (Objects.equals(runTimeProject, "1")) {
                        runStream(argsParams);
                    } else {
                        runSubStream(argsParams);
                    }
                    break;
                case "BATCH":
                    //执行主项目程序，否则执行子项目程序
                    if (Objects.equals(runTimeProject, "1")) {
                        runBatch(argsParams);
                    } else {
                        runSubBatch(argsParams);
                    }
                    break;
                default:
                    log.info("未指定流运行模式！项目停止！");
                    break;
            }
        } catch (Exception e) {
            log.error("Exception of running StreamingLoad.", e);
            // Configuration or flow-chart errors end the JVM with status 1.
            System.exit(1);
        }
    }

    /**
     * 实时流：主项目
     *
     * @param argsParams 入参信息
     */
    public void runStream(ParameterTool argsParams) {
        // env must be assigned before Runner.prepareRun, because sources are built against the
        // static env. The single execute then runs all open jobs as one Flink job named after the
        // flow chart.
        try {
            // 初始化执行流
            // 参照配置文件中的状态后端 设置检查点相关属性（频率、模式、最小时间间隔、外部检查点）
            env = initStreamExecutionEnvironment(argsParams);
            // 校验子任务信息已加载
            Objects.requireNonNull(graphEntity);
            //按照json中配置的子任务进行流处理
            Runner.prepareRun(graphEntity);
            //设置运行模式：流
            env.setRuntimeMode(RuntimeExecutionMode.STREAMING);
            // 以流程图名称运行
            env.execute(graphEntity.getName());
        } catch (Exception e) {
            // Any failure, a null graphEntity included, ends the JVM with status 1.
            log.error("Exception of running StreamingLoad.", e);
            System.exit(1);
        }
    }

    /**
     * 实时流：子项目
     *
     * @param argsParams 入参信息
     */
    public void runSubStream(ParameterTool argsParams) {
        //查询客户服务信息
        initSegmentationFromRedis();
        // Redis setup runs before this try, so a Redis failure reaches run's handler, which also
        // exits with status 1; after it the flow matches runStream.
        try {
            // 初始化执行流
            // 参照配置文件中的状态后端 设置检查点相关属性（频率、模式、最小时间间隔、外部检查点）
            env = initStreamExecutionEnvironment(argsParams);
            // 校验子任务信息已加载
            Objects.requireNonNull(graphEntity);
            //按照json中配置的子任务进行流处理
            Runner.prepareRun(graphEntity);
            //设置运行模式：流
            env.setRuntimeMode(RuntimeExecutionMode.STREAMING);
            // 以流程图名称运行
            env.execute(graphEntity.getName());
        } catch (Exception e) {
            log.error("Exception of running StreamingLoad.", e);
            System.exit(1);
        }
    }


    /**
     * 从redis中读取客户服务信息
     */
    private Map<String, String> initSegmentationFromRedis() {
        // 初始化Redis连接
        AlarmEnv.initRedisEnv(paramsMap);

        // AlarmEnv receives paramsMap, so this relies on run having filled it; all fields of the
        // CLIENT_SERVICE hash are copied into a new HashMap.
        return new HashMap<>(RedisClient.getJedis(13).hgetAll("CLIENT_SERVICE"));
    }

    /**
     * 离线流：主项目
     *
     * @param argsParams 入参信息
     */
    public void runBatch(ParameterTool argsParams) {
        log.info("Start running StreamingLoad.");
        long start = System.currentTimeMillis();
        // Read in finally to choose the exit status: 1 when an exception was caught, 0 otherwise.
        boolean failed = false;
        log.info("开始时间:" + DateFormatUtils.format(start, "yyyy-MM-dd HH:mm:ss"));
        try {
            Objects.requireNonNull(graphEntity);
            // 执行批处理程序
            Runner.prepareRunBatch(graphEntity);
        } catch (Exception e) {
            failed = true;
            log.error("Exception of running StreamingLoad.", e);
        } finally {
            log.info("End running StreamingLoad.");
            long end = System.currentTimeMillis();
            log.info("结束时间:" + DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            log.info("总计耗时:" + TimeUtil.timeMillisToString(end - start));
            // Always ends the JVM, even on success, so nothing runs after a batch.
            System.exit(failed ? 1 : 0);
        }
    }

    /**
     * 离线流：子项目
     *
     * @param argsParams 入参信息
     */
    public void runSubBatch(ParameterTool argsParams) {
        log.info("Start running SubStreamingLoad.");
        boolean failed = false;
        long start = System.currentTimeMillis();
        log.info("开始时间:" + DateFormatUtils.format(start, "yyyy-MM-dd HH:mm:ss"));
        try {

            // Same flow as runBatch, but dispatching to Runner.prepareRunSubBatch.
            Objects.requireNonNull(graphEntity);
            // 执行批处理程序
            Runner.prepareRunSubBatch(graphEntity);
        } catch (Exception e) {
            failed = true;
            log.error("Exception of running StreamingLoad.", e);
        } finally {
            log.info("End running SubtreamingLoad.");
            long end = System.currentTimeMillis();
            log.info("结束时间:" + DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            log.info("总计耗时:" + TimeUtil.timeMillisToString(end - start));
            System.exit(failed ? 1 : 0);
        }
    }


    /**
     * 获取flink参数信息
     *
     * @return 参数信息
     */
    private ParameterTool loadProperties(ParameterTool argsParams) throws Exception {
        // The base file is streamingload.properties; a profile such as dev adds
        // streamingload-dev.properties as the override file.
        String defaultFile = String.format("%s.properties", "streamingload");
        String profile = argsParams.get("profiles.active");
        // The profile comes from the profiles.active argument, else from the system property of
        // the same name, else it is default.
        if (profile == null) {
            profile = System.getProperty("profiles.active", "default");
        }
        log.info("当前配置文件：" + profile);
        ParameterTool parameterTool;
        if (!StringUtils.isBlank(profile) && !"default".equalsIgnoreCase(profile)) {
            String overrideFile = String.format("%s-%s.properties", "streamingload", profile);
            parameterTool = FileHelper.loadPropsFromFile(defaultFile, overrideFile);
        } else {
            // A blank or default profile passes the base file as both arguments, so no separate
            // override file is read.
            parameterTool = FileHelper.loadPropsFromFile(defaultFile, defaultFile);
        }
        // 从properties中读取json文件
        String jsonFile = parameterTool.get("data.flow.json.file", "positional.json");
        // 获取流/批配置
        String runTimeMode = parameterTool.get("runTime.mode", "STREAMING");
        // Only the exact value STREAMING reads from streamflow, so the default positional.json
        // becomes streamflow/positional.json. Any other value, BATCH or STREAM included, reads
        // from setflow.
        if (Objects.equals(runTimeMode, "STREAMING")) {
            jsonFile = "streamflow" + "/" + jsonFile;
        } else {
            jsonFile = "setflow" + "/" + jsonFile;
        }
        // 设置当前执行的子任务
        graphEntity = FlowChartManage.join(jsonFile, parameterTool.get("subdivide.id"));
        // graphEntity was set just above as a side effect, so the run paths can rely on it once
        // this returns.
        return parameterTool;
    }

    /**
     * Returns a copy of the parameters with clientId set to a JSON array of the ids from
     * WorkerUtil; the given ParameterTool is left as it was.
     */
    private ParameterTool getClientId(ParameterTool paramTool) throws Exception {
        Set<String> clientIdSet = WorkerUtil.getClientIds(paramTool);
        Map<String, String> paramMap = new HashMap<>(paramTool.toMap());
        paramMap.put("clientId", JSON.toJSONString(clientIdSet));
        return ParameterTool.fromMap(paramMap);
    }


    /**
     * 用于测试
     */
    public void testRun() {
        // With no arguments, the profile and mode come from the system property and the file
        // defaults.
        String[] args = {};
        run(args);
    }

    private StreamExecutionEnvironment initStreamExecutionEnvironment(ParameterTool parameterTool) throws IOException {
        // Checkpoints every 600000 ms (10 minutes) in exactly-once mode, with at least 30000 ms
        // (30 seconds) between one checkpoint and the next.
        StreamExecutionEnvironment environment = StreamExecutionEnvironment.getExecutionEnvironment();
        // checkpoint : 检查点，保存状态（分布式快照 AsynchronousSnapshotting 和 检查点）
        // 检查点默认关闭；同步检查点则是收集完毕后再继续处理后续数据，异步检查点是收集时也处理后续数据
        environment.enableCheckpointing(600000, CheckpointingMode.EXACTLY_ONCE);
        // checkpoint : 两次检查点之间的最小间隔
        environment.getCheckpointConfig().setMinPauseBetweenCheckpoints(30000);
        // 状态后端的类型
        StateBackend stateBackend;
        // backend.type 1 selects RocksDB with incremental checkpoints, which is what the true
        // argument turns on. Any other value, or none, selects the heap-based HashMap backend; the
        // key is read from the static params.
        if (Objects.equals(params.get("backend.type"), "1")) {
            //  Rock DB 后端（状态后端、检查点）
            stateBackend = new EmbeddedRocksDBStateBackend(true);
        } else {
            // HashMap 后端
            stateBackend = new HashMapStateBackend();
        }
        // After the backend is set, externalized checkpoints are kept on cancellation, so a
        // cancelled job can be restarted from its last checkpoint.
        environment.setStateBackend(stateBackend);
        // 取消作业时保留外部检查点
        environment.getCheckpointConfig().setExternalizedCheckpointCleanup(
                CheckpointConfig.ExternalizedCheckpointCleanup.RETAIN_ON_CANCELLATION);

        return environment;
    }
}
