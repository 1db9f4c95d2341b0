package com.miremex.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.API;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Interface.StringDataListener;

/**
 * Feedback form, opened from the rating dialog's "提建议" button: the text and an optional contact
 * are sent to InsertFeedback, with the user ID when logged in (0 otherwise).
 */
public class FeedBackActivity extends BackBnBaseActivityV2 {

    private EditText content_et, contact_et;
    private Button submit_bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback);
        changeBarTheme(1);
        setTitle("意见反馈");

        content_et = (EditText) findViewById(R.id.content_et_feedback);
        contact_et = (EditText) findViewById(R.id.contact_et_feedback);
        submit_bn = (Button) findViewById(R.id.submit_bn_feedback);
        submit_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String content = content_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast(mActivity, "请输入反馈内容");
            return;
        }
        NftsRequestParams params = new NftsRequestParams();
        params.add("userID", userInfoModel == null ? "0" : userInfoModel.getiUserID() + "");
        params.add("content", content);
        params.add("contact", contact_et.getText().toString().trim());
        params.add("appID", "" + appDataHelper.getAppID());
        params.add("appName", appDataHelper.getAppName());
        params.add("clientLanType", "" + appDataHelper.getClientLanType());

        submit_bn.setEnabled(false);
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(API.InsertFeedback), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                UIHelper.showToast(mActivity, "提交成功，感谢您的反馈！");
                finish();
            }

            @Override
            public void onQueryTimeout() {
                UIHelper.showToast(mActivity, "提交失败，请稍后重试");
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(mActivity, "提交失败，请稍后重试");
            }

            @Override
            public void onQueryComplete() {
                submit_bn.setEnabled(true);
            }
        });
    }
}
