/*
 * Callback for text changes that also reports which wrapper view changed.
 */
package com.miremex.widget.EditText;

import android.view.View;

public interface TextWatcher {
    public void onTextChanged(View v, CharSequence s, int start, int before, int count);
}
