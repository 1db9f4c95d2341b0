/*
 * Shows one searched brand with its full name, its initial and a smaller variant of its logo whose
 * URL is derived from the brand's logo URL. The initial is shown only on rows whose adapter
 * position is marked in the letter map.
 */
package com.miremex.commodity.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BaseViewHolder;
import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.Map;

public class SearchBrandViewHolder extends BaseViewHolder{
    private TextView
        name_tv,//品牌名称
        letter_tv;//品牌首字母
    private ImageView logo_iv;//品牌Logo
    public SearchBrandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_searchbrand);

        name_tv = (TextView) itemView.findViewById(R.id.brand_name_tv_searchbrand);
        letter_tv = (TextView)itemView.findViewById(R.id.brand_letter_tv_searchbrand);
        logo_iv = (ImageView)itemView.findViewById(R.id.brand_logo_iv_item_searchbrand);
    }

    public void setData(BrandBean brandBean, Map<String,Integer> mLetterMap, int position){
        name_tv.setText(brandBean.getFullName());
        letter_tv.setText(brandBean.getBrandLetter());
        String BrandLogoUrl = brandBean.getBrandLogo();
        int lastIndex = BrandLogoUrl.lastIndexOf("/");
        String SmallBrandLogoUrl = BrandLogoUrl;
        // Inserts a "small" segment before the file name: for a/b/x.png, lastIndex is 3, giving
        // a/b/ + small + /x.png = a/b/small/x.png. With no slash, lastIndex is -1, substring(-1)
        // throws, and the catch keeps the original URL.
        try {
            SmallBrandLogoUrl = BrandLogoUrl.substring(0, lastIndex+1)
                    + "small"
                    + BrandLogoUrl.substring(lastIndex, BrandLogoUrl.length());
        }catch (Exception e){ e.printStackTrace();}

        ImageLoader.getImageLoader(mContext).loadImageWithPlaceholderImage(SmallBrandLogoUrl,
                R.drawable.icon_brandlogo_empty,
                logo_iv);

        // Both branches are needed because holders are recycled, and a row reused from a
        // letter-heading position would otherwise keep its letter visible.
        if (mLetterMap.containsValue(position))
            letter_tv.setVisibility(View.VISIBLE);
        else
            letter_tv.setVisibility(View.GONE);
    }
}
