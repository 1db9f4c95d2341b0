/*
 * Requests a password reset through AppDataHelper for an entered username or email and reacts to
 * the result. SendEmail passes the text and the handler to resetPassWord. The handler, created on
 * the UI thread, receives result codes. Code 61 carries the email in msg.obj and moves on to
 * ReSetPassWordEmailActivity, while 62 and 63 show an error toast and relabel the button for
 * another attempt.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ReSetPassWordActivity extends BackBnBaseActivityV2{
    /**邮箱或用户名输入框*/
    private MaterialEditText email_et;
    /**提交按钮*/
    private Button submit_bn;
    
    private AppDataHelper appdataHelper;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity and
     * its cases may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 61:
                	UIHelper.hidePGDialog();
                	Intent i = new Intent(ReSetPassWordActivity.this, ReSetPassWordEmailActivity.class);
                	i.putExtra("email", (String)msg.obj);
                	startActivity(i);
                	// Finishing here removes this screen, so going back from the next one does not
                	// return to it.
                	finish();
                	break;
                case 62:
                	UIHelper.hidePGDialog();
                	UIHelper.showToast(getApplicationContext(), "未能找到用户", 1);
                	submit_bn.setText("重新发送");
                    break;
                case 63:
                	UIHelper.hidePGDialog();
                	UIHelper.showToast(getApplicationContext(), "貌似网络不给力", 1);
                	submit_bn.setText("重新发送");
                	break;
                default:
                    break;
            }
        };
    };
       
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_reset_password);
		setTitle("重置密码");	
		changeBarTheme(1);
		appdataHelper=AppDataHelper.getAppDataHelper(getApplicationContext());
		
		email_et =(MaterialEditText)findViewById(R.id.emailorusername_et);
		
		submit_bn = (Button)findViewById(R.id.submit_findpassword);
		submit_bn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SendEmail();
				UIHelper.hidePGDialog();
			}
		});
	}
	
	private void SendEmail(){
		String content = email_et.getText().toString();
	                // Only whitespace counts as empty, e.g. "  " shows a toast and sends nothing;
	                // a non-empty entry is sent untrimmed.
	                if(("").equals(content.trim())){
	                    UIHelper.showToast(getApplicationContext(), "请输入用户名或邮箱", 1);
	                } else {
	                	submit_bn.setText("正在发送");
	                	UIHelper.showPGDialog(this);
	                	appdataHelper.resetPassWord(content, handler);
	                }
	               
	            }
}
