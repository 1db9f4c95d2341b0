/*
 * Holds one server reply whose result is a JSON array, filled by fastjson through the setters, and
 * turns that array into a typed list on demand.
 */
package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * The server's envelope whose result is an array: {code, message, result:[...]}; code 200 is ok.
 */
public class BaseNetDataArrayBean {

    private int code;
    private String message;
    /**
     * Kept as a raw JSONArray with no getter, so callers reach it only through getJsonArray with
     * the element class they expect.
     */
    private JSONArray result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(JSONArray result) {
        this.result = result;
    }

    /**
     * The result bound to the given class (an ArrayList), through a JSON string round trip as in
     * BaseNetDataObjectBean; null when there is no result.
     */
    public <T> List<T> getJsonArray(Class<T> c) {
        if (result == null) {
            return null;
        }
        // Serializing and parsing again lets fastjson bind each element to c.
        return JSON.parseArray(result.toJSONString(), c);
    }
}
