/*
 * A base fragment offering short toasts, debug logs tagged with the subclass name, and a fixed
 * network timeout toast.
 */
package com.miremex.shareorder.jmodimage.ui;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

public class BaseFragment extends Fragment{
	
	protected void toast(String msg) {
		// Skips the toast when detached or given null.
		if (getActivity() != null && msg != null) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	protected void log(String msg) {
		Log.d(getClass().getSimpleName(), msg);
	}
	
	protected void toastTimeOut() {
		toast("貌似网络不给力");
	}
}
