/*
 * Shows hot tags as square cells, each with a name and an image. CommonBaseRecyclerAdapter holds
 * the list, inflater and context, and it calls these two hooks with the bean for each position.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

public class SearchHistoryHotTagAdapter extends CommonBaseRecyclerAdapter<HotTagGroupBean> {
    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_history_hottag, parent, false);
        SearchHistoryHotTagViewHolder viewHolder = new SearchHistoryHotTagViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotTagGroupBean hotTagGroupBean) {
        SearchHistoryHotTagViewHolder viewHolder = (SearchHistoryHotTagViewHolder) holder;
        // Both sides are a quarter of the screen width using integer division, so on a 1080 px
        // wide screen each cell is 270 by 270. The layout params are changed in place during bind.
        viewHolder.itemView.getLayoutParams().width = GlobalContext.getInstance().getScreenWidth() / 4;
        viewHolder.itemView.getLayoutParams().height = GlobalContext.getInstance().getScreenWidth() / 4;

        viewHolder.tagName_tv.setText(hotTagGroupBean.getStrTagName());

        // The tag image is fetched through the shared ImageLoader for the adapter's context.
        ImageLoader.getImageLoader(mContext).loadImage(hotTagGroupBean.getStrTagImage(), viewHolder.tagImage_iv);
    }

    /**
     * All state is kept by the base class.
     */
    public SearchHistoryHotTagAdapter(Context mContext, List<HotTagGroupBean> mDatas) {
        super(mContext, mDatas);
    }

    class SearchHistoryHotTagViewHolder extends RecyclerView.ViewHolder {

        private TextView tagName_tv;
        private ImageView tagImage_iv;

        public SearchHistoryHotTagViewHolder(View itemView) {
            super(itemView);
            tagName_tv = (TextView) itemView.findViewById(R.id.tagname_tv_search_history_hottag);
            tagImage_iv = (ImageView) itemView.findViewById(R.id.tagimage_iv_search_history_hottag);
        }

    }
}
