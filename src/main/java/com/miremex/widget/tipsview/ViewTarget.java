/*
 * Answers each Target query by asking the view where it is in its window at call time. Nothing is
 * cached, so the values follow the view if it moves.
 */
package com.miremex.widget.tipsview;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * A view as a tips target, measured where it is in its window now (the overlay is added to the
 * window's decor view).
 */
public class ViewTarget implements Target {

    private final View mView;

    public ViewTarget(View view) {
        mView = view;
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Example: a view at (100, 200) in the window that is 80 by 40 gives the centre (140,
        // 220).
        return new Point(location[0] + mView.getWidth() / 2, location[1] + mView.getHeight() / 2);
    }

    /**
     * Half the longer side, so a circle round the centre covers the view's width or height.
     */
    @Override
    public int getRadius() {
        // Example: 80 by 40 gives 40.
        return Math.max(mView.getWidth(), mView.getHeight()) / 2;
    }

    @Override
    public Rect getRect() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Before the view is laid out, its width and height are 0, which gives an empty rect at
        // its location.
        return new Rect(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
    }
}
