/*
 * Plays the same role as BrandExclusiveWithInfoAdapter, but binds records through
 * ExclusiveItemViewHolderV3 and its BrandExclusiveCommodityAdapter, with no placeholder item.
 * Image taps, commodity taps and the strip's own load-more tap all become calls on the single
 * OnExclusiveViewClickListener set from outside. Both the activity and the fragment in this
 * package use this adapter.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;

import java.util.List;

public class BrandExclusiveWithInfoAdapterV3 extends CommonBaseRecyclerAdapter<BrandExclusiveBean> {


    /**
     * A separate type from the identically shaped interface in BrandExclusiveWithInfoAdapter, so a
     * listener written for one does not fit the other.
     */
    public interface OnExclusiveViewClickListener {
        void onMainImageClick(BrandExclusiveBean brandExclusiveBean);

        void onCommodityItemClick(listRecommendInfo listRecommendInfo);
    }

    private OnExclusiveViewClickListener onExclusiveViewClickListener;

    public void setOnExclusiveViewClickListener(OnExclusiveViewClickListener onExclusiveViewClickListener) {
        this.onExclusiveViewClickListener = onExclusiveViewClickListener;
    }

    public BrandExclusiveWithInfoAdapterV3(Context mContext, List<BrandExclusiveBean> mDatas) {
        super(mContext, mDatas);

    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new ExclusiveItemViewHolderV3(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final BrandExclusiveBean brandExclusiveBean) {
        ExclusiveItemViewHolderV3 exclusiveItemViewHolder = (ExclusiveItemViewHolderV3) holder;
        // Bound first, so the click handlers below attach to the holder's current layout and inner
        // adapter.
        exclusiveItemViewHolder.setData(brandExclusiveBean);
        exclusiveItemViewHolder.topic_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExclusiveViewClickListener != null) {
                    onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                }
            }
        });

        // Commodity taps with a nonzero info ID go to onCommodityItemClick. Zero-ID items and the
        // load-more entry both open the record's main detail instead.
        exclusiveItemViewHolder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
            @Override
            public void onItemClick(listRecommendInfo listRecommendInfo) {
                if (onExclusiveViewClickListener != null) {
                    // An item without an info ID is the "load more" placeholder
                    if (listRecommendInfo.getiInfoID() != 0) {
                        onExclusiveViewClickListener.onCommodityItemClick(listRecommendInfo);
                    } else {
                        onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                    }
                }
            }

            @Override
            public void onClickLoadMore() {
                if (onExclusiveViewClickListener != null) {
                    onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                }
            }
        });

    }
}
