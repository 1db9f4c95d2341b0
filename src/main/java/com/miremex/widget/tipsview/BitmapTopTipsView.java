/*
 * For each TipsModel, erases the target's shape from TipsView's translucent offscreen overlay. It
 * then draws the setBitMapResID bitmap above the target: centred on the target's x, with its
 * bottom edge 30dp above the target point. The canvas passed in is the same buffer as mCanvas. The
 * shared position, radius and rect fields are overwritten once per model.
 */
package com.miremex.widget.tipsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.miremex.common.util.BitmapUtil;
import com.miremex.library.DensityUtil;

import java.util.List;

/**
 * BitmapTopTipsView
 * 对应drawable的特殊提示,处于目标顶部
 */
public class BitmapTopTipsView extends TipsView {
    public BitmapTopTipsView(Context context, List<TipsModel> tipsModelList) {
        super(context, tipsModelList);

    }

    public BitmapTopTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapTopTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawTipsText(Canvas canvas) {
        for (TipsModel tipsModel : tipsModelList) {
            Target target = new ViewTarget(tipsModel.getTargetView());
            Point mTargetPoint = target.getPoint();
            mXPosition = mTargetPoint.x;
            mYPosition = mTargetPoint.y;
            // The eraser clears pixels. CIRCLE opens a hole of the target radius, RECT opens the
            // target rectangle, and any other shape value leaves the target covered.
            switch (tipsModel.getViewShape()) {
                case ViewShape.CIRCLE:
                    mRadius = target.getRadius();
                    mCanvas.drawCircle(mXPosition, mYPosition, mRadius, mEraser);
                    break;
                case ViewShape.RECT:
                    mRect = target.getRect();
                    mCanvas.drawRect(mRect, mEraser);
                    break;
                default:
                    break;
            }
            // resID stays 0 until setBitMapResID is called, so that call must come before drawing.
            // The bitmap is rebuilt per model on every draw.
            Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(resID));
            int bitWidth = bitmap.getWidth();
            int bitHeight = bitmap.getHeight();
            // For example, x=300, bitmap width 120 and no margins give px=240, which centres the
            // bitmap on the target.
            int px = mXPosition-(bitWidth/2)+getMarginLeft()-getMarginRight();

            // For example, y=500, bitHeight 100 and 30dp converting to 60px give py=340, leaving a
            // 30dp gap between the bitmap and the point.
            int py = mYPosition-bitHeight - DensityUtil.dip2px(getContext(),30);
            canvas.drawBitmap(bitmap,px,py,mTextPaint);

            // 计算提示文字的尺寸
            String tipsText = tipsModel.getTipsStr();
            Rect textRect = new Rect();
            mTextPaint.getTextBounds(tipsText, 0, tipsText.length(), textRect);
            int textWidth = textRect.width();
            int textHeight = textRect.height();

            // 计算X 坐标
            int xPosition;
            // For example, x=80, textWidth=200 and MarginSize=100 give -120, so the text start is
            // pinned at MarginSize.
            if (mXPosition - textWidth / 2 - MarginSize < 0) {// x 的起点如果越界,固定从marginsize 开始
                xPosition = MarginSize;
            } else if (mXPosition + textWidth / 2 + MarginSize > screenWidth) { //当文字框右越界时
            } else {
            }

            switch (tipsModel.getDirection()) {
                default:
                    break;
            }
        }
    }


}
