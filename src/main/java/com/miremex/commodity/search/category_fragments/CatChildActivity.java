/*
 * Hosts a CatChildFragment under a title bar for one parent category, whose URL and name arrive as
 * intent extras and are handed to both the bar and the fragment.
 */
package com.miremex.commodity.search.category_fragments;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.widget.topbar.BybTopbarCompat;

public class CatChildActivity extends BackBnBaseActivityV2 {

    private BybTopbarCompat bybTopbarCompat;
    private String parentUrl, parentName;

    CatChildFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_child);

        // Extras are read before setTitleBar because it titles the bar with parentName; either
        // value is null if the starting intent omitted it.
        parentUrl = getIntent().getStringExtra("parentUrl");
        parentName = getIntent().getStringExtra("parentName");
        setTitleBar();

        fragment = new CatChildFragment();
        // commit only schedules the transaction, so setData below reaches the fragment instance
        // before it is attached or has a view.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.viewMain, fragment)
                .show(fragment)
                .commit();
        fragment.setData(parentUrl, parentName);
    }

    private void setTitleBar() {
        bybTopbarCompat = (BybTopbarCompat) findViewById(R.id.miremex_topbar);
        bybTopbarCompat.setTitle(parentName);

        // The left button closes the activity, and the other callbacks are left empty.
        bybTopbarCompat.setOnTopbarClickListener(new BybTopbarCompat.OnTopbarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onTitleClick() {}

            @Override
            public void onRightClick() {}

            @Override
            public void onTitleLongClick() {}
        });
    }

}
