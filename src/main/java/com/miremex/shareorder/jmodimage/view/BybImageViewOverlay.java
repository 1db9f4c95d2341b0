/*
 * Turns touches on the image into sticker and label actions. Taps are tried first on the stickers,
 * top one first, then on the labels, then on a tap that only clears sticker focus; anything else
 * falls through to ImageViewTouch. Once a gesture starts, handledByOverlay decides who gets all of
 * it. Moves drag or resize the touched sticker, and on release it is deleted or reported as
 * clicked. Focus moves through setFocusView, so only one sticker is focused and the listener hears
 * each change.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.imagezoom.ImageViewTouch;
import com.miremex.shareorder.view.BybAnimateLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片时盖在图片上的透明层: 画贴纸(MyHighlightView)并处理贴纸的拖动, 缩放和删除;
 * 点到标签(BybAnimateLabelView, 与本视图同样大小叠在上面)时通知onLabelClick;
 * 其它单击交给ImageViewTouch的单击监听. 记下最后一次按下的位置, 用于在该处加标签.
 */
public class BybImageViewOverlay extends ImageViewTouch {

	/**
	 * The order here is the drawing order, with the last one on top, which is why hit tests walk
	 * it from the end.
	 */
	private final List<MyHighlightView> overlayViews = new ArrayList<MyHighlightView>();
	/**
	 * Only used for hit testing; the label views themselves live in the container from ModUtil.
	 */
	private final List<BybAnimateLabelView> labels = new ArrayList<BybAnimateLabelView>();

	private MyHighlightView focusView;
	/** 当前按下所在的贴纸和部位 */
	private MyHighlightView touchView;
	private int touchMode = MyHighlightView.HIT_NONE;
	private BybAnimateLabelView touchLabel;
	/** 这次按下是否由本层处理(贴纸, 标签, 取消选中), 不交给ImageViewTouch */
	private boolean handledByOverlay;
	/**
	 * Set once a move changes the position, and then the release does not count as a click.
	 */
	private boolean moved;

	/**
	 * These hold the last press position and change only on ACTION_DOWN, so callers can read where
	 * a label should go.
	 */
	private float mLastMotionScrollX;
	private float mLastMotionScrollY;
	/**
	 * These hold the previous move position, so dragging uses the change since the last event.
	 */
	private float lastX;
	private float lastY;

	private OnOverlayEventListener onOverlayEventListener;

	public BybImageViewOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnOverlayEventListener(OnOverlayEventListener l) {
		onOverlayEventListener = l;
	}

	public float getmLastMotionScrollX() {
		return mLastMotionScrollX;
	}

	public float getmLastMotionScrollY() {
		return mLastMotionScrollY;
	}

	public void addHighlightView(MyHighlightView hv) {
		overlayViews.add(hv);
		// A new sticker always takes focus, so its delete and resize handles show at once.
		setFocusView(hv);
		invalidate();
	}

	public void removeHighlightView(MyHighlightView hv) {
		overlayViews.remove(hv);
		// Focus is dropped only if the removed sticker held it.
		if (focusView == hv) {
			setFocusView(null);
		}
		invalidate();
	}

	public void addLabel(BybAnimateLabelView label) {
		labels.add(label);
	}

	public void removeLabel(BybAnimateLabelView label) {
		labels.remove(label);
	}

	private void setFocusView(MyHighlightView newFocus) {
		// An unchanged focus returns early, so the listener is not told about a change that did
		// not happen.
		if (focusView == newFocus) {
			return;
		}
		MyHighlightView old = focusView;
		if (old != null) {
			old.setFocused(false);
		}
		focusView = newFocus;
		if (newFocus != null) {
			newFocus.setFocused(true);
		}
		invalidate();
		if (onOverlayEventListener != null) {
			// The listener gets the new focus first and then the old one, either of which may be
			// null.
			onOverlayEventListener.onFocusChange(newFocus, old);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionScrollX = x;
				mLastMotionScrollY = y;
				lastX = x;
				lastY = y;
				moved = false;
				// onDown is the only place handledByOverlay is set, so one gesture is never split
				// between the overlay and ImageViewTouch.
				onDown(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				if (handledByOverlay && touchView != null) {
					if (touchMode == MyHighlightView.HIT_MOVE) {
						// Moving shifts the sticker by the step since the last event, but resizing
						// takes the absolute point because resizeTo measures from the sticker's
						// centre.
						touchView.moveBy(x - lastX, y - lastY);
					} else if (touchMode == MyHighlightView.HIT_RESIZE) {
						touchView.resizeTo(x, y);
					}
					if (x != lastX || y != lastY) {
						moved = true;
					}
					lastX = x;
					lastY = y;
					invalidate();
					if (onOverlayEventListener != null) {
						onOverlayEventListener.onMove(touchView);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// Release only does work when the overlay took the press; otherwise touchView and
				// touchLabel are already null.
				if (handledByOverlay) {
					onUp(x, y);
				}
				break;
			default:
				break;
		}
		// Returning true holds the rest of the gesture here, so the image does not pan or zoom
		// under a dragged sticker.
		if (handledByOverlay) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void onDown(float x, float y) {
		touchView = null;
		touchLabel = null;
		touchMode = MyHighlightView.HIT_NONE;
		// 上面的贴纸先响应
		for (int i = overlayViews.size() - 1; i >= 0; i--) {
			// Handles count as hits only on the focused sticker, so a tap on an unfocused one
			// always starts a move.
			MyHighlightView hv = overlayViews.get(i);
			int hit = hv.getHit(x, y);
			if (hit != MyHighlightView.HIT_NONE) {
				touchView = hv;
				touchMode = hit;
				break;
			}
		}
		if (touchView != null) {
			handledByOverlay = true;
			setFocusView(touchView);
			if (onOverlayEventListener != null) {
				onOverlayEventListener.onDown(touchView);
			}
			return;
		}
		// Labels are checked only when no sticker was hit, with the last added first.
		for (int i = labels.size() - 1; i >= 0; i--) {
			BybAnimateLabelView label = labels.get(i);
			if (label.isTouchIn(x, y)) {
				touchLabel = label;
				break;
			}
		}
		if (touchLabel != null) {
			handledByOverlay = true;
			// A label tap also clears sticker focus.
			setFocusView(null);
			return;
		}
		// 点空白处先取消贴纸的选中, 不加标签
		if (focusView != null) {
			// This tap is used up clearing focus, so ImageViewTouch gets no click for it.
			handledByOverlay = true;
			setFocusView(null);
			return;
		}
		handledByOverlay = false;
	}

	private void onUp(float x, float y) {
		if (touchView != null) {
			if (touchMode == MyHighlightView.HIT_DELETE) {
				MyHighlightView hv = touchView;
				// The sticker is taken off the overlay before its delete listener runs, so the
				// listener sees it gone from the view.
				removeHighlightView(hv);
				hv.onDeleteClick();
			} else if (!moved && onOverlayEventListener != null) {
				// A delete-handle tap never also counts as a click, and neither does a drag.
				onOverlayEventListener.onClick(touchView);
			}
		} else if (touchLabel != null && onOverlayEventListener != null) {
			// The label is told the release position, not the press position.
			onOverlayEventListener.onLabelClick(touchLabel, x, y);
		}
		// Clearing these stops a later gesture from reusing this one's target.
		touchView = null;
		touchLabel = null;
		touchMode = MyHighlightView.HIT_NONE;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Stickers are drawn over the image in list order, which matches the top-first order used
		// for hit tests.
		for (MyHighlightView hv : overlayViews) {
			hv.draw(canvas);
		}
	}

	public interface OnOverlayEventListener {
		void onFocusChange(MyHighlightView newFocus, MyHighlightView oldFocus);

		void onDown(MyHighlightView view);

		void onMove(MyHighlightView view);

		void onClick(MyHighlightView view);

		void onLabelClick(BybAnimateLabelView label, float x, float y);
	}
}
