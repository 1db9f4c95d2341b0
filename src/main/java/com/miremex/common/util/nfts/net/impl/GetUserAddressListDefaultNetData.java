/*
 * Fetches the user's default address list and hands only its first entry to a
 * UserDefaultAddressCallBack. The constructor registers the object as its own refresh listener.
 * List results therefore flow from the base class into onRefreshListDataSuccess, which casts the
 * data and picks the first element. Empty and timeout results are received but not forwarded.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;

/**
 * 获取用户默认地址
 */
public class GetUserAddressListDefaultNetData extends BaseListNet<UserAddressModel> implements OnRefreshListDataListener{


	/**
	 * Receiver for the chosen address. When it is null at success time, the result is dropped.
	 */
	public interface UserDefaultAddressCallBack{
		void onSuccess(UserAddressModel userAddressModel);
	}

	private UserDefaultAddressCallBack callBack;

	public void setUserDefaultAddressCallBack(UserDefaultAddressCallBack callBack)
	{
		this.callBack=callBack;
	}

	public GetUserAddressListDefaultNetData(Context context) {
		super(context, UserAddressModel.class);
		setOnRefreshListDataListener(this);
	}


	@Override
	protected String getApi() {
		return "UserAddressListDefault";
	}

	public void getData(int p_iUserID,String p_strPwd)
	{
		NftsRequestParams params = new NftsRequestParams();
		params.add("p_iUserID",p_iUserID);
		params.add("p_strPwd",p_strPwd);
		setParams(params);
		beginRefresh();
	}


	@Override
	public void onRefreshListDataSuccess(Object data) {
		// The cast treats the delivered data as an ArrayList of UserAddressModel. A response with
		// two addresses, for example, passes only the one at index 0.
		ArrayList<UserAddressModel> userAddressModels=(ArrayList<UserAddressModel>)data;
		if (callBack!=null)
		{
			callBack.onSuccess(userAddressModels.get(0));
		}
	}

	@Override
	public void onRefreshListDataEmpty() {

	}

	@Override
	public void onRefreshListDataTimeOut() {

	}
}
