/*
 * Both methods go through the InputMethodManager service obtained from the given context.
 */
package com.miremex.library;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for an EditText.
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput targets this field; toggleSoftInput with SHOW_FORCED then makes a
        // window-level request as well.
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token, so the EditText must be attached to a window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
