/*
 * Shows a disabled search bar above an embedded category child list. Setup creates a
 * CatChildFragment preset with a fixed parent url and name and adds it into the viewMain
 * container. It also makes the whole bar open the search history screen with an empty string
 * argument. The three visibility callbacks do nothing.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.search.category_fragments.CatChildFragment;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;

/**
 * 分类、搜索的组合ui的fragment
 */
public class SearchAndCatChildFragment extends
        BaseFragmentV2 {


    @InjectView(R.id.keyword_tv_searchbar)
    TextView keyword_tv;
    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout search_bar_layout;
    CatChildFragment catChildFragment;
    /**
     * Fixed parent key and display name; setData hands them to the child before the transaction
     * adds it.
     */
    String parentUrl = "peishi";
    String parentName = "配饰";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcatchild;
    }

    @Override
    protected void initViewsAndEvents() {
        catChildFragment=new CatChildFragment();
        catChildFragment.setData(parentUrl,parentName);
        // The transaction is committed asynchronously, so the child attaches after
        // initViewsAndEvents returns.
        getSupportFragmentManager().beginTransaction().add(R.id.viewMain, catChildFragment).show(catChildFragment).commit();
        // The keyword text is disabled, leaving the bar layout's click listener as the way into
        // search.
        keyword_tv.setEnabled(false);
        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2((Activity) mContext, "");
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


}
