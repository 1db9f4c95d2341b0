/*
 * Lets the user choose between small and big image display and saves the choice in ConfigUtil the
 * moment the radio selection changes. onCreate creates config before initViewID reads the stored
 * flag to preselect a button. setListener runs only after that preselection, so the initial
 * setChecked never triggers a write back to config.
 */
package com.miremex.usercenter.setting;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.library.ConfigUtil;

public class ImageSettingActivity extends BackBnBaseActivityV2 {
	
	/**
	 * Ids are kept in fields so the listener can compare the checked id against the small-image
	 * button.
	 */
	private int smallimageID = R.id.tab_rb_smallimage;
	private int bigimageID = R.id.tab_rb_bigimage;
	private ConfigUtil config;
	private RadioGroup radiogroup;
	private RadioButton smallimagebn,bigimagebn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.main_imagesetting);
		config = new ConfigUtil(getApplicationContext());
		setTitle("显示设置");
		initViewID();
		setListener();
	}
	private void initViewID(){
		smallimagebn = (RadioButton)findViewById(smallimageID);
		bigimagebn = (RadioButton)findViewById(bigimageID);	
		if (!config.getIsBigImage()) {
			smallimagebn.setChecked(true);
		}
		else {
			bigimagebn.setChecked(true);
		}
		radiogroup = (RadioGroup)findViewById(R.id.tabs_rg_imagesetting);
	}
	private void setListener(){
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Any checked id other than the small-image button stores true, including -1
					// if the group is ever cleared.
					if (checkedId == smallimageID) {
						config.setIsBigImage(false);
					}
					else {
						config.setIsBigImage(true);
					}
			}
		});			
		}
}
