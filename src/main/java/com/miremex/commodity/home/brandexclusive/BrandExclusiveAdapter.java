/*
 * Renders each brand-exclusive bean as one banner image. Every holder resizes its image to the
 * full screen width with a height of 0.6 of that width. Binding loads only the bean's detail image
 * URL into the image.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class BrandExclusiveAdapter extends CommonBaseRecyclerAdapter<BrandExclusiveBean> {

    public BrandExclusiveAdapter(Context mContext, List<BrandExclusiveBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topiclistview, parent, false);
        return new BrandExclusiveViewHolder(view);
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, BrandExclusiveBean brandExclusiveBean) {
        BrandExclusiveViewHolder brandExclusiveViewHolder = (BrandExclusiveViewHolder) holder;
        brandExclusiveViewHolder.setData(brandExclusiveBean);
    }

    /**
     * Holds the banner image of one row, with its size fixed once when the holder is created.
     */
    class BrandExclusiveViewHolder extends RecyclerView.ViewHolder {

        public ImageView brandExclusive_iv;

        public BrandExclusiveViewHolder(View itemView) {
            super(itemView);
            brandExclusive_iv = (ImageView) itemView.findViewById(R.id.image_iv_topiclist);

            // A 1080 px wide screen gives a 1080 × 648 image. The RelativeLayout params type
            // requires the image's parent in the row layout to be a RelativeLayout.
            int screenWidth = GlobalContext.getInstance().getScreenWidth();
            brandExclusive_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.6)));
        }

        public void setData(BrandExclusiveBean brandExclusiveBean) {
            // Each bind loads the bean's detail image into the holder's banner image.
            ImageLoader.getImageLoader(mContext).loadImage(brandExclusiveBean.getStrBrandDetailImage(), brandExclusive_iv);
        }
    }
}
