/*
 * Wraps one statistics input record with shared routing keys (platform, organization, industry
 * categories, monitor, client, day, time) and four payload fields. statsType tells which kind of
 * record it is.
 */
package com.zw.stream.entity.stats;

import com.zw.set.entity.platconnectstats.PlatformConnectInfo;
import com.zw.stream.entity.f3.InspectSentriesDetail;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 统计源数据对象
 */

@Data
public class StatsSourceData implements Serializable {

    /**
     * Fixed so serialized instances stay readable, so changing it breaks deserialization of
     * records already written.
     */
    private static final long serialVersionUID = -6791986022875134755L;
    private Long platformId;
    private Long organizationId;
    private String orgIndustryCategoryId;
    private String vehIndustryCategoryId;
    private Long monitorId;
    private Integer vehicleType;
    private String clientId;
    private Long day;
    private Long time;
    private Integer statsType;  // 1->定位,2->报警,3->巡检,4->链接
    /**
     * The four payload fields follow the statsType codes 1 to 4 in order.
     */
    private StatsPositional statsPositional;  //定位
    private StatsAlarm statsAlarm;            //报警
    private InspectSentriesDetail sentriesDetail;                //巡检
    private PlatformConnectInfo connectInfo;     //链接信息

}
