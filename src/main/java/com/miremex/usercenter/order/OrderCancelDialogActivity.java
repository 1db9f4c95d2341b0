/*
 * Dialog-style screen for cancelling an order. onCreate reads the user, the data helper, and the
 * order ID and status from the intent, and shows a refund note only for status 2. Submit posts
 * CancelOrder with the spinner reason and the typed text, then shows a progress dialog. The
 * handler closes the dialog: on 100 it toasts, sets RESULT_OK and finishes, and on 101 or 102 it
 * shows a network toast. Cancel finishes with no result set.
 */
package com.miremex.usercenter.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.widget.dialog.MyProgressDialogA5Style;
import com.rengwuxian.materialedittext.MaterialEditText;

public class OrderCancelDialogActivity extends BaseDialogActivity {
    private Spinner reason_sp;
    private MaterialEditText addreason_rt;
    private Button submit_bn,cancel_bn;
    private AppDataHelper appDataHelper;
    private UserInfoModel userInfoModel;
    private MyProgressDialogA5Style pgdialog;
    /**
     * Both default to 0 when the extras are missing.
     */
    private int orderID,orderStatus;
    private TextView shuoming_tv;
    public static final String ORDERID="orderID";
    public static final String ORDERSTATUS = "orderStatus";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.part_ordercanceldialog);
        setDialogTitle("取消订单");
        userInfoModel = UserDataUtil.getInstance(getApplicationContext()).getUserInfo();
        appDataHelper = AppDataHelper.getAppDataHelper(getApplicationContext());
        orderID = getIntent().getIntExtra(ORDERID,0);
        orderStatus = getIntent().getIntExtra(ORDERSTATUS, 0);
        reason_sp = (Spinner) findViewById(R.id.cancelreason_sp_ordercanceldialog);
        addreason_rt = (MaterialEditText) findViewById(R.id.addreason_et_ordercanceldialog);
        submit_bn = (Button)findViewById(R.id.submit_bn_ordercanceldialog);
        cancel_bn = (Button) findViewById(R.id.cancel_bn_ordercanceldialog);
        shuoming_tv = (TextView)findViewById(R.id.tuikuanshuoming_tv_ordercancel);

        // Status 2 is the only value that reveals the note.
        if(orderStatus == 2){
            shuoming_tv.setVisibility(View.VISIBLE);
        }else{
            shuoming_tv.setVisibility(View.GONE);
        }

        submit_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NftsRequestParams params = new NftsRequestParams();
                params.add("p_iUserID",userInfoModel.getUserID());
                params.add("p_strPwd", userInfoModel.getStrAPPPwd());
                params.add("p_OrderID",orderID+"");
                // The reason and the free text are joined by two spaces; spinner item "A" and text
                // "xyz" give "A  xyz", and an empty text leaves the reason followed by two spaces.
                params.add("p_CloseMark",reason_sp.getSelectedItem().toString()+"  "+addreason_rt.getText().toString());
                appDataHelper.StringQuery(params,appDataHelper.getUrlWithApi("CancelOrder"),handler);
                // The dialog opens after the request is queued; the handler closes it whatever the
                // outcome.
                showPGDialog("正在取消订单...");
            }
        });

        cancel_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No setResult call is made, so the caller receives Android's default
                // RESULT_CANCELED.
                finish();
            }
        });

    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply closes the dialog first, so it never stays open after a response.
            dismissPGDialog();
            switch (msg.what){
                case 100:
                    UIHelper.showToast(getApplicationContext(),"取消成功！");

                    // RESULT_OK is set only on code 100, which lets the calling screen tell a
                    // completed cancellation from a dismissal.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 101:
                    UIHelper.showToast(getApplicationContext(),"貌似网络不给力");
                    break;
                case 102:
                    // Codes 101 and 102 show the same toast and keep the dialog open, so the user
                    // can submit again.
                    UIHelper.showToast(getApplicationContext(),"貌似网络不给力");
                    break;
            }
        }
    };
    
    @Override
    public void showPGDialog(String message) {
        // Each call closes the earlier dialog, then makes a new one.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(OrderCancelDialogActivity.this,message);
        pgdialog.show();
    }

    @Override
    public void dismissPGDialog() {
        // The null check covers a dismiss before any dialog exists; isShowing skips one that is
        // already closed.
        if(pgdialog != null && pgdialog.isShowing()) {
            pgdialog.dismiss();
        }
    }
}
