/*
 * A paged list fragment of MyShareOrderBean items hosted by MainActivity. BaseListFragment drives
 * it through the layout ID, the list adapter and the refresh and load-more hooks overridden here.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.common.MainActivity;
import com.miremex.common.base.usercenter.BaseListFragment;
import com.miremex.common.bean.usercenter.MyShareOrderBean;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;

public class MyShareOrderFragment extends BaseListFragment<MyShareOrderBean, MainActivity> {

    @Override
    public int getLayoutID() {
        return 0;
    }

    /**
     * Only defers to the base class, so no extra setup runs once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected BaseCommonAdapter<MyShareOrderBean> getListAdapter() {
        return null;
    }

    @Override
    public void beginRefresh() {

    }

    @Override
    public void beginLoadMore() {

    }
}
