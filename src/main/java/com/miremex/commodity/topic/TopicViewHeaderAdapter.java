/*
 * ListView adapter in which each row shows a topic banner and a horizontal strip of that topic's
 * recommended items, filled by a TopicRecyclerAdapter. Sizes and the layout manager are set only
 * when a row view is first inflated. Recycled rows reuse them through the view holder stored as
 * the view's tag. Banner taps, strip item taps and strip touches go to optional listeners, which
 * are read when the event happens, so they can be set after binding.
 */
package com.miremex.commodity.topic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DebugUtil;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.TopicImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicViewHeaderAdapter extends BaseAdapter {

    private List<Special> mData;
    private Context mContext;

    /**
     * Receives banner taps and strip item taps; while it is null, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * Optional; while it is null, touches on the strip are only logged.
     */
    private OnRecycleViewTouchListener onRecycleViewTouchListener;

    public void setOnRecycleViewTouchListener(OnRecycleViewTouchListener listener) {
        this.onRecycleViewTouchListener = listener;
    }

    public TopicViewHeaderAdapter(List<Special> data, Context context) {
        this.mData = data;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a newly inflated view gets its holder, layout manager and sizes; a recycled view
        // keeps them, and only its data is rebound below.
        if (converView == null) {
            // Inflated with a null parent, so layout attributes on the row XML's root are not
            // applied.
            converView = inflater.inflate(R.layout.item_header_topicview,null);
            holder = new ViewHolder();
            holder.topic_iv = (TopicImageView) converView
                    .findViewById(R.id.imageview_item_header_topicview);
            holder.recyclerView = (NftsRecyclerView) converView
                    .findViewById(R.id.recyclerview_item_header_topicview);
            holder.chakanquanbu_tv = (TextView) converView
                    .findViewById(R.id.chakanquanbu_item_header_topicview);
            holder.topic_Layout = (RelativeLayout) converView.findViewById(R.id.topicimage_layout);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(layoutManager);
            /* 调整图像比例 */
            int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            // The banner area is full width and 0.6 of that high, the 5:3 ratio, so 1080 px wide
            // gives 648 px. The width lookup needs an Activity context.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
                    (int) (screenWidth * 0.6));
            holder.topic_Layout.setLayoutParams(layoutParams);

            converView.setTag(holder);

            // 调整 查看全部的位置 （顶部图像长宽比按照5：3）
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // chakanquanbu_tv is lifted one fifth of the banner height above the bottom. For
            // example, width 1080 gives height 648 and a bottom margin of 129 px after truncation.
            int offset = (int) (screenWidth * 0.6 / 5);
            params.setMargins(0, 0, 0, offset);
            holder.chakanquanbu_tv.setLayoutParams(params);

        } else {
            holder = (ViewHolder) converView.getTag();

        }
        // Item data and every listener are rebound on each call, because a recycled view may have
        // shown a different topic.
        final Special item = mData.get(position);
        ImageLoader imageloader = ImageLoader.getImageLoader(mContext);
        imageloader.loadImageNoCache(item.getStrSpecialImage(), holder.topic_iv);

        // A new adapter is built on every bind. The plain constructor adds one more placeholder
        // to the list it is given, so it gets a copy and the topic's own list does not grow.
        final TopicRecyclerAdapter adapter = new TopicRecyclerAdapter(mContext,
                new ArrayList<listRecommendInfo>(item.getListRecommendInfo()));
        holder.recyclerView.setAdapter(adapter);

        holder.topic_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTopicImageClick(item);
                }
            }
        });
        // Strip taps report both the topic bound here and the tapped entry, which may be the
        // placeholder whose info ID is 0.
        adapter.setOnClickTopicRecyclerListener(new TopicRecyclerAdapter.OnClickTopicRecyclerListener() {

            @Override
            public void onItemClick(listRecommendInfo model) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, model);
                }

            }
        });
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DebugUtil.i("holder.recyclerView", "onTouch");
                if (onRecycleViewTouchListener != null) {
                    onRecycleViewTouchListener.onTouch(v, event);
                }
                // The listener runs before the strip's own touch handling, and returning false
                // leaves the event unconsumed, so the strip still scrolls.
                return false;
            }
        });
        return converView;
    }

    /**
     * Holds a row's child views and is kept as the row's tag, so each view is looked up once per
     * inflated row.
     */
    public static class ViewHolder {
        TopicImageView topic_iv;

        NftsRecyclerView recyclerView;
        TextView chakanquanbu_tv;
        RelativeLayout topic_Layout;
    }

    public interface OnItemClickListener {

        void onItemClick(Special topic, listRecommendInfo listRecommendInfo);

        void onTopicImageClick(Special topic);
    }

    public interface OnRecycleViewTouchListener {

        void onTouch(View v, MotionEvent event);

    }

}
