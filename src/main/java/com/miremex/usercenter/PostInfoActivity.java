/*
 * Lets the current user submit a tip made of a title, a URL and a reason, with draft support. The
 * fields start from intent extras. Save copies them into UserDataUtil, and Clear empties both the
 * fields and those stored values. Submit runs postInfo, which checks the input and the user's
 * profile and then sends the request through appDataHelper. The reply lands on handler, which on
 * success clears everything, disables the button and closes the screen.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;

public class PostInfoActivity extends BackBnBaseActivityV2 {

    /**
     * Intent extra keys for prefilling the form; an empty or absent extra leaves its field as the
     * layout set it.
     */
    public static final String POSTTITLE = "postTitle";
    public static final String POSTURL = "postUrl";
    public static final String POSTCONTENT = "postContent";
    private TextView whatisbaoliao;
    private EditText title, url, reason;
    private Button submit;

    private Button save;
    private Button clear;

    private UserDataUtil userdata;
    private UserInfoModel userInfoModel;

    /**
     * Order matters here: initViewID must find the views before initData fills them and
     * setListener attaches the click handlers, or those calls would hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_postinfo);
        changeBarTheme(1);
        userdata = UserDataUtil.getInstance(getApplicationContext());
        userInfoModel = userdata.getUserInfo();
        setTitle("爆料");
        initViewID();
        initData();
        setListener();
    }

    private void initViewID() {
        whatisbaoliao = (TextView) findViewById(R.id.whatisbaoliao_tv);
        title = (EditText) findViewById(R.id.baoliao_title);
        url = (EditText) findViewById(R.id.baoliao_url);
        reason = (EditText) findViewById(R.id.baoliao_reason);
        submit = (Button) findViewById(R.id.baoliao_submit_bn);
        save = (Button) findViewById(R.id.baoliao_save_bn);
        clear = (Button) findViewById(R.id.baoliao_clear_bn);
    }

    private void initData() {
        String posttitle = getIntent().getStringExtra(POSTTITLE);
        String posturl = getIntent().getStringExtra(POSTURL);
        String postcontent = getIntent().getStringExtra(POSTCONTENT);
        if (!TextUtils.isEmpty(posttitle)) {
            title.setText(posttitle);
        }
        if (!TextUtils.isEmpty(posturl)) {
            url.setText(posturl);
        }
        if (!TextUtils.isEmpty(postcontent)) {
            reason.setText(postcontent);
        }
    }

    private void setListener() {
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userdata.setPostTitle(title.getText().toString());
                userdata.setPostUrl(url.getText().toString());
                userdata.setPostContent(reason.getText().toString());
                UIHelper.ToastMessage(getApplicationContext(), "保存成功！");
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                title.setText("");
                url.setText("");
                reason.setText("");
                userdata.setPostTitle("");
                userdata.setPostUrl("");
                userdata.setPostContent("");
            }
        });
        whatisbaoliao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(PostInfoActivity.this, BaoliaoShuoMingActivity.class));
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postInfo();
            }
        });
    }

    /**
     * Runs on the main thread, so it can update the views directly. Only msg.what 39 counts as
     * success; any other code shows the retry toast and keeps the input.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 39) {
                UIHelper.ToastMessage(getApplicationContext(), "提交成功！", 1);
                submit.setText("提交成功");
                // Disabling the button stops a second submit while the activity is finishing.
                submit.setClickable(false);
                title.setText("");
                url.setText("");
                reason.setText("");
                userdata.setPostTitle("");
                userdata.setPostUrl("");
                userdata.setPostContent("");
                // The stored values are emptied before finishing, so the submitted text is not
                // kept as a saved draft.
                finish();
            } else {
                UIHelper.ToastMessage(getApplicationContext(), "提交失败，请稍后重试", 1);
            }
        }

    };

    public void postInfo() {
        String userid = userInfoModel.getiUserID() + "";
        String username = userInfoModel.getStrUserName();
        String usernickname = userInfoModel.getNickname();
        String posttitle = title.getText().toString();
        String posturl = url.getText().toString();
        String postcontent = reason.getText().toString();
        // Counts the fields that are non-empty and do not contain "script" in any letter case; all
        // three must pass. For example, title "abc", URL "JavaScript:x" and reason "ok" give
        // okcount 2, so nothing is sent.
        int okcount = 0;
        if (!posttitle.toLowerCase().contains("script") && !posttitle.equals("")) {
            okcount++;
        }
        if (!posturl.toLowerCase().contains("script") && !posturl.equals("")) {
            okcount++;
        }
        if (!postcontent.toLowerCase().contains("script") && !postcontent.equals("")) {
            okcount++;
        }
        // The user's ID, name and nickname must also be non-empty; every failure shows the same
        // toast, which does not say which check failed.
        if (userid.equals("") || username.equals("") || usernickname.equals("") || okcount != 3) {
            UIHelper.ToastMessage(getApplicationContext(), "提交失败，请检查输入内容");
        } else {
            // The outcome arrives later as a message on handler, not as a value from this call.
            appDataHelper.postInfo(userid, username, usernickname, posttitle, posturl, postcontent, 1, handler);

        }

    }

}
