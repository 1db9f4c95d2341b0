/*
 * Dialog activity that shows a coupon from intent extras: its text, copy buttons for the code and
 * password, and a use button that opens the coupon's mall page or the home view. The extras decide
 * what is visible: giftType (default 1), isuse (default 2), mallurl, CouponCode, CouponPwd and an
 * optional content text. Each button's handler reads the final locals captured here, so the values
 * stay fixed for the dialog's life.
 */
package com.miremex.usercenter;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;
import com.miremex.common.util.UIHelper;

public class ShowUserQuanDialogActivity extends BaseDialogActivity {

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.main_userquandialog);
        setDialogTitle("优惠券信息");
        Intent i = getIntent();
        String content = i.getStringExtra("content");
        final int giftType = i.getIntExtra("giftType", 1);
        int isUse = i.getIntExtra("isuse", 2);
        final String mallurl = i.getStringExtra("mallurl");
        // Built even when mallurl is missing; the use button checks mallurl itself and does not
        // open this address in that case.
        url = "http://go.app.example/mall/" + mallurl + "/";
        final String CouponCode = i.getStringExtra("CouponCode");
        final String CouponPwd = i.getStringExtra("CouponPwd");

        Button ok = (Button) findViewById(R.id.positiveButton);
        Button cancel = (Button) findViewById(R.id.negativeButton);
        Button copycodebn = (Button) findViewById(R.id.copycode_bn);
        Button copypswbn = (Button) findViewById(R.id.copypsw_bn);
        TextView view = (TextView) findViewById(R.id.title_dialog);
        EditText message = (EditText) findViewById(R.id.message_dialog);
        message.setMovementMethod(new ScrollingMovementMethod());
        ImageView img = (ImageView) findViewById(R.id.img_quandialog);
        // Each copy button hides when its value is null or empty.
        if (CouponPwd == null || "".equals(CouponPwd)){
            copypswbn.setVisibility(View.GONE);
        }
        if (CouponCode == null || "".equals(CouponCode)){
            copycodebn.setVisibility(View.GONE);
        }
        String CouponCodeStr = "";
        String CouponPwdStr = "";
        // Only giftType 1 shows coupon details; any other type hides both copy buttons and leaves
        // the fallback text empty.
        if(giftType==1){
            CouponCodeStr = "券码：" + CouponCode;
            if(!TextUtils.isEmpty(CouponPwd)){
                CouponPwdStr = "\n密码：" + CouponPwd;
            }
        }else{
            copycodebn.setVisibility(View.GONE);
            copypswbn.setVisibility(View.GONE);
        }
        img.setVisibility(View.GONE);
        // Fallback used when no content extra is given: with giftType 1, code "A1" and no
        // password, it is the code label plus "A1" on one line; a password adds a second line.
        if(TextUtils.isEmpty(content)){
            content = CouponCodeStr + CouponPwdStr;
        }
        message.setText(content);
        // The use button shows only for isuse 2, which is also the value when the extra is absent.
        if (isUse == 2) {
            ok.setVisibility(View.VISIBLE);
        }
        else {
            ok.setVisibility(View.GONE);
        }
        ok.setText("去使用");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no mall link, or a gift type other than 1, the button goes to the home view
                // instead of the browser; either way the dialog closes.
                if (TextUtils.isEmpty(mallurl) || giftType!=1){
                    UIHelper.gotoHomeView(ShowUserQuanDialogActivity.this,27);
                }else{
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                finish();
            }
        });
        cancel.setText("关闭");
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        copycodebn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the content ClipboardManager; setText puts the raw code, without the label,
                // on the clipboard.
                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cbm.setText(CouponCode);
                UIHelper.showToast(getApplicationContext(), "券码复制成功",
                        Toast.LENGTH_SHORT);
            }
        });
        copypswbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cbm.setText(CouponPwd);
                UIHelper.showToast(getApplicationContext(), "密码已复制到剪切板", Toast.LENGTH_SHORT);
            }
        });
    }
}
