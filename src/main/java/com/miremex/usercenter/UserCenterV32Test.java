package com.miremex.usercenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;

/**
 * Hosts UserCenterFragmentV34 alone in R.id.viewMain.
 */
public class UserCenterV32Test extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_usercenter_v32_test);

		FragmentTransaction mFragmentTransaction;
		UserCenterFragmentV34 mXIndexFragment;
		mXIndexFragment = new UserCenterFragmentV34();
		// The fragment is added on every onCreate, including after recreation, so a restored
		// fragment and a new one can both exist.
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.add(R.id.viewMain, mXIndexFragment);
		mFragmentTransaction.show(mXIndexFragment).commit();

	}
	
}
