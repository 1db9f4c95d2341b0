/*
 * Shows the image from the intent's URI inside a square area as wide as the screen and lets the
 * user pan and zoom it. On Next it draws whatever sits in the square into a new square bitmap,
 * writes it to a cache file and returns that file as the activity result. initView decodes the
 * bitmap and records its size in initWidth and initHeight. inMemoryCrop and getImageRadio later
 * read these values to map the view's scale and offset back onto the bitmap. Cropping and saving
 * run on a worker thread behind a progress dialog.
 */
package com.miremex.shareorder.imagepick;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.shareorder.imagepick.util.IOUtil;
import com.miremex.shareorder.imagepick.util.ImageUtils;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;
import com.miremex.shareorder.util.ShareOrderConst;
import com.imagezoom.ImageViewTouch;

import java.io.InputStream;

/**
 * Lets the user move and zoom an image inside a square area and saves the square crop.
 */
public class SquareCropActivity extends BaseActivity {

    private final static boolean IN_MEMORY_CROP = true;

    /**
     * Every crop overwrites this one file, and its file URI is what the result intent carries.
     */
    static final String CROP_CACHE_FILE = ShareOrderConst.CROP_IMAGE_CACHE_FILE_PATH;

    private static final int MAX_WRAP_SIZE = 2048;

    @InjectView(R.id.btn_cancel)
    View btnCancel;
    @InjectView(R.id.btn_next)
    View btnNext;
    @InjectView(R.id.crop_image)
    ImageViewTouch cropImage;
    @InjectView(R.id.draw_area)
    ViewGroup drawArea;

    private Bitmap oriBitmap;
    private Uri fileUri;

    ProgressDialog mProgressDialog;

    /**
     * Dimensions of the decoded bitmap, set in initView; the output size and the aspect ratio used
     * for cropping are both derived from them.
     */
    private int initWidth;
    private int initHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squarecrop);
        ButterKnife.inject(this);
        // The image to crop comes only from the intent's data URI, for example as set by
        // ImagePickHelper.beginCrop, so it must be read before initView decodes it.
        fileUri = getIntent().getData();
        initView();
        initEvent();
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    @SuppressWarnings("deprecation")
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private void initView() {
        // 让图片框的高等于宽，形成正方形截图区域
        drawArea.getLayoutParams().height = getScreenWidth();

        InputStream inputStream = null;
        try {

            double rate = ImageUtils.getImageRadio(getContentResolver(), fileUri);
            // The crop output is sized from this decoded bitmap, so its dimensions, not the
            // file's, set the size of the saved image.
            oriBitmap = ImageUtils.decodeBitmapWithOrientationMax(fileUri.getPath(),
                    getScreenWidth(), getScreenHeight());

            initWidth = oriBitmap.getWidth();
            initHeight = oriBitmap.getHeight();

            // 缩放初始显示图片
            Matrix launchMatrix = new Matrix();
            // The scale pivots on the centre of the square area, whose side is the screen width;
            // 1.0 and 10.0 are passed to the view as its zoom bounds.
            launchMatrix.setScale((float) rate, (float) rate, getScreenWidth() / 2,
                    getScreenWidth() / 2);
            cropImage.setImageBitmap(oriBitmap, launchMatrix, 1.0f, 10.0f);

        } catch (Exception e) {
            e.printStackTrace();
            // Without a bitmap there is nothing to crop: the user picks again.
            toast("从相册获取图片失败");
            finish();
        } finally {
            IOUtil.closeStream(inputStream);
        }
    }

    private void initEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("图片处理中...");
                new Thread() {
                    @Override
                    public void run() {
                        // The crop runs off the UI thread while the dialog shows; on success
                        // saveImageToCache finishes the activity, and on failure only a toast
                        // follows.
                        cropImage();
                        dismissProgressDialog();
                    }
                }.start();
            }
        });
    }

    private void cropImage() {
        Bitmap croppedImage = inMemoryCrop(cropImage);

        saveImageToCache(croppedImage);
    }

    private Bitmap inMemoryCrop(ImageViewTouch cropImage) {
        int initCropImageSize;
        // The output square takes the bitmap's shorter side, e.g. a 1080x720 bitmap gives a
        // 720x720 result.
        if (initWidth > initHeight) {
            initCropImageSize = initHeight;
        } else {
            initCropImageSize = initWidth;
        }

        // The on-screen square's side is the screen width, matching the height set on drawArea in
        // initView.
        int initCropAreaSize = getScreenWidth();

        System.gc();

        Bitmap croppedImage = null;
        try {

            // 截图流程，得到初始图片size == 以此size绘制新位图 == 再用matrix调整原位图绘制在新位图上
            croppedImage = Bitmap.createBitmap(initCropImageSize, initCropImageSize,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(croppedImage);

            int bgColor = Color.parseColor("#EBEBEB");// 背景留白颜色
            canvas.drawColor(bgColor);
            float scale = cropImage.getScale();
            RectF srcRect = cropImage.getBitmapRect();
            Matrix matrix = new Matrix();
            // The view's current scale is divided by the long/short ratio, e.g. view scale 1.5
            // with a 1080x720 bitmap (ratio 1.5) gives a draw scale of 1.0.
            matrix.postScale(scale / getImageRadio(), scale / getImageRadio());
            // The bitmap's on-screen offset is converted from view pixels to output pixels by
            // output size / screen width, e.g. left -270 on a 1080-wide screen with a 720 output
            // gives 720 * -270 / 1080 = -180.
            matrix.postTranslate(initCropImageSize * srcRect.left / initCropAreaSize,
                    initCropImageSize * srcRect.top / initCropAreaSize);

            canvas.drawBitmap(oriBitmap, matrix, null);

        } catch (OutOfMemoryError e) {
            Log.e("OOM cropping image: " + e.getMessage(), e.toString());
            System.gc();
        }

        return croppedImage;
    }

    private void saveImageToCache(Bitmap croppedImage) {
        if (croppedImage != null) {
            try {
                ImageUtils.saveToFile(CROP_CACHE_FILE, croppedImage);
                log("保存截图,size: " + croppedImage.getWidth() + ", " + croppedImage.getHeight());

                Intent i=new Intent();
                i.setData(Uri.parse("file://" + CROP_CACHE_FILE));
                setResult(RESULT_OK, i);
                dismissProgressDialog();
                finish();

            } catch (Exception e) {
                e.printStackTrace();
                // This runs on the crop thread, which has no looper for a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("裁剪图片异常，请稍后重试");
                    }
                });
            }
        }
    }

    private float getImageRadio() {
        // Long side over short side, at least 1 for positive sizes, e.g. 720x1080 gives 1.5.
        return Math.max((float) initWidth, (float) initHeight)
                / Math.min((float) initWidth, (float) initHeight);
    }

    @Override
    public void showProgressDialog(String msg) {
        mProgressDialog = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(SquareCropActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
