/*
 * Gives an activity one place for alert dialogs and short toasts. Dialogs go through a
 * DialogHelper built once for the same activity, and every alert made here can be dismissed with
 * back or an outside tap. Toasts are shown at once with the caller's duration.
 */
package com.miremex.shareorder.jmodimage.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.miremex.shareorder.jmodimage.base.util.DialogHelper;

/**
 * Activity的对话框和提示
 */
public class ActivityHelper {

	private final Activity mActivity;
	private final DialogHelper mDialogHelper;

	public ActivityHelper(Activity activity) {
		mActivity = activity;
		mDialogHelper = new DialogHelper(activity);
	}

	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		// The final true makes the dialog cancelable, so neither listener runs when the user
		// dismisses it that way.
		mDialogHelper.alert(title, message, positiveText, positiveListener,
				negativeText, negativeListener, true);
	}

	public void toast(String msg, int duration) {
		Toast.makeText(mActivity, msg, duration).show();
	}
}
