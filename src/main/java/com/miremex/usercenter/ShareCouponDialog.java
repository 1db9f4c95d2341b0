/*
 * Notification dialog whose tap action opens the share-coupon screen, ignoring the passed URL and
 * title, then dismisses itself.
 */
package com.miremex.usercenter;

import com.miremex.common.base.BaseNotificationDialog;
import com.miremex.common.util.UIHelper;

public class ShareCouponDialog extends BaseNotificationDialog {

	@Override
	protected void goToView(String infoUrl, String title) {
		UIHelper.showOrderSuccessShareCouponActivity(getActivity());
		dismissAllowingStateLoss();
	}
	   
}
