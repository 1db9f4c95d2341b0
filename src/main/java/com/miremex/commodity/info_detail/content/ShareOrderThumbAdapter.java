/*
 * Lists share-order thumbnails for the product detail screen as a BaseAdapter. setList replaces
 * the backing list and refreshes the view. setShareOrderImageCount spreads a comma-separated
 * string of image counts over the items by position. getView then shows each item's main image,
 * head image, nickname, like count and image count.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.shareorder.jmodimage.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShareOrderThumbAdapter extends BaseAdapter{
    Context context;
    ArrayList<InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo> list;
    public ShareOrderThumbAdapter(Context context,InfoDetailModelV32.ShareShoppingInfoList listInfo){
        this.context = context;
        setList(listInfo);
    }

    /**
     * Null input, a null result or an empty result all become a new empty list, so getCount
     * returns 0 rather than throwing.
     */
    public void setList(InfoDetailModelV32.ShareShoppingInfoList listInfo) {
        if(listInfo==null||listInfo.getResult()==null||listInfo.getResult().size()<1){
            list = new ArrayList<>();
        }else {
            // Uses the model's own result list, so later changes to items, such as image counts,
            // affect the model's list too.
            list =  listInfo.getResult();
        }
        notifyDataSetChanged();
    }

    /**
     * Counts are applied only when their number matches the item count: "3,1" with two items sets
     * "3" on item 0 and "1" on item 1, while "3" with two items changes nothing.
     */
    public void setShareOrderImageCount(String s) {
        if (!StringUtil.isNull(s)) {//额外的数据处理  为了计算多图作为展示数据
            String[] array = s.split(",");
            int checkShareCount = array.length;
            if(checkShareCount==list.size()){
                for (int i = 0; i<list.size(); i++) {
                    list.get(i).setStrShareOrderImageCount(array[i]);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so they are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shareorder_thumb_in_infodetail, null);
        ImageView ivMainImage = (ImageView) view.findViewById(R.id.iv_mainImage);
        CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
        TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
        TextView tvPicCount = (TextView) view.findViewById(R.id.tv_imageCount);
        TextView tvLikeCount = (TextView) view.findViewById(R.id.tv_likeCount);
        InfoDetailModelV32.ShareShoppingInfoList.ShareShoppingInfo info = getItem(position);
        ImageLoader.getImageLoader(context).loadImage(info.getStrMainImage(), ivMainImage);
        ImageLoader.getImageLoader(context).loadImage(info.getStrHeadImage(),ivHead);
        tvUsername.setText(info.getStrNickName());
        // Appending to an empty string turns the numeric like count into text; passing an int
        // directly would be treated as a resource ID.
        tvLikeCount.setText(info.getiPraiseGoodCount() + "");
        tvPicCount.setSingleLine();

        // Shows the count stored by setShareOrderImageCount; items that never got one show their
        // original value.
        tvPicCount.setText(info.getStrShareOrderImageCount());
        return view;
    }
}
