/*
 * Binds each UserExChangeModel to a coupon row through BaseCommonWithPositionAdapter's convert
 * hook. It fills the name and validity text, picks a background from the gift type and sets a
 * status label from the use and gift status flags. An expired gift status overrides both the label
 * and the background chosen earlier, so the order of these steps matters.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.model.UserExChangeModel;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;

public class UserQuanAdapter extends BaseCommonWithPositionAdapter<UserExChangeModel> {

    private Context context;
    /**
     * Backgrounds are picked by index in convert, and index 0 is the fallback.
     */
    private int[] quanBackGroundList = new int[]{
            R.drawable.usercenter_youhuiquan_red,
            R.drawable.usercenter_youhuiquan_blue,
            R.drawable.usercenter_youhuiquan_green,
            R.drawable.usercenter_youhuiquan_orange,
            R.drawable.usercenter_youhuiquan_purple,
    };

    public UserQuanAdapter(Context context, ArrayList<UserExChangeModel> datas) {
        super(context, datas, R.layout.item_userquanlist);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, UserExChangeModel userExChangeModel, int position) {
        TextView giftName_tv = (TextView) commonViewHolder.getChildView(R.id.giftname_userquanlist);
        TextView tips_tv = (TextView) commonViewHolder.getChildView(R.id.tips_tv_userquanlist);
        TextView vaildTime_tv = (TextView) commonViewHolder.getChildView(R.id.vaildtime_userquanlist);
        TextView discount_tv = (TextView) commonViewHolder.getChildView(R.id.discount_tv_userquanlist);
        LinearLayout gifiName_layout = (LinearLayout) commonViewHolder.getChildView(R.id.giftname_layout_userquanlist);

        giftName_tv.setText(userExChangeModel.getGiftName());
        vaildTime_tv.setText(userExChangeModel.getValidTime() + "");

        // Gift type 1 picks index 1, types 2 to 6 pick index 2, and type 7 or any other value
        // keeps index 0; for example, a type 4 coupon gets the third drawable.
        int backgroundID = quanBackGroundList[0];
        switch (userExChangeModel.getGiftType()){
            case 1:backgroundID = quanBackGroundList[1];break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:backgroundID = quanBackGroundList[2];break;
            case 7:backgroundID = quanBackGroundList[0];break;
            default:break;
        }
        gifiName_layout.setBackgroundResource(backgroundID);
        // The color is reset to black first because only the used and expired branches change it,
        // so a row shown again never keeps the muted color from an earlier item.
        tips_tv.setTextColor(context.getResources().getColor(R.color.black));
        if (userExChangeModel.getIsUse() == 1){
            tips_tv.setText("已使用");
            tips_tv.setTextColor(context.getResources().getColor(R.color.listitem_source));
        }else if (userExChangeModel.getIsUse() ==  2){
            tips_tv.setText("未使用");
        }else{
            tips_tv.setText("使用说明");
        }

        // Checked after the use flags, so a status of 3 replaces whatever label was set above and
        // switches to the gray background, even for a coupon marked used.
        if (userExChangeModel.getGiftStatus() == 3){
            tips_tv.setText("已过期");
            tips_tv.setTextColor(context.getResources().getColor(R.color.listitem_source));
            gifiName_layout.setBackgroundResource(R.drawable.usercenter_youhuiquan_gray);
        }
    }
}
