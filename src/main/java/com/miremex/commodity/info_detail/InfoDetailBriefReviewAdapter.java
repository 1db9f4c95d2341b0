/*
 * Adapts a list of review models to list-row views, one row per review. The constructor copies the
 * caller's entries into its own list, so later changes to the caller's list do not reach the
 * adapter. For each position, getView reuses the recycled row if one is passed or inflates the row
 * layout otherwise. It then fills the nickname, content, time and an avatar loaded through
 * ImageLoader from that position's review.
 */
package com.miremex.commodity.info_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.ReviewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailBriefReviewAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;
    private List<ReviewModel> reviewModels;
    private Context mContext;

    public InfoDetailBriefReviewAdapter(Context context, List<ReviewModel> reviewModels) {
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        // Copy into a new list owned by the adapter; addAll fails if the passed list is null.
        this.reviewModels = new ArrayList<>();
        this.reviewModels.addAll(reviewModels);
    }

    @Override
    public int getCount() {
        return reviewModels.size();
    }

    @Override
    public ReviewModel getItem(int position) {
        return reviewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so row 3 reports ID 3 whatever review it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewModel reviewModelCurrent = getItem(position);
        View view = convertView;
        // Inflate only when no recycled row is supplied; a recycled row keeps its layout and its
        // four views are overwritten below.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_list_info_detail_brief_review, null);
        }
        // Views are looked up on every call, for new and recycled rows alike.
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        TextView tvReviewContent = (TextView) view.findViewById(R.id.tv_review_content);
        TextView tvReviewTime = (TextView) view.findViewById(R.id.tv_review_time);

        tvNickName.setText(reviewModelCurrent.getNickName());
        tvReviewContent.setText(reviewModelCurrent.getReviewContent());
        tvReviewTime.setText(reviewModelCurrent.getReviewTime());
        // The avatar is fetched asynchronously by ImageLoader from the review's head-image value
        // into the circular view.
        ImageLoader.getImageLoader(mContext).loadImage(reviewModelCurrent.getUserHeadImage(), ivAvatar);
        return view;
    }

}
