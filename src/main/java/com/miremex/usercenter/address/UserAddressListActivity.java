/*
 * Shows the signed-in user's saved addresses from the server and lets them add, edit, delete or
 * set a default. In picking mode, when isEditMode is false, it returns a chosen address to the
 * caller. onCreate sets up the views and calls onRefresh, which posts UserAddressListQuery;
 * results flow into setData, which builds the adapter once and later refills infoList in place.
 * Edits go to UserAddressEditActivity for a result, and any non-cancelled result triggers another
 * onRefresh. Default and delete go through doChange, which refreshes on success. Leaving by back
 * sends the address matching the number passed in.
 */
package com.miremex.usercenter.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.DebugUtil;
import com.miremex.library.Interface.InfoListDataListener;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.widget.MyListView;
import com.miremex.usercenter.adapter.UserAddressAdapter;
import com.miremex.widget.MySwipeRefreshLayout;

import java.util.ArrayList;

public class UserAddressListActivity extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Same key string that onCreate reads as a literal.
     */
    public static final String ISEDITMODE = "isEditMode";
    /**
     * Used as the result code, not a request code, when clickLeftbn hands back the remembered
     * address.
     */
    public static final int ADDRESS_REQUEST_CODE = 512;
    public static final int ADDRESSEDIT_REQUEST_CODE = 513;
    public static final String ADDRESSNUM = "addressNum";
    /**
     * Result code sent when an address is picked, either by a list tap or by confirming the new
     * default.
     */
    public static final int ADDRESS_RESPONSE_CODE = 515;
    @InjectView(R.id.address_lv_useraddress)
    MyListView listView;
    @InjectView(R.id.swiperefreshlayout_useradderss)
    MySwipeRefreshLayout swipeRefreshLayout;
    private UserInfoModel userInfoModel;
    private UserAddressAdapter addressAdapter;
    /**
     * Stays null until the first successful setData; after that the same list object is cleared
     * and refilled.
     */
    private ArrayList<UserAddressModel> infoList;
    private int selectPosition;
    /**
     * True shows the management screen, where taps open the editor. False shows the picker, where
     * taps return the address.
     */
    private boolean isEditMode = true;
    /**
     * Zero means no address number was passed in, and then clickLeftbn sets no result.
     */
    private int currentAddressNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_user_address);
        changeBarTheme(1);
        showLoadingBar();

        isEditMode = getIntent().getBooleanExtra("isEditMode", true);
        currentAddressNum = getIntent().getIntExtra(ADDRESSNUM, 0);//用来记住上次选择的默认地址用
        userInfoModel = userDataUtil.getUserInfo();
        if (isEditMode)
            setTitle("地址管理");
        else
            setTitle("选择地址");
        // The right button adds an address; see clickRightbn.
        setRightbnTitleAndImage("新增", 0);

        initViewID();
        setListener();
        onRefresh();
    }

    @Override
    public void clickNetErrorBn() {
        super.clickNetErrorBn();
        onRefresh();
    }

    @Override
    public void clickLeftbn() {
        // b is non-null here, because a non-zero currentAddressNum can only come from the intent's
        // extras.
        if (currentAddressNum != 0) {
            Bundle b = getIntent().getExtras();
            if (infoList != null) {
                for (UserAddressModel userAddressModel : infoList) {
                    // Every match overwrites the same key, so if numbers repeated, the last match
                    // in infoList would be returned. If the list never loaded, the result carries
                    // no address entry.
                    if (userAddressModel.getiAddressNumber() == currentAddressNum) {
                        b.putSerializable("UserAddressModel", userAddressModel);
                    }
                }
            }
            // getExtras() returns a copy, so write it back into the result intent
            getIntent().putExtras(b);
            setResult(ADDRESS_REQUEST_CODE, getIntent());
        }
        super.clickLeftbn();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        Intent i = new Intent();
        i.setClass(this, UserAddressEditActivity.class);
        // false opens the editor to create a new address, while true is used when passing an
        // existing one.
        i.putExtra("isUpDate", false);
        startActivityForResult(i, ADDRESSEDIT_REQUEST_CODE);
    }

    @Override
    public void clickEmptyBn() {
        super.clickEmptyBn();
        // The empty-state button does the same as the "新增" button.
        clickRightbn();
    }

    private void initViewID() {
        listView.setCanLoadMore(false);
    }

    private void setData(ArrayList<UserAddressModel> userAddressModelArrayList) {
        // First call only: builds infoList, the adapter and the row menu callbacks.
        // currentAddressNum goes to the adapter so it can mark the remembered address.
        if (addressAdapter == null) {
            infoList = new ArrayList<>();
            infoList.addAll(userAddressModelArrayList);
            addressAdapter = new UserAddressAdapter(getApplicationContext(), infoList, currentAddressNum);
            listView.setAdapter(addressAdapter);
            addressAdapter.setUserAddressMenuClickListener(new UserAddressAdapter.UserAddressMenuClickListener() {
                @Override
                public void setDefault(UserAddressModel userAddressModel) {
                    doChange(userAddressModel, "UserAddressSetDefault");
                }

                @Override
                public void delete(final UserAddressModel userAddressModel) {
                    // Deletion waits for the user to confirm; only the positive button calls
                    // doChange.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(UserAddressListActivity.this);
                    builder.setTitle("");
                    builder.setMessage("确定删除地址？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            doChange(userAddressModel, "UserAddressDelete");
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

                @Override
                public void edit(UserAddressModel userAddressModel) {
                    Intent intent = new Intent();
                    intent.setClass(UserAddressListActivity.this, UserAddressEditActivity.class);
                    intent.putExtra("isUpDate", true);
                    Bundle b = new Bundle();
                    b.putSerializable("UserAddressModel", userAddressModel);
                    intent.putExtras(b);
                    startActivityForResult(intent, ADDRESSEDIT_REQUEST_CODE);
                }
            });
        } else {
            // Later refreshes keep the same list object that was given to the adapter, swapping
            // its contents and then notifying.
            infoList.clear();
            infoList.addAll(userAddressModelArrayList);
            addressAdapter.notifyDataSetChanged();
        }
    }

    public void showConfrimDialog(final UserAddressModel userAddressModel) {
        // Only in picking mode. In management mode, setting a default just refreshes the list.
        if (!isEditMode) {
            UIHelper.showAlertDialog(this, "提示", "是否选择默认地址作为收货地址?", "确定", new UIHelper.OnAlertDialogClickListener() {

                @Override
                public void PositiveButtonClick() {
                    Intent intent = new Intent();
                    intent.setClass(UserAddressListActivity.this, UserAddressEditActivity.class);
                    intent.putExtra("isUpDate", true);
                    Bundle b = new Bundle();
                    b.putSerializable("UserAddressModel", userAddressModel);
                    intent.putExtras(b);
                    // Returns the new default to the caller and closes, the same as tapping that
                    // row in picking mode.
                    setResult(ADDRESS_RESPONSE_CODE, intent);
                    finish();
                }

                @Override
                public void NegativeButtonClick() {
                }

                @Override
                public void Cancel() {
                }

                @Override
                public void NeutralButtonClick() {

                }
            });
        }
    }

    /**
     * Api names the endpoint for getUrlWithApi and, after success, decides whether to offer the
     * confirm dialog. Each call sends the user ID, app password and the row's address number.
     */
    private void doChange(final UserAddressModel userAddressModel, final String Api) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", userInfoModel.getUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        params.add("p_iAddressNumber", "" + userAddressModel.getiAddressNumber());
        appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi(Api), new StringDataListener() {
            @Override
            public void onQuerySuccess(String result) {
                // Refetches the whole list, not only the changed row, so the new default or
                // deletion shows as the server stores it.
                onRefresh();
                if (Api.equals("UserAddressSetDefault"))
                    showConfrimDialog(userAddressModel);
            }

            @Override
            public void onQueryComplete() {

            }

            @Override
            public void onQueryTimeout() {
                // Timeouts and empty responses show the same toast and leave the list as it is.
                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            }

            @Override
            public void onQueryEmpty() {
                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            }
        });
    }

    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes infoList directly.
                UserAddressModel userAddressModel = infoList.get(i);
                Intent intent = new Intent();
                intent.setClass(UserAddressListActivity.this, UserAddressEditActivity.class);
                intent.putExtra("isUpDate", true);
                Bundle b = new Bundle();
                b.putSerializable("UserAddressModel", userAddressModel);
                intent.putExtras(b);
                // In management mode the row opens the editor for a result; in picking mode it
                // returns the address at once and closes.
                if (isEditMode) {
                    startActivityForResult(intent, ADDRESSEDIT_REQUEST_CODE);
                } else {
                    setResult(ADDRESS_RESPONSE_CODE, intent);
                    finish();
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returning true marks the long press as handled, so it triggers nothing more.
                return true;
            }
        });
    }

    @Override
    public void onRefresh() {
        DebugUtil.i("onRefresh");
        // Shows the spinner for pull-to-refresh and for calls from code, such as onCreate, edits
        // and the net-error retry.
        swipeRefreshLayout.setRefreshing(true);
        NftsRequestParams params = new NftsRequestParams();
        params.add("p_iUserID", "" + userInfoModel.getiUserID());
        params.add("p_strPwd", userInfoModel.getStrAPPPwd());
        appDataHelper.postListQuery(params, appDataHelper.getUrlWithApi("UserAddressListQuery"), UserAddressModel.class, true, new InfoListDataListener() {
            @Override
            public void onRefreshSuccess(Object infoList) {
                // The listener hands an untyped object, which is cast to the list type asked for
                // with UserAddressModel.class.
                setData((ArrayList<UserAddressModel>) infoList);
                DebugUtil.i(UserAddressListActivity.class.getSimpleName(), "REFRESHSUCCESS" + UserAddressListActivity.this.infoList.size());
            }

            @Override
            public void onRefreshNoMore() {
                // Shown when the server returns no addresses; infoList is emptied to match.
                setData(new ArrayList<UserAddressModel>());
                showEmptyViewWithBn(getString(R.string.tips_no_address_maintitle), getString(R.string.tips_no_address_subtitle), "增加地址", R.drawable.tips_no_address);
            }

            @Override
            public void onRefreshTimeout() {
                // The error screen appears only when nothing has been shown yet. Otherwise the old
                // list stays and only the toast appears.
                if (UserAddressListActivity.this.infoList == null || UserAddressListActivity.this.infoList.size() == 0)
                    showNetErrorView();
                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            }

            @Override
            public void onLoadMoreSuccess(Object infoList) {

            }

            @Override
            public void onLoadMoreNoMore() {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onComplete() {
                // Null-checked because the completion can arrive after the views are released.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    hideEmptyView();
                    hideLoadingBar();
                }
            }
        });
    }

    public void showItemDialog(int position) {
        final int position1 = position;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // One-item menu whose only entry deletes the row at position.
        builder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saved in a field because the delete callback reads it later to remove the row.
                selectPosition = position1;
                final UserAddressModel userAddressModel = infoList.get(position1);
                NftsRequestParams params = new NftsRequestParams();
                params.add("p_iUserID", "" + userInfoModel.getiUserID());
                params.add("p_strPwd", userInfoModel.getStrAPPPwd());
                params.add("p_iAddressNumber", "" + userAddressModel.getiAddressNumber());
                appDataHelper.postStringQuery(params, appDataHelper.getUrlWithApi("UserAddressDelete"), new StringDataListener() {
                    @Override
                    public void onQuerySuccess(String result) {
                        // Boolean.parseBoolean accepts only "true", ignoring case; any other reply
                        // counts as failure, and the row stays, e.g. "1" leaves the row in place.
                        if (Boolean.parseBoolean(result)) {
                            // Removes the row locally instead of refetching the whole list.
                            infoList.remove(selectPosition);
                            addressAdapter.notifyDataSetChanged();
                            UIHelper.showToast(getApplicationContext(), "删除成功");
                            if (infoList.size() == 0) {
                                showEmptyViewWithBn("您还没有收货地址哦", "添加地址", R.drawable.icon_noaddress);
                            }
                        } else
                            addressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onQueryComplete() {

                    }

                    @Override
                    public void onQueryTimeout() {

                        UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    }

                    @Override
                    public void onQueryEmpty() {

                        UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                    }
                });
                // The menu closes right after the request is sent, without waiting for the reply.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugUtil.i("onActivityResult:" + resultCode);
        // 0 is RESULT_CANCELED, so any other result from the editor reloads the list.
        if (resultCode != 0 && requestCode == ADDRESSEDIT_REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key goes through the same result logic as the toolbar back button before normal
            // back handling.
            clickLeftbn();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops requests still running to each endpoint this screen posts to.
        appDataHelper.stopRequestByTag(appDataHelper.getUrlWithApi("UserAddressListQuery"));
        appDataHelper.stopRequestByTag(appDataHelper.getUrlWithApi("UserAddressDelete"));
        appDataHelper.stopRequestByTag(appDataHelper.getUrlWithApi("UserAddressSetDefault"));
    }
}
