/*
 * Runs a search screen with a text field, a live suggestion list, a saved list of recent search
 * tags and a grid of category tags. Typing sends the text to GetAssociationTagNetData, and the
 * success callback set up in initAssociation fills the suggestion list. Meanwhile the ViewSwitcher
 * shows child 1 for non-empty text and child 0 when the text is empty. Picking a suggestion or
 * submitting a keyword opens the result screen through UIHelper and records the tag with
 * addHistoryTag, which shares mHistoryList and mHistorySet with initHistory, the clear button and
 * onPause. onResume reloads history from NftsCacheUtil, and onPause writes it back as JSON.
 */
package com.miremex.commodity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.search.SearchAssoAdapter;
import com.miremex.common.adapter.search.SearchHistoryHotTagAdapter;
import com.miremex.common.adapter.search.SearchHistoryTagAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.net.impl.GetAssociationTagNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.flowlayout.TagFlowLayout;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SearchHistoryActivityV2 extends BackBnBaseActivityV2 {

    @InjectView(R.id.hottag_recyclerview_search_history)
    NftsRecyclerView hottag_recyclerView;
    @InjectView(R.id.asso_recyclerview_search_history)
    NftsRecyclerView asso_recyclerView;
    @InjectView(R.id.search_et_search_history)
    EditText         search_et;
    @InjectView(R.id.tag_layout_search_history)
    TagFlowLayout    tagFlowLayout;
    @InjectView(R.id.hottag_layout_search_history)
    LinearLayout     hottag_layout;
    @InjectView(R.id.search_history_layout)
    LinearLayout     search_history_layout;
    @InjectView(R.id.clear_layout_search_history)
    LinearLayout     clear_layout;
    @InjectView(R.id.cancel_bn_search_history)
    TextView         cancel_tvbn;
    /**
     * Child 1 is shown while the field holds text and child 0 when it is empty or after a search
     * is started.
     */
    @InjectView(R.id.viewswitcher_search_history)
    ViewSwitcher     viewSwitcher;
    public static final String CATTAGJSON = "cattagjson";
    private SearchHistoryTagAdapter    mSearchHistoryTagAdapter;
    private SearchHistoryHotTagAdapter mSearchHistoryHotTagAdapter;
    private SearchAssoAdapter          mSearchAssoAdapter;
    private List<HotTagGroupBean>      mHotTagGroupBeanList;
    /**
     * Recent tags, newest first, capped at ten by addHistoryTag; the history adapter is built on
     * this list and is only notified after later changes.
     */
    private List<HotTagGroupBean>      mHistoryList;
    /**
     * Keys made of the full tag name followed by the group URL, used only to test whether a tag is
     * already in history; rebuilt from the cached list by initHistory.
     */
    private TreeSet<String>            mHistorySet;
    private NftsCacheUtil              nftsCacheUtil;
    /**
     * Cache key for the history JSON array: read by initHistory, written by onPause and blanked by
     * the clear button.
     */
    private String KEY = "SearchHistoryCache";

    private GetAssociationTagNetData mGetAssociationTagNetData;

    public SearchHistoryActivityV2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_history2);
        // Views have to be bound after the content layout is set and before any of the listener
        // setup below touches them.
        ButterKnife.inject(this);
        getTopBar_layout().setVisibility(View.GONE);
        changeBarTheme(1);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(this);
        search_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Must exist before initData, because initAssociation attaches its result listener to this
        // object; history is not loaded here, so mHistorySet stays null until onResume.
        mGetAssociationTagNetData = new GetAssociationTagNetData(this);
        initData();//初始化联想信息
        setListener();

    }

    /**
     * Rebuilds history state from the cached JSON. With an empty cache, the set and list start
     * empty, no adapter is created and the history section is hidden. Otherwise the parsed list
     * replaces the empty one and each entry's key goes into mHistorySet. A fresh adapter is bound
     * whose clicks open results without reordering history.
     */
    public void initHistory() {
        String historyJson = nftsCacheUtil.getString(KEY, "");
        mHistorySet = new TreeSet<String>();
        mHistoryList = new ArrayList<HotTagGroupBean>();
        if (!TextUtils.isEmpty(historyJson)) {
            mHistoryList = JSON.parseArray(historyJson, HotTagGroupBean.class);
            for (HotTagGroupBean hotTagGroupBean : mHistoryList) {
                mHistorySet.add(hotTagGroupBean.getStrFullTagName() + hotTagGroupBean.getStrGroupUrl());
            }
            mSearchHistoryTagAdapter = new SearchHistoryTagAdapter(this, mHistoryList);
            tagFlowLayout.setAdapter(mSearchHistoryTagAdapter);
            mSearchHistoryTagAdapter.setOnItemClickListener(new SearchHistoryTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int tag, HotTagGroupBean hotTagGroupBean) {
                    UIHelper.showSearchResultV2(SearchHistoryActivityV2.this, hotTagGroupBean);
                }
            });
        } else {
            search_history_layout.setVisibility(View.GONE);
        }
    }

    public void initAssociation() {
        // Each successful response builds a new adapter and layout manager over the returned
        // groups. A null result leaves the previous suggestions in place, and the empty and
        // timeout callbacks do nothing.
        mGetAssociationTagNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {
                @SuppressWarnings("unchecked")
                ArrayList<HotTagGroupListBean> hotTagGroupListBeanArrayList = (ArrayList<HotTagGroupListBean>) data;
                if (hotTagGroupListBeanArrayList != null) {

                    mSearchAssoAdapter = new SearchAssoAdapter(SearchHistoryActivityV2.this,
                            hotTagGroupListBeanArrayList);
                    asso_recyclerView.setLayoutManager(new LinearLayoutManager(SearchHistoryActivityV2.this));
                    asso_recyclerView.setAdapter(mSearchAssoAdapter);
                    mSearchAssoAdapter.setOnItemClickListener(new SearchAssoAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int tag, HotTagGroupBean hotTagGroupBean) {
                            // Records the pick before opening results, then returns to child 0 and
                            // clears the field; clearing also fires onTextChanged with empty text.
                            addHistoryTag(hotTagGroupBean);
                            UIHelper.showSearchResultV2(SearchHistoryActivityV2.this, hotTagGroupBean);
                            if (viewSwitcher.getDisplayedChild() == 1) {
                                viewSwitcher.setDisplayedChild(0);
                            }
                            search_et.setText("");
                        }
                    });
                }
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
    }

    private void initHotTag() {
    }

    /**
     * Only the first group in data is examined, and its tags are taken only when its group URL
     * equals the CatUrl type name. If that gives no non-empty list, the hot tag section is left
     * unchanged.
     */
    private void setHotTag(List<HotTagGroupListBean> data) {
        //现在只要品类标签
        Iterator<HotTagGroupListBean> iterator = data.iterator();
        if (iterator.hasNext()) {
            HotTagGroupListBean hotTagGroupListBean = iterator.next();
            if (TextUtils.equals(hotTagGroupListBean.getStrGroupUrl(),
                    HotTagGroupBean.TagType.CatUrl.name())) {
                mHotTagGroupBeanList = hotTagGroupListBean.getListHotTag();
            }
        }
        if (mHotTagGroupBeanList != null && mHotTagGroupBeanList.size() > 0) {
            hottag_layout.setVisibility(View.VISIBLE);
            mSearchHistoryHotTagAdapter = new SearchHistoryHotTagAdapter(this, mHotTagGroupBeanList);
            // Four columns per row; the click position indexes directly into mHotTagGroupBeanList.
            hottag_recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(this, 4));
            hottag_recyclerView.setAdapter(mSearchHistoryHotTagAdapter);
            mSearchHistoryHotTagAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int tag) {
                    HotTagGroupBean hotTagGroupBean = mHotTagGroupBeanList.get(tag);
                    UIHelper.showSearchResultV2(SearchHistoryActivityV2.this, hotTagGroupBean);
                }

            });
        }
    }

    private void initData() {
        initAssociation();
        initHotTag();
    }

    /**
     * Moves a tag to the front of history, or inserts it there if it is new, and refreshes the
     * history view. Nothing happens while mHistorySet is null, that is, before initHistory first
     * runs. An existing entry is matched by comparing toString output rather than the
     * name-plus-URL key, and at most one match is removed.
     */
    private HotTagGroupBean addHistoryTag(HotTagGroupBean hotTagGroupBean) {
        if (mHistorySet != null) {
            if (mHistorySet.contains(hotTagGroupBean.getStrFullTagName() + hotTagGroupBean.getStrGroupUrl())) {
                for (HotTagGroupBean result : mHistoryList) {
                    if (result.toString().equals(hotTagGroupBean.toString())) {
                        mHistoryList.remove(result);
                        break;
                    }
                }
                mHistorySet.remove(hotTagGroupBean.getStrFullTagName() + hotTagGroupBean.getStrGroupUrl());
            } else {
                mHistorySet.add(hotTagGroupBean.getStrFullTagName() + hotTagGroupBean.getStrGroupUrl());
            }
            mHistoryList.add(0, hotTagGroupBean);
            // Each call adds one element, so the list can reach at most eleven, and dropping index
            // 10 keeps the ten newest. Example: ten saved tags plus a new one gives eleven, and
            // the oldest, now at index 10, is removed.
            if (mHistoryList.size() == 11) {
                mHistoryList.remove(10);
            }
            search_history_layout.setVisibility(View.VISIBLE);
            // The adapter is absent when the cache was empty at the last initHistory, so the first
            // added tag creates and binds it here.
            if (mSearchHistoryTagAdapter != null) {
                mSearchHistoryTagAdapter.notifyDataChanged();
            } else {
                mSearchHistoryTagAdapter = new SearchHistoryTagAdapter(this, mHistoryList);
                tagFlowLayout.setAdapter(mSearchHistoryTagAdapter);
            }
        }
        return hotTagGroupBean;
    }

    private void setListener() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A blank field opens results with a null tag
                // and records nothing. Otherwise the trimmed keyword fills both text arguments of
                // a KeyWord tag, and a separate equal tag is stored in history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = search_et.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        UIHelper.showSearchResultV2(SearchHistoryActivityV2.this, null);
                    } else {
                        HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.KeyWord.name(),
                                keyword, keyword);
                        UIHelper.showSearchResultV2(SearchHistoryActivityV2.this, hotTagGroupBean);
                        SearchHistoryActivityV2.this.addHistoryTag(new HotTagGroupBean(HotTagGroupBean.TagType.KeyWord.name(),
                                keyword, keyword));
                        search_et.setText("");
                    }
                    if (viewSwitcher.getDisplayedChild() == 1) {
                        viewSwitcher.setDisplayedChild(0);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                                 if (TextUtils.isEmpty(charSequence)) {
                                                     if (viewSwitcher.getDisplayedChild() == 1) {
                                                         viewSwitcher.setDisplayedChild(0);
                                                     }
                                                 } else {
                                                     // Every non-empty change, including each keystroke,
                                                     // sends a suggestion request.
                                                     mGetAssociationTagNetData.refreshData(charSequence.toString());
                                                     if (viewSwitcher.getDisplayedChild() == 0) {
                                                         viewSwitcher.setDisplayedChild(1);
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void afterTextChanged(Editable editable) {

                                             }
                                         }
        );

        cancel_tvbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onPause skips saving an empty list, so the cache is blanked here instead;
                // otherwise the next initHistory would reload the old JSON.
                mHistorySet.clear();
                mHistoryList.clear();
                mSearchHistoryTagAdapter.notifyDataChanged();
                search_history_layout.setVisibility(View.GONE);
                nftsCacheUtil.put(KEY, "");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves only a non-empty list; any serialization or cache error is printed and the pause
        // continues. initHistory replaces the in-memory list on resume, so whatever is not written
        // here is gone.
        try {
            if (mHistoryList.size() > 0) {
                nftsCacheUtil.put(KEY, JSON.toJSONString(mHistoryList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and replaces the set and list with what was last
        // saved.
        initHistory();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
