/*
 * Binds one category of hot brands as a two-part title above a four-column grid of brand logos.
 * setData rebuilds the title from spans and attaches a new HotBrandItemAdapter over the category's
 * result list. A tap in that grid is turned back into the HotCatBrandBean at the tapped index and
 * passed to the OnHotBrandItemClickListener set by the outer adapter.
 */
package com.miremex.commodity.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.viewholder.CommonBaseViewHolder;
import com.miremex.common.bean.search.HotCatBrandBean;
import com.miremex.common.bean.search.HotCatBrandListBean;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

public class HotBrandViewHolder extends CommonBaseViewHolder<HotCatBrandListBean> {
    /**
     * Looked up when a brand is tapped, so it may be assigned after setData; while it is null,
     * taps do nothing.
     */
    private OnHotBrandItemClickListener onHotBrandItemClickListener;

    /**
     * 类别总的TextView
     */
    @InjectView(R.id.title_tv_item_searchandcategory)
    TextView categoryTitle_tv;
    /**
     * 类别内容的RecyclerView
     */
    @InjectView(R.id.recyclerview_item_searchandcategory)
    NftsRecyclerView recyclerView;

    public void setOnHotBrandItemClickListener(OnHotBrandItemClickListener onHotBrandItemClickListener) {
        this.onHotBrandItemClickListener = onHotBrandItemClickListener;
    }

    public HotBrandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_hot_brand);
    }

    @Override
    public void setData(final HotCatBrandListBean hotCatBrandListBean) {
        // Cleared first because the title is built with append, and a recycled holder would
        // otherwise keep the previous category's text.
        categoryTitle_tv.setText("");
        SpannableString GroupNamespanString = new SpannableString(hotCatBrandListBean.getCatname());
        // The suffix starts with an ideographic space that separates it from the category name.
        SpannableString rexiaoString = new SpannableString("　热销品牌");
        ForegroundColorSpan span_miremex_grey = new ForegroundColorSpan(mContext.getResources().getColor(R.color.miremex_grey));
        ForegroundColorSpan span_categoryeng_tv_gray = new ForegroundColorSpan(mContext.getResources().getColor(R.color.categoryeng_tv_gray));
        // EXCLUSIVE_EXCLUSIVE stops each span from spreading over text appended after it, so the
        // name and the suffix keep their own colors.
        GroupNamespanString.setSpan(span_miremex_grey, 0, GroupNamespanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rexiaoString.setSpan(span_categoryeng_tv_gray, 0, rexiaoString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The suffix is also drawn at 80% of the view's text size.
        rexiaoString.setSpan(new RelativeSizeSpan(0.8f), 0, rexiaoString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        categoryTitle_tv.append(GroupNamespanString);
        categoryTitle_tv.append(rexiaoString);

        // A new adapter and layout manager are created on every bind, so no grid state carries
        // over between categories.
        CommonBaseRecyclerAdapter<HotCatBrandBean> adapter = new HotBrandItemAdapter(mContext, hotCatBrandListBean.getResult());
        recyclerView.setLayoutManager(new ScrollViewGridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes the same result list that was passed to the adapter, which adds no extra
                // entries, so the grid position maps straight to the brand.
                HotCatBrandBean hotCatBrandBean = hotCatBrandListBean.getResult().get(position);
                if (onHotBrandItemClickListener != null) {
                    onHotBrandItemClickListener.onItemClick(hotCatBrandBean);
                }
            }
        });
    }

    @Override
    public void onItemClickListener(View itemView) {

    }

    public interface OnHotBrandItemClickListener {
        /**
         *要进入的品牌的详情页面
         */
        void onItemClick(HotCatBrandBean hotCatBrandBean);
    }
}
