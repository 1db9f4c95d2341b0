/*
 * An ImageView that handles its own clicks: each click flips a folded flag, tells an optional
 * listener which state was entered, then plays a 300ms half-turn about the view's centre that
 * stays in place after it ends.
 */
package com.miremex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateImageView extends ImageView implements View.OnClickListener{

	
	boolean isFold = false;
	/**
	 * Accumulated rotation in degrees, 0, 180, 360 over successive clicks, so each animation
	 * starts where the previous one stopped.
	 */
	int currDegree = 0;
	
	public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initEvent();
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEvent();
	}

	public RotateImageView(Context context) {
		super(context);
		initEvent();
	}

	public void setOnRotateListener(
			OnRotateListener rotateListener) {
		this.rotateListener = rotateListener;
	}
	
	
	OnRotateListener rotateListener;

	private void initEvent() {
		this.setOnClickListener(this);
	}

	boolean isAnimating = false;
	
	@Override
	public void onClick(View v) {
		if(isAnimating)
		{
			return;
		}

		
		isFold = !isFold;
		
		// The listener is called before the animation starts and sees the already-flipped state.
		if(rotateListener!=null)
		{
			if(isFold)
			{
				rotateListener.onFold(this);
			}
			else
			{
				rotateListener.onUnFold(this);
			}
		}
		Animation ani = new RotateAnimation(currDegree, currDegree+180, getWidth()/2, getHeight()/2);
		currDegree+=180;
		ani.setFillAfter(true);
		ani.setDuration(300);
		
		startAnimation(ani);
	}


	
	public interface OnRotateListener
	{
		public void onFold(View view);
		public void onUnFold(View view);
	}


	public boolean isFold() {
		return isFold;
	}


	/**
	 * Changes only the flag; the image's shown orientation and currDegree stay as they are.
	 */
	public void setFold(boolean isFold) {
		this.isFold = isFold;
	}
}
