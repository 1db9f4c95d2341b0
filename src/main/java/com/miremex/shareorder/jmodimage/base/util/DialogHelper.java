/*
 * Builds and shows an AlertDialog on the given activity. A title, message or button is left out
 * only when its argument is null; an empty string still sets it. Nothing is shown once the
 * activity is finishing.
 */
package com.miremex.shareorder.jmodimage.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 弹出提示对话框
 */
public class DialogHelper {

	private final Activity mActivity;

	public DialogHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 空的按钮文字不显示该按钮
	 */
	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener, boolean cancelable) {
		// Showing a dialog on a finishing activity can fail, so the call does nothing in that
		// case.
		if (mActivity.isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		if (title != null) {
			builder.setTitle(title);
		}
		if (message != null) {
			builder.setMessage(message);
		}
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, positiveListener);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		builder.setCancelable(cancelable);
		builder.show();
	}
}
