/*
 * A password input made of an EditText filling the layout and a 50dp-wide eye icon pinned over its
 * right edge. The hint and text size come from XML attributes, then initViews builds both children
 * and setListener wires them. Tapping the icon switches the input type between hidden and visible
 * password and swaps the icon, with isHide tracking the current mode. Text changes are forwarded,
 * together with this wrapper view, to at most one custom TextWatcher.
 */
package com.miremex.widget.EditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.DensityUtil;

import java.lang.reflect.Field;

public class EditTextForPassword extends RelativeLayout {
    private Context mContext;


    /**
     * Single custom watcher; it stays null until addTextChangedListener is called, and each call
     * replaces the previous one.
     */
    private TextWatcher textWatcher = null;

    private EditText editText;
    private ImageView toggle_iv;
    private String hintText;
    /**
     * Text size in pixels as read from the attributes; it is converted back to sp when applied.
     */
    private float textSize;
    /**
     * True while characters are masked; it starts true to match the initial password input type
     * and the hide icon.
     */
    private boolean isHide = true;

    public EditTextForPassword(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read before the views are built because initViews uses hintText and textSize.
     */
    public EditTextForPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttr(attrs);
        initViews();
    }

    public EditTextForPassword(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttr(attrs);
        initViews();


    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;

    }

    private void initAttr(AttributeSet attributeSet) {
        // Reuses the clear-button widget's styleable: index 0 is the hint and index 1 the text
        // size, which defaults to 15sp in pixels when absent. The TypedArray is recycled only
        // after both reads.
        TypedArray ta = mContext.obtainStyledAttributes(attributeSet, R.styleable.EditTextWithClearBn);
        hintText = ta.getString(0);
        textSize = ta.getDimension(1, DensityUtil.sp2px(mContext, 15));
        ta.recycle();
    }

    private void initViews() {
        editText = new EditText(mContext);
        toggle_iv = new ImageView(mContext);
        RelativeLayout.LayoutParams edittextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        edittextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(editText);
        editText.setLayoutParams(edittextParams);
        editText.setBackgroundResource(R.drawable.shape_trans_greyborder_corner);
        editText.setHintTextColor(getResources().getColor(R.color.textcolor_userlogin_hint));
        editText.setTextColor(getResources().getColor(R.color.textcolor_userlogin_input));
        editText.setSingleLine(true);
        editText.setHint(hintText);
        // setTextSize without a unit treats the value as sp, hence the px-to-sp conversion of the
        // stored pixel size.
        editText.setTextSize(DensityUtil.px2sp(mContext, textSize));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // An extra 40dp of right padding keeps typed text from running under the icon that sits
        // over the right edge.
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight() + DensityUtil.dip2px(mContext, 40), editText.getPaddingBottom());


//修改光标颜色
        try {
            // Reflection on a private TextView field; if the field is missing or blocked, the
            // exception is swallowed and the default cursor remains.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.rect_red);
        } catch (Exception ignored) {
        }

//第二个imageView

        RelativeLayout.LayoutParams clear_ivParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext, 50), LayoutParams.MATCH_PARENT);
        clear_ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clear_ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        toggle_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        toggle_iv.setImageDrawable(getResources().getDrawable(R.drawable.usercenter_icon_hidepassword));


        int padding = DensityUtil.dip2px(mContext, 10);
        toggle_iv.setPadding(padding, padding, padding, padding);
        addView(toggle_iv);
        // The icon is added after the EditText so it draws on top and receives taps over that
        // area.
        toggle_iv.setLayoutParams(clear_ivParams);

        setListener();
    }

    void setListener() {
        toggle_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHide) {
                    toggle_iv.setImageResource(R.drawable.usercenter_icon_showpassword);
                    isHide = false;

                    // Changing the input type moves the cursor, so the selection is put back at
                    // the end of the text below.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    isHide = true;
                    toggle_iv.setImageResource(R.drawable.usercenter_icon_hidepassword);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                editText.setSelection(editText.getText().toString().length());
            }
        });


        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only onTextChanged is forwarded, since the before and after callbacks are empty;
                // the wrapper, not the inner EditText, is passed as the view.
                if (textWatcher != null) {
                    textWatcher.onTextChanged(EditTextForPassword.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);


    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * Both empty and null text count as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(editText.getText().toString());
    }

}
