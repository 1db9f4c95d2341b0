/*
 * Binds Guide2Activity's views for ButterKnife. inject looks up the go button, view pager and
 * page-indicator group in the source by id, casts them into the target's fields and wires the
 * button to gotoMain; reset clears those fields again.
 */
package com.miremex.common.starting_guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

public class Guide2Activity$$ViewInjector<T extends Guide2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'gotoMain'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // Taps reach gotoMain through a debouncing listener, which drops rapid repeat taps on the
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoMain();
      }
    });
    view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.vg_page_indicator, "field 'vgPageIndicator'");
    target.vgPageIndicator = finder.castView(view, R.id.vg_page_indicator, "field 'vgPageIndicator'");
  }

  @Override public void reset(T target) {
    target.btnGo = null;
    target.viewPager = null;
    target.vgPageIndicator = null;
  }
}
