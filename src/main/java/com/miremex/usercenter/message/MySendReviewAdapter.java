/*
 * Lists the user's sent reviews in a ListView, each row showing the item title, the review text,
 * the review time and the item image. getView reuses recycled rows through a ViewHolder stored in
 * the view tag, converts the review's HTML into styled text and colors a leading run of @mentions.
 */
package com.miremex.usercenter.message;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.UserSendReviewModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySendReviewAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;
	private ArrayList<UserSendReviewModel> item = null;
	private Context mContext;
	int nicknamecolor;

	public MySendReviewAdapter(Context context,
			ArrayList<UserSendReviewModel> item) {
		layoutInflater = LayoutInflater.from(context);
		this.item = item;
		nicknamecolor = context.getResources().getColor(R.color.xiaomi);
		mContext = context;
	}

	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows rather than failing.
		return item != null ? item.size() : 0;
	}

	public Object getItem(int position) {
		return item.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// 获取该行的视图，及其中控件的引用 有了引用，后面对控件的引用将直接引用该引用
		// 不需要再次去调用view.findViewById
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_myreview, null);
			holder = new ViewHolder();
			holder.infotitle = (TextView) convertView
					.findViewById(R.id.infotitle_myreview);
			holder.content = (TextView) convertView
					.findViewById(R.id.reviewcontent_myreview);
			holder.time = (TextView) convertView.findViewById(R.id.time_myreview);
			holder.imageview = (ImageView) convertView
					.findViewById(R.id.image_myreview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置控件的属性
		holder.infotitle.setText(item.get(position).getInfoTitle());
String reviewcontent=item.get(position).getReviewContent();
		// Html.fromHtml turns markup and entities into plain characters first, so the pattern
		// below sees the text as displayed.
		SpannableString s = new SpannableString(Html.fromHtml(reviewcontent));
		// The ^ anchor and the + group match only a run of mentions at the very start, each an @
		// followed by 2 to 16 letters, digits, underscores or CJK characters plus one space; for
		// "@abc @de hi" it colors "@abc @de ", and the loop runs at most once.
		Pattern p = Pattern.compile("^(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
		Matcher m = p.matcher(s);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			s.setSpan(new ForegroundColorSpan(nicknamecolor), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		 holder.content.setText(s);
		holder.time.setText(item.get(position).getReviewTime());
		// ImageLoader loads the image at getInfoImage into this row's ImageView.
		ImageLoader.getImageLoader(mContext).loadImage(
				item.get(position).getInfoImage(), holder.imageview);
	
		return convertView;
	}

	public static class ViewHolder {
		public TextView infotitle;
		public TextView content;
		public TextView time;
		public ImageView imageview;
	}

}
