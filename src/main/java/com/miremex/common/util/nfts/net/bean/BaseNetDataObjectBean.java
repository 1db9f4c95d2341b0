/*
 * Wraps one server reply as a numeric code, a message and a fastjson result object, and turns
 * parts of that result into typed beans or lists. The callers in this package check getCode() for
 * 200 before they read the result. The reading helpers all use the result object, so it must be
 * set before they are called.
 */
package com.miremex.common.util.nfts.net.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class BaseNetDataObjectBean {

    private int code;
    private String message;
    private JSONObject result;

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

    public JSONObject getResult() {
        return result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }

    /**
     * Returns the raw string for the key from the result object, which getJsonArray checks for
     * emptiness before parsing.
     */
    public String getJson(String key){
        return result.getString(key);
    }

    /**
     * Re-serialises the nested object under the key and parses it into the given class, so the key
     * must hold a JSON object.
     */
    public <T> T getJsonObject(String key,Class<T> c){
        return JSON.parseObject(result.getJSONObject(key).toJSONString(), c);
    }

    public <T> T getJsonObject(Class<T> c){
        return JSON.parseObject(result.toJSONString(),c);
    }

    /**
     * Returns null, not an empty list, when the key is missing or empty, or when its value is an
     * empty array or an array holding only an empty object.
     */
    public <T> List<T> getJsonArray(String key,Class<T> c){
        List objs = null;
        String strResult = getJson(key);
        if (!TextUtils.isEmpty(strResult)) {
            // A single object is not turned into a list: it is replaced by the empty-object array,
            // so the result is null. For example, {"a":1} becomes [{}] and null is returned.
            if (strResult.startsWith("{")) {
                strResult = "[{}]";
            }
            // matches() must match the whole string, so only values that consist entirely of [ ],
            // [{ }] (with any whitespace) or nothing are skipped.
            if (!strResult.matches("\\[\\{\\s*\\}\\]||\\[\\s*\\]")) {
                objs = JSON.parseArray(strResult,c);
            }
        }
        return objs;
    }
}
