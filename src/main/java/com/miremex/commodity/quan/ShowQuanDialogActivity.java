/*
 * Dialog shown after a coupon exchange. It reads the gift type, coupon code, password and mall
 * path from the starting Intent. For direct coupons it prints the code and password and offers
 * buttons to copy each one to the clipboard. The positive button opens the user's coupon list, and
 * the negative button just closes the dialog.
 */
package com.miremex.commodity.quan;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.usercenter.quan.UserQuanActivity;

public class ShowQuanDialogActivity extends BaseDialogActivity {
	
	String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置布局
        setContentLayout(R.layout.main_quandialog);
        //设置标题
        setDialogTitle("优惠券信息");
		
		
		Intent i = getIntent();
		
		// A missing giftType counts as 1, the type whose code and password are shown.
		int giftType = i.getIntExtra("giftType", 1);//1,优惠券［直接显示］
		final String CouponCode = i.getStringExtra("CouponCode");
		final String CouponPwd = i.getStringExtra("CouponPwd");
		
		Button copycodebn = (Button)findViewById(R.id.copycode_bn);
		Button copypswbn = (Button)findViewById(R.id.copypsw_bn);
		
		//转跳几个参数
		String mallurl = i.getStringExtra("mallurl");
		url = "http://go.quanshop.example/mall/"+mallurl+"/";
		
		Button ok = (Button)findViewById(R.id.positiveButton);
		Button cancel = (Button)findViewById(R.id.negativeButton);
		final TextView view = (TextView)findViewById(R.id.title_dialog);//标题
		EditText message = (EditText)findViewById(R.id.message_dialog);
		final ImageView img = (ImageView) findViewById(R.id.img_quandialog);
		
		// A copy button is hidden when its value is null or empty; for any type other than 1, both
		// buttons are hidden regardless.
		if (CouponPwd == null || "".equals(CouponPwd)) {
			copypswbn.setVisibility(View.GONE);
		}
		if (CouponCode == null || "".equals(CouponCode)) {
			copycodebn.setVisibility(View.GONE);
		}
		
		String CouponCodeStr = "";
		String CouponPwdStr = "";
		// For example, giftType 1 with code A1 and no password gives 券码：A1 followed by the note,
		// with only the code button left; giftType 2 gives the note alone.
		if (giftType != 1) {
			copycodebn.setVisibility(View.GONE);
			copypswbn.setVisibility(View.GONE);
		}else {
			CouponCodeStr = "券码："+CouponCode;
			if (!TextUtils.isEmpty(CouponPwd)) {
				CouponPwdStr = "\n密码："+CouponPwd;
			}
		}
		
		img.setVisibility(View.GONE);
		String content = CouponCodeStr+CouponPwdStr+"\n您所兑换的优惠券可以在个人中心—优惠券查看";
		
		message.setText(content);
        ok.setText("去查看");
        ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ShowQuanDialogActivity.this, UserQuanActivity.class);
				startActivity(i);
				// Finishing keeps the dialog from staying behind the coupon list.
				finish();// 结束当前Activity
			}
		});
        
        cancel.setText("关闭");
        cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();// 结束当前Activity
			}
		});
        
		copycodebn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each copy listener captures the final extra read in onCreate, so it copies the
				// value the dialog was started with.
				ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				cbm.setText(CouponCode);
				UIHelper.showToast(getApplicationContext(),"券码已复制到剪切板", Toast.LENGTH_SHORT);
			}
		});
		copypswbn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				cbm.setText(CouponPwd);
				UIHelper.showToast(getApplicationContext(),"密码已复制到剪切板", Toast.LENGTH_SHORT);
			}
		});
		
	}
}
