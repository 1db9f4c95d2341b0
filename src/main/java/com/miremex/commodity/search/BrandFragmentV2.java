/*
 * Shows hot brand groups followed by the full brand list, with a letter index beside it for
 * jumping. Loading runs in two steps. The hot brand reply seeds mDatas with a header item and the
 * groups. The brand list reply then appends every brand, records where each letter first appears,
 * builds the adapter and fills the letter index. mDatas and mLetter2PositionMap are the shared
 * state, and the index's tap and drag handlers read both to scroll the list.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.search.adapter.BrandAdapter;
import com.miremex.common.adapter.search.LetterAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.BaseBean;
import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.bean.search.HotCatBrandListBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.inter.OnBrandAdapterClickListener;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetBrandListNetData;
import com.miremex.common.util.nfts.net.impl.GetHotCatBrandNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandFragmentV2 extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recyclerview_fragment_brand)
    LoadMoreRecyclerViewV2 recyclerView;
    @InjectView(R.id.letter_lv_searchbrand)
    ListView letter_lv;
    private GetHotCatBrandNetData getHotCatBrandNetData;
    private GetBrandListNetData mGetBrandListNetData;
    private BrandAdapter brandAdapter;
    /**
     * Adapter rows in order: one BaseBean header at index 0, then the hot groups, then the brands.
     */
    private List<BaseBean> mDatas;
    private List<BrandBean> mBrandList;
    private List<String> mLetterList;
    private LetterAdapter mLetterAdapter;

    /**
     * Maps a brand letter to the adapter position where it was first seen. Insertion order is
     * kept, so the index lists letters in the order they first appear in the reply.
     */
    private LinkedHashMap<String, Integer> mLetter2PositionMap = new LinkedHashMap<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_brandv2;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoadingBar();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        recyclerView.setBacktopbn(getBackTopIv());
        getHotCatBrandNetData = new GetHotCatBrandNetData(mContext);
        mGetBrandListNetData = new GetBrandListNetData(mContext);
        // Loading is chained: the hot brands request runs first and its success or empty reply
        // starts the full brand list request, so mDatas exists before the brand callback reads it.
        this.onRefresh();

        getHotCatBrandNetData.setHotCatBrandNetDataCallBack(new GetHotCatBrandNetData.HotCatBrandNetDataCallBack() {
            @Override
            public void onSuccess(List<HotCatBrandListBean> hotCatBrandListBeanList) {

                // A new list is built on each reply, so rows from an earlier load are dropped with
                // the old list.
                mDatas = new ArrayList<>();
                BaseBean baseBean = new BaseBean();
                // This row sits at position 0, so brand positions are offset by one plus the
                // number of hot groups.
                baseBean.setViewType(1);
                mDatas.add(baseBean);
                mDatas.addAll(hotCatBrandListBeanList);

                // The brand list is only fetched after the hot groups arrive or come back empty;
                // if that request fails, the brand list is never loaded.
                mGetBrandListNetData.refresh();

            }

            @Override
            public void onEmpty() {
                // With no hot groups the list holds only the header, so brand positions start at
                // 1.
                mDatas = new ArrayList<>();
                BaseBean baseBean = new BaseBean();
                baseBean.setViewType(1);
                mDatas.add(baseBean);
                mGetBrandListNetData.refresh();
            }

            @Override
            public void onFailure() {
                // Neither indicator is hidden here. The retry shows the loading bar and starts the
                // hot brand request again, which restarts the whole chain.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        BrandFragmentV2.this.onRefresh();
                    }
                });
            }
        });

        mGetBrandListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onRefreshListDataSuccess(Object o) {

                // The reply object is cast without a check, so it must be a List of BrandBean.
                mBrandList = (List<BrandBean>) o;

                // Positions are taken before the brands are appended, so each one is mDatas.size()
                // + i. For example, the header plus 3 groups gives size 4, and brands lettered A,
                // A, B map A to 4 and B to 6. A letter already in the map keeps its earlier
                // position.
                for (int i = 0; i < mBrandList.size(); i++) {
                    BrandBean brandBean = mBrandList.get(i);
                    if (!mLetter2PositionMap.containsKey(brandBean.getBrandLetter())) {
                        mLetter2PositionMap.put(brandBean.getBrandLetter(), mDatas.size() + i);
                    }
                }

                mDatas.addAll(mBrandList);//添加品牌信息

                // The adapter receives mDatas and the letter map. The layout manager set next is
                // the one the index handlers cast back to LinearLayoutManager.
                brandAdapter = new BrandAdapter(mContext, mDatas, mLetter2PositionMap);
                recyclerView.setAdapter(brandAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A brand click opens search results and logs the group and tag urls. "All brands"
                // opens the brand search screen and logs the BrandUrl name with an empty tag url.
                brandAdapter.setOnBrandAdapterClickListener(new OnBrandAdapterClickListener() {
                    @Override
                    public void onBrandItemClick(HotTagGroupBean hotTagGroupBean) {

                        UIHelper.showSearchResultV3((Activity)mContext, hotTagGroupBean);

                        Map<String, String> map = new HashMap<>();
                        map.put("GroupUrl", hotTagGroupBean.getStrGroupUrl());
                        map.put("TagUrl", hotTagGroupBean.getStrTagUrl());
                        EventUtil.onEvent(mContext, EventUtil.EventID.SearchCategoryCellClick,map);
                    }

                    @Override
                    public void onAllBrandClick() {

                        UIHelper.showSearchBrandActivity((Activity)mContext);

                        Map<String, String> map = new HashMap<>();
                        map.put("GroupUrl", HotTagGroupBean.TagType.BrandUrl.name());//点击"全部品牌"事件
                        map.put("TagUrl", "");
                        EventUtil.onEvent(mContext, EventUtil.EventID.SearchCategoryCellClick,map);
                    }
                });
                // The letter index is filled only after the map is complete, since its letter list
                // is copied from the map's keys.
                initLetterListView();

                hideLoadingBar();
            }

            @Override
            public void onRefreshListDataEmpty() {
                hideLoadingBar();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                showNetErrorView();
                hideLoadingBar();
            }
        });
    }

    /**
     * Copies the map's keys into mLetterList so a row position in the index maps straight to a
     * letter, then wires tap and drag to scroll the brand list.
     */
    void initLetterListView() {
        mLetterList = new ArrayList<>(mLetter2PositionMap.keySet());
        mLetterAdapter = new LetterAdapter(mContext, mLetterList);
        letter_lv.setAdapter(mLetterAdapter);
        letter_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String letter = mLetterList.get(position);
                // An offset of 0 puts the letter's first brand at the top of the list, not merely
                // into view.
                int scrollToPosition = mLetter2PositionMap.get(letter);
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
            }
        });

        letter_lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger drags over the index, the child row whose hit rect holds the
                // touch point is found, and the list jumps to its letter. The child index is used
                // directly as the letter index.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int childCount = letter_lv.getChildCount();

                    Rect mRect = new Rect();
                    for (int index = 0; index < childCount; index++) {
                        letter_lv.getChildAt(index).getHitRect(mRect);
                        if (mRect.contains((int) event.getX(), (int) event.getY())) {
                            String letter = mLetterList.get(index);
                            int scrollToPosition = mLetter2PositionMap.get(letter);
                            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
                        }
                    }
                }
                // Returning false leaves the event to the ListView, so taps still reach the item
                // click listener.
                return false;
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

    /**
     * Only restarts the first request; the brand list request follows from the hot brand callback.
     */
    @Override
    public void onRefresh() {
        getHotCatBrandNetData.post();
    }
}
