/*
 * Serializable Lombok description of an access platform, with its numeric ID, name and access
 * time.
 */
package com.zw.set.entity.subsection;

import java.io.Serializable;

import lombok.Data;

/**
 * 接入平台信息
 */
@Data
public class AccessPlatformInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long platformId;

    private String platformName;

    /**
     * 接入时间
     */
    private Long createTime;
}
