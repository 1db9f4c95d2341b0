/*
 * Binds each UserAddressModel to an address row through BaseCommonAdapter's convert hook. It masks
 * the middle of the ID number, joins province, city, district and street into one line, and marks
 * which address is the current one. Taps on the set-default, edit and delete areas are passed to a
 * single UserAddressMenuClickListener supplied from outside, and the adapter only reports which
 * model was tapped.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.common.util.UIHelper;
import com.miremex.usercenter.address.common_adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.common_adapter.CommonViewHolder;

import java.util.ArrayList;

/**
 * 收货地址列表适配器
 */

public class UserAddressAdapter extends BaseCommonAdapter<UserAddressModel> {

    /**
     * Compared with each model's getiAddressNumber; it stays 0 when the two-argument constructor
     * is used, so then only an address numbered 0 is marked current.
     */
    private int currentAddressNum; //当前选中的地址编号
    public UserAddressMenuClickListener userAddressMenuClickListener = null;

    /**
     * Callbacks for the three row actions; each receives the model of the tapped row.
     */
    public interface UserAddressMenuClickListener{
        void setDefault(UserAddressModel userAddressModel);
        void edit(UserAddressModel userAddressModel);
        void delete(UserAddressModel userAddressModel);
    }

    public void setUserAddressMenuClickListener(UserAddressMenuClickListener userAddressMenuClickListener){
        this.userAddressMenuClickListener = userAddressMenuClickListener;
    }

    public UserAddressAdapter(Context context, ArrayList<UserAddressModel> datas) {
        super(context, datas, R.layout.item_useraddress);
    }

    public UserAddressAdapter(Context context, ArrayList<UserAddressModel> datas, int currentAddressNum){
        super(context, datas, R.layout.item_useraddress);
        this.currentAddressNum = currentAddressNum;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, final UserAddressModel userAddressModel) {

        String idcardNum = userAddressModel.getStrIDCardNumber();
        // Only numbers of at least 15 characters are masked: the ten characters at indices 4 to 13
        // become ten asterisks, so an 18-character number keeps its first 4 and last 4 characters
        // and a 15-character one keeps its first 4 and last 1; shorter strings are shown
        // unchanged.
        if (idcardNum.length() >= 15){
            idcardNum = idcardNum.replace(idcardNum.substring(4,14),"**********");
        }
        commonViewHolder.setText(R.id.contact_tv_useraddresslist,userAddressModel.getStrContacts())
                .setText(R.id.idcardnum_tv_useraddresslist,idcardNum)
                .setText(R.id.mobile_tv_useraddresslist, userAddressModel.getStrMobilePhone())
                .setText(R.id.address_tv_useraddresslist,userAddressModel.getStrProvinceName()+ userAddressModel.getStrCityName()
                        + userAddressModel.getStrDistrictName()+ userAddressModel.getStrAddress());

        LinearLayout default_layout = (LinearLayout) commonViewHolder.getChildView(R.id.default_address_layout_useraddress);
        LinearLayout delete_layout = (LinearLayout) commonViewHolder.getChildView(R.id.delete_layout_useraddress);
        LinearLayout edit_layout = (LinearLayout) commonViewHolder.getChildView(R.id.edit_layout_useraddress);
        ImageView selected_iv = (ImageView) commonViewHolder.getChildView(R.id.useraddress_selected_iv);

        TextView idnumErr_tv = (TextView) commonViewHolder.getChildView(R.id.idnum_err_tv);
        // The current address shows the check mark and hides the delete area, so the address in
        // use offers no delete action here.
        if (userAddressModel.getiAddressNumber() == currentAddressNum){
            selected_iv.setVisibility(View.VISIBLE);
            delete_layout.setVisibility(View.GONE);
        }else {
            selected_iv.setVisibility(View.GONE);
            delete_layout.setVisibility(View.VISIBLE);
        }
        ImageView default_iv = (ImageView) commonViewHolder.getChildView(R.id.default_address_iv_useraddress);
        // An iIsDefault of 1 marks the default address; any other value shows the unset icon.
        if (userAddressModel.getiIsDefault() == 1)
            default_iv.setImageResource(R.drawable.useraddress_default);
        else
            default_iv.setImageResource(R.drawable.useraddress_undefault);

        //设为默认点击事件，容易忽略点击事件，增加外边框距离
        UIHelper.expandViewTouchDelegate(default_layout,50,50,10,10);
        default_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are set again on every bind and each captures the model of that bind,
                // so a recycled row reports the item it currently shows; with no listener set,
                // taps do nothing.
                if (userAddressMenuClickListener != null){
                    userAddressMenuClickListener.setDefault(userAddressModel);
                }
            }
        });

        //编辑按钮点击事件
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userAddressMenuClickListener != null){
                    userAddressMenuClickListener.edit(userAddressModel);
                }
            }
        });

        //删除按钮点击事件
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userAddressMenuClickListener != null){
                    userAddressMenuClickListener.delete(userAddressModel);
                }
            }
        });

    }
}
