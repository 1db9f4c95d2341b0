/*
 * Shows a two-pane category browser: parent categories in a list and the selected parent's
 * children in a three-column grid. The parent loader runs first. On success the parent list is
 * shown and the children of the first parent are fetched. Tapping a parent marks it selected,
 * repaints the list and fetches that parent's children. Each child load puts an extra 全部 entry in
 * front and refreshes one shared grid adapter, and tapping a child opens search results for it.
 */
package com.miremex.commodity.search.category_fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetChildCatagoryListNetData;
import com.miremex.common.util.nfts.net.impl.GetParentCatagoryListNetData;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.List;

/**
 * 全部分类页面
 */
public class SearchCategoryActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.parent_category_lv_search_category)
    ListView parent_category_lv;
    @InjectView(R.id.child_category_recycler_search_category)
    RecyclerView child_category_rv;

    private GetParentCatagoryListNetData mGetParentCatagoryListNetData;
    private GetChildCatagoryListNetData mGetChildCatagoryListNetData;
    private List<CategoryBean> mParentCategoryList;//父分类列表
    private List<CategoryBean> mChildCategoryList;//子分类列表
    private ChildCategoryAdapter mChildCategoryAdapter;
    /**
     * Index into mParentCategoryList of the highlighted parent. It starts at 0, matching the first
     * parent whose children load by default, and is read again when the 全部 child is tapped.
     */
    private int mFlag_CategorySelected;/*分类被选中 默认0*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_searchcategory);
        ButterKnife.inject(this);
        changeBarTheme(1);
        setTitle("全部分类");

        mGetParentCatagoryListNetData = new GetParentCatagoryListNetData(this);
        mGetChildCatagoryListNetData = new GetChildCatagoryListNetData(this);
        initData();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        // Retry reloads only the parent list; the first parent's children follow from its success
        // path.
        initParentCategory();
    }

    private void initData() {
        initParentCategory();
    }

    private void initParentCategory() {

        showLoadingBar();

        mGetParentCatagoryListNetData.refresh();

        mGetParentCatagoryListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object object) {
                // Kept in a field because both adapters read this list directly.
                mParentCategoryList = (List<CategoryBean>) object;
                initParentCategoryView();
            }

            @Override
            public void onRefreshListDataEmpty() {
                // An empty parent list is handled like a timeout and shows the network-error view.
                hideLoadingBar();
                showNetErrorView();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                hideLoadingBar();
                showNetErrorView();
            }
        });
    }

    private void initParentCategoryView() {

        hideLoadingBar();

        final ParentCategoryAdapter adapter = new ParentCategoryAdapter();

        parent_category_lv.setAdapter(adapter);

        parent_category_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFlag_CategorySelected = position;
                // Repainting lets getView move the highlight to the new row before its children
                // arrive.
                adapter.notifyDataSetChanged();
                CategoryBean categoryBean = mParentCategoryList.get(position);
                refreshChildCategory(categoryBean.getCatUrl(), categoryBean.getCatName());
            }
        });

        // Requires a non-empty parent list, since index 0 is read without a check.
        final CategoryBean defaultCategoryBean = mParentCategoryList.get(0);

        refreshChildCategory(defaultCategoryBean.getCatUrl(), defaultCategoryBean.getCatName());
    }

    /**
     * Fetches one parent's children, keeping parentUrl and parentName for the leading 全部 entry.
     * Each call sets a fresh listener on the same loader.
     */
    private void refreshChildCategory(final String parentUrl,final String parentName ) {

        mGetChildCatagoryListNetData.refresh(parentUrl);

        mGetChildCatagoryListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object object) {
                mChildCategoryList = (List<CategoryBean>) object;
                // When a list arrives, a 全部 entry built from the parent's url and name, with a
                // bundled asset icon, is inserted at index 0 so it comes first in the grid.
                if (mChildCategoryList != null)
                    mChildCategoryList.add(0,new CategoryBean("", "全部", parentUrl, parentName, "file:///android_asset/icon_allcat.png"));
                // The adapter and its three-column GridLayoutManager are set up on the first
                // success only. Later loads just notify, which works because the adapter reads the
                // mChildCategoryList field that was just replaced.
                if (mChildCategoryAdapter == null) {
                    mChildCategoryAdapter = new ChildCategoryAdapter();
                    child_category_rv.setAdapter(mChildCategoryAdapter);
                    child_category_rv.setLayoutManager(new GridLayoutManager(SearchCategoryActivity.this, 3));
                } else {
                    mChildCategoryAdapter.notifyDataSetChanged();
                }

            }

            // Empty and timeout results leave the grid as it was, still showing the previous
            // parent's children.
            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
    }

    /**
     * Reads mParentCategoryList on every call, so it is attached only after that field has been
     * filled.
     */
    private class ParentCategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mParentCategoryList.size();
        }

        @Override
        public Object getItem(int i) {
            return mParentCategoryList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A row is inflated only when no recycled view is passed in. Both branches below set
            // text color and background, so a reused row never keeps a stale highlight.
            if (view == null) {
                view = LayoutInflater.from(SearchCategoryActivity.this).inflate(R.layout.item_list_catetory_level_01, null);
            }

            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(mParentCategoryList.get(position).getCatName());

            if (position == mFlag_CategorySelected) {
                //选中状态
                tv.setTextColor(getResources().getColor(R.color.miremex_menu_text_red));
                view.setBackgroundColor(getResources().getColor(R.color.miremex_white));
            } else {
                tv.setTextColor(getResources().getColor(R.color.miremex_grey));
                view.setBackgroundColor(getResources().getColor(R.color.miremex_transparent_grey));
            }

            return view;
        }
    }

    /**
     * Binds mChildCategoryList into the grid. An item click builds a CatUrl-type search tag from
     * the child's url and name.
     */
    private class ChildCategoryAdapter extends RecyclerView.Adapter {

        LayoutInflater mInflater = LayoutInflater.from(SearchCategoryActivity.this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_child_category_searchcategory, parent, false);
            return new ChildCategoryViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryBean categoryBean = mChildCategoryList.get(position);
            final ChildCategoryViewHolder childCategoryViewHolder = (ChildCategoryViewHolder) holder;
            childCategoryViewHolder.name_tv.setText(categoryBean.getCatName());

            ImageLoader.getImageLoader(SearchCategoryActivity.this).loadImage(categoryBean.getCatImage(), childCategoryViewHolder.image_iv);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.CatUrl.name(), categoryBean.getCatUrl(), categoryBean.getCatName());
                    // The 全部 entry is recognised by its name and searches the selected parent
                    // instead, taking the tag name and url from mParentCategoryList at
                    // mFlag_CategorySelected.
                    if (categoryBean.getCatName().equals("全部")) {
                        hotTagGroupBean.setStrTagName(mParentCategoryList.get(mFlag_CategorySelected).getCatName());
                        hotTagGroupBean.setStrTagUrl(mParentCategoryList.get(mFlag_CategorySelected).getCatUrl());
                    }
                    UIHelper.showSearchResultV2(SearchCategoryActivity.this,hotTagGroupBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mChildCategoryList.size();
        }
    }

    /**
     * Looks up the name and image views once per created row so that each later bind reuses them.
     */
    class ChildCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;
        private ImageView image_iv;

        public ChildCategoryViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv_item_child_category);
            image_iv = (ImageView) itemView.findViewById(R.id.image_iv_item_child_category);
        }
    }

}
