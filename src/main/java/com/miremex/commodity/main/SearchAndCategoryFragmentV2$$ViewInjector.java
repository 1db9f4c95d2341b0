/*
 * Binds the search bar layout, keyword text, tab strip and view pager of
 * SearchAndCategoryFragmentV2 by id, casting each found view to its field type. A missing id fails
 * in findRequiredView with the quoted field name in the message.
 */
package com.miremex.commodity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;

public class SearchAndCategoryFragmentV2$$ViewInjector<T extends com.miremex.commodity.main.SearchAndCategoryFragmentV2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    target.search_bar_layout = finder.castView(view, R.id.search_bar_layout_merge, "field 'search_bar_layout'");
    view = finder.findRequiredView(source, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
    target.keyword_tv = finder.castView(view, R.id.keyword_tv_searchbar, "field 'keyword_tv'");
    view = finder.findRequiredView(source, R.id.tabs_fragment_searchandcategory_v2, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_fragment_searchandcategory_v2, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_fragment_searchandcategory_v2, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_fragment_searchandcategory_v2, "field 'pager'");
  }

  /**
   * After reset the fragment's view fields are null, so later code must check them, as
   * onUserVisible does for pager.
   */
  @Override public void reset(T target) {
    target.search_bar_layout = null;
    target.keyword_tv = null;
    target.tabs = null;
    target.pager = null;
  }
}
