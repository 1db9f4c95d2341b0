/*
 * Splits the Alipay result string into its parts and keeps the text between each key's "={" and
 * the last "}" of that part. Fields stay null when the string is empty or a part is missing;
 * toString rebuilds the same layout.
 */
package com.miremex.common.util.pay;

import android.text.TextUtils;

/**
 * The string the Alipay SDK's pay() returns, "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 is paid, 8000 is waiting for confirmation, 6001 cancelled by the user, anything
 * else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A ';' splits the parts only where the next part starts "key={", so a ';' inside a
        // value stays in it.
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            // resultStatus must be tested before result, because "resultStatus" also starts with
            // "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix) + prefix.length();
        // The last "}" of the part ends the value, so braces inside it are kept; e.g. "memo={a}b}"
        // has start 6 and end 9 and gives "a}b".
        int end = content.lastIndexOf("}");
        return end >= start ? content.substring(start, end) : "";
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
