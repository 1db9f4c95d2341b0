/*
 * Lists hot brands grouped by category, with a fixed "all brands" header row in front of one row
 * per HotCatBrandListBean. Row 0 is always the header type, and every later row maps to mDatas at
 * position minus one, so the item count is the list size plus one. Each category row nests its own
 * brand grid through HotBrandViewHolder. Clicks from the header or from any nested brand go to the
 * single OnHotBrandClickListener.
 */
package com.miremex.commodity.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.common.bean.search.HotCatBrandBean;
import com.miremex.common.bean.search.HotCatBrandListBean;

import java.util.List;

public class HotBrandAdapter extends RecyclerView.Adapter {

    private final int ViewType_1 = 1;
    private final int ViewType_2 = 2;
    private List<HotCatBrandListBean> mDatas;
    private Context mContext;
    /**
     * Read at click time, not at bind time, so it may be set or replaced after rows are bound;
     * while it is null, clicks are ignored.
     */
    private OnHotBrandClickListener onHotBrandClickListener;

    public void setOnHotBrandClickListener(OnHotBrandClickListener onHotBrandClickListener) {
        this.onHotBrandClickListener = onHotBrandClickListener;
    }

    public HotBrandAdapter(List<HotCatBrandListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ViewType_1:
                holder = new AllBrandTitleHolder(parent);
                break;
            case ViewType_2:
                holder = new HotBrandViewHolder(mContext, parent);
                break;
            // Any unexpected view type falls back to a category row.
            default:
                holder = new HotBrandViewHolder(mContext, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ViewType_1) {
            AllBrandTitleHolder viewHolder = (AllBrandTitleHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHotBrandClickListener != null) {
                        onHotBrandClickListener.onAllBrandTitleClick();
                    }
                }
            });
        } else {
            HotBrandViewHolder viewHolder = (HotBrandViewHolder) holder;
            // Subtract one because position 0 is the header; for example, with three categories,
            // position 2 binds mDatas.get(1).
            HotCatBrandListBean hotCatBrandListBean = mDatas.get(position - 1);
            viewHolder.setData(hotCatBrandListBean);
            // Wraps the holder's callback so that a brand tap reaches onBrandItemClick with the
            // tapped HotCatBrandBean.
            viewHolder.setOnHotBrandItemClickListener(new HotBrandViewHolder.OnHotBrandItemClickListener() {
                @Override
                public void onItemClick(HotCatBrandBean hotCatBrandBean) {
                    if (onHotBrandClickListener != null) {
                        onHotBrandClickListener.onBrandItemClick(hotCatBrandBean);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header, so an empty list still shows the header.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ViewType_1 : ViewType_2;
    }

    /**
     * 显示全部品牌
     */
    class AllBrandTitleHolder extends RecyclerView.ViewHolder {

        public AllBrandTitleHolder(ViewGroup parent) {
            this(LayoutInflater.from(mContext).inflate(R.layout.item_all_brand, parent, false));
        }

        public AllBrandTitleHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnHotBrandClickListener {
        /**
         * 全部品牌点击事件回掉
         */
        void onAllBrandTitleClick();

        /**
         * 品牌点击事件回掉
         */
        void onBrandItemClick(HotCatBrandBean hotCatBrandBean);
    }
}
