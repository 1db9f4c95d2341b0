/*
 * Shows the settings screen for push notifications, text size, phone binding and the image cache.
 * onCreate sets the layout, injects three views, finds the rest by id, restores checkbox states
 * and labels from PushUtil and ConfigUtil, and only then attaches listeners. Tapping a row flips
 * its checkbox, and every checkbox change goes through onCheckedChanged. That method stores the
 * new state in PushUtil and, for the master switch and quiet time, applies it to JPush. onResume
 * refreshes the quiet-time text and the unbound-phone red dot each time the screen returns, for
 * instance from TimeActivity or the user-data screen.
 */
package com.miremex.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.FileUtils;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.AppManager;
import com.miremex.library.ConfigUtil;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.setting.TimeActivity;

import java.io.File;

/**
 * 消息设置
 */

public class PushConfigActivity extends BackBnBaseActivityV2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	

	
	/**
	 * Row containers found with findViewById in init; setlistener wires each one to onClick.
	 */
	private RelativeLayout pushswitch_layout, 
	sounds_layout, 
	vibration_layout, 
	queittime_layout,
	fontsize_layout,
	pushwhat, 
	timepiscker;
	
	/**
	 * Filled by ButterKnife.inject in onCreate, so these are null before that call.
	 */
	@InjectView(R.id.bindmobile_layout_pushconfig) RelativeLayout bindMobile_layout;
	@InjectView(R.id.cache_clear_layout) RelativeLayout cache_layout;
	@InjectView(R.id.hint_red_dot_pushconfig) ImageView hint_red_dot_iv;
	
	private TextView fontsize_tv,quiettime_tv;
	
	/**
	 * Mirror the stored push settings; their check changes are the one place where those settings
	 * are saved.
	 */
	private CheckBox  pushswitch_box,sounds_box,vibration_box,quiettime_box;
	
	private AppManager appmanager = AppManager.getAppManager();
	
	private PushUtil pushUtil;
	private ConfigUtil configUtil;
	private final String TAG = "PushConfigActivity"; 
	
	
	@Override
	protected void onPause() {
		setStyleBasic();
		DebugUtil.i(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		DebugUtil.i(TAG, "onResume");
		// Built from the stored hours with minutes fixed at zero, e.g. start 22 and end 7 give
		// "从22:00到7:00".
		String quiettime ="从" + pushUtil.getQuietStartTime() + ":00到" + pushUtil.getQuietEndTime() + ":00";
		quiettime_tv.setText(quiettime);
		
		// The red dot appears only for a logged-in user with no mobile number; when logged out,
		// its visibility is left as the layout or the last resume set it.
		if(userDataUtil.isLogin()) {
			if(TextUtils.isEmpty(userDataUtil.getUserInfo().getStrMobile())) {
				hint_red_dot_iv.setVisibility(View.VISIBLE);
			}else {
				hint_red_dot_iv.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes this activity from the AppManager stack it joined in onCreate.
		appmanager.finishActivity( this );
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout( R.layout.main_pushconfig);	
		// Must follow setContentLayout, since injection looks the three annotated views up in the
		// layout just set.
		ButterKnife.inject(this);
		changeBarTheme(1);
		appmanager.addActivity( this);
		pushUtil = new PushUtil(getApplicationContext());
		configUtil = new ConfigUtil(this);
		
		// Order matters: init fills the view fields that initview and setlistener use. initview
		// also restores checkbox states before setlistener registers onCheckedChanged, so
		// restoring saved values neither writes them back nor calls JPush.
		init();
		initview();
		setvalue();
		setlistener();
	}
	
	private void initview() {
		//动态设置CheckBox选中状态
		pushswitch_box.setChecked(pushUtil.getPushSwitchState());
		sounds_box.setChecked(pushUtil.getPushSoundState());
		vibration_box.setChecked(pushUtil.getPushVirbrationState());
		quiettime_box.setChecked(pushUtil.getPushQuietTimeSwitchState());
	}
	
	private void init() {
		timepiscker = (RelativeLayout) findViewById(R.id.timepicker_pushconfig);
		pushwhat = (RelativeLayout) findViewById(R.id.pushwhat_layout);
		pushswitch_layout = (RelativeLayout) findViewById(R.id.pushswitch_layout);
		sounds_layout = (RelativeLayout) findViewById(R.id.sounds_layout);
		vibration_layout = (RelativeLayout) findViewById(R.id.vibration_layout);
		queittime_layout = (RelativeLayout) findViewById(R.id.quiettime_layout);
		fontsize_layout = (RelativeLayout) findViewById(R.id.fontsize_layout);
		fontsize_tv = (TextView) findViewById(R.id.fontsize_tv);
		
		pushswitch_box = (CheckBox)findViewById(R.id.pushswitch_box);
		sounds_box = (CheckBox) findViewById(R.id.sounds_box);
		vibration_box = (CheckBox) findViewById(R.id.vibration_box);
		quiettime_box = (CheckBox) findViewById(R.id.quiettime_box);
		quiettime_tv = (TextView)findViewById(R.id.quiettime_tv);
	}
	private void setvalue() {
		setTitle("设置");
		// Maps the stored size to its label: 120, 100 and 80 match the three choices in
		// showItemDialog, and any other value leaves the layout's text.
		if(configUtil.getTextSize() == 120) {
			fontsize_tv.setText("大");
		}else if(configUtil.getTextSize() == 100){
			fontsize_tv.setText("中");
		}else if(configUtil.getTextSize() == 80){
			fontsize_tv.setText("小 ");
		}
	}
	
	private void setlistener() {
		timepiscker.setOnClickListener(this);
		pushwhat.setOnClickListener(this);
		pushswitch_layout.setOnClickListener(this);
		sounds_layout.setOnClickListener(this);
		vibration_layout.setOnClickListener(this);
		queittime_layout.setOnClickListener(this);
		pushswitch_box.setOnCheckedChangeListener(this);
		sounds_box.setOnCheckedChangeListener(this);
		vibration_box.setOnCheckedChangeListener(this);
		quiettime_box.setOnCheckedChangeListener(this);
		fontsize_layout.setOnClickListener(this);
		bindMobile_layout.setOnClickListener(this);
		cache_layout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bindmobile_layout_pushconfig:
			UIHelper.showUserDataActivity(this);
			break;
		// Flipping the checkbox fires onCheckedChanged, so tapping the row saves the setting just
		// as tapping the box does.
		case R.id.pushswitch_layout:
			if(pushswitch_box.isChecked()) {
				pushswitch_box.setChecked(false);
			}
			else {
				pushswitch_box.setChecked(true);
			}
			break;
		case R.id.pushwhat_layout:
			Intent intent = new Intent(this, PushSubActivity.class);
			startActivity(intent);
			break;
		case R.id.sounds_layout:
			if(sounds_box.isChecked()) {
				sounds_box.setChecked(false);
			}
			else {
				sounds_box.setChecked(true);
			}
			break;
		case R.id.vibration_layout:
			if(vibration_box.isChecked()) {
				vibration_box.setChecked(false);
			}
			else {
				vibration_box.setChecked(true);
			}
			break;
		case R.id.quiettime_layout:
			if(quiettime_box.isChecked()) {
				quiettime_box.setChecked(false);
			}
			else {
				quiettime_box.setChecked(true);
			}
			break;
			
		case R.id.timepicker_pushconfig:
			Intent timeintent = new Intent(this, TimeActivity.class);
			startActivity(timeintent);
			break;
		case R.id.fontsize_layout:
			showItemDialog();
			break;
		case R.id.cache_clear_layout:
			clearCache();
			break;
		default:
			break;
		}
	}
	
    private void clearCache(){
        UIHelper.showAlertDialog(mActivity, "提示", "确定清除缓存？","确定", new UIHelper.OnAlertDialogClickListener() {
            @Override
            public void PositiveButtonClick() {
                // Only the picasso-cache folder under the app cache directory is emptied.
                File cacheFile = new File( getCacheDir().getPath() + File.separator + "picasso-cache");
                // Deletion runs on a separate thread so the UI thread is not blocked; the toast
                // below is shown without waiting for it.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        FileUtils.deleteFilesByDirectory(cacheFile);
                    }
                }.start();
                UIHelper.showToast(mActivity, "缓存清除完成");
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

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.pushswitch_box:
			//推送总开关
			pushUtil.setPushSwitchState(isChecked);
			if(isChecked) {
                //开启
                if(JPushInterface.isPushStopped(getApplicationContext())){
                	JPushInterface.init(getApplicationContext());
	                JPushInterface.resumePush(getApplicationContext());
                }
            }else {
                if(!JPushInterface.isPushStopped(getApplicationContext())){
                    JPushInterface.stopPush(getApplicationContext());
	               }
            }  
			break;
		case R.id.sounds_box :
			pushUtil.setPushSoundState(isChecked);
			
			
			break;
		case R.id.vibration_box :
			pushUtil.setPushVirbrationState(isChecked);
			
			break;
		case R.id.quiettime_box :
			pushUtil.setPushQuietTimeSwitchState(isChecked);
			// JPushInterface.setSilenceTime takes start hour, start minute, end hour and end
			// minute. Minutes are always 0 here, so hours 22 and 7 silence 22:00 to 07:00.
			if(isChecked) {
                 JPushInterface.setSilenceTime(getApplicationContext(),
                		pushUtil.getQuietStartTime(),
                		0,
                		pushUtil.getQuietEndTime(), 
                		0);
            }else {
                JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 0);//取消静默时间
            }  
			break;
		default:
			break;
		}
	}
	
/**
 * Items are indexed 0, 1 and 2 for large, medium and small. The choice is saved to ConfigUtil as
 * 120, 100 or 80 and the label is updated at once, matching the mapping setvalue reads on create.
 */
public void showItemDialog() {   
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);   
           
        String[] items = {"大", "中", "小"};   
           
        builder.setItems(items, new DialogInterface.OnClickListener() {   
               
            @Override 
            public void onClick(DialogInterface dialog, int which) {   
                if(which == 0) {
                	configUtil.setTextSize(120);
                	fontsize_tv.setText("大");
                }else if(which == 1) {
                	configUtil.setTextSize(100);
                	fontsize_tv.setText("中");
                }else {
                	configUtil.setTextSize(80);
                	fontsize_tv.setText("小");
                }
               
                dialog.cancel();
               
            }   
               
        });   
           
        builder.create().show();   
    }

	/**
	 * Passes this activity to PushUtil.setStyleBasic; onPause calls this on every pause.
	 */
	private void setStyleBasic() {
		pushUtil.setStyleBasic(this);
	}
}
