/*
 * A test Activity that loads its layout and places a UserCenterFragmentV34 in the viewMain
 * container on first creation.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;

public class UserCenterV32Test extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the transaction, so that the viewMain container exists
		// when the fragment is added.
		setContentView(R.layout.activity_usercenter_v32_test);

		FragmentTransaction mFragmentTransaction;
		UserCenterFragmentV34 mXIndexFragment;
		if (savedInstanceState != null) return;
		mXIndexFragment = new UserCenterFragmentV34();
		// The fragment is added only on first creation; after recreation the restored
		// fragment is kept.
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.add(R.id.viewMain, mXIndexFragment);
		mFragmentTransaction.show(mXIndexFragment).commit();

	}
	
}
