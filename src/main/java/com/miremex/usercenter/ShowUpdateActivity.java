/*
 * Dialog activity that shows update notes passed in the launching intent. On confirm it records an
 * analytics event with the installed version name and opens the download link in an external
 * viewer.
 */
package com.miremex.usercenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BaseDialogActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ShowUpdateActivity extends BaseDialogActivity {
    private String UpdateInfo;
    private String DownloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_updatadialog);
        Intent i = getIntent();
        // getExtras() returns null when no extras were sent, so the launcher must pass at least
        // UpdateInfo and DownloadUrl.
        Bundle b = i.getExtras();
        String Version = b.getString("Version");
        UpdateInfo = b.getString("UpdateInfo");
        DownloadUrl = b.getString("DownloadUrl");
        Button ok = (Button) findViewById(R.id.positiveButton);
        Button cancel = (Button) findViewById(R.id.negativeButton);
        TextView message = (TextView) findViewById(R.id.message_dialog);
        setDialogTitle("好物通升级提示");
        message.setText(UpdateInfo);
        ok.setText("下载更新");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fromversion = "";
                // If the package lookup fails, fromversion stays an empty string and the event is
                // still sent.
                try {
                    PackageManager manager = getPackageManager();
                    PackageInfo info = manager.getPackageInfo(getPackageName(),
                            0);
                    fromversion = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("fromversion", fromversion);
                MobclickAgent.onEvent(getApplicationContext(), "update", map);
                // Uri.parse throws on a null DownloadUrl; NEW_TASK lets the viewer start in its
                // own task before this dialog finishes.
                Uri uri = Uri.parse(DownloadUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
