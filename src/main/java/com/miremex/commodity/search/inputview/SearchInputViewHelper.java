/*
 * Builds and drives a search input bar. It inflates its layout into the given parent, wires a text
 * watcher and an IME search action, and turns typed keywords or picked suggestions into tags held
 * in mSearchResultTagList. A ViewSwitcher moves to child 1 when suggestions arrive and back to
 * child 0 when the text is cleared, a search is submitted or a suggestion is picked. After each
 * added tag the listener first gets that tag, then the whole list through commit.
 */
package com.miremex.commodity.search.inputview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.miremex.R;
import com.miremex.commodity.search.inputview.inter.ISearchInputView;
import com.miremex.commodity.search.inputview.inter.OnSearchInputViewListener;
import com.miremex.common.adapter.search.SearchAssoAdapter;
import com.miremex.common.adapter.search.SearchResultTagAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchInputViewHelper implements ISearchInputView, View.OnClickListener {
	private ViewGroup parentView;
	private View contentView;
	private EditText keyWord_et;
	private ViewSwitcher viewSwitcher;
	private TagFlowLayout tagFlowLayout;
	private RecyclerView asso_recyclerView;

	private OnSearchInputViewListener onSearchInputViewClickListener;
	private SearchAssoAdapter mSearchAssoAdapter;
	private SearchResultTagAdapter mSearchResultTagAdapter;
	private List<HotTagGroupBean> mSearchResultTagList;

	public SearchInputViewHelper(ViewGroup parentView) {
		this.parentView = parentView;
		initContentView();
		// initContentView must run first, because initEvent attaches listeners to keyWord_et,
		// which only initContentView looks up.
		initEvent();
	}

	/**
	 * 添加关键词标签
	 *
	 */
	public void addSearchResultTag(HotTagGroupBean view) {
		// The list is created on first use, so a tag can be added before refreshKeyWordTag has
		// ever run.
		if (mSearchResultTagList == null) {
			mSearchResultTagList = new ArrayList<HotTagGroupBean>();
		}

		// 是否已经存在，若存在，则删除
		List<HotTagGroupBean> delList = new ArrayList<HotTagGroupBean>();

		// Duplicates are matched by group URL and removed through a separate list, since removing
		// inside the for-each would throw ConcurrentModificationException; e.g. [A(u1), B(u2)]
		// plus C(u1) becomes [B, C], so a repeated tag moves to the end.
		for (HotTagGroupBean htb : mSearchResultTagList) {
			if (TextUtils.equals(htb.getStrGroupUrl(), view.getStrGroupUrl())) {
				delList.add(htb);
			}
		}
		mSearchResultTagList.removeAll(delList);

		mSearchResultTagList.add(view);
		// The adapter is built once around the same list object; after that only refresh is
		// called. Tapping a tag in the adapter removes it.
		if (mSearchResultTagAdapter == null) {
			mSearchResultTagAdapter = new SearchResultTagAdapter(
					parentView.getContext(), mSearchResultTagList);
			tagFlowLayout.setAdapter(mSearchResultTagAdapter);
			mSearchResultTagAdapter
					.setOnItemClickListener(new SearchResultTagAdapter.OnItemClickListener() {

						@Override
						public void onItemClick(int position,
								HotTagGroupBean itemView) {
							removeSearchResultTag(itemView);
						}
					});
		} else {
			mSearchResultTagAdapter.refresh(mSearchResultTagList);
		}
	}

	/**
	 * 删除关键词标签
	 *
	 */
	public void removeSearchResultTag(HotTagGroupBean view) {
		if (mSearchResultTagList != null) {
			// List.remove matches by equals and drops only the first match.
			mSearchResultTagList.remove(view);
		}
		mSearchResultTagAdapter.refresh(mSearchResultTagList);
	}

	private void initEvent() {
		keyWord_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text returns the switcher to child 0; any non-empty change is forwarded to
				// the listener on every keystroke, and is ignored when no listener is set.
				if (TextUtils.isEmpty(s)) {
					// 没文字
					if (viewSwitcher.getDisplayedChild() == 1) {
						viewSwitcher.setDisplayedChild(0);
					}
				} else {
					// 有文字
					if (onSearchInputViewClickListener != null) {
						onSearchInputViewClickListener.onKeyWordChange(s
								.toString());

					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		keyWord_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The keyword is read before the field is cleared, because setText("") fires the
				// watcher with empty text. The field is cleared for every editor action, not only
				// search.
				String keyword = keyWord_et.getText().toString();
				keyWord_et.setText("");

				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (viewSwitcher.getDisplayedChild() == 1) {
						viewSwitcher.setDisplayedChild(0);
					}
					if (!TextUtils.isEmpty(keyword)) {
						// A typed keyword becomes a KeyWord tag whose three text fields all hold
						// the keyword.
						HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(
								HotTagGroupBean.TagType.KeyWord.name(),
								keyword, keyword, keyword);

						if (onSearchInputViewClickListener != null) {
							// The tag is added before commit so the committed list already holds
							// it; without a listener no tag is added at all.
							addSearchResultTag(hotTagGroupBean);
							onSearchInputViewClickListener
									.onSearchKeyPress(hotTagGroupBean);
							onSearchInputViewClickListener
									.commit(mSearchResultTagList);
						}
					}
				}
				// Returning false leaves the action unconsumed, so the framework's default
				// handling still runs.
				return false;
			}
		});
	}

	private void initContentView() {
		// Inflated without attaching, then added with the parent's own layout params, so it takes
		// the parent's size settings.
		contentView = LayoutInflater.from(parentView.getContext()).inflate(
				R.layout.view_search_result_input_view, parentView, false);
		contentView.findViewById(R.id.cancel_bn_search_result_input)
				.setOnClickListener(this);

		android.view.ViewGroup.LayoutParams params = parentView
				.getLayoutParams();
		parentView.addView(contentView, params);

		keyWord_et = (EditText) contentView
				.findViewById(R.id.search_et_search_result_input);
		viewSwitcher = (ViewSwitcher) contentView
				.findViewById(R.id.viewswitcher_search_result_input_view);
		tagFlowLayout = (TagFlowLayout) contentView
				.findViewById(R.id.tag_flowlayout_search_result_input);
		asso_recyclerView = (RecyclerView) contentView
				.findViewById(R.id.asso_recyclerview_search_result_input);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the cancel button is registered with this click listener.
		case R.id.cancel_bn_search_result_input:
			if (onSearchInputViewClickListener != null) {
				onSearchInputViewClickListener.cancel();
			}
			break;
		}
	}

	@Override
	public void setOnSearchInputViewListener(
			OnSearchInputViewListener onSearchInputViewClickListener) {
		this.onSearchInputViewClickListener = onSearchInputViewClickListener;

	}

	@Override
	public void refreshAssoData(
			List<HotTagGroupListBean> hotTagGroupListBeanList) {
		// Showing child 1 brings the suggestion list forward as soon as data arrives.
		if (viewSwitcher.getDisplayedChild() == 0) {
			viewSwitcher.setDisplayedChild(1);
		}

		// Each call builds a fresh adapter and layout manager, replacing the previous ones.
		mSearchAssoAdapter = new SearchAssoAdapter(parentView.getContext(),
				hotTagGroupListBeanList);
		asso_recyclerView.setAdapter(mSearchAssoAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				parentView.getContext());
		asso_recyclerView.setLayoutManager(linearLayoutManager);
		mSearchAssoAdapter
				.setOnItemClickListener(new SearchAssoAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(int position,
							HotTagGroupBean hotTagGroupBean) {
						// Clearing the text also runs the watcher, which itself returns to child 0
						// on empty text.
						keyWord_et.setText("");
						if (onSearchInputViewClickListener != null) {
							addSearchResultTag(hotTagGroupBean);
							onSearchInputViewClickListener
									.onAssoViewItemClick(hotTagGroupBean);
							onSearchInputViewClickListener
									.commit(mSearchResultTagList);
						}

						// Set unconditionally, so the switcher ends on child 0 whether or not a
						// listener is set.
						viewSwitcher.setDisplayedChild(0);

					}
				});

	}

	@Override
	public void refreshKeyWordTag(List<HotTagGroupBean> hotTagGroupBeanList) {

		// The incoming list is copied, so later adds and removes leave the caller's list
		// untouched; a null argument throws NullPointerException from the ArrayList constructor.
		mSearchResultTagList = new ArrayList<HotTagGroupBean>(
				hotTagGroupBeanList);
		if (mSearchResultTagAdapter == null) {
			mSearchResultTagAdapter = new SearchResultTagAdapter(
					parentView.getContext(), mSearchResultTagList);
			tagFlowLayout.setAdapter(mSearchResultTagAdapter);
			mSearchResultTagAdapter
					.setOnItemClickListener(new SearchResultTagAdapter.OnItemClickListener() {

						@Override
						public void onItemClick(int position,
								HotTagGroupBean itemView) {
							removeSearchResultTag(itemView);
						}
					});
		} else {
			// An existing adapter is pointed at the new copy through refresh, so it tracks the
			// list that later adds and removes change.
			mSearchResultTagAdapter.refresh(mSearchResultTagList);
		}
	}
}
