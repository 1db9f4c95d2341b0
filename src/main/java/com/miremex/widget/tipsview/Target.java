/*
 * Three read-only measurements; ViewTarget computes each from a view's current position every time
 * it is asked.
 */
package com.miremex.widget.tipsview;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a tips overlay points at: its centre, a radius for a round cut-out and its bounds, in
 * window coordinates.
 */
public interface Target {
    Point getPoint();

    int getRadius();

    Rect getRect();
}
