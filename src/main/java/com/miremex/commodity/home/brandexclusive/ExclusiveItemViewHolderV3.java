/*
 * Binds one brand-sale card: the brand logo, name, subtitle and description text, plus a
 * horizontal strip of that brand's recommended commodities. The context constructor inflates the
 * card layout and lets the view constructor look up the child views. It then fixes the strip's
 * height from the screen width. setData must run after that, because it uses the context stored
 * there and builds a fresh BrandExclusiveCommodityAdapter on each call.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.widget.NftsRecyclerView;

/**
 * 功能：品牌特卖脚本类
 */

public class ExclusiveItemViewHolderV3 extends RecyclerView.ViewHolder{

    public TextView tv_brand_name;
    public TextView tv_brand_subtitle;
    public TextView tv_brand_des;
    NftsRecyclerView recyclerView;
    /**
     * Replaced on every setData call, so anything that attaches listeners to it must do so after
     * binding.
     */
    public BrandExclusiveCommodityAdapter topicRecyclerAdapter;
    public View  divider_view;
    public RelativeLayout topic_Layout;
    public ImageView iv_brand_logo;
    private int screenWidth = GlobalContext.getInstance().getScreenWidth();
    private Context mContext;


    public ExclusiveItemViewHolderV3(Context context,ViewGroup parent) {
        // This must run before the height code below, because it fills recyclerView.
        this(LayoutInflater.from(context).inflate(R.layout.item_brand_exclusive, parent, false));
        mContext = context;

        ViewGroup.LayoutParams recyclerViewParam = recyclerView.getLayoutParams();
        // The strip height is half of the width left after a 56-unit margin, plus 100 more; on a
        // 1080 px screen where dip2px gives 168 and 300, (1080 - 168) / 2 + 300 = 756.
        recyclerViewParam.height = (screenWidth - DensityUtil.dip2px(mContext,56)) / 2 + DensityUtil.dip2px(mContext, 100);
        recyclerView.setLayoutParams(recyclerViewParam);
    }

    public ExclusiveItemViewHolderV3(View itemView) {
        super(itemView);
        tv_brand_name = (TextView) itemView.findViewById(R.id.tv_brand_name_item_brand_exclusive);
        tv_brand_subtitle = (TextView) itemView.findViewById(R.id.tv_brand_subtitle_item_brand_exclusive);
        tv_brand_des = (TextView) itemView.findViewById(R.id.tv_brand_des_item_brand_exclusive);
        iv_brand_logo = (ImageView) itemView.findViewById(R.id.iv_brand_logo_item_brand_exclusive);

        recyclerView = (NftsRecyclerView) itemView.findViewById(R.id.recyclerview_item_header_topicview);
        topic_Layout = (RelativeLayout) itemView.findViewById(R.id.topicimage_layout);
        divider_view = itemView.findViewById(R.id.divider_item_brand_exclusive);

    }

    public void setData(BrandExclusiveBean brandExclusiveBean) {
        // The logo comes from the first recommended commodity; with a null or empty list the logo
        // view is left untouched and keeps whatever an earlier bind showed.
        if(brandExclusiveBean.getListRecommendInfo() != null && brandExclusiveBean.getListRecommendInfo().size() > 0){
            String logo = brandExclusiveBean.getListRecommendInfo().get(0).getBrandLogo();
            // An empty logo URL shows the empty-logo drawable directly; otherwise that drawable is
            // the placeholder while the URL loads.
            if (TextUtils.isEmpty(logo))
                iv_brand_logo.setImageResource(R.drawable.icon_brandlogo_empty);
            else ImageLoader.getImageLoader(mContext).loadImageWithPlaceholderImage(logo, R.drawable.icon_brandlogo_empty, iv_brand_logo);
        }

        tv_brand_name.setText(brandExclusiveBean.getStrBrandName());
        tv_brand_des.setText(brandExclusiveBean.getStrBrandContent());
        tv_brand_subtitle.setText(brandExclusiveBean.getStrBrandExclusiveTitle());

        // A new adapter and layout manager are created on each bind, laying the commodities out
        // left to right.
        topicRecyclerAdapter = new BrandExclusiveCommodityAdapter(mContext, brandExclusiveBean.getListRecommendInfo());
        recyclerView.setAdapter(topicRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }
}
