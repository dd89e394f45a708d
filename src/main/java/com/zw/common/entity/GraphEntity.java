/*
 * Serializable Lombok data holder for a flow graph, made of a name, a version string and an array
 * of sub-job entities.
 */
package com.zw.common.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程图
 */
@Data
public class GraphEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 流程图名称
     */
    private String name;

    /**
     * 版本
     */
    private String version;

    /**
     * 子任务
     */
    private JobEntity[] jobs;
}
