/*
 * Draws a home-page row: a title above a horizontal strip of the newest orders. setData copies the
 * bean's JSON array into newestOrderList, which the inner NewestOrderAdapter reads on every bind.
 * The adapter reports one item more than the list, so the last position becomes a "more" tile.
 * Taps go to the optional OnNewestItemClickListener: a real item sends its bean, and the tile
 * calls onLoadMoreItemClick. The adapter and the horizontal layout manager are made on the first
 * setData and are only notified after that.
 */
package com.miremex.commodity.home.newestorder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.TitleViewHolder;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 最新订单: a title row above a horizontal list of the newest ordered commodities, ending
 * with a "more" tile.
 */
public class NewestOrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callbacks for taps in the strip. With no listener set, taps do nothing.
     */
    public interface OnNewestItemClickListener {
        void onItemClick(NewestOrderBean newestOrderBean);

        void onLoadMoreItemClick();
    }

    /**
     * Assigned after the chained View constructor returns.
     */
    private Context mContext;
    private TitleViewHolder titleViewHolder;
    private RecyclerView recyclerView;
    private NewestOrderAdapter adapter;
    /**
     * Owned by this holder and refilled in place, so the adapter keeps reading the same list
     * object.
     */
    private List<NewestOrderBean> newestOrderList = new ArrayList<>();
    /**
     * The last bean shown, compared by identity. A new bean object triggers a rebuild even if its
     * content is equal.
     */
    private HomeShowBean preHomeShowBean;
    private OnNewestItemClickListener onNewestItemClickListener;

    /**
     * The "more" tile's image is loaded from the app's assets through a file URL.
     */
    String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";

    public NewestOrderViewHolder(Context context, ViewGroup parent) {
        // Inflated without attaching, because the outer RecyclerView attaches the row itself.
        this(LayoutInflater.from(context).inflate(R.layout.item_newestorder_homeshow, parent, false));
        mContext = context;
    }

    public NewestOrderViewHolder(View itemView) {
        super(itemView);
        // The title area is a child layout handled by its own TitleViewHolder.
        titleViewHolder = new TitleViewHolder(itemView.findViewById(R.id.title_layout_item_newestorder));
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_item_newestorder);
    }

    public void setOnNewestItemClickListener(OnNewestItemClickListener onNewestItemClickListener) {
        this.onNewestItemClickListener = onNewestItemClickListener;
    }

    public void setData(HomeShowBean homeShowBean) {
        // Rebuilt only for a new bean, as the special row does.
        if (homeShowBean == null || homeShowBean == preHomeShowBean) {
            return;
        }
        preHomeShowBean = homeShowBean;
        titleViewHolder.setTitleAndBandDrawable(homeShowBean.getTitle(), R.drawable.icon_remen);

        // Cleared before refilling, so a bean with no array leaves an empty strip that still ends
        // in the "more" tile.
        newestOrderList.clear();
        List<NewestOrderBean> list = homeShowBean.getJsonArray(NewestOrderBean.class);
        if (list != null) {
            newestOrderList.addAll(list);
        }
        // On the first bind the adapter and the horizontal layout manager are installed. After
        // that the same adapter is only notified, because the list it reads was refilled in place.
        if (adapter == null) {
            adapter = new NewestOrderAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    class NewestOrderAdapter extends RecyclerView.Adapter<NewestOrderItemHolder> {

        @Override
        public NewestOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewestOrderItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topicview_header_commodity, parent, false));
        }

        @Override
        public void onBindViewHolder(NewestOrderItemHolder holder, int position) {
            // The last tile is the "more" tile.
            if (position == newestOrderList.size()) {
                ImageLoader.getImageLoader(mContext).loadImageWithDimenSize(loadMoreImageUrl, holder.commodityImageView,
                        R.dimen.imagesize_commodityimage_iv_topicview_header, R.dimen.imagesize_commodityimage_iv_topicview_header);
                // Holders are recycled, so the tile clears the name and hides the price, and a
                // real item sets the price visible again.
                holder.commodityName_tv.setText("");
                holder.commodityPrice_tv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNewestItemClickListener != null) {
                            onNewestItemClickListener.onLoadMoreItemClick();
                        }
                    }
                });
                return;
            }
            // Positions below the list size are real orders.
            final NewestOrderBean newestOrderBean = newestOrderList.get(position);
            ImageLoader.getImageLoader(mContext).loadImageWithDimenSize(newestOrderBean.getStrMainImage(), holder.commodityImageView,
                    R.dimen.imagesize_commodityimage_iv_topicview_header, R.dimen.imagesize_commodityimage_iv_topicview_header);
            holder.commodityName_tv.setText(newestOrderBean.getStrInfoTitle());
            holder.commodityPrice_tv.setVisibility(View.VISIBLE);
            // A non-zero RMB price is shown with two decimals after the ￥ sign: 12.5 shows as
            // ￥12.50. A zero price falls back to the price text in the bean.
            if (newestOrderBean.getDecMinPriceRMB() != 0) {
                holder.commodityPrice_tv.setText("￥" + new DecimalFormat("#.00").format(newestOrderBean.getDecMinPriceRMB()));
            } else {
                holder.commodityPrice_tv.setText(newestOrderBean.getStrCommodityPrice());
            }
            // Set on every bind, since a recycled holder may still carry the "more" tile's
            // listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNewestItemClickListener != null) {
                        onNewestItemClickListener.onItemClick(newestOrderBean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra position for the "more" tile. With 5 orders there are 6 items: positions 0
            // to 4 are orders and position 5 is the tile.
            return newestOrderList.size() + 1;
        }
    }

    /**
     * Caches the image, name and price views of one tile.
     */
    class NewestOrderItemHolder extends RecyclerView.ViewHolder {
        ImageView commodityImageView;
        TextView commodityName_tv;
        TextView commodityPrice_tv;

        public NewestOrderItemHolder(View view) {
            super(view);
            commodityImageView = (ImageView) view.findViewById(R.id.commodityimage_iv_topicview_header);
            commodityName_tv = (TextView) view.findViewById(R.id.commodityname_tv_topicview_header);
            commodityPrice_tv = (TextView) view.findViewById(R.id.commodityprice_tv_topicview_header);
        }
    }
}
