/*
 * Adds no behaviour: both constructors pass straight to super, so the class can be named in
 * layouts and acts as a ViewPager.
 */
package com.miremex.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the old banner (PromotionView); it uses the plain ViewPager API.
 */
public class NftsViewPager extends ViewPager {

    public NftsViewPager(Context context) {
        super(context);
    }

    public NftsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
