/*
 * Forwards both constructors to ImageView and changes nothing, so it draws and scales exactly like
 * a plain ImageView set up the same way.
 */
package com.miremex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Header image of a topic row; the row sizes its container and loads the picture into it.
 */
public class TopicImageView extends ImageView {

    public TopicImageView(Context context) {
        super(context);
    }

    public TopicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
