/*
 * Walks the user down a three-level address picker (province, then city, then district), listing
 * each level from the local AddressDao in one ListView that is refilled on each tap. The shared
 * datas list, the addrSring text and userAddressModel build up across clicks. The province level's
 * type 1 and city level's type 2 pick the branch, and any other type counts as a district. Picking
 * a district ends the flow: it loads the full address by district code and passes it to
 * UserAddressEditActivity as JSON.
 */
package com.miremex.usercenter.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.bean.usercenter.AddressMeta;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.usercenter.address.db.AddressDao;
import com.miremex.usercenter.address.db.AddressDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends Activity {
    public static final String KEY_ADDR = "ADDR";
    private static final String KEY_ADDR_CODE = "ADDR_CODE";


    /**
     * Province names that skip the city step: for these, the first city's districts are listed
     * right away.
     */
    private String[] cityMUCs = {"北京", "上海", "重庆", "天津", "香港", "澳门", "台湾"};

    private TextView tvAddr;
    private ListView lvAddrs;
    private MyCommonAdapter adapter;

    /**
     * Running display text, built by plain concatenation with no separator, e.g. province "A" then
     * city "B" shows "AB".
     */
    private String addrSring = "";
    private UserAddressModel userAddressModel;

    private List<AddressMeta> datas = new ArrayList<AddressMeta>();

    private AddressDao addressDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        userAddressModel = new UserAddressModel();
        // Must run before initViews, because the adapter is built from the datas list that
        // initDatas loads.
        initDatas();
        initViews();
    }

    private void initDatas() {

        addressDao = AddressDaoImpl.getInstance(this);

        datas = addressDao.selectProvinces();

    }

    private void initViews() {

        lvAddrs = (ListView) findViewById(R.id.lv_addr);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        adapter = new MyCommonAdapter(this, datas, R.layout.item_list_address);

        lvAddrs.setAdapter(adapter);

        lvAddrs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The DAO's type field picks the branch: 1 is a province, 2 is a city, and
                // anything else is treated as a district.
                AddressMeta addressMeta = (AddressMeta) adapter.getItem(position);

                if (addressMeta.getType() == 1) {

                    // Assignment rather than +=, so picking a province always restarts the display
                    // text.
                    addrSring = addressMeta.getName();//省

                    tvAddr.setVisibility(View.VISIBLE);
                    tvAddr.setText(addrSring);

                    // datas is cleared and refilled in place instead of reassigned, so the list
                    // the adapter was built with stays the one shown.
                    datas.clear();

                    if (stringContainsItemFromList(addressMeta.getName(), cityMUCs)) {
                        // Only the first city is used, so the city branch and its setStrCityCode
                        // call are skipped for these names. get(0) throws if the DAO returns no
                        // cities.
                        datas.addAll(addressDao.selectAreas(addressDao.selectCities(addressMeta).get(0))); //直辖市直接显示第一个市的区县
                    } else {
                        datas.addAll(addressDao.selectCities(addressMeta));
                    }



                    userAddressModel.setStrProvinceCode(addressMeta.getCode());
                    userAddressModel.setStrProvinceName(addressMeta.getName());


                    adapter.notifyDataSetChanged();


                } else if (addressMeta.getType() == 2) {

                    addrSring += addressMeta.getName(); //市级

                    tvAddr.setVisibility(View.VISIBLE);
                    tvAddr.setText(addrSring);

                    userAddressModel.setStrCityCode(addressMeta.getCode());
                    userAddressModel.setStrCityName(addressMeta.getName());


                    datas.clear();
                    datas.addAll(addressDao.selectAreas(addressMeta));

                    adapter.notifyDataSetChanged();


                } else {
                    //区县

                    addrSring += addressMeta.getName();

                    userAddressModel.setStrDistrictCode(addressMeta.getCode());
                    userAddressModel.setStrDistrictName(addressMeta.getName());

                    tvAddr.setVisibility(View.VISIBLE);
                    tvAddr.setText(addrSring);

                    Intent intent = new Intent(ChooseAddressActivity.this, UserAddressEditActivity.class);
                    intent.putExtra(KEY_ADDR, addrSring);
                    intent.putExtra(KEY_ADDR_CODE, addressMeta.getCode()); //区县代码

                    /*按区县代码查询完整地址*/
                    userAddressModel = addressDao.selectAddressByAreaCode(userAddressModel.getStrDistrictCode());
                    intent.putExtra("userAddressModelJson", JSON.toJSONString(userAddressModel));

                    // If UserAddressEditActivity is already in the back stack, the activities
                    // above it are cleared and that instance gets this intent through onNewIntent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    startActivity(intent);
                    finish();

                }
            }
        });

    }


    /**
     * Exact, case-sensitive equality against each entry, not a substring test. A null inputString
     * throws.
     */
    private boolean stringContainsItemFromList(String inputString, String[] items) {
        //判断是否是直辖市

        for (int i = 0; i < items.length; i++) {
            if (inputString.equals(items[i])) {
                return true;
            }
        }
        return false;
    }
}
