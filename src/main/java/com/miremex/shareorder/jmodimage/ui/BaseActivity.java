/*
 * A base activity that hides the support action bar on create and forwards alert and toast calls
 * to an ActivityHelper. It keeps at most one progress dialog and reports resume and pause to
 * EventUtil.
 */
package com.miremex.shareorder.jmodimage.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.miremex.common.util.EventUtil;
import com.miremex.shareorder.jmodimage.base.ActivityHelper;

public class BaseActivity extends AppCompatActivity{
	private ActivityHelper mActivityHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityHelper = new ActivityHelper(this);
		setupWindowFlags();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setupWindowFlags() {
		// getSupportActionBar() returns null when the theme has no action bar; catching the
		// exception lets creation continue.
		try {
			getSupportActionBar().hide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	ProgressDialog progressDialog;
	
	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		mActivityHelper.alert(title, message, positiveText, positiveListener,
				negativeText, negativeListener);
	}

	public void toast(String msg, int duration) {
		mActivityHelper.toast(msg, duration);
	}

	/**
	 * Passes 0 as the duration and also writes the message to the debug log.
	 */
	public void toast(String msg) {
		mActivityHelper.toast(msg, 0);
		log(msg);
	}

	/**
	 * An open dialog is reused by changing its message, so repeated calls never stack dialogs.
	 * dismissProgressDialog clears the field, so the next call creates a new dialog.
	 */
	public void showProgressDialog(String message) {
		if (progressDialog != null) {
			progressDialog.setMessage(message);
		} else {
			progressDialog = ProgressDialog.show(this, "", message);
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected void log(String message) {
		Log.d(getClass().getSimpleName(), message);
	}
	


	
	@Override
	protected void onResume() {
		super.onResume();
		EventUtil.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventUtil.onPause(this);
	}
}
