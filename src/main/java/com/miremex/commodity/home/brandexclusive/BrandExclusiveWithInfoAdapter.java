/*
 * Binds each brand-exclusive record to an ExclusiveItemViewHolder: a main image plus a horizontal
 * list of the record's commodities, given together with a shared load-more placeholder item. Every
 * bind hands the holder the record and the placeholder. It then attaches click handlers that turn
 * image taps, commodity taps and placeholder taps into calls on the single
 * OnExclusiveViewClickListener set from outside.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.topic.TopicRecyclerAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;

import java.util.List;

public class BrandExclusiveWithInfoAdapter extends CommonBaseRecyclerAdapter<BrandExclusiveBean> {


    /**
     * Callbacks raised by this adapter. The listener may be left unset, since every call site
     * checks it for null.
     */
    public interface OnExclusiveViewClickListener {
        void onMainImageClick(BrandExclusiveBean brandExclusiveBean);

        void onCommodityItemClick(listRecommendInfo listRecommendInfo);
    }

    private String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";

    /**
     * One placeholder instance shared by every row. The only field set on it here is the image,
     * which points at a bundled asset.
     */
    private listRecommendInfo loadMoreRecommendInfo = new listRecommendInfo();

    public void setOnExclusiveViewClickListener(OnExclusiveViewClickListener onExclusiveViewClickListener) {
        this.onExclusiveViewClickListener = onExclusiveViewClickListener;
    }

    private OnExclusiveViewClickListener onExclusiveViewClickListener;


    public BrandExclusiveWithInfoAdapter(Context mContext, List<BrandExclusiveBean> mDatas) {
        super(mContext, mDatas);

        loadMoreRecommendInfo.setStrMainImage(loadMoreImageUrl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new ExclusiveItemViewHolder(mContext, parent);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, final BrandExclusiveBean brandExclusiveBean) {
        ExclusiveItemViewHolder exclusiveItemViewHolder = (ExclusiveItemViewHolder) holder;
        // Hidden on every bind, so a recycled holder never shows this text view.
        exclusiveItemViewHolder.chakanquanbu_tv.setVisibility(View.GONE);
        // Must run before the listener below is set, because setData builds a fresh
        // TopicRecyclerAdapter and replaces the holder's field.
        exclusiveItemViewHolder.setData(brandExclusiveBean, loadMoreRecommendInfo);
        exclusiveItemViewHolder.topic_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExclusiveViewClickListener != null) {
                    onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                }
            }
        });

        // Captures this row's record, so a placeholder tap opens the record the strip belongs to.
        exclusiveItemViewHolder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new TopicRecyclerAdapter.OnClickTopicRecyclerListener() {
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
        });

    }
}
