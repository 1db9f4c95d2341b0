/*
 * A horizontal quantity stepper built from a minus label, a count label and a plus label, laid out
 * left to right. It holds a count meant to run from 1 to 5. The constructor converts sizes to
 * pixels, builds and adds the three children, attaches click and key listeners, then colours the
 * buttons for the starting count. That order matters because each step uses what the previous one
 * set. Clicks move the count by one within the limits and notify the registered listener. Key
 * input and setCount replace the count directly and do not notify it. Colour, not enabled state,
 * shows which button is at its limit.
 */
package com.miremex.widget.EditCount;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.LogUtils;

public class EditCountTextWithController extends LinearLayout implements View.OnClickListener {



    /**
     * Shared layout params for both buttons; enableTvMinus and enableTvPlugs reapply them on every
     * restyle.
     */
    ViewGroup.LayoutParams lp;
    private boolean editable = true;
    private TextView etCount;
    private TextView tvPlugs;
    private TextView tvMinus;

    private Context context;

    private final int MIN_COUNT = 1;
    private final int MAX_COUNT = 5;
    private final int DEFAULT_COUNT = 1;
    /**
     * Current value; every change goes through setCount so the label text and the button colours
     * stay in step.
     */
    private int count = DEFAULT_COUNT;
    /**
     * Base sizes in sp and dp; initAttrs turns them into the matching Px fields, so 18sp at
     * density 2.0 and default font scale gives 36px.
     */
    private int textSize = 18;
    private int textSizePx;
    private int childViewPadding           = 10;
    private int childViewPaddingPx;
    private OnEditCountChangedListener onEditCountChangedListener;

    public EditCountTextWithController(Context context) {
        this(context, null);

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns
     * notification off.
     */
    public void setOnEditCountChangedListener(OnEditCountChangedListener onEditCountChangedListener) {
        this.onEditCountChangedListener = onEditCountChangedListener;
    }

    public EditCountTextWithController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs();
        initViews();
        setListener();
        styleViews();

    }


    /**
     * Must run before initViews, which reads textSizePx and childViewPaddingPx; the int cast drops
     * any fractional pixel.
     */
    private  void initAttrs(){
         this.textSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        this.childViewPaddingPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, childViewPadding, getResources().getDisplayMetrics());
    }

    private void initViews() {
        tvPlugs = new TextView(context);
        tvPlugs.setText("+");
        tvPlugs.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
        tvPlugs.setBackgroundResource(R.drawable.round_coner_rect_right);

        tvMinus = new TextView(context);
        tvMinus.setText("-");
        tvMinus.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
        tvMinus.setBackgroundResource(R.drawable.round_coner_rect_left);

        etCount = new TextView(context);
        etCount.setText("" + count);
        etCount.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
        etCount.setBackgroundResource(R.drawable.round_coner_rect_mid);
        etCount.setId(-1);
        lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ViewGroup.LayoutParams lpCount = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        etCount.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        etCount.setMaxLines(1);
        final int maxLength = 1;
        InputFilter[] filters=new InputFilter[1];
        filters[0]=new InputFilter.LengthFilter(maxLength);
        // The adding order fixes the left-to-right arrangement: minus, count, plus.
        this.addView(tvMinus, lp);
        this.addView(etCount, lpCount);
        this.addView(tvPlugs, lp);
        tvMinus.setOnClickListener(this);
        tvPlugs.setOnClickListener(this);


    }

    private void setListener() {
        tvMinus.setOnClickListener(this);
        tvPlugs.setOnClickListener(this);
        // Handles key events on the count label; only presses are acted on, not releases, and
        // returning true marks the key as consumed.
        etCount.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isVaildKey = false;
                char keyCodeChar = event.getNumber();
                LogUtils.d(keyCodeChar + "");
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    // Delete resets the count to the minimum rather than removing one digit.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        setCount(MIN_COUNT);
                        isVaildKey = true;
                    } else {

                        keyCodeChar = event.getNumber();
                        LogUtils.d(keyCodeChar + "");
                        // getNumber maps the key to its digit character, so pressing 3 calls
                        // setCount(3), replacing the count outright rather than appending to it.
                        if (Character.isDigit(keyCodeChar)) {
                            int keyCodeInt = Integer.valueOf("" + keyCodeChar);
                            LogUtils.d("" + keyCodeInt);
                            setCount(keyCodeInt);
                            isVaildKey = true;
                        }
                    }
                }

                return isVaildKey;
            }
        });
    }

    /**
     * Chooses colours from the count. Strictly between 1 and 5, both buttons use the enabled
     * colour. At or below 1, only minus is greyed, and at or above 5, only plus is greyed; for
     * example, a count of 5 greys the plus label.
     */
    private void styleViews() {


        if (MIN_COUNT < count && count < MAX_COUNT) {
            enableTvMinus(true);
            enableTvPlugs(true);
        } else if (count <= MIN_COUNT) {
            enableTvMinus(false);
            enableTvPlugs(true);
        } else if (count >= MAX_COUNT) {
            enableTvMinus(true);
            enableTvPlugs(false);
        }


    }

    /**
     * Both branches reset the layout params and padding and differ only in text colour, so the
     * view stays clickable either way.
     */
    private void enableTvMinus(boolean enable) {
        if (enable) {
            tvMinus.setTextColor(getResources().getColor(R.color.neos_enable_gray));
            tvMinus.setLayoutParams(lp);
            tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        } else {
            tvMinus.setTextColor(getResources().getColor(R.color.neos_disable_gray));
            tvMinus.setLayoutParams(lp);
            tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        }
    }

    private void enableTvPlugs(boolean enable) {

        if (enable) {
            tvPlugs.setTextColor(getResources().getColor(R.color.neos_enable_gray));

            tvPlugs.setLayoutParams(lp);
            tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        } else {
            tvPlugs.setTextColor(getResources().getColor(R.color.neos_disable_gray));
            tvPlugs.setLayoutParams(lp);
            tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Updates the field, the label text and the button colours; no range check happens here, and
     * the change listener is not called.
     */
    public void setCount(int count) {
        this.count = count;
        etCount.setText(String.valueOf(count));
        styleViews();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Unlike styleViews, this really disables the children and fades both buttons to 30% opacity;
     * it leaves the count unchanged.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if(editable){
            etCount.setEnabled(true);
            tvPlugs.setAlpha(1.0f);
            tvMinus.setAlpha(1.0f);
            tvMinus.setEnabled(true);
            tvPlugs.setEnabled(true);
        }else{
            etCount.setEnabled(false);
            tvPlugs.setAlpha(0.3f);
            tvMinus.setAlpha(0.3f);
            tvPlugs.setEnabled(false);
            tvMinus.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // These limit checks are what keep clicks inside 1 to 5, since greyed buttons still
        // receive clicks. --count changes the field before setCount stores it again, so from 3 a
        // minus click yields 2 and the listener receives 2.
        if (v == tvMinus && count > MIN_COUNT) {
            setCount(--count);
            if (onEditCountChangedListener != null)
                onEditCountChangedListener.onEditCountChanged(count);

        } else if (v == tvPlugs && count < MAX_COUNT) {
            setCount(++count);
            if (onEditCountChangedListener != null)
                onEditCountChangedListener.onEditCountChanged(count);
        }


    }
}
