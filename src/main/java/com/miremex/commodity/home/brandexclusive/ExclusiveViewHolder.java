/*
 * Shows the home page's brand-sale section as a vertical list: a title row, then one card per
 * BrandExclusiveBean, with a tappable animated banner for viewing all sales. setData takes the
 * section bean, sizes the list through caculateHeight and feeds the inner ExclusiveViewAdapter.
 * When it binds rows, that adapter reads the stored bean list and preHomeShowBean. Taps on the
 * banner, on a card's main image or on a commodity in a card all go to the single
 * OnExclusiveViewClickListener, which may stay unset.
 */
package com.miremex.commodity.home.brandexclusive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.TitleViewHolder;
import com.miremex.commodity.topic.TopicRecyclerAdapter;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.DensityUtil;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 功能：品牌特卖 脚本类
 */

public class ExclusiveViewHolder extends RecyclerView.ViewHolder {
    /**
     * The last bean bound; setData compares against it by identity to skip rebinding, and the
     * adapter reads its title for row 0.
     */
    private HomeShowBean preHomeShowBean;
    private Context mContext;
    private ExclusiveViewAdapter adapter;
    private List<BrandExclusiveBean> brandExclusiveBeanList;
    /**
     * Asset path used as the main image of loadMoreRecommendInfo.
     */
    private String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";
    /**
     * Built once in the constructor and passed to every card bind along with that card's brand
     * bean.
     */
    private listRecommendInfo loadMoreRecommendInfo;
    private RecyclerView recyclerView;
    private ImageView all_Exclusive_iv;
    private GifImageView gifView;

    public ExclusiveViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_commonview_homeshow_adapter, parent, false));
        mContext = context;
    }

    public ExclusiveViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_item_topicview_homeshowadapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        all_Exclusive_iv = (ImageView) itemView.findViewById(R.id.all_brandexclusive_iv_item_topicview_homeshowadapter);
        gifView = (GifImageView) itemView.findViewById(R.id.all_brandexclusive_gif_item_topicview_homeshowadapter);
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        // The static image's LayoutParams object is resized and then also set on the GIF view, so
        // both views share one object: full screen width and one fifth as tall, e.g. 1080 x 216.
        ViewGroup.LayoutParams layoutParams = all_Exclusive_iv.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth / 5;
        gifView.setLayoutParams(layoutParams);

        gifView.setVisibility(View.VISIBLE);
        // Tries to decode all_special as an animated GIF; if that throws IOException, the static
        // allspecial drawable is shown instead.
        try {
            GifDrawable gifDrawable = new GifDrawable(itemView.getResources(), R.drawable.all_special);
            gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
            gifView.setImageResource(R.drawable.allspecial);
        }
        // The GIF and the static image trigger the same load-more callback; with no listener set,
        // a tap does nothing.
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExclusiveViewClickListener != null)
                    onExclusiveViewClickListener.onLoadMoreExclusiveButtonClick();
            }
        });
        all_Exclusive_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExclusiveViewClickListener != null)
                    onExclusiveViewClickListener.onLoadMoreExclusiveButtonClick();
            }
        });
        loadMoreRecommendInfo = new listRecommendInfo();
        loadMoreRecommendInfo.setStrMainImage(loadMoreImageUrl);
    }

    public void setOnExclusiveViewClickListener(OnExclusiveViewClickListener onExclusiveViewClickListener) {
        this.onExclusiveViewClickListener = onExclusiveViewClickListener;
    }

    /**
     * Only the inner list's height changes; the item view keeps its own layout params.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Estimates the section's pixel height. Each card counts as 0.6 of the screen width plus
     * dip2px(160), rounded by adding 0.5 before the int cast; that is multiplied by the card count
     * and dip2px(50) is added. With width 1080 and dip2px giving 480 and 150, three cards give
     * (int)(1128.5) * 3 + 150 = 3534.
     */
    public static int caculateHeight(HomeShowBean homeShowBean) {

        List<BrandExclusiveBean> brandExclusiveBeanList = homeShowBean.getBrandExclusiveBeanlist();
        int itemCount = brandExclusiveBeanList.size();
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        return (int)((screenWidth * 0.6+ DensityUtil.dip2px(GlobalContext.getInstance(), 160))+0.5)*itemCount+ DensityUtil.dip2px(GlobalContext.getInstance(), 50);
    }

    public void setData(HomeShowBean homeShowBean) {
        // A null bean collapses the item to 0 by 0 so the section takes no space; the same
        // instance as last time returns early, so a changed list inside an unchanged bean is not
        // redrawn.
        if (homeShowBean == null) itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        else if (homeShowBean == preHomeShowBean) return;
        else {
            brandExclusiveBeanList = homeShowBean.getBrandExclusiveBeanlist();
            setHeight(caculateHeight(homeShowBean));
            // The adapter is created once; later beans reuse it and only notify it, because it
            // reads brandExclusiveBeanList directly.
            if (adapter == null) {
                adapter = new ExclusiveViewAdapter();
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
            // Row 0 reads its title from this field when it binds.
            preHomeShowBean = homeShowBean;
        }
    }

    /**
     * Row 0 is the section title, and row n shows entry n - 1 of brandExclusiveBeanList.
     */
    class ExclusiveViewAdapter extends RecyclerView.Adapter {
        private final int viewType_specialItem = 1;
        private final int viewType_tilte = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case viewType_specialItem:
                    viewHolder = new ExclusiveItemViewHolder(mContext,parent);
                    break;
                case viewType_tilte:
                    viewHolder = new TitleViewHolder(mContext,parent);
                    break;
                // Unknown view types fall back to a card holder.
                default:
                    viewHolder = new ExclusiveItemViewHolder(mContext,parent);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Row 0 is always bound as a title with a light blue band, matching getItemViewType.
            if (position == 0) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.setTitle(preHomeShowBean.getTitle());
                titleViewHolder.setBandDrawable(R.color.lightblue);
                return;
            } else {
                ExclusiveItemViewHolder exclusiveItemViewHolder = (ExclusiveItemViewHolder) holder;
                final BrandExclusiveBean brandExclusiveBean = brandExclusiveBeanList.get(position - 1);
                // The listeners are recreated on every bind so they capture this row's bean rather
                // than a recycled one.
                exclusiveItemViewHolder.setData(brandExclusiveBean, loadMoreRecommendInfo);
                exclusiveItemViewHolder.topic_Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onExclusiveViewClickListener != null)
                            onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                    }
                });

                exclusiveItemViewHolder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new TopicRecyclerAdapter.OnClickTopicRecyclerListener() {
                    @Override
                    public void onItemClick(listRecommendInfo recommendInfo) {
                        if (onExclusiveViewClickListener != null) {
                            // A commodity with a nonzero info ID opens that commodity; an ID of 0
                            // is handled as a tap on the brand's main image instead.
                            if (recommendInfo.getiInfoID() != 0)
                                onExclusiveViewClickListener.onCommodityItemClick(recommendInfo);
                            else onExclusiveViewClickListener.onMainImageClick(brandExclusiveBean);
                        }
                    }
                });
                return;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return viewType_tilte;
            return viewType_specialItem;
        }

        @Override
        public int getItemCount() {
            // A null list still yields one row, the title.
            return brandExclusiveBeanList == null ? 1 : brandExclusiveBeanList.size() + 1;
        }
    }

    /**
     * Shared by the banner, every card and every commodity strip; it is set through
     * setOnExclusiveViewClickListener.
     */
    private OnExclusiveViewClickListener onExclusiveViewClickListener;

    public interface OnExclusiveViewClickListener {
        void onMainImageClick(BrandExclusiveBean brandExclusiveBean);

        void onCommodityItemClick(listRecommendInfo recommendInfo);

        void onLoadMoreExclusiveButtonClick();
    }
}
