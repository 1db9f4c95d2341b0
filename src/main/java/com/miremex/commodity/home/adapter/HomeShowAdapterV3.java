/*
 * Drives the home screen RecyclerView as one flat list: first the home section beans, each picking
 * its row type from its own view type code, then commodity rows from infoListModelList, then one
 * load-more footer. getItemViewType maps a position to a code, onCreateViewHolder builds the
 * holder for that code, and onBindViewHolder dispatches by holder class to a per-type bind method
 * that fills the row and routes its clicks to the single OnItemClickListener. The adapter also
 * keeps the last bound promotion carousel and the last created footer, so the host can pause or
 * resume the carousel and drive the footer's loading state.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveCommodityAdapter;
import com.miremex.commodity.home.brandexclusive.ExclusiveItemViewHolderV3;
import com.miremex.commodity.home.brandexclusive.LoadMoreExclusiveViewHolder;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.commodity.home.specialview.SpecialViewHolder;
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

public class HomeShowAdapterV3 extends RecyclerView.Adapter {

    /**
     * Home section beans, which fill the first positions; its size is also the offset at which
     * commodity rows start, so every position calculation below depends on it.
     */
    public List<BaseHomeBean> homeShowBeanList;

    /**
     * Commodity rows placed after the home beans; setInfoListModelList keeps its size even so the
     * items come in pairs.
     */
    public List<InfoListModel> infoListModelList;
    /**
     * Receives clicks from every row type; each handler checks it for null when the click happens,
     * so clicks before it is set are ignored, and setting it later also affects rows that are
     * already bound.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Carousel of the most recently bound promotion row, used by onPause, onResume and the getter;
     * null until such a row has been bound.
     */
    private PromotionRecycleView promotionRecycleView;
    /**
     * Most recently created footer holder, kept so startLoading and loadTimeout can reach it; null
     * until the footer is first created.
     */
    private LoadMoreFooterViewHolder loadMoreFooterViewHolder;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

//  品牌尖货 传进去的数据高度
    private List<Integer> exclusiveViewHeight;
    /**
     * Both lists start empty, so until data arrives the adapter shows only the footer.
     */
    public HomeShowAdapterV3(Context mContext) {
        this.mContext = mContext;
        infoListModelList = new ArrayList<>();
        homeShowBeanList = new ArrayList<>();
    }

    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Codes match getItemViewType: 3 for commodity rows and 8 for the footer are chosen by
        // position, and the other codes are whatever each home bean reports.
        switch (viewType) {
            case 1:
                DebugUtil.i("PromotionViewHolder");
                viewHolder = new PromotionViewHolder(mContext);
                break;
            case 2:
                DebugUtil.i("MainMenuViewHolder");
                viewHolder = new MainMenuViewHolder(mContext);
                break;
            case 3:
                DebugUtil.i("CommodityGridViewHolder");
                viewHolder = new CommodityGridViewHolder(mContext, parent);
                break;
            case 4:
                DebugUtil.i("SpecialViewHolder");
                viewHolder = new SpecialViewHolder(mContext, parent);
                break;
            case 5:
                DebugUtil.i("ExclusiveViewHolder");
                viewHolder = new ExclusiveItemViewHolderV3(mContext, parent);
                break;
            case 6:
                DebugUtil.i("NewestOrderViewHolder");
                viewHolder = new NewestOrderViewHolder(mContext, parent);
                break;
            case 7:
                viewHolder = new RecForYouViewHolder(mContext,parent);
                break;
            case 8:
                viewHolder = new LoadMoreFooterViewHolder(mContext, parent);
                // The footer is remembered so startLoading and loadTimeout can reach it; if
                // several footers are created, only the latest one is kept.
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; RecForYouViewHolder and the footer
        // match no branch and get no binding here.
        if (holder instanceof PromotionViewHolder) {
            onBindPromotionViewHolder((PromotionViewHolder) holder, position);
        } else if (holder instanceof MainMenuViewHolder) {
            onBindMainMenuViewHolder((MainMenuViewHolder) holder, position);
        } else if (holder instanceof CommodityGridViewHolder) {
            onBindCommodityGridViewHolder((CommodityGridViewHolder) holder, position);
        }  else if (holder instanceof SpecialViewHolder) {
            onBindSpecialViewHolder((SpecialViewHolder) holder, position);
        } else if (holder instanceof ExclusiveItemViewHolderV3) {
            onBindExclusiveItemViewHolder((ExclusiveItemViewHolderV3) holder, position);
        } else if (holder instanceof NewestOrderViewHolder) {
            onBindNewestOrderViewHolder((NewestOrderViewHolder) holder, position);
        } else if (holder instanceof TitleViewHolder) {
            onBindTitleViewHolder((TitleViewHolder) holder, position);
        } else if (holder instanceof LoadMoreExclusiveViewHolder) {
            onBindLoadMoreExclusiveViewHolder((LoadMoreExclusiveViewHolder) holder, position);
        }

    }

    //  加载更多品牌尖货
    private void onBindLoadMoreExclusiveViewHolder(final LoadMoreExclusiveViewHolder holder, int position) {
        final HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        // On tap, the bean's title is handed to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveLoadMoreClick(homeShowBean.getTitle());
            }
        });
    }

    // title 暂时只有品牌尖货
    private void onBindTitleViewHolder(TitleViewHolder titleViewHolder, final int position) {
        HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        titleViewHolder.setTitle(homeShowBean.getTitle());
        // The band image is always the brand-exclusive icon, whatever the bean holds.
        titleViewHolder.setBandDrawable(R.drawable.icon_brand_exclusive);
    }

    // 品牌尖货  Item
    private void onBindExclusiveItemViewHolder(ExclusiveItemViewHolderV3 holder, final int position) {

//        末尾的一个item隐藏分割线
        BaseHomeBean baseHomeBean = homeShowBeanList.get(position + 1);
        // The divider shows only when the next home bean is also an exclusive item (type 5), so
        // the last row in a run of exclusive items has none; e.g. types 5, 5, 10 at positions 3,
        // 4, 5 give position 3 a divider and position 4 none. This reads a bean after the current
        // one, so one must follow it.
        if (baseHomeBean.getViewType() != 5) {
            holder.divider_view.setVisibility(View.GONE);
        } else {
            holder.divider_view.setVisibility(View.VISIBLE);
        }

        // The bean is captured as final so the click handlers below report the item that was bound
        // here.
        final BrandExclusiveBean brandExclusiveBean = (BrandExclusiveBean) homeShowBeanList.get(position);
        holder.setData(brandExclusiveBean);
        holder.topic_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
            }
        });

        // Taps inside the nested commodity list: a product with a nonzero info id goes to
        // onExclusiveCommodityClick, while an id of 0 and the list's own load-more both fall back
        // to the same callback as tapping the header image.
        holder.topicRecyclerAdapter.setOnClickTopicRecyclerListener(new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
            @Override
            public void onItemClick(listRecommendInfo listRecommendInfo) {
                if (mOnItemClickListener != null) {
                    if (listRecommendInfo.getiInfoID() != 0) {
                        mOnItemClickListener.onExclusiveCommodityClick(listRecommendInfo);
                    } else {
                        mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                    }
                }
            }

            @Override
            public void onClickLoadMore() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onExclusiveImageClick(brandExclusiveBean);
                }
            }
        });
    }

    private void onBindSpecialViewHolder(SpecialViewHolder specialViewHolder, final int position) {
        final HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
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

    private void onBindPromotionViewHolder(PromotionViewHolder holder, final int position) {
        final HomeShowBean homeShowBean = (HomeShowBean) homeShowBeanList.get(position);
        // This carousel is kept so onPause, onResume and getPromotionRecycleView can reach it;
        // with more than one promotion row, only the latest bound one is kept.
        promotionRecycleView = holder.promotionRecycleView;
        // initViews runs before setData on every bind, including when a recycled holder is bound
        // again.
        holder.promotionRecycleView.initViews();
        holder.promotionRecycleView.setData(homeShowBean);

        holder.promotionRecycleView.setOnItemClickListener(new PromotionRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PromotionModel promotionModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPromotionViewItemClick(position, promotionModel);
                }
            }
        });
    }


    private void onBindMainMenuViewHolder(MainMenuViewHolder holder, final int position) {
        // The bean's JSON array is parsed into MainMenuModel items, and the raw cast lets the
        // result be assigned to a typed list.
        List<MainMenuModel> mainMenuModelList = (List) ((HomeShowBean) homeShowBeanList.get(position)).getJsonArray(MainMenuModel.class);

        holder.mainMenuView.initViews();
        holder.mainMenuView.setData(mainMenuModelList);
        holder.mainMenuView.setOnItemClickListener(new HomeMenuView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MainMenuModel mainMenuModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMainViewItemClick(position, mainMenuModel);
                }
            }
        });

    }

    private void onBindCommodityGridViewHolder(CommodityGridViewHolder holder, final int position) {
        // Commodity rows come after the home beans, so the index is shifted by their count: with 4
        // home beans, position 4 reads item 0 and position 9 reads item 5.
        final InfoListModel infoListModel = infoListModelList.get(position - homeShowBeanList.size());
        holder.setDatas(infoListModel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommodityViewItemClick(infoListModel);
                }
            }
        });
    }

    private void onBindNewestOrderViewHolder(NewestOrderViewHolder holder, final int position) {
        final HomeShowBean newestOrderModel  = (HomeShowBean) homeShowBeanList.get(position);
        holder.setData(newestOrderModel);
        holder.setOnNewestItemClickListener(new NewestOrderViewHolder.OnNewestItemClickListener() {
            @Override
            public void onItemClick(NewestOrderBean item) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNewestOrderItemClick(item);
                }
            }

            @Override
            public void onLoadMoreItemClick() {
              if (mOnItemClickListener != null) {
                    // Load-more from the newest-order row passes a fixed title string instead of
                    // one read from the bean.
                    mOnItemClickListener.onNewestOrderLoadMoreItemClick("最新订单");
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        // Positions are checked in layout order: home beans first, then the last position is the
        // footer, and everything in between is a commodity row. Example: 4 beans and 6 commodities
        // give 11 items; positions 0–3 use their bean's code, 4–9 get 3 and 10 gets 8. With no
        // commodities, the footer directly follows the beans.
        if (position <= homeShowBeanList.size() - 1) {
            BaseHomeBean baseHomeBean = homeShowBeanList.get(position);

            itemViewType = baseHomeBean.getViewType();
        } else if (position == getItemCount() - 1) {
            itemViewType = 8;
        } else if (position > homeShowBeanList.size() - 1) {
            itemViewType = 3;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never below 1 and the footer shows even when
        // both lists are empty.
        int count = homeShowBeanList.size() + infoListModelList.size() + 1;
        return count;
    }


    /**
     * Returns the adapter's own list object, so changes made through it only reach the view after
     * a notify call.
     */
    public List<InfoListModel> getInfoListModelList() {
        return infoListModelList;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * affect it; also resets exclusiveViewHeight and refreshes every row.
     */
    public void setHomeShowBeanList(List<BaseHomeBean> homeShowBeanList) {
        this.homeShowBeanList.clear();
        this.homeShowBeanList.addAll(homeShowBeanList);
        exclusiveViewHeight = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<BaseHomeBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    /**
     * Replaces all commodities; an odd count is padded by repeating the first given item, e.g. 5
     * items become 6, with item 0 shown again at the end.
     */
    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.clear();
        this.infoListModelList.addAll(infoListModelList);

        //数量为奇数时在底部补一项，凑成偶数
        if (this.infoListModelList.size() % 2 != 0) {
            this.infoListModelList.add(infoListModelList.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without the even-count padding, so the total can become odd after a page is added.
     */
    public void addInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }

    /**
     * Null until a promotion row has been bound.
     */
    public PromotionRecycleView getPromotionRecycleView() {
        return promotionRecycleView;
    }

    /**
     * One callback per clickable element; exclusive header image taps, nested products with id 0
     * and the nested load-more all arrive at onExclusiveImageClick.
     */
    public interface OnItemClickListener {
        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onPromotionViewItemClick(int position, PromotionModel promotionModel);

        void onCommodityViewItemClick(InfoListModel listRecommendInfo);

        void onSpecialViewItemClick(Special specialBeanInfo);

        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);
        void onNewestOrderLoadMoreItemClick(String title);

        void onExclusiveLoadMoreClick(String title);
        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);
        void onExclusiveCommodityClick(listRecommendInfo listRecommendInfo);

    }

    /**
     * Stops the last bound carousel; meant to pair with onResume from the host's lifecycle.
     */
    public void onPause() {
        if (promotionRecycleView != null) {
            promotionRecycleView.stop();
        }
    }

    public void onResume() {
        if (promotionRecycleView != null) {
            promotionRecycleView.start();
        }
    }

    /**
     * Forwards to the most recently created footer and does nothing if no footer has been created
     * yet, e.g. before it has scrolled into view.
     */
    public void startLoading() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.startLoading();
        }
    }

    /**
     * Like startLoading, it is skipped while no footer exists.
     */
    public void loadTimeout() {
        if (loadMoreFooterViewHolder != null) {
            loadMoreFooterViewHolder.loadTimeout();
        }
    }
}
