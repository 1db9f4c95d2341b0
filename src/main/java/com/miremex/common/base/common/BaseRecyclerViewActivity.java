/*
 * Base activity for a pull-to-refresh, load-more list of T. Swipe and scroll events call the
 * subclass's beginRefresh and beginLoadMore. Results come back through the two listener fields,
 * which first call onComplete to stop the spinners and then the matching success, empty or timeout
 * handler. A refresh replaces the contents of the shared list and creates the adapter on the first
 * success, while load-more appends to that list.
 */
package com.miremex.common.base.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewActivity<T>
        extends BackBnBaseActivityV2
        implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerViewV2.OnLoadMoreListener, InfoListDataListener {
    @InjectView(R.id.swipelayout_activity_base_recyclerview)
    public MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_activity_base_recyclerview)
    public LoadMoreRecyclerViewV2 recyclerView;

    protected CommonBaseRecyclerAdapter<T> mAdapter;

    /*
    数据
     */
    private List<T> mDatas;

    /**
     * Null until the first refresh success; after that the same list instance is kept and only its
     * contents change.
     */
    protected List<T> getListDatas() {
        return mDatas;
    }

    @Override
    public void topBarClick() {
        super.topBarClick();
        // Tapping the top bar also jumps the list back to the first item.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // swipeRefreshLayout and recyclerView must be injected by the time this returns, since the
        // next lines use them.
        setContentLayout(R.layout.activity_base_recyclerview);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
        changeBarTheme(1);
    }

    @Override
    public void onRefresh() {
        // The request starts first, and the full loading bar is added only when nothing is listed
        // yet: size 0 shows it, while size 5 relies on the swipe spinner alone.
        beginRefresh();

        if (mDatas == null || mDatas.size() == 0) {
            showLoadingBar();
        }
    }

    @Override
    public void onLoadMore() {
        beginLoadMore();
    }

    @Override
    public void onRefreshNoMore() {
        showEmptyView();
    }

    /**
     * 刷新成功调用，应该在此初始化或者更新数据
     *
     * @param data
     */
    @Override
    public void onRefreshSuccess(Object data) {

        // If the views are not set, the result is dropped.
        if (recyclerView != null){
            if (mDatas == null) {
                mDatas = Collections.synchronizedList(new ArrayList<T>());
            }
            // Clearing and refilling the same list, rather than replacing it, keeps any reference
            // from getListDatas valid; data must be a Collection of T, and the cast is unchecked.
            mDatas.clear();
            mDatas.addAll((Collection<T>) data);
            // The adapter and layout manager are set only once, on the first successful refresh;
            // later refreshes just notify the adapter.
            if (mAdapter == null) {
                mAdapter = getRecyclerAdapter();
                recyclerView.setAdapter(mAdapter);
                recyclerView.setLayoutManager(getLayoutManager());
                setAdapterListener();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshTimeout() {
        // With nothing on screen, the full error view appears with a retry that reloads; otherwise
        // the existing rows stay and only a toast is shown.
        if (mDatas == null || mDatas.size() == 0) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingBar();
                    beginRefresh();
                }
            });
        } else {
            UIHelper.showToast(this, "貌似网络不给力");
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        if (recyclerView != null)
            recyclerView.onLoadingNoMore();
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        // mAdapter is non-null only after onRefreshSuccess has created mDatas, so the list exists
        // here; the payload must be an ArrayList.
        if (mAdapter != null) {
            mDatas.addAll((ArrayList<T>) data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        if (recyclerView != null) {
            recyclerView.onLoadingFaild();
            UIHelper.showToast(this, R.string.wangluobugeili);
        }
    }

    @Override
    public void onComplete() {
        /**
         *仅在视图已初始化的情况下执行
         */
        if (swipeRefreshLayout != null) {
            // recyclerView is used unchecked because it is expected to be set whenever
            // swipeRefreshLayout is, as both come from the same layout.
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.onLoadingComplete();
            hideLoadingBar();
        }
    }

    /**
     * Each handler calls onComplete first, so the spinner and loading bar are cleared before the
     * result shows the data, an empty view or an error view.
     */
    protected OnRefreshListDataListener onRefreshListDataListener =
            new OnRefreshListDataListener() {
                @Override
                public void onRefreshListDataSuccess(Object data) {
                    onComplete();
                    onRefreshSuccess(data);
                }

                @Override
                public void onRefreshListDataEmpty() {
                    onComplete();
                    onRefreshNoMore();
                }

                @Override
                public void onRefreshListDataTimeOut() {
                    onComplete();
                    onRefreshTimeout();
                }
            };

    protected OnLoadMoreListDataListener onLoadMoreListDataListener =
            new OnLoadMoreListDataListener() {
                @Override
                public void onLoadMoreListDataSuccess(Object data) {
                    onComplete();
                    onLoadMoreSuccess(data);
                }

                @Override
                public void onLoadMoreListDataEmpty() {
                    onComplete();
                    onLoadMoreNoMore();
                }

                @Override
                public void onLoadMoreListDataTimeOut() {
                    onComplete();
                    onLoadMoreTimeout();
                }
            };

    public void onAllComplete() {
        onComplete();
    }

    public OnRefreshListDataListener getOnRefreshListDataListener() {
        return onRefreshListDataListener;
    }

    public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        return onLoadMoreListDataListener;
    }

    /**
     * 设置recyclerview的适配器
     *
     * @return
     */
    protected abstract CommonBaseRecyclerAdapter<T> getRecyclerAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Must start the request and report back through a listener field or onComplete;
     * setRefreshing(false) runs only in onComplete, so otherwise the spinner keeps going.
     */
    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    public abstract void setAdapterListener();

}
