/*
 * Fills a trader review row through BaseCommonAdapter, using a layout the caller chooses. Each row
 * shows an icon for the review type, the reviewer's nickname, the review text, the review time
 * formatted by TimeFormatUtil.FormatTimeWithT, and the avatar loaded by ImageLoader into
 * iv_avatar.
 */
package com.miremex.buy.merchant_detail;

import android.content.Context;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.buying.trader.TraderReviewBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class TraderReviewListAdapter extends BaseCommonAdapter<TraderReviewBean> {

    private Context context;
    public TraderReviewListAdapter(Context context, List<TraderReviewBean> beans, int layoutId) {
        super(context, beans, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, TraderReviewBean traderReviewBean) {
        // Types 1, 2 and 3 select the haoping, zhongping and chaping drawables. Any other value
        // sets no image, so iv_type keeps whatever it showed before.
        switch (traderReviewBean.getiReviewType()) {
            case 1:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_haoping);
                break;
            case 2:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_zhongping);
                break;
            case 3:
                commonViewHolder.setImageRes(R.id.iv_type,R.drawable.review_type_chaping);
                break;
        }
        // setText returns the holder, which lets the three text fields be set in one chain.
        commonViewHolder
                .setText(R.id.tv_name, traderReviewBean.getStrNickname())
                .setText(R.id.tv_content, traderReviewBean.getStrReviewContent())
                .setText(R.id.tv_time, TimeFormatUtil.FormatTimeWithT(traderReviewBean.getDtReviewTime()));

        ImageView ivHead = (ImageView) commonViewHolder.getChildView(R.id.iv_avatar);
        ImageLoader.getImageLoader(context).loadImage(traderReviewBean.getStrHeadImage(), ivHead);
    }
}
