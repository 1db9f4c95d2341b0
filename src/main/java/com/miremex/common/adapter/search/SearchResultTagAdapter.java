/*
 * Shows each HotTagGroupBean as a removable tag chip in a FlowLayout and passes chip taps to one
 * listener. TagAdapter asks getView for each item. The adapter picks the label, adds a cross mark,
 * and sends the tap back with the item's position and bean.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchResultTagAdapter extends TagAdapter<HotTagGroupBean> {

    /**
     * Created once from the constructor's context and reused for every chip.
     */
    LayoutInflater mInflater;

    /**
     * Read when a chip is tapped, not when it is built, so a listener set after the chips exist
     * still gets the taps; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchResultTagAdapter(Context context, List<HotTagGroupBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final HotTagGroupBean hotTagGroupBean) {
        // attachToRoot is false, so the call returns the inflated TextView itself rather than the
        // parent.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_search_result, parent, false);
        // Brand tags show the full tag name and all others the short name. The group URL is
        // compared with the enum constant's name, for example "BrandUrl". getStrGroupUrl must not
        // return null, or equals throws.
        if (hotTagGroupBean.getStrGroupUrl().equals(HotTagGroupBean.TagType.BrandUrl.name())) {
            tv.setText(hotTagGroupBean.getStrFullTagName() + " ✖");
        }else {
            tv.setText(hotTagGroupBean.getStrTagName() + " ✖");
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });
        return tv;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean item);
    }

}
