package com.zw.common.transform;

import java.util.Map;

/**
 * 作业数据转换接口
 *
 * @param <IN>  输入数据的类型
 * @param <OUT> 输出数据的类型
 */
public interface Transform<IN, OUT> {

    /**
     * 转换数据流
     *
     * @param in     输入流
     * @param params 该作业配置文件内容
     * @return 输出流
     */
    OUT transform(IN in, Map<String, String> params);

}
