/*
 * Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, not served by any registry). No payment is made:
 * pay answers that the user cancelled (resultStatus 6001), in the form common.util.pay.PayResult parses.
 * Only a test's own call to setResultForTests gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    private static String sResult = RESULT_CANCELLED;

    public PayTask(Activity activity) {
    }

    /** Blocks in the real SDK while the user pays; here it answers at once. */
    public String pay(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and showLoading; the SDK pays the signed order orderInfo carries.
        return sResult;
    }

    /** For tests only: the answer every later pay gives, e.g. "resultStatus={9000};memo={};result={...}". */
    public static void setResultForTests(String result) {
        sResult = result;
    }
}
