/*
 * Shows where a password-reset email was sent, lets the user open that address's web mail, and
 * resends the email with a cooldown. A resend click calls resetPassWord with the handler and opens
 * a progress dialog, and the reply message closes it. On code 61 the handler starts a runnable on
 * timehandler that ticks once a second, counts retrycount down and relabels the resend button
 * until it can be clicked again.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;

public class ReSetPassWordEmailActivity extends BackBnBaseActivityV2 {
	private TextView email_tv;
	private Button login_email_bn;
	private Button resend_email_bn;
	private AppDataHelper appdataHelper;
	private String email;
	/**
	 * Seconds left before resending is allowed; zero until the first successful send.
	 */
	private int retrycount=0;
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 61:
				UIHelper.showToast(getApplicationContext(), "邮件发送成功！",Toast.LENGTH_LONG);
				UIHelper.hidePGDialog();
				// Starts a 60-second cooldown: the first tick one second later shows 重新发送(59), and
				// the sixtieth tick reaches zero and makes the button clickable again.
				retrycount=60;
				resend_email_bn.setTextColor(getApplicationContext().getResources().getColor(R.color.deepgrey));
				resend_email_bn.setClickable(false);
				timehandler.postDelayed(runnable, 1000);
				break;
			// Code 63 shows a toast and hides the progress dialog opened by the resend click.
			case 63:
				UIHelper.showToast(getApplicationContext(), "貌似网络不给力",Toast.LENGTH_LONG);
				UIHelper.hidePGDialog();
				break;
			default:
				break;
			}
		};
	};

	Handler timehandler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reposts itself before the check; on reaching zero the removeCallbacks below cancels
			// that pending repeat, which stops the countdown.
			retrycount--;
			// handler自带方法实现定时器
			timehandler.postDelayed(this, 1000);
			if (retrycount <= 0) {
				resend_email_bn.setText("重新发送");
				resend_email_bn.setTextColor(getApplicationContext().getResources().getColor(R.color.barcolor));
				resend_email_bn.setClickable(true);
				timehandler.removeCallbacks(runnable);
			} else {
				resend_email_bn.setText("重新发送" + "(" + retrycount + ")");

			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_reset_password_email);
		setTitle("重置密码");
		changeBarTheme(1);
		email_tv=(TextView) findViewById(R.id.email_findpasswordemail);
		login_email_bn=(Button) findViewById(R.id.login_email_bn);
		resend_email_bn=(Button) findViewById(R.id.resend_email_bn);
		appdataHelper=AppDataHelper.getAppDataHelper(getApplicationContext());
		email=getIntent().getStringExtra("email");
		email_tv.setText("已发送密码重置邮件至\n"+email);
		login_email_bn.setOnClickListener(new View.OnClickListener() {//登录邮箱
			
			@Override
			public void onClick(View v) {
				try {
					String emailurl="http://mail."+email.split("@")[1];
				    Uri uri = Uri.parse(emailurl);  
					Intent it = new Intent(Intent.ACTION_VIEW,uri);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);  
				} catch (Exception e) {
					e.printStackTrace();
					UIHelper.showToast(getApplicationContext(), "对不起，跳转失败", Toast.LENGTH_LONG);
				}
			}
		});
		resend_email_bn.setOnClickListener(new View.OnClickListener() {//重新发送邮件
			
			@Override
			public void onClick(View v) {
				appdataHelper.resetPassWord(email, handler);
				UIHelper.showPGDialog(ReSetPassWordEmailActivity.this);
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a pending tick so the runnable does not touch the button after the activity is
		// gone.
		timehandler.removeCallbacks(runnable);
	}

}
