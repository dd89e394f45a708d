/*
 * Starts the program by handing the command-line arguments to a new StreamingLoadServer, which
 * does all loading and running.
 */
package com.zw;

import com.zw.common.server.StreamingLoadServer;

/**
 * 流计算平台入口类
 */
public class StreamingLoadMain {

    /**
     * 程序入口
     *
     * @param args 入参信息
     */
    public static void main(String[] args) {
        StreamingLoadServer server = new StreamingLoadServer();
        server.run(args);
    }

}
