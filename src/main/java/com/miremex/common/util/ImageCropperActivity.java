/*
 * Lets the user crop an image to a square and returns the saved crop. The source path arrives in
 * the "bitmap_to_crop" extra and is decoded, with the launcher icon as a fallback when decoding
 * fails, and the crop view is locked to a 1:1 ratio. On submit the crop is saved through FileUtils
 * under the name "avatar_cropped". Its absolute path is then returned in the
 * "bitmap_had_been_cropped" extra with result code 201, and the activity finishes.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.util.cropperimage.CropImageView;
import com.miremex.library.LogUtils;

import java.io.File;

/**
 *
 * @描述: 头像剪切
 */
public class ImageCropperActivity extends Activity {
    private String imageFilePath;
    private CropImageView cropImageView;
    private Bitmap mBitmap;
    private Button btnSubmit;

    private Bitmap mCropBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("");
        setContentView(R.layout.activity_image_cropper);
        // initData must run before initView, because initView hands mBitmap to the crop view.
        initData();
        initView();
        setListener();
    }

    private void setListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropBitmap = cropImageView.getCroppedImage();
                File fileCropBitmap = FileUtils.saveBitmap(ImageCropperActivity.this, mCropBitmap, "avatar_cropped");
                String fileCropBitmapPath = fileCropBitmap.getAbsolutePath();
                LogUtils.d(fileCropBitmapPath);
                Intent intentCropperMain = new Intent();
                intentCropperMain.putExtra("bitmap_had_been_cropped",fileCropBitmapPath);
                // Callers must check for result code 201, not RESULT_OK, to read the path.
                setResult(201,intentCropperMain);
                finish();

            }
        });
    }

    private void initView() {
        cropImageView = (CropImageView) findViewById(R.id.iv_crop_image);
        cropImageView.setImageBitmap(mBitmap);
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setFixedAspectRatio(true);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    private void initData() {
        imageFilePath = this.getIntent().getStringExtra("bitmap_to_crop");
        LogUtils.d(imageFilePath+" size:"+FileUtils.getFileSize(2, imageFilePath));
        mBitmap = BitmapFactory.decodeFile(imageFilePath);
        // decodeFile returns null for a missing or undecodable file; the icon gives the crop view
        // a bitmap in that case.
        if(mBitmap==null){
            mBitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
    }
}
