/*
 * Clickable TextView showing one tag's text, switching between a grey unselected style and a white
 * selected style when tapped. Each tap flips the stored flag through setSelected, which restyles
 * the view. When the parent is a TagFlowLayout, setSelected also passes the text and new state to
 * that layout.
 */
package com.miremex.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

public class TagView extends TextView {
    private String tagText = "TAG";
    /**
     * Holds a single attribute, so the text sits at index 0 of the styled array.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.text};

    private boolean isSelected = false;

    private Context context;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        // Attributes are read before initView so that the text from XML is what gets displayed.
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        initView();
        setListener();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        // Overwrites the "TAG" default. With no android:text in attrs, including through the
        // Context-only constructor, this yields null, and the text stays empty until setTagText.
        tagText = ta.getString(0);
        ta.recycle();
    }

    private void setListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelected();
            }
        });
    }

    private void toggleSelected() {
        if (isSelected) {
            setSelected(false);
        } else {
            setSelected(true);
        }
    }

    private void initView() {
        setText(tagText);
        setTextSize(15f);
        setBackgroundResource(R.drawable.tagview_selected_false);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These pixel margins are replaced when TagFlowLayout adds the view with its own layout
        // params.
        marginLayoutParams.setMargins(5, 5, 5, 5);//4个参数按顺序分别是左上右下
        setLayoutParams(marginLayoutParams);
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Inside a TagFlowLayout, the report leads to this very view being replaced by a rebuilt one.
     * Views built in TagAdapter.getView have no parent yet, so they never report.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (isSelected == false) {
            setNotSelectedStyle();
            // if parent {@link TagFlowLayout} existed then change status
            if (getParent() instanceof TagFlowLayout) {
                ((TagFlowLayout) getParent()).onTagSelected(this.tagText, isSelected);
            }
        } else {
            setSelectedStyle();
            // if parent {@link TagFlowLayout} existed then change status
            if (getParent() instanceof TagFlowLayout) {
                ((TagFlowLayout) getParent()).onTagSelected(this.tagText, isSelected);
            }
        }
    }

    protected void setNotSelectedStyle() {
        // set text color
        setTextColor(Color.GRAY);
        // set background
        setBackgroundResource(R.drawable.tagview_selected_false);
    }

    protected void setSelectedStyle() {
        // set text color
        setTextColor(Color.WHITE);
        // set background
        setBackgroundResource(R.drawable.tagview_selected_true);
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * Updates both the displayed text and the field that is reported to TagFlowLayout when the
     * selection changes.
     */
    public void setTagText(String tag) {
        this.tagText = tag;
        setText(tagText);
    }
}
