/*
 * Stand-in for com.unionpay.uppay.PayActivity (UnionPay plug-in SDK), the pay screen. No payment is made:
 * it finishes at once with extra pay_result="cancel". Only a test's own call to setResultForTests gives
 * another answer ("success" or "fail").
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String sPayResult = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", sPayResult);
        setResult(RESULT_OK, data);
        finish();
    }

    /** For tests only: the pay_result every later pay screen answers. */
    public static void setResultForTests(String payResult) {
        sPayResult = payResult;
    }
}
