/*
 * Image slot with two modes: add mode shows the add drawable and hides the delete button, and
 * image mode shows a picture with the delete button visible. Taps on the image go to the add
 * listener in add mode and to the image listener otherwise, so one view serves as both an add
 * button and a thumbnail. By default, pressing delete returns to add mode. Sizes and margins come
 * from styled attributes and are applied to the children when layout changes, and onMeasure sizes
 * the view around the image when not given an exact size.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;

public class ImageWithDelButton extends RelativeLayout {


    ImageView btnDel, iv;
    View container;

    /**
     * Pixel defaults kept when the XML omits the matching attributes.
     */
    private int imageSize = 10; //px
    private int delButtonSize = 10; //px
    private int imageMargin = 10; //px
    private int addImageResource = R.drawable.ic_add_image;
    private int delButtonResource = R.drawable.ic_del_cross;

    boolean isInAddMode = true;

    OnClickListener delL, addL, ivL;

    public ImageWithDelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWithDelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_imagewith_delbutton, this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageWithDelButton, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.ImageWithDelButton_addImageResource:
                    addImageResource = a.getResourceId(attr, android.R.drawable.ic_menu_add);
                    break;
                case R.styleable.ImageWithDelButton_delButtonResource:
                    delButtonResource = a.getResourceId(attr, android.R.drawable.ic_delete);
                    break;
                case R.styleable.ImageWithDelButton_delButtonSize:
                    delButtonSize = a.getDimensionPixelOffset(attr, 10);
                    break;
                case R.styleable.ImageWithDelButton_imageMargin:
                    imageMargin = a.getDimensionPixelOffset(attr, 10);
                    break;
                case R.styleable.ImageWithDelButton_imageSize:
                    imageSize = a.getDimensionPixelOffset(attr, 60);
                    break;
            }
        }
        a.recycle();
        // initView must run before initEvent and setResources, which both use the child views it
        // looks up.
        initView();
        initEvent();
        setResources();
    }

    private void initEvent() {

        // Default delete action; setOnDelButtonClickListener replaces it, after which delete no
        // longer returns to add mode unless the new listener calls switchToAddMode.
        delL = new OnClickListener() {

            @Override
            public void onClick(View v) {
                switchToAddMode();
            }
        };

        btnDel.setOnClickListener(delL);

        iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mode is read at tap time, so the same tap target reaches a different listener
                // after a mode switch.
                if (isInAddMode) {
                    if (addL != null) {
                        addL.onClick(v);
                    }
                } else {
                    if (ivL != null) {
                        ivL.onClick(v);
                    }
                }
            }
        });


    }

    private void initView() {
        container = findViewById(R.id.container_imageWithDelButton);
        btnDel = (ImageView) findViewById(R.id.delButton_imageWithDelButton);
        iv = (ImageView) findViewById(R.id.iv_imageWithDelButton);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure measures the children first; setMeasuredDimension below then overrides
        // only this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int w, h;


        if (widthMode == MeasureSpec.EXACTLY) {
            w = widthSize;
        } else {
            // Example: no padding, imageMargin 10 and imageSize 60 give 10*2 + 60 = 80 px, and the
            // height is computed the same way.
            w = getPaddingLeft() + imageMargin * 2 + imageSize + getPaddingRight();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
        } else {
            h = getPaddingTop() + imageMargin * 2 + imageSize + getPaddingBottom();
        }
        this.setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        RelativeLayout.LayoutParams lp1;

        // Params are rebuilt when the size changes, so sizes from attributes replace any set in the
        // XML (setting them requests another layout, so not on every pass).
        if (changed) {
        lp1 = new LayoutParams(delButtonSize, delButtonSize);
        btnDel.setLayoutParams(lp1);

        lp1 = new LayoutParams(imageSize, imageSize);
        lp1.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
        iv.setLayoutParams(lp1);
        }

        // Repeated on each layout pass, so the delete button is hidden whenever the view is laid
        // out in add mode.
        if (isInAddMode) {
            btnDel.setVisibility(View.GONE);
        }
    }

    private void setResources() {
        btnDel.setImageResource(delButtonResource);
        iv.setImageResource(addImageResource);
    }

    /**
     * 切换到添加模式
     */
    public void switchToAddMode() {
        isInAddMode = true;
        btnDel.setVisibility(View.GONE);
        iv.setImageResource(addImageResource);
    }


    /**
     * 切换到图片显示模式
     */
    public void switchToShowImageMode() {

        // Does not change the image; showOnlyImage sets it after this call.
        isInAddMode = false;
        btnDel.setVisibility(View.VISIBLE);

    }

    public void showOnlyImage(int redId) {
        switchToShowImageMode();
        iv.setImageResource(redId);
    }

    public void showOnlyImage(Uri uri) {
        switchToShowImageMode();
        iv.setImageURI(uri);
    }


    public ImageView getIvImage() {
        return iv;
    }

    public void setOnDelButtonClickListener(OnClickListener l) {
        delL = l;
        if (btnDel != null) {
            btnDel.setOnClickListener(delL);
        }
    }

    public void setOnAddButtonClickListener(OnClickListener l) {
        // Stored only and read when the image is tapped in add mode; a null listener makes such
        // taps do nothing.
        addL = l;
    }

    public void setOnImageClickListener(OnClickListener l) {
        ivL = l;
    }

}
