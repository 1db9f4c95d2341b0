/*
 * Downloads an update package to a fixed file and reports progress through a single notification.
 * onStartCommand reads the url and expected MD5 from intent extras, builds the notification, then
 * starts a polling thread and an asynchronous OkHttpUtils download. The two share only the process
 * field: the download callbacks write it and the thread reads it once a second. Values from 1 to
 * 99 show a progress bar, 0 shows a waiting message, 100 triggers an MD5 check and install, and -1
 * marks failure; after success or failure the thread calls stopSelf and exits.
 */
package com.miremex.common.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.miremex.R;
import com.miremex.common.util.FileUtils;
import com.miremex.common.util.MD5Utils;
import com.miremex.library.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownloadService extends Service {
    /**
     * Set during construction and used by install to start the installer activity from the
     * service.
     */
    private Context context = this;


    @Override
    public void onCreate() {

        super.onCreate();
        LogUtils.d("");
    }

    private File file;
    private String url;
    private String apkRemoteMD5;

    /**
     * Must run before the polling thread starts, because every notify call uses
     * mNotificationManager set here.
     */
    private void initDatas(Intent intent) {


        url = intent.getStringExtra("app_update_url");

        // The name is fixed, so every download targets the same path inside the app's Downloads
        // folder.
        file = new File(FileUtils.getAppExCardPath(this) + "/" + Environment.DIRECTORY_DOWNLOADS + "/miremex.apk");
        apkRemoteMD5 = intent.getStringExtra("app_update_md5");

        // install and the completion notification build their URI from this cached path, not from
        // file as replaced in onResponse.
        strFilePath = file.getAbsolutePath();
        LogUtils.d(strFilePath);
        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        LogUtils.d("");
        // A null intent carries no url, so nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }


        initDatas(intent);
        initNotify();

        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("");
                // Runs while process stays in -1..100; the trailing == STATUS_DOWNLOAD_FAIL test
                // repeats a value the range already covers.
                while ((process <= STATUS_DOWNLOAD_SUCCESS && process >= -1) || process == STATUS_DOWNLOAD_FAIL) {
                    if (process == 0) {
                        showProgressNotify("等待下载", "");
                    } else if (process == STATUS_DOWNLOAD_SUCCESS) {
                        String md5 = MD5Utils.getMd5ByFile(file);
                        // The check is a substring test, so the extra matches when it contains the
                        // computed hash anywhere, with the same letter case.
                        if (md5 != null && apkRemoteMD5.contains(md5)) {
                            showProgressCompleteNotify("下载成功", "点击安装");
                            stopSelf();
                        } else {
                            showProgressNotify("下载失败", "请检查网络连接");
                            stopSelf();
                        }

                        // Reset to 0 before leaving the loop.
                        process = 0;
                        break;
                    } else if (process == STATUS_DOWNLOAD_FAIL) {
                        showProgressNotify("下载失败", "请检查网络连接");
                        stopSelf();
                        break;
                    } else {
                        showProgressNotify(process);
                    }

                    try {
                        // Polls once a second, so the notification shows only the latest value;
                        // intermediate progress steps between polls are skipped.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // FileCallBack saves the body under the parent directory with the file name, which puts it
        // at the path from initDatas.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getParent(), file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                process = STATUS_DOWNLOAD_FAIL;
            }

            @Override
            public void onResponse(File response, int id) {//注意这行response的类型和泛型是一致的！
                // Replacing file here is what the polling thread's MD5 check then reads.
                file = response;
                process = STATUS_DOWNLOAD_SUCCESS;
                LogUtils.d(String.valueOf(MD5Utils.getMd5ByFile(response)));
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress is a fraction; 0.756 becomes 75 after truncation.
                process = (int) (progress * 100);
            }
        });


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onDestroy() {
        LogUtils.d("");
        super.onDestroy();
    }

    /**
     * ***************************************上面是逻辑******************************************************
     */
    NotificationCompat.Builder mBuilder;
    public NotificationManager mNotificationManager;

    /**
     * The content intent wraps an empty Intent until showProgressCompleteNotify replaces it with
     * the installer intent.
     */
    private void initNotify() {
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(getDefalutIntent(0))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    public PendingIntent getDefalutIntent(int flags) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }

    /**
     * Every notify call uses this id, so each update replaces the same notification.
     */
    int notifyId = 102;


    public void showProgressNotify(int process) {
        mBuilder.setContentTitle("下载中...").setContentText("进度:" + process + "%").setTicker("开始下载");
        mBuilder.setProgress(100, process, false);
        mBuilder.setSmallIcon(R.drawable.icon_pushstatus);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void showProgressNotify(long current, long total) {
        // For current 512 and total 2048: 51200 / 2048 = 25. total must be non-zero.
        int process = (int) (current * 100 / total);
        showProgressNotify(process);
    }

    public void showProgressNotify(String title, String text) {
        // setProgress(0, 0, false) removes the progress bar, leaving only the title and text.
        mBuilder.setContentTitle(title).setContentText(text).setProgress(0, 0, false);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void setNotify(int progress) {
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void setNotify(long current, long total) {
        int process = (int) (current * 100 / total);
        setNotify(process);
    }

    private String strFilePath;

    /**
     * Opens the installer right away through install(), then makes a tap on the notification open
     * it again.
     */
    public void showProgressCompleteNotify(String title, String text) {
        mBuilder.setContentTitle(title).setContentText(text).setProgress(0, 0, false).setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        install();

        Intent apkIntent = new Intent();
        apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        apkIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(strFilePath));
        apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Request code 0, unlike the 1 used in getDefalutIntent.
        PendingIntent contextIntent = PendingIntent.getActivity(this, 0, apkIntent, 0);
        mBuilder.setContentIntent(contextIntent);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * Holds 0 to 100 for progress, or -1 for failure; written by the download callbacks and read
     * by the polling thread.
     */
    private int process = 0;
    static final int STATUS_DOWNLOAD_FAIL = -1;
    static final int STATUS_DOWNLOAD_SUCCESS = 100;

    private void install() {


        Intent apkIntent = new Intent();
        apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        apkIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(strFilePath));
        apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK, added above, is needed because this activity is started from a
        // service context, not from an activity.
        context.startActivity(apkIntent);
    }


}
