/*
 * Computes a file's MD5 digest by memory-mapping the whole file read-only and passing the buffer
 * to MessageDigest, then returns the digest as upper-case hexadecimal. Any exception is printed
 * and leaves the result null, and the stream is closed in finally either way.
 */
package com.miremex.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * @功能说明 MD5工具类
 */
public class MD5Utils {

    /**
     * 利用java原生的类计算文件的MD5
     * 
     * @param file
     *            需要计算的文件
     * @return md5字符串
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 reads the 16 digest bytes as a non-negative number, so a first byte of 0x80
            // or higher does not put a minus sign in the hex text.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If any step above threw, value is still null and the file's MD5 is unknown.
        return value == null ? null : value.toUpperCase();
    }


}
