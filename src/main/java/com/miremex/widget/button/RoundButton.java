package com.miremex.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

/**
 * Clickable TextView tag that reads its text and size from XML attributes and starts in the light
 * style. setLightStyle and setDarkStyle swap the text colour and background, and setTagText keeps
 * the tagText field and the displayed text in step.
 */
public class RoundButton extends TextView {

    /**
     * Only indexes 0 (text) and 1 (textSize) are read in initAttrs.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.text,
            android.R.attr.textSize,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingRight
    };

    private Context context;
    private String tagText = "TAG";
    /**
     * Converts 15 sp to pixels; at a scaled density of 2.0 this is 30 px. Field initialisers run
     * after the TextView constructor, so getResources() is available here.
     */
    private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initAttrs(attrs);
        initView();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // Returns null when the attribute is absent, including through the one-argument
        // constructor, which passes null attrs. That replaces the "TAG" default with null.
        tagText = typedArray.getString(0);
        textSize = typedArray.getDimension(1, textSize);
        typedArray.recycle();

    }

    private void initView() {
        setClickable(true);
        setText(tagText);
        // textSize already holds pixels, so it is applied in PX units to avoid scaling it a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setBackgroundResource(R.drawable.tagview_selected_false);

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, not dp, so their size on screen depends on the display
        // density.
        marginLayoutParams.setMargins(5, 5, 5, 5);

        setLayoutParams(marginLayoutParams);

        // Overrides the tagview_selected_false background set above, so each new button starts
        // light.
        setLightStyle();
    }

    public void setDarkStyle(){
        setTextColor(Color.GRAY);
        setBackgroundResource(R.drawable.tagview_selected_false);
    }

    public void setLightStyle(){
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.tagview_selected_true);
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * Going through here, rather than calling setText directly, keeps getTagText in step with what
     * is shown.
     */
    public void setTagText(String tagText) {
        this.tagText = tagText;
        setText(tagText);
    }


}
