/*
 * Pages through the specials under a parent special, ten per page, filtered by a special type.
 * refresh resets the page index to 1 and records the parent ID and type. loadMore resends those
 * values with the current inherited page index, so it relies on refresh having set them first.
 * Both methods build a fresh parameter object in the inherited params field.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

public class GetSpecialList extends BaseListNet<Special>
{

    /**
     * Parent ID from the last refresh, reused by loadMore.
     */
    int p_iParentSpecialID;

    /**
     * Type filter, which stays 0 until a refresh supplies another value.
     */
    int p_btSpecialType;

    public GetSpecialList(Context context)
    {
        super(context, Special.class);
        p_btSpecialType = 0;
    }
    
    /**
     * Works like the single-argument constructor but also registers the refresh and load-more
     * listeners up front.
     */
    public GetSpecialList(Context context,OnRefreshListDataListener l,OnLoadMoreListDataListener l2){
    	super(context, Special.class);
    	p_btSpecialType = 0;
    	this.setOnRefreshListDataListener(l);
    	this.setOnLoadMoreListDataListener(l2);
    }

    @Override
    protected String getApi()
    {
        return "SpecialListQuery";
    }

    public void refresh(int p_iParentSpecialID, int p_btSpecialType)
    {
        this.pageIndex = 1;
        this.p_btSpecialType = p_btSpecialType;
        this.params = new NftsRequestParams();
        this.p_iParentSpecialID = p_iParentSpecialID;
        this.params.add("p_iParentSpecialID", this.p_iParentSpecialID + "");
        this.params.add("p_btSpecialType", this.p_btSpecialType);
        this.params.add("p_iPageIndex", this.pageIndex + "");
        // The page size is fixed at the text 10 in both refresh and loadMore.
        this.params.add("p_iPageSize", "10");
        beginRefresh();
    }

    /**
     * Shortcut for type 0. It sets the field to 0, and the two-argument refresh sets it to 0
     * again.
     */
    public void refresh(int p_iParentSpecialID)
    {
        this.p_btSpecialType = 0;
        refresh(p_iParentSpecialID,0);
    }

    public void loadMore()
    {
        this.params = new NftsRequestParams();
        this.params.add("p_iParentSpecialID", this.p_iParentSpecialID + "");
        this.params.add("p_btSpecialType", p_btSpecialType);
        this.params.add("p_iPageIndex", this.pageIndex + "");
        this.params.add("p_iPageSize", "10");
        beginLoadMore();
    }

}
