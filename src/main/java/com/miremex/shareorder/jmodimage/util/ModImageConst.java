/*
 * Holds shared string keys and int values for passing options between screens, plus the storage
 * paths for saved images and the camera's temporary photo.
 */
package com.miremex.shareorder.jmodimage.util;

import android.os.Environment;

import java.io.File;

public class ModImageConst {
    /**
     * The three mode ints below are distinct, so code that reads them can switch on them.
     */
    public static final String EXTRA_KEY_MOD_MODE = "MOD_MODE";
    //0：普通创建分享
    public static final int EXTRA_VALUE_NEW_SHARE = 0;
    //1：修改分享
    public static final int EXTRA_VALUE_REEDIT = 1;
    //2：补充图片
    public static final int EXTRA_VALUE_ADD_IMAGE = 2;

    //来自于“我的”分享的标识
    public static final String EXTRA_KEY_IS_FROM_MINE = "IS_FROM_MINE";
    //直接跳入评论区的标识
    public static final String EXTRA_KEY_JUMP_TO_COMMENT = "JUMP_TO_COMMENT";

    public static final String EXTRA_KEY_SHAREUSERID = "SHAREUSERID";
    public static final String EXTRA_KEY_SSID = "SSID";
    public static final String EXTRA_KEY_USERID = "USERID";

    /**
     * String tags for add versus re-edit; they only need to differ from each other.
     */
    public static final String NOTIFY_ADD = "ADD";
    public static final String NOTIFY_REEDIT = "REEDIT";

    /**
     * Both paths sit under a "miremex" folder on external storage, e.g. /sdcard/miremex/img and
     * /sdcard/miremex/tmp/camera_cache.jpg.
     */
    public static final String MOD_IMG_SAVE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "miremex" + File.separator + "img";

    /**
     * Built once when the class loads, so both paths reflect the storage location at that time.
     */
    public static final String CAMERA_PHOTO_CACHE_FILE_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "miremex" + File.separator + "tmp" + File.separator + "camera_cache.jpg";


}
