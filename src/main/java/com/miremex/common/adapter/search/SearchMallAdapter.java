/*
 * Lists malls grouped by letter, with a letter header above the first mall of each group.
 * mLetterMap maps letters to positions in mDatas, and a row shows its header only when its
 * position is one of the map's values. A click wraps the mall in a HotTagGroupBean of type MallUrl
 * and passes it on with the position.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.MallBean;

import java.util.List;
import java.util.Map;

public class SearchMallAdapter extends RecyclerView.Adapter {

    /**
     * The values are indexes into mDatas and must stay in step with that list's order.
     */
    private Map<String, Integer> mLetterMap;
    private List<MallBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;


    public interface OnItemClickListener {

        void onItemClick(int position, HotTagGroupBean hotTagGroupBean);

    }

    private OnItemClickListener onItemClickListener = null;

    public SearchMallAdapter(List<MallBean> mDatas, Map<String, Integer> mLetterMap, Context mContext) {
        this.mDatas = mDatas;
        this.mLetterMap = mLetterMap;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_searchbrand, parent, false);
        return new SearchMallViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MallBean mallBean = mDatas.get(position);

        SearchMallViewHolder searchBrandViewHolder = (SearchMallViewHolder) holder;

        searchBrandViewHolder.name_tv.setText(mallBean.getFullName());
        searchBrandViewHolder.letter_tv.setText(mallBean.getLetter());

        // containsValue checks every value on each bind. For example, with {"A":0,"B":3}, rows 0
        // and 3 show their letter and every other row hides it, which recycled holders need.
        if (mLetterMap.containsValue(position)) {   //该字类内的第一个
            searchBrandViewHolder.letter_tv.setVisibility(View.VISIBLE);
        } else {
            searchBrandViewHolder.letter_tv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is built at click time from the mall's URL, name and full name, with
                // the enum name MallUrl as its type.
                HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.MallUrl.name(), mallBean.getMallUrl(), mallBean.getMallName(), mallBean.getFullName());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        // Returns the default type, so every row uses the single layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class SearchMallViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;    //品牌名称
        private TextView letter_tv;   //字母
        private ImageView logo_iv;   //品牌图片

        public SearchMallViewHolder(View itemView) {
            super(itemView);

            name_tv = (TextView) itemView.findViewById(R.id.brand_name_tv_searchbrand);
            letter_tv = (TextView) itemView.findViewById(R.id.brand_letter_tv_searchbrand);
            logo_iv = (ImageView) itemView.findViewById(R.id.brand_logo_iv_item_searchbrand);

            // The logo is hidden once at creation, and binding never loads an image into it.
            logo_iv.setVisibility(View.GONE);
        }
    }
}
