/*
 * Stores login and account data in two SharedPreferences files. "aboutuser" (sp) holds user info,
 * login type, code and state, message counts, post fields and the new-registration flag.
 * "logindata" (sp2) holds user name, mobile, password, user ID, app password and the union-ID
 * flag. User info, login code and password go through BaseUtil.enCode on write and deCode on read.
 * Setters using commit write synchronously, while those using apply return before the write
 * reaches disk.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.MessageModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.library.BaseUtil;

public class UserDataUtil {


	private final String USERINFOKEY = "userinfo";
	private final String LOGINTYPEKEY = "logintype";

	private final String LOGINCODEKEY = "logincode";
	private final String HASUNIONID = "hasunionid";
	private final String USERIDKEY = "userid";
	private final String APPPWDKEY = "apppwd";
	private final String LOGINSTATEKEY = "LoginState";
	private final String REGISTSUCCESSKEY = "RegistSuccess";
	private static UserDataUtil ourInstance = null;
	/**
	 * Context must be non-null; otherwise sp and sp2 stay null and every later getter or setter
	 * throws NullPointerException.
	 */
	public UserDataUtil(Context context){
		if(context!=null) {
			sp = context.getSharedPreferences("aboutuser", 0);
			sp2 = context.getSharedPreferences("logindata", 0);
		}
	}
	/**
	 * Lazily creates one shared instance from the first context and ignores contexts passed later;
	 * the public constructor can still create separate instances that read the same files.
	 */
	public static UserDataUtil getInstance(Context context){
		if(ourInstance == null){
			ourInstance = new UserDataUtil(context);
		}

		return  ourInstance;
	}

	/**
	 * 清空密码后编码保存用户信息
	 * @param userinfo
     */
	public void setUserInfo(UserInfoModel userinfo){

		editor = sp.edit();

		// Blanks the password on the caller's own model, so that object is also left without a
		// password after this call.
		userinfo.setStrPassword("");

		editor.putString(USERINFOKEY, BaseUtil.enCode(userinfo.toJsonString()));
		editor.commit();

	}
	public UserInfoModel getUserInfo(){

			String jsonstring = sp.getString(USERINFOKEY,"");

			UserInfoModel userinfo = null;

			// Returns null when nothing is stored, so callers must check the result before reading
			// fields.
			if(jsonstring!=null&& !jsonstring.equals("")){

				userinfo = JSON.parseObject(BaseUtil.deCode(jsonstring),UserInfoModel.class);
			}

			return userinfo;
	}
	public boolean isHasUnionID(){
		return sp2.getBoolean(HASUNIONID, false);
	}

	public void setHasUnionID(boolean value){

		editor2 = sp2.edit();

		editor2.putBoolean(HASUNIONID, value);

		editor2.commit();
	}
	public void setLoginType(String loginType){

		editor = sp.edit();

		editor.putString(LOGINTYPEKEY,loginType);
		editor.commit();
	}
	private SharedPreferences sp;
	private SharedPreferences sp2;
	/**
	 * Each setter replaces these editors and commits or applies them before returning, so no edit
	 * carries over between calls.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences.Editor editor2;

	public String getLoginType(){

		return sp.getString(LOGINTYPEKEY,"");
	}
	public void setLoginCode(String loginCode){
		editor = sp.edit();

		editor.putString(LOGINCODEKEY,BaseUtil.enCode(loginCode));
		editor.commit();
	}

	public String getLoginCode(){

		return BaseUtil.deCode(sp.getString(LOGINCODEKEY,""));

	}
	public void setUserName(String username){

		editor2 = sp2.edit();

		editor2.putString("username",username);
		editor2.apply();
	}
	public String getUserName(){
		return  sp2.getString("username","");
	}
	public void setMobile(String mobile){

		editor2 = sp2.edit();

		editor2.putString("mobile",mobile);
		editor2.apply();
	}
	public String getMobile(){

		return sp2.getString("mobile","");
	}
	/**
	 * Reads "username" from the aboutuser file, not from the logindata file that setUserName
	 * writes.
	 */
	public String getUserNameInUserinfo(){

		return  sp.getString("username","");
	}
	/**
	 * 编码后保存密码
	 * @param password
     */
	public void setPassword(String password){

		editor2 = sp2.edit();

		editor2.putString("password",BaseUtil.enCode(password));
		editor2.apply();
	}


	/**
	 * 读取并解码保存的密码
	 * @return
     */
	public String getPassword(){

		String password = sp2.getString("password","");

		// An empty value is returned as it is, without passing through deCode.
		if (!password.equals("")){
			password = BaseUtil.deCode(password);
		}

		return password;
	}

	public void setLoginState(boolean value){

		editor = sp.edit();

		editor.putBoolean(LOGINSTATEKEY,value);
		editor.commit();

	}

	public boolean isLogin(){

		return sp.getBoolean(LOGINSTATEKEY, false);

	}
	public void clearUserdate(){

		editor=sp.edit();
		// SharedPreferences applies clear() before the puts of the same edit, so LoginState=false
		// survives the clear.
		editor.clear();
		editor.putBoolean(LOGINSTATEKEY, false);

		editor.commit();

		// Only the password and app password are blanked in logindata; user name, mobile, user ID
		// and the union-ID flag remain.
		setPassword("");
		setAppPwd("");
	}

	public void setPostTitle(String value){
		editor = sp.edit();

		editor.putString("postInfoTitle",value);
		editor.apply();
	}
	public void setPostUrl(String value){

		editor = sp.edit();

		editor.putString("sourceUrl",value);
		editor.apply();
	}

	public String getPostUrl(){

		return sp.getString("sourceUrl","");
	}
	public void setPostContent(String value){
		editor = sp.edit();

		editor.putString("infoConten",value);
		editor.apply();
	}


	public void setSysMessageCount(int value){
		editor = sp.edit();
		editor.putInt("SysMessageCount",value);
		editor.commit();
	}

	public void setMineMessageCount(int value){

		editor = sp.edit();

		editor.putInt("MineMessageCount",value);
		editor.commit();

	}


	public MessageModel getMessageCount(){

		// Builds a fresh model on each call; counts that were never stored read as 0.
		MessageModel mm = new MessageModel();

		mm.setSystemMessageCount(sp.getInt("SysMessageCount",0));
		mm.setMineMessageCount(sp.getInt("MineMessageCount",0));

		return mm;
	}


	public void setUserID(String userID){

		editor2 = sp2.edit();

		editor2.putString(USERIDKEY,userID);
		editor2.apply();
	}
	public String getUserID(){
		return  sp2.getString(USERIDKEY, "");
	}

	public void setAppPwd(String appPwd){

		editor2 = sp2.edit();

		editor2.putString(APPPWDKEY,appPwd);
		editor2.apply();
	}

	public String getAppPwd(){
		return sp2.getString(APPPWDKEY,"");
	}

	public void setIsNewRegist(boolean isRegistSuccess){

		// This local editor shadows the field, which is left untouched.
		SharedPreferences.Editor editor = sp.edit();

		editor.putBoolean(REGISTSUCCESSKEY,isRegistSuccess);
		editor.apply();
	}

	public boolean isNewRegist(){

		return sp.getBoolean(REGISTSUCCESSKEY,false);
	}
}
