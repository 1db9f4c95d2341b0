/*
 * Binds one reviewer row of an order into item_ordercommodityreview: the avatar image from the
 * bean's head-image address, then nickname, formatted review time and review text.
 */
package com.miremex.common.adapter;

import android.content.Context;

import com.miremex.R;
import com.miremex.common.bean.infoReview.ReviewInfoListBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单中参与评论的用户 Adapter
 * <p>
 */

public class OrderCommodityReviewAdapter extends BaseCommonAdapter<ReviewInfoListBean> {
    /**
     * Kept for the image loader, which is looked up anew with this context on every bind.
     */
    private Context mContext;
    public OrderCommodityReviewAdapter(Context context, List<ReviewInfoListBean> beans) {
        super(context, beans, R.layout.item_ordercommodityreview);
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, ReviewInfoListBean reviewInfoListBean) {
        CircleImageView avatar_iv = (CircleImageView) commonViewHolder.getChildView(R.id.avatar_ordercommodityreview);
        // The avatar is loaded asynchronously through the shared ImageLoader, not through the
        // holder's setNetImage.
        ImageLoader.getImageLoader(mContext).loadImage(reviewInfoListBean.getStrHeadImage(), avatar_iv);
        // The raw review time is passed through TimeFormatUtil.FormatTimeWithT before display; the
        // nickname and content are shown unchanged.
        commonViewHolder.setText(R.id.nickname_ordercommodityreview, reviewInfoListBean.getStrNickname())
                .setText(R.id.time_ordercommodityreview, TimeFormatUtil.FormatTimeWithT(reviewInfoListBean.getDtReviewTime()))
                .setText(R.id.content_ordercommodityreview, reviewInfoListBean.getStrReviewContent());
    }
}
