/*
 * Shows one home-page block of specials as a nested vertical list: a title row followed by one
 * banner for each Special parsed from a HomeShowBean. setData parses the bean and sizes the nested
 * list tall enough to hold every row. It then creates the inner adapter on first use or refreshes
 * it later. The inner adapter reads specialList and preHomeShowBean straight from this holder, so
 * setData must run before it binds. A banner tap hands the Special itself to the optional click
 * listener.
 */
package com.miremex.commodity.home.specialview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.home.adapter.TitleViewHolder;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.library.DensityUtil;

import java.util.List;

public class SpecialViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private RecyclerView recyclerView;
    private SpecialViewAdapter adapter;

    /**
     * Inner adapter: position 0 is the title, and position n shows specialList index n - 1.
     */
    class SpecialViewAdapter extends RecyclerView.Adapter {

        private final int viewType_topicItem = 1;
        private final int viewType_tilte = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case viewType_topicItem:
                    holder = new SpecialItemViewHolder(mContext, parent);
                    break;
                case viewType_tilte:
                    holder = new TitleViewHolder(mContext, parent);
                    break;
                default:
                    // Unknown types fall back to a banner holder, so creation never returns null.
                    holder = new SpecialItemViewHolder(mContext, parent);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case viewType_topicItem:
                    final SpecialItemViewHolder specialItemViewHolder = (SpecialItemViewHolder) holder;
                    // Position 1 maps to list index 0 because the title sits at 0.
                    final Special special = specialList.get(position - 1);
                    specialItemViewHolder.setData(special);
                    specialItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSpecialItemClickListener != null) {
                                onSpecialItemClickListener.onItemClick(special);
                            }
                        }
                    });
                    break;

                case viewType_tilte:
                    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

                    // The title text comes from the last bean passed to setData.
                    titleViewHolder.setTitleAndBandDrawable(preHomeShowBean.getTitle(), R.drawable.icon_remen);
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The literal 1 equals viewType_topicItem, so every position except 0 is a banner.
            int viewType = 1;
            if (position == 0) {
                viewType = viewType_tilte;
            }

            return viewType;
        }

        @Override
        public int getItemCount() {
            //多一个一个列表标题
            return specialList.size() + 1;
        }
    }

    /**
     * Replaced with a freshly parsed list each time setData gets a different bean.
     */
    private List<Special> specialList;

    public interface OnSpecialItemClickListener {
        void onItemClick(Special special);
    }

    /**
     * The last bean bound, compared by reference, so passing the same instance again skips
     * parsing, resizing and notifying.
     */
    private HomeShowBean preHomeShowBean;

    private OnSpecialItemClickListener onSpecialItemClickListener;

    public void setOnSpecialItemClickListener(OnSpecialItemClickListener onSpecialItemClickListener) {
        this.onSpecialItemClickListener = onSpecialItemClickListener;
    }


    public SpecialViewHolder(Context mContext, ViewGroup parent) {
        this(LayoutInflater.from(mContext).inflate(R.layout.item_commonview_homeshow_adapter, parent, false));
        this.mContext = mContext;
    }

    public SpecialViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_item_topicview_homeshowadapter);
    }

    public void setData(HomeShowBean homeShowBean) {

        //UI加载优化,当列表变化时再请求更新数据
        if (homeShowBean == null) {
            // A null bean collapses the whole item to 0 by 0.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        } else {
            if (homeShowBean != preHomeShowBean) {
                specialList = homeShowBean.getJsonArray(Special.class);
                int itemCount = specialList.size();
                int screenWidth = GlobalContext.getInstance().getScreenWidth();
                // Each banner counts as 40% of the screen width, rounded, times the number of
                // specials; a 1080 px width with 3 specials gives 432 each and 1296 in all, before
                // 90 dp is added.
                int height = (int) (screenWidth * 0.4 + 0.5) * itemCount;

                height += DensityUtil.dip2px(mContext, 90);

                //根据条目数量动态设置列表高度
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = height;
                recyclerView.setLayoutParams(layoutParams);

                // The first bind creates the adapter and a vertical LinearLayoutManager; later
                // binds only notify, because the adapter reads specialList directly.
                if (adapter == null) {
                    adapter = new SpecialViewAdapter();
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    adapter.notifyDataSetChanged();
                }
                preHomeShowBean = homeShowBean;
            }
        }

    }

}
