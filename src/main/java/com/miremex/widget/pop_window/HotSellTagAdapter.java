/*
 * Turns each HotSellTagBean into a TextView tag for a FlowLayout. When a tag's view is built, its
 * bean's check flag decides whether the position is added to the adapter's selection.
 */
package com.miremex.widget.pop_window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * 热销单品自定义标签
 *
 */
public class HotSellTagAdapter extends TagAdapter<HotSellTagBean> {

    LayoutInflater mInflater;
    public HotSellTagAdapter(Context context,ArrayList<HotSellTagBean> list) {
        super(list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, HotSellTagBean hotSellTagBean) {
        // Passing false inflates the view against the parent's layout params without attaching it;
        // the FlowLayout adds the returned view.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_hotsell_tag,
                parent, false);

        String title = hotSellTagBean.getTitle();
        tv.setText(title);
        // Every position is passed to addEnablePostion, whether or not it is checked.
        addEnablePostion(position);
        if (hotSellTagBean.isCheck()){
            setSelectedList(position);
        }
        // The bean's hasBeanSelect flag is reset to false every time the view is rebuilt, after
        // the check flag has been read.
        hotSellTagBean.setHasBeanSelect(false);

        return tv;
    }
}
