/*
 * Feeds a horizontal strip of recommended commodities, each cell showing an image, a title and a
 * price. The backing list gets one extra placeholder entry, added by both constructors and by
 * refresh, which shows a "more" image from the app assets. onBindViewHolder hides the price
 * wherever the entry's info ID is 0. Clicks go to an optional listener, together with the entry
 * bound to that cell.
 */
package com.miremex.commodity.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.util.nfts.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class TopicRecyclerAdapter extends RecyclerView.Adapter<TopicRecyclerAdapter.TopicViewHolder> {
	private Context mContext;

	private List<listRecommendInfo> mData;

	private LayoutInflater inflater;

	private listRecommendInfo loadMoreRecommendInfo;

	/**
	 * Asset image given to the placeholder entry that the first constructor and refresh append.
	 */
	String loadMoreImageUrl = "file:///android_asset/icon_moretopic.png";

	private OnClickTopicRecyclerListener onClickTopicRecyclerListener = null;

	/**
	 * 点击监听接口
	 */
	public interface OnClickTopicRecyclerListener {
		/**
		 * 点击条目的方法回调。
		 * 
		 * @param model
		 *            点击的条目对应模型
		 */
		void onItemClick(listRecommendInfo model);
	}

	/**
	 * 设置点击监听
	 * 
	 * @param listener
	 *            传入的点击监听，别人实现了接口，然后传递的实例进来
	 */
	public void setOnClickTopicRecyclerListener(OnClickTopicRecyclerListener listener) {
		// May be set after binding, because the click handlers read this field at click time, not
		// at bind time.
		onClickTopicRecyclerListener = listener;
	}

	/**
	 * RecyclerView 数据源
	 * 
	 * @param activity
	 *            上下文
	 * @param mData
	 *            数据源
	 */
	public TopicRecyclerAdapter(Context activity, List<listRecommendInfo> mData) {

		// This constructor adds the placeholder to the very list passed in, so the caller's list
		// grows by one. Calling it twice on the same list leaves two placeholders.
		this.mContext = activity;
		this.mData = mData;
		inflater = LayoutInflater.from(mContext);
		listRecommendInfo info = new listRecommendInfo();
		info.setStrMainImage(loadMoreImageUrl);
		this.mData.add(info);
	}

	public TopicRecyclerAdapter(Context activity, List<listRecommendInfo> mData,
			listRecommendInfo loadMoreRecommendInfo) {

		this.mContext = activity;
		this.mData = mData;
		this.loadMoreRecommendInfo = loadMoreRecommendInfo;
		inflater = LayoutInflater.from(mContext);
		// List.contains compares with equals, so a list that already holds this placeholder does
		// not get a second one; the entry then stays wherever it already sits.
		if (!mData.contains(loadMoreRecommendInfo)) {
			this.mData.add(loadMoreRecommendInfo);
		}
	}

	/**
	 * 刷新数据
	 * 
	 * @param data
	 */
	public void refresh(List<listRecommendInfo> data) {
		// Clears and refills the same list object, then appends a fresh placeholder; for example,
		// 3 items passed in give an item count of 4.
		this.mData.clear();
		this.mData.addAll(data);
		listRecommendInfo info = new listRecommendInfo();
		info.setStrMainImage(loadMoreImageUrl);
		this.mData.add(info);
		notifyDataSetChanged();
	}

	/**
	 * 创建Item视图和ViewHolder 这里所有的View和ViewHolder都要被创建
	 * 
	 */
	@Override
	public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Every position, the placeholder included, uses the same cell layout.
		View view = inflater.inflate(R.layout.item_topicview_header_commodity, viewGroup, false);
		TopicViewHolder holder = new TopicViewHolder(view);
		return holder;
	}

	/**
	 * 绑定View，这里是根据返回的这个position值，从mData中获取相应的数据值，这个值会返回到回调函数里，
	 */
	@Override
	public void onBindViewHolder(TopicViewHolder holder, int position) {
		final listRecommendInfo listRecommendInfo = mData.get(position);
		String smallImageUrl = listRecommendInfo.getStrMainImage();
		ImageLoader.getImageLoader(mContext).loadImageWithDimenSize(smallImageUrl,
				holder.commodityImageView, R.dimen.imagesize_commodityimage_iv_topicview_header,
				R.dimen.imagesize_commodityimage_iv_topicview_header);
		holder.commodityName_tv.setText(listRecommendInfo.getStrInfoTitle());
		// A non-zero RMB minimum price is formatted with "#.00", so 12.5 becomes ￥12.50 and 0.5
		// becomes ￥.50. A zero price falls back to the item's own price string.
		if (listRecommendInfo.getDecMinPriceRMB() != 0) {
			holder.commodityPrice_tv.setText("￥"
					+ new DecimalFormat("#.00").format(listRecommendInfo.getDecMinPriceRMB()));
		} else {
			holder.commodityPrice_tv.setText(listRecommendInfo.getStrCommodityPrice());
		}
		// 加载更多的iInfoID为0
		if (listRecommendInfo.getiInfoID() == 0) {
			// The price view is hidden for the placeholder and shown again for real items, since
			// views are recycled.
			holder.commodityPrice_tv.setVisibility(View.GONE);
		} else {
			holder.commodityPrice_tv.setVisibility(View.VISIBLE);
		}
		// A new listener is set on each bind and captures this position's entry, so a recycled
		// view reports the item it shows now.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onClickTopicRecyclerListener != null) {
					onClickTopicRecyclerListener.onItemClick(listRecommendInfo);
				}
			}
		});
	}

	/**
	 * 获取数据的数量
	 */
	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * 自定义的ViewHolder，持有每个Item的的所有界面元素
	 * 
	 * 
	 */
	public class TopicViewHolder extends RecyclerView.ViewHolder {
		ImageView commodityImageView;

		TextView commodityName_tv;
		TextView commodityPrice_tv;

		public TopicViewHolder(View view) {
			super(view);
			commodityImageView = (ImageView) view
					.findViewById(R.id.commodityimage_iv_topicview_header);
			commodityName_tv = (TextView) view.findViewById(R.id.commodityname_tv_topicview_header);
			commodityPrice_tv = (TextView) view
					.findViewById(R.id.commodityprice_tv_topicview_header);
		}
	}

}
