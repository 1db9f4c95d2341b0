/*
 * Holds one cell of a two-column commodity grid and fills it from four kinds of item. The
 * NewestOrderCommodityBean and listRecommendInfo overloads copy the same fields into one reused
 * InfoListModel and pass it to the InfoListModel overload. That overload sets the price,
 * struck-through original price, image, mall name, origin icon, top tag and sale-status badge. The
 * UserCollectModel overload sets only the title, prices and image, and hides the mall and tag
 * rows. Views are found once in the View constructor, and the Context constructor also sizes the
 * image as a square from the screen width.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.NewestOrderCommodityBean;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.UserCollectModel;

import java.text.DecimalFormat;

public class CommodityGridViewHolder extends RecyclerView.ViewHolder {

	public ImageView infoImage_iv;
	public TextView infoTitle_tv;
	public TextView price_tv;
	public TextView mallName_tv;
	public ViewGroup mallName_layout;
	public ImageView tag_iv;
	public TextView tag_tv;
	public ImageView plane_iv;
	public ImageView saleStatu_iv;
	public RelativeLayout tag_layout;

	/**
	 * Matters only when setDatas(InfoListModel) gets an empty mall name: true hides the mall row,
	 * false leaves it in whatever visibility it had.
	 */
	private boolean canHideMallNameLayout = false;
	/**
	 * Read once, when the holder is created.
	 */
	private int screenWidth = GlobalContext.getInstance().getScreenWidth();

	public TextView original_price_tv;

	/**
	 * Set only by the Context constructor, after the delegated constructor has found the views.
	 */
	private Context mContext;

	public CommodityGridViewHolder(Context context, ViewGroup parent) {
		// Delegates view lookup to the View constructor, so infoImage_iv exists before it is
		// resized below.
		this(LayoutInflater.from(context).inflate(R.layout.item_commodity_grid, parent, false));

		this.mContext = context;

		ViewGroup.LayoutParams infoImageParams = infoImage_iv.getLayoutParams();
		// Two equal columns after 60dp of margins comes off the screen width. On a 1080px screen
		// at density 3, 60dp is 180px, giving (1080 - 180) / 2 = 450px; the height is set equal,
		// making a 450x450 square.
		infoImageParams.width = (screenWidth - DensityUtil.dip2px(mContext, 30 * 2)) / 2;
		infoImageParams.height = infoImageParams.width; // 设置成正方形
		infoImage_iv.setLayoutParams(infoImageParams);

	}

	public CommodityGridViewHolder(View itemView) {
		super(itemView);

		infoTitle_tv = (TextView) itemView.findViewById(R.id.title_tv_multilist);
		price_tv = (TextView) itemView.findViewById(R.id.price_multilist);
		mallName_tv = (TextView) itemView.findViewById(R.id.source_multilist);
		infoImage_iv = (ImageView) itemView.findViewById(R.id.infoimage_iv_multilist);
		mallName_layout = (ViewGroup) itemView.findViewById(R.id.mallname_layout_item_commodity_grid);
		tag_iv = (ImageView) itemView.findViewById(R.id.tag_iv_multilist);
		tag_tv = (TextView) itemView.findViewById(R.id.tag_tv_multi);
		plane_iv = (ImageView) itemView.findViewById(R.id.plane_icon_multilist);
		saleStatu_iv = (ImageView) itemView.findViewById(R.id.salestatus_iv_multilist);
		tag_layout = (RelativeLayout) itemView.findViewById(R.id.tag_layout_multilist);
		original_price_tv = (TextView) itemView.findViewById(R.id.original_price_item_multilistview);
		// Draws the original price with a line through it.
		original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

	}

	public void setCanHideMallNameLayout(boolean canHideMallNameLayout) {
		this.canHideMallNameLayout = canHideMallNameLayout;
	}

	/**
	 * One model per holder, overwritten by both bean overloads on every bind; fields they do not
	 * copy keep whatever value they already hold.
	 */
	InfoListModel tempinfoListModel = new InfoListModel();

	public void setDatas(NewestOrderCommodityBean commodityBean) {

		tempinfoListModel.setInfoTitle(commodityBean.getStrInfoTitle());
		// Requires getMall() to be non-null; a bean without a mall throws a NullPointerException
		// here.
		tempinfoListModel.setMallUrl(commodityBean.getMall().getStrMallUrl());
		tempinfoListModel.setMallName(commodityBean.getMall().getStrMallName());
		tempinfoListModel.setMinPriceRMB(commodityBean.getDecMinPriceRMB());
		tempinfoListModel.setMaxPriceRMB(commodityBean.getDecMaxPriceRMB());
		tempinfoListModel.setInfoID(commodityBean.getiInfoID());
		tempinfoListModel.setInfoType(commodityBean.getInfoType());
		tempinfoListModel.setIsPurchasing(commodityBean.getiIsPurchasing());
		tempinfoListModel.setMainImage(commodityBean.getStrMainImage());
		tempinfoListModel.setSaleStatus(commodityBean.getBtSaleStatus());
		tempinfoListModel.setCommodityPrice(commodityBean.getStrCommodityPrice());
		tempinfoListModel.setOrginalPriceRMB(commodityBean.getDecOrginalPriceRMB());
		tempinfoListModel.setCountry(commodityBean.getBtCountry());

		setDatas(tempinfoListModel);

	}

	public void setDatas(listRecommendInfo info) {

		tempinfoListModel.setInfoTitle(info.getStrInfoTitle());
		tempinfoListModel.setMallUrl(info.getMall().getStrMallUrl());
		tempinfoListModel.setMallName(info.getMall().getStrMallName());
		tempinfoListModel.setMinPriceRMB(info.getDecMinPriceRMB());
		tempinfoListModel.setMaxPriceRMB(info.getDecMaxPriceRMB());
		tempinfoListModel.setInfoID(info.getiInfoID());
		tempinfoListModel.setInfoType(info.getInfoType());
		tempinfoListModel.setIsPurchasing(info.getiIsPurchasing());
		tempinfoListModel.setMainImage(info.getStrMainImage());
		tempinfoListModel.setSaleStatus(info.getBtSaleStatus());
		tempinfoListModel.setCommodityPrice(info.getStrCommodityPrice());
		tempinfoListModel.setOrginalPriceRMB(info.getDecOrginalPriceRMB());
		tempinfoListModel.setCountry(info.getBtCountry());

		setDatas(tempinfoListModel);

	}

	public void setDatas(UserCollectModel userCollectModel) {
		infoTitle_tv.setText(userCollectModel.getInfoTitle());

		// The price falls back from the minimum RMB price to the maximum, then to the raw price
		// string. "#.00" always shows two decimals, so 12.5 becomes ￥12.50 and 0.5 becomes ￥.50.
		if (userCollectModel.getDecMinPriceRMB() != 0) {
			price_tv.setText("￥" + new DecimalFormat("#.00").format(userCollectModel.getDecMinPriceRMB()));
		} else if (userCollectModel.getDecMaxPriceRMB() != 0) {
			price_tv.setText("￥" + new DecimalFormat("#.00").format(userCollectModel.getDecMaxPriceRMB()));
		} else {
			price_tv.setText(userCollectModel.getCommodityPrice());
		}

		// The original price is shown only when the minimum price is positive and the original
		// exceeds both minimum and maximum. Otherwise the text is cleared, so a recycled cell
		// shows no old value.
		if (userCollectModel.getDecMinPriceRMB() > 0
				&& userCollectModel.getDecOrginalPriceRMB() > userCollectModel.getDecMinPriceRMB()
				&& userCollectModel.getDecOrginalPriceRMB() > userCollectModel.getDecMaxPriceRMB()) {
			original_price_tv
					.setText("￥" + new DecimalFormat("#.00").format(userCollectModel.getDecOrginalPriceRMB()));
		} else {
			original_price_tv.setText("");
		}

		ImageLoader.getImageLoader(GlobalContext.getInstance()).loadImage(userCollectModel.getInfoImage(), infoImage_iv);

		// Collected items never show mall or origin details, so those views are hidden outright.
		plane_iv.setVisibility(View.GONE);
		mallName_tv.setVisibility(View.GONE);
		mallName_layout.setVisibility(View.GONE);
		tag_layout.setVisibility(View.GONE);
	}

	public void setDatas(InfoListModel infoListModel) {
		infoTitle_tv.setText(infoListModel.getInfoTitle());

		// Same fallback as the collected-item case: a minimum of 0 and a maximum of 100 shows
		// ￥100.00.
		if (infoListModel.getMinPriceRMB() != 0) {
			price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel
					.getMinPriceRMB()));
		} else if (infoListModel.getMaxPriceRMB() != 0) {
			price_tv.setText("￥" + new DecimalFormat("#.00").format(infoListModel
					.getMaxPriceRMB()));
		} else {
			price_tv.setText(infoListModel.getCommodityPrice());
		}

		// Shown when the original price exceeds both minimum and maximum. With min 80 and max 100,
		// an original of 120 gives ￥120.00, while an original of 90 clears the text.
		if (infoListModel.getOrginalPriceRMB() > infoListModel.getMinPriceRMB()
				&& infoListModel.getOrginalPriceRMB() > infoListModel.getMaxPriceRMB()) {
			original_price_tv.setText("￥"
					+ new DecimalFormat("#.00").format(infoListModel.getOrginalPriceRMB()));
		} else {
			original_price_tv.setText("");
		}

		ImageLoader.getImageLoader(GlobalContext.getInstance()).loadImage(infoListModel.getMainImage(), infoImage_iv);

		// Hidden first, so the icon reappears only when a mall name is present.
		plane_iv.setVisibility(View.GONE);

		// A non-empty name gets a suffix, and the icon and mall row are shown. An empty name
		// clears the text and hides the row only when canHideMallNameLayout is set.
		if (!TextUtils.isEmpty(infoListModel.getMallName())) {
			mallName_tv.setText(infoListModel.getMallName() + "供货");
			plane_iv.setVisibility(View.VISIBLE);
			mallName_layout.setVisibility(View.VISIBLE);
		}else {
			mallName_tv.setText("");
			if (canHideMallNameLayout) {
				mallName_layout.setVisibility(View.GONE);
			}
		}

		// Picks the origin icon. A getInfoNation() of 1 uses the truck icon and replaces the text
		// with the bare mall name, dropping the suffix added above. A country of 0 uses the plane
		// icon, and any other country loads a remote icon whose URL embeds the country number.
		if (infoListModel.getInfoNation() == 1) {
			plane_iv.setImageResource(R.drawable.icon_truck_grey);
			mallName_tv.setText(infoListModel.getMallName());
		} else if (infoListModel.getCountry() == 0) {
			plane_iv.setImageResource(R.drawable.icon_plane_grey);
		} else {
			String url = String.format("http://pic.shop.example/country_png_icon/%dicon.png",
					infoListModel.getCountry());
			ImageLoader.getImageLoader(mContext).loadImage(url, plane_iv);
		}

		// Both are made visible first, so only the else branch hides them; only a getIsTop() of 2
		// keeps the tag row and sets its image.
		tag_tv.setVisibility(View.VISIBLE);
		tag_layout.setVisibility(View.VISIBLE);
		if (infoListModel.getIsTop() == 2) {
			tag_iv.setImageResource(R.drawable.tag_zhiding);
			tag_layout.setVisibility(View.VISIBLE);
		} else {
			tag_tv.setVisibility(View.GONE);
			tag_layout.setVisibility(View.GONE);
		}

		// Reset to visible on each bind because the switch hides it for status 0 and for unknown
		// values; statuses 1 to 3 each set their own badge image.
		saleStatu_iv.setVisibility(View.VISIBLE);
		switch (infoListModel.getSaleStatus()) {
			case 0:
				saleStatu_iv.setVisibility(View.GONE);
				break;
			case 1:
				saleStatu_iv.setImageResource(R.drawable.icon_zhangjia);
				break;
			case 2:
				saleStatu_iv.setImageResource(R.drawable.icon_shouwan);
				break;
			case 3:
				saleStatu_iv.setImageResource(R.drawable.icon_guoqi);
				break;
			default:
				saleStatu_iv.setVisibility(View.GONE);
				break;
		}
	}
}
