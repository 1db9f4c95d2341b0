/*
 * Binds GuideActivityV2's views for ButterKnife: inject finds the recycler pager, start image and
 * skip button by id in the source and casts each into its target field, failing with the quoted
 * field name if one is absent; reset nulls the three fields.
 */
package com.miremex.common.starting_guide;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class GuideActivityV2$$ViewInjector<T extends GuideActivityV2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_viewpager_guide_v2, "field 'recyclerViewPager'");
    target.recyclerViewPager = finder.castView(view, R.id.recycler_viewpager_guide_v2, "field 'recyclerViewPager'");
    view = finder.findRequiredView(source, R.id.start_ivbn_guide_v2, "field 'start_ivbn'");
    target.start_ivbn = finder.castView(view, R.id.start_ivbn_guide_v2, "field 'start_ivbn'");
    view = finder.findRequiredView(source, R.id.btn_skip_guide_v2, "field 'skip_btn'");
    target.skip_btn = finder.castView(view, R.id.btn_skip_guide_v2, "field 'skip_btn'");
  }

  @Override public void reset(T target) {
    target.recyclerViewPager = null;
    target.start_ivbn = null;
    target.skip_btn = null;
  }
}
