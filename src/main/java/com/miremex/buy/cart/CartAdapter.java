/*
 * Backs a shopping-cart ListView from one flat list in which each CartCategory header row is
 * followed by its CartCommodity rows, and getView picks the layout by the row's type. Selection
 * lives in the beans themselves. Tapping a header copies its state to the commodity rows that
 * follow it. Tapping a commodity recomputes its header from the rows in that group. After either
 * tap the adapter calls notifyDataSetChanged and then tells the listener that counts changed and
 * whether every row is now selected.
 */
package com.miremex.buy.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.cart.BaseCartItemBean;
import com.miremex.common.bean.buying.cart.CartCategory;
import com.miremex.common.bean.buying.cart.CartCommodity;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.currency.CurrencyDao;
import com.miremex.common.util.currency.CurrencyDaoImpl;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.LogUtils;
import com.miremex.widget.EditCount.EditCountTextWithController;
import com.miremex.widget.EditCount.OnEditCountChangedListener;

import java.util.List;

public class CartAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * The caller's list object is stored as is, so clear() empties it for the caller as well. Its
	 * order is a precondition: the group helpers find a group's bounds by walking neighbouring
	 * indices for CartCategory rows.
	 */
	private List<BaseCartItemBean> cartBeans;// cartBeans只是保存数据
	private LayoutInflater layoutInflater;
	/**
	 * May be null; every callback below is guarded by a null check, so a null listener only
	 * silences events.
	 */
	private OnCartChangedListener onCartChangedListener;

	public CartAdapter(Context context, List<BaseCartItemBean> cartBeans,
			OnCartChangedListener onCartChangedListener)
	{
		this.context = context;
		this.cartBeans = cartBeans;
		this.layoutInflater = LayoutInflater.from(context);
		this.onCartChangedListener = onCartChangedListener;
	}

	/**
	 * Only empties the list and redraws; no listener callback such as onCartCleared is made here.
	 */
	public void clear()
	{
		this.cartBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return this.cartBeans.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cartBeans.get(position);
	}

	/**
	 * The id is just the position, so ids shift whenever rows are removed or inserted.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is never used. Each holder lives
		// only as long as the listeners that capture it.
		View view = null;
		ViewHolderTitle viewHolderTitle = new ViewHolderTitle();
		final ViewHolderCommodity viewHolderCommodity = new ViewHolderCommodity();
		// Any bean that is not a CartCategory is cast to CartCommodity below, so a third subtype
		// would throw ClassCastException.
		if (getItem(position) instanceof CartCategory)
		{
			// 购物车分类标题
			view = layoutInflater.inflate(R.layout.item_list_cart_category,
					null);
			viewHolderTitle.ivSelect = (ImageView) view
					.findViewById(R.id.iv_select);

			UIHelper.expandViewTouchDelegate(viewHolderTitle.ivSelect, 30, 30,
					30, 30);
			viewHolderTitle.cartTrader = (TextView) view
					.findViewById(R.id.tv_trader_name);// 申报人名称

			viewHolderTitle.mallName_layout = view
					.findViewById(R.id.mallname_layout_item_list_cart_category);
			viewHolderTitle.cartMall = (TextView) view
					.findViewById(R.id.tv_shangjia);// 店铺名称

			final CartCategory currentCartCategory = (CartCategory) getItem(position);
			viewHolderTitle.cartMall.setText(currentCartCategory.getMallName());// 店铺名称
			viewHolderTitle.cartTrader.setText(currentCartCategory
					.getTraderName());// 申报人名称

			if (((CartCategory) getItem(position)).isSelect())
			{
				viewHolderTitle.ivSelect
						.setImageResource(R.drawable.cart_xuanzhong_2x);
			}
			else
			{
				viewHolderTitle.ivSelect
						.setImageResource(R.drawable.cart_weixuanzhong_2x);
			}

			// The mall name text and its surrounding layout both report the same mall name and
			// URL.
			viewHolderTitle.cartMall.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (onCartChangedListener != null)
					{
						onCartChangedListener
								.onCartMallClick(currentCartCategory
										.getMallName(),
										currentCartCategory.getMallUrl());
					}

				}
			});

			viewHolderTitle.mallName_layout
					.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if (onCartChangedListener != null)
							{
								onCartChangedListener
										.onCartMallClick(currentCartCategory
												.getMallName(),
												currentCartCategory
														.getMallUrl());
							}
						}
					});

			// The steps run in a set order: toggle the bean, push the new state into the child
			// beans, then notifyDataSetChanged so the child rows redraw from their updated beans.
			// The listener is told last, once the data is consistent.
			viewHolderTitle.ivSelect.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// 点击选择按钮
					currentCartCategory.toggleSelect();
					updateCartCategoryUIAndChildDatas(currentCartCategory,
							position, viewHolderTitle);
					// 当用户点击分类全选的时候，通知分类列表数据改变
					notifyDataSetChanged();
					if (onCartChangedListener != null)
					{
						onCartChangedListener.onCartListCommodityCountChanged();
						// This check counts header rows too, so the all-selected callback needs
						// every group header selected as well.
						if (isAllCartItemSelected())
						{
							onCartChangedListener.onCartAllSelected();
						}
						else
						{
							onCartChangedListener.onCartNotAllSelected();
						}
					}

				}
			});

		}
		else
		{
			// 购物车子条目
			view = layoutInflater.inflate(R.layout.item_list_cart_commodity,
					null);
			viewHolderCommodity.del_cart = view
					.findViewById(R.id.del_cart_commodity);
			viewHolderCommodity.cart_commodity_layout = view
					.findViewById(R.id.cart_commodity_layout);
			viewHolderCommodity.ivSelect = (ImageView) view
					.findViewById(R.id.iv_commodity_select);
			UIHelper.expandViewTouchDelegate(viewHolderCommodity.ivSelect, 20,
					20, 20, 20);
			viewHolderCommodity.ivIcon = (ImageView) view
					.findViewById(R.id.iv_trader_icon);
			viewHolderCommodity.tvTitle = (TextView) view
					.findViewById(R.id.tv_commodity_title);
			viewHolderCommodity.tvTag = (TextView) view
					.findViewById(R.id.tv_commodity_tag);
			viewHolderCommodity.tvPriceInfo = (TextView) view
					.findViewById(R.id.tv_commodity_price_info_value);
			viewHolderCommodity.editCountTextWithController = (EditCountTextWithController) view
					.findViewById(R.id.ed_commodity_count);

			viewHolderCommodity.tvInvalid = (TextView) view
					.findViewById(R.id.invaild_tv);

			viewHolderCommodity.viewInvailCover = view
					.findViewById(R.id.invaild_view_image_cover);

			final CartCommodity currentCartCommodity = (CartCommodity) getItem(position);

			ImageLoader.getImageLoader(context).loadImage(
					currentCartCommodity.getMainImage(),
					viewHolderCommodity.ivIcon);
			viewHolderCommodity.tvTitle.setText(currentCartCommodity
					.getInfoTitle());
			viewHolderCommodity.tvTag.setText(currentCartCommodity
					.getCommodityTag());

			// The lookup is only used by the non-RMB branch below.
			CurrencyDao currencyDao = CurrencyDaoImpl.getInstance(context);

			// If the RMB price parses above 0, the raw string is shown; for example "0" falls
			// through to the currency name found by iCurrency and the commodity price at two
			// decimals, so "12.5" shows as "12.50". A null or non-numeric string makes
			// Double.valueOf throw.
			String rmbPrice = currentCartCommodity.getDecChinaPrice();
			if (Double.valueOf(rmbPrice) > 0)
			{
				viewHolderCommodity.tvPriceInfo.setText("单价：￥" + rmbPrice);
			}
			else
			{

				String currencyName = currencyDao
						.getCurrencyName(""
								+ currentCartCommodity.getiCurrency());
				viewHolderCommodity.tvPriceInfo.setText("单价："
						+ currencyName
						+ " "
						+ String.format("%.2f", Double.valueOf(currentCartCommodity
								.getCommodityPrice())));
			}

			viewHolderCommodity.editCountTextWithController
					.setCount(currentCartCommodity.getCount());
			if (currentCartCommodity.isEditable())
			{
				viewHolderCommodity.editCountTextWithController
						.setEditable(true);
			}
			else
			{
				viewHolderCommodity.editCountTextWithController
						.setEditable(true);
			}

			// A commodity that is invalid (1) and not editable is deselected in the bean before
			// its icon is chosen. So in this view it always shows unselected and counts as
			// unselected for isAllCartItemSelected.
			if (currentCartCommodity.getiIsInvalid() == 1
					&& !currentCartCommodity.isEditable())
			{
				// 状态：1为失效，2为有效
				currentCartCommodity.setIsSelect(false);

			}

			// 如果这个条目被选中就设置选中图标
			if (currentCartCommodity.isSelect())
			{
				viewHolderCommodity.ivSelect
						.setImageResource(R.drawable.cart_xuanzhong_2x);
			}
			else
			{
				viewHolderCommodity.ivSelect
						.setImageResource(R.drawable.cart_weixuanzhong_2x);
			}

			// Any status other than 1 or 2 leaves these views as the layout inflated them.
			switch (currentCartCommodity.getiIsInvalid())
			{
			case 1:
				viewHolderCommodity.tvInvalid.setVisibility(View.VISIBLE);// 失效提示显示
				viewHolderCommodity.ivIcon.setAlpha(0.5f);// 失效商品头像半透明
				viewHolderCommodity.editCountTextWithController
						.setVisibility(View.GONE);// 商品个数编辑框隐藏
				viewHolderCommodity.viewInvailCover.setVisibility(View.VISIBLE);// 失效条目遮罩;
				break;
			case 2:
				viewHolderCommodity.tvInvalid.setVisibility(View.INVISIBLE);// 失效提示隐藏
				viewHolderCommodity.ivIcon.setAlpha(1.0f);// 商品头像不透明
				viewHolderCommodity.editCountTextWithController
						.setVisibility(View.VISIBLE);// 商品个数编辑框
				viewHolderCommodity.viewInvailCover.setVisibility(View.GONE);// 隐藏失效条目遮罩;
				break;
			default:
				break;
			}

			// The title, tag, price and image each open the commodity by its infoID.
			viewHolderCommodity.tvTitle
					.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if (onCartChangedListener != null)
							{
								onCartChangedListener
										.onCartCommodityClick(currentCartCommodity
												.getInfoID());
							}

						}
					});

			viewHolderCommodity.tvTag.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (onCartChangedListener != null)
					{
						onCartChangedListener
								.onCartCommodityClick(currentCartCommodity
										.getInfoID());
					}

				}
			});

			viewHolderCommodity.tvPriceInfo
					.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if (onCartChangedListener != null)
							{
								onCartChangedListener
										.onCartCommodityClick(currentCartCommodity
												.getInfoID());
							}

						}
					});

			viewHolderCommodity.ivIcon.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (onCartChangedListener != null)
					{
						onCartChangedListener
								.onCartCommodityClick(currentCartCommodity
										.getInfoID());
					}

				}
			});

			// Mirrors the header click: toggle the bean, recompute the group header, redraw the
			// whole list, then notify the listener.
			viewHolderCommodity.ivSelect.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// 购物车子条目的选择键被点击
					LogUtils.d("");
					currentCartCommodity.toggleSelect();
					LogUtils.d(currentCartCommodity.isSelect() + "," + position);
					updateCartCommodityUIAndTitleData(currentCartCommodity,
							position, viewHolderCommodity);// 更新UI和数据

					// 通知UI更新列表
					notifyDataSetChanged();
					if (onCartChangedListener != null)
					{
						onCartChangedListener.onCartListCommodityCountChanged();
						if (isAllCartItemSelected())
						{
							onCartChangedListener.onCartAllSelected();
						}
						else
						{
							onCartChangedListener.onCartNotAllSelected();
						}
					}

				}
			});

			// The edited count is written into the bean and echoed back into the control before
			// the listener recomputes totals; selection is not touched.
			viewHolderCommodity.editCountTextWithController
					.setOnEditCountChangedListener(new OnEditCountChangedListener()
					{

						@Override
						public void onEditCountChanged(int editCount)
						{
							currentCartCommodity.setCount(editCount);
							viewHolderCommodity.editCountTextWithController
									.setCount(editCount);
							if (onCartChangedListener != null)
							{
								onCartChangedListener
										.onCartListCommodityCountChanged();
							}

						}
					});

			
			// Deletion passes the cart commodity id to the listener only; this adapter does not
			// remove the row from cartBeans itself.
			viewHolderCommodity.del_cart.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					if(onCartChangedListener != null){
						onCartChangedListener.onCartDel(currentCartCommodity.getiCartCommodityID());
					}
				}
			});
		}
		return view;
	}

	/**
	 * Finds the commodity's group by scanning back for the nearest header (defaulting to 0) and
	 * forward for the next one (defaulting to getCount()). For [H0, A1, B2, H3, C4] with a click
	 * on B2, the bounds are 0 and 3, so rows 1 and 2 are compared. Index 0 must hold a
	 * CartCategory, or the cast at the end throws.
	 */
	private void updateCartCommodityUIAndTitleData(
			CartCommodity currentCartCommodity, int position,
			ViewHolderCommodity viewHolderCommodity)
	{
		// The same invalid-and-not-editable rule as in getView, applied again after the toggle so
		// such an item cannot become selected.
		if (currentCartCommodity.getiIsInvalid() == 1
				&& !currentCartCommodity.isEditable())
		{
			// 状态：1为失效，2为有效
			currentCartCommodity.setIsSelect(false);
		}

		// 如果这个条目被选中就设置选中图标
		if (currentCartCommodity.isSelect())
		{
			viewHolderCommodity.ivSelect
					.setImageResource(R.drawable.cart_xuanzhong_2x);
		}
		else
		{
			viewHolderCommodity.ivSelect
					.setImageResource(R.drawable.cart_weixuanzhong_2x);
		}

		boolean isNowCommoditySelected = currentCartCommodity.isSelect();// 当前选中状态
		boolean isSameStateInGroup = false;// 是否所有子条目都为isNowCommoditySelected这个状态
		CartCategory cartCategory = null;// 商品所在的分类
		// 用最笨的方法，遍历一遍所有条目
		int positionLastTitle = 0;
		int positionNextTitle = getCount();
		for (int i = position - 1; i >= 0; i--)
		{
			// 找出此条目前面一个标题的位置
			if (getItem(i) instanceof CartCategory)
			{
				positionLastTitle = i;
				break;
			}
		}
		for (int i = position + 1; i < getCount(); i++)
		{
			// 找出此条目后面一个标题的位置
			if (getItem(i) instanceof CartCategory)
			{
				positionNextTitle = i;
				break;
			}
		}

		LogUtils.d("positionLastTitle==" + positionLastTitle
				+ ",positionNextTitle==" + positionNextTitle);

		// The loop includes the clicked row itself. It stops at the first row whose state differs,
		// and every row between the bounds must be a CartCommodity for the cast to hold.
		for (int i = positionLastTitle + 1; i < positionNextTitle; i++)
		{
			// 找出这个条目所在分组的所有条目,并且判断它们的选择状态
			CartCommodity temp = (CartCommodity) getItem(i);
			if (temp.isSelect() == isNowCommoditySelected)
			{
				isSameStateInGroup = true;
			}
			else
			{
				isSameStateInGroup = false;
				break;
			}

		}

		cartCategory = (CartCategory) getItem(positionLastTitle);

		// 如果全选修改标题,修改标题数据
		if (isSameStateInGroup)// 如果当前条目和这个分组所有的条目都为isNowCommoditySelected状态
		{

			// Taken together, the header ends up selected only when every row in its group is
			// selected. In the example, A1 and B2 both selected gives H0 selected, and mixed or
			// both unselected gives H0 unselected.
			if (isNowCommoditySelected)// 如果当前条目为选中状态
			{
				cartCategory.setIsSelect(true);
			}
			else
			{
				// 所有条目都没有被选中
				cartCategory.setIsSelect(false);
			}
		}
		else
		{
			// 分组内条目的选择状态不一致
			cartCategory.setIsSelect(false);
		}

	}

	/**
	 * 更新分类的选择图标，并把其下商品设为同样的选择状态
	 */
	private void updateCartCategoryUIAndChildDatas(
			CartCategory currentCartCategory, int position,
			ViewHolderTitle viewHolderTitle)
	{

		// Walks forward from the header until the first non-commodity row or the end of the list.
		// A header at 3 with commodities at 4 and 5 and a header at 6 updates only rows 4 and 5.
		// Invalid rows get selected here too, and the next getView clears them if they are not
		// editable.
		if (currentCartCategory.isSelect())
		{

			viewHolderTitle.ivSelect
					.setImageResource(R.drawable.cart_xuanzhong_2x);
			// 全部为选中状态
			for (int i = position + 1; i < getCount(); i++)
			{

				if (getItem(i) instanceof CartCommodity)
				{
					CartCommodity cartCommodity = (CartCommodity) getItem(i);
					cartCommodity.setIsSelect(true);
				}
				else
				{
					break;
				}
			}

		}
		else
		{
			viewHolderTitle.ivSelect
					.setImageResource(R.drawable.cart_weixuanzhong_2x);
			for (int i = position + 1; i < getCount(); i++)
			{

				if (getItem(i) instanceof CartCommodity)
				{
					CartCommodity cartCommodity = (CartCommodity) getItem(i);
					cartCommodity.setIsSelect(false);
				}
				else
				{
					break;
				}
			}

		}

	}

	/**
	 * Returns true only when every bean is selected, including the headers, and it returns at the
	 * last index. An empty list falls through to false.
	 */
	private boolean isAllCartItemSelected()
	{

		// 判断是不是每个购物车条目都被选中，要包括每个分类和每个条目
		for (int i = 0; i < cartBeans.size(); i++)
		{
			BaseCartItemBean cartItemBean = cartBeans.get(i);
			if (!cartItemBean.isSelect())
			{
				return false;
			}
			else
			{
				if (i == cartBeans.size() - 1)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only holds view references for one inflated header row; it is not attached to the view as a
	 * tag.
	 */
	private class ViewHolderTitle
	{

		// 列表中的类别标题
		ImageView ivSelect;
		TextView cartTrader;
		TextView cartMall;
		View mallName_layout;
	}

	/**
	 * The same holds here for one commodity row. del_cart and cart_commodity_layout are looked up
	 * like the rest, and only del_cart gets a listener.
	 */
	private class ViewHolderCommodity
	{

		// 列表中的商品条目
		ImageView ivSelect;
		ImageView ivIcon;
		TextView tvTitle;
		TextView tvTag;
		TextView tvPriceInfo;
		EditCountTextWithController editCountTextWithController;
		TextView tvInvalid;
		View viewInvailCover;
		View del_cart;
		View cart_commodity_layout;
	}


}
