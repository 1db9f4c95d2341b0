/*
 * Renders ReviewModel entries as comment rows with a nickname, a formatted time, an optional floor
 * label, an avatar, and body text whose @-mentions are tinted. Each review's replies are rebuilt
 * on every bind as newly inflated child rows inside a nested LinearLayout. The reply rows are
 * numbered from 1 and combine the reply author with HTML-decoded content, with mentions tinted the
 * same way. Row views are recycled through a ViewHolder in the view tag, so every field, including
 * the reply container, is reset on each bind.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.ReplyModel;
import com.miremex.library.model.ReviewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReviewListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<ReviewModel> item;
    /**
     * Resolved once in the constructor and used for every mention span in both reviews and
     * replies.
     */
    int nicknamecolor;
    private Context mContext;

    public ReviewListAdapter(Context context, ArrayList<ReviewModel> item) {
        layoutInflater = LayoutInflater.from(context);
        this.item = item;
        nicknamecolor = context.getResources().getColor(R.color.xiaomi);
        mContext = context;
    }

    @Override
    public int getCount() {
        return item != null ? item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_reviewlsit, null);

            holder = new ViewHolder();
            holder.nickname = (TextView) convertView.findViewById(R.id.review_nickname_tv);
            holder.time = (TextView) convertView.findViewById(R.id.review_time_tv);
            holder.content = (TextView) convertView.findViewById(R.id.review_content_tv);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.review_headimg);
            holder.reviewFloor = (TextView) convertView.findViewById(R.id.review_floor_tv);
            holder.reply_layout = (LinearLayout) convertView.findViewById(R.id.reply_layout_reviewlist);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReviewModel reviewModel = item.get(position);

        holder.nickname.setText(reviewModel.getNickName());
        holder.time.setText(TimeFormatUtil.FormatTime(reviewModel.getReviewTime()));
        // Throws if the floor is null. A floor of "0" clears the text, so a recycled row
        // never keeps another review's floor.
        if (!reviewModel.getReviewFloor().equals("0")) {
            holder.reviewFloor.setText(reviewModel.getReviewFloor());
        } else {
            holder.reviewFloor.setText("");
        }

        String reviewcontent = reviewModel.getReviewContent();
        // Wrapping the content in a SpannableString lets color spans be attached to ranges of it.
        SpannableString s = new SpannableString(reviewcontent);
        // highlight "@nickname " mentions
        Pattern p = Pattern.compile("(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
        // A match is one or more consecutive mentions, each made of '@', 2 to 16 ASCII letters,
        // digits, underscores or CJK ideographs, and then a space. For example, in "hi @ab_1 @cd
        // ok" one match covers "@ab_1 @cd ", so a single span tints both. A mention with no
        // trailing space, such as one at the very end of the text, is not tinted.
        Matcher m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(nicknamecolor), start,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.content.setText(s);

        String imageUrl = reviewModel.getUserHeadImage();
        ImageLoader.getImageLoader(mContext).loadImage(imageUrl, holder.imageView);

        // A recycled row can still hold reply views from another review. Hiding and emptying the
        // container before adding replies stops replies from piling up or showing under the wrong
        // review.
        holder.reply_layout.setVisibility(View.GONE);
        holder.reply_layout.removeAllViews();

        // A null reply list and an empty one both leave the container hidden.
        if (reviewModel.getReplyList() != null &&
                reviewModel.getReplyList().size() > 0) {
            // Reply numbers start at 1 and follow list order, so the third reply shows "3".
            int num = 1;
            for (ReplyModel replyModel : reviewModel.getReplyList()) {
                // A fresh reply row is inflated for each reply on every bind; these child views
                // are not recycled.
                View view = layoutInflater.inflate(R.layout.item_replylist, null);
                TextView replycontent = (TextView) view.findViewById(R.id.replycontent_tv);
                TextView replynum = (TextView) view.findViewById(R.id.replynum_tv);

                replynum.setText(num++ + "");
                // The reply content is decoded from HTML first, then placed in a second HTML
                // string that gives the author and the content different font colors.
                String html = "<font color=\"#2bb8aa\">" + replyModel.getFloorNickname() + "</font><font color=\"#979595\">：" + Html.fromHtml(replyModel.getFloorReviewContent()) + "</font>";
                // Copying the parsed result into a SpannableString keeps the font-color spans and
                // lets mention spans be added on top.
                SpannableString s2 = new SpannableString(Html.fromHtml(html));
                // This is the same mention pattern as the review body, compiled again for each
                // reply.
                Pattern p2 = Pattern.compile("(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
                Matcher m2 = p2.matcher(s2);
                while (m2.find()) {
                    int start = m2.start();
                    int end = m2.end();
                    s2.setSpan(new ForegroundColorSpan(nicknamecolor), start,
                            end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replycontent.setText(s2);

                holder.reply_layout.addView(view);
            }
            // The container is shown only after at least one reply row has been added.
            holder.reply_layout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the review row's child views, including the container that holds the reply rows.
     */
    private static class ViewHolder {
        public CircleImageView imageView;
        public TextView nickname, time, content, reviewFloor;
        public LinearLayout reply_layout;
    }

}
