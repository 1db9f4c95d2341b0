/*
 * Contract for showing a replacement layout over a view and restoring it.
 */
package com.miremex.widget.hintview.inter;

import android.content.Context;
import android.view.View;

public interface IHintViewHelper {
    void showLayout(View view);
    void restoreView();
    Context getContext();
    View getView();
    View inflate(int layoutId);
    View getCurrentLayout();
}
