/*
 * Drives getting an image from the gallery or camera and cropping it square. pickImage or
 * openCamera starts the source activity. The caller's activity results go to handlePickResult or
 * handleCameraResult, which start the crop and return the uncropped Uri. The crop's result then
 * goes to handleCropResult, which returns the cropped Uri or null. Camera photos go to one fixed
 * file shared by all instances, and every crop writes to the same cache file, so each new photo or
 * crop replaces the last.
 */
package com.miremex.shareorder.jmodimage.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;

import java.io.File;

public class ModImageHelper {
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 100;

    private static Uri tUri;

    static {
        // Runs once at class load so the camera's target folder exists before any capture; the
        // file itself is left for the camera to write.
        File tmp = new File(ModImageConst.CAMERA_PHOTO_CACHE_FILE_PATH);
        if (!tmp.getParentFile().exists()) {
            tmp.getParentFile().mkdirs();
        }
        tUri = Uri.fromFile(tmp);
    }

    public void pickImage(Activity from) {
        Crop.pickImage(from);
    }

    public void openCamera(Activity from) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full image to tUri, so handleCameraResult
            // uses tUri instead of reading the returned Intent.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, tUri);
            from.startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);

        } else {
            Toast.makeText(from.getApplicationContext(), "请检查存储设备", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 这个返回是原图
     */
    public Uri handlePickResult(Activity activity, int requestCode, int resultCode, Intent result) {
        // Other request codes and cancelled picks return null, so a caller can pass the same
        // result to each handle method in turn.
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            beginCrop(activity, result.getData());
            return result.getData();
        }
        return null;
    }

    public Uri handleCameraResult(Activity activity, int requestCode, int resultCode, Intent result) {

        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == Activity.RESULT_OK) {
            beginCrop(activity, tUri);
            return tUri;
        }
        return null;

    }

    public Uri handleCropResult(Activity activity, int requestCode, int resultCode, Intent result) {
        if (requestCode == Crop.REQUEST_CROP) {
            return handleCrop(activity, resultCode, result);
        }
        return null;
    }


    private void beginCrop(Activity activity, Uri source) {
        // Fixed name "cropped" in the cache folder, so each crop overwrites the previous one.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(activity);
    }


    private Uri handleCrop(Activity activity, int resultCode, Intent result) {
        // A cancelled crop matches neither branch and returns null with no message.
        if (resultCode == Activity.RESULT_OK) {
            return Crop.getOutput(result);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(activity, Crop.getError(result).getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
