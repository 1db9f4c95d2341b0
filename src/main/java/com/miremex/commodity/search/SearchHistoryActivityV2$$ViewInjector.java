/*
 * Binds the nine widget fields of SearchHistoryActivityV2 to the views with matching resource ids,
 * and clears them again. inject looks up each id in source through the finder, which reports a
 * missing view using the field description string. It then casts the view to the field's declared
 * type and stores it on target. reset sets the same nine fields back to null. inject must run
 * after the layout has been set.
 */
package com.miremex.commodity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.NftsRecyclerView;
import com.miremex.widget.flowlayout.TagFlowLayout;

public class SearchHistoryActivityV2$$ViewInjector<T extends SearchHistoryActivityV2> implements ButterKnife.Injector<T>{
  /**
   * Every field follows the same two-call pattern. findRequiredView fails rather than returning
   * null when the id is absent, and castView checks the widget type. So a layout that lacks one of
   * these ids, or holds the wrong widget class there, stops injection at that field with its name
   * in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et_search_history, "field 'search_et'");
    target.search_et = (EditText) finder.castView(view, R.id.search_et_search_history, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.cancel_bn_search_history, "field 'cancel_tvbn'");
    target.cancel_tvbn = (TextView) finder.castView(view, R.id.cancel_bn_search_history, "field 'cancel_tvbn'");
    view = finder.findRequiredView(source, R.id.search_history_layout, "field 'search_history_layout'");
    target.search_history_layout = (LinearLayout) finder.castView(view, R.id.search_history_layout, "field 'search_history_layout'");
    view = finder.findRequiredView(source, R.id.tag_layout_search_history, "field 'tagFlowLayout'");
    target.tagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tag_layout_search_history, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.hottag_layout_search_history, "field 'hottag_layout'");
    target.hottag_layout = (LinearLayout) finder.castView(view, R.id.hottag_layout_search_history, "field 'hottag_layout'");
    view = finder.findRequiredView(source, R.id.viewswitcher_search_history, "field 'viewSwitcher'");
    target.viewSwitcher = (ViewSwitcher) finder.castView(view, R.id.viewswitcher_search_history, "field 'viewSwitcher'");
    view = finder.findRequiredView(source, R.id.asso_recyclerview_search_history, "field 'asso_recyclerView'");
    target.asso_recyclerView = (NftsRecyclerView) finder.castView(view, R.id.asso_recyclerview_search_history, "field 'asso_recyclerView'");
    view = finder.findRequiredView(source, R.id.hottag_recyclerview_search_history, "field 'hottag_recyclerView'");
    target.hottag_recyclerView = (NftsRecyclerView) finder.castView(view, R.id.hottag_recyclerview_search_history, "field 'hottag_recyclerView'");
    view = finder.findRequiredView(source, R.id.clear_layout_search_history, "field 'clear_layout'");
    target.clear_layout = (LinearLayout) finder.castView(view, R.id.clear_layout_search_history, "field 'clear_layout'");
  }

  /**
   * Drops every reference stored by inject, so target no longer holds these views; any later use
   * of the fields meets null.
   */
  @Override public void reset(T target) {
    target.search_et = null;
    target.cancel_tvbn = null;
    target.search_history_layout = null;
    target.tagFlowLayout = null;
    target.hottag_layout = null;
    target.viewSwitcher = null;
    target.asso_recyclerView = null;
    target.hottag_recyclerView = null;
    target.clear_layout = null;
  }
}
