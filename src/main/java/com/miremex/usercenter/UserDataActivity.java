/*
 * Shows the signed-in user's profile (avatar, nickname, email and mobile) and lets the user
 * replace the avatar. Tapping the avatar row offers the camera or the album. Either source is
 * scaled to half size, saved to a file, sent to a square 200 by 200 crop, then re-encoded as JPEG,
 * Base64-encoded and uploaded with the user ID. Request codes tie each onActivityResult branch to
 * the step that started it, while fileTempPhotoGet and uriPhoto carry the current image file from
 * one step to the next. Tapping the mobile row opens the mobile completion screen only when no
 * number is stored.
 */
package com.miremex.usercenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.FileUtils;
import com.miremex.common.util.T;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.net_data.UploadHeadImageBase64;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.Base64Utils;
import com.miremex.library.BitmapHelp;
import com.miremex.library.DebugUtil;
import com.miremex.library.LogUtils;
import com.miremex.library.PathUtil;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UserDataActivity extends BackBnBaseActivityV2 {

    @InjectView(R.id.avatars_iv_userdata)
    CircleImageView avatar_iv;

    @InjectView(R.id.nickname_tv_userdata)
    TextView nickname_tv;

    @InjectView(R.id.email_tv_userdata)
    TextView email_tv;

    @InjectView(R.id.avatars_layout)
    RelativeLayout avatars_layout;

    @InjectView(R.id.mobile_layout_userdata)
    RelativeLayout mobile_layout;

    @InjectView(R.id.mobile_tv_userdata)
    TextView mobile_tv;

    @InjectView(R.id.mobile_xiangqing_iv)
    ImageView mobile_xiangqing_iv;

    /**
     * Every request code is distinct so onActivityResult can tell which started activity returned.
     * Camera and album photos use separate crop codes, REQUEST_PHOTO_CUT and
     * REQUEST_ZOOM_FROM_ALBUM, but both lead to the same upload.
     */
    private static final int REQUEST_CAMERA = 101;

    private Dialog dialogChangeAvatar;
    /**
     * These image fields are overwritten at each step: first with the camera's target file, then
     * with the halved copy. That copy's URI is also where the crop writes its result.
     */
    private String fileTempPhotoGetPath;
    private File fileTempPhotoGet;
    File outDir;
    private Uri uriPhoto;
    private static final int REQUEST_PHOTO_CUT = 103;

    private static final int REQUEST_ALBUM = 202;
    private static final int REQUEST_ZOOM_FROM_ALBUM = 104;
    private static final int REQUEST_MOBILE_COMPLETE_MOBILE = 26;

    private AvatarHandler avatarHandler = new AvatarHandler();

    class AvatarHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
            }
        }
    }

    /**
     * Loaded once in onCreate and replaced after a mobile number is bound; the upload reads its
     * user ID.
     */
    UserInfoModel userInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.inject, because the injector looks up every
        // annotated view in it and fails on any that is missing.
        setContentLayout(R.layout.activity_userdata);
        ButterKnife.inject(this);

        changeBarTheme(1);
        setTitle("个人资料");

        userInfoModel = UserDataUtil.getInstance(this).getUserInfo();

        ImageLoader.getImageLoader(this).loadImage(userInfoModel.getHeadImage(), avatar_iv);
        nickname_tv.setText((userInfoModel.getNickname()));
        email_tv.setText(userInfoModel.getEmail());

        avatars_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on the first tap and kept, so later taps reuse it. The
                // isShowing check avoids a second show call while it is open.
                if (dialogChangeAvatar == null) {
                    dialogChangeAvatar = new AlertDialog.Builder(UserDataActivity.this)
                            .setItems(new String[]{"相机", "相册",}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the index into the items array: 0 starts the
                                    // camera, 1 asks any app that returns content of an image MIME
                                    // type.
                                    switch (which) {
                                        case 0://相机
                                            openCamera();
                                            break;
                                        case 1://相册
                                            Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                            albumIntent.setType("image/*");
                                            startActivityForResult(albumIntent, REQUEST_ALBUM);

                                            break;
                                    }
                                }
                            })
                            .create();

                }

                if (!dialogChangeAvatar.isShowing()) {
                    dialogChangeAvatar.show();
                }

            }
        });


        mobile_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When a number is already stored the tap does nothing; initData hides the arrow
                // icon in that case.
                if (TextUtils.isEmpty(userInfoModel.getStrMobile())) {
                    UIHelper.showMobileCompleteActivity(UserDataActivity.this, userInfoModel.getUserID());
                }


            }
        });


        // Runs after the listeners are set; only the mobile row depends on it, since the other
        // rows were filled above.
        initData();

    }

    private void openCamera() {

        // The photo is written to external storage, so the camera is started only when storage is
        // mounted; otherwise there is just a toast and a log line.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //拼接路径，将图片放入sd卡中
            outDir = new File(PathUtil.getSDPath() + "Miremex/avatarpicture/");

            // mkdirs creates any missing parent folders as well; its result is not checked.
            if (!outDir.exists()) {
                outDir.mkdirs();
            }

            // Naming the file by the current time in milliseconds gives each shot its own file in
            // that folder.
            fileTempPhotoGet = new File(outDir, System.currentTimeMillis() + ".jpg");
            fileTempPhotoGetPath = new String(fileTempPhotoGet.getPath());

            //建立启动相机程序的Intent
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //建立存放图片的Uri，并使之与一个File对象关联
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileTempPhotoGet));
            //指定后启动相机程序
            startActivityForResult(cameraIntent, REQUEST_CAMERA);

        } else {
            UIHelper.showToast(getApplicationContext(), "请确认已经插入SD卡");
            Log.e("", "请确认已经插入SD卡");
        }

    }

    /**
     * 界面展示数据初始化
     */
    private void initData() {
        //初始化手机号
        if (!TextUtils.isEmpty(userInfoModel.getStrMobile())) {
            // With a number present, the number is shown and the arrow hidden. With none, the row
            // shows a prompt and the arrow, matching the click handler, which only navigates when
            // the number is empty.
            mobile_tv.setText(userInfoModel.getStrMobile());
            mobile_xiangqing_iv.setVisibility(View.GONE);
        } else {
            mobile_tv.setText("绑定手机号");
            mobile_xiangqing_iv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回码为0，表示取消了选择，或者是照片未保存时返回的RESULT_CANCELED
        if (resultCode != 0) {
            // Camera chain: REQUEST_CAMERA saves a halved copy and starts the crop with
            // REQUEST_PHOTO_CUT. Album chain: REQUEST_ALBUM does the same and starts the crop with
            // REQUEST_ZOOM_FROM_ALBUM. Both crop branches read the result back from uriPhoto and
            // upload it.
            switch (requestCode) {
                case REQUEST_MOBILE_COMPLETE_MOBILE:
                    if (resultCode == RESULT_OK) {
                        // Re-reads the stored user info so the model and the row both show the
                        // newly bound number. The arrow is hidden because the row no longer leads
                        // anywhere.
                        userInfoModel = userDataUtil.getUserInfo();

                        mobile_xiangqing_iv.setVisibility(View.GONE);
                        mobile_tv.setText(userInfoModel.getStrMobile());
                    }
                    break;
                case REQUEST_CAMERA:
                    LogUtils.d("C.REQUEST_CAMERA");
                    if (resultCode == RESULT_OK) {
                        try {
                            // The camera wrote to fileTempPhotoGet, the file chosen in openCamera,
                            // rather than returning the image in data, so it is decoded from that
                            // path.
                            uriPhoto = Uri.fromFile(fileTempPhotoGet);
                            Bitmap bitmap = BitmapFactory.decodeFile(uriPhoto.getPath());
                            // The target size is half of each side: a 4000 by 3000 pixel photo
                            // becomes a request for 2000 by 1500. The full-size bitmap is recycled
                            // right after to free its memory.
                            Bitmap bmSmall = FileUtils.compressBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                            bitmap.recycle();

                            // The saved copy replaces the camera file in both fields. Its URI is
                            // then the crop input and, through EXTRA_OUTPUT, the crop output too.
                            fileTempPhotoGet = FileUtils.saveBitmap(this, bmSmall);
                            fileTempPhotoGetPath = fileTempPhotoGet.getPath();
                            uriPhoto = Uri.fromFile(fileTempPhotoGet);
                            startPhotoZoomFromCam(uriPhoto);
                        } catch (Exception e) {
                            LogUtils.e("Fail to get bitmap from ablum:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;

                case REQUEST_PHOTO_CUT:
                    LogUtils.d("" + resultCode);
                    // -1 is the value of RESULT_OK.
                    if (resultCode == -1) {

                        try {
                            // The crop wrote its result over the file behind uriPhoto, so the
                            // image is decoded from there rather than from the returned intent.
                            if (uriPhoto != null) {
                                Bitmap bitmap = decodeUriAsBitmap(uriPhoto);
                                //保存裁剪后的图片
                                String bitmapAvatarCroppedPath = FileUtils.saveBitmap(this, bitmap, "avatar_cropped").getPath();
                                uploadAvatar(bitmapAvatarCroppedPath, avatarHandler);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while decoding, saving or uploading ends here with a toast
                            // suggesting another crop tool.
                            UIHelper.showToast(this, "图片截取失败，请使用其他工具截取图片");
                        }
                    }

                    break;

                case REQUEST_ZOOM_FROM_ALBUM:
                    // Repeats the camera crop branch's steps for an album image that came back
                    // from its own crop request.
                    if (resultCode == -1 && uriPhoto != null) {
                        Bitmap bitmap = decodeUriAsBitmap(uriPhoto);
                        //保存裁剪后的图片
                        String bitmapAvatarCroppedPath = FileUtils.saveBitmap(this, bitmap, "avatar_cropped").getPath();
                        uploadAvatar(bitmapAvatarCroppedPath, avatarHandler);
                    }

                    break;

                case REQUEST_ALBUM:
                    if (resultCode == RESULT_OK) {
                        ContentResolver cr = getContentResolver();
                        // The chosen image arrives as a content URI in data and is read through
                        // the ContentResolver. From here it follows the camera path: halve,
                        // recycle, save, then crop.
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                            Bitmap bmSmall = FileUtils.compressBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                            bitmap.recycle();

                            fileTempPhotoGet = FileUtils.saveBitmap(this, bmSmall);
                            fileTempPhotoGetPath = fileTempPhotoGet.getPath();
                            uriPhoto = Uri.fromFile(fileTempPhotoGet);
                            startPhotoZoomFromAlbum(uriPhoto);
                        } catch (IOException e) {
                            LogUtils.e("Fail to get bitmap from ablum:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens the URI through the ContentResolver and decodes the stream. When the file cannot be
     * found, the exception is printed and null is returned.
     */
    private Bitmap decodeUriAsBitmap(Uri uriPhoto) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uriPhoto));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Requests a 1:1 crop scaled to 200 by 200 pixels in JPEG, written over the input URI; the
     * result returns under REQUEST_PHOTO_CUT.
     */
    private void startPhotoZoomFromCam(Uri uriPhoto) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriPhoto, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
        startActivityForResult(intent, REQUEST_PHOTO_CUT);
    }

    /*
    *功能：完成相册图片的裁剪
    * */
    private void startPhotoZoomFromAlbum(Uri uriPhoto) {
        // The extras match startPhotoZoomFromCam; only the request code differs, which routes the
        // result to the REQUEST_ZOOM_FROM_ALBUM branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriPhoto, "image/*");
        // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true); // no face detection
        //保存为URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);

        // outputFormat的值是Bitmap.CompressFormat
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 设置为true,直接返回bitmap格式的数据，不过考虑到内存大小，要在上一步中限制大小；否则会出现OOM
        // data将返回一个Bitmap
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_ZOOM_FROM_ALBUM);
    }


    /**
     * Reloads the cropped file with BitmapHelp.getimage, compresses it as JPEG at quality 70 into
     * memory, Base64-encodes the bytes and sends them with the user ID. The avatar view changes
     * only in onSuccess.
     */
    private void uploadAvatar(String bitmapAvatarCroppedPath, AvatarHandler avatarHandler) {

        Bitmap bmp = BitmapHelp.getimage(bitmapAvatarCroppedPath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        try {
            // Closing a ByteArrayOutputStream does not discard its data, so toByteArray still
            // returns every byte written.
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] buffer = baos.toByteArray();
        DebugUtil.i("buffer.toString()", buffer.toString());
        // Sizes are logged in whole kilobytes by integer division: 51,200 bytes logs as 50kB.
        DebugUtil.i("图片的大小", buffer.length / 1024 + "kB");
        DebugUtil.i("BitmapSize", bmp.getWidth() + " " + bmp.getHeight());

        String base64 = null;

        try {
            base64 = Base64Utils.encode(buffer);
            // Base64 text is four characters per three bytes, rounded up: those 51,200 bytes
            // become 68,268 characters, which logs as 66KB.
            DebugUtil.i("base64-Size", base64.length() / 1024 + "KB");

        } catch (Exception e) {
            e.printStackTrace();
        }

        UploadHeadImageBase64 uploadHeadImageBase64 = UploadHeadImageBase64.getInstance();

        // One progress dialog is made per upload; it is shown in onStart and dismissed on both
        // success and failure.
        final MyProgressDialogA5Style myProgressDialogA5Style = new MyProgressDialogA5Style(this, "正在上传头像");

        uploadHeadImageBase64.send(base64, userInfoModel.getUserID(), new UploadHeadImageBase64.Callback() {
            @Override
            public void onStart() {
                myProgressDialogA5Style.show();
            }

            @Override
            public void onSuccess(String[] avatarUrls) {

                // On success the avatar is taken from the local cropped file again, not from the
                // returned avatarUrls.
                Bitmap bmp = BitmapHelp.getimage(bitmapAvatarCroppedPath);
                avatar_iv.setImageBitmap(bmp);
                T.showShort(UserDataActivity.this, "更新头像成功");
                myProgressDialogA5Style.dismiss();

            }

            @Override
            public void onFail() {

                T.showShort(UserDataActivity.this, "更新头像失败，请重试");
                myProgressDialogA5Style.dismiss();
            }
        });


    }

}
