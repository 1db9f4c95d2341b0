/*
 * Overlay view. On each onDraw it fills an offscreen bitmap with translucent black, and
 * drawTipsText (empty here, overridden by subclasses) then cuts holes and draws tips into that
 * bitmap. Only after that is the whole buffer copied to the screen, so every hole and tip must
 * already be in the buffer. Tips come from the list given to the list constructor, and the tip
 * drawable comes from setBitMapResID. show or showInView attaches the view, and the first touch
 * detaches it and notifies the OnTipsViewClickListener.
 */
package com.miremex.widget.tipsview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miremex.library.DebugUtil;
import com.miremex.library.DensityUtil;

import java.util.List;

/**
 *
 * 以xml形式针对特定的 view 提示控件
 */

public class TipsView extends View {
    protected String TAG = "TipsView";
    /**
     * 屏幕宽度
     */
    protected int screenWidth;
    /**
     * 两侧边距
     */
    protected int MarginSize;
    /**
     * Paint with the CLEAR transfer mode: any shape drawn with it makes its pixels transparent,
     * which opens a hole in the overlay. It is created lazily in onDraw.
     */
    protected Paint mEraser;

    /**
     * Buffer size from the previous draw; a mismatch forces a new offscreen bitmap.
     */
    protected int mOldHeight;
    protected int mOldWidth;
    protected int mXPosition;
    protected int mYPosition;
    protected int mRadius;
    protected Rect mRect;
    protected Paint mTextPaint;

    protected Bitmap mBitmap;
    protected Canvas mCanvas;
    protected Target mTarget;
    protected Context mContext;
    protected int resID;
    protected OnTipsViewClickListener onTipsViewClickListener;
    /**
     * Set only by the list constructor; the AttributeSet constructors leave it null.
     */
    protected List<TipsModel> tipsModelList;
    private int marginLeft;
    private int marginRight;

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TipsView(Context context, List<TipsModel> tipsModelList) {
        super(context);
        this.tipsModelList = tipsModelList;
        init(context);
    }

    public void setOnTipsViewClickListener(OnTipsViewClickListener onTipsViewClickListener) {
        this.onTipsViewClickListener = onTipsViewClickListener;
    }

    /**
     * The context must be an Activity, because it is cast to read the display width. MarginSize is
     * 50dp converted to pixels.
     */
    protected void init(Context context) {
        this.setWillNotDraw(false);
        mContext = context;
        MarginSize = DensityUtil.dip2px(context,50);
        screenWidth = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        DebugUtil.i(TAG, "onDraw");
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        Paint p = new Paint();
        // Reallocates the buffer when it is missing or the measured size has changed, recycling
        // the old bitmap first. createBitmap rejects a zero width or height, so this needs a
        // measured, non-empty view.
        if (null == mBitmap || mCanvas == null || mOldHeight != height || mOldWidth != width) {
            if (null != mBitmap) {
                mBitmap.recycle();

            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);// 离屏缓存
        }
        // SRC replaces every pixel, which wipes the previous frame's holes before new ones are
        // cut.
        mCanvas.drawColor(Color.parseColor("#A2000000"), PorterDuff.Mode.SRC); // 半透明
        if (mEraser == null) {
            mEraser = new Paint();
            mEraser.setColor(0xFFFFFFFF);
            mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        mOldWidth = width;
        mOldHeight = height;

        if (mTextPaint == null) {
            mTextPaint = new Paint();
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setTextSize(DensityUtil.sp2px(mContext, 18));
            mTextPaint.setAntiAlias(true);
        }

        // 先将提示画在画布mBitmap上
        drawTipsText(mCanvas);
        // 再将离屏缓存画在画布上
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    public void setBitMapResID(int resID) {
        this.resID = resID;
    }

    /**
     * 绘制tips 文字
     */
    protected void drawTipsText(Canvas canvas) {}

    /**
     * 将个view 显示出来
     *
     */
    public void show(Activity activity) {
        DebugUtil.i(TAG, "show");
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
    }

    /**
     * 将个view 显示出来
     *
     */
    public void showInView(ViewGroup viewGroup) {
        viewGroup.addView(this);
    }

    /**
     * Copies the target's point and radius into the shared fields. The bitmap subclasses overwrite
     * these from each model while drawing.
     */
    public void setTarget(Target target) {
        mTarget = target;
        if (mTarget != null) {
            Point point = mTarget.getPoint();
            mRadius = mTarget.getRadius();
            setPosition(point);
        }
    }

    /**
     * 根据设定的目标控件位置，调整镂空圆心
     */
    void setPosition(Point point) {
        setPosition(point.x, point.y);
    }

    void setPosition(int x, int y) {
        mXPosition = x;
        mYPosition = y;
        DebugUtil.i(TAG, "mXPosition:" + mXPosition + " mYPosition:" + mYPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch, starting with the down event, detaches the view and calls dismiss. After
        // removal getParent is null, so later events in the same gesture do not call dismiss
        // again. Returning true consumes every event, so views underneath get no touches while the
        // overlay is shown.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if(onTipsViewClickListener != null){
                onTipsViewClickListener.dismiss();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }

    public int getMarginRight() {
        return marginRight;
    }

    /**
     * Takes dp and stores pixels; getMarginRight returns the pixel value that the subclasses use
     * in their x formula.
     */
    public void setMarginRight(int marginRight) {
        this.marginRight = DensityUtil.dip2px(getContext(),marginRight);
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    /**
     * Same dp-to-pixel conversion as setMarginRight.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = DensityUtil.dip2px(getContext(),marginLeft);
    }

    /**
     * 提示view 点击事件
     */
    public interface OnTipsViewClickListener {
        public void dismiss();
    }
}
