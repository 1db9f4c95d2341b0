/*
 * Base activity that drives a pull-to-refresh, paged ListView: a swipe or a footer load resets or
 * advances pageIndex and calls the subclass's beginRefresh or beginLoadMore. The subclass's
 * request code reports back through the two listener objects returned by the getters at the end.
 * Each listener callback first stops both indicators via onComplete, then routes to a success,
 * empty or timeout handler that fills listData, shows the empty view, or shows an error. listData
 * and mAdapter are created together on the first refresh success; later refreshes replace the list
 * contents, while load-more appends to them. Row clicks are unwrapped to the typed item and passed
 * to onItemClick.
 */
package com.miremex.common.base.usercenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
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
 * BaseListActivity加入了ListView的简单操作，比如增加了下刷新和加载更多等通用功能 使用的时候请实现对应的方法自行完善界面和功能 实现listItem的点击回调和获取list的数据适配器
 * 
 *
 * @param <T>  adapter数据类型
 */

@Deprecated
public abstract class BaseListActivity<T> extends BackBnBaseActivityV2 implements
                SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
                InfoListDataListener, MyListView.OnLoadingListener {
        /**
         * Bound in onCreate; its spinner is turned on for both refresh and load-more and is turned
         * off only in onComplete.
         */
        protected MySwipeRefreshLayout swipeRefreshLayout;

        protected MyListView listView;
        /**
         * Next page counter: onRefresh resets it to 1 and each success adds one, so after a
         * refresh that returns page 1 it holds 2 when the following load-more starts, then 3.
         */
        protected int pageIndex = 1;
        protected int pageSize = 20;

        /**
         * 设置Adapter回调，方便子类设置adapter回调
         */
        public void setAdapterListener() {

        }

        /** ListView填充的数据 */
        protected List<T> listData;

        /** ListView的数据适配器 */
        protected BaseCommonAdapter<T> mAdapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentLayout(R.layout.fragment_baselist);
                // The layout must contain these two ids with these widget types or the casts fail;
                // every later method assumes both fields were set here.
                swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipelayout_baselist);
                listView = (MyListView) findViewById(R.id.listview_baselist);
                // Registers this activity as the handler for pull, row click and footer load, so
                // the three methods below are the entry points.
                swipeRefreshLayout.setOnRefreshListener(this);
                listView.setOnItemClickListener(this);
                listView.setOnLoadingListener(this);

        }

        /**
         * ListView 下拉刷新
         * */
        public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // 1.停止loadmore
                listView.onLoadingComplete();
                // 2.重置页码
                pageIndex = 1;
                // 3.hide loading & empty view
                hideLoadingBar();
                hideEmptyView();
                // 5.onrefresh

                this.hideEmptyView();

                // The subclass starts its request here and must answer through one of
                // onRefreshListDataListener's callbacks, since onComplete is the only place the
                // spinner set above is turned off.
                beginRefresh();

        }

        /**
         * 网络错误视图的点击，重新刷新
         */
        public void clickNetErrorBn() {
                super.clickNetErrorBn();
                // After the base handling, retries exactly as a pull would, which also resets
                // pageIndex to 1.
                this.onRefresh();
        }

        /**
         * ListView 加载更多
         * */
        public void onLoading(MyListView swipeLayout) {
                // The swipe spinner is also shown during load-more; onComplete clears it when the
                // load-more listener reports back.
                swipeRefreshLayout.setRefreshing(true);
                beginLoadMore();
        }

        /**
         * ListView item点击事件
         * */
        public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                // The item is read from the view's own adapter by position, not from listData; the
                // unchecked cast to T is not checked until the item is used as T.
                T item = (T) parent.getAdapter().getItem(position);
                onItemClick(item, position);
        }

        // ==================================================================
        // listview其他方法

        /**
         * 实现BaseListActivity的子类，Listview每行的 点击事件通过该方法回调子 类实现
         * 
         * @param item  数据Model
         * @param position 点击的Item 位置
         */
        protected abstract void onItemClick(T item, int position);



        /**
         * 实现BaseListActivity的子类，该方法返回本listView的dataAdapter
         * 
         * @return dataAdapter
         */
        protected abstract BaseCommonAdapter<T> getListAdapter();

        // ========================================
        // 刷新加载接口回调
        // ========================================
        protected OnRefreshListDataListener onRefreshListDataListener = new OnRefreshListDataListener() {

                // Every callback in this listener calls onComplete before its handler, so the
                // spinners stop whatever the outcome.
                @Override
                public void onRefreshListDataSuccess(Object data) {
                        // 1.停止刷新
                        BaseListActivity.this.onComplete();
                        // 2.显示childView
                        BaseListActivity.this.onRefreshSuccess(data);

                }

                @Override
                public void onRefreshListDataEmpty() {
                        // 1.停止刷新
                        BaseListActivity.this.onComplete();
                        // 2.无更多
                        BaseListActivity.this.onRefreshNoMore();
                }

                @Override
                public void onRefreshListDataTimeOut() {
                        // 1.停止刷新
                        BaseListActivity.this.onComplete();
                        // 2.无网络
                        BaseListActivity.this.onRefreshTimeout();
                }

        };

        /**
         * Paging callbacks follow the same pattern; because onComplete runs first, the list's
         * final footer call comes from the handler (onLoadingNoMore or onLoadingFaild) rather than
         * onLoadingComplete.
         */
        protected OnLoadMoreListDataListener onLoadMoreListDataListener = new OnLoadMoreListDataListener() {

                @Override
                public void onLoadMoreListDataSuccess(Object data) {
                        BaseListActivity.this.onComplete();
                        BaseListActivity.this.onLoadMoreSuccess(data);
                }

                @Override
                public void onLoadMoreListDataEmpty() {
                        BaseListActivity.this.onComplete();
                        BaseListActivity.this.onLoadMoreNoMore();
                }

                @Override
                public void onLoadMoreListDataTimeOut() {
                        BaseListActivity.this.onComplete();
                        BaseListActivity.this.onLoadMoreTimeout();
                }

        };

        /** 子类实现加载更多 */
        public abstract void beginLoadMore();

        /** 子类实现刷新 */
        public abstract void beginRefresh();

        /**
         * Defaults for the empty view shown by onRefreshNoMore; the setters below replace them,
         * and the new values take effect on the next empty refresh.
         */
        private String emptyMainTitle = "暂无数据"; // 标题

        private String emptySubTitle = ""; // 副标题

        private int emptyIconID = R.drawable.icon_zhaobudaoshangpin; // 空白背景图

        private final String TAG = BaseListFragment.class.getSimpleName();

        /** 下拉刷新无更多 **/
        public void onRefreshNoMore() {
                showEmptyView(emptyMainTitle, emptySubTitle, emptyIconID);

        }

        /** 下拉刷新成功 **/
        @SuppressWarnings("unchecked")
        public void onRefreshSuccess(Object data) {
                // A refresh has just returned page 1, so pageIndex moves from 1 to 2 for the next
                // load-more.
                pageIndex++;
                DebugUtil.i(TAG, "onRefreshSuccess");
                // The first success creates the synchronized list and fills it before
                // getListAdapter is called, so a subclass can build its adapter over the filled
                // listData; setAdapterListener then runs once with mAdapter already set.
                if (mAdapter == null) {
                        listData = Collections
                                        .synchronizedList(new ArrayList<T>());
                        // data must be an ArrayList at runtime or this cast throws
                        // ClassCastException; element types are not checked here.
                        listData.addAll((ArrayList<T>) data);
                        mAdapter = getListAdapter();
                        listView.setAdapter(mAdapter);

                        // 设置Adapter回调
                        setAdapterListener();

                } else {
                        // Later refreshes keep the same list and adapter objects and only swap the
                        // contents.
                        listData.clear();
                        listData.addAll((ArrayList<T>) data);
                }

                mAdapter.notifyDataSetChanged();

        }

        /** 下拉刷新 超时 **/
        public void onRefreshTimeout() {
                // With no rows on screen, the full network-error view replaces the list; when rows
                // are already shown they stay, and only a toast appears.
                if (listData == null || listData.size() == 0) {
                        this.showNetErrorView();
                } else {
                        UIHelper.showToast(this, "貌似网络不给力");
                }
        }

        /** 上拉加载 无更多 */
        public void onLoadMoreNoMore() {
                // Puts the list footer into its no-more state and tells the user by toast.
                listView.onLoadingNoMore();
                UIHelper.showToast(getApplicationContext(),
                                R.string.loadnomore);
        }

        /** 上拉加载 成功 **/
        @SuppressWarnings("unchecked")
        public void onLoadMoreSuccess(Object data) {
                pageIndex++;
                // Appends only after a first refresh success has created listData and mAdapter;
                // otherwise the page data is not kept.
                if (mAdapter != null) {
                        listData.addAll((ArrayList<T>) data);

                        mAdapter.notifyDataSetChanged();
                }
        }

        /** 上拉加载 超时 */
        public void onLoadMoreTimeout() {
                // Marks the footer as failed; rows already loaded stay in place.
                listView.onLoadingFaild();
        }

        /** 刷新结束,停止刷新，加载清空状态等通用接口 */
        public void onComplete() {
                // Stops both indicators; every listener callback calls this before its outcome
                // handler.
                swipeRefreshLayout.setRefreshing(false);
                listView.onLoadingComplete();

        }

        /** 接口,设置文案 */
        public void setEmptyMainTitle(String value) {
                emptyMainTitle = value;
        }

        /** 接口,设置文案 */
        public void setEmptySubTitle(String value) {
                emptySubTitle = value;
        }

        /** 接口,设置图片 */
        public void setEmptyIconID(int value) {
                emptyIconID = value;
        }

        /**
         * The getters hand out the listener objects, so whatever code performs the requests
         * reports results back into the handlers above.
         */
        public OnRefreshListDataListener getOnRefreshListDataListener() {

                return onRefreshListDataListener;
        }

        public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {

                return onLoadMoreListDataListener;
        }

}
