/*
 * Binds received-review rows into recycled list item views. Each row shows the info title, the
 * review text with its leading run of @-mentions tinted, the review time, the author nickname in
 * quote marks, and an image passed to ImageLoader. The list given to the constructor is held by
 * reference, so the caller can change it and then call notifyDataSetChanged.
 */
package com.miremex.usercenter.review;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.UserReceiveReviewModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserReceiveReviewAdapter extends BaseAdapter {


	/**
	 * Caches the five child views of one inflated row so that recycled rows skip findViewById.
	 */
	public static class ViewHolder{
		public ImageView imageview;
		public TextView content;
		public TextView time;
		public TextView infotitle;
		public TextView nickname;
		
	}
	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<UserReceiveReviewModel> item;
	/**
	 * Resolved once in the constructor and reused for every mention span.
	 */
	int nicknamecolor;
	public UserReceiveReviewAdapter(Context context,ArrayList<UserReceiveReviewModel> item){
		this.layoutInflater        = LayoutInflater.from(context);
		this.context               = context;
		this.item                  = item;
		nicknamecolor              = context.getResources().getColor(R.color.xiaomi);
	}
	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return item != null?item.size():0;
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
		//优化listview的方法
		ViewHolder holder;
		if(convertView == null)
		{
			convertView           = this.layoutInflater.inflate(R.layout.item_myreceivereview,null);
			holder                = new ViewHolder();
			holder.infotitle      = (TextView) convertView.findViewById(R.id.infotitle_myreceiviereview);
			holder.content        = (TextView) convertView.findViewById(R.id.reviewcontent_myreceiviereview);
			holder.time           = (TextView) convertView.findViewById(R.id.time_myreceiviereview);
			holder.nickname       = (TextView) convertView.findViewById(R.id.nickname_myreceiviereview);
			holder.imageview      = (ImageView)convertView.findViewById(R.id.image_myreceiviereview);
			// Stores the holder as the tag so the recycled branch below can retrieve it.
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.infotitle.setText(item.get(position).getInfoTitle());
		String reviewcontent = item.get(position).getReviewContent();
		// The text is parsed as HTML first, so markup is stripped and the pattern runs on the
		// displayed text.
		SpannableString s = new SpannableString(Html.fromHtml(reviewcontent));
		//目前只处理长度在2-16 之间的昵称。
		Pattern p	         = Pattern.compile("^(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
		Matcher m			 = p.matcher(s);
		while(m.find()){
			int start        = m.start();
			int end		     = m.end();
			s.setSpan(new ForegroundColorSpan(nicknamecolor),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		holder.content.setText(s);
		holder.time.setText(item.get(position).getReviewTime());
		holder.nickname.setText("来自“"+item.get(position).getNickName()+"”");
		ImageLoader.getImageLoader(context).loadImage(item.get(position).getInfoImage(),holder.imageview);
		return convertView;
	}

}
