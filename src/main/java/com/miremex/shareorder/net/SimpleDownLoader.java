/*
 * Downloads one URL into a file on a new background thread and reports the outcome through an
 * Android Handler, so the result is handled on that handler's thread. A success message carries
 * the caller's imageIndex in arg1 and the target path in obj; an error message carries neither.
 * Each download() call starts another thread for the same URL and path, and any existing file at
 * that path is deleted and rewritten.
 */
package com.miremex.shareorder.net;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SimpleDownLoader {

    /**
     * Receivers compare msg.what with these codes; only a success message has arg1 and obj set.
     */
    public static final int MSG_WHAT_ERROR = 1;
    public static final int MSG_WHAT_SUCESS = 0;
    private Handler handler;
    private int imageIndex;
    private static final int MSG_WHAT_START = 100;
    private String urlStr;
    private String targetFilePath;

    /**
     * handler may be null, in which case the download still runs but nothing is reported.
     */
    public SimpleDownLoader(String urlStr, String targetFilePath, Handler handler, int imageIndex) {
        super();
        this.urlStr = urlStr;
        this.targetFilePath = targetFilePath;
        this.handler = handler;
        this.imageIndex = imageIndex;
    }

    public void download() {
        runInEventThread();
    }

    private void runInEventThread() {
        new Thread() {
            public void run() {
                URL url;
                OutputStream fileOutput = null;
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    url = new URL(urlStr);
                    conn = (HttpURLConnection) url
                            .openConnection();
                    String pathName = targetFilePath;
                    File file = new File(pathName);
                    // The input stream is opened before the old file is touched, so a failed
                    // connection leaves any existing file in place.
                    input = conn.getInputStream();
                    if (file.exists()) {
                        System.out.println("exits");// 如果存在目标文件则删除
                        file.delete();
                    }
                    // mkdir creates only the immediate parent folder; if deeper folders are
                    // missing, createNewFile throws an IOException, which is reported as an error.
                    file.getParentFile().mkdir();// 创建对应的目标文件夹目录
                    file.createNewFile();
                    // 将下载内容写入目标文件
                    fileOutput = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((len = input.read(buffer)) != -1) {
                        fileOutput.write(buffer, 0, len);
                    }
                    fileOutput.flush();
                    sendSucess();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    sendError();
                } catch (IOException e) {
                    e.printStackTrace();
                    sendError();
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        // When the output stream was never opened, fileOutput is null, and the
                        // resulting NullPointerException is caught by the generic handler below.
                        fileOutput.close();
                        System.out.println("onSuccess");
                    } catch (IOException e) {
                        System.out.println("fail");
                        e.printStackTrace();
                        // A close failure posts an error message even when a success message was
                        // already sent for this download.
                        sendError();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private void sendSucess() {
        if (handler != null) {
            // obtainMessage takes a pooled Message bound to this handler, and sendToTarget queues
            // it for the handler's thread.
            Message m = handler.obtainMessage(SimpleDownLoader.MSG_WHAT_SUCESS);
            m.arg1 = this.imageIndex;
            m.obj = targetFilePath;
            m.sendToTarget();
        }
    }

    private void sendError() {
        if (handler != null) {
            handler.obtainMessage(SimpleDownLoader.MSG_WHAT_ERROR).sendToTarget();
        }
    }
}
