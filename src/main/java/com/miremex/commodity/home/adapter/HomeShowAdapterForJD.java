/*
 * Feeds a RecyclerView home screen whose rows are, in order: one row per HomeShowBean top module,
 * a "recommended for you" title row, the InfoListModel products (padded for two-column display),
 * and a load-more footer that exists only when there are products. getItemCount and
 * getItemViewType work out that layout from the two list sizes. onCreateViewHolder builds a holder
 * for each type, and onBindViewHolder picks a per-module bind method by holder class; each bind
 * method hands data to the holder and forwards its clicks to the single OnItemClickListener. The
 * promotion carousel and the footer holder are kept in fields, so onPause/onResume and
 * startLoading/loadTimeout can reach them; until they exist, those calls do nothing.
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

/**
 * 首页的adapter
 * 顶部模块、为你推荐标题、两列商品列表和加载更多的footer
 */
public class HomeShowAdapterForJD extends RecyclerView.Adapter {

    /**
     * Null until setOnItemClickListener is called. Every forwarding callback checks it at click
     * time, so clicks before a listener is set are dropped, and a listener set after binding still
     * receives later clicks.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //样式--描述
    public static final int ViewType_PromotionView = 1;//轮播顶部
    /**
     * Values 1 to 8 are what getItemViewType returns and what onCreateViewHolder switches on.
     */
    public static final int ViewType_MainMenuView = 2;//主菜单
    public static final int ViewType_CommodityView = 3;//商品列表两列显示
    public static final int ViewType_SpecialView = 4;//专题展示
    public static final int ViewType_ExclusiveView = 5;//品牌进口-为你推荐
    public static final int ViewType_NewestOrderView = 6;//最新成交订单
    public static final int ViewType_RecForYouTitle = 7;//为您推荐的标题
    public static final int ViewType_LoadMore = 8;//加载更多的footer

    /**
     * Passed to every holder constructor in onCreateViewHolder.
     */
    private Context mContext;

    /**
     * 顶部和icon等其他的数据
     */
    public List<HomeShowBean> homeShowBeanList;

    /**
     * 为您推荐的数据
     */
    public List<InfoListModel> infoListModelList;
    /**
     * Replaced with a new empty list on every setHomeShowBeanList call.
     */
    private List<Integer> exclusiveViewHeight;//品牌进口-为你推荐的高度
    /**
     * Carousel of the most recently bound promotion row; null until one is bound, which is why
     * onPause and onResume check it.
     */
    private PromotionRecycleView promotionRecycleView;

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    public List<InfoListModel> getInfoListModelList() {
        return infoListModelList;
    }

    /**
     * Copies the modules into the adapter's own list instead of keeping the caller's reference,
     * then redraws everything. The module count shifts the positions of the title, the products
     * and the footer.
     */
    public void setHomeShowBeanList(List<HomeShowBean> homeShowBeanList) {
        this.homeShowBeanList.clear();
        this.homeShowBeanList.addAll(homeShowBeanList);
        exclusiveViewHeight=new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Replaces the products. When the count is odd, the first product is appended again so the
     * last row is full: 5 products become 6, with product 0 repeated at index 5. An empty list
     * stays empty, so no footer is shown.
     */
    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.clear();
        this.infoListModelList.addAll(infoListModelList);
        //两列显示,数量为奇数时补上第一个
        if ((this.infoListModelList.size() % 2) != 0) {
            this.infoListModelList.add(infoListModelList.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page without the odd-count padding that setInfoListModelList applies. The
     * footer stays last because getItemViewType places it at getItemCount() - 1.
     */
    public void addInfoListModelList(List<InfoListModel> infoListModelList){
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }

    public PromotionRecycleView getPromotionRecycleView() {
        return promotionRecycleView;
    }

    /**
     * Both lists start empty, so at first the adapter shows only the title row (item count 1).
     */
    public HomeShowAdapterForJD(Context mContext) {
        this.mContext = mContext;
        this.infoListModelList = new ArrayList<>();
        this.homeShowBeanList = new ArrayList<>();
    }

    /**
     * item的点击回调接口
     */
    public interface OnItemClickListener {

        //轮播顶部
        void onPromotionViewItemClick(int position, PromotionModel model);

        //主菜单栏
        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        //商品列表两列显示
        void onCommodityViewItemClick(InfoListModel infoListModel);

        //专题
        void onSpecialViewItemClick(Special special);

        //品牌进口
        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);//品牌进口--进入品牌活动

        void onExclusiveCommodityClick(listRecommendInfo recommendInfo);//品牌进口--进入商品详情

        void onExclusiveLoadMoreClick(String title);//品牌进口--进入加载更多界面

        //最新成交订单
        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);

        /**
         * Receives a fixed title string from the newest-order module's load-more entry.
         */
        void onNewestOrderLoadMoreItemClick(String s);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Special and exclusive rows are created with their views set to GONE, so they take no space
     * unless something makes them visible again. The footer holder is stored so that startLoading
     * and loadTimeout can drive it; each new footer creation replaces the stored one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ViewType_CommodityView:
                DebugUtil.i("CommodityGridViewHolder");
                viewHolder = new CommodityGridViewHolder(mContext, parent);
                break;
            case ViewType_SpecialView:
                DebugUtil.i("SpecialViewHolder");
                viewHolder = new SpecialViewHolder(mContext, parent);
                viewHolder.itemView.setVisibility(View.GONE);
                break;
            case ViewType_MainMenuView:
                DebugUtil.i("MainMenuViewHolder");
                viewHolder = new MainMenuViewHolder(mContext);
                break;
            case ViewType_PromotionView:
                DebugUtil.i("PromotionViewHolder");
                viewHolder = new PromotionViewHolder(mContext);
                break;
            case ViewType_ExclusiveView:
                DebugUtil.i("ExclusiveViewHolder");
                viewHolder = new ExclusiveViewHolder(mContext, parent);
                viewHolder.itemView.setVisibility(View.GONE);
                break;
            case ViewType_NewestOrderView:
                DebugUtil.i("NewestOrderViewHolder");
                viewHolder = new NewestOrderViewHolder(mContext, parent);
                break;
            case ViewType_RecForYouTitle:
                viewHolder = new RecForYouViewHolder( mContext, parent);
                break;

            case ViewType_LoadMore:
                viewHolder = new LoadMoreFooterViewHolder(mContext, parent);
                loadMoreFooterViewHolder = (LoadMoreFooterViewHolder) viewHolder;
                break;
        }

        return viewHolder;
    }

    /**
     * Null until the first footer is created, which happens only after products have been set.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;

    /**
     * Dispatches on the holder's class, not on the view type. Title and footer holders match no
     * branch and get no data here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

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
        HomeShowBean homeShowBean=null;
        exclusiveViewHolder.setData(homeShowBean);
        // A new forwarding listener is attached on every bind, replacing the one set for the
        // holder's previous position.
        exclusiveViewHolder.setOnExclusiveViewClickListener(
                new ExclusiveViewHolder.OnExclusiveViewClickListener() {
            @Override
            public void onMainImageClick(BrandExclusiveBean brandExclusiveBean) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
            }

            @Override
            public void onCommodityItemClick(listRecommendInfo listRecommendInfo) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveCommodityClick(listRecommendInfo);
            }

            @Override
            public void onLoadMoreExclusiveButtonClick() {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveLoadMoreClick(homeShowBean.getTitle());
            }
        });
    }

    private void onBindNewestOrderViewHolder(NewestOrderViewHolder newestOrderViewHolder, int position) {
        // Modules occupy positions 0 to size - 1, so the adapter position is also the index into
        // homeShowBeanList.
        HomeShowBean homeShowBean=homeShowBeanList.get(position);
        newestOrderViewHolder.setData(homeShowBean);
        newestOrderViewHolder.setOnNewestItemClickListener(
                new NewestOrderViewHolder.OnNewestItemClickListener() {
                    @Override
                    public void onItemClick(NewestOrderBean newestOrderBean) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onNewestOrderItemClick(newestOrderBean);
                    }

                    @Override
                    public void onLoadMoreItemClick() {
                        // Sends a fixed title rather than anything read from the bean.
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onNewestOrderLoadMoreItemClick("最新订单");
                    }
                });
    }

    private void onBindSpecialViewHolder(SpecialViewHolder specialViewHolder, int position) {
        HomeShowBean homeShowBean = null;

        specialViewHolder.setData(homeShowBean);
        specialViewHolder.setOnSpecialItemClickListener(new SpecialViewHolder.OnSpecialItemClickListener() {
            @Override
            public void onItemClick(Special special) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onSpecialViewItemClick(special);
            }
        });
    }

    private void onBindPromotionViewHolder(PromotionViewHolder promotionViewHolder, int position) {

        //获取主数据
        HomeShowBean homeShowBean = homeShowBeanList.get(position);

        // Kept for onPause/onResume. If there are several promotion modules, only the last one
        // bound is stopped and started.
        promotionRecycleView=promotionViewHolder.promotionRecycleView;
        // initViews runs before setData on every bind, including rebinds of a recycled holder.
        promotionViewHolder.promotionRecycleView.initViews();
        promotionViewHolder.promotionRecycleView.setData(homeShowBean);

        promotionViewHolder.promotionRecycleView.setOnItemClickListener(new PromotionRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PromotionModel model) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onPromotionViewItemClick(position, model);
            }
        });
    }

    private void onBindMainMenuViewHolder(MainMenuViewHolder mainMenuViewHolder, int position) {
        HomeShowBean homeShowBean = homeShowBeanList.get(position);
        // Menu entries are read from the module bean as a list of MainMenuModel through
        // getJsonArray.
        List<MainMenuModel> mainMenuModelList = homeShowBean.getJsonArray(MainMenuModel.class);
        mainMenuViewHolder.mainMenuView.initViews();
        mainMenuViewHolder.mainMenuView.setData(mainMenuModelList);
        mainMenuViewHolder.mainMenuView.setOnItemClickListener(new HomeMenuView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, MainMenuModel mainMenuModel) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onMainViewItemClick(pos, mainMenuModel);
            }
        });
    }

    private void onBindCommodityGridViewHolder(CommodityGridViewHolder commodityGridViewHolder, int position) {

        //跳过顶部模块和为你推荐标题
        final InfoListModel infoListModel = infoListModelList.get(position - homeShowBeanList.size() - 1);
        commodityGridViewHolder.setDatas(infoListModel);
        commodityGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onCommodityViewItemClick(infoListModel);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Stays 0 when no branch below matches, including a module type none of the switch cases
        // covers.
        int type = 0;

        // The checks run in order: module rows, then the title at index size, then the footer at
        // the last position, then products. With no modules, size - 1 is -1, so position 0 falls
        // through to the title.
        if (position <= homeShowBeanList.size() - 1) {
            //小于数组长度的情况下，按模块类型显示顶部模块
            HomeShowBean homeShowBean = homeShowBeanList.get(position);
            // ModelType is an enum looked up by name. A type string with no matching constant
            // makes valueOf throw IllegalArgumentException.
            switch (HomeShowBean.ModelType.valueOf(homeShowBean.getModelType())) {
                case HotData:
                    type = ViewType_PromotionView;
                    break;
                case IcoData:
                    type = ViewType_MainMenuView;
                    break;
                case BrandExclusiveData:
                    type = ViewType_ExclusiveView;
                    break;
                case SpecialData:
                    type = ViewType_SpecialView;
                    break;
                case OrdersCommodityData:
                    type = ViewType_NewestOrderView;
                    break;
            }
        } else if (position == (homeShowBeanList.size())) {
            // With no products the item count equals the module count plus 1, so the title is also
            // the last row, and this branch wins over the footer check.
            type = ViewType_RecForYouTitle;//显示为你推荐标题
        } else if (position == getItemCount() - 1) {
            //最后的话,如果是有数据的情况下显示加载更多的footer
            type = ViewType_LoadMore;
        } else if (infoListModelList.size() > 0) {
            //显示为你推荐列表
            type = ViewType_CommodityView;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // The footer row is counted only when there are products.
        int lastSize = 0;
        if (infoListModelList.size() > 0) {
            //大于0的情况下显示footer
            lastSize = 1;
        }
        // The added 1 is the title row. For example, 3 modules and 6 products give 3 + 6 + 1 + 1 =
        // 11 rows: modules 0–2, title 3, products 4–9, footer 10.
        int itemCount = homeShowBeanList.size() + infoListModelList.size() + 1 + lastSize;
        return itemCount;
    }

    /**
     * Stops the carousel's automatic scrolling while the host is paused; does nothing before a
     * promotion row has been bound.
     */
    public void onPause() {
        if(promotionRecycleView!=null) {
            promotionRecycleView.stop();
        }

    }

    /**
     * Restarts the carousel stopped in onPause; does nothing if no promotion row has been bound
     * yet.
     */
    public void onResume(){
        if(promotionRecycleView!=null) {
            promotionRecycleView.start();
        }

    }

    /**
     * Forwards to the last footer holder created; does nothing until a footer exists.
     */
    public void startLoading() {
        if (loadMoreFooterViewHolder!=null)
            loadMoreFooterViewHolder.startLoading();
    }

    /**
     * Same forwarding as startLoading, for a timed-out load.
     */
    public void loadTimeout() {
        if (loadMoreFooterViewHolder!=null)
            loadMoreFooterViewHolder.loadTimeout();
    }
}
