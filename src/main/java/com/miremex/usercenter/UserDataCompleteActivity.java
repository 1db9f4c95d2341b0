/*
 * Collects a nickname and email for the user named by the username intent extra, checks both
 * against regular expressions and submits them through AppDataHelper.UserUpdate. The reply comes
 * back as a message to the handler field. The handler closes the progress dialog and, on success,
 * writes the new values into the stored user info and finishes with RESULT_OK. The text-change
 * callback keeps the submit button disabled while either field is empty.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

/**
 * 完善资料页面：输入昵称与邮箱，通过正则表达式校验后提交更新。
 */
public class UserDataCompleteActivity extends BackBnBaseActivityV2 implements TextWatcher {
    private EditTextWithClearBn nickname, email;
    private Button submitbn;
    private String username, platform, headimage;
    private AppDataHelper appdatahelper;
    private UserDataUtil userdata;
    private MyProgressDialogA5Style pgdialog;
    private final String nickNameRegexp = "^[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16}$";
    private final String emailRegexp = "^[0-9a-zA-Z][a-zA-Z0-9\\._-]{1,}@[a-zA-Z0-9-]{1,}[a-zA-Z0-9]\\.[a-zA-Z\\.]{1,}[a-zA-Z]$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.activity_user_update);
        setTitle("完善资料");
        changeBarTheme(1);
        appdatahelper = AppDataHelper.getAppDataHelper(getApplicationContext());
        username = getIntent().getStringExtra("username");
        platform = getIntent().getStringExtra("platform");
        headimage = getIntent().getStringExtra("headimage");
        userdata = new UserDataUtil(getApplicationContext());
        initViewID();
        setListener();
    }

    private void initViewID() {
        nickname = (EditTextWithClearBn) findViewById(R.id.nickname_et_userupdate);
        email = (EditTextWithClearBn) findViewById(R.id.email_et_userupdate);
        submitbn = (Button) findViewById(R.id.submit_bn_userupdate);
    }

    private void setListener() {
        nickname.addTextChangedListener(this);
        email.addTextChangedListener(this);
        submitbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nicknamevalue = nickname.getText().toString();
                String emailvalue = email.getText().toString();
                // The nickname is matched exactly as typed. The email is trimmed only for the
                // check; UserUpdate receives the untrimmed text.
                if (!nicknamevalue.matches(nickNameRegexp)) {
                    UIHelper.showToast(UserDataCompleteActivity.this, R.string.nicknamewarn);
                } else if (!emailvalue.trim().matches(emailRegexp)) {
                    UIHelper.showToast(UserDataCompleteActivity.this, R.string.emailwarn);
                } else {
                    showPGDialog();
                    appdatahelper.UserUpdate(username, nicknamevalue, emailvalue, handler);
                }

            }
        });
    }

    private void showPGDialog() {
        // Any dialog still showing is dismissed before a new one replaces it, so repeated submits
        // leave at most one open.
        if (pgdialog != null && pgdialog.isShowing())
            pgdialog.dismiss();
        pgdialog = new MyProgressDialogA5Style(this, "提交中...");
        pgdialog.show();
    }

	/*
	 * 输入变化时，根据昵称和邮箱是否为空切换提交按钮的可用状态
	 */

    @Override
    public void onTextChanged(View view, CharSequence s, int start, int before, int count) {
        // The nickname case has no break and falls into the email case, so a change in either
        // field runs the same emptiness check.
        switch (view.getId()) {
            case R.id.nickname_et_userupdate:

            case R.id.email_et_userupdate:

                if (nickname.isEmpty() || email.isEmpty()) {
                    submitbn.setEnabled(false);
                } else {
                    submitbn.setEnabled(true);
                }
                break;
        }
    }

    /**
     * The dialog is dismissed first for every message, whatever its code; the codes are described
     * by the comments below.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pgdialog != null && pgdialog.isShowing())
                pgdialog.dismiss();
            switch (msg.what) {
                case 78: // 更新成功
                    DebugUtil.i("UserUpdateActivity", "USERUPDATESUCCESS");
                    // On success the login state and the new-registration flag are set. The stored
                    // user info then gets the current field texts before the screen closes with
                    // RESULT_OK.
                    userdata.setLoginState(true);
					/*
					 * 从userdata里，取出原来的userInfo；昵称、邮箱修改好以后，替代userdata里原有的userinfo
                     */
                    UserInfoModel userInfo = userdata.getUserInfo();
                    userInfo.setStrNickname(nickname.getText().toString());
                    userInfo.setStrEmail(email.getText().toString());
                    userdata.setUserInfo(userInfo);
                    userdata.setIsNewRegist(true);
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Codes 79 to 82 only show a message and leave the screen open, so the user can
                // edit and resubmit.
                case 79: // 出错
                    UIHelper.ToastMessage(getApplicationContext(), "出错了");
                    break;
                case 80: // 网络不可用
                    UIHelper.ToastMessage(getApplicationContext(), "貌似网络不给力");
                    break;
                case 81: // 昵称已存在
                    UIHelper.showAlertDialogSingleBtn(UserDataCompleteActivity.this, "提示", getResources().getString(R.string.nicknameexist), "确定");
                    break;
                case 82: // 邮箱已存在
                    UIHelper.showAlertDialogSingleBtn(UserDataCompleteActivity.this, "提示", getResources().getString(R.string.emailexist), "确定");
                    break;
            }
        }
    };

}
