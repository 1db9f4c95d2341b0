/*
 * For each TipsModel, erases the target's shape from the translucent overlay that TipsView.onDraw
 * has just painted, then draws the setBitMapResID drawable centred under the target. The canvas
 * received is TipsView's offscreen buffer, the same object as mCanvas. Each pass overwrites the
 * shared mXPosition, mYPosition, mRadius and mRect fields, so after the loop they hold the last
 * model's values.
 */
package com.miremex.widget.tipsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.miremex.common.util.BitmapUtil;

import java.util.List;

/**
 * 对应drawable的特殊提示,处于目标底部
 */
public class BitmapBottomTipsView extends TipsView {

    public BitmapBottomTipsView(Context context, List<TipsModel> tipsModelList) {
        super(context, tipsModelList);

    }

    public BitmapBottomTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapBottomTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawTipsText(Canvas canvas) {
        // tipsModelList must be non-null here, and only the list constructor sets it.
        for (TipsModel tipsModel : tipsModelList) {
            Target target = new ViewTarget(tipsModel.getTargetView());
            Point mTargetPoint = target.getPoint();
            mXPosition = mTargetPoint.x;
            mYPosition = mTargetPoint.y;
            Rect targetRect = target.getRect();
            // The eraser clears pixels. CIRCLE opens a hole of the target radius, RECT opens the
            // target rectangle, and any other value leaves the target covered.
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
            // resID stays 0 until setBitMapResID is called, so that call must come before the view
            // draws. The drawable is converted again for every model on every draw.
            Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(resID));
            int bitWidth = bitmap.getWidth();
            int bitHeight = bitmap.getHeight();
            // Centres the bitmap on the target's x, then shifts it by the pixel margins. For
            // example, x=300, width 120, marginLeft 20 and marginRight 0 give px=260.
            int px = mXPosition-(bitWidth/2)+getMarginLeft()-getMarginRight();

            // Moves down by half the target rect's height, so y=500 and height 80 give py=540.
            int py = mYPosition+targetRect.height()/2;
            canvas.drawBitmap(bitmap,px,py,mTextPaint);

            // 计算提示文字的尺寸
            String tipsText = tipsModel.getTipsStr();
            Rect textRect = new Rect();
            // getTipsStr must not be null, because its length is read.
            mTextPaint.getTextBounds(tipsText, 0, tipsText.length(), textRect);
            int textWidth = textRect.width();
            int textHeight = textRect.height();

            // 计算X 坐标
            int xPosition;
            // For example, x=80, textWidth=200 and MarginSize=100 give 80-100-100=-120, so the
            // text start is pinned at MarginSize.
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
