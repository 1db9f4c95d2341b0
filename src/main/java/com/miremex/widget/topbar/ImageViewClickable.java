/*
 * Clickable ImageView with the selector_bn_trans_white background. The shorter constructors chain
 * into the three-argument one with defStyle 0, and callers may replace the background afterwards.
 */
package com.miremex.widget.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miremex.R;

public class ImageViewClickable extends ImageView {
	public ImageViewClickable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(true);
		setBackgroundResource(R.drawable.selector_bn_trans_white);
	}

	public ImageViewClickable(Context context) {
		this(context, null);
	}

	public ImageViewClickable(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private int colorOfFilter = 0x44000000;

}
