/*
 * Callback that passes the text the user typed into an image captcha dialog.
 */
package com.miremex.common.inter;

public interface OnImageCaptchaDialogClick {

    void onConfirmClick(String imageCaptchaString);
}
