package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * Explains the tip-off (爆料) form; opened from the "什么是爆料" link of PostInfoActivity.
 */
public class BaoliaoShuoMingActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_baoliao_shuoming);
        changeBarTheme(1);
        setTitle("什么是爆料");
    }
}
