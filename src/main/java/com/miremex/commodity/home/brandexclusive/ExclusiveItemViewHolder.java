/*
 * Holds one brand-exclusive row: a topic image area sized to the screen, a text view placed by a
 * bottom margin, and a horizontal nested list of the record's commodities. The two-argument
 * constructor inflates the layout and then stores the context. setData loads the record's image
 * and builds a new TopicRecyclerAdapter, exposed as a public field so the owning adapter can
 * attach click handling.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.topic.TopicRecyclerAdapter;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.TopicImageView;

public class ExclusiveItemViewHolder extends RecyclerView.ViewHolder {

    TopicImageView topic_iv;
    NftsRecyclerView recyclerView;

    /**
     * Replaced on every setData call, so click listeners must be attached to it again after each
     * bind.
     */
    public TopicRecyclerAdapter topicRecyclerAdapter;

    public RelativeLayout topic_Layout;
    public TextView chakanquanbu_tv;

    public ExclusiveItemViewHolder(View itemView)
    {
        super(itemView);

        topic_iv = (TopicImageView)itemView.findViewById(R.id.imageview_item_header_topicview);
        recyclerView = (NftsRecyclerView) itemView.findViewById(R.id.recyclerview_item_header_topicview);
        topic_Layout = (RelativeLayout) itemView.findViewById(R.id.topicimage_layout);
        chakanquanbu_tv = (TextView) itemView.findViewById(R.id.chakanquanbu_item_header_topicview);

        // Topic image spans the screen width at a 0.6 aspect ratio
        ViewGroup.LayoutParams lp = topic_Layout.getLayoutParams();
        // screenWidth already holds a value here, because field initializers run after super() and
        // before the rest of this constructor body.
        lp.width = screenWidth;
        // Adding 0.5 rounds to the nearest pixel: a width of 1080 gives 648.5, stored as 648.
        lp.height = (int) (0.6*screenWidth+0.5);
        topic_Layout.setLayoutParams(lp);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chakanquanbu_tv.getLayoutParams();
        // A fifth of the image height: a width of 1080 gives 129.6, truncated to a bottom margin
        // of 129 pixels.
        int iCornerHeigh = (int) (screenWidth*0.6/5.0);
        layoutParams.setMargins(0,0,0,iCornerHeigh);
        chakanquanbu_tv.setLayoutParams(layoutParams);
    }

    public ExclusiveItemViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_header_topicview, parent, false));
        // setData uses this context, and only this constructor assigns it, after the inflating
        // constructor has returned.
        mContext = context;
    }

    private Context mContext;

    private int screenWidth = GlobalContext.getInstance().getScreenWidth();

    public void setData(BrandExclusiveBean brandExclusiveBean,listRecommendInfo loadMoreRecommendInfo)
    {
        ImageLoader.getImageLoader(mContext).loadImage(brandExclusiveBean.getStrBrandImage(),topic_iv);
        // A new adapter and layout manager are created on each bind, so the previous record's
        // strip is replaced rather than updated.
        topicRecyclerAdapter = new TopicRecyclerAdapter(mContext,brandExclusiveBean.getListRecommendInfo(),loadMoreRecommendInfo);
        recyclerView.setAdapter(topicRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

    }
}
