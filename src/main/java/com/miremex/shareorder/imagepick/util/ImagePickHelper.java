/*
 * Launches the image flows of the pick feature with startActivityForResult and unpacks their
 * results: the album picker, the camera writing to a fixed cache file, and the square crop screen.
 * A caller's onActivityResult hands camera results to handleCameraResult, which starts the crop on
 * the captured photo. It hands crop results to handleCropResult, which forwards the cropped
 * image's URI as the caller's own result and finishes the caller. The request codes tell these
 * results apart.
 */
package com.miremex.shareorder.imagepick.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.miremex.shareorder.imagepick.PickImageActivity;
import com.miremex.shareorder.imagepick.SquareCropActivity;

import java.io.File;

public class ImagePickHelper {

	private static ImagePickHelper instance;

	private ImagePickHelper() {
	}

	public static ImagePickHelper getInstance() {
		if (instance == null)
			instance = new ImagePickHelper();

		return instance;
	}

	public static final int REQUEST_CODE_CAPTURE_CAMEIA = 100;
	public static final int REQUEST_CODE_PICK = 101;

	public static final int REQUEST_CODE_CROP = 102;

	/**
	 * 执行打开相册操作，最后由onActivityResult回调
	 */
	public void pick(Activity from) {
		Intent intent = new Intent(from, PickImageActivity.class);
		from.startActivityForResult(intent, REQUEST_CODE_PICK);

	}

	/**
	 * 打开相机
	 */
	public void openCamera(Activity from) {
		// Without mounted external storage the camera cannot write to the cache file, so the user
		// gets a toast instead.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent getImageByCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, tUri);
			from.startActivityForResult(getImageByCamera,
					REQUEST_CODE_CAPTURE_CAMEIA);
		} else {
			Toast.makeText(from.getApplicationContext(),
					"请检查存储设备", Toast.LENGTH_SHORT).show();
		}

	}

	private static Uri tUri;
	static {
		// The camera output path sits under external storage and is built once when the class
		// loads; its parent folders are created here so the file can be written into them.
		String CAMERA_PHOTO_CACHE_FILE_PATH = Environment
				.getExternalStorageDirectory().getPath()
				+ File.separator
				+ "miremex"
				+ File.separator + "tmp" + File.separator + "camera_cache.jpg";
		File tmp = new File(CAMERA_PHOTO_CACHE_FILE_PATH);
		if (!tmp.getParentFile().exists())
			tmp.getParentFile().mkdirs();
		tUri = Uri.fromFile(tmp);
	}

	private Activity pickImageActivity;

	/**
	 * 处理相机照片：拍照成功后进入裁剪
	 */
	public Uri handleCameraResult(Activity activity, int requestCode,
			int resultCode, Intent result) {
		Uri uri = null;
		if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA
				&& resultCode == Activity.RESULT_OK) {

			// The photo is already at tUri because it was passed as EXTRA_OUTPUT, so cropping
			// starts from that file; other request codes or cancelled captures return null.
			beginCrop(activity, tUri);
			uri = tUri;
		}

		return uri;

	}

	public void beginCrop(final Activity activity, Uri source) {
		Intent intent = new Intent(activity, SquareCropActivity.class);
		intent.setData(source);
		activity.startActivityForResult(intent, REQUEST_CODE_CROP);
	}

	/**
	 * 处理裁剪结果，并把结果返回给调用方
	 */
	public Uri handleCropResult(Activity activity, int requestCode,
			int resultCode, Intent result) {
		Uri uri = null;
		if (requestCode == REQUEST_CODE_CROP
				&& resultCode == Activity.RESULT_OK) {
			uri = result.getData();

			Intent i = new Intent();
			i.setData(uri);

			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}

		return uri;
	}

	public void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
