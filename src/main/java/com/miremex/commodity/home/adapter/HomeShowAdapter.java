/*
 * Feeds a RecyclerView a home screen built from four sections in a row: one row per HomeShowBean,
 * whose own view type picks its holder; a single recommend-title row; one row per InfoListModel;
 * and a load-more footer that exists only when that list is non-empty. getItemViewType and
 * getItemCount derive this layout from the two list sizes alone. onCreateViewHolder builds the
 * holder for each type, and onBindViewHolder dispatches by holder class to a bind helper that
 * fills it and forwards its clicks to one shared OnItemClickListener. The adapter also keeps the
 * last bound promotion carousel and the created footer holder, so callers can pause the carousel
 * and drive the footer's loading state.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.commodity.home.brandexclusive.ExclusiveViewHolder;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.commodity.home.specialview.SpecialViewHolder;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.widget.homemenuview.HomeMenuView;
import com.miremex.widget.promotionview.PromotionRecycleView;
import com.miremex.widget.recyclerview.LoadMoreFooterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeShowAdapter extends RecyclerView.Adapter {
    /**
     * Types 7 and 8 are never read from a bean: getItemViewType assigns them, and type 3, by
     * position. The remaining types come from HomeShowBean.getViewType.
     */
    public static final int ViewType_PromotionView = 1;
    public static final int ViewType_MainMenuView = 2;
    public static final int ViewType_CommodityView = 3;
    public static final int ViewType_SpecialView = 4;
    public static final int ViewType_ExclusiveView = 5;
    public static final int ViewType_NewestOrderView = 6;
    public static final int ViewType_RecForYouTitle = 7;
    public static final int ViewType_LoadMore = 8;

    /**
     * The setters clear and refill these same list instances, so a list obtained from a getter
     * stays the adapter's live list.
     */
    public List<HomeShowBean> homeShowBeanList;
    public List<InfoListModel> infoListModelList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set on every promotion bind, so it refers to the most recently bound carousel. It stays null
     * until then, which turns onPause and onResume into no-ops.
     */
    private PromotionRecycleView promotionRecycleView;
    /**
     * Captured when the footer holder is created, not when it is bound. It stays null until a
     * footer row has been created.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;
    private List<Integer> exclusiveViewHeight;

    /**
     * Each click handler reads this field at click time, so a listener set after binding still
     * receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Both lists start empty, so before any setter runs the adapter reports a single row: the
     * title.
     */
    public HomeShowAdapter(Context context) {
        mContext = context;
        infoListModelList = new ArrayList<InfoListModel>();
        homeShowBeanList = new ArrayList<HomeShowBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ViewType_PromotionView:
                DebugUtil.i("PromotionViewHolder");
                viewHolder = new PromotionViewHolder(mContext);
                break;
            case ViewType_MainMenuView:
                DebugUtil.i("MainMenuViewHolder");
                viewHolder = new MainMenuViewHolder(mContext);
                break;
            case ViewType_CommodityView:
                DebugUtil.i("CommodityGridViewHolder");
                viewHolder = new CommodityGridViewHolder(mContext, parent);
                break;
            case ViewType_SpecialView:
                DebugUtil.i("SpecialViewHolder");
                viewHolder = new SpecialViewHolder(mContext, parent);
                break;
            case ViewType_ExclusiveView:
                DebugUtil.i("ExclusiveViewHolder");
                viewHolder = new ExclusiveViewHolder(mContext, parent);
                break;
            case ViewType_NewestOrderView:
                DebugUtil.i("NewestOrderViewHolder");
                viewHolder = new NewestOrderViewHolder(mContext,parent);
                break;
            case ViewType_RecForYouTitle:
                viewHolder = new RecForYouViewHolder(mContext, parent);
                break;
            case ViewType_LoadMore:
                viewHolder = new LoadMoreFooterViewHolder(mContext, parent);
                // Kept so startLoading and loadTimeout can reach the footer later. If the footer
                // is created again, the newest holder replaces the old reference.
                loadMoreFooterViewHolder = (LoadMoreFooterViewHolder) viewHolder;
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, not by viewType. Title and footer holders match no branch
        // and are left as they were created.
        if (holder instanceof PromotionViewHolder) {
            onBindPromotionViewHolder((PromotionViewHolder) holder, position);
        } else if (holder instanceof MainMenuViewHolder) {
            onBindMainMenuViewHolder((MainMenuViewHolder) holder, position);
        } else if (holder instanceof CommodityGridViewHolder) {
            onBindCommodityGridViewHolder((CommodityGridViewHolder) holder, position);
        } else if (holder instanceof SpecialViewHolder) {
            onBindSpecialViewHolder((SpecialViewHolder) holder, position);
        } else if (holder instanceof ExclusiveViewHolder) {
            onBindExclusiveViewHolder((ExclusiveViewHolder) holder, position);
        } else if (holder instanceof NewestOrderViewHolder) {
            onBindNewestOrderViewHolder((NewestOrderViewHolder) holder, position);
        }

    }

    private void onBindExclusiveViewHolder(ExclusiveViewHolder exclusiveViewHolder, int position) {
        // Final so the load-more callback below can pass this bean's title when it is clicked.
        final HomeShowBean homeShowBean = homeShowBeanList.get(position);
        exclusiveViewHolder.setData(homeShowBean);
        // A new listener is set on every bind, so a recycled holder forwards clicks for the bean
        // it currently shows.
        exclusiveViewHolder.setOnExclusiveViewClickListener(new ExclusiveViewHolder.OnExclusiveViewClickListener() {
            @Override
            public void onMainImageClick(BrandExclusiveBean brandExclusiveBean) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                }
            }

            @Override
            public void onCommodityItemClick(listRecommendInfo listRecommendInfo) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveCommodityClick(listRecommendInfo);
                }
            }

            @Override
            public void onLoadMoreExclusiveButtonClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveLoadMoreClick(homeShowBean.getTitle());
                }
            }
        });
    }

    private void onBindSpecialViewHolder(SpecialViewHolder specialViewHolder, int position) {
        final HomeShowBean homeShowBean = homeShowBeanList.get(position);
        specialViewHolder.setData(homeShowBean);
        specialViewHolder.setOnSpecialItemClickListener(new SpecialViewHolder.OnSpecialItemClickListener() {
            @Override
            public void onItemClick(Special special) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSpecialViewItemClick(special);
                }
            }
        });
    }

    private void onBindPromotionViewHolder(final PromotionViewHolder promotionViewHolder, int position) {
        HomeShowBean homeShowBean = homeShowBeanList.get(position);
        // Remember this carousel so onPause and onResume can stop and start it.
        promotionRecycleView = promotionViewHolder.promotionRecycleView;
        // initViews is called before setData on every bind, including rebinds of a recycled
        // holder.
        promotionViewHolder.promotionRecycleView.initViews();
        promotionViewHolder.promotionRecycleView.setData(homeShowBean);
        promotionViewHolder.promotionRecycleView.setOnItemClickListener(new PromotionRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PromotionModel promotionModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPromotionViewItemClick(position, promotionModel);
                }
            }
        });
    }

    private void onBindMainMenuViewHolder(MainMenuViewHolder mainMenuViewHolder, int position) {
        // getJsonArray's result is cast through a raw List, so the element type is not checked at
        // this point.
        List<MainMenuModel> mainMenuModelList = (List) homeShowBeanList.get(position).getJsonArray(MainMenuModel.class);
        mainMenuViewHolder.mainMenuView.initViews();
        mainMenuViewHolder.mainMenuView.setData(mainMenuModelList);
        mainMenuViewHolder.mainMenuView.setOnItemClickListener(new HomeMenuView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MainMenuModel mainMenuModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMainViewItemClick(position, mainMenuModel);
                }
            }
        });
    }

    private void onBindCommodityGridViewHolder(CommodityGridViewHolder commodityGridViewHolder, int position) {
        // Commodity rows come after the beans and the title row, so the index is position minus
        // the bean count minus one. With 5 beans, position 6 maps to index 0.
        final InfoListModel infoListModel = infoListModelList.get(position - homeShowBeanList.size() - 1);
        commodityGridViewHolder.setDatas(infoListModel);
        // The click handler captures this row's model. A rebind installs a new handler for the new
        // model.
        commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommodityViewItemClick(infoListModel);
                }
            }
        });
    }

    private void onBindNewestOrderViewHolder(NewestOrderViewHolder newestOrderViewHolder, int position) {
        HomeShowBean homeShowBean = homeShowBeanList.get(position);
        newestOrderViewHolder.setData(homeShowBean);
        newestOrderViewHolder.setOnNewestItemClickListener(new NewestOrderViewHolder.OnNewestItemClickListener() {
            @Override
            public void onItemClick(NewestOrderBean newestOrderBean) {
               if (mOnItemClickListener!=null){
                   mOnItemClickListener.onNewestOrderItemClick(newestOrderBean);
               }
            }

            @Override
            public void onLoadMoreItemClick() {
                if (mOnItemClickListener!=null){
                    // Unlike the exclusive section, which passes its bean's title, this passes a
                    // fixed string as the title.
                    mOnItemClickListener.onNewestOrderLoadMoreItemClick("最新订单");
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Leading range: positions 0 to size-1 take the view type stored in their bean.
        if (position <= homeShowBeanList.size() - 1) {
            HomeShowBean homeShowBean = homeShowBeanList.get(position);
            viewType = homeShowBean.getViewType();
        } else if (position == homeShowBeanList.size()) {
            viewType = ViewType_RecForYouTitle;
        } else if (position == getItemCount() - 1) {
            viewType = ViewType_LoadMore;
        } else if (infoListModelList.size() > 0) {
            viewType = ViewType_CommodityView;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        //loadMore
        int footerCount = 0;
        // The footer row exists only when there are info rows.
        if (infoListModelList.size() > 0) {
            footerCount = 1;
        }
        // The count adds the beans, the info items, the always-present title row and the optional
        // footer. 5 beans and 4 items give 5+4+1+1 = 11, while 5 beans and no items give 6.
        int itemCount = homeShowBeanList.size() + infoListModelList.size() + 1 + footerCount;
        return itemCount;
    }

    public List<InfoListModel> getInfoListModelList() {
        return infoListModelList;
    }

    public void setHomeShowBeanList(List<HomeShowBean> homeShowBeanList) {
        this.homeShowBeanList.clear();
        this.homeShowBeanList.addAll(homeShowBeanList);
        // Replaced with a fresh empty list each time the bean list is set.
        exclusiveViewHeight = new ArrayList<>();
        // A full refresh is used because every later section shifts when the bean count changes.
        notifyDataSetChanged();
    }

    public List<HomeShowBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.clear();
        this.infoListModelList.addAll(infoListModelList);
        // An odd count is padded by appending the first given item again, so 5 items become 6. An
        // empty list is even and gets nothing added.
        if (this.infoListModelList.size() % 2 != 0) {
            this.infoListModelList.add(infoListModelList.get(0));
        }
        notifyDataSetChanged();
    }

    public void addInfoListModelList(List<InfoListModel> infoListModelList) {
        // Appends without the odd-count padding that setInfoListModelList applies, then refreshes
        // all rows.
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }


    /**
     * 获取轮播广告，控制onPause，onResume
     */
    public PromotionRecycleView getPromotionRecycleView() {
        return promotionRecycleView;
    }

    /**
     * Stops the most recently bound carousel, if one has been bound.
     */
    public void onPause() {
        if (promotionRecycleView != null) {
            promotionRecycleView.stop();
        }
    }

    /**
     * Restarts the most recently bound carousel, if one has been bound.
     */
    public void onResume() {
        if (promotionRecycleView != null) {
            promotionRecycleView.start();
        }
    }

    /**
     * Forwards to the footer holder only once one has been created. Before that the call does
     * nothing.
     */
    public void startLoading() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.startLoading();
        }
    }

    /**
     * Same guard as startLoading: this has no effect until a footer holder exists.
     */
    public void loadTimeout() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadTimeout();
        }
    }


    /**
     * There is one callback per clickable part of each section. The adapter calls these only when
     * a listener has been set, and the title and footer rows have no callback here.
     */
    public interface OnItemClickListener {
        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onPromotionViewItemClick(int position, PromotionModel promotionModel);

        void onCommodityViewItemClick(InfoListModel infoListModel);

        void onSpecialViewItemClick(Special special);

        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);

        void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo);

        /**
         * Receives the title of the exclusive bean whose load-more button was clicked.
         */
        void onExclusiveLoadMoreClick(String title);

        //最新订单图片点击事件
        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);

        /**
         * The adapter always passes the same fixed string here, not a bean's title.
         */
        void onNewestOrderLoadMoreItemClick(String title);
    }

}
