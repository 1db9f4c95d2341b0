/*
 * Callback for a tap on a back-to-top button; takes no arguments.
 */
package com.miremex.common.inter;

public interface OnBackTopBtnClickListener {
        void onBackTopBtnClick();
}
