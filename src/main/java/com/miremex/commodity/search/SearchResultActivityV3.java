/*
 * Shows a two-column grid of commodity search results, a horizontal bar of search tags, a search
 * input view swapped in by a ViewSwitcher, a filter popup, and a filter drawer.
 * SearchResultPresenterImpl does the searching and calls back through the SearchResultView methods
 * to refresh the grid, tags, empty, error and tip views. The ViewSwitcher child, drawer state and
 * popup visibility together decide what the back key and the filter button do. onCreate must
 * inject views before it builds the helper controllers and presenter, and it must build the
 * presenter before initData calls into it.
 */
package com.miremex.commodity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.search.filterview.SearchFilterViewHelperController;
import com.miremex.commodity.search.inputview.SearchInputViewHelperController;
import com.miremex.commodity.search.inter.SearchResultView;
import com.miremex.commodity.search.presenter.SearchResultPresenter;
import com.miremex.commodity.search.presenter.impl.SearchResultPresenterImpl;
import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.adapter.search.SearchKeyWordTagAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.hintview.HintViewHelperController;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivityV3 extends BackBnBaseActivityV2 implements SearchResultView, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerViewV2.OnLoadMoreListener {
    /**
     * Intent extra key. initData reads the HotTagGroupBean stored under this key to start the
     * search from a given tag.
     */
    public static final String TAGBEAN = "TagBean";

    /**
     * Created along with the activity. It is used only to post the delayed task that hides the tip
     * view.
     */
    private Handler handler = new Handler();

    @InjectView(R.id.content_layout_search_result_v3)
    RelativeLayout content_layout;

    @InjectView(R.id.back_iv_search_result_v2)
    ImageView back_iv;

    @InjectView(R.id.search_tag_recyclerview_search_result_v2)
    RecyclerView search_tag_recyclerView;

    @InjectView(R.id.swipelayout_search_result_v3)
    MySwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.recyclerview_search_result_v3)
    LoadMoreRecyclerViewV2 loadMoreRecyclerView;

    @InjectView(R.id.search_tag_layout_search_result_v2)
    RelativeLayout search_tag_layout;
    @InjectView(R.id.viewswitcher_search_result_v2)
    ViewSwitcher viewSwitcher_search_result;

    @InjectView(R.id.search_result_input_view_layout)
    LinearLayout search_result_input_view_layout;
    @InjectView(R.id.search_hint_tv_search_result_v2)
    TextView search_hint_tv;
    @InjectView(R.id.filter_layout_search_result_v2)
    FrameLayout filter_layout;

    @InjectView(R.id.drawer_layout_search_result_v2)
    DrawerLayout drawerLayout;

    @InjectView(R.id.filter_fragment_layout)
    FrameLayout filter_fragment_layout;

    @InjectView(R.id.filter_ivbn_search_result_v2)
    ImageView filter_ivbn;

    private SearchFilterFragment searchFilterFragment;

    @InjectView(R.id.pop_backview_search_result_v2)
    FrameLayout pop_backview;

    private SearchKeyWordTagAdapter mSearchKeyWordTagAdapter;
    private SearchResultPresenter mSearchResultPresenter;

    private CommodityGridAdapter mCommodityGridAdapter;

    private SearchFilterViewHelperController mFilterViewHelperController;

    private SearchInputViewHelperController mInputViewHelperController;

    /**
     * Null when the activity was started without a TAGBEAN extra. In that case initData loads a
     * plain channel list instead.
     */
    private HotTagGroupBean hotTagGroupBeanFromActivity;

    private View tipsView;

    TextView tips_tv;

    @Override
    protected void onPause() {
        super.onPause();
        // Presenter lifecycle work is delegated on each pause. onDestroy does the same.
        mSearchResultPresenter.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_result_v3);
        hideTopBar();
        // Injection must come after setContentLayout so the views exist, and before the
        // controllers below, which are given injected views.
        ButterKnife.inject(this);
        changeBarTheme(1);
        mFilterViewHelperController = new SearchFilterViewHelperController(filter_layout, pop_backview);
        mInputViewHelperController = new SearchInputViewHelperController(search_result_input_view_layout);
        searchFilterFragment = new SearchFilterFragment();
        mSearchResultPresenter = new SearchResultPresenterImpl(this, this);
        // Wraps the refresh layout so the inherited loading, empty and error views can be shown
        // over the results area.
        mHintViewHelperController = new HintViewHelperController(swipeRefreshLayout);
        showSearchHint();
        initData();
        initEvent();
        initTipsView();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss commits even if the activity's state has already been saved; a
        // commit made then can be lost on restore.
        transaction.replace(R.id.filter_fragment_layout, searchFilterFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Inflated without a parent, so addView gives it the container's default layout params.
     * showTipsView later overrides the width and height.
     */
    private void initTipsView() {
        tipsView = LayoutInflater.from(this).inflate(R.layout.view_tips_searchandcategory, null, false);
        tips_tv = (TextView) tipsView.findViewById(R.id.tips_tv);
        content_layout.addView(tipsView);
        tipsView.setVisibility(View.GONE);
    }

    /**
     * An empty or null message falls back to the built-in default text. The tip hides itself 6000
     * ms after each call.
     */
    private void showTipsView(String tips) {
        String s;
        if (TextUtils.isEmpty(tips)) {
            s = "您想要的宝贝正在上架中..先看看相关推荐吧";
        } else {
            s = tips;
        }
        tips_tv.setText(s);
        // These assignments change the existing params object in place. The visibility change that
        // follows triggers the layout pass that applies them.
        tipsView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tipsView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tipsView.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideTipsView();
            }
        }, 6000);
    }

    private void hideTipsView() {
        tipsView.setVisibility(View.GONE);
    }

    /**
     * Wires refresh, load-more and click listeners. It must run after the presenter and
     * controllers exist, because the listeners call into them.
     */
    private void initEvent() {
        swipeRefreshLayout.setOnRefreshListener(this);
        loadMoreRecyclerView.setOnLoadMoreListener(this);
        loadMoreRecyclerView.setBacktopbn(getBackTopIv());
        filter_ivbn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The filter popup is always hidden first, so it never stays visible alongside the
                // drawer.
                mFilterViewHelperController.hide();
                if (drawerLayout.isDrawerOpen(filter_fragment_layout)) {
                    drawerLayout.closeDrawer(filter_fragment_layout);
                } else {
                    drawerLayout.openDrawer(filter_fragment_layout);
                    // The presenter is asked to refresh the filter fragment only when the drawer
                    // is being opened, not when it is closed.
                    mSearchResultPresenter.refreshFilterFragmentView();

                }
            }
        });


        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // This runs on every close, whether from the button, the back key, closeDrawers or
                // a swipe. Each close therefore calls restoreMallSelectStatus on the fragment.
                searchFilterFragment.restoreMallSelectStatus();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_hint_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchToInputView();
            }
        });
    }

    private void initData() {
        hotTagGroupBeanFromActivity = (HotTagGroupBean) getIntent().getSerializableExtra(TAGBEAN);
        showLoadingBar();
        // The channel id 4 is used only when no tag came with the intent. When the tag's group URL
        // names the MallUrl type, the filter icon starts red.
        if (hotTagGroupBeanFromActivity != null) {
            mSearchResultPresenter.searchBarTagFromActivity(hotTagGroupBeanFromActivity);
            if (hotTagGroupBeanFromActivity.getStrGroupUrl().equals(HotTagGroupBean.TagType.MallUrl.name())) {
                filter_ivbn.setImageResource(R.drawable.icon_filter_red);
            }
        } else {
            mSearchResultPresenter.refreshCommodityData(InfoListParams.creatWithChanelID(4));
        }

    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than forcing it shown or hidden.
     * The result of each switch method therefore depends on whether the keyboard was open before.
     */
    private void toggleKeyBorad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Child 1 is the input view and child 0 is the results view. The check avoids re-setting a
     * child that is already displayed, but the tags are refreshed and the keyboard toggled either
     * way.
     */
    private void switchToInputView() {
        if (viewSwitcher_search_result.getDisplayedChild() == 0) {
            viewSwitcher_search_result.setDisplayedChild(1);
        }
        mSearchResultPresenter.refreshKeyWordTag();
        toggleKeyBorad();
    }

    @Override
    public void switchToResultView(boolean isConfirm) {
        if (viewSwitcher_search_result.getDisplayedChild() == 1) {
            viewSwitcher_search_result.setDisplayedChild(0);
        }
        toggleKeyBorad();
        mFilterViewHelperController.hide();

    }

    @Override
    public void refreshSearchBarTagView(List<HotTagGroupBean> hotTagGroupBeanList) {
        // The adapter is created once, on the first call, together with a horizontal layout
        // manager and the click handlers. Later calls only pass the new list to refresh.
        if (mSearchKeyWordTagAdapter == null) {
            mSearchKeyWordTagAdapter = new SearchKeyWordTagAdapter(this, hotTagGroupBeanList);
            search_tag_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            search_tag_recyclerView.setAdapter(mSearchKeyWordTagAdapter);
            mSearchKeyWordTagAdapter.setOnItemClickListener(new SearchKeyWordTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(HotTagGroupBean hotTagGroupBean) {
                    // Tapping a tag asks the presenter to remove it from the search bar. The
                    // placeholder item opens the input view instead.
                    mSearchResultPresenter.removeSearchBarTag(hotTagGroupBean, true);
                }

                @Override
                public void onPlaceHolderViewClick() {
                    switchToInputView();
                }

            });
        } else {
            mSearchKeyWordTagAdapter.refresh(hotTagGroupBeanList);
        }
    }

    @Override
    public void refreshStatus() {
        DebugUtil.i(TAG_LOG, "refreshStatus");
        showLoadingBar();
        // The filter popup is disabled while a load is in progress. completeCommodityData enables
        // it again.
        mFilterViewHelperController.setEnable(false);
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSearchHint() {
        search_hint_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchHint() {
        search_hint_tv.setVisibility(View.GONE);
    }

    @Override
    public void showSearchFilterFragment() {
        drawerLayout.openDrawer(filter_fragment_layout);

    }

    @Override
    public void hideSearchFilterFragment() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void filterBnSelectedState(boolean selectedState) {
        // true selects the red icon and false selects the plain one. Because the two checks are
        // exclusive, exactly one image is set per call.
        if (selectedState) {
            filter_ivbn.setImageResource(R.drawable.icon_filter_red);
        }
        if (!selectedState) {
            filter_ivbn.setImageResource(R.drawable.icon_filter);
        }
    }

    @Override
    public void refreshCommodity(List<InfoListModel> infoListModelList, BaseNetDataObjectBean baseNetDataBean) {
        // On the first result set this builds the adapter with a footer and a two-column grid.
        // Later result sets replace the list through refresh.
        if (mCommodityGridAdapter == null) {
            mCommodityGridAdapter = new CommodityGridAdapter(this, infoListModelList);
            mCommodityGridAdapter.setIsAddFooter(true);
            loadMoreRecyclerView.setAdapter(mCommodityGridAdapter);
            loadMoreRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mCommodityGridAdapter.setOnCommodityClickListener(new OnCommodityClickListener() {
                @Override
                public void onClick(Object infoListModel) {
                    InfoListModel infoListModel1 = (InfoListModel) infoListModel;
                    // The search parameters are read when the item is clicked, not when the
                    // adapter is built. The detail screen therefore gets the category, mall, brand
                    // and keyword in effect at that moment.
                    InfoListParams infoListParams = mSearchResultPresenter.getInfoListParams();
                    String catUrl = infoListParams.getCatUrl();
                    String mallUrl = infoListParams.getMallUrl();
                    String brandUrl = infoListParams.getBrandUrl();
                    String keyword = infoListParams.getKeyWord();
                    UIHelper.showInfoDetailActivity(SearchResultActivityV3.this, infoListModel1.getInfoID(), infoListModel1.getInfoType(), 6, catUrl, mallUrl, brandUrl, keyword, "", false);
                }
            });

        } else {
            mCommodityGridAdapter.refresh(infoListModelList);
        }
        // Each fresh result set scrolls back to the first item. A non-empty server message is
        // shown as a temporary tip.
        loadMoreRecyclerView.scrollToPosition(0);
        String message = baseNetDataBean.getMessage();
        if (!TextUtils.isEmpty(message)) {
            showTipsView(baseNetDataBean.getMessage());
        }


    }

    @Override
    public void refreshCommodityTimeOut() {
        // The network error view with retry appears only if no results were ever shown. Otherwise
        // the earlier list stays on screen. Retry goes through onRefresh.
        if (mCommodityGridAdapter == null) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void refreshCommodityNoData(BaseNetDataObjectBean baseNetDataBean) {
        if (mCommodityGridAdapter != null) {
            // Any earlier results are cleared before the empty view, with the server's message, is
            // shown.
            mCommodityGridAdapter.refresh(new ArrayList<InfoListModel>());
        }
        showEmptyView(baseNetDataBean.getMessage(), "", R.drawable.tips_search_result_empty);
    }

    @Override
    public void loadMoreCommodity(List<InfoListModel> infoListModelList) {
        // Pages that arrive before the first result set has created the adapter are dropped.
        if (mCommodityGridAdapter != null) {
            mCommodityGridAdapter.loadMore(infoListModelList);
        }
    }

    @Override
    public void loadMoreCommodityTimeOut() {
        if (loadMoreRecyclerView != null) {
            UIHelper.showToast(this, R.string.wangluobugeili);
            // Marks the load as failed on the list, after a network toast.
            loadMoreRecyclerView.onLoadingFaild();
        }

    }

    @Override
    public void loadMoreCommodityNoData() {
        if (loadMoreRecyclerView != null) {
            UIHelper.showToast(this, R.string.loadnomore);
            // Marks the list as having no further pages, after a toast saying so.
            loadMoreRecyclerView.onLoadingNoMore();
        }
    }

    @Override
    public void completeCommodityData() {
        // Stops both the swipe spinner and the load-more footer and hides the loading bar. The
        // filter popup is re-enabled even when this block is skipped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreRecyclerView.onLoadingComplete();
            hideLoadingBar();
        }
        mFilterViewHelperController.setEnable(true);
    }

    @Override
    public SearchFilterViewHelperController getSearchFilterViewHelperController() {
        return mFilterViewHelperController;
    }

    @Override
    public SearchInputViewHelperController getSearchInputViewHelperController() {
        return mInputViewHelperController;
    }

    @Override
    public SearchFilterFragment getSearchFilterFragment() {
        return searchFilterFragment;
    }

    @Override
    public HotTagGroupBean getHotTagFromActivity() {
        return hotTagGroupBeanFromActivity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes one layer at a time, in this order: input view back to results, then
        // an open drawer, then a shown filter popup. Only when none of these is open does it
        // finish the activity. Every key, including a handled back key, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewSwitcher_search_result.getDisplayedChild() == 1) {
                switchToResultView(false);
            } else {
                if (drawerLayout.isDrawerOpen(filter_fragment_layout)) {
                    drawerLayout.closeDrawers();
                } else {
                    if (mFilterViewHelperController.isShow()) {
                        mFilterViewHelperController.hide();
                    } else {
                        finish();
                    }
                }

            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchResultPresenter.onDestroy();
    }


    @Override
    public void onRefresh() {
        // With nothing listed (no adapter yet, or zero items), the full loading bar is shown;
        // otherwise the swipe spinner is. For example, the retry after a first-load timeout takes
        // the loading-bar path because the adapter is still null.
        if (mCommodityGridAdapter == null || mCommodityGridAdapter.getItemCount() == 0) {
            showLoadingBar();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }


        mSearchResultPresenter.getmGetInfoListWithBrandJsonNetDataV2().refresh();
    }

    @Override
    public void onLoadMore() {
        // Fetching the next page is left to the presenter, which answers through loadMoreCommodity
        // or one of the load-more timeout and no-data callbacks.
        mSearchResultPresenter.loadMoreCommodityData();
    }
}
