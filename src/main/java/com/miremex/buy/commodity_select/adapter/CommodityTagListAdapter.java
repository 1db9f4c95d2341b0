/*
 * Renders each AttributeSelectBean as a titled row of selectable value tags, using
 * BaseCommonAdapter with the item_commodity_tag layout. convert fills the title, attaches a new
 * ItemTagAdapter to the row's TagFlowLayout and installs two listeners. The click listener
 * forwards the tapped position and check state to the registered OnTagClickListener. The select
 * listener writes the layout's selected positions back into the beans' isCheck flags, which
 * ItemTagAdapter reads when it next builds the tags.
 */
package com.miremex.buy.commodity_select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.miremex.R;
import com.miremex.common.bean.buying.commodity.AttributeSelectBean;
import com.miremex.common.bean.buying.commodity.TagValueDataBean;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;
import com.miremex.widget.flowlayout.FlowLayout;
import com.miremex.widget.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class CommodityTagListAdapter extends BaseCommonAdapter<AttributeSelectBean> {

    private boolean isHadInit = false;
    private OnTagClickListener onTagClickListener;
    private Context mContext;
    public CommodityTagListAdapter(Context context, List<AttributeSelectBean> beans) {
        super(context, beans, R.layout.item_commodity_tag);
        mContext = context;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, final AttributeSelectBean attributeSelectBean) {
        // Prefers the CN display text and falls back to the default display when the CN text is
        // null or empty.
        String tagDisPlay = attributeSelectBean.getTagDisplayCN();
        if (TextUtils.isEmpty(tagDisPlay)) {
            tagDisPlay = attributeSelectBean.getTagDisplay();
        }
        commonViewHolder.setText(R.id.title_tv_item_commodity_tag, tagDisPlay);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) commonViewHolder.getChildView(R.id.tag_layout_item_commodity_tag);
        final List<TagValueDataBean> TagValueDataBeanList = attributeSelectBean.getTagValueDataBeanList();
        final ItemTagAdapter itemTagAdapter = new ItemTagAdapter(mContext, TagValueDataBeanList);
        tagFlowLayout.setAdapter(itemTagAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent,boolean isCheck) {
                DebugUtil.i("onTagClick:" + attributeSelectBean.getTagDisplay() + "--" + attributeSelectBean.getTagValueData().get(position));
                // The outer listener is optional; without one the click is only logged.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position, attributeSelectBean,isCheck);
                }
                return false;
            }

            @Override
            public void onIndexChange(int preIndex, int currentIndex) {

            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Clears every flag first and then sets only the reported positions, so the beans
                // mirror the selection exactly. With four values and selectPosSet {0, 2}, values 0
                // and 2 end up checked and 1 and 3 unchecked; an empty set leaves all of them
                // unchecked.
                for (TagValueDataBean bean : attributeSelectBean.getTagValueDataBeanList()) {
                    bean.setIsCheck(false);
                }

                if (selectPosSet.size() > 0){
                    for (int index : selectPosSet){
                        // Each index must lie inside the value list; an index past its end throws
                        // IndexOutOfBoundsException.
                        attributeSelectBean.getTagValueDataBeanList().get(index).setIsCheck(true);
                    }
                }
            }
        });
    }

    public interface OnTagClickListener {
        void onTagClick(int position, AttributeSelectBean attributeSelectBean,boolean isChecked);
    }
}
