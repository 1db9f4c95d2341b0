/*
 * Shows brands in a list, each row with the brand's full name, its letter and a small logo. The
 * letter label is shown only on rows whose position is stored as a value in mLetterMap, so that
 * map decides where letter headings appear. A tapped row is turned into a HotTagGroupBean of
 * BrandUrl type and passed, with its position, to the registered listener, the same callback shape
 * the suggestion list uses.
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
import com.miremex.common.bean.search.BrandBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 搜索品牌页面适配器
 *
 */
public class SearchBrandAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener = null;
    private List<BrandBean> mDatas;
    private Map<String, Integer> mLetterMap;
    private Context mContext;
    private LayoutInflater mInflater;

    public SearchBrandAdapter(List<BrandBean> mDatas, Map<String, Integer> mLetterMap, Context mContext) {
        this.mDatas = mDatas;
        this.mLetterMap = mLetterMap;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HotTagGroupBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = mInflater.inflate(R.layout.item_searchbrand, parent, false);
        return new SearchBrandViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BrandBean brandBean = mDatas.get(position);
        SearchBrandViewHolder searchBrandViewHolder = (SearchBrandViewHolder) holder;
        searchBrandViewHolder.name_tv.setText(brandBean.getFullName());
        searchBrandViewHolder.letter_tv.setText(brandBean.getBrandLetter());
        String brandLogoUrl = brandBean.getBrandLogo();
        // The logo URL must not be null: lastIndexOf runs before the try and would throw.
        int lastIndex = brandLogoUrl.lastIndexOf("/");
        String brandSmallLogoUrl = brandLogoUrl;
        // 在文件名前插入 "small" 目录，得到小图地址
        try {
            // Example: in img/a.png the last slash is at index 3, giving img/ + small + /a.png =
            // img/small/a.png. With no slash, lastIndex is -1 and substring(-1) throws, so the
            // catch keeps the original URL.
            brandSmallLogoUrl = brandLogoUrl.substring(0, lastIndex + 1) + "small"
                    + brandLogoUrl.substring(lastIndex, brandLogoUrl.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getImageLoader(mContext).loadImageWithPlaceholderImage(brandSmallLogoUrl, R.drawable.icon_brandlogo_empty, searchBrandViewHolder.logo_iv);

        // containsValue scans the map on every bind. Both visibility branches are needed because
        // recycled holders keep the state of their previous row.
        if (mLetterMap.containsValue(position)) {
            searchBrandViewHolder.letter_tv.setVisibility(View.VISIBLE);
        } else {
            searchBrandViewHolder.letter_tv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is built at click time from the brandBean captured at bind, so it
                // reflects that row's data.
                HotTagGroupBean hotTagGroupBean = new HotTagGroupBean(HotTagGroupBean.TagType.BrandUrl.name(), brandBean.getBrandUrl(), brandBean.getBrandName(),
                        brandBean.getBrandEngName(), brandBean.getBrandDes(), brandBean.getBrandLogo());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, hotTagGroupBean);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to RecyclerView's default, which returns 0, so all rows share one view type
        // and holder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class SearchBrandViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;
        private TextView letter_tv;
        private ImageView logo_iv;

        public SearchBrandViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.brand_name_tv_searchbrand);
            letter_tv = (TextView) itemView.findViewById(R.id.brand_letter_tv_searchbrand);
            logo_iv = (ImageView) itemView.findViewById(R.id.brand_logo_iv_item_searchbrand);
        }
    }
}
