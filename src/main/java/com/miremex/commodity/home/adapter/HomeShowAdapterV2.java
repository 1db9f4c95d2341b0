/*
 * Feeds a RecyclerView for a home screen: header rows built from homeShowBeanList come first, then
 * one row per InfoListModel, then a single footer row whenever any InfoListModel exists.
 * getItemViewType takes a header row's type from its bean and gives commodity rows type 3 and the
 * footer type 8 by position; onCreateViewHolder maps those numbers to holder classes.
 * onBindViewHolder then dispatches on the holder's class to a binder that reads the matching list
 * entry and forwards clicks to one shared OnItemClickListener. The adapter keeps the last bound
 * promotion view and the created footer holder so the host can start or stop the promotion view
 * and show footer loading states.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.home.brandexclusive.ExclusiveItemViewHolder;
import com.miremex.commodity.home.brandexclusive.LoadMoreExclusiveViewHolder;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.commodity.home.specialview.SpecialViewHolder;
import com.miremex.commodity.topic.TopicRecyclerAdapter;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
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

public class HomeShowAdapterV2 extends RecyclerView.Adapter {

    /**
     * Header rows; positions 0 to size-1 map straight onto this list, so its size is also the
     * offset where commodity rows begin.
     */
    public List<BaseHomeBean> homeShowBeanList;

    private Context mContext;
    /**
     * Commodity rows shown after the header rows; a row's index here is its position minus
     * homeShowBeanList.size().
     */
    public List<InfoListModel> infoListModelList;

    /**
     * Null until setOnItemClickListener is called; every click handler checks for null, so clicks
     * before registration are silently dropped.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Set on each promotion bind and read by onPause, onResume and getPromotionRecycleView; it
     * stays null until a promotion row has been bound.
     */
    private PromotionRecycleView promotionRecycleView;
    /**
     * Captured when a type 8 holder is created so startLoading and loadTimeout can reach the
     * footer without a position lookup.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;
    /**
     * One instance, created lazily and shared by every exclusive row; its main image is reset to
     * the asset image on each bind.
     */
    private listRecommendInfo loadMoreRecommendInfo;

    private List<Integer> exclusiveViewHeight;

    /**
     * Both lists start empty, so getItemCount is 0 and the adapter can be attached before any data
     * arrives.
     */
    public HomeShowAdapterV2(Context mContext) {
        this.mContext = mContext;
        infoListModelList = new ArrayList<>();
        homeShowBeanList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder viewHolder = null;

        // Types 3 and 8 are also assigned by position in getItemViewType, for commodity rows and
        // the footer; the other numbers come from each bean's getViewType.
        switch (viewType) {
            case 1:
                DebugUtil.i("PromotionViewHolder");
                viewHolder = new PromotionViewHolder(mContext);
                break;

            case 2:
                DebugUtil.i("MainMenuViewHolder");
                viewHolder = new MainMenuViewHolder(mContext);
                break;

            case 3: //推荐数据
                DebugUtil.i("CommodityGridViewHolder");
                viewHolder = new CommodityGridViewHolder(mContext, parent);
                break;
            case 4:
                DebugUtil.i("SpecialViewHolder");
                viewHolder = new SpecialViewHolder(mContext, parent);
                break;
            case 5:
                DebugUtil.i("ExclusiveViewHolder");
                viewHolder = new ExclusiveItemViewHolder(mContext, parent);
                break;
            case 6:
                DebugUtil.i("NewestOrderViewHolder");
                viewHolder = new NewestOrderViewHolder(mContext, parent);
                break;

            case 7:
                viewHolder = new RecForYouViewHolder(mContext, parent);
                break;

            case 8: // footer
                viewHolder = new LoadMoreFooterViewHolder(mContext, parent);
                // If a new footer holder is created later, this field moves to the newest one.
                loadMoreFooterViewHolder = (LoadMoreFooterViewHolder) viewHolder;
                break;

            case 9:
                viewHolder = new TitleViewHolder(mContext, parent);
                break;

            case 10:
                viewHolder = new LoadMoreExclusiveViewHolder(mContext, parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class rather than view type; RecForYouViewHolder and
        // LoadMoreFooterViewHolder have no branch, so nothing of theirs is bound here.
        if (holder instanceof PromotionViewHolder) {
            onBindPromotionViewHolder((PromotionViewHolder) holder, position);
        } else if (holder instanceof MainMenuViewHolder) {
            onBindMainMenuViewHolder((MainMenuViewHolder) holder, position);
        } else if (holder instanceof CommodityGridViewHolder) { //推荐
            onBindCommodityGridViewHolder((CommodityGridViewHolder) holder, position);
        } else if (holder instanceof SpecialViewHolder) {
            onBindSpecialViewHolder((SpecialViewHolder) holder, position);
        } else if (holder instanceof ExclusiveItemViewHolder) {
            onBindExclusiveItemViewHolder((ExclusiveItemViewHolder) holder, position);
        } else if (holder instanceof NewestOrderViewHolder) {
            onBindNewestOrderViewHolder((NewestOrderViewHolder) holder, position);
        } else if (holder instanceof TitleViewHolder) {
            onBindTitleViewHolder((TitleViewHolder) holder, position);
        } else if (holder instanceof LoadMoreExclusiveViewHolder) {
            onBindLoadMoreExclusiveViewHolder((LoadMoreExclusiveViewHolder) holder, position);
        }
    }

    private void onBindLoadMoreExclusiveViewHolder(LoadMoreExclusiveViewHolder holder, int position) {
        // The bean at this position must be a HomeShowBean, or the cast throws ClassCastException;
        // its title becomes the argument of the load-more callback.
        final HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveLoadMoreClick(homeShowBean.getTitle());
                }
            }
        });
    }

    private void onBindTitleViewHolder(TitleViewHolder titleViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        titleViewHolder.setTitle(homeShowBean.getTitle());
        titleViewHolder.setBandDrawable(R.color.lightblue);
    }

    private void onBindExclusiveItemViewHolder(ExclusiveItemViewHolder exclusiveItemViewHolder, int position) {
        // Asset image used for the extra tile that ExclusiveItemViewHolder receives alongside the
        // brand data.
        String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";
        if (loadMoreRecommendInfo == null) {
            loadMoreRecommendInfo = new listRecommendInfo();
        }
        loadMoreRecommendInfo.setStrMainImage(loadMoreImageUrl);
        // Rows of this type must hold a BrandExclusiveBean rather than a HomeShowBean.
        final BrandExclusiveBean brandExclusiveBean = (BrandExclusiveBean) homeShowBeanList.get(position);
        exclusiveItemViewHolder.setData(brandExclusiveBean, loadMoreRecommendInfo);

        exclusiveItemViewHolder.topic_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                }
            }
        });
        exclusiveItemViewHolder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new TopicRecyclerAdapter.OnClickTopicRecyclerListener() {
            @Override
            public void onItemClick(listRecommendInfo listRecommendInfo) {
                if (mOnItemClickListener != null) {
                    // An info ID of 0 sends the click to the brand-level handler; any other ID is
                    // reported as a commodity click.
                    if (listRecommendInfo.getiInfoID() != 0) {
                        mOnItemClickListener.onExclusiveCommodityClick(listRecommendInfo);
                    } else {
                        mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                    }
                }
            }
        });
    }

    private void onBindSpecialViewHolder(SpecialViewHolder specialViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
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

    private void onBindPromotionViewHolder(PromotionViewHolder promotionViewHolder, int position) {
        HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        // With several promotion rows, only the one bound last is held, and onPause and onResume
        // act on that one alone.
        promotionRecycleView = promotionViewHolder.promotionRecycleView;

        // initViews runs on every bind before setData, since a recycled holder may still carry the
        // previous row's state.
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
        // The menu entries are parsed from the bean through getJsonArray with MainMenuModel as the
        // element class; the list cast is unchecked.
        List<MainMenuModel> mainMenuModelList = (List<MainMenuModel>) ((HomeShowBean) homeShowBeanList.
                get(position)).getJsonArray(MainMenuModel.class);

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

    private void onBindCommodityGridViewHolder(CommodityGridViewHolder commodityGridViewHolder, int position) { //推荐数据
        // Example: with 5 header beans, position 5 reads info index 0 and position 8 reads index
        // 3.
        final InfoListModel infoListModel = infoListModelList.get(position - homeShowBeanList.size());
        commodityGridViewHolder.setDatas(infoListModel);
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
        HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        newestOrderViewHolder.setData(homeShowBean);
        newestOrderViewHolder.setOnNewestItemClickListener(new NewestOrderViewHolder.OnNewestItemClickListener() {
            @Override
            public void onItemClick(NewestOrderBean newestOrderBean) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNewestOrderItemClick(newestOrderBean);
                }
            }

            @Override
            public void onLoadMoreItemClick() {
                if (mOnItemClickListener != null) {
                    // The load-more callback for this row always receives this fixed title string
                    // rather than a title from the bean.
                    mOnItemClickListener.onNewestOrderLoadMoreItemClick("最新订单");
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = 0;

        // Example: 3 beans and 4 infos give 8 items: positions 0 to 2 take their beans' types, 3
        // to 6 get type 3 and 7 gets footer type 8. With no infos, the count equals the bean
        // count, so only this first branch is reached.
        if (position <= homeShowBeanList.size() - 1) {
            BaseHomeBean homeShowBean = homeShowBeanList.get(position);
            viewType = homeShowBean.getViewType();
        } else if (position == getItemCount() - 1) {
            // footer
            viewType = 8;
        } else if (position > homeShowBeanList.size() - 1) {
            // commodity grid
            viewType = 3;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {

        int footerCount = 0;
        // The footer row exists only while at least one commodity item is present.
        if (infoListModelList.size() > 0) {
            footerCount = 1;
        }
        int itemCount = homeShowBeanList.size() + infoListModelList.size() + footerCount;
        return itemCount;
    }

    public List<InfoListModel> getInfoListModelList() {
        return infoListModelList;
    }

    public void setHomeShowBeanList(List<BaseHomeBean> homeShowBeanList) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until it is set again.
        this.homeShowBeanList.clear();
        this.homeShowBeanList.addAll(homeShowBeanList);

        // A fresh height list is started for each new set of header beans.
        exclusiveViewHeight = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<BaseHomeBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.clear();
        this.infoListModelList.addAll(infoListModelList);
        // An odd count is padded by repeating the first item, for example 7 items become 8 with
        // item 0 shown twice; an empty list is even, so get(0) is never reached for it.
        if (this.infoListModelList.size() % 2 != 0) {
            this.infoListModelList.add(infoListModelList.get(0));
        }
        notifyDataSetChanged();
    }

    public void addInfoListModelList(List<InfoListModel> infoListModelList) {
        // Appends with no padding, so after this the count can be odd.
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }

    public PromotionRecycleView getPromotionRecycleView() {
        return promotionRecycleView;
    }

    /**
     * Meant to be called from the host's pause step; it does nothing until a promotion row has
     * been bound.
     */
    public void onPause() {
        if (promotionRecycleView != null) {
            promotionRecycleView.stop();
        }
    }

    /**
     * Counterpart of onPause, restarting the same remembered promotion view.
     */
    public void onResume() {
        if (promotionRecycleView != null) {
            promotionRecycleView.start();
        }
    }

    /**
     * One callback per clickable element of the home rows; the adapter only forwards to it and
     * handles no clicks itself.
     */
    public interface OnItemClickListener {
        void onPromotionViewItemClick(int position, PromotionModel promotionModel);

        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);

        void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo);

        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);

        void onNewestOrderLoadMoreItemClick(String title);

        void onExclusiveLoadMoreClick(String title);

        void onCommodityViewItemClick(InfoListModel infoListModel);

        void onSpecialViewItemClick(Special special);
    }

    /**
     * Does nothing until a footer holder has been created, which needs at least one commodity item
     * and the footer row to have been laid out.
     */
    public void startLoading() {

        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.startLoading();
        }
    }

    /**
     * Shows the timeout state on the same remembered footer holder and, like startLoading, does
     * nothing before one exists.
     */
    public void loadTimeout() {

        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadTimeout();
        }
    }
}
