/*
 * Holds one special's banner: a rounded image sized from the screen width, plus a tag image for
 * the special's icon. Two setData variants bind a Special. One loads the icon at the banner's
 * size. The other toggles the tag view's visibility and loads the icon without a size. The context
 * used for image loading is set only by the (Context, ViewGroup) constructor.
 */
package com.miremex.commodity.home.specialview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpecialItemViewHolder extends RecyclerView.ViewHolder {

    public RoundedImageView roundedImageView;
    public ImageView tag_iv;

    private Context mContext;

    public SpecialItemViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_specialitem, parent, false));
        mContext = context;
    }

    public SpecialItemViewHolder(View itemView) {
        super(itemView);

        roundedImageView = (RoundedImageView) itemView.findViewById(R.id.image_iv_item_specialitem);
        tag_iv = (ImageView) itemView.findViewById(R.id.tag_iv_item_specialitem);

        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        // Banner width is the screen width minus 20 dp, and its height is 40% of that; a 1080 px
        // screen at density 3.0 gives 1020 by 408 px.
        layoutParams.width = screenWidth - DensityUtil.dip2px(itemView.getContext(), 20);
        layoutParams.height = (int) (layoutParams.width * 0.4);
        roundedImageView.setLayoutParams(layoutParams);

    }

    public void setData(Special special){
        ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialImage(),roundedImageView);

        // Without an icon the tag view is cleared, which matters when holders
        // are recycled.
        if (!TextUtils.isEmpty(special.getStrSpecialIcon())){
            ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
            // The icon is loaded at the banner's own width and height, read from its layout
            // params.
            ImageLoader.getImageLoader(mContext).loadImageWithSize(special.getStrSpecialIcon(),tag_iv,layoutParams.width,layoutParams.height);
        } else {
            tag_iv.setImageDrawable(null);
        }
    }

    public void setData(Special special, boolean isShowTag){
        ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialImage(),roundedImageView);

        // Visibility is set on every bind, so a recycled holder does not keep the previous row's
        // state.
        if (isShowTag){
            tag_iv.setVisibility(View.VISIBLE);
        }else {
            tag_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(special.getStrSpecialIcon())){
            ImageLoader.getImageLoader(mContext).loadImage(special.getStrSpecialIcon(),tag_iv);
        } else {
            tag_iv.setImageDrawable(null);
        }
    }


}
