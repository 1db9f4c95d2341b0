/*
 * Compound input built from an inflated layout holding an EditText and a delete icon. Styled
 * attributes set the initial text, color and size. Typing shows the icon while the field has any
 * characters and hides it when empty, and tapping the icon calls setText(null). The title text
 * goes into the field as real text, not as a hint, and setText falls back to it whenever given
 * null or blank input. inputText records only what setText last received, not what the user typed.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.shareorder.jmodimage.util.KeyBoardUtil;
import com.miremex.shareorder.util.DisplayUnitUtil;

public class EditTextWithDelButton extends RelativeLayout {

    EditText editText;
    String titleText;
    String inputText;

    /**
     * Defaults used when the XML gives no value: opaque white, and 16 treated as pixels because
     * initViews applies it with COMPLEX_UNIT_PX.
     */
    int textColor = 0xffffffff;
    float textSize = 16;
    int delIconSize = DisplayUnitUtil.dp2px(GlobalContext.getInstance(), 20);
    int delIconMarginRight = DisplayUnitUtil.dp2px(GlobalContext.getInstance(), 20);

    ImageView delBtn;

    Context context;

    public EditTextWithDelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithDelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The layout is inflated before initViews looks up its children, and loadAttrs runs before
        // initViews because initViews applies the loaded values.
        LayoutInflater.from(context).inflate(R.layout.view_edittext_with_delbtn, this);
        loadAttrs(attrs, defStyle);
        initViews();

    }

    private void loadAttrs(AttributeSet attrs, int defStyle) {
        // 加载自定义属性
        // 获得当前所有的属性集合
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TextViewWithDelButton, defStyle, 0);
        // 获得属性的个数
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            // 逐一取出属性值
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.TextViewWithDelButton_textString) {//提示文字
                titleText = typedArray.getString(attr);
            } else if (attr == R.styleable.TextViewWithDelButton_textColor) {//文字颜色
                textColor = typedArray.getColor(attr, 0xffffffff);
            } else if (attr == R.styleable.TextViewWithDelButton_textSize) {//文字大小
                // getDimension returns pixels, matching the pixel unit used in initViews; the
                // fallback is 20sp converted with the display metrics.
                textSize = typedArray.getDimension(attr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.TextViewWithDelButton_delIconWidthAndHeight) {//删除按钮的大小
                delIconSize = typedArray.getDimensionPixelOffset(attr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.TextViewWithDelButton_delIconMarginRight) {//删除按钮的margin right
                delIconMarginRight = typedArray.getDimensionPixelOffset(attr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
            }
        }
        // Recycled after reading; the array must not be used after this.
        typedArray.recycle();
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.tv);
        delBtn = (ImageView) findViewById(R.id.btn_del);
        // Set before the watcher is added, so the initial text does not change the icon's
        // visibility.
        editText.setText(titleText);
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts any characters, including the title text when setText puts it back, so
                // the icon follows the current field content.
                if (s.length() > 0) {
                    showDelBtn();
                } else {
                    hideDelBtn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RelativeLayout.LayoutParams rp = (LayoutParams) delBtn.getLayoutParams();
        delBtn.setLayoutParams(rp);
        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setText(null);//清空
            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * 设置提示
     *
     * @param hint 提示
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置标题
     *
     * @param text 标题文字
     */
    public void setTitleText(String text) {
        titleText = text;
        // Only replaces the field when no real text was set through setText; typed text is not
        // kept in inputText, so it can be overwritten here.
        if (isNull(inputText)) {
            editText.setText(titleText);
            hideDelBtn();
        }
    }

    /**
     * 设置文字
     *
     * @param text 输入的文字
     */
    public void setText(String text) {
        inputText = text;
        if (!isNull(text)) {
            editText.setText(inputText);
            showDelBtn();
        } else {
            // This setText fires the watcher, which shows the icon if the title is non-empty;
            // hideDelBtn runs after it so the icon ends hidden.
            editText.setText(titleText);
            hideDelBtn();
        }
    }

    /**
     * 聚焦输入框，顺便弹出键盘
     */
    public void focusEdit() {
        editText.requestFocus();
        //显示键盘
        showKeyBoard(editText);
    }

    /**
     * 显示键盘
     *
     * @param rootView
     */
    public void showKeyBoard(View rootView) {
        KeyBoardUtil.showKeyBoard(rootView);
    }

    /**
     * @return 获得输入的文字
     */
    public String getText() {
        // Returns whatever the field holds, which is the title text when nothing was entered.
        return editText.getText().toString();
    }

    private void showDelBtn() {
        delBtn.setVisibility(View.VISIBLE);
    }

    private void hideDelBtn() {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        delBtn.setVisibility(View.GONE);
    }

    /**
     * 清空输入
     */
    public void clear() {

        setText(null);

    }

    private boolean isNull(String text) {
        return text == null || "".equals(text.trim());
    }
}
