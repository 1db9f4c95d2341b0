package com.miremex.shareorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.miremex.shareorder.jmodimage.model.LabelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上的标签: 一个带动画光圈的圆点, 旁边是标签的1-3行文字(商品名, 价格, 商城).
 * 视图与装图片的容器一样大, 圆点位于LabelInfo的图片位置(pcX, pcY为占宽高的比例; 没有时用像素位置pxX, pxY).
 * style 0: 文字在圆点右边; style 1: 文字在圆点左边. 点击圆点切换样式, 点击文字通知OnOuterSideClickListener.
 */
public class BybAnimateLabelView extends View {

	/** 所有标签的文字大小(px) */
	private static float textSize = 36;

	public static void setTextSize(float size) {
		textSize = size;
	}

	private LabelInfo labelInfo;
	private OnOuterSideClickListener onOuterSideClickListener;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** 文字区域, onDraw时算出, 用于判断点击 */
	private final RectF textRect = new RectF();

	/** 光圈动画进度 0-1 */
	private float haloProgress = 1f;
	private ValueAnimator haloAnimator;

	public BybAnimateLabelView(Context context) {
		super(context);
		textPaint.setColor(Color.WHITE);
		bgPaint.setColor(0x99000000);
		dotPaint.setColor(Color.WHITE);
		haloPaint.setColor(Color.WHITE);
		haloPaint.setStyle(Paint.Style.STROKE);
	}

	public void setLabelInfo(LabelInfo info) {
		this.labelInfo = info;
		invalidate();
		startHaloAnimation();
	}

	public LabelInfo getLabelInfo() {
		return labelInfo;
	}

	public void setOnOuterSideClickListener(OnOuterSideClickListener l) {
		this.onOuterSideClickListener = l;
	}

	/**
	 * 点击点(本视图坐标)是否落在圆点上
	 */
	public boolean isCenterClick(float x, float y) {
		if (labelInfo == null) {
			return false;
		}
		float r = getDotRadius() * 3;
		float dx = x - getDotX();
		float dy = y - getDotY();
		return dx * dx + dy * dy <= r * r;
	}

	/**
	 * 点击点是否落在标签上(圆点或文字)
	 */
	public boolean isTouchIn(float x, float y) {
		return isCenterClick(x, y) || textRect.contains(x, y);
	}

	/** 点击圆点: 文字换到圆点的另一边 */
	public void onCenterClick() {
		if (labelInfo == null) {
			return;
		}
		labelInfo.style = labelInfo.style == 0 ? 1 : 0;
		invalidate();
		startHaloAnimation();
	}

	/** 点击文字: 交给监听者(编辑标签) */
	public void onOuterSideClick() {
		if (onOuterSideClickListener != null) {
			onOuterSideClickListener.onOuterClick(this);
		}
	}

	private float getDotRadius() {
		return textSize * 0.3f;
	}

	private float getDotX() {
		if (labelInfo.pcX >= 0 && getWidth() > 0) {
			return labelInfo.pcX * getWidth();
		}
		return labelInfo.pxX;
	}

	private float getDotY() {
		if (labelInfo.pcY >= 0 && getHeight() > 0) {
			return labelInfo.pcY * getHeight();
		}
		return labelInfo.pxY;
	}

	private List<String> getLines() {
		List<String> lines = new ArrayList<String>();
		if (labelInfo != null) {
			addLine(lines, labelInfo.input1Text);
			addLine(lines, labelInfo.input2Text);
			addLine(lines, labelInfo.input3Text);
		}
		return lines;
	}

	private void addLine(List<String> lines, String s) {
		if (s != null && s.trim().length() > 0) {
			lines.add(s.trim());
		}
	}

	private void startHaloAnimation() {
		if (haloAnimator != null) {
			haloAnimator.cancel();
		}
		haloAnimator = ValueAnimator.ofFloat(0f, 1f);
		haloAnimator.setDuration(600);
		haloAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				haloProgress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		haloAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (haloAnimator != null) {
			haloAnimator.cancel();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 与父容器一样大, 圆点的位置按父容器的坐标算
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		textRect.setEmpty();
		if (labelInfo == null) {
			return;
		}
		float x = getDotX();
		float y = getDotY();
		float r = getDotRadius();

		// 光圈
		haloPaint.setStrokeWidth(r / 2);
		haloPaint.setAlpha((int) (255 * (1 - haloProgress)));
		canvas.drawCircle(x, y, r * (1 + 2 * haloProgress), haloPaint);
		dotPaint.setColor(0x66000000);
		canvas.drawCircle(x, y, r * 1.5f, dotPaint);
		dotPaint.setColor(Color.WHITE);
		canvas.drawCircle(x, y, r, dotPaint);

		List<String> lines = getLines();
		if (lines.isEmpty()) {
			return;
		}
		textPaint.setTextSize(textSize);
		float lineHeight = textSize * 1.5f;
		float padding = textSize * 0.4f;
		float maxWidth = 0;
		for (String s : lines) {
			maxWidth = Math.max(maxWidth, textPaint.measureText(s));
		}
		float blockWidth = maxWidth + padding * 2;
		float blockHeight = lineHeight * lines.size();
		float gap = r * 3;
		float left = labelInfo.style == 1 ? x - gap - blockWidth : x + gap;
		float top = y - blockHeight / 2;
		textRect.set(left, top, left + blockWidth, top + blockHeight);

		// 圆点到文字的连线
		dotPaint.setStrokeWidth(Math.max(2, r / 3));
		if (labelInfo.style == 1) {
			canvas.drawLine(x - r, y, textRect.right, y, dotPaint);
		} else {
			canvas.drawLine(x + r, y, textRect.left, y, dotPaint);
		}
		canvas.drawRoundRect(textRect, padding, padding, bgPaint);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baselineOffset = (lineHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
		for (int i = 0; i < lines.size(); i++) {
			canvas.drawText(lines.get(i), left + padding, top + lineHeight * i + baselineOffset, textPaint);
		}
	}

	public interface OnOuterSideClickListener {
		void onOuterClick(BybAnimateLabelView v);
	}
}
