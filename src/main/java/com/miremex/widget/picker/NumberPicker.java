/*
 * Horizontal stepper with minus, number and plus text buttons that keeps an integer between minNum
 * and maxNum. It starts at 1 within the range 1 to 5. Each button click changes the value, updates
 * the displayed number, greys out a button once its bound is reached, and notifies the listener.
 * Button colors are the only enabled or disabled state; the buttons always stay clickable.
 */
package com.miremex.widget.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

public class NumberPicker extends LinearLayout {
    private Context mContext;
    private TextView number_tv ,minus_tvbn,plus_tvbn;
    public OnNumberChangeListener onNumberChangeListener;
    /**
     * These hold resolved color values from getColor, not resource ids.
     */
    private int buttonUnableColorRes,buttonEnableColorRes;
    /**
     * Applied through setTextSize(float), so it is measured in sp.
     */
    private float textSize;

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    private int num=1;
    private int maxNum=5;
    private int minNum=1;

    public NumberPicker(Context context) {
        // Passes a null attribute set; initAttr does not read attrs anyway.
        this(context,null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttr(context,attrs);
        initView();
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttr(context,attrs);
        initView();
    }

    void initAttr(Context context,AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext=context;
        buttonUnableColorRes = getResources().getColor(R.color.trangrey);
        buttonEnableColorRes = getResources().getColor(R.color.deepgrey);
        textSize=14;
    }
    void initView(){
        // One params object with weight 1 and zero width is shared by all three children, so each
        // takes an equal third of the width.
        LayoutParams layoutParams=new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight=1;
        minus_tvbn=new TextView(mContext);
        minus_tvbn.setBackgroundResource(R.drawable.shape_numberpicker_minusbn);
        minus_tvbn.setText("－");
        minus_tvbn.setTextSize(textSize);
        // Minus begins greyed out because num starts equal to minNum.
        minus_tvbn.setTextColor(buttonUnableColorRes);
        minus_tvbn.setGravity(Gravity.CENTER);
        minus_tvbn.setLayoutParams(layoutParams);
        minus_tvbn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        plus_tvbn=new TextView(mContext);
        plus_tvbn.setBackgroundResource(R.drawable.shape_numberpicker_plusbn);
        plus_tvbn.setText("＋");
        plus_tvbn.setTextSize(textSize);
        plus_tvbn.setTextColor(buttonEnableColorRes);
        plus_tvbn.setGravity(Gravity.CENTER);
        plus_tvbn.setLayoutParams(layoutParams);
        plus_tvbn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        number_tv=new TextView(mContext);
        number_tv.setBackgroundResource(R.drawable.shape_numberpicker_numtv);
        number_tv.setText(""+num);
        number_tv.setTextSize(textSize);
        number_tv.setTextColor(getResources().getColor(R.color.miremex_grey));
        number_tv.setGravity(Gravity.CENTER);
        number_tv.setLayoutParams(layoutParams);


        addView(minus_tvbn);
        addView(number_tv);
        addView(plus_tvbn);

        minus_tvbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minusNum();
            }
        });
        plus_tvbn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                plusNum();
            }
        });
    }

    void minusNum(){
        // At the lower bound the value does not change, yet the text is reset and the listener
        // still fires with the same value.
        if (num>minNum){
            num--;
            plus_tvbn.setTextColor(buttonEnableColorRes);
        }
        // This check runs after the decrement, so going from 2 to 1 greys out minus in the same
        // click.
        if (num==minNum){
            minus_tvbn.setTextColor(buttonUnableColorRes);
        }
        number_tv.setText(""+num);
        if (onNumberChangeListener!=null){
            onNumberChangeListener.onChange(num);
        }
    }

    void plusNum(){
        // Going from 4 to 5 re-enables minus, and the check below then greys out plus; a further
        // click leaves 5 and fires the listener again.
        if (num<maxNum){
            num++;
            minus_tvbn.setTextColor(buttonEnableColorRes);
        }
        if (num==maxNum){
            plus_tvbn.setTextColor(buttonUnableColorRes);
        }
        number_tv.setText(""+num);
        if (onNumberChangeListener!=null){
            onNumberChangeListener.onChange(num);
        }
    }

    public int getNum() {
        return num;
    }

    public interface OnNumberChangeListener{
        void onChange(int value);
    }


}
