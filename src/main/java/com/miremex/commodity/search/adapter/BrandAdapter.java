/*
 * Feeds a RecyclerView of brand rows from one list of BaseBean items, where each item's
 * getViewType() chooses both the holder that is created and the bean subclass the item is cast to
 * when bound. Title rows get a plain inflated view, hot-brand rows hand a HotCatBrandListBean to
 * HotBrandViewHolder, and searched-brand rows hand a BrandBean to SearchBrandViewHolder. Brand
 * clicks from hot and searched rows are both turned into a HotTagGroupBean tagged BrandUrl, so one
 * OnBrandAdapterClickListener handles them the same way. The letter map is passed through to
 * searched-brand rows to decide which of them show their initial.
 */
package com.miremex.commodity.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.R;
import com.miremex.commodity.main.adapter.HotBrandViewHolder;
import com.miremex.common.bean.BaseBean;
import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.bean.search.HotCatBrandBean;
import com.miremex.common.bean.search.HotCatBrandListBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.inter.OnBrandAdapterClickListener;

import java.util.List;
import java.util.Map;

public class BrandAdapter extends RecyclerView.Adapter{
    /**
     * Its values are adapter positions, and a searched-brand row shows its letter heading only
     * when its own position is among them; the keys are not read in this class.
     */
    private Map<String,Integer> mLetterMap;
    private Context mContext;
    private List<BaseBean> mData;
    /**
     * Optional; every click path checks it for null, so rows do nothing on click until
     * setOnBrandAdapterClickListener is called.
     */
    private OnBrandAdapterClickListener onBrandAdapterClickListener = null;

    /**
     * The list and map are kept by reference, so later changes to them are seen by the adapter but
     * reach the screen only after the caller notifies it.
     */
    public BrandAdapter(Context mContext,List<BaseBean> mData,Map<String,Integer> LetterMap) {
        this.mLetterMap = LetterMap;
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setOnBrandAdapterClickListener(OnBrandAdapterClickListener onBrandAdapterClickListener) {
        this.onBrandAdapterClickListener = onBrandAdapterClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // 1: all-brand title, 2: hot brands, 4: searched brand
        switch (viewType){
            case 1:
                viewHolder = new AllBrandTitleHolder(parent);
                break;

            case 2:
                viewHolder = new HotBrandViewHolder(mContext, parent);
                break;

            case 4:
                viewHolder = new SearchBrandViewHolder(mContext, parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the bean rather than the holder, so a bean whose
        // getViewType() does not match its class would fail the casts below.
        int viewType = mData.get(position).getViewType();
        switch (viewType){
            case 1:
                AllBrandTitleHolder allBrandTitleHolder = ((AllBrandTitleHolder)holder);
                onBindAllBrandTitleViewHolder(allBrandTitleHolder);
                break;

            case 2:
                HotCatBrandListBean hotBrandListBean = (HotCatBrandListBean) mData.get(position);
                HotBrandViewHolder hotBrandViewHolder = ((HotBrandViewHolder) holder);
                onBindHotBrandViewHolder(hotBrandViewHolder, hotBrandListBean);
                break;

            case 4:
                final BrandBean brandBean = (BrandBean) mData.get(position);
                SearchBrandViewHolder searchBrandViewHolder = ((SearchBrandViewHolder) holder);
                onBindSearchBrandViewHolder(searchBrandViewHolder, brandBean,position);
                break;
        }
    }

    private void onBindAllBrandTitleViewHolder(AllBrandTitleHolder viewHolder) {
        // A new listener is set on every bind, replacing the one left from the row's previous use.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBrandAdapterClickListener!=null)
                    onBrandAdapterClickListener.onAllBrandClick();
            }
        });
    }

    private void onBindHotBrandViewHolder(HotBrandViewHolder viewHolder, HotCatBrandListBean hotCatBrandListBean) {
        viewHolder.setData(hotCatBrandListBean);
        viewHolder.setOnHotBrandItemClickListener(new HotBrandViewHolder.OnHotBrandItemClickListener() {
            @Override
            public void onItemClick(HotCatBrandBean hotCatBrandBean) {
                // The description argument is an empty string here, while the searched-brand path
                // passes getBrandDes().
                HotTagGroupBean hotBrandItemData = new HotTagGroupBean(HotTagGroupBean.TagType.BrandUrl.name()
                        , hotCatBrandBean.getStrBrandUrl()
                        , hotCatBrandBean.getStrBrandName()
                        , hotCatBrandBean.getStrBrandEngName()
                        , ""
                        , hotCatBrandBean.getStrBrandLogo());
                if (onBrandAdapterClickListener!=null)
                    onBrandAdapterClickListener.onBrandItemClick(hotBrandItemData);
            }
        });
    }

    /**
     * postition is the adapter position, which SearchBrandViewHolder compares against the letter
     * map's values to show or hide the initial.
     */
    private void onBindSearchBrandViewHolder(SearchBrandViewHolder viewHolder, final BrandBean brandBean, int postition) {
        viewHolder.setData(brandBean, mLetterMap,postition);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the HotTagGroupBean is built only when a listener exists, whereas the
                // hot-brand path builds it before checking.
                if (onBrandAdapterClickListener!=null) {
                    HotTagGroupBean hotBrandItemData = new HotTagGroupBean(HotTagGroupBean.TagType.BrandUrl.name()
                            , brandBean.getBrandUrl()
                            , brandBean.getBrandName()
                            , brandBean.getBrandEngName()
                            , brandBean.getBrandDes()
                            , brandBean.getBrandLogo());
                    onBrandAdapterClickListener.onBrandItemClick(hotBrandItemData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder, which read mData
        // without a null check, are not reached.
        return mData == null?0:mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return the same codes that onCreateViewHolder switches on, so that each position
        // gets a holder of the class onBindViewHolder later casts to.
        return mData.get(position).getViewType();
    }

    /**
     * Inner rather than static so it can use the adapter's mContext to inflate item_all_brand; the
     * row binds no data, only a click listener.
     */
    class AllBrandTitleHolder extends RecyclerView.ViewHolder{

        public AllBrandTitleHolder(ViewGroup parent) {
            this(LayoutInflater.from(mContext).inflate(R.layout.item_all_brand, parent, false));
        }

        public AllBrandTitleHolder(View itemView) {
            super(itemView);
        }
    }

}
