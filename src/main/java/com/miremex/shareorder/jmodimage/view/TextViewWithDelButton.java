/*
 * Shows either title text or input text in one TextView, with a delete icon visible only while the
 * input is non-blank. The constructor inflates the child layout, copies XML attributes into the
 * fields, then binds the children and applies those fields, in that order. titleText and inputText
 * are the shared state that setTitleText, setText, clear and the icon's click consult to choose
 * what is shown.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * 带删除按钮的textview
 */
public class TextViewWithDelButton extends RelativeLayout{
    TextView tv;
    ImageView delBtn;

    /**
     * inputText is what getText returns; titleText is displayed whenever inputText is null or
     * blank.
     */
    String titleText, inputText;
    int textColor = Color.WHITE;
    /**
     * Held in pixels once an attribute sets it; initViews applies it with the PX unit so it is not
     * scaled a second time.
     */
    float textSize = 16;
    int delIconSize = 20;
    int delIconMarginRight = 20;

    Context context;

    public TextViewWithDelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithDelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing this as root attaches the inflated children here, which initViews needs before
        // findViewById can find tv and btn_del.
        LayoutInflater.from(context).inflate(R.layout.view_textview_with_delbtn, this);

        loadAttrs(attrs, defStyleAttr);

        initViews();
    }

    private void loadAttrs(AttributeSet attrs, int defStyleAttr){

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithDelButton, defStyleAttr, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; ++i) {
            // getIndex yields only attributes present in the XML or style, so unset ones keep
            // their field defaults.
            int attr = a.getIndex(i);
            // attribute indices within R.styleable.TextViewWithDelButton
            if(attr == 4){
                titleText = a.getString(attr);
            }else if(attr == 2){
                textColor = a.getColor(attr, Color.WHITE);
            }else if(attr == 3){
                // getDimension converts the attribute to pixels; the fallback is 20sp in pixels
                // truncated to int, e.g. 40 at a scaled density of 2.
                textSize = a.getDimension(attr,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));

            }else if(attr == 1){
                // Converting 20 with COMPLEX_UNIT_PX returns 20 unchanged, so the fallback is 20
                // pixels.
                delIconSize = (int)a.getDimensionPixelOffset(attr,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));

            }else if(attr == 0){
                delIconMarginRight = (int)a.getDimensionPixelOffset(attr,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));

            }
        }
        // Recycle only after the loop, since a recycled TypedArray must not be read again.
        a.recycle();

    }

    private void initViews(){
        tv = (TextView)findViewById(R.id.tv);
        delBtn = (ImageView)findViewById(R.id.btn_del);

        tv.setText(titleText);
        tv.setTextColor(textColor);

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        RelativeLayout.LayoutParams lp = (LayoutParams) delBtn.getLayoutParams();

        delBtn.setLayoutParams(lp);


        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the input through setText restores the title and hides the icon.
                setText(null);
            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * Changes the display only while there is no input, so text the user sees as input is not
     * overwritten by the title.
     */
    public void setTitleText(String text){
        titleText = text;
        if(isNull(inputText)){
            tv.setText(titleText);
            hideDelBtn();
        }
    }

    /**
     * A blank value such as "  " is stored as is, so getText returns it, yet the title is shown
     * and the icon hidden.
     */
    public void setText(String text){
        inputText = text;
        if(!isNull(text)){
            tv.setText(inputText);
            showDelBtn();
        }else{
            tv.setText(titleText);
            hideDelBtn();
        }
    }

    public String getText(){
        return inputText;
    }

    private void showDelBtn(){
        delBtn.setVisibility(VISIBLE);
    }

    private void hideDelBtn(){
        delBtn.setVisibility(GONE);
    }

    public void clear(){
        setText(null);
    }

    /**
     * True for null, empty, or whitespace-only strings.
     */
    private boolean isNull(String text){
        return text == null || "".equals(text.trim());
    }
}
