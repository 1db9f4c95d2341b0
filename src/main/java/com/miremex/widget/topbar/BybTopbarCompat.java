/*
 * Builds a top bar of three children inside a RelativeLayout: a centred title TextView, plus left
 * and right ImageViewClickable buttons aligned to the edges. initAttrs must run before initViews,
 * because initViews reads the colour, image and visibility fields that initAttrs fills. Clicks on
 * all three children go to onClick, which picks the listener callback by comparing the clicked
 * view. A long press on the title calls onTitleLongClick.
 */
package com.miremex.widget.topbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

public class BybTopbarCompat extends RelativeLayout implements View.OnClickListener {
	private static final String TAG = "BybTopbarCompat";
	String title;
	int titleTextColor;
	Drawable leftBackground;
	String leftText;
	int leftTextColor;
	Drawable rightBackground;
	String rightText;
	int rightTextColor;
	private boolean leftVisiable;
	private boolean rightVisiable;
	private final int defaultTextSize = 18;
	private int leftScr;
	private int rightScr;
	float titleTextSize;
	private TextView tvTitle;
	private ImageViewClickable ivLeftMenu;
	private ImageViewClickable ivRightUser;
	private OnTopbarClickListener onTopbarClickListener = null;
	private Context context;

	public BybTopbarCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAttrs(attrs);
		initViews();
	}

	public BybTopbarCompat(Context context) {
		this(context, null);
	}

	/**
	 * Indices are positions in R.styleable.BybTopbarCompat. Index 1 is not read, index 11 holds
	 * right visibility and index 12 holds left visibility. Both buttons are visible unless the
	 * attribute is false.
	 */
	private void initAttrs(AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.BybTopbarCompat);
		title = ta.getString(0);
		// 标题
		titleTextColor = ta.getColor(2, Color.BLACK);
		// 左侧按钮
		leftTextColor = ta.getColor(3, Color.BLACK);
		leftText = ta.getString(4);
		leftBackground = ta.getDrawable(5);
		// Without an attribute, the left button shows btn_back_white and the right button the
		// transcolor resource.
		leftScr = ta.getResourceId(6, R.drawable.btn_back_white);

		// 右侧按钮
		rightTextColor = ta.getColor(7, Color.BLACK);
		rightText = ta.getString(8);
		rightBackground = ta.getDrawable(9);
		rightScr = ta.getResourceId(10, R.color.transcolor);
		leftVisiable = ta.getBoolean(12, true);
		rightVisiable = ta.getBoolean(11, true);
		ta.recycle();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {
		tvTitle = new TextView(context);
		tvTitle.setText(title);
		// setTextSize(float) uses sp, so the title is 18sp.
		tvTitle.setTextSize(defaultTextSize);
		tvTitle.setTextColor(titleTextColor);

		ivLeftMenu = new ImageViewClickable(context);
		ivLeftMenu.setImageResource(leftScr);
		ivLeftMenu.setClickable(true);
		// This replaces the selector background that ImageViewClickable's constructor set with a
		// plain colour.
		ivLeftMenu.setBackgroundColor(getResources().getColor(
				R.color.transcolor));

		ivRightUser = new ImageViewClickable(context);
		// The right image goes through BitmapFactory.decodeResource, which returns null for a
		// resource it cannot decode, leaving the button without an image.
		ivRightUser.setImageBitmap(BitmapFactory.decodeResource(getResources(), rightScr));
		ivRightUser.setClickable(true);
		ivRightUser.setBackgroundColor(getResources().getColor(
				R.color.transcolor));

		// -1 is View.NO_ID, so the children carry no id, and the layout rules below align only to
		// the parent.
		tvTitle.setId(-1);
		ivLeftMenu.setId(-1);
		ivRightUser.setId(-1);

		tvTitle.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (onTopbarClickListener != null) {
					Log.d(TAG, "onTitleClick");
					onTopbarClickListener.onTitleLongClick();
				}
				// Returning false leaves the long press unconsumed, so the title's click listener
				// also fires on release, and onTitleClick follows onTitleLongClick.
				return false;
			}
		});
		tvTitle.setOnClickListener(this);
		ivLeftMenu.setOnClickListener(this);
		ivRightUser.setOnClickListener(this);
		RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		lpLeft.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		lpLeft.leftMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources()
						.getDisplayMetrics());
		// 10dp in pixels, truncated; at density 2.0 this is 20px of padding on every side of both
		// buttons.
		int paddingFix = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
						.getDisplayMetrics());
		ivLeftMenu.setPadding(paddingFix, paddingFix, paddingFix, paddingFix);
		ivRightUser.setPadding(paddingFix, paddingFix, paddingFix, paddingFix);
		ivLeftMenu.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivRightUser.setScaleType(ImageView.ScaleType.FIT_CENTER);

		RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
		lpRight.addRule(RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.TRUE);
		lpRight.rightMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources()
						.getDisplayMetrics());
		RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.TRUE);
		// Children draw in the order they are added, so the buttons paint over the title where
		// they overlap.
		addView(tvTitle, lpTitle);
		addView(ivLeftMenu, lpLeft);
		addView(ivRightUser, lpRight);
		// Hiding happens after adding. GONE removes the button from layout as well as from view.
		if (!rightVisiable) {
			ivRightUser.setVisibility(View.GONE);
		}
		if (!leftVisiable) {
			ivLeftMenu.setVisibility(View.GONE);
		}
	}

    public void setTitle(String title){
        this.title=title;
        tvTitle.setText(title);
    }
	/**
	 * Decodes the resource again on every call, and an undecodable resource gives the same null
	 * result.
	 */
	public void setRightImageResource(int resId) {
		ivRightUser.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}

	/**
	 * Only the three children registered in initViews reach here. With no listener set, the click
	 * is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v == ivLeftMenu) {
			if (onTopbarClickListener != null) {
				Log.d(TAG, "onLeftClick");
				onTopbarClickListener.onLeftClick();
			}
		} else if (v == tvTitle) {
			if (onTopbarClickListener != null) {
				Log.d(TAG, "onTitleClick");
				onTopbarClickListener.onTitleClick();
			}
		} else if (v == ivRightUser) {
			if (onTopbarClickListener != null) {
				Log.d(TAG, "onRightClick");
				onTopbarClickListener.onRightClick();
			}
		}
	}

	public void setOnTopbarClickListener(
			OnTopbarClickListener onTopbarClickListener) {
		this.onTopbarClickListener = onTopbarClickListener;
	}

	public interface OnTopbarClickListener {
		void onLeftClick();

		void onTitleClick();

		void onTitleLongClick();

		void onRightClick();
	}

}
