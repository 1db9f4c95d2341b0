/*
 * Subclass that only forwards both constructors, so the tags are laid out entirely by the tag
 * package's FlowLayout it extends.
 */
package com.miremex.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rows layout behind TagFlowLayout; it is the one in the tag package, under the name the
 * TagAdapter API uses.
 */
public class FlowLayout extends com.miremex.widget.tag.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
