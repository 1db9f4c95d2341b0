/*
 * Shows one image, taken from the "img_url" extra, in a zoomable PhotoView and lets the user save
 * it. The layout is inflated and listeners attached before the image is loaded into the view
 * without caching. Tapping the photo or the back button closes the activity. The save button turns
 * the current drawable into a bitmap, writes it as a JPEG to a folder on external storage, and
 * reports success or failure with a toast. Resume and pause are passed to both analytics SDKs
 * through EventUtil.
 */
package com.miremex.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.PathUtil;
import com.miremex.library.widget.RoundProgressBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @描述: 晒单图片放大 Activity
 */
public class ImageZoomDialog extends Activity {
    private Bitmap bitmap;
    private PhotoView imgView;
    private Button btnSave;
    private RoundProgressBar pb;
    private Button backiv;

    DisplayMetrics dm;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // 定义第一个按下的点，两只接触点的重点，以及出事的两指按下的距离：
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_zoom);
        initView();
        // initData loads into imgView, which initView must look up first.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventUtil.onResume(this);
    }

    private void initView() {
        pb = (RoundProgressBar) findViewById(R.id.ProgressBar_imagezoom);
        backiv = (Button) findViewById(R.id.back_iv);
        backiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgView = (PhotoView) findViewById(R.id.imagezoomdialog_image);
        btnSave = (Button) findViewById(R.id.btn_save);


        // Any tap on the photo closes the screen, just like the back button.
        imgView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // With no drawable yet the click returns silently; the "load first" toast below
                // shows only when converting an existing drawable yields null.
                if (imgView.getDrawable() != null) {
                    bitmap = BitmapUtil.drawableToBitmap(imgView.getDrawable());
                } else {
                    return;
                }

                if (bitmap != null) {
                    try {
                        // Each save gets a new file name from getTempFileName inside this folder
                        // and is written at JPEG quality 100; the toast shows the folder, not the
                        // full file path.
                        String saveImagePath = PathUtil.getSDPath() + "Miremex/Picture/";

                        ImageUtils.saveImageToSD(ImageZoomDialog.this, saveImagePath + ImageUtils.getTempFileName() + ".jpg", bitmap, 100);
                        UIHelper.ToastMessage(ImageZoomDialog.this, "保存成功,路径：" + saveImagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHelper.ToastMessage(ImageZoomDialog.this, "保存失败");
                    }
                } else {
                    UIHelper.ToastMessage(ImageZoomDialog.this, "图片加载完成后才能保存");
                }
            }
        });
    }

    private void initData() {
        String imgURL = getIntent().getStringExtra("img_url");

        ImageLoader.getImageLoader(this).loadImageNoCache(imgURL, imgView);
    }
}
