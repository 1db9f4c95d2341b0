/*
 * Activity that, on creation, sends a publish request through the PublishNewShareOrder singleton
 * with a null argument, without setting any layout.
 */
package com.miremex.shareorder.jmodimage.ui.adapter;

import android.os.Bundle;

import com.miremex.shareorder.jmodimage.ui.BaseActivity;
import com.miremex.shareorder.net.PublishNewShareOrder;

public class UploadImageTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        testUpload();
    }

    private void testUpload() {

        PublishNewShareOrder.getInstance().send(null);
    }


}
