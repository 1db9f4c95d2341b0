/*
 * Turns each TagValueDataBean into a TextView tag for a FlowLayout by inflating item_tag. The tag
 * shows the CN value text, or the default value text when the CN text is null or empty. While
 * building a tag it reports enabled values through addEnablePostion and checked values through
 * setSelectedList, both inherited from TagAdapter, and it sets the bean's setHasBeanSelect flag to
 * false.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagAdapter;

import java.util.List;

public class ItemTagAdapter extends TagAdapter<TagValueDataBean> {
    LayoutInflater mInflater;

    public ItemTagAdapter(Context context, List<TagValueDataBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(FlowLayout parent, int position, TagValueDataBean tagValueDataBean) {

        TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);
        String TagValueData = tagValueDataBean.getTagValueDataCN();
        if (TextUtils.isEmpty(TagValueData)) {
            TagValueData = tagValueDataBean.getTagValueData();
        }
        tv.setText(TagValueData);
        if (tagValueDataBean.isEnable()) {
            addEnablePostion(position);
        }
        if (tagValueDataBean.isCheck()){
            setSelectedList(position);

        }
        tagValueDataBean.setHasBeanSelect(false);
        return tv;
    }
}
