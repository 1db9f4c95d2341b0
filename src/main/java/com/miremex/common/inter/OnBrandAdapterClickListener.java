/*
 * Callback for brand list taps: one tagged brand group, or all brands.
 */
package com.miremex.common.inter;

import com.miremex.common.bean.search.HotTagGroupBean;

public interface OnBrandAdapterClickListener {
    void onBrandItemClick(HotTagGroupBean tagGroupModel);
    void onAllBrandClick();
}
