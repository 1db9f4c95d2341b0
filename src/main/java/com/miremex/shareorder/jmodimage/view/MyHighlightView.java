/*
 * A sticker drawn on the overlay: its drawable sits in local coordinates centred on the origin
 * with half-sizes halfW and halfH, and a matrix of scale, then rotation, then move to the centre
 * maps it onto the view. Hit tests map the tap back through the inverse matrix, and the handles
 * are the mapped top-left (delete) and bottom-right (resize) corners. The overlay moves it with
 * moveBy, and resizeTo sets scale and rotation from the dragged point. Draw uses the same matrix,
 * so what is drawn and what is hit always agree.
 */
package com.miremex.shareorder.jmodimage.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 叠加在图片上的一张贴纸: 可拖动, 拖右下角缩放旋转, 点左上角删除.
 * 位置用中心点, 缩放和旋转角度表示, 坐标与所在的BybImageViewOverlay一致.
 */
public class MyHighlightView {

	public static final int HIT_NONE = 0;
	public static final int HIT_MOVE = 1;
	public static final int HIT_RESIZE = 2;
	public static final int HIT_DELETE = 3;

	/**
	 * Resizing never makes the sticker smaller than this share of its starting size.
	 */
	private static final float MIN_SCALE = 0.3f;

	private final Drawable drawable;
	private final Drawable deleteDrawable;
	/**
	 * Half of the starting size in local units; these never change after construction, and scale
	 * does the resizing.
	 */
	private final float halfW;
	private final float halfH;

	private float centerX;
	private float centerY;
	private float scale = 1f;
	private float rotation = 0f;

	private boolean focused;

	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();
	private final Matrix inverse = new Matrix();

	private OnDeleteClickListener onDeleteClickListener;

	/**
	 * @param size 贴纸较长一边的初始像素大小
	 */
	public MyHighlightView(Drawable drawable, Drawable deleteDrawable, float centerX, float centerY, int size) {
		this.drawable = drawable;
		this.deleteDrawable = deleteDrawable;
		// A drawable with no size is treated as 1x1 so the ratio below stays finite.
		int iw = Math.max(1, drawable.getIntrinsicWidth());
		int ih = Math.max(1, drawable.getIntrinsicHeight());
		// The longer side becomes size px. For example, a 200x100 drawable with size 300 has ratio
		// 1.5, so halfW is 150 and halfH is 75.
		float ratio = (float) size / Math.max(iw, ih);
		halfW = iw * ratio / 2;
		halfH = ih * ratio / 2;
		this.centerX = centerX;
		this.centerY = centerY;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(2);
	}

	public void setOnDeleteClickListener(OnDeleteClickListener l) {
		onDeleteClickListener = l;
	}

	/**
	 * The overlay calls this only after it has removed the sticker.
	 */
	void onDeleteClick() {
		if (onDeleteClickListener != null) {
			onDeleteClickListener.onDeleteClick(this);
		}
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean isFocused() {
		return focused;
	}

	private void updateMatrix() {
		matrix.reset();
		// The order is scale, then rotation, then move to the centre, so scaling and rotation
		// happen about the sticker's own centre.
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		matrix.postTranslate(centerX, centerY);
		// The inverse is kept up to date with the matrix for mapping taps into local coordinates.
		matrix.invert(inverse);
	}

	private float handleRadius() {
		// A handle's hit radius is at least 24 px, or half the delete icon's width when that is
		// larger.
		return Math.max(24, deleteDrawable == null ? 0 : deleteDrawable.getIntrinsicWidth() / 2f);
	}

	/** 贴纸一个角(本地坐标)在视图上的位置 */
	private float[] mapCorner(float lx, float ly) {
		// The matrix is rebuilt before mapping, so the result always uses the current position,
		// scale and rotation.
		updateMatrix();
		float[] p = {lx, ly};
		matrix.mapPoints(p);
		return p;
	}

	/**
	 * 点(x, y)落在贴纸的哪一部分; 删除和缩放的角只在选中时有效
	 */
	public int getHit(float x, float y) {
		float r = handleRadius();
		// The handles are checked before the body, so a tap on a corner that also lies inside the
		// sticker picks the handle.
		if (focused) {
			float[] del = mapCorner(-halfW, -halfH);
			if (distance(x, y, del[0], del[1]) <= r) {
				return HIT_DELETE;
			}
			float[] res = mapCorner(halfW, halfH);
			if (distance(x, y, res[0], res[1]) <= r) {
				return HIT_RESIZE;
			}
		}
		updateMatrix();
		float[] p = {x, y};
		inverse.mapPoints(p);
		// Inside the sticker means both local coordinates are within the half-sizes, which holds
		// at any rotation.
		if (Math.abs(p[0]) <= halfW && Math.abs(p[1]) <= halfH) {
			return HIT_MOVE;
		}
		return HIT_NONE;
	}

	public void moveBy(float dx, float dy) {
		centerX += dx;
		centerY += dy;
	}

	/**
	 * 把右下角拖到(x, y): 按到中心的距离缩放, 按方向旋转
	 */
	public void resizeTo(float x, float y) {
		float dx = x - centerX;
		float dy = y - centerY;
		float cornerDist = (float) Math.hypot(halfW, halfH);
		// The scale is the pointer's distance from the centre divided by the starting corner
		// distance. For example, with halfW 150 and halfH 75 the corner distance is about 167.7,
		// so dragging to 335.4 px from the centre gives a scale of 2.
		float s = (float) Math.hypot(dx, dy) / cornerDist;
		scale = Math.max(MIN_SCALE, s);
		// The rotation subtracts the corner's own angle so the corner follows the finger. A drag
		// straight right of the centre, with halfW 150 and halfH 75, gives about -26.6 degrees.
		rotation = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(halfH, halfW));
	}

	public void draw(Canvas canvas) {
		updateMatrix();
		canvas.save();
		// The sticker and frame are drawn in local coordinates under the matrix, so they scale and
		// rotate with it, and the frame stroke scales too.
		canvas.concat(matrix);
		drawable.setBounds((int) -halfW, (int) -halfH, (int) halfW, (int) halfH);
		drawable.draw(canvas);
		if (focused) {
			canvas.drawRect(new RectF(-halfW, -halfH, halfW, halfH), framePaint);
		}
		canvas.restore();

		// The handles are drawn after restore, in view coordinates, so they stay the same size at
		// any scale.
		if (focused) {
			float r = handleRadius();
			float[] del = mapCorner(-halfW, -halfH);
			if (deleteDrawable != null) {
				deleteDrawable.setBounds((int) (del[0] - r), (int) (del[1] - r), (int) (del[0] + r), (int) (del[1] + r));
				deleteDrawable.draw(canvas);
			}
			float[] res = mapCorner(halfW, halfH);
			framePaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(res[0], res[1], r / 2, framePaint);
			// The shared paint is put back to STROKE because the next draw uses it for the frame.
			framePaint.setStyle(Paint.Style.STROKE);
		}
	}

	private static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x1 - x2, y1 - y2);
	}

	public interface OnDeleteClickListener {
		void onDeleteClick(MyHighlightView view);
	}
}
