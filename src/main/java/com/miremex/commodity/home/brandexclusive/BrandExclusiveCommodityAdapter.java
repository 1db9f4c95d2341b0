/*
 * Shows a capped list of commodity cards, ending in a tile that opens the rest of the list.
 * refresh replaces the data and appends one extra entry whose main image is a bundled asset.
 * getItemCount caps the rows at showCount + 1. getItemViewType turns the last row into the "more"
 * tile only when that cap is reached. The constructor computes itemWidth from the screen width,
 * and both holder types use it to size themselves. Item and tile clicks go to an optional
 * OnClickTopicRecyclerListener, which is read at click time.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 专场之家专场列表数据适配器
 */

public class BrandExclusiveCommodityAdapter extends RecyclerView.Adapter {

    /**
     * Used as the main image of the extra entry that refresh appends after the real items.
     */
    String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";

    private Context mContext;
    private List<listRecommendInfo> mData;
    private OnClickTopicRecyclerListener onClickTopicRecyclerListener = null;
    private LayoutInflater inflater;
    private int viewType_Commodity = 1;
    private int viewType_LoadMore = 2;

    /**
     * This is set by a field initializer, so it already holds a value when the constructor body
     * computes itemWidth from it.
     */
    int screenWidth = GlobalContext.getInstance().getScreenWidth();

    public BrandExclusiveCommodityAdapter(Context mContext, List<listRecommendInfo> mData) {
        this.mContext = mContext;
        this.mData = mData;
        inflater = LayoutInflater.from(mContext);

        // The width is halved after removing 56dp. For example, 1080 px wide at density 3 gives
        // (1080 - 168) / 2 = 456 px.
        itemWidth = (screenWidth - DensityUtil.dip2px(mContext, 56)) / 2;
    }

    public void setOnClickTopicRecyclerListener(OnClickTopicRecyclerListener onClickTopicRecyclerListener) {
        this.onClickTopicRecyclerListener = onClickTopicRecyclerListener;
    }

    /**
     * The list passed to the constructor is cleared and refilled in place, and the extra entry is
     * appended after the new items. With fewer than showCount real items, the count stays under
     * the cap, so the extra entry is bound by the commodity branch and shows the asset image as a
     * card.
     */
    public void refresh(List<listRecommendInfo> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        listRecommendInfo listRecommendInfo = new listRecommendInfo();
        listRecommendInfo.setStrMainImage(loadMoreImageUrl);
        this.mData.add(listRecommendInfo);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any type other than viewType_Commodity inflates the "more" tile layout.
        if (viewType == viewType_Commodity) {
            view = inflater.inflate(R.layout.item_brandexclusive_commodity, parent, false);
            holder = new BrandExclusiveCommodityViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_brandexclusive_commodity_loadmore, parent, false);
            holder = new LoadMoreViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BrandExclusiveCommodityViewHolder) {
            final BrandExclusiveCommodityViewHolder holder = (BrandExclusiveCommodityViewHolder) viewHolder;
            // The adapter position indexes mData directly, because only positions below the cap
            // are ever bound.
            final listRecommendInfo listRecommendInfo = mData.get(position);

            String smallImageUrl = listRecommendInfo.getStrMainImage();
            ImageLoader.getImageLoader(mContext).loadImageWithDimenSize(smallImageUrl,
                    holder.commodityImageView, R.dimen.imagesize_commodityimage_iv_topicview_header,
                    R.dimen.imagesize_commodityimage_iv_topicview_header);

            // For an entry with iInfoID 0, only the image is set and the price is hidden; the
            // name, mall, flag and original price are left untouched.
            if (listRecommendInfo.getiInfoID() == 0) {
                holder.commodityPrice_tv.setVisibility(View.GONE);
            } else {
                holder.commodityPrice_tv.setVisibility(View.VISIBLE);
                holder.mallName_tv.setText(listRecommendInfo.getMall().getStrMallName());
                ImageLoader.getImageLoader(mContext).loadImage(
                        String.format("http://pic.miremex.com/country_png_icon/%dicon.png", listRecommendInfo.getBtCountry()), holder.country_flag_iv);
                holder.commodityName_tv.setText(listRecommendInfo.getStrInfoTitle());// 商品名称
                // A non-zero minimum RMB price is formatted with "#.00", so 12.5 shows as
                // "￥12.50". A zero price falls back to the server's price string.
                if (listRecommendInfo.getDecMinPriceRMB() != 0) {
                    holder.commodityPrice_tv.setText("￥" + new DecimalFormat("#.00").format(listRecommendInfo.getDecMinPriceRMB()));
                } else {
                    holder.commodityPrice_tv.setText(listRecommendInfo.getStrCommodityPrice());
                }
                // The struck-through original price appears only when it exceeds the maximum
                // price. For example, an original price of 199 against a maximum of 159 shows
                // "￥199.00".
                if (listRecommendInfo.getDecOrginalPriceRMB() > listRecommendInfo.getDecMaxPriceRMB()) {
                    holder.commodityOriginalPrice_tv.setVisibility(View.VISIBLE);
                    holder.commodityOriginalPrice_tv.setText("￥" + new DecimalFormat("#.00").format(listRecommendInfo.getDecOrginalPriceRMB()));
                } else {
                    holder.commodityOriginalPrice_tv.setVisibility(View.GONE);
                }
            }

            // The listener field is read when the click happens, so a listener set after binding
            // is still used, and a null listener makes the click do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickTopicRecyclerListener != null) {
                        onClickTopicRecyclerListener.onItemClick(listRecommendInfo);
                    }
                }
            });
        } else if (viewHolder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;
            holder.setData();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickTopicRecyclerListener != null) {
                        onClickTopicRecyclerListener.onClickLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at showCount + 1. For example, 25 entries give 11 rows and 5 entries
        // give 5 rows.
        return mData.size() > showCount + 1 ? showCount + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position of a capped list is the "more" tile. With 25 entries, positions
        // 0–9 are cards and position 10 is the tile; with 5 entries, there is no tile.
        return getItemCount() == showCount + 1 && position == getItemCount() - 1 ? viewType_LoadMore : viewType_Commodity;
    }

    public interface OnClickTopicRecyclerListener {
        void onItemClick(listRecommendInfo listRecommendInfo);

        void onClickLoadMore();
    }

    /**
     * This is the tile at the cap position that tells how many entries are not shown.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_loadMore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tv_loadMore = (TextView) itemView.findViewById(R.id.tv_loadmore_item_brandexclusive_commodity_loadmore);
            // The tile takes itemWidth as its height and two thirds of it as its width. An
            // itemWidth of 456 gives a 304 × 456 tile.
            ViewGroup.LayoutParams commodityImageParams = itemView.getLayoutParams();
            commodityImageParams.height = itemWidth;
            commodityImageParams.width = itemWidth * 2 / 3;
            itemView.setLayoutParams(commodityImageParams);
        }

        public void setData() {

            // The count includes every entry past showCount, the appended extra entry among them.
            // For example, 25 entries display "更多15件商品".
            tv_loadMore.setText(String.format("更多%d件商品", mData.size() - showCount));
        }
    }

    /**
     * itemWidth is assigned in the constructor. showCount is the number of cards shown before the
     * "more" tile.
     */
    int itemWidth;
    int showCount = 10;

    public class BrandExclusiveCommodityViewHolder extends RecyclerView.ViewHolder {
        ImageView commodityImageView;
        ImageView country_flag_iv;
        TextView commodityName_tv;
        TextView commodityPrice_tv;
        TextView commodityOriginalPrice_tv;
        TextView mallName_tv;

        public BrandExclusiveCommodityViewHolder(View itemView) {
            super(itemView);
            commodityImageView = (ImageView) itemView.findViewById(R.id.commodityimage_iv_item_brandexclusive_commodity);
            country_flag_iv = (ImageView) itemView.findViewById(R.id.iv_country_flag_item_brandexclusive_commodity);
            // The commodity image is made square, with itemWidth on both sides.
            ViewGroup.LayoutParams commodityImageParams = commodityImageView.getLayoutParams();
            commodityImageParams.width = itemWidth;
            commodityImageParams.height = commodityImageParams.width;
            commodityImageView.setLayoutParams(commodityImageParams);

            commodityName_tv = (TextView) itemView.findViewById(R.id.commodityname_tv_item_brandexclusive_commodity);
            commodityPrice_tv = (TextView) itemView.findViewById(R.id.commodityprice_tv_item_brandexclusive_commodity);
            commodityOriginalPrice_tv = (TextView) itemView.findViewById(R.id.tv_commodity_originalprice_tv_item_brandexclusive_commodity);
            // The original price is drawn with a strike-through line.
            commodityOriginalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mallName_tv = (TextView) itemView.findViewById(R.id.tv_mall_name_item_brandexclusive_commodity);
        }
    }
}
