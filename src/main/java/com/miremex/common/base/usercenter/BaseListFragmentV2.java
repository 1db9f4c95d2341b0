/*
 * Variant of the paged list fragment built on BaseFragmentV2: getContentViewLayoutID supplies the
 * list layout, and initViewsAndEvents binds the swipe layout and list found in SubContentView.
 * Refresh and load-more gestures call the subclass's beginRefresh and beginLoadMore, and results
 * come back through the two listener objects. Each of their callbacks runs onComplete before a
 * success, empty or timeout handler that fills listData, appends to it, or shows a status. Its
 * network-error view carries its own click handler that retries the refresh.
 */
package com.miremex.common.base.usercenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.DebugUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BaseListFragment加入了ListView的简单操作，比如增加了下刷新和加载更多等通用功能 使用的时候请实现对应的方法自行完善界面和功能 实现listItem的点击回调和获取list的数据适配器
 *
 * @param <T> adpter数据类型
 */
@Deprecated
public abstract class BaseListFragmentV2<T> extends BaseFragmentV2 implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, InfoListDataListener,
        MyListView.OnLoadingListener {

    protected MySwipeRefreshLayout swipeRefreshLayout;

    protected MyListView listView;
    protected int pageIndex = 1;
    protected int pageSize = 20;
    private final String TAG = BaseListFragmentV2.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_baselist;
    }

    @Override
    protected void initViewsAndEvents() {

        // SubContentView is a base-class field; both ids must exist in it with these widget types
        // or the casts fail.
        swipeRefreshLayout = (MySwipeRefreshLayout) SubContentView
                .findViewById(R.id.swipelayout_baselist);
        listView = (MyListView) SubContentView.findViewById(R.id.listview_baselist);
        // Gives the list the back-to-top image supplied by the base fragment.
        listView.setBacktopbn(getBackTopIv());

        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnLoadingListener(this);
    }

    /**
     * ListView 下拉刷新
     */
    public void onRefresh() {

        swipeRefreshLayout.setRefreshing(true);
        // 1.停止loadmore
        listView.onLoadingComplete();
        // 2.重置页码
        pageIndex = 1;
        // 3.hide loading & empty view
        hideLoadingBar();
        hideEmptyView();

        // The spinner set above stays on until a listener callback reaches onComplete.
        beginRefresh();

    }


    /**
     * ListView 加载更多
     */
    public void onLoading(MyListView swipeLayout) {

        // Load-more also shows the swipe spinner until the load-more listener reports back.
        swipeRefreshLayout.setRefreshing(true);
        beginLoadMore();
    }

    /**
     * ListView item点击事件
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item is taken from the view's adapter by position; the unchecked cast to T is not
        // checked until the item is used.
        T item = (T) parent.getAdapter().getItem(position);
        onItemClick(item, position);

    }

    // ==================================================================
    // listview其他方法

    /**
     * 实现BaseListFragment的子类，Listview每行的 点击事件通过该方法回调子 类实现
     *
     * @param position 点击的Item 位置
     */
    protected void onItemClick(T item, int position) {


    }

    /**
     * 这里adapter的数据源用的是对应的list对象
     */
    protected List<T> listData;
    protected BaseCommonAdapter<T> mAdapter;

    /**
     * 实现BaseListFragment的子类，该方法返回本listView的dataAdapter
     *
     * @return dataAdapter
     */
    protected abstract BaseCommonAdapter<T> getListAdapter();



    /**
     * 设置Adapter回调，方便Fragment子类设置adapter回调
     */
    public void setAdapterListener() {

    }

    // ========================================
    // 刷新加载接口回调
    // ========================================
    protected OnRefreshListDataListener onRefreshListDataListener = new OnRefreshListDataListener() {

        // Each callback calls onComplete first, then its handler, so the indicators stop whatever
        // the outcome.
        @Override
        public void onRefreshListDataSuccess(Object data) {

            // 1.停止刷新
            BaseListFragmentV2.this.onComplete();
            // 2.显示childView
            BaseListFragmentV2.this.onRefreshSuccess(data);

        }

        @Override
        public void onRefreshListDataEmpty() {

            // 1.停止刷新
            BaseListFragmentV2.this.onComplete();
            // 2.无更多
            BaseListFragmentV2.this.onRefreshNoMore();
        }

        @Override
        public void onRefreshListDataTimeOut() {

            // 1.停止刷新
            BaseListFragmentV2.this.onComplete();
            // 2.无网络
            BaseListFragmentV2.this.onRefreshTimeout();
        }

    };

    /**
     * Because onComplete runs first, the footer's last state comes from onLoadingNoMore or
     * onLoadingFaild.
     */
    protected OnLoadMoreListDataListener onLoadMoreListDataListener = new OnLoadMoreListDataListener() {

        @Override
        public void onLoadMoreListDataSuccess(Object data) {

            BaseListFragmentV2.this.onComplete();
            BaseListFragmentV2.this.onLoadMoreSuccess(data);
        }

        @Override
        public void onLoadMoreListDataEmpty() {

            BaseListFragmentV2.this.onComplete();
            BaseListFragmentV2.this.onLoadMoreNoMore();
        }

        @Override
        public void onLoadMoreListDataTimeOut() {

            BaseListFragmentV2.this.onComplete();
            BaseListFragmentV2.this.onLoadMoreTimeout();
        }

    };

    /**
     * 子类实现加载更多
     */
    public abstract void beginLoadMore();

    /**
     * 子类实现刷新
     */
    public abstract void beginRefresh();




    /**
     * 下拉刷新无更多
     **/
    public void onRefreshNoMore() {

        // The empty-view title, subtitle and icon are not declared here, so they come from the
        // base fragment.
        showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);

    }

    /**
     * 下拉刷新成功
     **/
    @SuppressWarnings("unchecked")
    public void onRefreshSuccess(Object data) {

        // A refresh returned page 1, so pageIndex moves from 1 to 2 before the next load-more.
        pageIndex++;
        DebugUtil.i(TAG, "onRefreshSuccess");

        // The first success fills listData before getListAdapter is called, so the adapter can be
        // built over it; setAdapterListener runs only on this path.
        if (mAdapter == null) {
            listData = Collections.synchronizedList(new ArrayList<T>());
            listData.addAll((ArrayList<T>) data);
            mAdapter = getListAdapter();
            listView.setAdapter(mAdapter);

            // 设置Adapter回调
            setAdapterListener();

        } else {
            // Later refreshes swap the contents of the same list and keep the adapter.
            listData.clear();
            listData.addAll((ArrayList<T>) data);
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * 下拉刷新 超时
     **/
    public void onRefreshTimeout() {

        // Only an empty list gets the full error view; with rows present, they stay and a toast
        // appears.
        if (listData == null || listData.size() == 0) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onRefresh();
                    // onRefresh hides the loading bar, so it is shown afterwards and stays up
                    // until onComplete hides it.
                    showLoadingBar();
                }
            });
        } else {
            UIHelper.showToast(mContext, "貌似网络不给力");
        }

    }

    /**
     * 上拉加载 无更多
     */
    public void onLoadMoreNoMore() {

        UIHelper.showToast(this.getActivity(), R.string.loadnomore);
        listView.onLoadingNoMore();
    }

    /**
     * 上拉加载 成功
     **/
    @SuppressWarnings("unchecked")
    public void onLoadMoreSuccess(Object data) {

        pageIndex++;

        // Appends only once a refresh success has created listData and mAdapter.
        if (mAdapter != null) {
            listData.addAll((ArrayList<T>) data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上拉加载 超时
     */
    public void onLoadMoreTimeout() {

        // Toasts the failure, then marks the footer as failed so loaded rows stay in place.
        UIHelper.showToast(this.getActivity(), R.string.wangluobugeili);
        listView.onLoadingFaild();
    }

    /**
     * 刷新结束,停止刷新，加载清空状态等通用接口
     */
    public void onComplete() {
        swipeRefreshLayout.setRefreshing(false);
        // Also hides the loading bar that the error view's retry handler shows.
        hideLoadingBar();
        listView.onLoadingComplete();

    }

    /**
     * These getters expose the listener objects so the request code can report results into the
     * handlers above.
     */
    public OnRefreshListDataListener getOnRefreshListDataListener() {

        return onRefreshListDataListener;
    }

    public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {

        return onLoadMoreListDataListener;
    }

}
