/*
 * Serializable Lombok description of a forwarding platform, with its ID, name and creation time.
 */
package com.zw.set.entity.platconnectstats;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 809转发平台信息
 */
@Data
public class PlatformInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 平台ID
     */
    private String id;

    private String platformName;

    /**
     * 创建时间
     */
    private Date createDataTime;
}
