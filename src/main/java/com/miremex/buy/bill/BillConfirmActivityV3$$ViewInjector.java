/*
 * Binds the views of a BillConfirmActivityV3 layout to the activity's fields, wires two clicks to
 * its methods, and clears those fields again on reset. inject looks up each id through the
 * ButterKnife Finder in the given source, casts it to the field's declared type and stores it on
 * the target. The btn_submit_bill button gets a debounced listener that calls goToSettlementPage,
 * and the vg_addr group gets one that calls openUserAddr. reset only nulls the fields, so the
 * click listeners stay attached.
 */
package com.miremex.buy.bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;
import com.miremex.widget.NoScrollListView;

public class BillConfirmActivityV3$$ViewInjector<T extends BillConfirmActivityV3> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing and uses the quoted text to name the field or
   * method in its message, so every id here must exist in the layout being injected.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_cost_value, "field 'tvTotalCostValue'");
    target.tvTotalCostValue = finder.castView(view, R.id.tv_total_cost_value, "field 'tvTotalCostValue'");
    view = finder.findRequiredView(source, R.id.tv_addr_name, "field 'tvAddr_Name'");
    target.tvAddr_Name = finder.castView(view, R.id.tv_addr_name, "field 'tvAddr_Name'");
    view = finder.findRequiredView(source, R.id.tv_id_num, "field 'tvAddr_IdNum'");
    target.tvAddr_IdNum = finder.castView(view, R.id.tv_id_num, "field 'tvAddr_IdNum'");
    view = finder.findRequiredView(source, R.id.tv_addr_phone, "field 'tvAddr_Phone'");
    target.tvAddr_Phone = finder.castView(view, R.id.tv_addr_phone, "field 'tvAddr_Phone'");
    view = finder.findRequiredView(source, R.id.tv_addr_distict, "field 'tvAddr_District'");
    target.tvAddr_District = finder.castView(view, R.id.tv_addr_distict, "field 'tvAddr_District'");
    view = finder.findRequiredView(source, R.id.tv_addr_detail, "field 'tvAddr_Detail'");
    target.tvAddr_Detail = finder.castView(view, R.id.tv_addr_detail, "field 'tvAddr_Detail'");
    // The field is typed View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.container_chaidan_hint, "field 'containerChaidanHint'");
    target.containerChaidanHint = view;
    view = finder.findRequiredView(source, R.id.tv_chaidan_tips, "field 'tv_chaidan'");
    target.tv_chaidan = finder.castView(view, R.id.tv_chaidan_tips, "field 'tv_chaidan'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.lv_commodity_bills, "field 'lvBills'");
    target.lvBills = finder.castView(view, R.id.lv_commodity_bills, "field 'lvBills'");
    // One lookup serves both the submit_bn field and its click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_submit_bill, "field 'submit_bn' and method 'goToSettlementPage'");
    target.submit_bn = finder.castView(view, R.id.btn_submit_bill, "field 'submit_bn'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // fast double tap reaches goToSettlementPage once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToSettlementPage();
        }
      });
    view = finder.findRequiredView(source, R.id.vg_addr_content, "field 'vgAddrContent'");
    target.vgAddrContent = finder.castView(view, R.id.vg_addr_content, "field 'vgAddrContent'");
    view = finder.findRequiredView(source, R.id.vg_addr_hint, "field 'vgHintAddr'");
    target.vgHintAddr = finder.castView(view, R.id.vg_addr_hint, "field 'vgHintAddr'");
    // vg_addr has no field; it is looked up only to attach the click that opens the address list.
    view = finder.findRequiredView(source, R.id.vg_addr, "method 'openUserAddr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openUserAddr();
        }
      });
  }

  /**
   * Undoes the field half of inject by setting each bound field to null; vg_addr has no field to
   * clear.
   */
  @Override public void reset(T target) {
    target.tvTotalCostValue = null;
    target.tvAddr_Name = null;
    target.tvAddr_IdNum = null;
    target.tvAddr_Phone = null;
    target.tvAddr_District = null;
    target.tvAddr_Detail = null;
    target.containerChaidanHint = null;
    target.tv_chaidan = null;
    target.tvNotice = null;
    target.lvBills = null;
    target.submit_bn = null;
    target.vgAddrContent = null;
    target.vgHintAddr = null;
  }
}
