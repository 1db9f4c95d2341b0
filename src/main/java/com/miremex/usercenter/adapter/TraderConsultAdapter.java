/*
 * Feeds a list view with one row per TraderConsultModel, showing the trader's short name, a round
 * logo and a tag text chosen by isGuanfang. Rows are recycled through convertView, and the child
 * views looked up at inflation are cached in a ViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first created.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.usercenter.TraderConsultModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TraderConsultAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<TraderConsultModel> item;
	
	public TraderConsultAdapter(Context context , ArrayList<TraderConsultModel> item){
		this.context = context ;
		this.item = item;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.item.size();
	}

	@Override
	public Object getItem(int position) {
		return this.item.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached with setTag; otherwise the holder saved earlier is read back from the
		// tag.
		if (convertView == null){
			viewHolder = new ViewHolder();
			convertView = this.layoutInflater.inflate(R.layout.item_traderconsult, null);
			viewHolder.traderName_tv = (TextView) convertView.findViewById(R.id.tradername_tv_traderconsult_item);
			viewHolder.traderLogo_iv = (CircleImageView) convertView.findViewById(R.id.traderlogo_iv_traderconsult_item);
			viewHolder.guanfangTag_tv = (TextView) convertView.findViewById(R.id.guanfangtag_tv_item_traderconsult);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TraderConsultModel traderConsultModel = this.item.get(position);	
		viewHolder.traderName_tv.setText(traderConsultModel.getShortTradeName());		
		ImageLoader.getImageLoader(this.context).loadImage(traderConsultModel.getLogo(), viewHolder.traderLogo_iv);
		// Both branches set the tag text, so a recycled row never keeps the label of the item it
		// showed before.
		if (traderConsultModel.isGuanfang()){
			viewHolder.guanfangTag_tv.setText("官方客服");
		}else{
			viewHolder.guanfangTag_tv.setText("直购商家客服");
		}
		return convertView;
	}
	
	
	private static class ViewHolder{
		private TextView traderName_tv,guanfangTag_tv;
		private CircleImageView traderLogo_iv;
	}
	
	
}
