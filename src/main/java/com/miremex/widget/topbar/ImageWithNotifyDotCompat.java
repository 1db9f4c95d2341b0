/*
 * Horizontal LinearLayout holding a clickable icon followed by a square dot view, whose negative
 * left margin pulls it back over the icon's right end. The dot is visible from construction, and
 * showNotification and clearNotification toggle it. INVISIBLE keeps the dot's space, so the layout
 * does not shift. The icon and dot drawables come from attributes read before the children are
 * built.
 */
package com.miremex.widget.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.miremex.R;

public class ImageWithNotifyDotCompat extends LinearLayout {
	private View ivNotifyDot;
	private ImageViewClickable ivIcon;
	private int iconSrc;
	private int notifyDotSrc;
	private static final String TAG = "ImageViewOfNotifyDot";
	private int width;
	private int height;

	public ImageWithNotifyDotCompat(Context context) {
		this(context, null);
	}

	public ImageWithNotifyDotCompat(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttrs(attrs);
		initViews();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.d(TAG,
				"widthMeasureSpec:" + MeasureSpec.getSize(widthMeasureSpec)
						+ ",heightMeasureSpec:"
						+ MeasureSpec.getSize(heightMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(widthMeasureSpec);

	}

	private void initAttrs(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.ImageWithNotifyDotCompat);
		// Defaults when the attribute is absent: wo_gray_2x for the icon and round_red for the
		// dot.
		iconSrc = ta.getResourceId(0, R.drawable.wo_gray_2x);
		notifyDotSrc = ta.getResourceId(1, R.drawable.round_red);
		ta.recycle();
	}

	private void initViews() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		ivIcon = new ImageViewClickable(getContext());
		ivIcon.setId(-1);
		ivIcon.getId();
		ivNotifyDot = new View(getContext());
		LayoutParams lpIcon = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Used as both the width and the height of the dot; for example, 10dp at density 3.0 gives
		// 30px.
		int notifyDotRadius = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
						.getDisplayMetrics());
		LayoutParams lpNotifyDot = new LayoutParams(notifyDotRadius,
				notifyDotRadius);
		// 红点向左偏移，叠在图标右上方
		lpNotifyDot.leftMargin = -notifyDotRadius;

		// The dot is added after the icon, so it draws on top. Because the margin equals its
		// width, a 30px dot covers the icon's last 30px instead of sitting beside it.
		addView(ivIcon, lpIcon);
		addView(ivNotifyDot, lpNotifyDot);

		ivIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), iconSrc));
		ivNotifyDot.setBackgroundResource(notifyDotSrc);
	}

	public void setImageBitmap(Bitmap bm) {
		ivIcon.setImageBitmap(bm);
	}

	public void showNotification() {
		ivNotifyDot.setVisibility(View.VISIBLE);
	}

	public void clearNotification() {
		ivNotifyDot.setVisibility(View.INVISIBLE);
	}

}
