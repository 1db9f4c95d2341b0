/*
 * Shows ShareOrderListFragment, created with argument 3, inside the activity's main container,
 * with a return button that finishes the activity. Its views are bound through ButterKnife's
 * InjectView fields.
 */
package com.miremex.shareorder.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.shareorder.fragment.ShareOrderListFragment;

public class QuanziActivity extends BackBnBaseActivityV2 {
    @InjectView(R.id.btn_return)
    View btnReturn;
    @InjectView(R.id.viewMain)
    LinearLayout viewMain;
    /**
     * Holds the hosted fragment, whether it was just created or found again after recreation.
     */
    Fragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_quanzi);
        changeBarTheme(1);
        setTitle("圈子");
        // btnReturn is used right after setContentLayout, so the binding must already be in place
        // at this point.
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (savedInstanceState == null) {
            fragment = ShareOrderListFragment.create(3);
            // The fragment is added on first creation; after recreation the restored one is reused.
            getSupportFragmentManager().beginTransaction().add(R.id.viewMain,fragment).show(fragment).commit();
        } else {
            // After recreation, the field is filled with the fragment that the manager restored
            // into viewMain.
            fragment = getSupportFragmentManager().findFragmentById(R.id.viewMain);
        }
    }
}
