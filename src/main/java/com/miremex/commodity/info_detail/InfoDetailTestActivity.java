/*
 * Loads one info detail record and renders it. The activity wraps the main LinearLayout of its
 * layout in InfoContentViewHelperV32, then requests the detail through InfoDetailPostUtil with a
 * hard-coded value. On success, each section of the returned model goes to the helper, and related
 * items are requested last. On failure, the message is only logged.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.miremex.R;
import com.miremex.commodity.info_detail.content.InfoContentViewHelperV32;
import com.miremex.commodity.info_detail.net.InfoDetailPostUtil;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;

public class InfoDetailTestActivity extends BaseActivity {


    InfoContentViewHelperV32 viewHelper;
    LinearLayout viewMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail_test);
        initView();
    }

    private void initView() {
        // Runs after setContentView in onCreate, so the main layout can be found.
        viewMain = (LinearLayout) findViewById(R.id.main);
        // The helper exists before the request starts, so the callback can use it.
        viewHelper = new InfoContentViewHelperV32(viewMain);
        InfoDetailPostUtil.getInfoDetailUseOkHttp(312032, new InfoDetailPostUtil.GetInfoDetailCallback() {
            @Override
            public void onSuccess(InfoDetailModelV32 model) {
                viewHelper.setInfoDetail(model.getGetInfoData());
                viewHelper.setInfoReviewList(model.getGetInfoReview());
                viewHelper.setOrdersReviewCount(model.getGetOrdersCommodityReviewCountByInfoID());
                viewHelper.setShareOrderList(model.getGetShareShoppingInfoListByInfoID());
                viewHelper.setBrandInfo(model.getGetInfoBrandData());

                // Requested after the sections are set, using the ID from the returned info data;
                // a null info result here would throw.
                viewHelper.getMayLike(model.getGetInfoData().getResult().getiInfoID());
            }

            @Override
            public void onFailure(String msg) {
                log(msg);
            }
        });
    }
}
