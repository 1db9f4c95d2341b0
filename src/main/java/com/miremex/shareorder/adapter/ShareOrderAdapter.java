/*
 * Binds a list of share-order posts to rows. Each row shows the poster, a relative time, a square
 * main image with an image count, the text, an optional linked product with its price, and the
 * like, comment and star state. Rows are recycled through a Holder tag, so every branch that hides
 * a view has a matching branch that shows it again. For the logged-in user's own posts, a more
 * button opens a popup. Its callbacks either fill the shared ShareOrderDataHelper and start the
 * edit screen, or post a delete and drop the row on success.
 */
package com.miremex.shareorder.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DateTimeUtil;
import com.miremex.shareorder.data.ShareOrderDataHelper;
import com.miremex.shareorder.jmodimage.model.LabelInfo;
import com.miremex.shareorder.jmodimage.model.ShareOrderInfo;
import com.miremex.shareorder.jmodimage.util.ModImageConst;
import com.miremex.shareorder.model.ShareOrderListCombineInfo;
import com.miremex.shareorder.net.ShareOrderPostUtil;
import com.miremex.shareorder.ui.EditShareOrderActivity;
import com.miremex.shareorder.ui.MoreFunctionWindowHelper;
import com.miremex.shareorder.util.PriceDisplayUtil;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 晒单列表: 每行显示发布者, 时间, 主图, 文字, 关联商品和赞/评论/收藏.
 * 自己发的晒单有"更多"按钮, 可以重新编辑或删除.
 */
public class ShareOrderAdapter extends BaseAdapter {

	private final Activity activity;
	/**
	 * Replaced only through setList; may be null, in which case the list reads as empty.
	 */
	private ShareOrderListCombineInfo info;
	/** 是否显示发布者头像和昵称(用户自己的晒单页上头部已有, 不再显示) */
	private final boolean showUser;
	/** 自己的晒单是否显示重新编辑/删除 */
	private final boolean showMoreFunction;

	public ShareOrderAdapter(Activity activity, ShareOrderListCombineInfo info, boolean showUser,
			boolean showMoreFunction) {
		this.activity = activity;
		this.showUser = showUser;
		this.showMoreFunction = showMoreFunction;
		setList(info);
	}

	public void setList(ShareOrderListCombineInfo info) {
		this.info = info;
		notifyDataSetChanged();
	}

	/**
	 * Never returns null: a missing info or list gives a fresh empty list, so removing from that
	 * list changes nothing.
	 */
	private List<ShareOrderListCombineInfo.ShareOrderListItemCombineInfo> getList() {
		if (info == null || info.getInfolist() == null) {
			return new ArrayList<ShareOrderListCombineInfo.ShareOrderListItemCombineInfo>();
		}
		return info.getInfolist();
	}

	@Override
	public int getCount() {
		return getList().size();
	}

	@Override
	public ShareOrderListCombineInfo.ShareOrderListItemCombineInfo getItem(int position) {
		return getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		Holder h;
		if (v == null) {
			// Views are looked up once per inflated row and kept in the tag; recycled rows reuse
			// them.
			v = LayoutInflater.from(activity).inflate(R.layout.item_shareorder_list, parent, false);
			h = new Holder();
			h.ivHead = (CircleImageView) v.findViewById(R.id.iv_head);
			h.tvUsername = (TextView) v.findViewById(R.id.tv_username);
			h.tvTime = (TextView) v.findViewById(R.id.tv_time);
			h.btnMore = v.findViewById(R.id.btn_more);
			h.containerImage = v.findViewById(R.id.container_image);
			h.ivMain = (ImageView) v.findViewById(R.id.iv_mainImage);
			h.tvImageCount = (TextView) v.findViewById(R.id.tv_imageCount);
			h.tvContent = (TextView) v.findViewById(R.id.tv_content);
			h.containerGood = v.findViewById(R.id.container_good);
			h.ivGood = (ImageView) v.findViewById(R.id.iv_good);
			h.tvGoodTitle = (TextView) v.findViewById(R.id.tv_good_title);
			h.tvGoodPrice = (TextView) v.findViewById(R.id.tv_good_price);
			h.ivLike = (ImageView) v.findViewById(R.id.iv_like);
			h.tvLikeCount = (TextView) v.findViewById(R.id.tv_like_count);
			h.tvCommentCount = (TextView) v.findViewById(R.id.tv_comment_count);
			h.ivStar = (ImageView) v.findViewById(R.id.iv_star);
			// 主图为正方形, 边长为屏幕宽度
			int w = GlobalContext.getInstance().getScreenWidth();
			// The size is set only when the row is created, since a recycled row already has it; a
			// 1080-pixel-wide screen gives a 1080 x 1080 image area.
			h.containerImage.setLayoutParams(new LinearLayout.LayoutParams(w, w));
			v.setTag(h);
		} else {
			h = (Holder) v.getTag();
		}

		// Final because the click listeners below capture it; each bind installs new listeners, so
		// a recycled row never acts on its old item.
		final ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item = getItem(position);

		if (showUser) {
			h.ivHead.setVisibility(View.VISIBLE);
			h.tvUsername.setVisibility(View.VISIBLE);
			ImageLoader.getImageLoader(activity).loadImage(item.getHeadImage(), h.ivHead);
			h.tvUsername.setText(item.getNickName());
			View.OnClickListener toUser = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UIHelper.showUserShareOrderListActivity(activity, item.getUserID());
				}
			};
			h.ivHead.setOnClickListener(toUser);
			h.tvUsername.setOnClickListener(toUser);
		} else {
			h.ivHead.setVisibility(View.GONE);
			h.tvUsername.setVisibility(View.GONE);
		}
		// The relative text is built by DateTimeUtil from the item's update time.
		h.tvTime.setText(DateTimeUtil.getFriendly(item.getUpdateTime()));

		// Requires both the flag and ownership; logged-out users never match, since isMine rejects
		// user id 0.
		if (showMoreFunction && isMine(item)) {
			h.btnMore.setVisibility(View.VISIBLE);
			h.btnMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showMoreFunction(view, item);
				}
			});
		} else {
			h.btnMore.setVisibility(View.GONE);
		}

		ImageLoader.getImageLoader(activity).loadImage(item.getMainImage(), h.ivMain);
		// A null tag list counts as no images. Three tags show the counter with 3, while one tag
		// or none hides it.
		int imageCount = item.getImageTags() == null ? 0 : item.getImageTags().size();
		if (imageCount > 1) {
			h.tvImageCount.setVisibility(View.VISIBLE);
			h.tvImageCount.setText("共" + imageCount + "张");
		} else {
			h.tvImageCount.setVisibility(View.GONE);
		}
		h.tvContent.setText(item.getInfoContent());

		// InfoID小于1表示没有关联商品
		if (item.getInfoID() < 1) {
			h.containerGood.setVisibility(View.GONE);
		} else {
			h.containerGood.setVisibility(View.VISIBLE);
			ImageLoader.getImageLoader(activity).loadImage(item.getCMainImage(), h.ivGood);
			h.tvGoodTitle.setText(item.getInfoTitle());
			h.tvGoodPrice.setText(PriceDisplayUtil.buildPriceFromToString(item.getMinPriceRMB(),
					item.getMaxPriceRMB(), item.getCommodityPrice()));
		}

		// 与详情页相同: PUserID不为空且PraiseVal为"1"才算赞过; CUserID不为空为已收藏
		h.ivLike.setSelected(!isNull(item.getPUserID()) && "1".equals(item.getPraiseVal()));
		// String concatenation turns the int counts into text; a plain int passed to setText would
		// be read as a resource id.
		h.tvLikeCount.setText("" + item.getPraiseGoodCount());
		h.tvCommentCount.setText("" + item.getCommentCount());
		h.ivStar.setSelected(!isNull(item.getCUserID()));
		return v;
	}

	/**
	 * Blank strings count as null, so whitespace-only ids are treated as unset.
	 */
	private boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * Returns 0 when nobody is logged in; 0 is the no-user value throughout this class.
	 */
	private int getLoginUserId() {
		UserDataUtil userDataUtil = UserDataUtil.getInstance(activity);
		if (userDataUtil.isLogin()) {
			return userDataUtil.getUserInfo().getiUserID();
		}
		return 0;
	}

	private boolean isMine(ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item) {
		int userId = getLoginUserId();
		return userId != 0 && userId == item.getUserID();
	}

	/**
	 * Cancel does nothing; reedit and delete work on the item captured at bind time.
	 */
	private void showMoreFunction(View anchor, final ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item) {
		MoreFunctionWindowHelper.getInstance().show(activity, anchor,
				new MoreFunctionWindowHelper.MoreFunctionWindowHelperCallback() {
					@Override
					public void onReedit() {
						reedit(item);
					}

					@Override
					public void onDelete() {
						delete(item);
					}

					@Override
					public void onCancel() {
					}
				});
	}

	/**
	 * 把晒单的文字, 关联商品, 图片地址和标签放进ShareOrderDataHelper, 再打开编辑页(重编辑模式);
	 * 编辑页会先下载这些图片.
	 */
	private void reedit(ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item) {
		ShareOrderDataHelper helper = ShareOrderDataHelper.getInstance();
		// Clearing first drops any earlier draft and resets the editing index before this post's
		// data is copied in.
		helper.clearData();
		helper.getInfo().intro = item.getInfoContent();
		helper.setGoodInfoId(item.getInfoID());
		helper.setGoodImageUrl(item.getCMainImage());
		if (item.getImageTags() != null) {
			for (ShareOrderListCombineInfo.ShareOrderImageTagsInfo tags : item.getImageTags()) {
				ShareOrderInfo.ShareOrderItem soi = new ShareOrderInfo.ShareOrderItem();
				// The server's image name is stored in imageFilePath as it is.
				soi.imageFilePath = tags.getImgname();
				soi.labelList = new ArrayList<LabelInfo>();
				if (tags.getImgtag() != null) {
					for (ShareOrderListCombineInfo.ShareOrderImageTagsInfo.ShareOrderImgTagInfo t : tags.getImgtag()) {
						// Each tag converts itself to a LabelInfo; a null tag list leaves the
						// image with an empty, non-null label list.
						soi.labelList.add(t.parseLabelInfo());
					}
				}
				helper.add(soi);
			}
		}
		Intent intent = new Intent(activity, EditShareOrderActivity.class);
		intent.putExtra(ModImageConst.EXTRA_KEY_MOD_MODE, ModImageConst.EXTRA_VALUE_REEDIT);
		// The mode flag and SSID travel with the intent, while the content itself goes through the
		// helper.
		intent.putExtra(ModImageConst.EXTRA_KEY_SSID, item.getSSID());
		activity.startActivity(intent);
	}

	private void delete(final ShareOrderListCombineInfo.ShareOrderListItemCombineInfo item) {
		// Sends the current login id, which isMine already matched to the post's owner when the
		// button was shown.
		ShareOrderPostUtil.deleteShareOrder(item.getSSID(), getLoginUserId(),
				new ShareOrderPostUtil.DelShareOrderCallback() {
					@Override
					public void onSuccess() {
						// Removes the same object from the list backing info, so getCount drops by
						// one on refresh; the error text passed to onFailure is not shown.
						getList().remove(item);
						notifyDataSetChanged();
						Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(String errorString) {
						Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	static class Holder {
		CircleImageView ivHead;
		TextView tvUsername;
		TextView tvTime;
		View btnMore;
		View containerImage;
		ImageView ivMain;
		TextView tvImageCount;
		TextView tvContent;
		View containerGood;
		ImageView ivGood;
		TextView tvGoodTitle;
		TextView tvGoodPrice;
		ImageView ivLike;
		TextView tvLikeCount;
		TextView tvCommentCount;
		ImageView ivStar;
	}
}
