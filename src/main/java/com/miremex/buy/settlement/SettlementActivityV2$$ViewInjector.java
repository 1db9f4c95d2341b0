/*
 * Binds the views of a SettlementActivityV2 layout to its package-visible fields and clears them
 * again. inject looks up and casts each view by resource id on the source, and reset undoes the
 * same eight assignments.
 */
package com.miremex.buy.settlement;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.topbar.BybTopbarCompat;

public class SettlementActivityV2$$ViewInjector<T extends SettlementActivityV2>
  implements ButterKnife.Injector<T>
{
  /**
   * Each lookup goes through findRequiredView, which treats the view as mandatory, and then
   * castView. Both receive the field's description, so a missing id or a wrong widget type is
   * reported against that field. None of the eight assignments reads another, so their order does
   * not matter.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.ivHintIcon = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_hint_icon, "field 'ivHintIcon'"), R.id.iv_hint_icon, "field 'ivHintIcon'"));
    target.tvHint = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_hint_text, "field 'tvHint'"), R.id.tv_hint_text, "field 'tvHint'"));
    target.lvBill = ((ListView)finder.castView(finder.findRequiredView(source, R.id.lv_bills, "field 'lvBill'"), R.id.lv_bills, "field 'lvBill'"));
    target.lvPay = ((ListView)finder.castView(finder.findRequiredView(source, R.id.lv_pay, "field 'lvPay'"), R.id.lv_pay, "field 'lvPay'"));
    target.tvTotal = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_bills_total_cost_value, "field 'tvTotal'"), R.id.tv_bills_total_cost_value, "field 'tvTotal'"));
    target.topbar = ((BybTopbarCompat)finder.castView(finder.findRequiredView(source, R.id.miremex_topbar, "field 'topbar'"), R.id.miremex_topbar, "field 'topbar'"));
    target.zhifutips_layout = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.zhifutips_layout, "field 'zhifutips_layout'"), R.id.zhifutips_layout, "field 'zhifutips_layout'"));
    target.orderID_tv = ((TextView)finder.castView(finder.findRequiredView(source, R.id.orderid_tv_settlement, "field 'orderID_tv'"), R.id.orderid_tv_settlement, "field 'orderID_tv'"));
  }

  /**
   * Nulls exactly the fields that inject sets, so the target stops holding its views. The fields
   * must not be used again until inject runs.
   */
  public void reset(T target)
  {
    target.ivHintIcon = null;
    target.tvHint = null;
    target.lvBill = null;
    target.lvPay = null;
    target.tvTotal = null;
    target.topbar = null;
    target.zhifutips_layout = null;
    target.orderID_tv = null;
  }
}
