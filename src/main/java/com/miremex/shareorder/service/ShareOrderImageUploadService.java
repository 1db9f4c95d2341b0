/*
 * Uploads a batch of local images one at a time and reports progress, completion or failure over
 * EventBus. A task event arriving on the main thread stores the path list and total count and
 * starts a run. next() then runs on a worker thread: it picks the following path, Base64-encodes
 * the image and posts it, and the HTTP callback hands the outcome to the handler. A success
 * records the returned string and spawns another thread for next(), so uploads run strictly one
 * after another. A run ends with a finish event carrying the collected results, or with a failure
 * event. The isUploading flag, uploadList, resultList and currUploadIndex are shared by all these
 * steps.
 */
package com.miremex.shareorder.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Base64Utils;
import com.miremex.library.BitmapHelp;
import com.miremex.shareorder.model.UploadImageFeedBackInfo;
import com.miremex.shareorder.model.UploadImageTaskInfo;
import com.miremex.shareorder.util.ShareOrderConst;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShareOrderImageUploadService extends Service{
    public interface Callback{
        void onStart();

        void onSuccess(String url);

        void onFail();
    }

    /**
     * Paths of the current run, replaced by each accepted task event and read by index from worker
     * threads.
     */
    private ArrayList<String> uploadList;
    /**
     * Server responses of successful uploads in upload order; recreated at the start of every run
     * and handed out in the finish event.
     */
    private ArrayList<String> resultList;
    /**
     * Stops a second run from starting while one is active; cleared on finish, on failure or by a
     * cancel event.
     */
    private boolean isUploading = false;
    /**
     * Index of the path being uploaded; it is -1 before the first upload because next() increments
     * before uploading.
     */
    private int currUploadIndex = 0;
    /**
     * Size of the whole job as reported by the task, which can be larger than uploadList when only
     * part of the job is left to send.
     */
    private int totalCount = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration delivers UploadImageTaskInfo events to onEventMainThread; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread. A cancel event only shows a toast and clears the
     * flag, and a task with a null or empty list is ignored.
     */
    public void onEventMainThread(UploadImageTaskInfo uploadTask){
        if(uploadTask.isCancelCommand){
            UIHelper.showToast(this,"已暂停");
            isUploading = false;
        }else{
            if(uploadTask.uploadList != null && uploadTask.uploadList.size() >= 1){
                uploadList = uploadTask.uploadList;
                totalCount = uploadTask.totalImageCount;
                startUpload();
            }

        }
    }

    private void startUpload() {
        if(isUploading){
            return;
        }
        isUploading = true;
        resultList = new ArrayList<>();
        currUploadIndex = -1;
        postProgress("开始上传");
        // next() runs off the main thread because it decodes and encodes the image before posting.
        new Thread(){
            @Override
            public void run() {
                next();
            }
        }.start();


    }

    // 100: upload succeeded, 101: empty response, 102: upload failed
    Handler handler = new Handler(){
        // Runs on the thread that created the service, so results from HTTP callbacks are handled
        // one at a time there. A success starts a new thread for the next image, while a failure
        // posts a failure event and ends the run without advancing.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 100:
                    log("第" + (currUploadIndex + 1) + "张 上传成功\n" + msg.obj.toString());
                    saveResultUrl(msg.obj.toString());
                    new Thread(){
                        @Override
                        public void run() {
                            next();
                        }
                    }.start();
                    break;
                case 101:
                    String log = "第" + (currUploadIndex + 1) + "张 返回为空";
                    log(log);
                    postFailure(log);
                    isUploading = false;
                    break;
                case 102:
                    String log2 = "第" + (currUploadIndex + 1) + "张 上传失败";
                    log(log2);
                    postFailure(log2);
                    isUploading = false;
                    break;

            }
        }
    };

    private String getProgressStr(){
        // images outside the current list count as already uploaded
        int i = totalCount - uploadList.size() + currUploadIndex + 1;
        // Clamps the count when the reported total is smaller than the list.
        if(i < 0){
            i = 0;
        }
        return "上传进度: " + i + "/" + totalCount;
    }


    private void next(){
        // Progress is posted before the index moves, so it shows how many images are finished, not
        // the one now starting. Once the last index has been used, the run posts its finish event
        // and clears the flag.
        if(currUploadIndex < uploadList.size() - 1){

            postProgress(getProgressStr());

            currUploadIndex++;
            uploadUseOkHttp(uploadList.get(currUploadIndex));

        }else {
            log("上传已经完成");
            postFinish();
            isUploading = false;
        }

    }

    private void uploadUseOkHttp(String imagePath){
        String imageBase64ForUploadShare = path2Base64(imagePath);
        NftsOKhttpClient client = new NftsOKhttpClient();
        // Timeouts of 10, 10 and 30 seconds, given in milliseconds.
        client.setTimeOut(10 * 1000,10 * 1000,30 * 1000);
        NftsRequestParams params = new NftsRequestParams();

        // The image goes as a Base64 text field, and the format is sent as a separate parameter.
        params.add("_Image", imageBase64ForUploadShare);
        params.add("_format", ".png");

        String url = APIUtil.getApiUtil(getApplicationContext())
                .getUrlWithApi("UploadShareShoppingImageBase64");

        // Both outcomes are posted to the handler instead of being handled here, so state changes
        // stay on the handler's thread.
        client.post(url, params.getMap(), new TextHttpCallBack() {

            @Override
            public void onSuccess(String result) {
                handler.obtainMessage(100, result).sendToTarget();
            }

            @Override
            public void onFailure() {

                handler.obtainMessage(102).sendToTarget();
            }
        });
    }

    private String path2Base64(String path){
        Bitmap bmp = BitmapHelp.getimage(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is 100, and the format comes from ShareOrderConst.
        bmp.compress(ShareOrderConst.BITMAP_COMPRESS_FORMAT, 100, baos);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] buffer = baos.toByteArray();
        log("buffer.toString()", buffer.toString());
        log("图片的大小", (buffer.length / 1024) + "kB");
        log("BitmapSize", bmp.getWidth() + " " + bmp.getHeight());

        String base64 = null;

        // If encoding throws, the method returns null.
        try {
            base64 = Base64Utils.encode(buffer);
            log("base64-Size", (base64.length() / 1024) + "KB");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return base64;
    }

    private void saveResultUrl(String url){
        resultList.add(url);
    }

    private void log(String str){
        Log.d("ImageUploadService",str);
    }

    private void log(String key,String value){
        log(key + " " + value);
    }

    /**
     * resultCode 0 marks progress with a message, 1 marks completion with resultList, and 2 marks
     * failure with a message.
     */
    private void postProgress(String str){
        UploadImageFeedBackInfo fb = new UploadImageFeedBackInfo();
        fb.resultCode = 0;
        fb.msg = str;
        EventBus.getDefault().post(fb);
    }

    private void postFinish(){
        UploadImageFeedBackInfo fb = new UploadImageFeedBackInfo();
        fb.resultCode = 1;
        fb.resultList = resultList;
        EventBus.getDefault().post(fb);
    }
    private void postFailure(String str){
        UploadImageFeedBackInfo fb = new UploadImageFeedBackInfo();
        fb.resultCode = 2;
        fb.msg = str;
        EventBus.getDefault().post(fb);
    }




}
