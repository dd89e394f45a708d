package com.zw.common.util;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.flink.shaded.netty4.io.netty.buffer.ByteBuf;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// CLOB转String NULL转“” 时间转UNIX时间戳 UNIX时间戳转字符串日期
public class ConverterUtil {
    private static final Logger log = LoggerFactory.getLogger(ConverterUtil.class);
    private static final String formatAll = "yyyy-MM-dd HH:mm:ss";
    private static final String formatDay = "yyyy-MM-dd";

    // Long类型按位与，判断index位置是否存在 不存在返回0，存在返回1
    public static Integer binaryWithOne(Long src, Integer index) {
        // The mask is 2 to the power index, a single bit: for src 10 (binary 1010) and index 3 the
        // mask is 8, and 10 & 8 = 8 gives 1. Index 2 gives mask 4, and 10 & 4 = 0 gives 0.
        long re = (src) & (long) Math.pow(2, index);
        return re == 0 ? 0 : 1;
    }

    // Integer类型按位与，判断index位置是否存在 不存在返回0，存在返回1
    public static Integer binaryIntegerWithOne(Integer src, Integer index) {
        int re = (src) & (int) Math.pow(2, index);
        return re == 0 ? 0 : 1;
    }
    /**
     * 获取hex字符串
     *
     */
    public static String getHexBuf(ByteBuf buffer) {
        // The reader index is saved and restored around readBytes, so the dump does not consume
        // the buffer and later readers still see every readable byte.
        int offset = buffer.readerIndex();
        //读取完整bye
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        buffer.readerIndex(offset);
        return getHexBytes(bytes);
    }

    /**
     * 转换为16进制字符串
     */
    private static String getHexBytes(byte[] bytes) {
        StringBuilder str = new StringBuilder();
        for (byte oneByte : bytes) {
            // 把高24位置为0
            int m = oneByte & 0xFF;
            String sub = Integer.toHexString(m);
            // Single-digit values are left-padded with 0, so byte 0x0A becomes "0a " and then "0A
            // " after the final toUpperCase. Each byte takes three characters, so the result ends
            // with a space.
            if (sub.length() < 2) {
                str.append(0).append(sub).append(" ");
            } else {
                str.append(sub).append(" ");
            }
        }
        return str.toString().toUpperCase();
    }
    /**
     * null 转default
     *
     * @param obj
     * @return
     */
    public static String toBlank(Object obj, String defValue) {
        String ret = toBlank(obj);
        // Whitespace-only input also trims to "", so it too is replaced by the default, and a null
        // default yields "".
        if (ret.equals("")) {
            ret = toBlank(defValue);
        }

        return ret;
    }

    /**
     * null 转“”
     *
     * @param obj
     * @return
     */
    public static String toBlank(Object obj) {
        String oValue = null;
        // New formatters are made on each call because SimpleDateFormat is not thread-safe and
        // these are never shared. Both render in GMT+8 whatever the JVM's zone is.
        SimpleDateFormat sdf = new SimpleDateFormat(formatAll);
        SimpleDateFormat sdf1 = new SimpleDateFormat(formatDay);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        if (obj == null) {
            oValue = "";
        } else {
            String className = obj.getClass().getName();
            if (className.equals("java.util.Date") || className.equals("java.sql.Timestamp")) {
                try {
                    oValue = sdf.format(obj).trim();
                } catch (Exception e) {
                    try {
                        oValue = sdf1.format(obj).trim();
                    } catch (Exception e_) {
                        oValue = "";
                    }
                }
            } else if (className.equals("oracle.sql.CLOB")) {
                try {
                    Clob clob = (Clob) obj;
                    // CLOB positions start at 1, so this reads the whole text; a read failure
                    // gives "" instead of an exception.
                    oValue = clob.getSubString(1, (int) clob.length()).trim();
                } catch (SQLException e) {
                    oValue = "";
                }
            } else {
                oValue = obj.toString().trim();
            }
        }
        return oValue;
    }

    public static JSONObject getStatus(Long status) {
        JSONObject jsonObject = new JSONObject();
        if (status != null) {
            String a = Long.toBinaryString(status);
            // The last binary digit is bit 0, so status 5 ("101") gives acc 1 and status 4 ("100")
            // gives 0; a null status returns an empty object.
            Integer acc1 = Integer.parseInt(a.substring(a.length() - 1));
            jsonObject.put("acc", acc1);
            return jsonObject;
        } else {
            return jsonObject;
        }
    }
    /**
     * 解析status
     */
    public static JSONObject getStatus_TH(Long status) {
        String acc;
        String overSpeedAlarm;
        JSONObject jsonObject = new JSONObject();
        if (status != null) {
            // Left-padding with zeros to 32 characters puts bit 13 at index 18 and bit 5 at index
            // 26. Status 8192 (only bit 13 set) gives acc "1" and overSpeedAlarm "0", stored as
            // one-character strings, unlike getStatus.
            String statusStr = String.format("%" + Integer.SIZE + "s", Long.toBinaryString(status)).replace(' ', '0');
            acc = statusStr.substring(18, 19);
            overSpeedAlarm = statusStr.substring(26, 27);
        } else {
            return jsonObject;
        }
        jsonObject.put("acc", acc);
        jsonObject.put("overSpeedAlarm", overSpeedAlarm);
        return jsonObject;
    }

    /**
     * 时间转UNIX时间戳
     *
     * @param time
     * @return
     */
    public static long convertToUnixTimeStamp(String time) {
        long unixTime = 0;
        try {
            // Parsing uses the JVM default time zone, and getTime is in milliseconds, hence the
            // division to seconds. An unparsable string is logged and gives 0.
            unixTime = DateUtils.parseDate(time, formatAll).getTime();
            unixTime /= 1000;
        } catch (ParseException e) {
            log.error(e.getMessage());
        }
        return unixTime;
    }

    public static BigInteger toBigInteger(Object obj) {
        try {
            String bigIntegerString = toBlank(obj);
            // Routing through toLong means decimals or numbers beyond the long range give null
            // rather than a BigInteger.
            Long l = toLong(bigIntegerString);
            if (l == null) {
                return null;
            }
            return BigInteger.valueOf(l);
        } catch (Exception e) {
            return null;
        }
    }

    public static Long toLong(Object obj) {
        try {
            String longString = toBlank(obj);
            return Long.valueOf(longString);
        } catch (Exception e) {
            return null;
        }
    }


    public static String convertUnixToDatetime(long unixTimstamp) {
        // Seconds are scaled to milliseconds, and DateFormatUtils.format renders in the JVM
        // default zone, so 0 prints the epoch in that zone.
        return DateFormatUtils.format(new Date(unixTimstamp * 1000), formatAll);
    }

    public static Double toDouble(Object obj) {
        try {
            String doubleString = toBlank(obj);
            return Double.valueOf(doubleString);
        } catch (Exception e) {
            return 0.0;
        }
    }
    public static long getTimeDiffS(String startTime, String endTime) {
        // Integer division truncates toward zero, so a 1999 ms gap gives 1 second; the result is
        // negative when endTime is before startTime.
        return getDiff(startTime, endTime) / 1000;
    }

    private static long getDiff(String startTime, String endTime) {
        Date date1 = toDate(startTime, formatAll);
        Date date2 = toDate(endTime, formatAll);
        // If either string fails to parse, the difference is 0, which cannot be told apart from
        // equal times.
        if (date1 != null && date2 != null)
            return date2.getTime() - date1.getTime();
        else
            return 0;
    }

    public static Date toDate(String dateString, String format) {
        // toBlank turns null into "" and trims, so null input fails parsing, is logged and returns
        // null; toDate does not throw.
        dateString = toBlank(dateString);
        try {
            Date date = DateUtils.parseDate(dateString, format);
            return date;
        } catch (ParseException e) {
            log.error(e.getMessage());
            return null;
        }
    }
}
