/*
 * Loads job configuration from two kinds of source. One is a JSON text resource on the classpath
 * with // comments stripped. The other is a properties file turned into a Flink ParameterTool,
 * optionally with values from a second file replacing matching keys of the first. Property values
 * given more than once become comma-joined strings, and any other value type aborts loading.
 */
package com.zw.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang3.StringUtils;
import org.apache.flink.api.java.utils.ParameterTool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileHelper {
    private static final Logger log = LoggerFactory.getLogger(FileHelper.class);

    /**
     * The private constructor keeps this static helper class from being instantiated.
     */
    private FileHelper() {

    }

    /**
     * 从指定文件加载json字符串
     *
     * @param fileName 文件名称
     * @return 返回配置文件中的json字符串
     */
    public static String loadJsonStrFromFile(String fileName) throws Exception {

        StringBuilder builder = new StringBuilder();

        // The reader uses the platform default charset, and try-with-resources closes both streams
        // even when reading fails.
        try (InputStream sysConfInputs = loadInputStream(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(sysConfInputs));) {
            String line;
            while ((line = in.readLine()) != null) {
                //过滤注释
                line = line.split("//", -1)[0];
                if (!StringUtils.equals("", line)) {
                    builder.append(line).append("\n");
                }
            }
        }
        return builder.toString();
    }


    /**
     * 从指定文件加载参数，并转成ParameterTool
     *
     * @param fileName 文件名称
     * @return 返回配置参数
     */
    public static ParameterTool loadPropsFromFile(String fileName) throws Exception {

        PropertiesConfiguration configuration = loadProps(fileName);

        Map<String, String> propMap = new HashMap<>();
        Iterator<String> keys = configuration.getKeys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = configuration.getProperty(key);
            // With delimiter parsing off, a single line keeps its commas as one String; a key
            // repeated in the file comes back as a List and is joined with commas.
            if (value instanceof String) {
                propMap.put(key, value.toString());
            } else if (value instanceof List) {
                propMap.put(key, String.join(",", configuration.getStringArray(key)));
            } else {
                throw new UnsupportedOperationException("Unsupported class type: " + value.getClass());
            }
        }
        return ParameterTool.fromMap(propMap);
    }

    /**
     * 从指定文件加载参数，并转成ParameterTool
     *
     * @param fileName 文件名称
     * @param overrideFileName 覆盖配置的文件名称
     * @return 返回配置参数
     */
    public static ParameterTool loadPropsFromFile(String fileName, String overrideFileName) throws Exception {

        PropertiesConfiguration configuration = loadProps(fileName);
        PropertiesConfiguration overrideConfig = loadProps(overrideFileName);

        // overrideKeys writes override values into configuration in place and returns a new empty
        // map, so the loop below reads the merged values. Keys found only in the override file are
        // ignored.
        Map<String, String> propMap = overrideKeys(configuration, overrideConfig);
        Iterator<String> keys = configuration.getKeys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = configuration.getProperty(key);
            if (value instanceof String) {
                propMap.put(key, configuration.getString(key));
            } else if (value instanceof List) {
                propMap.put(key, String.join(",", configuration.getStringArray(key)));
            } else {
                throw new UnsupportedOperationException("Unsupported class type: " + value.getClass());
            }
        }
        return ParameterTool.fromMap(propMap);
    }

    private static Map<String, String> overrideKeys(PropertiesConfiguration configuration, PropertiesConfiguration overrideConfig) {
        Iterator<String> keys = overrideConfig.getKeys();
        Map<String, String> propMap = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            if (configuration.containsKey(key)) {
                configuration.setProperty(key, overrideConfig.getProperty(key));
            }
        }
        return propMap;
    }

    private static PropertiesConfiguration loadProps(String fileName) throws Exception {
        PropertiesConfiguration configuration = new PropertiesConfiguration();
        // This must come before load, since delimiter splitting happens while the file is parsed.
        configuration.setDelimiterParsingDisabled(true);
        configuration.load(fileName);
        return configuration;
    }

    private static InputStream loadInputStream(String fileName) throws Exception {
        // 从类路径下加载文件
        InputStream sysConfInputs = FileHelper.class.getResourceAsStream("/" + fileName);
        if (sysConfInputs == null) {
            throw new Exception("从类路径下加载文件失败，文件：" + fileName);
        }
        log.info("从类路径下加载到配置文件：{}", fileName);
        return sysConfInputs;
    }
}
