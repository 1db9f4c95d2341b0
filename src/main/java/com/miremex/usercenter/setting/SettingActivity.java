/*
 * Push-notification and display settings screen. Checkboxes mirror ConfigUtil flags, and their
 * change listeners both persist the flag and apply it to JPush. Tapping a row flips the stored
 * flag through its checkbox, so that listener does the saving. onResume redraws the quiet-time and
 * image labels because TimeActivity and ImageSettingActivity change those values while this screen
 * is in the background. onPause reapplies the basic notification style through PushUtil each time
 * the screen is left.
 */
package com.miremex.usercenter.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.ConfigUtil;

public class SettingActivity extends BackBnBaseActivityV2 implements android.view.View.OnClickListener {

	private RelativeLayout pushsilentswitch_layout;
	private CheckBox pushsilenttime_cb;
	private RelativeLayout pushsilenttime_layout;
	private TextView pushsilenttime_tv;
	private RelativeLayout pushsound_layout;
	private CheckBox pushsound_cb;
	private RelativeLayout pushswitch_layout;
	private CheckBox pushswitch_cb;
	private RelativeLayout pushvibration_layout;
	private CheckBox pushvibration_cb;
	private RelativeLayout imagesetting_layout;
	private TextView imagesetting_tv;
	private RelativeLayout pushtag_layout;
	private ConfigUtil config;
	private PushUtil pushUtil;

	@Override
	protected void onPause() {
		super.onPause();
		pushUtil.setStyleBasic(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only whole hours are stored, so minutes are fixed at 00. A start of 22 and an end of 8
		// render as "从22:00到8:00".
		String quiettime = "从" + config.getQuietTimeStart() + ":00到" + config.getQuietTimeEnd() + ":00";
		pushsilenttime_tv.setText(quiettime);

		if (config.getIsBigImage()) {
			imagesetting_tv.setText("显示高清图片");
		} else {
			imagesetting_tv.setText("显示标清图片(节省60%流量)");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.main_setting);
		config = new ConfigUtil(getApplicationContext());
		pushUtil = new PushUtil(getApplicationContext());
		setTitle("设置");
		// initView attaches the checkbox listeners before initData sets the boxes. Each setChecked
		// that changes a box from its layout default therefore fires its listener, which writes
		// the same value back and, for the quiet-time and push boxes, also calls JPush.
		initView();
		initData();
	}

	private void initData() {
		String quiettime = "从" + config.getQuietTimeStart() + ":00到" + config.getQuietTimeEnd() + ":00";
		pushsilenttime_tv.setText(quiettime);
		pushsilenttime_cb.setChecked(config.getQuietTimeState());
		pushsound_cb.setChecked(config.getSoundsState());
		pushswitch_cb.setChecked(config.getPushState());
		pushvibration_cb.setChecked(config.getVibrationState());
	}

	private void initView() {
		pushsilentswitch_layout = (RelativeLayout) findViewById(R.id.pushsilenttimeswitch_layout_setting);
		pushsilenttime_cb = (CheckBox) findViewById(R.id.pushsilenttimeswitch_cb_setting);
		pushsilenttime_layout = (RelativeLayout) findViewById(R.id.pushsilenttime_layout_setting);
		pushsilenttime_tv = (TextView) findViewById(R.id.pushsilenttime_tv_setting);
		pushsound_layout = (RelativeLayout) findViewById(R.id.pushsound_layout_setting);
		pushsound_cb = (CheckBox) findViewById(R.id.pushsound_cb_setting);
		pushswitch_layout = (RelativeLayout) findViewById(R.id.pushswitch_layout_setting);
		pushswitch_cb = (CheckBox) findViewById(R.id.pushswitch_cb_setting);
		pushvibration_layout = (RelativeLayout) findViewById(R.id.pushvibration_layout_setting);
		pushvibration_cb = (CheckBox) findViewById(R.id.pushvibration_cb_setting);
		imagesetting_layout = (RelativeLayout) findViewById(R.id.imagesetting_layout_setting);
		imagesetting_tv = (TextView) findViewById(R.id.imagesetting_tv_setting);

		pushsilentswitch_layout.setOnClickListener(this);
		pushsilenttime_layout.setOnClickListener(this);
		pushsound_layout.setOnClickListener(this);
		pushsilentswitch_layout.setOnClickListener(this);
		pushvibration_layout.setOnClickListener(this);
		pushswitch_layout.setOnClickListener(this);
		imagesetting_layout.setOnClickListener(this);

		// Enabling quiet time passes the stored start and end hours to JPush with zero minutes.
		// Disabling passes all zeros.
		pushsilenttime_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				config.setQuietTimeState(isChecked);
				if (isChecked) {
					JPushInterface.setSilenceTime(getApplicationContext(), config.getQuietTimeStart(), 0, config.getQuietTimeEnd(), 0);
				} else {
					JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 0);
				}
			}
		});
		pushsound_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				config.setSoundsState(isChecked);

			}
		});

		pushswitch_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The flag is saved first. JPush is then restarted only if it is actually stopped,
				// and the stored tag set is re-sent so tags survive the restart. Turning the
				// switch off stops push only if it is running.
				config.SetPushSwitchState(isChecked);
				if (isChecked) {
					if (JPushInterface.isPushStopped(getApplicationContext())) {

						JPushInterface.init(getApplicationContext());
						JPushInterface.resumePush(getApplicationContext());

						pushUtil.setTag(getApplicationContext(), pushUtil.getPushTagSet());
					}
				} else {
					if (!JPushInterface.isPushStopped(getApplicationContext())) {
						JPushInterface.stopPush(getApplicationContext());
					}
				}
			}
		});
		pushvibration_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				config.SetVibrationState(isChecked);

			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each toggle row sets its checkbox to the opposite of the stored config value, not of the
		// box's current state. The checkbox listener then persists it.
		switch (v.getId()) {
		case R.id.pushswitch_layout_setting:
			pushswitch_cb.setChecked(config.getPushState() ? false : true);
			break;
		case R.id.pushsound_layout_setting:
			pushsound_cb.setChecked(config.getSoundsState() ? false : true);
			break;
		case R.id.pushvibration_layout_setting:
			pushvibration_cb.setChecked(config.getVibrationState() ? false : true);
			break;
		case R.id.pushsilenttimeswitch_layout_setting:
			pushsilenttime_cb.setChecked(config.getQuietTimeState() ? false : true);
			break;
		case R.id.pushsilenttime_layout_setting:
			// The chosen hours are shown when onResume runs on return.
			Intent intent = new Intent(this, TimeActivity.class);
			startActivity(intent);
			break;
		// 显示高清图片
		case R.id.imagesetting_layout_setting:
			Intent intent1 = new Intent(this, ImageSettingActivity.class);
			startActivity(intent1);
			break;
		default:
			break;
		}

	}

	/**
	 * Each dialog choice saves the image flag and updates the label at once instead of waiting for
	 * onResume. Item 0 selects high definition and item 1 standard.
	 */
	public void showItemDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(R.array.imagesetting_menu, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					config.setIsBigImage(true);
					imagesetting_tv.setText("显示高清图片");
					break;
				case 1:
					config.setIsBigImage(false);
					imagesetting_tv.setText("显示标清图片(节省60%流量)");
					break;

				default:
					break;
				}
				dialog.cancel();
			}
		});
		builder.create().show();
	}
}
