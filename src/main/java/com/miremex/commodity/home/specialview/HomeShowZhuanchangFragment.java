package com.miremex.commodity.home.specialview;

import com.miremex.commodity.main.SpecialFragment;

/**
 * 首页 专场 tab of the main-app home page (MainPagerFragmentV3). It lists the specials the same
 * way the older pager's 专场 tab does, so it is that fragment under the name V3 uses.
 */
public class HomeShowZhuanchangFragment extends SpecialFragment {
}
