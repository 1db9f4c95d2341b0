/*
 * Lets the user create a new delivery address, or edit one passed in, with a contact, phone,
 * region, street, zip code, ID card number and photos of the card's front and back. In update mode
 * initData fills the form from the model in the launching intent. The region comes back from
 * ChooseAddressActivity through onNewIntent, and photos come from the camera or the gallery
 * through onActivityResult and are previewed by setImageView. On submit, clickRightbn validates
 * the form and builds the shared params. Each changed photo is then uploaded as base64 JPEG on its
 * own thread, and each upload callback stores the returned URL. Once both URLs are set, the insert
 * or update request is posted, and on success the activity sets RESULT_OK and finishes, with
 * finish deleting the temporary camera files.
 */
package com.miremex.usercenter.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserAddressModel;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.APIUtil;
import com.miremex.common.util.BitmapUtil;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Base64Utils;
import com.miremex.library.BitmapHelp;
import com.miremex.library.DebugUtil;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.PathUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity is itself the TextWatcher for five of the form fields. Its beforeTextChanged marks
 * the form as edited so that back and the left button ask before discarding.
 */
public class UserAddressEditActivity extends BackBnBaseActivityV2 implements TextWatcher {
    private String tag = "UserAddressEditActivity";
    private Bitmap backBitMap;
    private Bitmap frontBitMap;
    /**
     * Set when a new photo for that side has been chosen on this screen. Only changed sides are
     * uploaded on submit.
     */
    private Boolean isChangeBackIdCardImage = false;
    private Boolean isChangeFrontIdCardImage = false;
    private UserAddressModel tempuserAddressModel;
    public Boolean isOk = true;
    public boolean isIDCardNumOK = false ;
    private Boolean isUpDate;
    /**
     * Server URL of the front photo. It is cleared whenever a new front photo is chosen and
     * refilled by the upload callback; the request waits until both URLs are valid.
     */
    private String idCard_front_imageUrl;
    /**
     * Once true, leaving the screen shows showCancelDialog instead of finishing at once.
     */
    private boolean hasEdit = false;
    private ArrayList<String> list = new ArrayList<>();
    @Override
    public void clickLeftbn() {
        if(hasEdit){
            showCancelDialog();
        }else{
            finish();
        }
    }

    private UserAddressModel userAddressModel;
    public static final String ISUPDATE = "isUpDate";
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE_BACKIDCARD = 101;

    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE_FRONTIDCARD = 100;
    private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    private ImageView idcard_back_iv, idcard_front_iv;
    public static final int USERADDRESS_EDIT_REQUEST_CODE = 513;
    private RelativeLayout idcard_front_Layout, idcard_back_Layout;
    private MaterialEditText addressSelect_et, contact_et, idcardNum_et, mobile_et,
            detailAddress_et, zipCode_et ;
    private boolean isFront;
    /**
     * Local file paths of the chosen photos. Being static, they are shared by every instance of
     * this activity in the process.
     */
    private static String idCard_front_picFileFullName;
    private static String idCard_back_picFileFullName;
    private String idCard_back_imageUrl;
    private static final String MoblieRegexp = "((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)";
    private static final String IDCardRegexp = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";

    /**
     * Keeps only the part before the first comma. For example "a.jpg,b.jpg" gives "a.jpg", and a
     * string with no comma is returned unchanged.
     */
    private String checkIDImageUrl(String imageUrl){
        String tempImageUrl = imageUrl;
        if(imageUrl.contains(",")){
            tempImageUrl = imageUrl.split(",")[0];
        }
        return tempImageUrl;
    }

    /**
     * False for null, empty or whitespace-only strings. The upload callbacks use this to decide
     * whether both photo URLs are ready.
     */
    private boolean isValid(String s){
        return s != null && !"".equals(s.trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_useraddressedit);
        setSwipeBackEnable(false);
        setTitle("地址编辑");
        changeBarTheme(1);
        setRightbnImage(R.drawable.icon_wancheng_grey);
        globalContext = GlobalContext.getInstance();

        // Views must be bound before initData fills them. setListener runs last so that the masked
        // ID number and other values set by initData neither clear the ID field nor mark the form
        // as edited.
        initViewID();
        initData();
        setListener();
    }

    public void initData() {

        // The user's credentials and names read here are sent with every insert or update request.
        userInfoModel = userDataUtil.getUserInfo();

        isUpDate = getIntent().getBooleanExtra(ISUPDATE, false);


        if (isUpDate) {
            // Update mode needs this serialized model in the extras; the lines after it read the
            // model directly.
            userAddressModel = (UserAddressModel) getIntent().getExtras().getSerializable("UserAddressModel");

            String idcardNum = userAddressModel.getStrIDCardNumber();
            // mask the middle digits of the ID card number
            if(idcardNum.length()>=15){
                // The ten characters at index 4 to 13 become asterisks, so "123456789012345678"
                // shows as "1234**********5678". clickRightbn swaps any starred value back to the
                // stored number.
                idcardNum = idcardNum.replace(idcardNum.substring(4,14),"**********");
            }
            contact_et.setText(userAddressModel.getStrContacts());
            idcardNum_et.setText(idcardNum);
            mobile_et.setText(userAddressModel.getStrMobilePhone());
            addressSelect_et.setText(userAddressModel.getStrProvinceName()
                    + userAddressModel.getStrCityName() + userAddressModel.getStrDistrictName());
            detailAddress_et.setText(userAddressModel.getStrAddress());
            zipCode_et.setText(userAddressModel.getStrZipCode());
            // Only the first comma-separated URL is kept for the request, while the previews below
            // load the full stored strings.
            idCard_front_imageUrl = checkIDImageUrl(userAddressModel.getStrIDCardFrontImage());
            idCard_back_imageUrl = checkIDImageUrl(userAddressModel.getStrIDCardBackImage());
           ImageLoader.getImageLoader(this).loadImage(userAddressModel.getStrIDCardFrontImage(),idcard_front_iv)
                   .loadImage(userAddressModel.getStrIDCardBackImage(),idcard_back_iv);

        }

    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        // Disabling the button blocks a second submit while uploads or the request run. It is
        // turned back on when validation fails, when reading the image throws, or when an upload
        // or the request ends.
        final ImageView rightbn = getRightbn_iv();
        if (rightbn != null) {
            rightbn.setEnabled(false);
        }
        // Reset on each submit so that errors from an earlier attempt do not stick.
        isOk = true;

        String contact_value = contact_et.getText().toString();
        String mobile_value = mobile_et.getText().toString();
        String tempidcardnum_value = idcardNum_et.getText().toString();
        // An asterisk means the masked number was left untouched, so the real stored number is
        // submitted. For a new address the model comes from onNewIntent, and a starred value is
        // not expected there because initData masks only in update mode.
        if (tempidcardnum_value.contains("*")) {
            tempidcardnum_value = userAddressModel.getStrIDCardNumber();
        }
        String idcardnum_value = tempidcardnum_value;
        String address_value = detailAddress_et.getText().toString();
        String zipcode_value = zipCode_et.getText().toString();

        // None of these checks returns early, so every failing field shows its error in the same
        // pass.
        if ("".equals(contact_value.trim())) {
            contact_et.setError("收件人不能为空");
            isOk = false;
        }
        if ("".equals(address_value.trim())) {
            detailAddress_et.setError("街道地址不能为空");
            isOk = false;
        }
        if ("".equals(zipcode_value.trim())) {
            zipCode_et.setError("邮编不能为空");
            isOk = false;
        }
        // Only emptiness and a minimum of 11 characters are checked: "1380013800" fails, while 11
        // or more characters pass.
        if (TextUtils.isEmpty(mobile_value) || mobile_value.length() < 11) {
            isOk = false;
            mobile_et.setError("请填写11位手机号码");
        }
        // The model is set either from the update intent or by onNewIntent after a region is
        // chosen, so null means no region has been picked.
        if (userAddressModel == null) {
            isOk = false;
            addressSelect_et.setError("地区不能为空");
        }

        // New addresses need both photos taken or picked on this screen. On update, the photos
        // already stored on the server stand in for them.
        if ((TextUtils.isEmpty(idCard_back_picFileFullName) || !isChangeBackIdCardImage
                || TextUtils.isEmpty(idCard_front_picFileFullName) || !isChangeFrontIdCardImage) && !isUpDate) {
            UIHelper.showToast(getApplicationContext(), "身份证照片不能为空");
            isOk = false;
        }


        // Only the length is checked: 15 or 18 characters pass, anything else fails. The else
        // branch is the exact opposite case, so it always sets the flag to true.
        if (TextUtils.isEmpty(idcardnum_value) || !(idcardnum_value.length() == 15
                || idcardnum_value.length() == 18)) {
            isIDCardNumOK = false;
            idcardNum_et.setError("请填写15位或18位身份证号码");
        } else if (!TextUtils.isEmpty(idcardnum_value) && (idcardnum_value.length() == 15
                || idcardnum_value.length() == 18)) {
            isIDCardNumOK = true;
        }
        if (isOk && isIDCardNumOK) {


            // A fresh params object on each submit means the image and address-number keys that
            // InSertUserAddress or UpDateUserAddress add later appear only once per request.
            params = new NftsRequestParams();
            params.add("p_strPwd", userInfoModel.getStrAPPPwd());
            params.add("p_iUserID", userInfoModel.getUserID());
            params.add("p_strUserName", userInfoModel.getUserName());
            params.add("p_strNickname", userInfoModel.getNickname());
            params.add("p_strContacts", contact_value);
            params.add("p_strMobilePhone", mobile_value);
            params.add("p_strIDCardNumber", idcardnum_value);
            params.add("p_strZipCode", zipcode_value);
            params.add("p_strAddress", address_value);
            params.add("p_strProvinceCode", userAddressModel.getStrProvinceCode());
            params.add("p_strProvinceName", userAddressModel.getStrProvinceName());
            params.add("p_strCityCode", userAddressModel.getStrCityCode());
            params.add("p_strCityName", userAddressModel.getStrCityName());
            params.add("p_strDistrictCode", userAddressModel.getStrDistrictCode());
            params.add("p_strDistrictName", userAddressModel.getStrDistrictName());
            // Changed photos are uploaded first, and their callbacks send the request. A new
            // address can only reach this point with both sides changed, because of the photo
            // check above.
            if (isChangeBackIdCardImage && isChangeFrontIdCardImage) {
                UpLoadImage(idCard_front_picFileFullName, FrontImgaeUpLoadCallBack);
                UpLoadImage(idCard_back_picFileFullName, BackImageUpLoadCallBack);
            } else if (isChangeFrontIdCardImage) {
                UpLoadImage(idCard_front_picFileFullName, FrontImgaeUpLoadCallBack);
            } else if (isChangeBackIdCardImage) {
                UpLoadImage(idCard_back_picFileFullName, BackImageUpLoadCallBack);
            } else {
                // Reached only in update mode with neither photo changed, so the stored URLs from
                // initData are sent directly.
                UpDateUserAddress(params);
            }

        } else {
            // Validation failed, so the button disabled at the top is enabled again for another
            // try.
            if (rightbn != null) {
                rightbn.setEnabled(true);
            }
        }
    }


    /**
     * Built by clickRightbn and later extended and posted by InSertUserAddress or
     * UpDateUserAddress, which the upload callbacks may call from a later callback.
     */
    NftsRequestParams params;

    private void enableRightbn() {
        ImageView rightbn = getRightbn_iv();
        if (rightbn != null) {
            rightbn.setEnabled(true);
        }
    }

    /**
     * The upload response body is taken as the image URL. A body that contains ".jpg" in any
     * letter case counts as success.
     */
    private TextHttpCallBack FrontImgaeUpLoadCallBack = new TextHttpCallBack() {
        @Override
        public void onSuccess(String s) {
            String ImageUrl = s;
            if (ImageUrl.toLowerCase().contains(".jpg")) {
                idCard_front_imageUrl = checkIDImageUrl(ImageUrl);
                // With two uploads running, the first to finish still sees the other URL null and
                // sends nothing. The callback that completes the pair sends the request.
                if(isValid(idCard_back_imageUrl)&&isValid(idCard_front_imageUrl)){
                    if (isUpDate) {
                        UpDateUserAddress(params);
                    } else {
                        InSertUserAddress(params);
                    }
                }

            } else {
                // Any response without ".jpg" is treated as a failed upload, and the UI is
                // restored so the user can submit again.
                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                dismissPGDialog();
                enableRightbn();
            }
        }

        @Override
        public void onFailure() {
            UIHelper.showToast(getApplicationContext(), "上传失败，请确认网络正常后重试");
            dismissPGDialog();
            enableRightbn();

            // Cancels any other upload still running, matched by the upload API URL.
            NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
            nftsOKhttpClient.cancel(APIUtil.getApiUtil(mActivity).getUrlWithApi("UploadIDCartImageBase64"));
        }
    };


    /**
     * Mirrors the front callback for the back photo, filling idCard_back_imageUrl instead.
     */
    private TextHttpCallBack BackImageUpLoadCallBack = new TextHttpCallBack() {
        @Override
        public void onSuccess(String s) {
            String ImageUrl = s;

            if (ImageUrl.toLowerCase().contains(".jpg")) {
                idCard_back_imageUrl = checkIDImageUrl(ImageUrl);
                DebugUtil.i("idCard_back_imageUrl", idCard_back_imageUrl);

                // The same pair check as the front callback, so whichever upload completes the
                // pair triggers the request.
                if(isValid(idCard_back_imageUrl)&&isValid(idCard_front_imageUrl)){

                    if (isUpDate) {
                        UpDateUserAddress(params);
                    } else {
                        InSertUserAddress(params);
                    }
                }
            } else {

                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
                dismissPGDialog();
                enableRightbn();
            }
        }

        @Override
        public void onFailure() {
            UIHelper.showToast(getApplicationContext(), "上传失败，请确认网络正常后重试");
            dismissPGDialog();
            enableRightbn();
            NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
            nftsOKhttpClient.cancel(APIUtil.getApiUtil(mActivity).getUrlWithApi("UploadIDCartImageBase64"));
        }
    };


    /**
     * Adds both image URLs to the shared params and posts them to the insert API. The result
     * reaches upDataUserAddressListener.
     */
    public void InSertUserAddress(NftsRequestParams params) {
        params.add("p_strIDCardFrontImage", idCard_front_imageUrl);

        params.add("p_strIDCardBackImage", idCard_back_imageUrl);

        appDataHelper.postStringQuery(params,
                APIUtil.getApiUtil(mActivity).getUrlWithApi("UserAddressInsert"), upDataUserAddressListener);
        DebugUtil.i("InSertUserAddress","idCard_front_imageUrl:"+idCard_front_imageUrl+" idCard_back_imageUrl"+idCard_back_imageUrl);
    }

    /**
     * Same as the insert, plus the address number converted to text (7 becomes "7") so the server
     * knows which address to update.
     */
    public void UpDateUserAddress(NftsRequestParams params) {
        params.add("p_strIDCardFrontImage", idCard_front_imageUrl);

        params.add("p_strIDCardBackImage", idCard_back_imageUrl);

        params.add("p_iAddressNumber", userAddressModel.getiAddressNumber() + "");
        appDataHelper.postStringQuery(params,
                APIUtil.getApiUtil(mActivity).getUrlWithApi("UserAddressUpdate"), upDataUserAddressListener);

    }

    /**
     * Shared by insert and update. Timeout and empty results only show a toast, while
     * onQueryComplete restores the progress dialog and the button in every case.
     */
    private StringDataListener upDataUserAddressListener = new StringDataListener() {
        @Override
        public void onQuerySuccess(String result) {
            UIHelper.showToast(getApplicationContext(), "提交成功！");

            // -1 is Activity.RESULT_OK, which tells the caller that the list should reflect the
            // change.
            setResult(-1);
            finish();
        }

        @Override
        public void onQueryTimeout() {
            UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            DebugUtil.i("QUERYFAILED");
        }

        @Override
        public void onQueryEmpty() {
            UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            DebugUtil.i("QUERYFAILED");
        }

        @Override
        public void onQueryComplete() {
            dismissPGDialog();
            enableRightbn();
        }
    };


    private UserInfoModel userInfoModel;
    private GlobalContext globalContext;

    /**
     * Binds the layout's views; initData and setListener both need these fields to be set first.
     */
    private void initViewID() {

        idcard_front_Layout = (RelativeLayout) findViewById(R.id.idcard_front_Layout_useraddress);
        idcard_back_Layout = (RelativeLayout) findViewById(R.id.idcard_back_Layout_useraddress);
        idcard_back_iv = (ImageView) findViewById(R.id.idcard_back_iv_useraddress);
        idcard_front_iv = (ImageView) findViewById(R.id.idcard_front_iv_useraddress);
        addressSelect_et = (MaterialEditText) findViewById(R.id.addressselect_et_useraddressedit);
        contact_et = (MaterialEditText) findViewById(R.id.contact_et_useraddressedit);
        idcardNum_et = (MaterialEditText) findViewById(R.id.idcardnum_et_useraddressedit);
        mobile_et = (MaterialEditText) findViewById(R.id.mobile_et_useraddressedit);
        detailAddress_et = (MaterialEditText) findViewById(R.id.detailaddress_et_useraddressedit);
        zipCode_et = (MaterialEditText) findViewById(R.id.zipcode_et_useraddressedit);

    }

    private void setListener() {
        // These five fields use the activity's own watcher. The ID field below gets a separate
        // watcher because it also has to clear the masked value.
        contact_et.addTextChangedListener(this);
        mobile_et.addTextChangedListener(this);
        addressSelect_et.addTextChangedListener(this);
        zipCode_et.addTextChangedListener(this);
        detailAddress_et.addTextChangedListener(this);
        idcardNum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first edit of a masked number wipes the field, so the user must type the
                // full number again. For example, typing after "1234**********5678" empties the
                // field. The setText("") call triggers this method again, but the empty text holds
                // no asterisk, so there is no loop.
                if(idcardNum_et.getText().toString().contains("*")){
                    idcardNum_et.setText("");
                }
                hasEdit = true;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The chosen region is not returned as an activity result; it arrives later in
        // onNewIntent.
        addressSelect_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserAddressEditActivity.this, ChooseAddressActivity.class);
                startActivity(intent);
            }
        });

        addressSelect_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus also opens the chooser, after a 300 ms delay, by simulating a
                // click on the field.
                if (hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressSelect_et.performClick();
                        }
                    }, 300);
                }

            }
        });

        idcard_front_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which side the next photo is for. onActivityResult and setImageView read
                // this flag to decide where the result goes.
                isFront = true;
                showItemDialog();
            }

        });

        idcard_back_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFront = false;
                showItemDialog();
            }
        });
    }

    /**
     * Item 0 opens the camera, and any other item opens the gallery picker.
     */
    public void showItemDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String items[] = {"拍照", "从相册选择"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openCamera();
                } else {
                    openImagePicker();
                }
                dialog.cancel();
            }
        });
        builder.create().show();
    }


    private void openCamera() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage there is nowhere to write the capture file, so only a
        // toast is shown.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            outDir = new File(PathUtil.getSDPath() + miremexPicturePath);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            // The file is named by the current time in milliseconds, such as "1700000000000.jpg",
            // inside the temporary folder that finish later empties.
            outFile = new File(outDir, System.currentTimeMillis() + ".jpg");
            if (isFront) {
                // The path is stored before the camera starts, because the camera writes to this
                // file and returns no path in its result.
                idCard_front_picFileFullName = new String(outFile.getPath());
            } else {
                idCard_back_picFileFullName = new String(outFile.getPath());
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
            // Both sides start the camera with the same request code, so onActivityResult uses
            // isFront to tell them apart.
            if (isFront) {
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE_FRONTIDCARD);
            } else {
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE_FRONTIDCARD);
            }

        } else {
            UIHelper.showToast(getApplicationContext(), "请确认已经插入SD卡");
            Log.e("", "请确认已经插入SD卡");
        }
    }

    /**
     * The picker result arrives with PICK_IMAGE_ACTIVITY_REQUEST_CODE, and its content URI is
     * turned into a file path.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * The temporary camera folder, set only when the camera is opened. finish deletes the files
     * under it.
     */
    File outDir;
    File outFile;
    private String miremexPicturePath = "tempidcard" + File.separator;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Set for every result, including cancelled ones, so leaving afterward always asks for
        // confirmation.
        hasEdit = true;
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE_FRONTIDCARD) {
            if (resultCode == RESULT_OK) {
                if (isFront) {
                    // Clearing the URL forces the upload callbacks to fill it again before the
                    // request can be sent.
                    idCard_front_imageUrl = null;
                    isChangeFrontIdCardImage = true;
                    DebugUtil.i("idCard_front_picFileFullName", idCard_front_picFileFullName);
                    setImageView(idCard_front_picFileFullName);
                } else {
                    idCard_back_imageUrl = null;
                    isChangeBackIdCardImage = true;
                    DebugUtil.i("idCard_back_picFileFullName", idCard_back_picFileFullName);
                    setImageView(idCard_back_picFileFullName);
                }
            } else if (resultCode == RESULT_CANCELED) {

            } else {
                DebugUtil.e(tag, "拍照失败");
            }
        } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                // A picked image leaves the old URL cleared and the change flag set even if the
                // path helper gives an empty path. In that case setImageView shows its error
                // dialog, and the new-address check rejects the empty path.
                Uri uri = data.getData();
                if (uri != null) {
                    String realPath = BitmapHelp.getRealPathFromURI(uri, this);
                    DebugUtil.e(tag, "获取图片成功，path=" + realPath);

                    if (isFront) {
                        idCard_front_imageUrl = null;
                        isChangeFrontIdCardImage = true;
                        idCard_front_picFileFullName = realPath;
                    } else {
                        idCard_back_imageUrl = null;
                        isChangeBackIdCardImage = true;
                        idCard_back_picFileFullName = realPath;
                    }

                    setImageView(realPath);
                } else {
                    Log.e(tag, "从相册获取图片失败");
                }
            }
        }
    }

    // 上传图片
    private void UpLoadImage(final String ImagePath, final TextHttpCallBack handler) {
        // The progress dialog stays open until an upload callback, the error handler or the
        // request's onQueryComplete dismisses it.
        showPGDialog("照片正在上传，\n请稍候...");
        // Decoding, compressing and encoding happen off the UI thread. The network callback then
        // reports to the given handler.
        Thread upLoadImageThread = new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Bitmap bmp = BitmapHelp.getimage(ImagePath);
                    // If the file cannot be decoded, the current preview is used instead, chosen
                    // by which callback was passed in. If that gives null too, compress throws and
                    // the catch below restores the UI.
                    if(bmp == null){
                        if(handler == FrontImgaeUpLoadCallBack){
                            bmp = BitmapUtil.drawableToBitmap(idcard_front_iv.getDrawable());
                        }else if(handler == BackImageUpLoadCallBack){
                            bmp = BitmapUtil.drawableToBitmap(idcard_back_iv.getDrawable());
                        }
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 means the JPEG is compressed as little as possible.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    byte[] buffer = baos.toByteArray();
                    DebugUtil.i("图片的大小", buffer.length / 1024 + "kB");
                    DebugUtil.i("BitmapSize", bmp.getWidth() + " " + bmp.getHeight());
                    String base64 = null;
                    try {
                        // If encoding fails, base64 stays null and is still added to the request.
                        base64 = Base64Utils.encode(buffer);
                        DebugUtil.i("base64-Size", (base64.length()/1024)+"KB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    NftsRequestParams params = new NftsRequestParams();
                    params.add("_Image", base64);
                    params.add("_format", ".jpg");

                    NftsOKhttpClient client = new NftsOKhttpClient();
                    // Three timeouts of 10, 30 and 10 seconds, given in milliseconds.
                    client.setTimeOut(10 * 1000, 30 * 1000, 10 * 1000);
                    client.post(APIUtil.getApiUtil(mActivity).getUrlWithApi("UploadIDCartImageBase64"),
                            params, handler);



                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enableRightbn();
                            UIHelper.showToast(UserAddressEditActivity.this, "对不起，身份证照片读取错误，您可以尝试从相册选择照片，如有疑问请联系比呀比微信客服：example_service");
                            dismissPGDialog();
                        }
                    });
                }
            }
        };
        upLoadImageThread.start();
    }


    /**
     * Writes the text's bytes, in the platform default charset, to a file at the external storage
     * root and replaces any existing file of that name.
     */
    public void saveToSDCard(String filename, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), filename);
        FileOutputStream outStream = new FileOutputStream(file);
        outStream.write(content.getBytes());
        outStream.close();
    }

    /**
     * Decodes on a background thread and updates the preview on the UI thread. An empty path goes
     * straight to the error dialog.
     */
    private void setImageView(final String realPath) {
        if (!TextUtils.isEmpty(realPath)) {
            showPGDialog("");
            try {

                new Thread() {
                    @Override
                    public void run() {
                        final Bitmap bmp = BitmapHelp.getimage(realPath);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissPGDialog();
                                if (bmp == null) {
                                    // For a new address, clearing the flag makes validation demand
                                    // another photo. In update mode the flag stays set.
                                    if (!isUpDate) {
                                        if (isFront) isChangeFrontIdCardImage = false;
                                        else isChangeBackIdCardImage = false;
                                    }
                                    UIHelper.showAlertDialogSingleBtn(UserAddressEditActivity.this,
                                            "提示", "无法读取照片，请尝试从相册选取照片", "确定");
                                    return;
                                }
                                // Applies the rotation from the image file. For example, a
                                // 90-degree value turns a 4000x3000 bitmap into a 3000x4000 one
                                // before it is shown.
                                int degree = BitmapHelp.readPictureDegree(realPath);
                                // No rotation is needed, so a copy made from bmp is kept in the
                                // side's bitmap field and shown.
                                if(degree<=0){
                                    if (isFront) {
                                        frontBitMap = Bitmap.createBitmap(bmp);
                                        idcard_front_iv.setImageBitmap(frontBitMap);
                                    } else {
                                        backBitMap = Bitmap.createBitmap(bmp);
                                        idcard_back_iv.setImageBitmap(backBitMap);
                                    }
                                }else{
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(degree);
                                    Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0,
                                            bmp.getWidth(), bmp.getHeight(), matrix, true);
                                    if (isFront) {
                                        idcard_front_iv.setImageBitmap(resizedBitmap);
                                    } else {
                                        idcard_back_iv.setImageBitmap(resizedBitmap);
                                    }
                                    dismissPGDialog();
                                }


                            }
                        });
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            UIHelper.showAlertDialogSingleBtn(UserAddressEditActivity.this,
                    "提示", "无法读取照片，请尝试从相册选取照片", "确定");

        }

    }

    /**
     * Deleting files runs on a separate thread so it does not delay closing the screen.
     */
    @Override
    public void finish() {
        super.finish();

        new Thread(){
            @Override
            public void run() {
                super.run();
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                // outDir is null unless the camera was opened on this instance; only camera
                // captures are stored under it.
                if (outDir != null)
                    deleFiles(outDir);
            }
        }.start();
        System.gc();
    }

    /**
     * Recurses into subfolders and deletes only files, so the folders themselves remain. listFiles
     * returns null for a non-folder or on an I/O error, and then nothing happens.
     */
    private void deleFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleFiles(f);
                } else {
                    Log.i(tag, f.getAbsolutePath());
                    f.delete();
                }
            }
    }


    /**
     * Every close of the progress dialog, including the one after setImageView decodes a photo,
     * also cancels any upload still running, matched by URL.
     */
    @Override
    public void onPGDialogDismiss() {
        super.onPGDialogDismiss();

        NftsOKhttpClient oKhttpClient = new NftsOKhttpClient();
        oKhttpClient.cancel(APIUtil.getApiUtil(mActivity).getUrlWithApi("UploadIDCartImageBase64"));
    }

    /**
     * The positive button finishes and the edits are lost; the negative button only closes the
     * dialog.
     */
    private void showCancelDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("您所做的更改将会丢失，是否确定取消编辑？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Uses the same rule as clickLeftbn, so the hardware back key and the on-screen back button
     * act the same.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here; other keys are passed to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(hasEdit){
                showCancelDialog();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("", "onNewIntent");
        // ADDR holds the display text for the region, and userAddressModelJson holds the chosen
        // region as JSON.
        String addrStr = intent.getStringExtra("ADDR");
        tempuserAddressModel = JSON.parseObject(intent.getStringExtra("userAddressModelJson"), UserAddressModel.class);
        if (tempuserAddressModel != null) {
            // For a new address the chosen model is used as it is. When editing, only the region
            // codes and names are copied, so the address number and other loaded fields are kept.
            if (userAddressModel == null) {
                userAddressModel = tempuserAddressModel;
            } else {
                userAddressModel.setStrCityCode(tempuserAddressModel.getStrCityCode());
                userAddressModel.setStrCityName(tempuserAddressModel.getStrCityName());
                userAddressModel.setStrDistrictName(tempuserAddressModel.getStrDistrictName());
                userAddressModel.setStrDistrictCode(tempuserAddressModel.getStrDistrictCode());
                userAddressModel.setStrProvinceCode(tempuserAddressModel.getStrProvinceCode());
                userAddressModel.setStrProvinceName(tempuserAddressModel.getStrProvinceName());
            }
            // This setText also fires the activity's TextWatcher, which marks the form as edited.
            addressSelect_et.setText(addrStr);
        }
    }

    /**
     * Any change to one of the five watched fields marks the form as edited.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hasEdit = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload still running when the screen is destroyed, matched by the upload API
        // URL.
        NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
        nftsOKhttpClient.cancel(APIUtil.getApiUtil(mActivity).getUrlWithApi("UploadIDCartImageBase64"));
    }

}
