/*
 * Fragment version of the refresh and load-more list base, with data type D and host type V. The
 * list layout is this fragment's subclass content, so initViewsAndEvents finds the swipe layout
 * and the list inside SubContentView, sets the layout manager up front, and casts the host context
 * to V. Results arrive either through the two listener fields, which end the request before
 * dispatching, or through a callback from getArrayNetDataCallBackV2, which forwards each event,
 * including completion, straight to this class. A refresh replaces the contents of one shared list
 * and creates the adapter on the first success; load-more appends.
 */
package com.miremex.common.base.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewFragment<D, V>
        extends BaseFragmentV2
        implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerViewV2.OnLoadMoreListener, InfoListDataListener {
    /**
     * Set in initViewsAndEvents and null before that, which onComplete checks.
     */
    public MySwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreRecyclerViewV2 recyclerView;

    public ImageView back_toTop_iv;

    protected CommonBaseRecyclerAdapter<D> mAdapter;
    /**
     * Host context cast to V; the cast is unchecked because V is erased, so a wrong type fails
     * only where the field is used.
     */
    protected V baseActivity;

    /*
    数据
     */
    private List<D> mDatas;

    /**
     * Null until the first refresh success; the same instance is kept after that.
     */
    protected List<D> getListDatas() {
        return mDatas;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        // A non-zero id, so on first creation onCreateView inflates this layout into
        // SubContentView, which initViewsAndEvents depends on.
        return R.layout.activity_base_recyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs SubContentView to be set, so onCreateView must have run before this.
        swipeRefreshLayout = (MySwipeRefreshLayout) SubContentView.findViewById(
                R.id.swipelayout_activity_base_recyclerview);
        recyclerView = (LoadMoreRecyclerViewV2) SubContentView.findViewById(
                R.id.recycler_activity_base_recyclerview);
        // Found in the list layout, while the list's back-to-top button below is wired to
        // backTopIv from the parent frame.
        back_toTop_iv = (ImageView) SubContentView.findViewById(R.id.backtop_base_recyclerview);
        recyclerView.setBacktopbn(backTopIv);
        // The layout manager is set here once, so onRefreshSuccess only attaches the adapter.
        recyclerView.setLayoutManager(getLayoutManager());
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setOnLoadMoreListener(this);

        baseActivity = (V) mContext;
    }

    /**
     * 子类重写此方法来实现返回顶部的事件
     */
    protected void clickBackTopBtn() {
    }

    /**
     * 子类调用此方法手动实现返回顶部
     */
    public void backToTop() {
        // Simulates a tap on the back-to-top icon so its click listener runs; the icon is null
        // before onCreateView.
        getBackTopIv().performClick();
    }

    @Override
    public void onRefresh() {
        beginRefresh();

        // An empty list (size 0) gets the full loading bar; a filled list relies on the swipe
        // spinner only.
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

    @Override
    public void onRefreshSuccess(Object data) {
        if (recyclerView != null){
            if (mDatas == null) {
                mDatas = Collections.synchronizedList(new ArrayList<D>());
            }
            // Refilling the same list keeps getListDatas references valid; data must be a
            // Collection of D, and the cast is unchecked.
            mDatas.clear();
            mDatas.addAll((Collection<D>) data);
            if (mAdapter == null) {
                mAdapter = getRecyclerAdapter();
                recyclerView.setAdapter(mAdapter);
                setAdapterListener();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshTimeout() {
        // With nothing listed, the error view offers a retry that shows the loading bar and
        // refreshes; with rows present, only a toast appears.
        if (mDatas == null || mDatas.size() == 0) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingBar();
                    beginRefresh();
                }
            });
        } else {
            UIHelper.showToast(mContext, "貌似网络不给力");
        }
    }

    @Override
    public void onLoadMoreNoMore() {
        if (recyclerView != null)
            recyclerView.onLoadingNoMore();
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        // An adapter exists only after onRefreshSuccess created mDatas, so appending here cannot
        // hit a null list; the payload must be an ArrayList.
        if (mAdapter != null) {
            mDatas.addAll((ArrayList<D>) data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreTimeout() {
        if (recyclerView != null) {
            recyclerView.onLoadingFaild();
            UIHelper.showToast(mContext, R.string.wangluobugeili);
        }
    }

    @Override
    public void onComplete() {
        /**
         *仅在视图已初始化的情况下执行
         */
        if (swipeRefreshLayout != null) {
            // recyclerView is used unchecked because initViewsAndEvents sets it together with
            // swipeRefreshLayout.
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.onLoadingComplete();
            hideLoadingBar();
        }
    }

    /**
     * onComplete runs before each result handler, so spinners and the loading bar are cleared
     * before an empty or error view appears.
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


    public OnRefreshListDataListener getOnRefreshListDataListener() {
        return onRefreshListDataListener;
    }

    public OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        return onLoadMoreListDataListener;
    }

    /**
     * 把列表数据回调转发给本类的对应方法
     */
    protected ArrayNetDataCallBackV2<D> arrayNetDataCallBackV2;

    /**
     * Each call builds a new forwarding callback and stores it in the field, replacing the earlier
     * one. Unlike the listener fields, its result methods do not call onComplete; completion comes
     * through its own forwarded onComplete.
     */
    public ArrayNetDataCallBackV2<D> getArrayNetDataCallBackV2() {
        arrayNetDataCallBackV2 = new ArrayNetDataCallBackV2<D>() {
            @Override
            public void onRefreshSuccess(List<D> goods) {
                // The qualified this is needed because the anonymous callback declares methods
                // with the same names, so an unqualified call would call itself.
                BaseRecyclerViewFragment.this.onRefreshSuccess(goods);
            }

            @Override
            public void onRefreshTimeout() {
                BaseRecyclerViewFragment.this.onRefreshTimeout();
            }

            @Override
            public void onRefreshNoMore() {
                BaseRecyclerViewFragment.this.onRefreshNoMore();
            }

            @Override
            public void onComplete() {
                BaseRecyclerViewFragment.this.onComplete();
            }

            @Override
            public void onLoadMoreSuccess(List<D> goods) {
                BaseRecyclerViewFragment.this.onLoadMoreSuccess(goods);
            }

            @Override
            public void onLoadMoreNoMore() {
                BaseRecyclerViewFragment.this.onLoadMoreNoMore();
            }

            @Override
            public void onLoadMoreTimeout() {
                BaseRecyclerViewFragment.this.onLoadMoreTimeout();
            }
        };
        return arrayNetDataCallBackV2;
    }

    /**
     * 设置recyclerview的适配器
     *
     * @return
     */
    protected abstract CommonBaseRecyclerAdapter<D> getRecyclerAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Must start the request and report through a listener or callback that reaches onComplete;
     * otherwise the refresh spinner keeps running.
     */
    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    public abstract void setAdapterListener();
}
