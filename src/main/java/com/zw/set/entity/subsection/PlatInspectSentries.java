/*
 * Holds one inspection record for a platform, with its inspection and reply times plus valid,
 * exact and responseTime values, as a serializable Lombok data object.
 */
package com.zw.set.entity.subsection;

import lombok.Data;

import java.io.Serializable;

@Data
public class PlatInspectSentries implements Serializable {

    private static final long serialVersionUID = 5375629753143225699L;

    private String inspectSentriesTime;

    private Long platformId;

    private String platformName;

    private String replyTime;

    private Integer valid;

    private Integer exact;

    private Integer responseTime;
}
