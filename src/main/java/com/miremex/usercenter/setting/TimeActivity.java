package com.miremex.usercenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.ConfigUtil;

/**
 * Picks the whole-hour start and end of the push quiet time. Both stores are written, because
 * PushConfigActivity reads PushUtil and the older SettingActivity reads ConfigUtil, each in
 * onResume; PushUtil.setStyleBasic hands the hours to JPush when the settings screen pauses.
 */
public class TimeActivity extends BackBnBaseActivityV2 {

	private NumberPicker start_np, end_np;
	private PushUtil pushUtil;
	private ConfigUtil configUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_time);
		changeBarTheme(1);
		setTitle("免打扰时间");
		pushUtil = new PushUtil(this);
		configUtil = ConfigUtil.getInstance(this);

		start_np = (NumberPicker) findViewById(R.id.start_np_time);
		end_np = (NumberPicker) findViewById(R.id.end_np_time);
		start_np.setMinValue(0);
		start_np.setMaxValue(23);
		end_np.setMinValue(0);
		end_np.setMaxValue(23);
		start_np.setValue(pushUtil.getQuietStartTime());
		end_np.setValue(pushUtil.getQuietEndTime());

		Button save_bn = (Button) findViewById(R.id.save_bn_time);
		save_bn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int start = start_np.getValue();
				int end = end_np.getValue();
				pushUtil.setQuietStartTime(start);
				pushUtil.setQuietEndTime(end);
				configUtil.setQuietTimeStart(start);
				configUtil.setQuietTimeEnd(end);
				UIHelper.showToast(TimeActivity.this, "从" + start + ":00到" + end + ":00");
				finish();
			}
		});
	}
}
