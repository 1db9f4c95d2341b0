/*
 * Binds each topic row of the list to its banner image, sized to the full screen width.
 */
package com.miremex.commodity.topic;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.List;

public class TopicAdapter extends BaseCommonAdapter<Special> {

    private Context mContext;

    private List<Special> mData;

    public TopicAdapter(Context context, List<Special> data) {
        super(context, data, R.layout.item_topiclistview);
        mData = data;
        mContext = context;

    }

    @Override
    protected void convert(CommonViewHolder holder, Special item) {
        ImageView iv = (ImageView) holder.getChildView(R.id.image_iv_topiclist);
        // 调整图片尺寸
        int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        // Height is 0.6 of the screen width, a 5:3 banner; for example 1080 px wide gives 648 px
        // high. The context passed in must be an Activity, because the width is read through it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.6));
        iv.setLayoutParams(layoutParams);

        // The image is fetched with the loader's no-cache call on every bind.
        ImageLoader.getImageLoader(mContext).loadImageNoCache(item.getStrSpecialImage(), iv);
    }
}
