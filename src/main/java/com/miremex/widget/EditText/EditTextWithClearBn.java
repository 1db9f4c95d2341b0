/*
 * A single-line text input with a clear icon pinned over its right edge, shown only while there is
 * text. Construction reads the hint and text size, builds the EditText and the icon, then wires
 * the listeners. One internal text listener both forwards changes to the optional custom
 * TextWatcher and toggles the icon. Because of that, every path that changes the text, including
 * the icon itself, updates the icon's visibility. Thin setters pass the input type, IME options
 * and text through to the inner EditText, which is also exposed directly.
 */
package com.miremex.widget.EditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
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

public class EditTextWithClearBn extends RelativeLayout {
    private Context mContext;


    /**
     * Holds one custom watcher; each addTextChangedListener call replaces it.
     */
    private TextWatcher textWatcher = null;

    private EditText editText;
    private ImageView clear_iv;
    private String hintText;
    private int inputType;
    private float textSize;
    private int clear_bn_ResID;

    public EditTextWithClearBn(Context context) {
        this(context, null);
    }

    public EditTextWithClearBn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttr(attrs);
        initViews();
    }

    public EditTextWithClearBn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttr(attrs);
        initViews();


    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;

    }

    private void initAttr(AttributeSet attributeSet) {
        // Index 0 is the hint and index 1 the text size in pixels, falling back to 15sp converted
        // to pixels; the array is recycled once both values are read.
        TypedArray ta = mContext.obtainStyledAttributes(attributeSet, R.styleable.EditTextWithClearBn);

        hintText = ta.getString(0);
        textSize = ta.getDimension(1, DensityUtil.sp2px(mContext, 15));
        ta.recycle();
    }

    private void initViews() {
        editText = new EditText(mContext);
        clear_iv = new ImageView(mContext);
        RelativeLayout.LayoutParams edittextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        edittextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(editText);
        editText.setLayoutParams(edittextParams);
        editText.setBackgroundResource(R.drawable.shape_trans_greyborder_corner);
        editText.setHintTextColor(getResources().getColor(R.color.textcolor_userlogin_hint));
        editText.setTextColor(getResources().getColor(R.color.textcolor_userlogin_input));
        editText.setSingleLine(true);
        editText.setHint(hintText);
        // The stored pixel size is turned back into sp because setTextSize without a unit expects
        // sp.
        editText.setTextSize(DensityUtil.px2sp(mContext, textSize));


        // Reserves 40dp on the right so the text stays clear of the clear icon.
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight() + DensityUtil.dip2px(mContext, 40), editText.getPaddingBottom());


//修改光标颜色
        try {
            // Sets the cursor drawable through a private field; any reflection failure is ignored,
            // which leaves the default cursor.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.rect_red);
        } catch (Exception ignored) {
        }

//第二个imageView

        RelativeLayout.LayoutParams clear_ivParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext, 50), LayoutParams.MATCH_PARENT);
        clear_ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clear_ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        clear_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        clear_iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_clear_edittext));


        int padding = DensityUtil.dip2px(mContext, 10);
        clear_iv.setPadding(padding, padding, padding, padding);
        // The icon is added after the EditText so it is drawn above it and receives taps in its
        // area.
        addView(clear_iv);
        clear_iv.setLayoutParams(clear_ivParams);
        // Hidden at the start because the field begins empty; the text listener shows it once text
        // appears.
        clear_iv.setVisibility(GONE);

        setListener();
    }

    void setListener() {
        clear_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with an empty sequence, which hides the icon and
                // informs the custom watcher; focus is then requested so the user can type again
                // right away.
                editText.setText("");
                editText.requestFocus();
            }
        });


        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int id = EditTextWithClearBn.this.getId();
                if (textWatcher != null) {
                    // The wrapper view is passed so that a watcher shared by several fields can
                    // tell which one changed.
                    textWatcher.onTextChanged(EditTextWithClearBn.this, s, start, before, count);
                }
                // show the clear button while there is any text left
                if (s.length() != 0) {
                    clear_iv.setVisibility(VISIBLE);
                } else {
                    clear_iv.setVisibility(GONE);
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

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Enabling shows the icon even when the field is empty; the next text change sets its
     * visibility from the text again.
     */
    public void setEditable(boolean enable) {
        editText.setEnabled(enable);
        if (enable) {
            clear_iv.setVisibility(VISIBLE);
            clear_iv.setEnabled(true);
        } else {
            clear_iv.setVisibility(GONE);
            clear_iv.setEnabled(false);
        }
    }

    public Editable getText() {
        return editText.getText();
    }


    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(editText.getText()
                                         .toString());
    }

    /**
     * Gives callers the inner EditText for anything the pass-through methods do not cover; text
     * changes made on it still run the internal text listener.
     */
    public EditText getEditText() {
        return this.editText;
    }
}
