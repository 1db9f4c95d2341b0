/*
 * Shows a long text clipped to six lines, with a toggle to expand and collapse it. setText stores
 * the text, clears the counted flag and requests layout. The next onMeasure estimates how many
 * lines the text needs at the offered width and, if more than six, clips the text view and shows
 * the toggle. The two click listeners install each other on every click, alternating between
 * unlimited lines and the six-line limit. The estimate runs once per text, so a later width change
 * does not repeat it.
 */
package com.miremex.shareorder.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * 长文本显示最大多数行数， 然后提供 “查看全文”。
 */
public class WholeTextView extends LinearLayout {

    public static final String STRING_QUANWEN = "查看全文";
    public static final String STRING_SHOUQI = "收起";
    TextView tvWholeText;
    TextView btnShowWholeText;

    /**
     * This limit serves both the overflow test and the collapsed state.
     */
    int defaultLineCount = 6;
    /**
     * Reset by setText and set at the end of the first measure pass; it gates the one-time
     * estimate.
     */
    boolean hasCountLine = false;
    /**
     * Counts measure passes for the debug log only.
     */
    int meauserCount;

    public WholeTextView(Context context) {
        this(context, null);
    }

    public WholeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WholeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_whole_text, this);

        tvWholeText = (TextView) findViewById(R.id.tv_wholeText);
        btnShowWholeText = (TextView) findViewById(R.id.btn_showWholeText);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        meauserCount++;
        log("onMeasure " + meauserCount + ", w: " + widthMode + ", " + widthSize);
        // count the lines only once per text
        if (hasCountLine == false) {

            // test the line count
            boolean isTextShowAll = isTextShowAll(widthSize);

            if (isTextShowAll) {
                btnShowWholeText.setVisibility(GONE);
            } else {
                tvWholeText.setMaxLines(defaultLineCount);
                btnShowWholeText.setOnClickListener(new ShowAllListener());
                btnShowWholeText.setVisibility(VISIBLE);
                btnShowWholeText.setText(STRING_QUANWEN);
            }

            hasCountLine = true;
        }
        // Runs after the visibility and max-lines changes, so the children are measured with those
        // changes already applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        log("onMeasure " + meauserCount + ", w/h: " + getWidth() + ", " + getHeight());

    }

    /**
     * Splits the text into paragraphs on line breaks and sums their wrapped line counts. It
     * returns false as soon as the running total passes six: three paragraphs needing 3, 2 and 2
     * lines reach 7 at the third, so the text overflows. Text without a break is measured as one
     * paragraph.
     */
    private boolean isTextShowAll(int width) {
        float textsize = tvWholeText.getTextSize();
        String text = tvWholeText.getText().toString();

        String returnStr = null;
        int lineCount = 0;
        if (text.contains("\n")) {
            returnStr = "\n";
        } else if (text.contains("\r\n")) {
            returnStr = "\r\n";
        }

        if (returnStr != null) {
            String[] paras = text.split(returnStr);
            for (String p : paras) {
                lineCount += getLineCount(p, textsize, width);
                if (lineCount > defaultLineCount) {
                    return false;
                }
            }
        } else {
            lineCount = getLineCount(text, textsize, width);
            if (lineCount > defaultLineCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * Estimates wrapping by repeatedly asking a fresh Paint, at the view's text size, how many
     * characters fit in the width. Each pass counts one line and cuts those characters off, until
     * at most one character remains. Wrapping is by character, not by word, and the Paint carries
     * only the text size, not the view's typeface.
     */
    private int getLineCount(String text, float textSize, int width) {
        int count;
        int lineCount = 0;

        Paint p = new Paint();
        p.setTextSize(textSize);

        while (text.length() > 1) {
            count = p.breakText(text, true, width, null);
            // A width too narrow for even one character returns 0, and stopping here avoids an
            // endless loop.
            if (count <= 0) {
                break;
            }
            lineCount++;
            text = text.substring(count);
        }
        return lineCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        log("onLayout ");
        super.onLayout(changed, l, t, r, b);
    }

    public void setText(String text) {
        log("setText ");
        tvWholeText.setText(text);
        // Clearing the flag makes the next onMeasure re-run the overflow test for the new text.
        hasCountLine = false;
        requestLayout();
    }

    private void log(String msg) {
        Log.d("WholeTextView", msg);
    }

    class ShowAllListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Expands to unlimited lines; the next click collapses the text again.
            tvWholeText.setMaxLines(Integer.MAX_VALUE);
            btnShowWholeText.setOnClickListener(new ShowPartListener());
            btnShowWholeText.setText(STRING_SHOUQI);
            requestLayout();
        }
    }


    class ShowPartListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            tvWholeText.setMaxLines(defaultLineCount);
            btnShowWholeText.setOnClickListener(new ShowAllListener());
            btnShowWholeText.setText(STRING_QUANWEN);
            requestLayout();
        }
    }

}
