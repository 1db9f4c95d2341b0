/*
 * Uploads a list of images one at a time, each as a Base64 JPEG posted to the
 * UploadIDCartImageBase64 endpoint through AppDataHelper. Uploads are chained by the Handler:
 * startUpload sends the first image, and only a success message (what 100) makes next advance
 * currIndex and send the following one. An empty reply (101), a failure (102) or an image that
 * cannot be decoded stops the chain. The list, currIndex and handler are singleton state, so a new
 * send restarts the sequence from index 0.
 */
package com.miremex.shareorder.net;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.miremex.common.util.APIUtil;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.Base64Utils;
import com.miremex.library.BitmapHelp;
import com.miremex.library.DebugUtil;
import com.miremex.shareorder.jmodimage.model.ShareOrderInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PublishNewShareOrder {
	private static PublishNewShareOrder instance;

	private PublishNewShareOrder() {
	}

	public static PublishNewShareOrder getInstance() {
		if (instance == null) {
			instance = new PublishNewShareOrder();
		}
		return instance;
	}

	private String url = APIUtil.getApiUtil(GlobalContext.getInstance())
			.getUrlWithApi("InsertShareShoppingInfo");

	public void send(ShareOrderInfo info) {
		list = new ArrayList<String>();
		list.add(filePath);
		list.add(filePath);
		list.add(filePath);
		list.add(filePath);
		startUpload();
	}

	String filePath = Environment.getExternalStorageDirectory()
			+ File.separator + "2.jpg";

	ArrayList<String> list;

	private void startUpload() {
		if (list == null || list.size() < 1) {
			return;
		}
		// Reset so that next() and the handler's log numbering start from the first entry.
		currIndex = 0;
		uploadImage(list.get(currIndex), h);
	}

	/**
	 * Built with no explicit Looper, so it delivers messages on the Looper of the thread that
	 * constructs the singleton.
	 */
	Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// currIndex is zero-based, so the log counts from 1: the first image logs as 第1张.
				log("第" + (currIndex + 1) + "张 上传成功\n" + msg.obj.toString());
				next();
				break;
			case 101:
				log("第" + (currIndex + 1) + "张 返回为空\n" + msg.obj.toString());

				break;
			case 102:
				log("第" + (currIndex + 1) + "张 上传失败\n" + msg.obj.toString());
				break;

			default:
				break;
			}
		}
	};
	int currIndex = 0;

	private void next() {
		// With four entries, successes at indexes 0, 1 and 2 each trigger the next upload; after
		// index 3 the test 3 < 3 fails and completion is logged.
		if (currIndex < list.size() - 1) {
			currIndex++;
			uploadImage(list.get(currIndex), h);
		} else {
			log("上传已经完成");
		}

	}

	private void uploadImage(String ImagePath, Handler h) {
		Bitmap bmp = BitmapHelp.getimage(ImagePath);
		// Returning here never posts to the handler, so no later images are sent.
		if (bmp == null) {
			log("image could not be decoded: " + ImagePath);
			return;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 keeps full JPEG quality; the Base64 text built from these bytes is about a
		// third larger.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		try {
			// Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
			// the written bytes.
			baos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		byte[] buffer = baos.toByteArray();
		DebugUtil.i("buffer.toString()", buffer.toString());
		DebugUtil.i("图片的大小", buffer.length / 1024 + "kB");
		DebugUtil.i("BitmapSize", bmp.getWidth() + " " + bmp.getHeight());
		String base64 = null;
		try {
			base64 = Base64Utils.encode(buffer);
			DebugUtil.i("base64-Size", base64.length() / 1024 + "KB");
		} catch (Exception e) {
			e.printStackTrace();
		}

		NftsRequestParams params = new NftsRequestParams();
		params.add("_Image", base64);
		params.add("_format", ".jpg");

		appDataHelper.UpLoad(params,
				appDataHelper.getUrlWithApi("UploadIDCartImageBase64"), h);
	}

	public AppDataHelper appDataHelper = AppDataHelper
			.getAppDataHelper(GlobalContext.getInstance());

	private void log(String msg) {
		Log.d("PublishNewShareOrder", msg);
	}

}
