package com.miremex.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.nfts.AppMetaData;

/**
 * About screen: the app icon, its name and the installed version.
 */
public class AboutActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        changeBarTheme(1);
        setTitle("关于");

        AppMetaData appMetaData = AppMetaData.getAppMetaData(this);
        TextView appName_tv = (TextView) findViewById(R.id.appname_tv_about);
        TextView version_tv = (TextView) findViewById(R.id.version_tv_about);
        appName_tv.setText(appMetaData.getAppName());
        version_tv.setText("版本 " + appMetaData.getVersion());
    }
}
