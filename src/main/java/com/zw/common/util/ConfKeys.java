/*
 * Redis names for the per-monitor configuration hash in database 10. The key is
 * "MONITOR_CONFIG_INFO:" followed by the monitor ID, and the REDIS_10_* constants name fields
 * inside that hash.
 */
package com.zw.common.util;

/**
 * Redis 10号库监控对象配置信息：键前缀与字段名
 */
public class ConfKeys {

    /**
     * Private constructor, because the class holds only constants.
     */
    private ConfKeys() {
    }

    /**
     * 监控对象配置信息键前缀，键为 前缀 + 监控对象ID
     */
    public static final String MONITOR_CONFIG_INFO = "MONITOR_CONFIG_INFO:";

    /**
     * Hash field names read from the same MONITOR_CONFIG_INFO hash that CommonUtil uses for its
     * mileSensor field. Each constant's value must match the stored field name exactly.
     */
    public static final String REDIS_10_MONITOR_NAME = "monitorName";
    public static final String REDIS_10_GROUP_NAME = "groupName";
    public static final String REDIS_10_PLATE_COLOR = "plateColor";
    public static final String REDIS_10_VEHICLE_TYPE_NAME = "vehicleTypeName";
    public static final String REDIS_10_TYPE_NAME = "typeName";
    public static final String REDIS_10_MONITOR_TYPE = "monitorType";
    public static final String REDIS_10_PROFESSIONAL_NAMES = "professionalNames";
    public static final String REDIS_10_ORG_ID = "orgId";
    public static final String REDIS_10_ORG_NAME = "orgName";
    public static final String REDIS_10_IS_START = "isStart";
    public static final String REDIS_10_PROVINCE_ID = "provinceId";
    public static final String REDIS_10_CITY_ID = "cityId";
    public static final String REDIS_10_PROVINCE = "province";
    public static final String REDIS_10_CITY = "city";
    public static final String REDIS_10_COUNTY = "county";
    public static final String REDIS_10_DEVICE_NUMBER = "deviceNumber";
    public static final String REDIS_10_TERMINAL_MANUFACTURER = "terminalManufacturer";
    public static final String REDIS_10_DEVICE_TYPE = "deviceType";
    public static final String REDIS_10_TERMINAL_TYPE = "terminalType";
}
