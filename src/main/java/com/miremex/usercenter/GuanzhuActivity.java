/*
 * Shows a dialog-styled screen that puts the activity_guanzhu layout into the base dialog
 * container and titles it “关注我们”.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;

public class GuanzhuActivity extends BaseDialogActivity {


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_guanzhu);
        setDialogTitle("关注我们");
    }


}
