/*
 * Feeds the review preview list from an InfoDetailModelV32.InfoReview. setList swaps in the review
 * result list, or an empty list when there is none, and notifies the view. getView looks up the
 * row's four views each time and fills them from the review and its user, loading avatars through
 * the shared ImageLoader.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 商品详情 比友跟帖 preview: avatar, nickname, review text and time of each review.
 */
public class ReviewAdapter extends BaseAdapter {
    Context context;
    /**
     * Never null after construction, because setList always assigns it.
     */
    ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult> list;

    public ReviewAdapter(Context context, InfoDetailModelV32.InfoReview reviewInfo) {
        this.context = context;
        // Goes through setList so that construction and later updates share the null handling.
        setList(reviewInfo);
    }

    public void setList(InfoDetailModelV32.InfoReview reviewInfo) {
        // A null review and a null result list both give an empty list, so getCount returns 0.
        if (reviewInfo == null || reviewInfo.getResult() == null) {
            list = new ArrayList<>();
        } else {
            // The model's own list is used without copying.
            list = reviewInfo.getResult();
        }
        // Makes an attached list view read getCount again when the detail page swaps in new
        // reviews.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InfoDetailModelV32.InfoReview.InfoReviewResult getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, but no holder is kept, so its child views are found again on
        // every bind.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_info_detail_brief_review, parent, false);
        }
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        TextView tvReviewContent = (TextView) view.findViewById(R.id.tv_review_content);
        TextView tvReviewTime = (TextView) view.findViewById(R.id.tv_review_time);

        InfoDetailModelV32.InfoReview.InfoReviewResult review = getItem(position);
        InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser user = review.getUser();
        tvNickName.setText(user.getStrNickName());
        tvReviewContent.setText(review.getStrReviewContent());
        tvReviewTime.setText(review.getDtReviewTime());
        // The avatar loads asynchronously into the reused CircleImageView.
        ImageLoader.getImageLoader(context).loadImage(user.getStrHeadImage(), ivAvatar);
        return view;
    }
}
