/*
 * Stand-in for com.unionpay.UPPayAssistEx (UnionPay plug-in SDK, not served by any registry): starts the
 * plug-in's pay screen for the transaction number, whose result comes back to the caller's
 * onActivityResult.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Activity activity, Class<?> payActivityClass, String spId, String sysProvider,
                                     String tn, String mode) {
        Intent intent = new Intent(activity, payActivityClass);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
