/*
 * Converts text to gzip data and back. compress stores each compressed byte as one ISO-8859-1
 * character, a charset that maps all 256 byte values one to one, so a caller recovers the bytes
 * with getBytes(ISO_8859_1) and then calls uncompress with "UTF-8" for text that compress
 * produced.
 */
package com.zw.set.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串压缩：gzip压缩后以ISO-8859-1字符串保存
 */
public class ZipUtil {

    private ZipUtil() {
    }

    /**
     * 压缩字符串
     *
     * @param str 原字符串（utf-8）
     * @return 压缩后的字节按ISO-8859-1转成的字符串
     */
    public static String compress(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of this block writes its trailer into out, which is
        // why out is read only after the block.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.ISO_8859_1.name());
    }

    /**
     * 解压
     *
     * @param bytes   压缩后的字节
     * @param charset 原字符串编码
     * @return 原字符串
     */
    public static String uncompress(byte[] bytes, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at end of data, and each chunk of up to 1024 bytes is copied before
            // the next read.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString(charset);
    }
}
