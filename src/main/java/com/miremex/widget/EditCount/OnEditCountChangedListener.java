/*
 * Callback that receives the new count after a click on the stepper changes it.
 */
package com.miremex.widget.EditCount;

public interface OnEditCountChangedListener {
    void onEditCountChanged(int count);
}
