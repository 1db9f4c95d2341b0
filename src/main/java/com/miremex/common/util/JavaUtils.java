/*
 * Two small helpers: one reads a whole stream into a string, the other checks whether a string
 * parses as a plain http URL.
 */
package com.miremex.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * 一些常用的Java工具类封装
 */
public class JavaUtils {

    /**
     * 读取输入流的全部内容
     * @param inputStream 输入流
     * @return String 以字符串形式返回读取内容
     */
    public static String getString(InputStream inputStream) throws IOException{
        // Reads one char at a time using the platform default charset; the stream is not closed
        // here, so the caller still owns it.
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = new InputStreamReader(inputStream);
        int ch;
        while ((ch=isr.read())!=-1){
            sb.append((char)ch);
        }
        return sb.toString();
    }

    /**
     * 判断url字符串是否为正确的http请求地址
     */
    public static boolean validateHttpUrl(String uri){

        try{
            URL url = new URL(uri);
            // Only the exact protocol "http" passes, so https URLs return false; null or malformed
            // input lands in the catch and also returns false.
            return "http".equals(url.getProtocol());
        }catch (Exception e){
            return false;
        }
    }
}
