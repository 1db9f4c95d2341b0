/*
 * Builds the search and category page as a vertical list of tag groups, each row a colored title
 * above a nested grid of its tags. The show type of each HotTagGroupListBean serves both as the
 * row's view type and as the switch in binding. Type 1 gets a three-column CategoryAdapter, and
 * any other value gets a four-column BrandAdapter plus a 10 dp top margin on the title. Taps
 * inside a nested grid are mapped back to the group's tag list and sent, with their position, to
 * the one OnItemClickListener.
 */
package com.miremex.commodity.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.library.DensityUtil;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索总的适配器
 */
public class SearchAndCategoryAdapter extends RecyclerView.Adapter {


    private List<HotTagGroupListBean> mDatas;
    private Context mContext;

    /**
     * 类别或者品牌显示3列的标志
     */
    private final int ViewType_3 = 1;
    /**
     * 显示品牌4列的标志
     */
    private final int ViewType_4 = 2;
    private LayoutInflater mLayoutInflater;

    /**
     * Read when a nested item is tapped, so it can be set after binding; while it is null, the tap
     * is dropped.
     */
    private OnItemClickListener onItemClickListener;

    public SearchAndCategoryAdapter(List<HotTagGroupListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All view types share one layout and one holder class; the type only keeps rows of
        // different show types in separate recycling pools.
        View view = mLayoutInflater.inflate(R.layout.item_searchandcategory, parent, false);
        RecyclerView.ViewHolder viewHolder = new SearchAndCategoryViewHolder(view);
        switch (viewType) {
            case ViewType_3:
                viewHolder = new SearchAndCategoryViewHolder(view);
                break;
            case ViewType_4:
                viewHolder = new SearchAndCategoryViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAndCategoryViewHolder searchAndCategoryViewHolder = (SearchAndCategoryViewHolder) holder;


        final HotTagGroupListBean hotTagGroupListBean = mDatas.get(position);
        // Cleared before appending, since a recycled holder still holds the previous group's
        // title.
        searchAndCategoryViewHolder.categoryTitle_tv.setText("");
        SpannableString GroupNamespanString = new SpannableString(hotTagGroupListBean.getStrGroupName());
        // The English name is prefixed with a space so it sits apart from the group name, and its
        // span length includes that space.
        SpannableString GroupEngNamespanString = new SpannableString(" " + hotTagGroupListBean.getStrGroupEngName());
        ForegroundColorSpan span_miremex_grey = new ForegroundColorSpan(mContext.getResources().getColor(R.color.miremex_grey));
        ForegroundColorSpan span_categoryeng_tv_gray = new ForegroundColorSpan(mContext.getResources().getColor(R.color.categoryeng_tv_gray));
        GroupNamespanString.setSpan(span_miremex_grey, 0, hotTagGroupListBean.getStrGroupName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        GroupEngNamespanString.setSpan(span_categoryeng_tv_gray, 0, (" " + hotTagGroupListBean.getStrGroupEngName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchAndCategoryViewHolder.categoryTitle_tv.append(GroupNamespanString);
        searchAndCategoryViewHolder.categoryTitle_tv.append(GroupEngNamespanString);

        int iShowType = hotTagGroupListBean.getiShowType();
        // The tag list must be an ArrayList or this cast throws ClassCastException; the same list
        // feeds the nested adapter and resolves taps.
        final ArrayList<HotTagGroupBean> hotTagGroupBeanArrayList = (ArrayList<HotTagGroupBean>) hotTagGroupListBean.getListHotTag();
        CommonBaseRecyclerAdapter adapter;
        int euclidLength;
        // Show type 1 selects the three-column category grid; every other value, unknown ones
        // included, falls through to the four-column brand grid.
        if (iShowType == 1) {
            euclidLength = 3;
            adapter = new CategoryAdapter(mContext, (ArrayList<HotTagGroupBean>) hotTagGroupListBean.getListHotTag());

        } else {
            euclidLength = 4;
            adapter = new BrandAdapter(mContext, (ArrayList<HotTagGroupBean>) hotTagGroupListBean.getListHotTag());
            TextView textView=searchAndCategoryViewHolder.categoryTitle_tv;
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)textView.getLayoutParams();
            // The margin is set only here and never reset. This stays consistent because holders
            // are pooled by show type, and every type other than 1 takes this branch.
            layoutParams.setMargins(0, DensityUtil.dip2px(mContext,10),0,0);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, euclidLength);

        // The span count equals the column count chosen above, 3 or 4.
        ScrollViewGridLayoutManager scrollViewGridLayoutManager = new ScrollViewGridLayoutManager(mContext, euclidLength);

        searchAndCategoryViewHolder.recyclerView.setLayoutManager(scrollViewGridLayoutManager);
        searchAndCategoryViewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The grid position indexes the group's own tag list; for example, tapping the
                // second cell passes position 1 and getListHotTag().get(1).
                HotTagGroupBean hotTagGroupBean = hotTagGroupBeanArrayList.get(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        HotTagGroupListBean hotTagGroupListBean = mDatas.get(position);
        // Returns the raw show type, so any value in the data becomes a view type.
        return hotTagGroupListBean.getiShowType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        /**
         * item点击回掉
         *
         * @param position:被点击的postion
         * @param hotTagGroupBean:点击进行条转要传递的实体
         */
        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);
    }
}
